/*
 * Dagger module built by hand from the running BandiApplication. It provides the application, its
 * application Context, package name, version code and version name, plus the launch activity class
 * name, with fallbacks supplied to the constructor in case the package lookup fails. It also owns
 * three BehaviorSubjects and hands each out twice, once as a read-only Observable and once as an
 * Observer, under qualifiers carrying the same BridgeAction key. Code that pushes through the
 * Observer therefore reaches every holder of the matching Observable. Because the constructor
 * takes arguments, the component builder must be given an instance.
 */
package kr.obdafen.bandi.di.application;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.bridge.BridgeAction;

import dagger.Provides;

import javax.inject.Singleton;

import common.DefaultInvokeValue;

import kr.obdafen.bandi.BandiApplication;
import kr.obdafen.bandi.base.di.annotation.ApplicationContext;
import kr.obdafen.bandi.base.di.annotation.LaunchActivityClassName;
import kr.obdafen.bandi.base.di.annotation.ObservableQualifier;
import kr.obdafen.bandi.base.di.annotation.ObserverQualifier;
import kr.obdafen.bandi.base.di.annotation.PackageName;
import kr.obdafen.bandi.base.di.annotation.VersionCode;
import kr.obdafen.bandi.base.di.annotation.VersionName;

@dagger.Module
public class ContextModule {

    private final BandiApplication application;
    private final Context appContext;
    private final int fallbackVersionCode;
    private final String fallbackVersionName;
    private final String launchActivityClassName;

    /**
     * Created once per module and kept for its lifetime; a BehaviorSubject replays its latest
     * value to each new subscriber.
     */
    private final io.reactivex.subjects.Subject popupInfoListSubject;
    private final io.reactivex.subjects.Subject createActivityCountSubject;
    private final io.reactivex.subjects.Subject startActivityCountSubject;

    public ContextModule(
            BandiApplication application,
            int fallbackVersionCode,
            String fallbackVersionName,
            String launchActivityClassName
    ) {
        this.application = application;
        this.appContext = application.getApplicationContext();
        this.fallbackVersionCode = fallbackVersionCode;
        this.fallbackVersionName = fallbackVersionName;
        this.launchActivityClassName = launchActivityClassName;

        // Starts with no value, so popupInfo subscribers receive nothing until the first onNext.
        this.popupInfoListSubject = io.reactivex.subjects.BehaviorSubject.create();
        // The two count subjects start from DefaultInvokeValue.defaultPair, so a subscriber gets
        // that value at once, before any activity is reported.
        this.createActivityCountSubject = io.reactivex.subjects.BehaviorSubject.createDefault(DefaultInvokeValue.defaultPair);
        this.startActivityCountSubject = io.reactivex.subjects.BehaviorSubject.createDefault(DefaultInvokeValue.defaultPair);
    }

    /**
     * hide() stops injected readers from casting back to the subject and emitting. Each call makes
     * a new wrapper over the same subject.
     */
    @Provides
    @ObservableQualifier(BridgeAction.popupInfo)
    public io.reactivex.Observable providePopupInfoListObservable() { return popupInfoListSubject.hide();}

    /**
     * Returns the subject itself so writers can call onNext. The provider is not scoped, but the
     * field makes every injection share one subject.
     */
    @Provides
    @ObserverQualifier(BridgeAction.popupInfo)
    public io.reactivex.Observer providePopupInfoListObserver() { return popupInfoListSubject;}

    @Provides
    @ObservableQualifier(BridgeAction.createActivityCount)
    public io.reactivex.Observable provideCreateActivityCountObservable() { return createActivityCountSubject.hide();}

    @Provides
    @ObserverQualifier(BridgeAction.createActivityCount)
    public io.reactivex.Observer provideCreateActivityCountObserver() { return createActivityCountSubject;}

    @Provides
    @ObservableQualifier(BridgeAction.startActivityCount)
    public io.reactivex.Observable provideStartActivityCountObservable() { return startActivityCountSubject.hide();}

    @Provides
    @ObserverQualifier(BridgeAction.startActivityCount)
    public io.reactivex.Observer provideStartActivityCountObserver() { return startActivityCountSubject;}




    @Provides
    @Singleton
    public BandiApplication provideApplication() {
        return application;
    }

    @Provides
    @Singleton
    @ApplicationContext
    public Context provideContext() {
        return appContext.getApplicationContext();
    }

    @Provides
    @Singleton
    @LaunchActivityClassName
    public String provideLaunchActivityClassName() {
        return launchActivityClassName;
    }

    @Provides
    @Singleton
    @PackageName
    public String providePackageName() {
        return appContext.getPackageName();
    }

    @Provides
    @Singleton
    @VersionCode
    public int provideVersionCode() {
        try {
            PackageInfo packageInfo = appContext.getPackageManager()
                    .getPackageInfo(appContext.getPackageName(), 0);
            // From API 28 the long code packs versionCodeMajor into the high 32 bits, and the int
            // cast keeps the low 32 bits, which hold versionCode; for example, 0x100000005 becomes
            // 5.
            return android.os.Build.VERSION.SDK_INT >= 28/* Build.VERSION_CODES.P */
                    ? (int) packageInfo.getLongVersionCode()
                    : packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The failure is only logged, so callers get fallbackVersionCode and cannot tell it
            // apart from a real value.
            e.printStackTrace();
            return fallbackVersionCode;
        }
    }

    @Provides
    @Singleton
    @VersionName
    public String provideVersionName() {
        try {
            PackageInfo packageInfo = appContext.getPackageManager()
                    .getPackageInfo(providePackageName(), 0);
            // Returned as read from the package manager; this is null when the manifest sets no
            // version name.
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return fallbackVersionName;
        }
    }
}
