/*
 * Holds the broadcast screen's state: a channel list loaded from BandiRepository, a per-channel
 * program cache with one BehaviorSubject per media code, and bindable fields that describe the
 * selected channel and its program. init must run before use. It resets the subscriptions, loads
 * the channels, and wires up the player-state, login and favorite streams; deinit tears all of
 * this down. Selecting a channel through changeCurrentIndex copies that channel's fields and
 * applies either its cached program or an etc entry. For regular channels it also starts a
 * 30-second poll that refetches the program once the cached one's time window has passed. Fetched
 * programs flow through onProgramUpdate into the cache, the current-program fields and the
 * channel's subject, while favorite results and login changes recompute which action buttons are
 * enabled.
 */
package kr.obdafen.bandi.broadcast;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import baseobject.BaseObject;
import base.EventBus;

import io.reactivex.functions.Consumer;

import util.AppInfo;
import common.DefaultInvokeValue;
import common.DisposableHelper;
import common.DisposableOwner;

import program.BookListResponse;

import io.reactivex.subjects.Subject;
import io.reactivex.subjects.BehaviorSubject;

import mylist.AddResult;
import mylist.MyListItem;
import mylist.RemoveResult;

import playback.PlaybackInfo;
import playback.PlaybackState;

import y4.PlayerObserverType;

import app.binding.adapters.ObservableString;
import app.bridge.BridgeAction;
import app.settings.AppSettings;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import logging.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

import kr.obdafen.bandi.base.di.annotation.Logger;
import kr.obdafen.bandi.base.di.annotation.ObservableQualifier;
import kr.obdafen.bandi.base.util.TaskScheduler;
import kr.obdafen.bandi.base.util.ToastUtils;
import kr.obdafen.bandi.core.BandiRepository;
import kr.obdafen.bandi.core.data.channelList.ChannelList;
import kr.obdafen.bandi.core.data.channelList.EbsList;
import kr.obdafen.bandi.core.data.channelList.EtcGrpList;
import kr.obdafen.bandi.core.data.channelList.EtcList;
import kr.obdafen.bandi.core.data.etcList.EtcSelect;
import kr.obdafen.bandi.player.PlayerFactory;
import kr.obdafen.bandi.player.di.annotation.PlayerObservableQualifier;
import kr.obdafen.bandi.userinfo.UserInfoViewModel;

import kr.obdafen.bandi.R;
public class BroadcastViewModel implements BaseObject, DisposableOwner {
    private final Context context;

    @Inject
    @Logger(BroadcastViewModel.class)
    Provider<Logger2.Logger> logger;
    @Inject
    BandiRepository coreService;
    @Inject
    @ObservableQualifier(BridgeAction.login)
    Observable loginObservable;
    @Inject
    @PlayerObservableQualifier(PlayerObserverType.playerData)
    Observable playerDataObservable;
    @Inject
    UserInfoViewModel userInfoViewModel;

    /**
     * Owns every subscription added through addDisposable; init disposes it and replaces it with a
     * new one, because a disposed CompositeDisposable cannot accept further additions.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();
    private boolean isActive;

    /**
     * Reset to false and 0 by both init and deinit; they are not otherwise touched here.
     */
    public boolean reloading;
    public long startTime;
    /**
     * Set by updateIndexes to the position of the saved start channel and of the "B" channel, or
     * -1 when that channel is absent.
     */
    public int savedIndex;
    public int ebsIndex;

    public ObservableArrayList channelList = new ObservableArrayList();
    /**
     * Maps a media code to the latest BookListResponse known for it. It is seeded with
     * placeholders or etc programs in onChannelList and replaced in onProgramUpdate.
     */
    private Map channelsByCode = new HashMap();
    /**
     * Maps a media code to a BehaviorSubject, so a late subscriber to getChannelSubject
     * immediately receives the channel's current program.
     */
    private Map channelSubjects = new HashMap();
    /**
     * Maps a media code to its position in channelList; it is rebuilt by updateIndexes and read by
     * indexOfChannel.
     */
    public Map channelIndexes = new HashMap();

    public ObservableInt currentIndex = new ObservableInt();
    public ObservableString currentCode = new ObservableString();
    public ObservableString currentMngSno = new ObservableString();
    /**
     * Program code of the applied program, used as the key for favorite add/remove and favorite
     * matching. It is emptied when an etc entry is shown.
     */
    public String currentMediaCode = "";
    public String audioUrl = "";
    public String videoUrl = "";
    public String fmUrl = "";
    public String programId = "";
    public ObservableString scheduleText = ObservableString.create();
    public ObservableBoolean hasAudio = new ObservableBoolean();
    public ObservableBoolean hasVideo = new ObservableBoolean();
    /**
     * Replaced with a new instance on each init, so an observable obtained from
     * getChannelListSubject belongs to one init/deinit cycle only.
     */
    private BehaviorSubject listSubject = BehaviorSubject.create();
    private BehaviorSubject selectedSubject = BehaviorSubject.create();
    private BehaviorSubject programSubject = BehaviorSubject.create();
    /**
     * Poll for the selected regular channel. It is disposed and recreated on every selection
     * change and disposed in deinit.
     */
    private Disposable indexTimer;

    public ObservableBoolean isLive = new ObservableBoolean(true);
    public ObservableString currentMediaName = new ObservableString();
    public ObservableString currentMediaExp = new ObservableString();
    public ObservableBoolean isEvent = new ObservableBoolean();
    public ObservableBoolean isNew = new ObservableBoolean();
    public ObservableBoolean isEbs = new ObservableBoolean();
    public ObservableBoolean videoOnly = new ObservableBoolean();
    public ObservableBoolean networkConnected = new ObservableBoolean();
    public ObservableBoolean isLoggedIn = new ObservableBoolean();
    public ObservableString currentTitle = ObservableString.create();
    public ObservableString programInfoMessage = ObservableString.create();
    public ObservableString programSummary = ObservableString.create();
    public ObservableString currentSubtitle = ObservableString.create();
    public String programImage = "";
    public ObservableString currentType = ObservableString.create();
    public ObservableBoolean favoriteEnabled = new ObservableBoolean(false);
    public ObservableBoolean shareEnabled = new ObservableBoolean(false);
    public ObservableBoolean alarmEnabled = new ObservableBoolean(false);
    public ObservableBoolean reportEnabled = new ObservableBoolean(false);
    public ObservableBoolean playEnabled = new ObservableBoolean(true);
    public String homepageUrl = "";
    public ObservableBoolean hasHomepage = new ObservableBoolean(false);
    public String bannerUrl = "";
    public ObservableBoolean hasBanner = new ObservableBoolean(false);
    public ObservableInt channelCount = new ObservableInt();
    public ObservableArrayList etcList = new ObservableArrayList();
    public ObservableBoolean isPlaying = new ObservableBoolean(false);
    public ObservableBoolean isFavorite = new ObservableBoolean(false);
    private ObservableArrayList previousList = new ObservableArrayList();

    /**
     * The network check is posted to the main thread rather than run inline in the constructor.
     */
    public BroadcastViewModel(Context context) {
        this.context = context;
        EventBus.register(this);
        TaskScheduler.postMain(() -> checkNetwork(context));
    }

    @Override
    public Context getContext() {
        return context;
    }

    private void clearData() {
        channelList.clear();
        channelCount.set(0);
        channelsByCode.clear();
        channelSubjects.clear();
        channelIndexes.clear();
    }

    /**
     * An empty player URL never matches. Without this guard, an empty info.url would equal the
     * default "" of audioUrl or fmUrl and count as this view model's playback.
     */
    private boolean matchesAudioOrFm(PlaybackInfo info) {
        String url = info.url;
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return TextUtils.equals(url, audioUrl) || TextUtils.equals(url, fmUrl);
    }

    /**
     * Used as the combiner of the poll in changeCurrentIndex: the interval tick is ignored and
     * only the channel's code is kept, so every tick yields the latest selected channel's code.
     */
    private static String mediaCodeOf(Long mediaId, EbsList list) {
        return list.mediaCode;
    }

    /**
     * Called on each poll tick. It fetches the program from the repository unless the cached one
     * is still airing. A missing cache entry always triggers a fetch, and the result goes through
     * onProgramUpdate.
     */
    private void updateChannel(String mediaCode) {
        logger.get().debug("update channel");

        BookListResponse program = (BookListResponse) channelsByCode.get(mediaCode);
        if (program != null) {
            // the cached program is still running, no reload needed
            if (AppInfo.isNowBetween(program.startDate, program.endDate)) {
                logger.get().debug("update channel pass");
                return;
            }
            logger.get().debug("update channel (%s) : %s, %s ~ %s", mediaCode, program.title, program.startTime, program.endTime);
        } else {
            logger.get().debug("update channel (%s) : none", mediaCode);
        }

        addDisposable(coreService.getProgram(mediaCode).subscribe(
                val -> onProgramUpdate((BookListResponse) val), DefaultInvokeValue.errorHandler()));
    }

    /**
     * The frequency is always stored on the "B" channel object. The live fmUrl field is only
     * updated when "B" is the current channel, so another channel's playback URL is left alone.
     */
    private void updateFm(EbsList broadcast, String fmUrl) {
        broadcast.fm = fmUrl;
        if (TextUtils.equals((CharSequence) currentCode.get(), "B")) {
            this.fmUrl = fmUrl;
        }
    }

    private void onPlayStart(PlaybackInfo info) {
        isPlaying.set(true);
    }

    /**
     * STOP, END and ERROR are not filtered by URL in init, so any of these player states clears
     * isPlaying whichever stream stopped.
     */
    private static boolean isStopState(PlaybackInfo t) {
        return t.state == PlaybackState.STOP;
    }

    private void onStop(PlaybackInfo info) {
        isPlaying.set(false);
    }

    private void onEnd(PlaybackInfo info) {
        isPlaying.set(false);
    }

    private static boolean isEndState(PlaybackInfo t) {
        return t.state == PlaybackState.END;
    }

    private void onError(PlaybackInfo info) {
        isPlaying.set(false);
    }

    private static boolean isErrorState(PlaybackInfo t) {
        return t.state == PlaybackState.ERROR;
    }

    private static void ignoreLoginState(Boolean loginState) {
    }

    /**
     * Caches the program and pushes it to the channel's subject in that order, so a subscriber
     * reacting to the emission can already read it through programInfo.
     */
    private void cacheAndNotify(String mediaCode, Subject subject, BookListResponse program) {
        channelsByCode.put(mediaCode, program);
        subject.onNext(program);
    }

    /**
     * Runs only for login changes after the first, debounced by one second. On logout the points
     * are zeroed first, so hasPoints, canShare and canPlay evaluate against 0 points.
     */
    private void refreshButtons(Boolean loginState) {
        if (!loginState) {
            userInfoViewModel.pointsObservable.set(0l);
        }
        favoriteEnabled.set(isEtcMode());
        shareEnabled.set(hasPoints());
        alarmEnabled.set(canShare());
        reportEnabled.set(canReport());
        playEnabled.set(canPlay());
    }

    private void notifyChannelList(List channels) {
        listSubject.onNext(channels);
    }

    /**
     * Builds the combined list with the regular channels first, then the etc groups. Each channel
     * gets a fresh subject seeded with its initial program: an empty placeholder for regular
     * channels, or the selected entry for etc groups.
     */
    private void onChannelList(ChannelList channelList) {
        List channels = new ArrayList();
        for (EbsList unpacker : channelList.ebsList) {
            channels.add(unpacker);
            String mediaCode = unpacker.mediaCode;

            // Only the "B" channel follows the radio frequency setting; each new frequency is
            // written to it through updateFm for as long as the init subscriptions live.
            if (TextUtils.equals(mediaCode, "B")) {
                addDisposable(AppSettings.radioFrequency.asObservable().subscribe(val -> updateFm(unpacker, (String) val)));
            }

            Subject subject = BehaviorSubject.create();
            channelSubjects.put(mediaCode, subject);

            BookListResponse program = BookListResponse.empty();
            program.mediaCode = mediaCode;
            channelsByCode.put(mediaCode, program);

            subject.onNext(program);
        }

        EtcSelect etcSelect = (EtcSelect) AppSettings.etcSelect.get();
        // The lookup is built before getValue is called for each group below.
        etcSelect.buildLookup();
        for (EtcGrpList etcGroup : channelList.etcGrpList) {
            channels.add(etcGroup);

            etcGroup.selectBySno(etcSelect.getValue(etcGroup.mediaCode));

            String mediaCode = etcGroup.mediaCode;
            Subject subject = BehaviorSubject.create();
            channelSubjects.put(mediaCode, subject);

            // Etc groups have no server program. Their selected entry is turned into a program and
            // cached synchronously; a group without entries has none.
            if (etcGroup.selectedEtc != null) {
                addDisposable(Maybe.just(BookListResponse.fromEtc(etcGroup.selectedEtc)).subscribe(
                        (Consumer) p -> cacheAndNotify(mediaCode, subject, (BookListResponse) p), DefaultInvokeValue.errorHandler()));
            }
        }

        // updateIndexes needs channelList and channelCount filled first, because it walks the list
        // and reads a channel by index.
        this.channelList.addAll(channels);
        channelCount.set(channels.size());
        updateIndexes();

        // Subscribers are notified on a later main-thread pass, after the bindable list, count and
        // indexes are already in place.
        TaskScheduler.postMain(() -> notifyChannelList(channels));
    }

    /**
     * Keeps a copy of the list and marks the current program as a favorite when any item's
     * programCode equals currentMediaCode. The scan stops at the first match.
     */
    private void onFavoriteList(List items) {
        previousList.clear();
        previousList.addAll(items);

        boolean isFav = false;
        for (Object element : items) {
            MyListItem item = (MyListItem) element;
            if (TextUtils.equals(currentMediaCode, item.programCode)) {
                isFav = true;
                break;
            }
        }

        isFavorite.set(isFav);
    }

    private static boolean isPrepareState(PlaybackInfo t) {
        return t.state == PlaybackState.PREPARE;
    }

    private void onPlay(PlaybackInfo info) {
        isPlaying.set(true);
    }

    private static boolean isPlayState(PlaybackInfo t) {
        return t.state == PlaybackState.PLAY;
    }

    /**
     * When the radio cannot be initialized, FM use is switched off in the settings so that the FM
     * stream is not chosen later.
     */
    private void checkNetwork(Context context) {
        boolean connected = PlayerFactory.initRadio(context);
        networkConnected.set(connected);
        if (!connected) {
            AppSettings.useFm.setBoolean(false);
        }
    }

    private boolean isSameCode(RemoveResult result) {
        return TextUtils.equals(result.programCode, currentMediaCode);
    }

    /**
     * Handles the result of removing a favorite (see toggleFavorite). On success it sets report
     * off and alarm and play on, then reloads the device list whether or not the call succeeded.
     */
    private void onPlayResult(RemoveResult result) {
        int toastMsg;
        if (result.success) {
            reportEnabled.set(false);
            alarmEnabled.set(true);
            playEnabled.set(true);
            toastMsg = R.string.favorite_removed;
        } else {
            // 실패
            toastMsg = R.string.favorite_remove_failed;
        }
        ToastUtils.showResId(toastMsg);
        userInfoViewModel.loadDeviceList();
    }

    private static void showError(Throwable t) {
        ToastUtils.showResId(R.string.favorite_remove_failed);
    }

    private boolean isSameCodeAlt(AddResult result) {
        return TextUtils.equals(result.programCode, currentMediaCode);
    }

    /**
     * Handles the result of adding a favorite. On success report and alarm are enabled and play is
     * disabled, the reverse of the remove path for report and play.
     */
    private void onStopResult(AddResult result) {
        int toastMsg;
        if (result.success) {
            reportEnabled.set(true);
            alarmEnabled.set(true);
            playEnabled.set(false);
            toastMsg = R.string.favorite_added;
        } else {
            toastMsg = R.string.favorite_add_failed;
        }
        ToastUtils.showResId(toastMsg);
        userInfoViewModel.loadDeviceList();
    }

    private static void showErrorAlt(Throwable t) {
        ToastUtils.showResId(R.string.favorite_add_failed);
    }

    /**
     * Applies a fetched program only for a known channel and only when it differs from the cache.
     * For example, a result with the same programCode and the same start and end milliseconds as
     * the cached entry returns early, with no cache write and no emission.
     */
    private void onProgramUpdate(BookListResponse program) {
        String mediaCode = program.mediaCode;
        if (indexOfChannel(mediaCode) == null) {
            return;
        }

        BookListResponse cached = (BookListResponse) channelsByCode.get(mediaCode);
        if (cached != null) {
            if (TextUtils.equals(cached.programCode, program.programCode)
                    && cached.startDate.getTime() == program.startDate.getTime()
                    && cached.endDate.getTime() == program.endDate.getTime()) {
                return;
            }
        }
        // The cache is written before applyProgram and the subject emission, so both see the new
        // program through programInfo.
        channelsByCode.put(mediaCode, program);

        // The screen fields change only if this program belongs to the selected channel; other
        // channels only update their cache and subject.
        if (TextUtils.equals((CharSequence) currentCode.get(), mediaCode)) {
            logger.get().debug("update current prog : %s -> %s", currentTitle.get(), program.title);
            applyProgram(program);
        }

        Subject subject = (Subject) channelSubjects.get(mediaCode);
        if (subject != null) {
            subject.onNext(program);
        }
    }

    /**
     * Copies a regular program into the bindable fields and emits it on programSubject. It returns
     * early for null, which happens when changeCurrentIndex finds no cache entry for the code.
     */
    private void applyProgram(BookListResponse program) {
        if (program == null) {
            return;
        }
        // 방송중 여부
        isLive.set(program.live);
        // 현재 방송 코드
        currentMediaCode = program.programCode;
        programId = program.programId;
        scheduleText.set(program.scheduleText);
        // 현재 방송 제목
        currentTitle.set(program.title);
        // 부제 (기타)
        currentSubtitle.set(program.subtitle);
        // 이미지
        programImage = program.image;
        // 방송 정보 메시지
        if (program.live) {
            programInfoMessage.set("");
        } else {
            programInfoMessage.set("방송 프로그램 정보가 없습니다.");
        }
        // 현재 방송 내용
        programSummary.set(program.summary);
        // 홈페이지 이동
        homepageUrl = program.homepage;
        hasHomepage.set(!TextUtils.isEmpty(homepageUrl));
        // 배너
        bannerUrl = program.banner;
        hasBanner.set(!TextUtils.isEmpty(bannerUrl));

        programSubject.onNext(program);

        userInfoViewModel.loadDeviceList();

        // The etc entry list is cleared because a regular program has no etc entries to show.
        etcList.clear();

        // The type and button states are recomputed only when a title is present; with an empty
        // title the previous button states remain.
        if (!currentTitle.get().equals("")) {
            currentType.set(program.type);
            favoriteEnabled.set(isEtcMode());
            shareEnabled.set(hasPoints());
            alarmEnabled.set(canShare());
            reportEnabled.set(canReport());
            playEnabled.set(canPlay());
        }
    }

    /**
     * Shows an etc entry instead of a server program. For a group, the selected entry is used
     * (choosing one if needed). For a single entry, the entry itself is used and the entry list is
     * filled from the group with the same mediaCode.
     */
    private void applyEtcList(EbsList channel) {
        EtcList etcList;
        if (channel == null || !channel.etc) {
            return;
        }

        if (channel instanceof EtcGrpList) {
            EtcGrpList etcGroup = (EtcGrpList) channel;
            this.etcList.clear();
            this.etcList.addAll(etcGroup.etcList);

            EtcSelect etcSelect = (EtcSelect) AppSettings.etcSelect.get();

            // no entry chosen yet: take the saved one, else the first
            if (etcGroup.selectedEtc == null) {
                String mngSno = etcSelect.getValue(etcGroup.mediaCode);
                int index = 0;
                if (!TextUtils.isEmpty(mngSno)) {
                    int cnt = 0;
                    for (EtcList item : etcGroup.etcList) {
                        if (TextUtils.equals(mngSno, item.mngSno)) {
                            index = cnt;
                            break;
                        }
                        cnt++;
                    }
                }
                etcGroup.selectByIndex(index);
            }

            etcList = etcGroup.selectedEtc;
            // If selection still produced no entry, the screen fields are left unchanged.
            if (etcList == null) {
                return;
            }
        } else if (channel instanceof EtcList) {
            etcList = (EtcList) channel;

            for (Object item : channelList) {
                if (item instanceof EtcGrpList && TextUtils.equals(((EtcGrpList) item).mediaCode, channel.mediaCode)) {
                    this.etcList.clear();
                    this.etcList.addAll(((EtcGrpList) item).etcList);
                }
            }
        } else {
            return;
        }

        // Cleared so that favorite toggling and favorite matching do not use the previous regular
        // program's code.
        currentMediaCode = "";

        currentTitle.set(etcList.name);
        currentSubtitle.set("");
        programImage = etcList.image;
        programInfoMessage.set("");
        homepageUrl = etcList.homepage;
        hasHomepage.set(!TextUtils.isEmpty(homepageUrl));
        programSummary.set("");
        bannerUrl = "";
        hasBanner.set(!TextUtils.isEmpty(bannerUrl));
        currentMngSno.set(etcList.mngSno);

        // The entry's program is built once and pushed both to its channel's subject and to
        // programSubject, keeping the channel list row and the current-program view in step.
        Subject subject = (Subject) channelSubjects.get(etcList.mediaCode);
        BookListResponse program = BookListResponse.fromEtc(etcList);

        if (subject != null) {
            subject.onNext(program);
        }

        programSubject.onNext(program);
    }

    /**
     * Ignores indexes outside 0 until channelCount. The channel's fields are copied before
     * selectedSubject emits, so subscribers read the new values.
     */
    public void changeCurrentIndex(int index) {
        if (index >= 0 && index < channelCount.get()) {
            EbsList channel = (EbsList) channelList.get(index);
            logger.get().debug("changeCurrentIndex:%s(%d) -> %s(%d)",
                    currentMediaName.get(), currentIndex.get(),
                    channel.mediaName, index);

            currentIndex.set(index);
            currentCode.set(channel.mediaCode);
            audioUrl = channel.audio;
            videoUrl = channel.video;
            hasAudio.set(!TextUtils.isEmpty(audioUrl));
            hasVideo.set(!TextUtils.isEmpty(videoUrl));
            isEvent.set(channel.isEvent);
            isNew.set(channel.isNew);
            currentMediaName.set(channel.mediaName);
            currentMediaExp.set(channel.mediaExp);
            videoOnly.set(channel.hasVideo && !channel.hasAudio);
            isEbs.set(TextUtils.equals(channel.mediaCode, "B"));
            // Taken from the channel object, which updateFm keeps current for "B".
            fmUrl = channel.fm;

            selectedSubject.onNext(channel);

            if (channel.etc) {
                applyEtcList(channel);
            } else {
                currentMngSno.set("");
                applyProgram((BookListResponse) channelsByCode.get(channel.mediaCode));
            }

            // The old poll is stopped before a new one might start, so at most one channel is
            // polled at a time; etc channels end up with no poll.
            if (indexTimer != null) {
                indexTimer.dispose();
                indexTimer = null;
            }

            // reload the selected channel's program every 30 seconds
            if (!channel.etc) {
                // The interval emits at once and then every 30 seconds. startWith supplies the
                // channel immediately, so combineLatest produces a code right away. Each value is
                // handed to updateChannel on the main thread, where it reloads only if the cached
                // program has ended.
                indexTimer = Observable.combineLatest(Observable.interval(0, 30, TimeUnit.SECONDS), selectedSubject.startWith(channel),
                        (time, param) -> mediaCodeOf((Long) time, (EbsList) param))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(val -> updateChannel((String) val));
            }
        }
    }

    /**
     * Does nothing for an empty or unknown code, since indexOfChannel returns null for both.
     */
    public void changeCurrentIndexByCode(String mediaCode) {
        Integer index = indexOfChannel(mediaCode);
        if (index != null) {
            changeCurrentIndex(index);
        }
    }

    /**
     * Stops the poll, disposes the init subscriptions, empties the channel caches and completes
     * listSubject, so current list subscribers receive onComplete. selectedSubject and
     * programSubject are not completed.
     */
    public void deinit() {
        logger.get().debug("deinit");

        isActive = false;
        startTime = 0;
        reloading = false;
        if (indexTimer != null) {
            indexTimer.dispose();
            indexTimer = null;
        }
        this.unregister();

        clearData();
        listSubject.onComplete();

        logger.get().debug("end deinit");
    }

    public void addDisposable(Disposable disposable) {
        DisposableHelper.add(this, disposable);
    }

    public void unregister() {
        DisposableHelper.clear(this);
    }

    public Observable getChannelListSubject() {
        return listSubject.hide();
    }

    public Observable getSelectedSubject() {
        return selectedSubject.hide();
    }

    /**
     * An unknown code yields an empty observable that completes immediately, instead of null.
     */
    public Observable getChannelSubject(String mediaCode) {
        Observable observable = (Observable) channelSubjects.get(mediaCode);
        if (observable == null) {
            return Observable.empty();
        }
        return observable.hide();
    }

    public BookListResponse programInfo(String mediaCode) {
        return (BookListResponse) channelsByCode.get(mediaCode);
    }

    public Observable getProgramSubject() {
        return programSubject.hide();
    }

    /**
     * Returns null for an empty code and for a code not present in channelIndexes.
     */
    public Integer indexOfChannel(String mediaCode) {
        if (TextUtils.isEmpty(mediaCode)) {
            return null;
        } else {
            return (Integer) channelIndexes.get(mediaCode);
        }
    }

    /**
     * Rebuilds channelIndexes and chooses the start channel: the saved code if present, else "B",
     * else the first entry. For example, with no saved match and "B" at position 2, it returns 2.
     * The chosen channel is saved back as the start channel, and channelList must hold at least
     * one item, since the fallback index 0 is read directly.
     */
    public int updateIndexes() {
        savedIndex = -1;
        ebsIndex = -1;

        String mediaCode = (String) AppSettings.startChannelCode.get();
        int cnt = 0;
        for (Object item : channelList) {
            String channelCode = ((EbsList) item).mediaCode;
            if (TextUtils.equals(mediaCode, channelCode)) {
                savedIndex = cnt;
            }

            if (TextUtils.equals("B", channelCode)) {
                ebsIndex = cnt;
            }

            channelIndexes.put(channelCode, cnt);
            cnt++;
        }

        int index;
        if (savedIndex >= 0) {
            index = savedIndex;
        } else if (ebsIndex >= 0) {
            index = ebsIndex;
        } else {
            index = 0;
        }

        EbsList channel = (EbsList) channelList.get(index);
        AppSettings.startChannel.set(channel.mediaName);
        AppSettings.startChannelCode.set(channel.mediaCode);
        return index;
    }

    @Override
    public CompositeDisposable getDisposables() {
        return subscriptions;
    }

    /**
     * Disposes any previous subscriptions and completes the old channel list subject before
     * creating new ones, so a repeated init does not double up the streams.
     */
    public void init() {
        logger.get().debug("init");

        isActive = true;
        startTime = 0;
        reloading = false;

        subscriptions.dispose();
        subscriptions = new CompositeDisposable();
        listSubject.onComplete();
        listSubject = BehaviorSubject.create();
        clearData();

        // isLoggedIn is driven by the notUseFm setting stream here.
        addDisposable(AppSettings.notUseFm.asObservable()
                .subscribe(value -> isLoggedIn.set((Boolean) value)));

        addDisposable(coreService.getChannelList()
                .subscribe(p -> onChannelList((ChannelList) p)));

        addDisposable(userInfoViewModel.getLoginStateSubject()
                .subscribe(p -> onFavoriteList((List) p)));

        // PREPARE and PLAY count only when the player URL is this view model's audio or FM URL, so
        // other streams starting do not set isPlaying.
        addDisposable(playerDataObservable
                .filter(p -> isPrepareState((PlaybackInfo) p))
                .filter(p -> matchesAudioOrFm((PlaybackInfo) p))
                .subscribe(p -> onPlay((PlaybackInfo) p)));

        addDisposable(playerDataObservable
                .filter(p -> isPlayState((PlaybackInfo) p))
                .filter(p -> matchesAudioOrFm((PlaybackInfo) p))
                .subscribe(p -> onPlayStart((PlaybackInfo) p)));

        addDisposable(playerDataObservable
                .filter(p -> isStopState((PlaybackInfo) p))
                .subscribe(p -> onStop((PlaybackInfo) p)));

        addDisposable(playerDataObservable
                .filter(p -> isEndState((PlaybackInfo) p))
                .subscribe(p -> onEnd((PlaybackInfo) p)));

        addDisposable(playerDataObservable
                .filter(p -> isErrorState((PlaybackInfo) p))
                .subscribe(p -> onError((PlaybackInfo) p)));

        // The first emission is skipped and later ones are debounced by one second before
        // refreshButtons runs, so a burst of login changes recomputes the buttons once.
        addDisposable(loginObservable
                .doOnNext(p -> ignoreLoginState((Boolean) p))
                .skip(1)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .subscribe(p -> refreshButtons((Boolean) p)));

        logger.get().debug("end init");
    }

    /**
     * True only when logged in with a non-null, non-zero point count.
     */
    public Boolean hasPoints() {
        if (userInfoViewModel.isLoggedInObservable.get()) {
            if (userInfoViewModel.pointsObservable.get() == null || (long) userInfoViewModel.pointsObservable.get() == 0) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * True only when currentType is exactly "E".
     */
    public Boolean isEtcMode() {
        if (currentType.get() == null || !currentType.get().equals("E")) {
            return false;
        }
        return true;
    }

    /**
     * For type "E" it is always false; otherwise it is true only when a banner exists and the
     * program is a favorite.
     */
    public Boolean canReport() {
        if (currentType.get() != null && currentType.get().equals("E")) {
            return false;
        } else {
            if (hasBanner.get()) {
                if (isFavorite.get()) {
                    return true;
                }
                return false;
            }
            return false;
        }
    }
    /**
     * For type "E" it is true when points are null or 0; otherwise it is true exactly when a
     * banner exists.
     */
    public Boolean canShare() {
        if (currentType.get() != null && currentType.get().equals("E")) {
            if (userInfoViewModel.pointsObservable.get() == null || (long) userInfoViewModel.pointsObservable.get() == 0) {
                return true;
            } else {
                return false;
            }
        } else {
            if (hasBanner.get()) {
                return true;
            }
            return false;
        }
    }
    /**
     * For type "E" it is true when points are null or 0. Otherwise it is false only when a banner
     * exists and the program is a favorite, and true in every other case.
     */
    public Boolean canPlay() {
        if (currentType.get() != null && currentType.get().equals("E")) {
            if (userInfoViewModel.pointsObservable.get() == null || (long) userInfoViewModel.pointsObservable.get() == 0) {
                return true;
            } else {
                return false;
            }
        } else {
            if (hasBanner.get()) {
                if (isFavorite.get()) {
                    return false;
                }
                return true;
            }
            return true;
        }
    }
    /**
     * Requires login. It removes the current program when it is a favorite and adds it otherwise,
     * passing bannerUrl on add. Results whose programCode no longer equals currentMediaCode, such
     * as after a channel switch during the request, are filtered out and show nothing.
     */
    public void toggleFavorite() {
        Maybe observable;
        Consumer consumer;
        Consumer error;
        if (!userInfoViewModel.isLoggedInObservable.get()) {
            ToastUtils.showResId(R.string.msg_login_required);
            return;
        }

        if (isFavorite.get()) {
            observable = coreService.removeMyItem(currentMediaCode)
                    .filter(val -> isSameCode((RemoveResult) val));
            consumer = p -> onPlayResult((RemoveResult) p);
            error = p -> showError((Throwable) p);
        } else {
            observable = coreService.addMyItem(currentMediaCode, bannerUrl)
                    .filter(val -> isSameCodeAlt((AddResult) val));
            consumer = p -> onStopResult((AddResult) p);
            error = p -> showErrorAlt((Throwable) p);
        }
        addDisposable(observable.subscribe(consumer, error));
    }
}
