/*
 * Starts MainActivity next to a ServiceRig, gives the mini player a one-item playlist for lecture
 * L1, and waits until the rig reports L1's stream with no ad playing. Only then does each test
 * call the mini player's openQueue, openPlaylist, openDetail or toggleExpanded and inspect the
 * panel the activity opens. The panel texts, the playlist size and the takeaways document come
 * from BandiServer, which is why the expected strings carry L1's id. releasePlayer ends the
 * activity and then releases the rig.
 */
package kr.obdafen.bandi.main;

import android.app.DownloadManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import app.ui.binding.CaptionListBinding;
import app.ui.binding.KeyTakeawaysBaseBinding;
import kr.obdafen.bandi.BandiApplication;
import kr.obdafen.bandi.MainLaunch;
import kr.obdafen.bandi.R;
import kr.obdafen.bandi.miniplayer.MiniPlayerViewModel;
import kr.obdafen.bandi.player.ServiceRig;
import media.MediaItem;
import standin.BandiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The player's panels as MainActivity opens them from the mini player's buttons, once the program's
 * ad has played: the key takeaways on a phone, the play list and the script text on a tablet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BandiApplication.class)
public class PlayerPanelsTest {

    private ServiceRig rig;
    private MainActivity main;
    private MiniPlayerViewModel miniPlayer;

    /**
     * Every test calls this first. The wait ends only on L1's wav url with no ad playing, so the
     * panels open on the lecture and not on its ad.
     */
    private void startWithProgram() throws Exception {
        // The true flag puts the rig on Wi-Fi, as it does in the web bridge tests.
        rig = new ServiceRig(true);
        main = MainLaunch.start();
        miniPlayer = ReflectionHelpers.getField(main, "miniPlayerViewModel");
        MediaItem item = MediaItem.builder().type("aod-stream").courseId("C1").stepId("S1").lectId("L1")
                .title("다시 듣기 1").build();
        // The playlist is set through the view model, as the screen itself would set it.
        miniPlayer.setPlaylist(Collections.singletonList(item), 0, false);
        rig.runUntil(info -> info.url.endsWith("/aod/L1.wav") && !miniPlayer.adPlaying.get());
    }

    @After
    public void releasePlayer() {
        MainLaunch.end();
        rig.release();
    }

    @Test
    public void queueButtonShowsTheKeyTakeawaysAndDownloadsTheirFile() throws Exception {
        startWithProgram();
        miniPlayer.openQueue();
        // The condition is never true, so the full 300 ms run and the panel has time to open and
        // bind.
        MainLaunch.run(main, 300, () -> false);

        View panel = main.findViewById(R.id.layout_secondary);
        assertNotNull(MainLaunch.findBinding(panel, KeyTakeawaysBaseBinding.class));
        // The takeaways panel's download button must be visible for this lecture.
        View download = panel.findViewById(R.id.lecture_binding_download);
        assertEquals(View.VISIBLE, download.getVisibility());

        download.performClick();
        ShadowDownloadManager downloads = shadowOf(main.getSystemService(DownloadManager.class));
        assertEquals(1, downloads.getRequestCount());
        // the shadow numbers downloads from 0
        ShadowDownloadManager.ShadowRequest request = Shadow.extract(downloads.getRequest(0));
        // The document url is the server base plus /bandi/exp/ and the lecture id.
        assertEquals(BandiServer.start() + "/bandi/exp/L1.pdf", request.getUri().toString());
    }

    @Test
    @Config(qualifiers = "sw600dp-w960dp-h600dp-large-land")
    public void playlistAndDetailButtonsOpenTheListAndTheScriptOnATablet() throws Exception {
        startWithProgram();
        // On the tablet layout these panels open inside popup_group.
        View popups = main.findViewById(R.id.popup_group);

        miniPlayer.openPlaylist();
        MainLaunch.run(main, 300, () -> false);
        RecyclerView list = popups.findViewById(R.id.recycler);
        // One row, for the one lecture in the playlist.
        assertEquals(1, list.getAdapter().getItemCount());

        miniPlayer.openDetail();
        MainLaunch.run(main, 300, () -> false);
        TextView script = popups.findViewById(R.id.script_text);
        // The script text carries the lecture id, which shows it was fetched for L1.
        assertEquals("Good morning. 오늘의 표현: L1", script.getText().toString());
    }

    /** The text of the list's row at position, once it is laid out and bound. */
    private String row(RecyclerView list, int position) throws InterruptedException {
        // Scrolling first lays the row out; the wait then holds until the row exists and has text,
        // so a row that is not yet bound is never read.
        list.scrollToPosition(position);
        MainLaunch.run(main, 1000, () -> list.getLayoutManager().findViewByPosition(position) != null
                && ((TextView) list.getLayoutManager().findViewByPosition(position)).length() > 0);
        return ((TextView) list.getLayoutManager().findViewByPosition(position)).getText().toString();
    }

    @Test
    public void expandButtonShowsTheLecturesCaptionsRowByRow() throws Exception {
        startWithProgram();
        miniPlayer.toggleExpanded();
        RecyclerView list = MainLaunch.findBinding(main.findViewById(R.id.caption_list_holder), CaptionListBinding.class).recyclerView;
        // The expected text holds a literal backslash followed by n, not a line break.
        assertEquals("안녕하세요\\n반갑습니다", row(list, 0));
        // The font tag is expected as plain text in the row, not rendered as styling.
        assertEquals("L1 오늘의 <font color=\"red\"> 이야기", row(list, 1));
    }

    @Test
    public void keyTakeawaysPageFromTheAssetsLinksTheLecturesDocument() throws Exception {
        startWithProgram();
        miniPlayer.openQueue();
        MainLaunch.run(main, 300, () -> false);

        WebView page = MainLaunch.findBinding(main.findViewById(R.id.layout_secondary), KeyTakeawaysBaseBinding.class).webView;
        String file = BandiServer.start() + "/bandi/exp/L1.pdf";
        // The page is the bundled index.html, given the document url in its file query parameter.
        assertEquals("file:///android_asset/index.html?file=" + file, shadowOf(page).getLastLoadedUrl());
        try (InputStream in = main.getAssets().open("index.html")) {
            // The asset's script reads that parameter, which the test finds by its .get('file')
            // call.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(".get('file')"));
        }
        // the file, as the page's link or the download button's request fetches it
        HttpURLConnection document = (HttpURLConnection) new URL(file).openConnection();
        // The server answers with a PDF content type, and the body carries the lecture's takeaways
        // title.
        assertEquals("application/pdf", document.getContentType());
        assertTrue(new String(document.getInputStream().readAllBytes(), StandardCharsets.US_ASCII).contains("(Key takeaways L1)"));
    }
}
