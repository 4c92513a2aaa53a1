package applike;

/**
 * The application's deferred start: runAfterInitialize starts it (once) and then runs the task;
 * runIfInitialized runs the task only when the start has happened.
 */
public interface AppInitializer {
    void runAfterInitialize(Runnable onInitialized);

    /**
     * Use this for work that must not trigger the start itself.
     */
    void runIfInitialized(Runnable onInitialized);
}
