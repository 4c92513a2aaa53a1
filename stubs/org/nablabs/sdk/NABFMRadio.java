/*
 * Stand-in for the FM tuner SDK's radio (org.nablabs.sdk, a device SDK that is not available
 * here). The real initialize() validates the app id against the maker's licence server; this
 * stand-in always refuses: it contacts nothing, reports onUnauthorized, offers no supported
 * tuner and never powers on. Own code, written from the app's callers.
 */
package org.nablabs.sdk;

import android.content.Context;

public class NABFMRadio {

    /** Error code passed to onAuthorizationComplete when the app id is refused. */
    public static final int ERROR_UNAUTHORIZED = 1;

    private INABEventListener listener;

    public NABFMRadio() {
    }

    public void initialize(Context context, String appId, String validationUrl, INABEventListener listener) {
        this.listener = listener;
        listener.onAuthorizationComplete(ERROR_UNAUTHORIZED);
        listener.onUnauthorized();
    }

    /** No tuner is offered without an authorized app id. */
    public boolean isDeviceSupported() {
        return false;
    }

    public boolean getIsPoweredOn() {
        return false;
    }

    /** Refused: the radio stays off. */
    public void powerOnAsync(int frequencyKHz, int band) {
        if (listener != null) {
            listener.onUnauthorized();
        }
    }

    public void powerOffAsync() {
    }

    public void mute() {
    }

    public void unmute() {
    }
}
