package kr.obdafen.bandi.player;

import app.radio.PilotFmPlayer;
import app.radio.RadioCallback;

import android.content.Context;

import org.nablabs.sdk.NABFMRadio;

import playback.PlayerType;

public abstract class PlayerFactory {

    /**
     * A single tuner is shared process-wide; once it is non-null, initRadio treats the radio as
     * ready.
     */
    public static NABFMRadio radio = null;
    private static RadioCallback radioCallback = null;

    /**
     * Returns null when the device lacks the feature, when initialization fails, or when the
     * device is not supported.
     */
    public static RadioPlayer createRadioPlayer(Context context) {
        RadioPlayer radioPlayer = null;
        if (initRadio(context)) {
            if(radio!=null && radioCallback!=null) {
                radioPlayer = new PilotFmPlayer(context.getApplicationContext(), radio, radioCallback);
            }
        }

        return radioPlayer;
    }

    /**
     * FM 튜너를 초기화한 뒤 단말 지원 여부를 반환합니다. 이미 초기화된 경우 true를 반환합니다.
     * @return 단말 지원 여부
     */
    public static boolean initRadio(Context context) {
        boolean isInitialized = false;

        // 단말에 신호 수신 라디오 하드웨어가 있는지 확인합니다.
        if (context.getPackageManager().hasSystemFeature("android.hardware.telephony")) {

            // 이미 초기화 된 경우에는 즉시 반환합니다.
            if (radio != null) {
                return true;
            }

            radio = new NABFMRadio();
            radioCallback = new RadioCallback();

            try {

                // 앱 아이디와 검증 주소로 초기화를 시도합니다.
                radio.initialize(context, "YOUR_FM_TUNER_APP_ID", "https://fmradiosdk.nabpilot.org/validate", radioCallback);

                if(radio.isDeviceSupported()) {
                    isInitialized = true;
                }

            } catch (Throwable t) {
                t.printStackTrace();
            }

            // A refused or unsupported tuner is not kept, so every call checks again.
            if (!isInitialized) radio = null;
        }

        return isInitialized;
    }

    public static BasePlayer createHybridPlayer(Context context) {
        return new EmptyPlayer(context, PlayerType.HYBRID_RADIO);
    }

}
