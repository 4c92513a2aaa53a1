/*
 * Exercises AppSettings entries through set, get, load and observe, after a fresh AppSettings.init
 * before each test. Delayed UI-thread tasks are run after the writes so the stored file is written
 * before load is checked.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.settings.AppSettings;

/** The settings of AppSettings as TimePrefs: set, validity, load and the observers. */
@RunWith(RobolectricTestRunner.class)
public class TimePrefTest {

    @Before
    public void setUp() {
        AppSettings.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void setStoresAValidValueAndTellsTheObservers() {
        List<Object> seen = new ArrayList<>();
        AppSettings.startChannel.observe().subscribe(seen::add);

        AppSettings.startChannel.set("Channel 2");
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();

        // The first of the two values arrives when the observer subscribes, before set is called;
        // the second is the new channel.
        assertEquals(2, seen.size());
        assertEquals("Channel 2", seen.get(1));
        assertEquals("Channel 2", AppSettings.startChannel.get());
        assertEquals("Channel 2", AppSettings.startChannel.load());
    }

    @Test
    public void setDropsAValueOfTheWrongType() {
        AppSettings.baseWebPopupWidth.set(300);
        AppSettings.noShowUntilOneMonth.set(5L);

        // Each of these writes has the wrong type for its entry (a String for an Integer, an
        // Integer for a Long, or null) and is dropped. As a result, load still returns the earlier
        // values and channelList keeps a non-null value.
        AppSettings.baseWebPopupWidth.set("400");
        AppSettings.noShowUntilOneMonth.set(6);
        AppSettings.channelList.set(null);
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();

        assertEquals(Integer.valueOf(300), AppSettings.baseWebPopupWidth.load());
        assertEquals(Long.valueOf(5L), AppSettings.noShowUntilOneMonth.load());
        assertTrue(AppSettings.channelList.get() != null);
    }
}
