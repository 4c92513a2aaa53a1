package executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Executors of the database work. The disk executor has a single thread, so records are written
 * in the order in which they were submitted (an insert before the updates of the same row).
 */
public class AppExecutors {

    /**
     * The order holds only within one AppExecutors instance, since each instance has its own
     * thread.
     */
    private final Executor diskIO = Executors.newSingleThreadExecutor();

    public Executor getDiskIO() {
        return diskIO;
    }
}
