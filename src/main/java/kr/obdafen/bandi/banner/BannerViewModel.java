/*
 * Loads the "LPT" banner list from the repository and cycles through it every minute, exposing the
 * shown banner through bindable URL fields and public title, type and flags. If the request fails
 * or returns no items, a single bundled-drawable banner is used instead. rotateBanner only picks
 * banners whose time and hour windows include the current moment, and falls back to the default
 * banner when none match. getBannerState replays the loaded list, and showCurrent passes the shown
 * banner to the listener set by setListener.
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import kr.obdafen.bandi.R;
import kr.obdafen.bandi.base.util.TaskScheduler;
import kr.obdafen.bandi.core.BandiRepository;

public class BannerViewModel implements BaseObject, DisposableOwner {
    public final ObservableString imageUrl;
    public final ObservableString thumbnailUrl;
    public String title;
    public BannerType type;
    public String visibilityFlags;
    public AppComponent<BannerCallback> bannerSource;
    private final Context context;
    /**
     * Kept as one object so the Runnable cancelled by cancelMain is the same one postDelayed2
     * queued.
     */
    private final Runnable refreshTask;
    /**
     * -1 means nothing shown yet, so the first rotation starts checking at index 0.
     */
    private int currentIndex;
    private List<BannerItem> banners;
    /**
     * Replaced by each loadBanners call and completed by reset.
     */
    private Subject bannerStore;
    private io.reactivex.disposables.CompositeDisposable disposables;
    @Inject
    BandiRepository coreService;
    
    public BannerViewModel(Context context) {
        imageUrl = ObservableString.create();
        thumbnailUrl = ObservableString.create();
        title = "";
        type = BannerType.none;
        visibilityFlags = "";
        currentIndex = -1;
        banners = new ArrayList<>();
        bannerStore = io.reactivex.subjects.BehaviorSubject.create();
        bannerSource = AppComponent.empty();
        disposables = new io.reactivex.disposables.CompositeDisposable();
        refreshTask = this::rotateBanner;
        this.context = context;
        EventBus.register(this);
    }
    
    // Fallback banner backed by a bundled drawable
    private static BannerItem defaultBanner(Context context) {
        // The image URL is built from the drawable's resource entry name, not a network address,
        // and serves as both image and thumbnail.
        String imageUrl = "PKG@drawable@" + context.getResources()
            .getResourceEntryName(R.drawable.img_main_banner_02);
        BannerItem banner = new BannerItem();
        banner.visibilityFlags = "111110";
        banner.startHour = 0;
        banner.endHour = 23;
        // The time window runs from 0 to Long.MAX_VALUE, so every current time passes the time
        // check in rotateBanner.
        banner.startTime = 0L;
        banner.endTime = Long.MAX_VALUE;
        banner.type = BannerType.none;
        banner.title = "";
        banner.imageUrl = imageUrl;
        banner.thumbnailUrl = imageUrl;
        return banner;
    }
    
    private static List<BannerItem> defaultBanners(Context context) {
        List<BannerItem> list = new ArrayList<>();
        list.add(defaultBanner(context));
        return list;
    }
    
    /**
     * The error is dropped; a cleared result lets the chain carry on, and resolveBanners turns an
     * empty item list into the default banner.
     */
    private static BannerResult emptyBannerResult(Throwable e) {
        BannerResult result = new BannerResult();
        result.clear();
        return result;
    }
    
    /**
     * An empty item list becomes a one-item list holding the default banner.
     */
    private List<BannerItem> resolveBanners(BannerResult result) {
        if (result.items.isEmpty()) {
            return defaultBanners(context);
        }
        return result.items;
    }
    
    /**
     * Appends to the list that loadBanners cleared and emits that live list itself, not a copy, so
     * a later clear changes what subscribers hold.
     */
    private void onBannersLoaded(List<BannerItem> items) {
        banners.addAll(items);
        bannerStore.onNext(banners);
        rotateBanner();
    }
    
    private void notifyListener(BannerCallback callback) {
        callback.onBannerSelected(visibilityFlags, title, type);
    }
    
    @Override
    public io.reactivex.disposables.CompositeDisposable getDisposables() {
        return disposables;
    }
    
    // Advances to the next banner active at the current time and hour, then reschedules itself
    public void rotateBanner() {
        // Cancels any queued rotation so a direct call does not leave two timers running.
        TaskScheduler.cancelMain(refreshTask);
        int bannerCount = banners.size();
        long currentTime = System.currentTimeMillis();
        // Field 11 is Calendar.HOUR_OF_DAY, so currentHour ranges from 0 to 23.
        int currentHour = Calendar.getInstance().get(11);
        BannerItem selected = null;
        // Tries each banner at most once, starting after the current one and wrapping. With 3
        // banners and index 1, it checks 2, 0 and 1; if none is active, the index ends back at 1.
        for (int i = 0; i < bannerCount; i++) {
            currentIndex++;
            if (bannerCount <= currentIndex) {
                currentIndex = 0;
            }
            BannerItem item = banners.get(currentIndex);
            // Both windows include their start and exclude their end.
            if (item.startTime <= currentTime && currentTime < item.endTime) {
                if (item.startHour <= currentHour && currentHour < item.endHour) {
                    selected = item;
                    break;
                }
            }
        }
        // Covers an empty list, where the loop never runs, as well as lists with no active banner.
        if (selected == null) {
            selected = defaultBanner(context);
        }
        visibilityFlags = selected.visibilityFlags;
        title = selected.title;
        type = selected.type;
        imageUrl.set(selected.imageUrl);
        thumbnailUrl.set(selected.thumbnailUrl);
        // Reschedules every 60 seconds in every case, including when the default banner is shown.
        TaskScheduler.postDelayed2(refreshTask, 60000L);
    }
    
    public void register(Disposable disposable) {
        DisposableHelper.add(this, disposable);
    }
    
    public void unregister() {
        DisposableHelper.dispose(this);
    }
    
    /**
     * Completing the store ends current getBannerState subscribers; a new store exists only after
     * the next loadBanners.
     */
    public void reset() {
        unregister();
        bannerSource = AppComponent.empty();
        bannerStore.onComplete();
        banners.clear();
        currentIndex = -1;
        TaskScheduler.cancelMain(refreshTask);
    }
    
    /**
     * hide stops callers from casting the result back to a Subject and pushing values into it.
     */
    public Observable getBannerState() {
        return bannerStore.hide();
    }
    
    public stream.BoardPageStream<BannerCallback> getBannerObservable() {
        return bannerSource.asStream();
    }
    
    /**
     * Disposes the previous request before replacing the container. Subscribers of the old store
     * stay on it and get no completion, while later getBannerState calls see the new one.
     */
    public void loadBanners() {
        unregister();
        disposables = new io.reactivex.disposables.CompositeDisposable();
        bannerStore = io.reactivex.subjects.BehaviorSubject.create();
        banners.clear();
        currentIndex = -1;
        // onErrorReturn turns every failure into a normal value, so the subscriber only needs a
        // success path.
        register(((io.reactivex.Single<BannerResult>) coreService
            .getBanners("LPT"))
            .onErrorReturn(BannerViewModel::emptyBannerResult)
            .map(this::resolveBanners)
            .subscribe(this::onBannersLoaded));
    }
    
    /**
     * Replaces any earlier listener; reset puts back an empty one.
     */
    public void setListener(BannerCallback callback) {
        bannerSource = AppComponent.of(callback);
    }
    
    /**
     * The default banner has an empty title and type none, so it never notifies the listener.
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
