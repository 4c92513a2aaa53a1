/*
 * Builds user agent fragments as unscoped Dagger String bindings, each told apart by a qualifier.
 * The app and tablet fragments embed the injected version name, and the tablet one also depends on
 * DeviceUtils.isTablet. Each non-empty fragment starts with a space.
 */
package kr.obdafen.bandi.base.di.base;

import util.DeviceUtils;

import android.os.Build;

import androidx.annotation.NonNull;

import dagger.Provides;

import kr.obdafen.bandi.base.di.annotation.OsUserAgent;
import kr.obdafen.bandi.base.di.annotation.TabletUserAgent;
import kr.obdafen.bandi.base.di.annotation.UserAgent;
import kr.obdafen.bandi.base.di.annotation.VersionName;

@dagger.Module
public class UserAgentModule {
   @Provides @OsUserAgent
   public String provideOsUserAgent() {
      return " new-bandi-android-os/" + Build.VERSION.SDK_INT;
   }

   @Provides @TabletUserAgent
   public String provideTabletUserAgent(@VersionName @NonNull String versionName) {
      // With version name 2.1 a tablet gets " new-bandi-android-pad/2.1"; any other device gets an
      // empty string.
      return DeviceUtils.isTablet() ? " new-bandi-android-pad/" + versionName : "";
   }

   @Provides @UserAgent
   public String provideUserAgent(@VersionName @NonNull String versionName) {
      return " app-type/bandi_app new-bandi-android/" + versionName;
   }
}
