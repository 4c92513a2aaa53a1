package f4;

import android.text.TextUtils;

import h4.OldLogResponse;

/**
 * The log session the server opened at app start; logSno identifies it in later logs.
 */
public class SessionInfo {
    public String logSno = "";

    public static SessionInfo from(OldLogResponse response) {
        SessionInfo info = new SessionInfo();
        // A null or empty logSno leaves "", so callers can test isEmpty.
        if (!TextUtils.isEmpty(response.logSno)) {
            info.logSno = response.logSno;
        }
        return info;
    }
}
