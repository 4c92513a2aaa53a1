/*
 * Runs Runnables on the main thread through a Handler on the main Looper, or off it on two
 * ScheduledThreadPoolExecutors. One pool has five threads for parallel work and the other has one
 * thread that runs tasks one at a time. Each call returns the scheduler it used as a TaskHandle,
 * so a follow-up schedule() lands on the same kind of thread. The remaining public methods are
 * aliases.
 */
package kr.obdafen.bandi.base.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Main thread and worker thread Scheduler
 */
public abstract class TaskScheduler {

    static private final Handler mainHandler = new Handler(Looper.getMainLooper());

    static private final MainThreadScheduler mainScheduler = new MainThreadScheduler();

    static private final BackgroundScheduler workerScheduler = new BackgroundScheduler(5);

    static private final BackgroundScheduler singleScheduler = new BackgroundScheduler(1);

    /**
     * Background task and main Scheduler can chain scheduling
     */
    public interface TaskHandle {
        /**
         * delay is in milliseconds, and the returned handle is the receiver, so calls can be
         * chained.
         */
        TaskHandle schedule(Runnable task, long delay);
    }

    private static class BackgroundScheduler implements TaskHandle {

        private final ScheduledThreadPoolExecutor executor;

        /**
         * Core and maximum sizes are both poolSize, so the pool never grows past that many
         * threads.
         */
        private BackgroundScheduler(int poolSize) {
            executor = new ScheduledThreadPoolExecutor(poolSize);
            executor.setKeepAliveTime(365L, TimeUnit.DAYS);
            executor.setCorePoolSize(poolSize);
            executor.setMaximumPoolSize(poolSize);
        }

        @Override
        public TaskHandle schedule(Runnable task, long delay) {
            // Null tasks are ignored rather than passed to the executor, which rejects null with a
            // NullPointerException.
            if(task != null) {
                executor.schedule(task, delay, TimeUnit.MILLISECONDS);
            }
            return this;
        }

        public TaskHandle post2(Runnable task) {
            if(task != null) {
                executor.execute(task);
            }
            return this;
        }
    }

    private static class MainThreadScheduler implements TaskHandle {

        @Override
        public TaskHandle schedule(Runnable r, long delay) {
            if(r != null) {
                getMainHandler().postDelayed(r, delay);
            }
            return this;
        }

        public TaskHandle post3(Runnable r) {
            if(r != null) {
                getMainHandler().post(r);
            }
            return this;
        }

        /**
         * Removes only pending main-thread posts of this exact Runnable instance; tasks on the
         * background pools cannot be cancelled through this class.
         */
        public TaskHandle cancel(Runnable r) {
            if(r != null) {
                getMainHandler().removeCallbacks(r);
            }
            return this;
        }
    }

    public static TaskHandle executeBackground(Runnable task) {
        return workerScheduler.post2(task);
    }

    public static TaskHandle postDelayed2(Runnable r, long delay) {
        return mainScheduler.schedule(r, delay);
    }

    public static TaskHandle postMain(Runnable r) {
        return mainScheduler.post3(r);
    }

    public static TaskHandle cancelMain(Runnable r) {
        return mainScheduler.cancel(r);
    }

    /**
     * Tasks submitted here run one after another, in submission order, on a single thread.
     */
    public static TaskHandle executeSingle(Runnable task) {
        return singleScheduler.post2(task);
    }

    public static TaskHandle post(Runnable r) {
        return postMain(r);
    }

    public static TaskHandle runOnMain(Runnable r) {
        return postMain(r);
    }

    public static TaskHandle postDelayed(Runnable r, long delay) {
        return postDelayed2(r, delay);
    }

    /**
     * Like removeCallbacks, this is an alias of cancelMain.
     */
    public static TaskHandle cancel(Runnable r) {
        return cancelMain(r);
    }

    public static TaskHandle removeCallbacks(Runnable r) {
        return cancelMain(r);
    }

    public static TaskHandle runInBackground(Runnable task) {
        return executeBackground(task);
    }

    static Handler getMainHandler() {
        return mainHandler;
    }
}
