/*
 * Calls the listener from DownloadHelper.getDownloadListener with a PDF url, a user agent, a
 * content disposition, a mime type and a length of 100, and counts the requests that reach
 * Robolectric's shadow download manager.
 */
package app.binding.adapters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A page's download, as the web views hand it on, goes to the system's download manager. */
@RunWith(RobolectricTestRunner.class)
public class DownloadHelperTest {

    @Test
    public void aDownloadWhoseDispositionHasNoParametersIsEnqueued() {
        Application app = RuntimeEnvironment.getApplication();

        // The disposition is the bare "attachment", with no parameters such as a file name, the
        // case the test's name describes.
        DownloadHelper.getDownloadListener(app)
                .onDownloadStart("https://radio.example.org/files/a.pdf", "ua", "attachment", "application/pdf", 100);

        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request means the download was enqueued once.
        assertEquals(1, shadowOf(dm).getRequestCount());
    }
}
