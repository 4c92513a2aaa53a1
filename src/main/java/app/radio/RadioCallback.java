/*
 * Receives every radio SDK event and passes it on unchanged to one listener held by weak
 * reference, dropping the event when no listener is set or the listener has been collected.
 * setListener replaces the current listener, and events before the first call are dropped because
 * the reference starts empty. Only the alternative-frequencies event does extra work, running the
 * array through a stream before forwarding.
 */
package app.radio;

import stream.BoardPageStream;

import java.lang.ref.WeakReference;

import org.nablabs.sdk.INABEventListener;

public class RadioCallback implements INABEventListener {

    /**
     * Weak, so this callback never keeps a released player's listener alive; the owner must hold a
     * strong reference itself.
     */
    private WeakReference<INABEventListener> listenerRef = new WeakReference<>(null);

    public void setListener(INABEventListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onAuthorizationComplete(int code) {
        // Each method reads the reference once into a local, so a collection between the null
        // check and the call cannot turn into a null call.
        INABEventListener listener = listenerRef.get();
        if (listener != null) {
            listener.onAuthorizationComplete(code);
        }
    }

    @Override
    public void onError(int error) {
        INABEventListener listener = listenerRef.get();
        if (listener != null) {
            listener.onError(error);
        }
    }

    @Override
    public void onRadioFrequencyChanged(int frequency) {
        INABEventListener listener = listenerRef.get();
        if (listener != null) {
            listener.onRadioFrequencyChanged(frequency);
        }
    }

    @Override
    public void onRadioPoweredOff() {
        INABEventListener listener = listenerRef.get();
        if (listener != null) {
            listener.onRadioPoweredOff();
        }
    }

    @Override
    public void onRadioPoweredOff(int i) {
        INABEventListener listener = listenerRef.get();
        if (listener != null) {
            listener.onRadioPoweredOff(i);
        }
    }

    @Override
    public void onRadioPoweredOn() {
        INABEventListener listener = listenerRef.get();
        if (listener != null) {
            listener.onRadioPoweredOn();
        }
    }

    @Override
    public void onRadioRDSAlternativeFrequenciesChanged(int[] frequencies) {
        // Wraps the array as a one-element stream, formats it and subscribes, discarding the
        // formatted text; the event is forwarded afterwards either way.
        BoardPageStream.fromArray(new int[][]{frequencies})
                .map(RadioCallback::formatFrequencies)
                .subscribe();

        INABEventListener listener = listenerRef.get();
        if (listener != null) {
            listener.onRadioRDSAlternativeFrequenciesChanged(frequencies);
        }
    }

    @Override
    public void onRadioRDSProgramIdentificationChanged(String pi) {
        INABEventListener listener = listenerRef.get();
        if (listener != null) {
            listener.onRadioRDSProgramIdentificationChanged(pi);
        }
    }

    @Override
    public void onRadioRDSProgramServiceChanged(String ps) {
        INABEventListener listener = listenerRef.get();
        if (listener != null) {
            listener.onRadioRDSProgramServiceChanged(ps);
        }
    }

    @Override
    public void onRadioRDSRadioTextChanged(String rt) {
        INABEventListener listener = listenerRef.get();
        if (listener != null) {
            listener.onRadioRDSRadioTextChanged(rt);
        }
    }

    @Override
    public void onSignalStrengthChanged(int signalStrength) {
        INABEventListener listener = listenerRef.get();
        if (listener != null) {
            listener.onSignalStrengthChanged(signalStrength);
        }
    }

    @Override
    public void onUnauthorized() {
        INABEventListener listener = listenerRef.get();
        if (listener != null) {
            listener.onUnauthorized();
        }
    }

    @Override
    public void onUnsupported() {
        INABEventListener listener = listenerRef.get();
        if (listener != null) {
            listener.onUnsupported();
        }
    }

    private static String formatFrequencies(int[] frequencies) {
        // Arrays inherit toString from Object, so this gives the array's type and identity hash
        // rather than its frequencies.
        return frequencies.toString();
    }

}
