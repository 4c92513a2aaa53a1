/*
 * Mirrors the mini player's playlist for the list screen and tracks which row is playing. attach
 * copies playItems into items and keeps them in sync through a list listener; detach drops that
 * listener and every per-row callback. observeItem recomputes a row's playing flag whenever lectId
 * or loading changes, and row taps arrive as showMiniPlayer or playPlaylist.
 */
package kr.obdafen.bandi.playerlist;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import baseobject.BaseObject;
import base.EventBus;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kr.obdafen.bandi.miniplayer.MiniPlayerViewModel;

import common.DisposableOwner;
import common.DisposableHelper;

import model.PlayItem;

import app.binding.adapters.ObservableString;
import app.binding.adapters.RunnableChangeCallback;

import stream.BoardPageStream;

import util.ValueProvider;

public class PlayerListViewModel implements BaseObject, DisposableOwner {
    private Context context;
    @Inject
    MiniPlayerViewModel miniPlayerViewModel;
    public ObservableArrayList<PlayItem> items = new ObservableArrayList();
    private CompositeDisposable disposables = new CompositeDisposable();
    private final Map<ObservableBoolean, Observable.OnPropertyChangedCallback> observers = new HashMap<>();
    private RunnableChangeCallback playlistListener;

    private final ObservableString selectedTitle;
    private final ObservableBoolean active;

    public PlayerListViewModel(Context context) {
        this.context = context;
        EventBus.inject(this);

        // These reads need miniPlayerViewModel already set by the EventBus.inject call above;
        // selectedTitle and active refer to the mini player's own observables, not copies.
        this.selectedTitle = miniPlayerViewModel.lectId;
        this.active = miniPlayerViewModel.loading;
    }

    private Boolean isCurrentPlaylist(ValueProvider<String> provider) {
        String item = provider.get();
        // Example: with loading true and lectId "A", a row titled "A" is current and one titled
        // "B" is not; with loading false no row is current.
        return active.get() && (!TextUtils.isEmpty(item) && TextUtils.equals(item, (CharSequence) selectedTitle.get()));
    }

    private void refreshItems() {
        items.clear();
        items.addAll(miniPlayerViewModel.playItems);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public CompositeDisposable getDisposables() {
        return disposables;
    }

    public void observeItem(ObservableBoolean active, ValueProvider<String> provider) {
        // The parameter active is the row's flag and shadows the field, which holds the loading
        // value; any earlier callback for this row is removed so that rebinds don't stack
        // callbacks.
        Observable.OnPropertyChangedCallback observer = observers.remove(active);
        if (observer != null) {
            selectedTitle.removeOnPropertyChangedCallback(observer);
            this.active.removeOnPropertyChangedCallback(observer);
        }
        ValueProvider<Boolean> expr = () -> isCurrentPlaylist(provider);
        Observable.OnPropertyChangedCallback validator = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable item, int id) {
                active.set(expr.get());
            }
        };
        // Set once now, because the callbacks only fire on later changes.
        active.set(expr.get()); // do initialize binding value.
        selectedTitle.addOnPropertyChangedCallback(validator);
        this.active.addOnPropertyChangedCallback(validator);
        observers.put(active, validator);
    }

    public void register() {
        DisposableHelper.dispose(this);
    }

    public void detach() {
        List<Observable.OnPropertyChangedCallback> list = new ArrayList(observers.values());
        for (Observable.OnPropertyChangedCallback nodes : list) {
            selectedTitle.removeOnPropertyChangedCallback(nodes);
            this.active.removeOnPropertyChangedCallback(nodes);
        }
        observers.clear();
        // Pairs with attach; after this, playlist changes no longer reach items.
        miniPlayerViewModel.playItems.removeOnListChangedCallback(playlistListener);
        playlistListener = null;
        register();
    }

    public void attach() {
        // A disposed CompositeDisposable disposes anything added later, so each attach needs a
        // fresh one.
        disposables.dispose();
        disposables = new CompositeDisposable();

        // Any change to the mini player's list triggers a full clear and re-copy rather than an
        // incremental update.
        playlistListener = RunnableChangeCallback.of(this::refreshItems);
        items.clear();
        items.addAll(miniPlayerViewModel.playItems);
        miniPlayerViewModel.playItems.addOnListChangedCallback(playlistListener);
    }

    public void showMiniPlayer() {
        miniPlayerViewModel.pausePlayer();
    }

    public void playPlaylist(String title) {
        // Every item whose title equals the argument triggers playIndexAt with its position, so
        // duplicate titles produce several calls and no match does nothing.
        BoardPageStream.zip(BoardPageStream.range(0, items.size()), items, (first, second) -> Pair.create(first, second))
                .filter(it -> matchesTitle(title, (Pair) it))
                .forEach(it -> playItemAt((Pair) it));
    }

    private static boolean matchesTitle(String title, Pair<Integer, PlayItem> pair) {
        return TextUtils.equals(pair.second.getTitle(), title);
    }

    private void playItemAt(Pair<Integer, PlayItem> pair) {
        miniPlayerViewModel.playIndexAt(pair.first, false);
    }
}
