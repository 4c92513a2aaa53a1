package kr.obdafen.bandi.player;

import android.media.AudioTrack;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

import java.nio.ByteBuffer;

/**
 * The tests' audio output, registered in robolectric.properties: the track plays its samples at its
 * sample rate on the clock that the tests' loopers advance, and takes no more than its buffer holds.
 * Robolectric's own track takes every sample at once, so that a file played to its end between two
 * looks of a test.
 */
@Implements(AudioTrack.class)
public class RealTimeAudioTrack extends ShadowAudioTrack {

    @RealObject
    private AudioTrack track;
    /** Frames taken since the last flush. */
    private long written;
    /** Frames played up to the last start. */
    private long playedBefore;
    /** The uptime of the last start, or -1 while paused. */
    private long startedAt = -1;

    private long played() {
        // Frames advance at the sample rate since the last start. At 8000 Hz, 500 ms gives 4000
        // frames. Capped at written, so the head never runs ahead of what was taken.
        long sinceStart = startedAt < 0 ? 0 : (SystemClock.uptimeMillis() - startedAt) * track.getSampleRate() / 1000;
        return Math.min(playedBefore + sinceStart, written);
    }

    /** The bytes of whole frames that the buffer has room for, of the size offered. */
    private int room(int size) {
        long played = played();
        // Otherwise time spent empty would count as played against frames written later.
        if (played == written && startedAt >= 0) { // ran dry: it plays on from what comes now
            playedBefore = played;
            startedAt = SystemClock.uptimeMillis();
        }
        int frameSize = track.getFormat().getFrameSizeInBytes();
        // Free space is the buffer minus unplayed frames. With 4000 frames of buffer and 1000
        // unplayed, 3000 frames fit. A smaller offer stays as offered, and the result is never
        // negative.
        long frames = Math.min(size / frameSize, track.getBufferSizeInFrames() - (written - played));
        return (int) Math.max(0, frames) * frameSize;
    }

    private int taken(int bytes) {
        if (bytes > 0) {
            // Counts whole frames of what super actually took.
            written += bytes / track.getFormat().getFrameSizeInBytes();
        }
        return bytes;
    }

    @Implementation
    @Override
    protected int native_write_byte(byte[] data, int offset, int size, int format, boolean blocking) {
        return taken(super.native_write_byte(data, offset, room(size), format, blocking));
    }

    @Implementation
    @Override
    protected int native_write_native_bytes(ByteBuffer data, int position, int size, int format, boolean blocking) {
        return taken(super.native_write_native_bytes(data, position, room(size), format, blocking));
    }

    @Implementation
    @Override
    protected int getPlaybackHeadPosition() {
        return (int) played();
    }

    @Implementation
    protected void native_start() {
        // A repeated start keeps the first start time, so no played frames are lost.
        if (startedAt < 0) {
            startedAt = SystemClock.uptimeMillis();
        }
    }

    @Implementation
    protected void native_pause() {
        // Banks the frames played so far. The head stays put until the next start.
        playedBefore = played();
        startedAt = -1;
    }

    @Implementation
    @Override
    protected void flush() {
        super.flush();
        // Pending frames are dropped, so both counts restart at zero. A running track times its
        // play from the flush.
        written = 0;
        playedBefore = 0;
        if (startedAt >= 0) {
            startedAt = SystemClock.uptimeMillis();
        }
    }
}
