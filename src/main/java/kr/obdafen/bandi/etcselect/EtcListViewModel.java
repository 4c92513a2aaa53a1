/*
 * Backs the etc channel picker. start copies the broadcast view model's etcList into etcLists and
 * copies it again on every change. bindItem ties each row's selected flag to the mini player's
 * stepId and loading observables. loadGroup turns a chosen sno into a stored preference and a
 * channel switch. onDestroy removes the list callback and every row callback, clears etcLists and
 * resets the refresh runnable.
 */
package kr.obdafen.bandi.etcselect;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.Observable.OnPropertyChangedCallback;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import app.binding.adapters.ObservableString;
import app.binding.adapters.RunnableChangeCallback;
import app.settings.AppSettings;

import stream.BoardPageStream;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import baseobject.BaseObject;
import base.EventBus;
import util.ValueProvider;
import common.DefaultInvokeValue;
import common.DisposableHelper;
import common.DisposableOwner;
import common.TimePref;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.core.data.channelList.EtcGrpList;
import kr.obdafen.bandi.core.data.channelList.EtcList;
import kr.obdafen.bandi.core.data.etcList.EtcSelect;
import kr.obdafen.bandi.miniplayer.MiniPlayerViewModel;

public class EtcListViewModel implements BaseObject, DisposableOwner {
    private final Context context;
    /**
     * These alias the mini player's stepId and loading, and every row callback is registered on
     * both of them.
     */
    private final ObservableString miniPlayerStatus;
    private final ObservableBoolean miniPlayerFlags;
    public ObservableArrayList<EtcList> etcLists = new ObservableArrayList<>();

    @Inject
    BroadcastViewModel broadcastViewModel;
    @Inject
    MiniPlayerViewModel miniPlayerViewModel;

    /**
     * Maps each row's selected flag to the one callback bound for it, so a rebind or onDestroy can
     * find that callback and remove it.
     */
    private final Map<ObservableBoolean, OnPropertyChangedCallback> itemViewModels = new HashMap();
    private RunnableChangeCallback refreshSubscription;
    /**
     * Holds the runnable given to start; before start and after onDestroy it is the
     * DefaultInvokeValue.EMPTY placeholder.
     */
    private Runnable refreshCallback = DefaultInvokeValue.EMPTY;
    private CompositeDisposable disposables = new CompositeDisposable();

    public EtcListViewModel(Context context) {
        this.context = context;
        EventBus.register(this);
        // EventBus.register has injected the fields, so the mini player's observables are read
        // here.
        this.miniPlayerStatus = this.miniPlayerViewModel.stepId;
        this.miniPlayerFlags = this.miniPlayerViewModel.loading;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public CompositeDisposable getDisposables() {
        return disposables;
    }

    // keeps the item's selected flag in sync with the mini player state, one callback per item
    public void bindItem(final ObservableBoolean selected, final ValueProvider<String> itemStepId) {
        // Removing the old callback keyed by the same flag first means a recycled row never has
        // two callbacks writing to it.
        OnPropertyChangedCallback prevCallback = itemViewModels.remove(selected);

        if (prevCallback != null) {
            miniPlayerStatus.removeOnPropertyChangedCallback(prevCallback);
            miniPlayerFlags.removeOnPropertyChangedCallback(prevCallback);
        }

        final ValueProvider<Boolean> selectedProvider = () -> isSelected(itemStepId);
        OnPropertyChangedCallback callback = new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                selected.set(selectedProvider.get());
            }
        };
        // Sets the flag once now, since the callback only fires on the next mini player change.
        selected.set(selectedProvider.get());
        miniPlayerStatus.addOnPropertyChangedCallback(callback);
        miniPlayerFlags.addOnPropertyChangedCallback(callback);
        itemViewModels.put(selected, callback);
    }
    private Boolean isSelected(ValueProvider<String> itemStepId) {
        String captureItemStepId = itemStepId.get();
        // Example: with loading true, stepId "12" and row sno "12", the result is true; with
        // loading false, or with an empty row sno, it is false even when the ids match.
        return miniPlayerFlags.get() && !TextUtils.isEmpty(captureItemStepId) && TextUtils.equals(captureItemStepId, (String) miniPlayerStatus.get());
    }

    private void refreshList() {
        // Rebuilds the whole copy rather than applying the single change, so after each call
        // etcLists mirrors the source in the same order.
        etcLists.clear();
        etcLists.addAll(broadcastViewModel.etcList);
    }

    public void addDisposable(Disposable disposable) {
        DisposableHelper.add(this, disposable);
    }
    public void register() {
        DisposableHelper.attach(this);
    }

    public void onDestroy() {
        for (OnPropertyChangedCallback callback : new ArrayList<>(itemViewModels.values())) {
            miniPlayerStatus.removeOnPropertyChangedCallback(callback);
            // Each callback was added to both observables in bindItem, so it is removed from both.
            miniPlayerFlags.removeOnPropertyChangedCallback(callback);
        }
        itemViewModels.clear();
        broadcastViewModel.etcList.removeOnListChangedCallback(refreshSubscription);
        refreshSubscription = null;
        etcLists.clear();

        refreshCallback = DefaultInvokeValue.EMPTY;
        register();
    }

    public void start(Runnable refresh) {
        // Clearing disposes what loadGroup added earlier, and a new CompositeDisposable takes its
        // place for this run.
        disposables.clear();
        disposables = new CompositeDisposable();
        // The list callback re-copies etcList on each change; its reference is kept so onDestroy
        // can remove it.
        refreshSubscription = RunnableChangeCallback.of(this::refreshList);
        broadcastViewModel.etcList.addOnListChangedCallback(refreshSubscription);
        // Copies once now, because the callback only reacts to later changes.
        etcLists.clear();
        etcLists.addAll(broadcastViewModel.etcList);
        refreshCallback = refresh;
    }

    public void triggerRefresh() {
        refreshCallback.run();
    }

    private static boolean matchesSno(String sno, EtcList etc) {
        return TextUtils.equals(etc.mngSno, sno);
    }

    public void showMiniPlayer() {
        miniPlayerViewModel.pausePlayer();
    }

    /**
     * Takes the group shown now: the choice switches the channel, which emits the group again.
     */
    public void loadGroup(String sno) {
        // ofType skips other emissions and take(1) ends the subscription after one group, so the
        // re-emission caused by the choice is not handled again. The disposable joins disposables,
        // which the next start clears.
        addDisposable(broadcastViewModel.getSelectedSubject().ofType(EtcGrpList.class).take(1).subscribe(group -> loadEtcList(sno, (EtcGrpList) group)));
    }

    private void loadEtcList(String sno, EtcGrpList etcGroup) {
        // Keeps only entries whose mngSno equals sno and acts on the first one.
        BoardPageStream.fromList(etcGroup.etcList).filter(f -> matchesSno(sno, f)).take(1).subscribe(etc -> selectEtc(etcGroup, sno, etc));
    }

    private void selectEtc(EtcGrpList etcGroup, String sno, EtcList etcList) {
        // Records the group's mediaCode mapped to sno in the stored EtcSelect. Then it marks the
        // entry in the group, stops the mini player notification and switches the broadcast to the
        // entry's mediaCode.
        TimePref<EtcSelect> timePref = AppSettings.etcSelect;
        EtcSelect etcSelects = timePref.get();
        etcSelects.putValue(etcGroup.mediaCode, sno);
        timePref.apply();
        timePref.set(etcSelects);
        etcGroup.select(etcList);
        miniPlayerViewModel.stopNotification();
        broadcastViewModel.changeCurrentIndexByCode(etcList.mediaCode);
    }
}
