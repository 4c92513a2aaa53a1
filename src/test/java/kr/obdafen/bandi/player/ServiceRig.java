package kr.obdafen.bandi.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;

import common.NetworkUrl;
import kr.obdafen.bandi.BandiApplication;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.function.Predicate;

import playback.PlaybackInfo;
import playback.PlaybackState;
import standin.BandiServer;

/**
 * Runs BandiApplication as the start leaves it (the Dagger component built, the network read, the
 * stand-in server as its server) and plays the part of Android for PlayerService: the service
 * intents that the app starts are delivered to one service instance.
 */
public class ServiceRig {

    public final Application app;
    public ServiceController<PlayerService> service;

    public ServiceRig(boolean wifi) {
        // Sets the server address before the application reads it.
        System.setProperty(NetworkUrl.SERVER_PROPERTY, BandiServer.start());
        app = RuntimeEnvironment.getApplication();
        setWifi(wifi);
    }

    /** Puts the device on Wi-Fi or on mobile data; the intro's step then builds the component and reads it. */
    public void setWifi(boolean wifi) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(wifi ? NetworkCapabilities.TRANSPORT_WIFI : NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        ((BandiApplication) app).internalInitDagger(() -> { });
    }

    /** Delivers the service intents that the app started, as Android would. */
    public void deliver() {
        // Runs the looper first, so intents started by posted work are queued before draining.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // Creates the service once, on the first intent. Every later intent goes to the same
            // instance, as Android keeps one service running.
            if (service == null) {
                service = Robolectric.buildService(PlayerService.class, intent).create();
            }
            service.withIntent(intent).startCommand(0, 1);
        }
    }

    public PlaybackController current() {
        // Null until an intent has been delivered. After that, whatever the service's holder
        // holds, which may also be null.
        return service == null ? null : service.get().container.getPlayerReference().get();
    }

    /** Releases the service's player, so that no player of one test plays on into the next. */
    public void release() {
        if (current() != null) {
            current().release();
        }
    }

    /** Delivers intents and runs the main looper until the current player reaches the state. */
    public void runUntil(PlaybackState state) throws InterruptedException {
        runUntil(info -> info.state == state);
    }

    /**
     * Delivers intents and runs the main looper until the current player's state passes the test, and
     * fails after 90 s on the looper's clock. Audio plays in time with that clock (RealTimeAudioTrack).
     */
    public void runUntil(Predicate<PlaybackInfo> done) throws InterruptedException {
        // 4500 rounds of 20 ms make the 90 s of looper time.
        for (int i = 0; current() == null || !done.test(current().getPlaybackState()); i++) {
            if (i == 4500) {
                PlaybackInfo at = current() == null ? null : current().getPlaybackState();
                throw new AssertionError("not reached in 90 s: " + (at == null ? "no player" : at.state + " " + at.url));
            }
            deliver();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The sleep lets player threads run between looper steps.
            Thread.sleep(2);
        }
    }

    /** Seconds of silence as 8 kHz mono 16-bit PCM WAV. */
    public static File writeWav(File file, int seconds) throws IOException {
        int rate = 8000;
        // Two bytes per sample at 8000 Hz: 60 s gives 960000 bytes.
        int dataSize = rate * 2 * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts the file minus its first 8 bytes: 44 + dataSize − 8.
        b.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes());
        // PCM format 1, one channel, the rate, byte rate rate × 2, block align 2, 16 bits. The
        // remaining buffer bytes stay zero, which is silence.
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(dataSize);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
        return file;
    }
}
