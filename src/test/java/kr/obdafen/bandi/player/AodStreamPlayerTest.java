/*
 * Checks that AodStreamPlayer, pointed at a playlist on a local JDK HttpServer that answers every
 * path with 403, ends with a published ERROR state carrying PlayerError.AUTH. The main looper is
 * stepped until an ERROR appears in the app's published list or 3000 rounds pass.
 */
package kr.obdafen.bandi.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import playback.PlaybackInfo;
import playback.PlaybackState;
import playback.PlayerError;

@RunWith(RobolectricTestRunner.class)
@Config(application = PlayerTestApp.class)
public class AodStreamPlayerTest {

    private HttpServer server;

    @After
    public void stopServer() {
        // The server is still null if the test failed before creating it.
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void forbiddenStreamIsReportedAsAuthError() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A length of -1 sends the 403 with no body.
            exchange.sendResponseHeaders(403, -1);
            exchange.close();
        });
        server.start();
        PlayerTestApp app = (PlayerTestApp) RuntimeEnvironment.getApplication();
        AodStreamPlayer player = new AodStreamPlayer(app);
        player.setSource("http://127.0.0.1:" + server.getAddress().getPort() + "/aod/playlist.m3u8");

        player.play();
        for (int i = 0; i < 3000 && app.published.stream().noneMatch(info -> info.state == PlaybackState.ERROR); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // The real sleep gives the player's loading thread time between looper steps.
            Thread.sleep(2);
        }

        // The last published state is checked, so the error has to be the final state, not just
        // one seen on the way.
        PlaybackInfo last = app.published.get(app.published.size() - 1);
        assertEquals(PlaybackState.ERROR, last.state);
        assertEquals(PlayerError.AUTH, last.error);
    }
}
