/*
 * Connects the caption rows and an outside CaptionListener to the mini player's playback position.
 * resetListeners registers a CaptionIndexObserver on currentPosition. On each change it finds the
 * caption whose start-to-end range holds the position and reports that index through the listener
 * set by setListener. observeCaption adds one callback per row that mirrors the position into the
 * row's currentIndex. release removes both kinds of registration and empties the listener holder,
 * so it belongs after resetListeners and any observeCaption calls.
 */
package kr.obdafen.bandi.caption;

import baseobject.BaseObject;
import base.EventBus;

import component.AppComponent;

import io.reactivex.disposables.CompositeDisposable;

import common.DisposableHelper;
import common.DisposableOwner;

import stream.BoardPageStream;

import model.CaptionItem;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import kr.obdafen.bandi.core.BandiRepository;
import kr.obdafen.bandi.miniplayer.MiniPlayerViewModel;

/**
 * 자막 리스트 Business Logic
 */

public class CaptionViewModel implements BaseObject, DisposableOwner, CaptionListener {
    @Inject
    BandiRepository coreService;
    @Inject
    MiniPlayerViewModel miniPlayerViewModel;

    private Observable.OnPropertyChangedCallback captionListener;
    private CompositeDisposable disposables;
    private AppComponent scheduler;
    /**
     * Maps each row's currentIndex to the one callback observeCaption registered for it, so that
     * callback can be found and removed later.
     */
    private final HashMap pendingListeners = new HashMap();

    public ObservableArrayList<CaptionItem> captions;

    private final Context context;

    private static void notifyListener(int index, CaptionListener captionListener) {
        captionListener.onPositionChanged(index);
    }

    @Override
    public CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    public void onPositionChanged(final int index) {
        // scheduler holds at most the listener from setListener, or nothing after construction and
        // after release, in which case this forwards nowhere.
        getScheduler()
                .forEach(object -> notifyListener(index, (CaptionListener) object));
    }

    @Override
    public void onRefresh() {
        getScheduler()
                .forEach(object -> ((CaptionListener) object).onRefresh());
    }

    public void observeCaption(final String contentId, final ObservableInt currentIndex) {

        Observable.OnPropertyChangedCallback oldListener = (Observable.OnPropertyChangedCallback) pendingListeners.remove(currentIndex);
        if (oldListener != null) {
            miniPlayerViewModel.currentPosition.removeOnPropertyChangedCallback(oldListener);
        }

        // Example: with contentId equal to lectId and currentPosition at 12000, currentIndex
        // becomes 12000; with any other lectId it becomes -1.
        Observable.OnPropertyChangedCallback captionIndexListener = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (TextUtils.equals(contentId, (CharSequence) miniPlayerViewModel.lectId.get())) {
                    int currentPosition = miniPlayerViewModel.currentPosition.get();
                    currentIndex.set(currentPosition);
                } else {
                    currentIndex.set(-1);
                }
            }
        };

        // Run once now so currentIndex is correct before the next position change.
        captionIndexListener.onPropertyChanged(null, -1);

        miniPlayerViewModel.currentPosition.addOnPropertyChangedCallback(captionIndexListener);

        pendingListeners.put(currentIndex, captionIndexListener);

    }


    public void register() {
        DisposableHelper.dispose(this);
    }

    public void release() {
        register();

        // pendingListeners
        ArrayList<Observable.OnPropertyChangedCallback> listeners = new ArrayList(pendingListeners.values());
        for (Observable.OnPropertyChangedCallback observer : listeners) {
            miniPlayerViewModel.currentPosition.removeOnPropertyChangedCallback(observer);
        }

        miniPlayerViewModel.currentPosition.removeOnPropertyChangedCallback(captionListener);

        captionListener = null;
        pendingListeners.clear();

        // Leaves the listener holder empty, so later onPositionChanged or onRefresh calls reach no
        // listener.
        scheduler = AppComponent.empty();
    }

    public BoardPageStream getScheduler() {
        return scheduler.stream();
    }

    public void resetListeners() {
        disposables.dispose();
        // A disposed CompositeDisposable disposes anything added afterwards, so a new one is
        // needed before further use.
        disposables = new CompositeDisposable();


        captionListener = new CaptionIndexObserver(this);

        miniPlayerViewModel.currentPosition.addOnPropertyChangedCallback(captionListener);
    }

    public void setListener(CaptionListener listener) {
        scheduler = AppComponent.of(listener);
    }

    @Override
    public Context getContext() {
        return context;
    }

    public CaptionViewModel(Context context) {
        this.context = context;

        disposables = new CompositeDisposable();
        scheduler = AppComponent.empty();

        EventBus.inject(this);

        // miniPlayerViewModel is an @Inject field set nowhere else in this class, so this read has
        // to follow EventBus.inject(this).
        captions = miniPlayerViewModel.scriptLines;
    }

}
