package applike;

import android.app.Application;

/**
 * A part of the app that is set up with the application and released with it.
 */
public interface AppLike {
    void attach(Application application);

    /**
     * Receives the same application that attach was given.
     */
    void detach(Application application);
}
