/*
 * Plays an FM station through the radio SDK as a RadioPlayer: play() reads the frequency from the
 * source and powers the radio on through TaskScheduler, and PLAY is reported only when the SDK's
 * power-on callback arrives. Power-off, whether requested by stop() or reported by the SDK,
 * becomes STOP. The SDK reaches this player through RadioCallback, which keeps only a weak
 * reference, so the listener field is what keeps the callback alive. release() clears that field,
 * after which late callbacks and the pending stop report are ignored.
 */
package app.radio;

import common.IntParser;

import android.content.Context;
import android.os.SystemClock;

import kr.obdafen.bandi.base.util.TaskScheduler;
import kr.obdafen.bandi.player.RadioPlayer;

import org.nablabs.sdk.INABEventListener;
import org.nablabs.sdk.NABFMRadio;

import playback.PlaybackState;

public class PilotFmPlayer extends RadioPlayer {

    private final RadioCallback forwarder;
    private final NABFMRadio radio;
    private INABEventListener listener;
    boolean muted;

    public PilotFmPlayer(Context context, NABFMRadio radio, RadioCallback forwarder) {
        super(context);
        this.forwarder = forwarder;
        this.radio = radio;
        listener = new INABEventListener() {

            // Compares against the field, so a listener orphaned by release(), which sets the
            // field to null, ignores any further SDK events.
            private boolean isCurrent() {
                return listener == this;
            }

            @Override
            public void onAuthorizationComplete(int errorCode) {
            }

            @Override
            public void onError(int errorCode) {
            }

            @Override
            public void onRadioFrequencyChanged(int frequencyKHz) {
            }

            @Override
            public void onRadioPoweredOff() {
                if (isCurrent()) {
                    playbackInfo.state = PlaybackState.STOP;
                    emitSourceAndStateIfAllowed();
                }
            }

            @Override
            public void onRadioPoweredOn() {
                if (isCurrent()) {
                    playbackInfo.state = PlaybackState.PLAY;
                    // Unlike both power-off paths, this emits through emitSourceAndStateNoCheck
                    // rather than the allowed variant.
                    emitSourceAndStateNoCheck();
                }
            }

            @Override
            public void onRadioRDSAlternativeFrequenciesChanged(int[] frequencies) {
            }

            @Override
            public void onRadioRDSProgramIdentificationChanged(String pi) {
            }

            @Override
            public void onRadioRDSProgramServiceChanged(String ps) {
            }

            @Override
            public void onRadioRDSRadioTextChanged(String rt) {
            }

            @Override
            public void onSignalStrengthChanged(int signalStrength) {
            }

            @Override
            public void onUnauthorized() {
            }

            @Override
            public void onUnsupported() {
            }

            @Override
            public void onRadioPoweredOff(int error) {
                if (isCurrent()) {
                    playbackInfo.state = PlaybackState.STOP;
                    emitSourceAndStateIfAllowed();
                }
            }
        };

        forwarder.setListener(listener);
    }

    @Override
    public boolean isPlaying() {
        // Asks the radio for its power state instead of reading playbackInfo.
        return radio.getIsPoweredOn();
    }

    @Override
    public void setListener(PlaybackState currentState) {
    }

    @Override
    public void prepare() {
        // Does nothing when the current state is already active; any other state starts playback.
        if (playbackInfo.state.active) {
        } else {
            play();
        }
    }

    @Override
    public void play() {
        // Each play starts a new session at CREATE; if audio focus is refused it returns still in
        // CREATE, and the radio is never powered on.
        playbackInfo.state = PlaybackState.CREATE;
        playbackInfo.sessionId = nextSessionId();
        emitSourceAndState();
        if (!requestAudioFocus()) {
            return;
        }
        playbackInfo.state = PlaybackState.PREPARE;
        emitSourceAndStateRefresh();
        // The source string is parsed as the frequency handed to powerOnAsync.
        int frequency = IntParser.parseInt(getSource());
        TaskScheduler.executeSingle(() -> powerOn(frequency));
    }

    @Override
    public void setLooping(boolean enabled) {
        muted = enabled;
        applyMute();
    }

    @Override
    public void release() {
        // Cleared first, so the STOP report queued by stop() and any late listener events are
        // dropped.
        listener = null;

        stop();

        super.release();
    }

    @Override
    public void stop() {
        TaskScheduler.executeSingle(this::powerOff);
    }

    private void powerOff() {
        radio.powerOffAsync();
        // Waits 50 ms after asking for power-off, then posts the STOP report to the main thread.
        SystemClock.sleep(50);
        TaskScheduler.postMain(() -> onPowerOffComplete());
    }

    /**
     * Reports STOP once the power-off was asked for, unless release() has already let go.
     */
    private void onPowerOffComplete() {
        if (listener != null) {
            playbackInfo.state = PlaybackState.STOP;
            emitSourceAndStateIfAllowed();
        }
    }

    private void powerOn(int frequency) {
        radio.powerOnAsync(frequency, 19);
    }

    private void applyMute() {
        if (muted) {
            radio.mute();
        } else {
            radio.unmute();
        }
    }

}
