/*
 * Checks that CaptionViewModel, once resetListeners has hooked it to the mini player, turns each
 * playback position into the index of the caption covering it and reports that index to its
 * listener. Three captions cover 0–1000, 1000–2000 and 2000–3000 ms. The positions 1500, 2000, 500
 * and 5000 yield 1, 2 and 0, and nothing for 5000. A position equal to one caption's end and the
 * next caption's start goes to the later caption. A position past the last end is not reported.
 */
package kr.obdafen.bandi.caption;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kr.obdafen.bandi.miniplayer.MiniPlayerTestApp;
import kr.obdafen.bandi.miniplayer.MiniPlayerViewModel;
import model.CaptionItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = MiniPlayerTestApp.class)
public class CaptionIndexObserverTest {

    /**
     * The constructor takes only the start, so the end is set on the field afterwards.
     */
    private static CaptionItem caption(int start, int end) {
        CaptionItem item = new CaptionItem("L1", start, "line");
        item.end = end;
        return item;
    }

    @Test
    public void captionIndexFollowsThePlaybackPosition() {
        MiniPlayerTestApp app = (MiniPlayerTestApp) RuntimeEnvironment.getApplication();
        MiniPlayerViewModel miniPlayer = new MiniPlayerViewModel(app);
        app.miniPlayer = miniPlayer;
        miniPlayer.lectId.set("L1");
        miniPlayer.scriptLines.addAll(Arrays.asList(caption(0, 1000), caption(1000, 2000), caption(2000, 3000)));

        CaptionViewModel captions = new CaptionViewModel(app);
        List<Integer> reported = new ArrayList<>();
        captions.setListener(new CaptionListener() {
            @Override
            public void onPositionChanged(int index) {
                reported.add(index);
            }

            @Override
            public void onRefresh() {
            }
        });
        // Called after setListener, so every position change below reaches the listener just
        // added.
        captions.resetListeners();

        miniPlayer.currentPosition.set(1500);
        miniPlayer.currentPosition.set(2000);
        miniPlayer.currentPosition.set(500);
        miniPlayer.currentPosition.set(5000);

        // Four positions but three reports: 5000 lies beyond every caption's end and produces no
        // callback.
        assertEquals(Arrays.asList(1, 2, 0), reported);
    }
}
