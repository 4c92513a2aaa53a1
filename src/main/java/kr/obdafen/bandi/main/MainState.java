package kr.obdafen.bandi.main;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.core.data.channelList.EbsList;
import program.BookListResponse;

/**
 * The state of one channel page of the main pager: the channel's media code, and the image of the
 * program it airs, which arrives with each program update of that channel. The two page bindings
 * read these under other names (code / channelCode, thumbnail / thumbnailUrl, autoPlayFlag /
 * updateReady); each pair is one object.
 */
public class MainState {
    public final ObservableField mediaCode = new ObservableField("");
    /**
     * These are the same object as mediaCode, not copies. Setting any of the three sets all three.
     * Giving one of them its own ObservableField would split the bindings.
     */
    public final ObservableField code = mediaCode;
    public final ObservableField channelCode = mediaCode;

    public final ObservableField thumbnail = new ObservableField("");
    public final ObservableField thumbnailUrl = thumbnail;

    // True once the program has an image; the page shows its shadow under the image then.
    public final ObservableBoolean updateReady = new ObservableBoolean(false);
    public final ObservableBoolean autoPlayFlag = updateReady;

    /**
     * Never null: an out-of-range page gets an already-disposed handle, so dispose needs no check.
     */
    private final Disposable subscription;

    public MainState(int position, MainViewModel mainViewModel, BroadcastViewModel broadcastViewModel) {
        // A position outside the channel list leaves the page empty.
        if (position < 0 || position >= broadcastViewModel.channelList.size()) {
            subscription = Disposables.disposed();
            return;
        }
        // This assumes channelList holds EbsList entries; any other element type throws
        // ClassCastException here.
        String channel = ((EbsList) broadcastViewModel.channelList.get(position)).mediaCode;
        mediaCode.set(channel);
        // Every program update of this channel reaches applyProgram until dispose is called.
        subscription = broadcastViewModel.getChannelSubject(channel)
                .subscribe(program -> applyProgram((BookListResponse) program));
    }

    private void applyProgram(BookListResponse program) {
        thumbnail.set(program.image);
        // The thumbnail is set even when the image is empty, so a program without one clears the
        // previous image. A null or empty image turns updateReady off.
        updateReady.set(!TextUtils.isEmpty(program.image));
    }

    // Called when the page is destroyed: later program updates no longer reach it.
    public void dispose() {
        subscription.dispose();
    }
}
