package kr.obdafen.bandi.fcm;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.annotation.NonNull;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import app.settings.AppSettings;

/**
 * Firebase 인스턴스 ID(Token) 갱신을 처리하는 Service 클래스
 * BandiFirebaseInstanceIdService 클래스는 FirebaseInstanceIdService 을 상속하여 Device의 Token을 관리한다.
 */

public class BandiFirebaseInstanceIdService extends FirebaseInstanceIdService {

    /**
     * <p>App Version code와 Device의 Token을 설정에 저장한다.</p>
     * @param context application의 context
     * @param token Device의 Token값
     */
    public static void sendTokenToServer(@NonNull Context context, @NonNull String token) {

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            int versionNumber;
            // The int versionCode field is deprecated from Android P, so the long accessor is used
            // there and the field only on older releases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // getLongVersionCode packs versionCodeMajor into the upper 32 bits, so the int
                // cast keeps only the lower 32 bits, which hold the plain versionCode.
                versionNumber = (int) packageInfo.getLongVersionCode();
            } else {
                versionNumber = packageInfo.versionCode;
            }
            AppSettings.pushTokenAppVersion.setValue(versionNumber);
        } catch (PackageManager.NameNotFoundException e) {
            // 패키지 정보를 얻지 못하면 기본 version code를 저장
            AppSettings.pushTokenAppVersion.setValue(544);
        }
        // The token is stored even when the version lookup fails, because the catch above only
        // swaps in a fallback code.
        AppSettings.pushToken.setValue(token);
    }

    @Override
    public void onTokenRefresh() {
        String token = FirebaseInstanceId.getInstance().getToken();
        // The application context is passed so the settings write is not tied to this service
        // instance.
        sendTokenToServer(this.getApplicationContext(), token);
    }
}
