package drawable;

import android.graphics.drawable.AnimationDrawable;

import kr.obdafen.bandi.base.util.TaskScheduler;

/**
 * Plays the frames of the given animation once per start() and calls onAnimationFinished when the
 * last frame's time is over, so the owner can decide whether to loop or move on.
 */
public abstract class SplashAnimationDrawable extends AnimationDrawable {
    /**
     * One Runnable is kept in a field, so stop cancels exactly what start posted.
     */
    private final Runnable finished = this::onAnimationFinished;

    public SplashAnimationDrawable(AnimationDrawable frames) {
        for (int i = 0; i < frames.getNumberOfFrames(); i++) {
            addFrame(frames.getFrame(i), frames.getDuration(i));
        }
        setOneShot(true);
    }

    @Override
    public void start() {
        super.start();
        long total = 0;
        for (int i = 0; i < getNumberOfFrames(); i++) {
            total += getDuration(i);
        }
        // This fires after the sum of the frame durations: frames of 100, 100 and 300 ms give 500
        // ms.
        TaskScheduler.postDelayed(finished, total);
    }

    @Override
    public void stop() {
        TaskScheduler.cancel(finished);
        super.stop();
    }

    protected abstract void onAnimationFinished();
}
