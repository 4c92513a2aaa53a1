/*
 * Builds a fresh in-memory Room database before each test and closes it after, then drives its two
 * DAOs directly: stored downloads are looked up by URL, by status set and by ids, then updated and
 * deleted, and popup rows are counted as hidden against a given time.
 */
package podcast.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import kr.obdafen.bandi.persistence.db.AppDatabase;
import model.DownloadItem;
import model.PodCastEvent;

/** The queries of bandi-db's two DAOs, each with its parameters bound. */
@RunWith(RobolectricTestRunner.class)
public class PodCastDaoImplTest {
    private AppDatabase db;
    private PodCastDao dao;

    @Before
    public void setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
        dao = db.getPodcastContentDao();
    }

    @After
    public void tearDown() {
        db.close();
    }

    private void insert(long id, int status, String url) {
        // The id also names the episode and the file path, so id 13 gives "Episode 13", which the
        // findByUri check reads back.
        dao.insert(new DownloadItem(id, status, -1, -1, "M1", "Title", "Episode " + id, null, url, "/files/" + id, "2019-05-01", 0, 1));
    }

    @Test
    public void downloadQueriesSelectByTheirParameters() {
        insert(11, 8, "https://a.test/1.mp3");
        insert(12, 2, "https://a.test/2.mp3");
        insert(13, 16, "https://a.test/3.mp3");

        assertEquals(12, dao.findIdByUri("https://a.test/2.mp3"));
        assertEquals(0, dao.findIdByUri("https://a.test/none.mp3"));
        assertEquals("Episode 13", ((DownloadItem) dao.findByUri("https://a.test/3.mp3").blockingGet()).getItemTitle());
        assertNull(dao.findByUri("https://a.test/none.mp3").blockingGet());
        // Row 11 has status 8, which is outside the list, and status 4 matches no row; comparing
        // sets makes the order irrelevant.
        assertEquals(new HashSet<>(Arrays.asList(12L, 13L)), new HashSet<>(dao.getIdsByStatuses(Arrays.asList(2, 16, 4))));
        assertEquals(2, dao.getByIds(Arrays.asList(11L, 13L)).size());

        DownloadItem item = dao.getById(12);
        item.setStatus(8);
        dao.update(item);
        assertEquals(8, dao.getById(12).getStatus());

        dao.deleteByIds(Collections.singletonList(11L));
        List<?> rest = dao.getAll();
        assertEquals(2, rest.size());
        assertNull(dao.getById(11));
    }

    @Test
    public void popupStaysHiddenUntilItsStoredTime() {
        PodCastObserver popups = db.getPopupReadDao();
        popups.insert(new PodCastEvent("P1", 5_000L));

        // A popup is hidden only while the time given is before the stored one: 4 999 counts, but
        // 5 000 does not.
        assertEquals(1, popups.countHidden("P1", 4_999L));
        assertEquals(0, popups.countHidden("P1", 5_000L));
        assertEquals(0, popups.countHidden("P2", 4_999L));

        popups.insert(new PodCastEvent("P1", Long.MAX_VALUE));
        // Only Long.MAX_VALUE lies after 9 000, so this holds whether the first P1 row was
        // replaced or kept.
        assertEquals(1, popups.countHidden("P1", 9_000L));
    }
}
