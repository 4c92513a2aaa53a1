/*
 * Checks that in edit mode the downloaded-podcast list's select-all box selects each download: two
 * items are added to a PodcastDownloadViewModel, the list layout is inflated and bound to it, then
 * the edit button and the select-all box are clicked in that order. The app comes from the
 * MainLaunch-started activity, and tearDown ends that launch after each test.
 */
package kr.obdafen.bandi.podcastdownload;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.ui.binding.PodcastDownloadBinding;
import kr.obdafen.bandi.BandiApplication;
import kr.obdafen.bandi.MainLaunch;
import kr.obdafen.bandi.R;
import model.DownloadItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The downloaded-podcast list in edit mode: its select-all box selects every download.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BandiApplication.class)
public class PodcastDownloadListTest {

    @After
    public void tearDown() {
        MainLaunch.end();
    }

    @Test
    public void selectAllInEditModeSelectsEveryDownload() throws Exception {
        Application app = MainLaunch.start().getApplication();
        PodcastDownloadViewModel downloads = new PodcastDownloadViewModel(app);
        // Ids 1 and 2 are distinct, so selecting all should give two selected ids.
        for (long id = 1; id <= 2; id++) {
            DownloadItem item = new DownloadItem();
            item.setId(id);
            downloads.downloads.add(item);
        }
        PodcastDownloadBinding list = DataBindingUtil.inflate(LayoutInflater.from(app), R.layout.popcast_downloadlist, null, false);
        list.setPodcastDownloadModel(downloads);
        // Running the main looper lets the binding take effect before the buttons are clicked.
        ShadowLooper.idleMainLooper();
        // Edit mode is turned on first, because select-all is tested inside edit mode.
        list.editButton.performClick();

        list.selectAllView.performClick();

        assertTrue(downloads.editMode.get());
        // 2 is the number of downloads added above.
        assertEquals(2, downloads.selectedIds.size());
    }
}
