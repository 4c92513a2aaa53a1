/*
 * Loads the "ALL" banner list from the repository and cycles through it, exposing the shown item
 * through bindable URL fields and public title, type and flags. Unlike BannerViewModel, it applies
 * no time or hour filter and has no fallback banner: an error or an unsuccessful or empty result
 * just leaves loading false. Rotation runs every minute only while the list has more than minCount
 * items. The listener set by setListener receives the shown item through showCurrent and change
 * notices through notifyDataChanged.
 */
package kr.obdafen.bandi.banner;

import io.reactivex.Observable;

import app.binding.adapters.ObservableString;

import io.reactivex.disposables.Disposable;

import baseobject.BaseObject;
import base.EventBus;

import component.AppComponent;

import common.DisposableHelper;
import common.DisposableOwner;

import Q3.BannerItem;
import Q3.BannerResult;
import Q3.BannerType;

import io.reactivex.subjects.Subject;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kr.obdafen.bandi.base.util.TaskScheduler;
import kr.obdafen.bandi.core.BandiRepository;

public class MenuBannerViewModel implements BaseObject, DisposableOwner {
    public final ObservableString imageUrl;
    public final ObservableString thumbnailUrl;
    public String title;
    public BannerType type;
    public String visibilityFlags;
    public AppComponent<BannerCallback> bannerSource;
    /**
     * Set true only after a successful, non-empty result is shown, and false on failure or an
     * empty result; it is never set true when a request starts.
     */
    public ObservableBoolean loading;
    private final Context context;
    private final Runnable refreshTask;
    private int currentIndex;
    /**
     * With the value 1, a single item is shown once and never rescheduled.
     */
    private int minCount;
    private List<BannerItem> menus;
    private Subject bannerStore;
    private io.reactivex.disposables.CompositeDisposable disposables;
    @Inject
    BandiRepository coreService;
    
    public MenuBannerViewModel(Context context) {
        imageUrl = ObservableString.create();
        thumbnailUrl = ObservableString.create();
        title = "";
        type = BannerType.none;
        visibilityFlags = "";
        currentIndex = -1;
        minCount = 1;
        menus = new ArrayList<>();
        bannerStore = io.reactivex.subjects.BehaviorSubject.create();
        bannerSource = AppComponent.empty();
        loading = new ObservableBoolean(false);
        disposables = new io.reactivex.disposables.CompositeDisposable();
        refreshTask = this::rotateBanner;
        this.context = context;
        EventBus.register(this);
    }
    
    /**
     * Sets loading false and hands a cleared result to onMenusLoaded, which sets loading false
     * again unless the result reports success with items.
     */
    private BannerResult emptyResult(Throwable e) {
        BannerResult result = new BannerResult();
        result.clear();
        loading.set(false);
        return result;
    }
    
    /**
     * Needs both the success flag and at least one item; the items are appended to the list that
     * loadMenus cleared.
     */
    private void onMenusLoaded(BannerResult result) {
        if (result.success && !result.items.isEmpty()) {
            loading.set(true);
            menus.addAll(result.items);
            bannerStore.onNext(menus);
            rotateBanner();
        } else {
            loading.set(false);
        }
    }
    
    private void notifyListener(BannerCallback callback) {
        callback.onBannerSelected(visibilityFlags, title, type);
    }
    
    @Override
    public io.reactivex.disposables.CompositeDisposable getDisposables() {
        return disposables;
    }
    
    // Shows the next banner; keeps rotating only while there are more than minCount banners
    public void rotateBanner() {
        TaskScheduler.cancelMain(refreshTask);
        int menuCount = menus.size();
        // No time or hour check here; the index simply wraps, so with 3 items and index 2 the next
        // shown item is at index 0.
        currentIndex++;
        if (menuCount <= currentIndex) {
            currentIndex = 0;
        }
        // Requires at least one item, since an empty list makes get(0) throw; onMenusLoaded calls
        // this only after adding items.
        BannerItem item = menus.get(currentIndex);
        visibilityFlags = item.visibilityFlags;
        title = item.title;
        type = item.type;
        imageUrl.set(item.imageUrl);
        thumbnailUrl.set(item.thumbnailUrl);
        // For example, 1 item is shown once with no timer, while 2 or more rotate every 60
        // seconds.
        if (menuCount > minCount) {
            TaskScheduler.postDelayed2(refreshTask, 60000L);
        }
    }
    
    public void register(Disposable disposable) {
        DisposableHelper.add(this, disposable);
    }
    
    public void unregister() {
        DisposableHelper.dispose(this);
    }
    
    public void reset() {
        unregister();
        bannerSource = AppComponent.empty();
        bannerStore.onComplete();
        menus.clear();
        currentIndex = -1;
        TaskScheduler.cancelMain(refreshTask);
    }
    
    public Observable getBannerState() {
        return bannerStore.hide();
    }
    
    public stream.BoardPageStream<BannerCallback> getBannerObservable() {
        return bannerSource.asStream();
    }
    
    public void loadMenus() {
        unregister();
        disposables = new io.reactivex.disposables.CompositeDisposable();
        bannerStore = io.reactivex.subjects.BehaviorSubject.create();
        menus.clear();
        currentIndex = -1;
        // Cancelling here stops a rotation queued by the previous load from running against the
        // list that was just cleared.
        TaskScheduler.cancelMain(refreshTask);
        register(((io.reactivex.Single<BannerResult>) coreService
            .getBanners("ALL"))
            .onErrorReturn(this::emptyResult)
            .subscribe(this::onMenusLoaded));
    }
    
    /**
     * Reaches the listener only if one is set; with the empty default nothing is called.
     */
    public void notifyDataChanged() {
        getBannerObservable().forEach(BannerCallback::onDataChanged);
    }
    
    public void setListener(BannerCallback callback) {
        bannerSource = AppComponent.of(callback);
    }
    
    /**
     * Notifies only when the shown item has a non-empty title and a type other than none.
     */
    public void showCurrent() {
        if (!TextUtils.isEmpty(title) && type != BannerType.none)
            getBannerObservable().forEach(this::notifyListener);
    }
    
    @Override
    public Context getContext() {
        return context;
    }
}
