package app.binding.adapters;

import androidx.databinding.o_2;

/**
 * Adapts a list-change callback so that every kind of change runs the same Runnable. Positions and
 * counts are ignored.
 */
public class RunnableChangeCallback extends o_2.a_2 {
    private final Runnable runnable;

    private RunnableChangeCallback(Runnable runnable) {
        this.runnable = runnable;
    }

    public static RunnableChangeCallback of(Runnable runnable) {
        return new RunnableChangeCallback(runnable);
    }

    /**
     * Every override below runs the runnable once per notification, whatever the range.
     */
    @Override
    public void d(o_2 sender) {
        runnable.run();
    }

    @Override
    public void e(o_2 sender, int positionStart, int itemCount) {
        runnable.run();
    }

    @Override
    public void f(o_2 sender, int positionStart, int itemCount) {
        runnable.run();
    }

    @Override
    public void g(o_2 sender, int fromPosition, int toPosition, int itemCount) {
        runnable.run();
    }

    @Override
    public void h(o_2 sender, int positionStart, int itemCount) {
        runnable.run();
    }
}
