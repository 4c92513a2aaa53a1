/*
 * Keeps a wide-screen main layout in step with six view models and recomputes only the parts of
 * the view tree that a change affects. Setters and observable callbacks set bits in two dirty-flag
 * words and request a rebind. executeBindings then takes and clears those bits, reads the
 * observables it needs, and combines them into visibility, enabled, checked and text values. It
 * writes those values to views and hands view models to four included layout bindings. Observable
 * slot N always raises dirty bit N, and slots are re-pointed during every pass. Clicks on sixteen
 * views return through onClick with a fixed id and are forwarded to the main view model.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.binding.adapters.ObservableString;
import app.ui.binding.AbstractBannerBinding;
import app.ui.binding.BroadcastBaseBinding;
import app.ui.binding.ControlsBaseBinding2;
import app.ui.binding.MainActivityBinding;
import app.ui.binding.MiniPlayerBinding;
import app.binding.adapters.ViewBindingAdapters;
import callback.ClickHandler;
import kr.obdafen.bandi.R;
import kr.obdafen.bandi.banner.BannerViewModel;
import kr.obdafen.bandi.board.BoardPagingViewModel;
import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.caption.CaptionViewModel;
import kr.obdafen.bandi.main.MainViewModel;
import kr.obdafen.bandi.main.PagerBindingAdapters;
import kr.obdafen.bandi.main.ProgramCategory;
import kr.obdafen.bandi.miniplayer.ContentType;
import kr.obdafen.bandi.miniplayer.MiniPlayerViewModel;
import player.PlayerViewModel;

import v.CheckableTextView;
import v.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The views and view model references used below are fields of MainActivityBinding. Implementing
 * ClickHandler.Listener lets each ClickHandler built in the constructor report back to onClick
 * with its own id.
 */
public class ContentMainSw480dpBinding extends MainActivityBinding implements ClickHandler.Listener {

    /**
     * Tells mapBindings which view index hosts each included layout and which array slot gets its
     * binding. The root (0) hosts on_air_navigation at 44, index 1 hosts include_banner at 43,
     * index 40 hosts include_mini_player at 45, and index 41 hosts include_video at 46.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views found by resource id rather than by binding tag, mapped to array indices 47 to 64 so
     * the private constructor can pass them to the superclass.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // 65 is the length of the bindings array: indices 0 to 46 hold tagged views and the four
        // include bindings, and 47 to 64 hold the id-mapped views listed below.
        INCLUDES = new ViewDataBinding.IncludedLayouts(65);
        INCLUDES.setIncludes(0, new String[]{"on_air_navigation"}, new int[]{44}, new int[]{R.layout.on_air_navigation});
        INCLUDES.setIncludes(1, new String[]{"include_banner"}, new int[]{43}, new int[]{R.layout.include_banner});
        INCLUDES.setIncludes(40, new String[]{"include_mini_player"}, new int[]{45}, new int[]{R.layout.include_mini_player});
        INCLUDES.setIncludes(41, new String[]{"include_video"}, new int[]{46}, new int[]{R.layout.include_video});

        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.bannerPlaceholder, 47);
        VIEWS_WITH_IDS.put(R.id.pagerContainer, 48);
        VIEWS_WITH_IDS.put(R.id.chipBackgroundTwo, 49);
        VIEWS_WITH_IDS.put(R.id.chipBackgroundThree, 50);
        VIEWS_WITH_IDS.put(R.id.divider, 51);
        VIEWS_WITH_IDS.put(R.id.guidelineControl4, 52);
        VIEWS_WITH_IDS.put(R.id.guidelineControl5, 53);
        VIEWS_WITH_IDS.put(R.id.guidelineControl6, 54);
        VIEWS_WITH_IDS.put(R.id.guidelineControl7, 55);
        VIEWS_WITH_IDS.put(R.id.guidelineControl8, 56);
        VIEWS_WITH_IDS.put(R.id.guidelineControl9, 57);
        VIEWS_WITH_IDS.put(R.id.guidelineControl10, 58);
        VIEWS_WITH_IDS.put(R.id.headerText, 59);
        VIEWS_WITH_IDS.put(R.id.indicator, 60);
        VIEWS_WITH_IDS.put(R.id.likeButton, 61);
        VIEWS_WITH_IDS.put(R.id.shareButton, 62);
        VIEWS_WITH_IDS.put(R.id.cardContainer, 63);
        VIEWS_WITH_IDS.put(R.id.cardLabelTwo, 64);
    }

    // Each bit marks a changed observable or variable, or a branch of a derived expression
    private long mDirtyFlags = -1L;
    /**
     * Second dirty word. Apart from its starting value, executeBindings is the only writer: it
     * sets bit 0 or bit 1 here for the two outcomes of the reportVisible test, and bit 0 later
     * triggers a read of etcMode. The -1 starting values of both words are replaced when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags1 = -1L;

    /**
     * View at index 42, set GONE while mainVm.loadingState is false or missing.
     */
    private final FrameLayout cardContainer;
    /**
     * Child bindings of the four included layouts. This binding hands them view models, runs their
     * pending work at the end of each pass, asks them in hasPendingBindings, and invalidates them
     * together with itself.
     */
    private final BroadcastBaseBinding mOnAirNavigation;
    private final AbstractBannerBinding mBanner;
    /**
     * View at index 20. It is GONE whenever the main view model reports not active or paused.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    /**
     * These five tabs (odd indices 25 to 33) mirror the selected ProgramCategory. Each shares its
     * checked value with one of chipOne to chipFive, and all ten views are hidden together by
     * hideCategoryTabs.
     */
    private final CheckableTextView aodListTab;
    private final CheckableTextView contentTab;
    private final CheckableTextView musicListTab;
    private final CheckableTextView bookListTab;
    private final CheckableTextView bandiTalkTab;
    private final ControlsBaseBinding2 mMiniPlayer;
    private final MiniPlayerBinding mVideo;

    /**
     * Each listener is a ClickHandler holding the id that appears in its field name. All sixteen
     * are built in the constructor and attached only in a pass where bit 39 is set.
     */
    private final android.view.View.OnClickListener onClickAction9;
    private final android.view.View.OnClickListener onClickAction10;
    private final android.view.View.OnClickListener onClickAction7;
    private final android.view.View.OnClickListener onClickAction8;
    private final android.view.View.OnClickListener onClickAction1;
    private final android.view.View.OnClickListener onClickAction13;
    private final android.view.View.OnClickListener onClickAction14;
    private final android.view.View.OnClickListener onClickAction2;
    private final android.view.View.OnClickListener onClickAction11;
    private final android.view.View.OnClickListener onClickAction12;
    private final android.view.View.OnClickListener onClickAction5;
    private final android.view.View.OnClickListener onClickAction6;
    private final android.view.View.OnClickListener onClickAction3;
    private final android.view.View.OnClickListener onClickAction15;
    private final android.view.View.OnClickListener onClickAction16;
    private final android.view.View.OnClickListener onClickAction4;

    /**
     * mapBindings walks root and fills a 65-element array with views found by tag or id and with
     * the include bindings; the private constructor then unpacks that array by index.
     */
    public ContentMainSw480dpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 65, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Runs one binding pass in stages: snapshot the dirty bits, read main view model values, read
     * broadcast text, read mini player state, make the extra reads that only some branch outcomes
     * need, combine values, write to views where the matching mask is set, and finally flush the
     * included bindings. Bits 0 to 31 are observable slots; 32 is mainVm, 33 banner, 34 caption,
     * 35 broadcast, 36 miniPlayer, 37 player, and 39 full invalidation. Bits 40 to 63 are branch
     * bits the pass sets for itself.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlags1;
        // Copying and zeroing under the lock means a change that arrives mid-pass sets fresh bits
        // and causes another pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags1 = mDirtyFlags1;
            mDirtyFlags1 = 0;
        }
        // The view model references are copied once, so every stage of this pass works on the same
        // objects even if a setter replaces one meanwhile.
        MainViewModel main = mainVm;
        BannerViewModel banner = bannerViewModel;
        CaptionViewModel caption = captionViewModel;
        BroadcastViewModel broadcast = broadcastVm;
        MiniPlayerViewModel miniPlayer = miniPlayerVm;
        PlayerViewModel player = playerViewModel;
        String programSummary = null;
        boolean playbackUnavailable;
        boolean favoriteVisible;
        boolean notConnected;
        boolean hasPreviousPage;
        boolean hasNextPage;
        boolean channelListHidden;
        boolean listVisible;
        boolean emptyHidden;
        boolean subscribed;
        boolean bannerVisible;
        boolean cancelledHidden;
        boolean channelSelected;
        boolean mediaNotLoaded;
        boolean loggedOut;
        boolean categoryAodList;
        boolean hasEpisode;
        boolean categoryContent;
        boolean categoryBookList;
        boolean categoryBandiTalk;
        boolean categoryMusicList;
        boolean bannerHidden;
        boolean dialogShown;
        boolean shuffleOn;
        boolean notLoading;
        ObservableBoolean bannerReadyObservable;
        boolean bannerReady;
        ObservableBoolean bannerVisibleObservable;

        // MainViewModel observables
        if ((dirtyFlags & 0x89ffdec4dbL) != 0L) {
            // Mask 0x8100000001 combines bit 39, bit 32 (mainVm replaced) and bit 0
            // (programCategory slot). Most masks below follow the same pattern of full
            // invalidation, owning view model and slot bits. A null category leaves all five flags
            // false, so no tab or chip is checked.
            if ((dirtyFlags & 0x8100000001L) != 0L) {
                ObservableField programCategoryObservable;
                if (main != null) {
                    programCategoryObservable = main.programCategory;
                } else {
                    programCategoryObservable = null;
                }
                // Points slot 0 at the current observable so that swapping mainVm moves the change
                // listener to the new object; passing null clears the slot.
                updateRegistration(0, programCategoryObservable);
                ProgramCategory programCategory;
                if (programCategoryObservable != null) {
                    programCategory = (ProgramCategory) programCategoryObservable.get();
                } else {
                    programCategory = null;
                }
                categoryBandiTalk = programCategory == ProgramCategory.PROGRAM_BANDI_TALK;
                categoryMusicList = programCategory == ProgramCategory.PROGRAM_MUSIC_LIST;
                categoryBookList = programCategory == ProgramCategory.PROGRAM_BOOK_LIST;
                categoryAodList = programCategory == ProgramCategory.PROGRAM_AOD_LIST;
                categoryContent = programCategory == ProgramCategory.PROGRAM_CONTENT;
            } else {
                categoryContent = false;
                categoryAodList = false;
                categoryBandiTalk = false;
                categoryMusicList = false;
                categoryBookList = false;
            }
            // This mask also holds bits 35, 14 and 6 (broadcast, programSummary, paused), because
            // active feeds combined values built from those. A missing observable counts as not
            // connected.
            if ((dirtyFlags & 0x8900004442L) != 0L) {
                ObservableBoolean connectedObservable;
                if (main != null) {
                    connectedObservable = main.active;
                } else {
                    connectedObservable = null;
                }
                updateRegistration(1, connectedObservable);
                notConnected = !(connectedObservable != null ? connectedObservable.get() : false);
                // Branch bits for this outcome: 49 when not connected, 48 when connected. Bit 48
                // later makes the pass compute titleView's visibility from paused.
                if ((dirtyFlags & 0x8100000042L) != 0L) {
                    if (notConnected) {
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
                // Bit 55 when not connected, 54 when connected. Bit 54 makes the pass read paused
                // for the refreshing value.
                if ((dirtyFlags & 0x8900004042L) != 0L) {
                    dirtyFlags |= notConnected ? 36028797018963968L : 18014398509481984L;
                }
                // Bit 57 when not connected, 56 when connected. Bit 56 lets the page-button logic
                // fetch mediaNameVisible even when only the active slot changed.
                if ((dirtyFlags & 0x8100000402L) != 0L) {
                    if (notConnected) {
                        dirtyFlags |= 0x200000000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000000L;
                    }
                }
            } else {
                notConnected = false;
            }
            if ((dirtyFlags & 0x8100000008L) != 0L) {
                ObservableBoolean playbackAvailableObservable;
                if (main != null) {
                    playbackAvailableObservable = main.liveVisible;
                } else {
                    playbackAvailableObservable = null;
                }
                updateRegistration(3, playbackAvailableObservable);
                // tabThree becomes GONE when liveVisible is false or missing.
                playbackUnavailable = !(playbackAvailableObservable != null ? playbackAvailableObservable.get() : false);
            } else {
                playbackUnavailable = false;
            }
            if ((dirtyFlags & 0x8100000010L) != 0L) {
                ObservableBoolean favoriteVisibleObservable;
                if (main != null) {
                    favoriteVisibleObservable = main.favoriteVisible;
                } else {
                    favoriteVisibleObservable = null;
                }
                updateRegistration(4, favoriteVisibleObservable);
                favoriteVisible = favoriteVisibleObservable != null ? favoriteVisibleObservable.get() : false;
            } else {
                favoriteVisible = false;
            }
            // Count (slot 7) and index (slot 20) are read together because both flags depend on
            // both values.
            if ((dirtyFlags & 0x8100100080L) != 0L) {
                ObservableInt pageCountObservable;
                ObservableInt pageIndexObservable;
                if (main != null) {
                    pageCountObservable = main.channelCountField;
                    pageIndexObservable = main.currentIndexField;
                } else {
                    pageIndexObservable = null;
                    pageCountObservable = null;
                }
                updateRegistration(7, pageCountObservable);
                updateRegistration(20, pageIndexObservable);
                int pageCount = pageCountObservable != null ? pageCountObservable.get() : 0;
                int pageIndex = pageIndexObservable != null ? pageIndexObservable.get() : 0;
                // Example with count 3: index 0 gives next true and previous false; index 2 gives
                // next false and previous true. Count 0 with index 0 gives both false.
                // hasPreviousPage is computed only for bits 39, 32 or 20. After a change to the
                // count alone it stays false, but likeButton is then not written either, because
                // its write uses that same mask.
                hasNextPage = pageIndex < pageCount - 1;
                hasPreviousPage = (dirtyFlags & 0x8100100000L) != 0L && pageIndex > 0;
            } else {
                hasPreviousPage = false;
                hasNextPage = false;
            }
            // mediaNameVisible makes chipScroll invisible, and when connected it also hides the
            // page buttons.
            if ((dirtyFlags & 0x8100000400L) != 0L) {
                if (main != null) {
                    bannerReadyObservable = main.mediaNameVisible;
                } else {
                    bannerReadyObservable = null;
                }
                updateRegistration(10, bannerReadyObservable);
                bannerReady = bannerReadyObservable != null ? bannerReadyObservable.get() : false;
            } else {
                bannerReadyObservable = null;
                bannerReady = false;
            }
            // playVisible. A hidden result sets bits 51 and 45; a visible result sets bits 50 and
            // 44, which make the search stage read videoVisible for menuButton and searchButton.
            long channelListDirty = dirtyFlags & 0x8100048000L;
            if (channelListDirty != 0L) {
                ObservableBoolean channelListVisibleObservable;
                if (main != null) {
                    channelListVisibleObservable = main.playVisible;
                } else {
                    channelListVisibleObservable = null;
                }
                updateRegistration(15, channelListVisibleObservable);
                channelListHidden = !(channelListVisibleObservable != null ? channelListVisibleObservable.get() : false);
                if (channelListDirty != 0L) {
                    dirtyFlags |= channelListHidden ? 2286984185774080L : 1143492092887040L;
                }
            } else {
                channelListHidden = false;
            }
            if ((dirtyFlags & 0x8100020000L) != 0L) {
                ObservableBoolean listVisibleObservable;
                if (main != null) {
                    listVisibleObservable = main.homepageVisible;
                } else {
                    listVisibleObservable = null;
                }
                updateRegistration(17, listVisibleObservable);
                listVisible = listVisibleObservable != null ? listVisibleObservable.get() : false;
            } else {
                listVisible = false;
            }
            // channelInfoVisible. A hidden result sets bit 47; a visible result sets bit 46, which
            // makes the pass read etcMode to decide tabTwo.
            long emptyDirty = dirtyFlags & 0x8100480000L;
            if (emptyDirty != 0L) {
                ObservableBoolean emptyVisibleObservable;
                if (main != null) {
                    emptyVisibleObservable = main.channelInfoVisible;
                } else {
                    emptyVisibleObservable = null;
                }
                updateRegistration(19, emptyVisibleObservable);
                emptyHidden = !(emptyVisibleObservable != null ? emptyVisibleObservable.get() : false);
                if (emptyDirty != 0L) {
                    dirtyFlags |= emptyHidden ? 140737488355328L : 70368744177664L;
                }
            } else {
                emptyHidden = false;
            }
            // etcMode. Its negation sets backTab invisible, and the raw value feeds tabTwo,
            // separatorView and indicatorView later.
            if ((dirtyFlags & 0x8100400000L) != 0L) {
                if (main != null) {
                    bannerVisibleObservable = main.etcMode;
                } else {
                    bannerVisibleObservable = null;
                }
                updateRegistration(22, bannerVisibleObservable);
                bannerVisible = bannerVisibleObservable != null ? bannerVisibleObservable.get() : false;
                bannerHidden = !bannerVisible;
            } else {
                bannerVisibleObservable = null;
                bannerVisible = false;
                bannerHidden = false;
            }
            if ((dirtyFlags & 0x8100800000L) != 0L) {
                ObservableBoolean subscribedObservable;
                if (main != null) {
                    subscribedObservable = main.showMainContent;
                } else {
                    subscribedObservable = null;
                }
                updateRegistration(23, subscribedObservable);
                subscribed = subscribedObservable != null ? subscribedObservable.get() : false;
            } else {
                subscribed = false;
            }
            // reportVisible. The outcome goes into the second word: bit 1 when hidden, bit 0 when
            // shown. Bit 0 makes the pass read etcMode for indicatorView.
            long cancelledDirty = dirtyFlags & 0x8101400000L;
            if (cancelledDirty != 0L) {
                ObservableBoolean cancelledObservable;
                if (main != null) {
                    cancelledObservable = main.reportVisible;
                } else {
                    cancelledObservable = null;
                }
                updateRegistration(24, cancelledObservable);
                cancelledHidden = !(cancelledObservable != null ? cancelledObservable.get() : false);
                if (cancelledDirty != 0L) {
                    dirtyFlags1 |= cancelledHidden ? 2L : 1L;
                }
            } else {
                cancelledHidden = false;
            }
            // channelSelected picks bit 41 when true and bit 40 when false. Bit 40 triggers
            // reading paused, so the category tabs can still hide while paused.
            long channelSelectedDirty = dirtyFlags & 0x8102000040L;
            if (channelSelectedDirty != 0L) {
                ObservableBoolean channelSelectedObservable;
                if (main != null) {
                    channelSelectedObservable = main.channelSelected;
                } else {
                    channelSelectedObservable = null;
                }
                updateRegistration(25, channelSelectedObservable);
                channelSelected = channelSelectedObservable != null ? channelSelectedObservable.get() : false;
                if (channelSelectedDirty != 0L) {
                    dirtyFlags |= channelSelected ? 2199023255552L : 1099511627776L;
                }
            } else {
                channelSelected = false;
            }
            if ((dirtyFlags & 0x8104000000L) != 0L) {
                ObservableBoolean mediaLoadedObservable;
                if (main != null) {
                    mediaLoadedObservable = main.eventVisible;
                } else {
                    mediaLoadedObservable = null;
                }
                updateRegistration(26, mediaLoadedObservable);
                mediaNotLoaded = !(mediaLoadedObservable != null ? mediaLoadedObservable.get() : false);
            } else {
                mediaNotLoaded = false;
            }
            if ((dirtyFlags & 0x8108000000L) != 0L) {
                ObservableBoolean dialogShownObservable;
                if (main != null) {
                    dialogShownObservable = main.fmOn;
                } else {
                    dialogShownObservable = null;
                }
                updateRegistration(27, dialogShownObservable);
                dialogShown = dialogShownObservable != null ? dialogShownObservable.get() : false;
            } else {
                dialogShown = false;
            }
            // loggedInVisible. A logged-out result sets bit 53, otherwise bit 52, which triggers
            // reading etcMode for separatorView.
            long loggedInDirty = dirtyFlags & 0x8110400000L;
            if (loggedInDirty != 0L) {
                ObservableBoolean loggedInObservable;
                if (main != null) {
                    loggedInObservable = main.loggedInVisible;
                } else {
                    loggedInObservable = null;
                }
                updateRegistration(28, loggedInObservable);
                loggedOut = !(loggedInObservable != null ? loggedInObservable.get() : false);
                if (loggedInDirty != 0L) {
                    dirtyFlags |= loggedOut ? 9007199254740992L : 4503599627370496L;
                }
            } else {
                loggedOut = false;
            }
            if ((dirtyFlags & 0x8120000000L) != 0L) {
                ObservableBoolean hasEpisodeObservable;
                if (main != null) {
                    hasEpisodeObservable = main.liveButtonEnabled;
                } else {
                    hasEpisodeObservable = null;
                }
                updateRegistration(29, hasEpisodeObservable);
                hasEpisode = hasEpisodeObservable != null ? hasEpisodeObservable.get() : false;
            } else {
                hasEpisode = false;
            }
            if ((dirtyFlags & 0x8140000000L) != 0L) {
                ObservableBoolean shuffleOnObservable;
                if (main != null) {
                    shuffleOnObservable = main.newVisible;
                } else {
                    shuffleOnObservable = null;
                }
                updateRegistration(30, shuffleOnObservable);
                shuffleOn = shuffleOnObservable != null ? shuffleOnObservable.get() : false;
            } else {
                shuffleOn = false;
            }
            if ((dirtyFlags & 0x8180000000L) != 0L) {
                ObservableBoolean loadingStateObservable;
                if (main != null) {
                    loadingStateObservable = main.loadingState;
                } else {
                    loadingStateObservable = null;
                }
                updateRegistration(31, loadingStateObservable);
                // notLoading true makes cardContainer GONE.
                notLoading = !(loadingStateObservable != null ? loadingStateObservable.get() : false);
            } else {
                notLoading = false;
            }
        } else {
            // Neutral defaults for when no main-view-model bit is set; Java requires each local to
            // be assigned before the combine stage reads it.
            bannerReadyObservable = null;
            bannerVisibleObservable = null;
            notLoading = false;
            categoryContent = false;
            shuffleOn = false;
            categoryBookList = false;
            categoryAodList = false;
            categoryMusicList = false;
            categoryBandiTalk = false;
            hasEpisode = false;
            playbackUnavailable = false;
            favoriteVisible = false;
            notConnected = false;
            hasPreviousPage = false;
            bannerReady = false;
            hasNextPage = false;
            channelListHidden = false;
            listVisible = false;
            dialogShown = false;
            emptyHidden = false;
            subscribed = false;
            bannerVisible = false;
            cancelledHidden = false;
            channelSelected = false;
            bannerHidden = false;
            mediaNotLoaded = false;
            loggedOut = false;
        }

        // broadcast text bindings
        String currentTitle;
        String mediaExpText;
        boolean subtitleEmpty;
        androidx.databinding.ObservableArrayList channelList;
        String subtitle;
        String programInfoMessage;
        // Broadcast text section. The mask holds bits 39, 35 and the slots 5, 8, 9, 12 and 13, so
        // swapping the broadcast view model refreshes all five values.
        if ((dirtyFlags & 0x8800003320L) != 0L) {
            if ((dirtyFlags & 0x8800000020L) != 0L) {
                ObservableField mediaExpObservable;
                if (broadcast != null) {
                    mediaExpObservable = broadcast.currentMediaExp;
                } else {
                    mediaExpObservable = null;
                }
                updateRegistration(5, mediaExpObservable);
                String rawMediaExp;
                if (mediaExpObservable != null) {
                    rawMediaExp = (String) mediaExpObservable.get();
                } else {
                    rawMediaExp = null;
                }
                // Newlines are removed, so "Morning\nShow" becomes "MorningShow". A missing value
                // stays null and titleView gets null text.
                if (rawMediaExp != null) {
                    mediaExpText = rawMediaExp.replace("\n", "");
                } else {
                    mediaExpText = null;
                }
            } else {
                mediaExpText = null;
            }
            if ((dirtyFlags & 0x8800000100L) != 0L) {
                ObservableField programInfoObservable;
                if (broadcast != null) {
                    programInfoObservable = broadcast.programInfoMessage;
                } else {
                    programInfoObservable = null;
                }
                updateRegistration(8, programInfoObservable);
                if (programInfoObservable != null) {
                    programInfoMessage = (String) programInfoObservable.get();
                } else {
                    programInfoMessage = null;
                }
            } else {
                programInfoMessage = null;
            }
            if ((dirtyFlags & 0x8800000200L) != 0L) {
                ObservableField subtitleObservable;
                if (broadcast != null) {
                    subtitleObservable = broadcast.currentSubtitle;
                } else {
                    subtitleObservable = null;
                }
                updateRegistration(9, subtitleObservable);
                if (subtitleObservable != null) {
                    subtitle = (String) subtitleObservable.get();
                } else {
                    subtitle = null;
                }
                // Null and "" both count as empty, and either one makes durationView GONE.
                subtitleEmpty = (subtitle != null ? subtitle.length() : 0) == 0;
            } else {
                subtitle = null;
                subtitleEmpty = false;
            }
            // The list is handed as-is to PagerBindingAdapters.setPagerItems. Registering it on
            // slot 12 means that later list mutations raise bit 12 and repeat that call.
            if ((dirtyFlags & 0x8800001000L) != 0L) {
                if (broadcast != null) {
                    channelList = broadcast.channelList;
                } else {
                    channelList = null;
                }
                updateRegistration(12, channelList);
            } else {
                channelList = null;
            }
            if ((dirtyFlags & 0x8800002000L) != 0L) {
                ObservableField currentTitleObservable;
                if (broadcast != null) {
                    currentTitleObservable = broadcast.currentTitle;
                } else {
                    currentTitleObservable = null;
                }
                updateRegistration(13, currentTitleObservable);
                if (currentTitleObservable != null) {
                    currentTitle = (String) currentTitleObservable.get();
                } else {
                    currentTitle = null;
                }
            } else {
                currentTitle = null;
            }
        } else {
            mediaExpText = null;
            subtitle = null;
            channelList = null;
            currentTitle = null;
            programInfoMessage = null;
            subtitleEmpty = false;
        }

        // miniPlayerVm playerMode, videoMode, mediaType
        boolean playerModeNotOne;
        boolean playerModeNotThree;
        boolean playerModeNotTwo;
        boolean videoHidden;
        boolean notOnAir;
        boolean onAir;
        boolean videoMode;
        ObservableInt playerModeObservable;
        int playerMode;
        // Mini player section, mask bits 39, 36, 35, 21, 16, 11 and 2. The broadcast bit (35) and
        // the etcList slot (2) are included because the overlay decision mixes mediaType with
        // etcList.
        if ((dirtyFlags & 0x9800210804L) != 0L) {
            if ((dirtyFlags & 0x9000000800L) != 0L) {
                if (miniPlayer != null) {
                    playerModeObservable = miniPlayer.playerMode;
                } else {
                    playerModeObservable = null;
                }
                updateRegistration(11, playerModeObservable);
                if (playerModeObservable != null) {
                    playerMode = playerModeObservable.get();
                } else {
                    playerMode = 0;
                }
                // Each panel stays invisible unless playerMode equals its number: panelOne needs
                // 3, panelTwo needs 2 and panelThree needs 1. A missing observable counts as mode
                // 0, which hides all three.
                playerModeNotOne = playerMode != 1;
                playerModeNotThree = playerMode != 3;
                playerModeNotTwo = playerMode != 2;
            } else {
                playerModeObservable = null;
                playerMode = 0;
                playerModeNotThree = false;
                playerModeNotTwo = false;
                playerModeNotOne = false;
            }
            if ((dirtyFlags & 0x9000010000L) != 0L) {
                ObservableBoolean videoModeObservable;
                if (miniPlayer != null) {
                    videoModeObservable = miniPlayer.videoMode;
                } else {
                    videoModeObservable = null;
                }
                // videoMode makes the pager invisible, checks tabThree and, when false, makes
                // footerContainer GONE.
                updateRegistration(16, videoModeObservable);
                videoMode = videoModeObservable != null ? videoModeObservable.get() : false;
                videoHidden = !videoMode;
            } else {
                videoMode = false;
                videoHidden = false;
            }
            if ((dirtyFlags & 0x9800200804L) != 0L) {
                ObservableInt mediaTypeObservable;
                if (miniPlayer != null) {
                    mediaTypeObservable = miniPlayer.mediaType;
                } else {
                    mediaTypeObservable = null;
                }
                updateRegistration(21, mediaTypeObservable);
                int mediaType = mediaTypeObservable != null ? mediaTypeObservable.get() : 0;
                // mediaType is compared with ContentType.ON_AIR.getCode(). Not on air sets bit 63;
                // on air sets bit 62, which makes the pass check whether etcList is empty.
                long notOnAirDirty = dirtyFlags & 0x9800200004L;
                if (notOnAirDirty != 0L) {
                    notOnAir = mediaType != ContentType.ON_AIR.getCode();
                    if (notOnAirDirty != 0L) {
                        dirtyFlags |= notOnAir ? Long.MIN_VALUE : 4611686018427387904L;
                    }
                } else {
                    notOnAir = false;
                }
                // On air sets bits 61 and 59; not on air sets bits 60 and 58, which make the pass
                // read playerMode to decide whether panelTwo and panelThree are GONE.
                long onAirDirty = dirtyFlags & 0x9000200800L;
                if (onAirDirty != 0L) {
                    onAir = mediaType == ContentType.ON_AIR.getCode();
                    if (onAirDirty != 0L) {
                        dirtyFlags |= onAir ? 2882303761517117440L : 1441151880758558720L;
                    }
                } else {
                    onAir = false;
                }
            } else {
                onAir = false;
                notOnAir = false;
            }
        } else {
            playerModeObservable = null;
            playerMode = 0;
            onAir = false;
            videoMode = false;
            playerModeNotThree = false;
            playerModeNotTwo = false;
            playerModeNotOne = false;
            videoHidden = false;
            notOnAir = false;
        }

        // refreshing
        boolean refreshing;
        boolean notRefreshing;
        // Bits 54, 48 and 40 come from the connected and not-channel-selected outcomes above. Each
        // of them needs the raw paused value.
        if ((dirtyFlags & 0x41010000000000L) != 0L) {
            ObservableBoolean refreshingObservable;
            if (main != null) {
                refreshingObservable = main.paused;
            } else {
                refreshingObservable = null;
            }
            updateRegistration(6, refreshingObservable);
            refreshing = refreshingObservable != null ? refreshingObservable.get() : false;
            // Only the connected outcome (bit 48) needs the negation; the not-connected case is
            // forced to true in the combine stage.
            if ((dirtyFlags & 0x1000000000000L) != 0L) {
                notRefreshing = !refreshing;
            } else {
                notRefreshing = false;
            }
        } else {
            refreshing = false;
            notRefreshing = false;
        }
        // Example: if only slot 1 changes and the result is connected, the main section skipped
        // mediaNameVisible because its mask needs bit 10, 32 or 39, which left bannerReady false.
        // Bit 56 fetches it here so the page buttons get the real value.
        if ((dirtyFlags & 0x100000000000000L) != 0L) {
            if (main != null) {
                bannerReadyObservable = main.mediaNameVisible;
            }
            updateRegistration(10, bannerReadyObservable);
            if (bannerReadyObservable != null) {
                bannerReady = bannerReadyObservable.get();
            }
        }
        boolean playerModeOne;
        boolean playerModeTwo;
        // Same pattern for playerMode: it is read only when the not-on-air outcome set bit 58 or
        // 60. Mode 1 counts only with bit 58 and mode 2 only with bit 60.
        if ((dirtyFlags & 0x1400000000000000L) != 0L) {
            if (miniPlayer != null) {
                playerModeObservable = miniPlayer.playerMode;
            }
            updateRegistration(11, playerModeObservable);
            if (playerModeObservable != null) {
                playerMode = playerModeObservable.get();
            }
            playerModeOne = (dirtyFlags & 0x400000000000000L) != 0L && playerMode == 1;
            playerModeTwo = (dirtyFlags & 0x1000000000000000L) != 0L && playerMode == 2;
        } else {
            playerModeTwo = false;
            playerModeOne = false;
        }

        // etcList emptiness
        boolean etcListEmpty;
        // Emptiness matters only when on air. A missing list counts as not empty, which leaves
        // overlayFrame showing.
        if ((dirtyFlags & 0x4000000000000000L) != 0L) {
            androidx.databinding.ObservableArrayList etcList;
            if (broadcast != null) {
                etcList = broadcast.etcList;
            } else {
                etcList = null;
            }
            updateRegistration(2, etcList);
            if (etcList != null) {
                etcListEmpty = etcList.isEmpty();
            } else {
                etcListEmpty = false;
            }
        } else {
            etcListEmpty = false;
        }

        // searchActive
        boolean searchActive;
        boolean searchInactive;
        // videoVisible is read only when playVisible is true (bits 50 and 44). Only bit 44 needs
        // the negation for searchButton.
        if ((dirtyFlags & 0x4100000000000L) != 0L) {
            ObservableBoolean searchActiveObservable;
            if (main != null) {
                searchActiveObservable = main.videoVisible;
            } else {
                searchActiveObservable = null;
            }
            updateRegistration(18, searchActiveObservable);
            searchActive = searchActiveObservable != null ? searchActiveObservable.get() : false;
            if ((dirtyFlags & 0x100000000000L) != 0L) {
                searchInactive = !searchActive;
            } else {
                searchInactive = false;
            }
        } else {
            searchActive = false;
            searchInactive = false;
        }
        // Re-reads etcMode when the logged-in (52), channel-info-visible (46) or report-visible
        // (second word, bit 0) outcome needs it, even when the etcMode slot itself did not change.
        if ((dirtyFlags & 0x10400000000000L) != 0L || (dirtyFlags1 & 1L) != 0L) {
            if (main != null) {
                bannerVisibleObservable = main.etcMode;
            }
            updateRegistration(22, bannerVisibleObservable);
            if (bannerVisibleObservable != null) {
                bannerVisible = bannerVisibleObservable.get();
            }
        }

        // combined conditions
        boolean hideCategoryTabs;
        // Tabs hide when a channel is selected or playback is paused. This uses the raw paused
        // value, so it must run before refreshing is widened to include notConnected further down.
        if ((dirtyFlags & 0x8102000040L) != 0L) {
            hideCategoryTabs = channelSelected ? true : refreshing;
        } else {
            hideCategoryTabs = false;
        }
        // When playVisible is false, both buttons are forced invisible. Otherwise menuButton is
        // invisible exactly when videoVisible is true and searchButton when it is false.
        if ((dirtyFlags & 0x8100048000L) != 0L) {
            if (channelListHidden) {
                searchInactive = true;
            }
            if (channelListHidden) {
                searchActive = true;
            }
        } else {
            searchActive = false;
            searchInactive = false;
        }
        boolean hideTabTwo;
        if ((dirtyFlags & 0x8100480000L) != 0L) {
            // hideTabTwo and hideSeparator read the real etcMode value. They must come before
            // bannerVisible is reused for indicatorView further down, or they would see that
            // override.
            hideTabTwo = emptyHidden ? true : bannerVisible;
        } else {
            hideTabTwo = false;
        }
        // notRefreshing becomes notConnected || !paused, the condition that makes titleView GONE.
        if ((dirtyFlags & 0x8100000042L) != 0L) {
            if (notConnected) {
                notRefreshing = true;
            }
        } else {
            notRefreshing = false;
        }
        boolean hideSeparator = (dirtyFlags & 0x8110400000L) != 0L ? loggedOut ? true : bannerVisible : false;
        // refreshing becomes notConnected || paused. It picks bit 43 when true and bit 42 when
        // false; bit 42 makes the pass read programSummary.
        long refreshingDirty = dirtyFlags & 0x8900004042L;
        if (refreshingDirty != 0L) {
            if (notConnected) {
                refreshing = true;
            }
            if (refreshingDirty != 0L) {
                dirtyFlags |= refreshing ? 8796093022208L : 4398046511104L;
            }
        } else {
            refreshing = false;
        }
        long pageButtonsDirty = dirtyFlags & 0x8100000402L;
        boolean hidePageButtons;
        if (pageButtonsDirty != 0L) {
            // Page buttons are invisible when not connected or when mediaNameVisible is true.
            hidePageButtons = notConnected ? true : bannerReady;
        } else {
            hidePageButtons = false;
        }
        // panelTwo becomes GONE when on air or in mode 1, and panelThree when on air or in mode 2.
        // Example: not on air with mode 1 leaves panelThree shown and panelTwo GONE.
        long playerPanelsDirty = dirtyFlags & 0x9000200800L;
        if (playerPanelsDirty != 0L) {
            if (onAir) {
                playerModeOne = true;
            }
            if (onAir) {
                playerModeTwo = true;
            }
        } else {
            playerModeOne = false;
            playerModeTwo = false;
        }
        // overlayFrame is GONE when not on air, or when on air with an empty etcList.
        long overlayDirty = dirtyFlags & 0x9800200004L;
        if (overlayDirty != 0L) {
            if (notOnAir) {
                etcListEmpty = true;
            }
        } else {
            etcListEmpty = false;
        }
        // bannerVisible now means indicatorView is invisible: it is true when reportVisible is
        // false, otherwise it keeps the etcMode value.
        long indicatorDirty = dirtyFlags & 0x8101400000L;
        if (indicatorDirty != 0L) {
            if (cancelledHidden) {
                bannerVisible = true;
            }
        } else {
            bannerVisible = false;
        }
        boolean summaryEmpty;
        // programSummary is read only when refreshing is false (bit 42). Otherwise labelTwo hides
        // regardless of the text.
        if ((dirtyFlags & 0x40000000000L) != 0L) {
            ObservableField programSummaryObservable;
            if (broadcast != null) {
                programSummaryObservable = broadcast.programSummary;
            } else {
                programSummaryObservable = null;
            }
            updateRegistration(14, programSummaryObservable);
            if (programSummaryObservable != null) {
                programSummary = (String) programSummaryObservable.get();
            }
            summaryEmpty = (programSummary != null ? programSummary.length() : 0) == 0;
        } else {
            summaryEmpty = false;
        }
        long labelTwoDirty = dirtyFlags & 0x8900004042L;
        // Example: connected, not paused and summary "" hides labelTwo; summary "x" shows it;
        // paused hides it whatever the text.
        boolean hideLabelTwo = labelTwoDirty != 0L ? refreshing ? true : summaryEmpty : false;

        // apply to views
        if ((dirtyFlags & 0x8800000020L) != 0L) {
            TextViewBindingAdapter.setText(titleView, mediaExpText);
        }
        // titleView and mRootLayout share this mask but use the two combined values: GONE when not
        // connected or not paused, and GONE when not connected or paused.
        if ((dirtyFlags & 0x8100000042L) != 0L) {
            ViewBindingAdapters.setVisibilityGone(titleView, notRefreshing);
            ViewBindingAdapters.setVisibilityGone(mRootLayout, refreshing);
        }
        if (overlayDirty != 0L) {
            ViewBindingAdapters.setVisibilityGone(overlayFrame, etcListEmpty);
        }
        if ((dirtyFlags & 0x8100800000L) != 0L) {
            ViewBindingAdapters.setVisibilityGone(controlsLayout, subscribed);
        }
        // Included bindings get a new view model only when its bit or full invalidation is set;
        // the pending work this causes in them runs at the end of the pass.
        if ((dirtyFlags & 0x8800000000L) != 0L) {
            mOnAirNavigation.setBroadcastItem(broadcast);
        }
        if ((0x8100000000L & dirtyFlags) != 0L) {
            mOnAirNavigation.setViewModel(main);
        }
        if ((0x8200000000L & dirtyFlags) != 0L) {
            mBanner.setBannerViewModel(banner);
        }
        // Tab and chip pairs: aodListTab with chipOne, bandiTalkTab with chipTwo, bookListTab with
        // chipThree, contentTab with chipFour, musicListTab with chipFive.
        if ((dirtyFlags & 0x8100000001L) != 0L) {
            aodListTab.setChecked(categoryAodList);
            contentTab.setChecked(categoryContent);
            musicListTab.setChecked(categoryMusicList);
            bookListTab.setChecked(categoryBookList);
            bandiTalkTab.setChecked(categoryBandiTalk);
            chipOne.setChecked(categoryAodList);
            chipTwo.setChecked(categoryBandiTalk);
            chipThree.setChecked(categoryBookList);
            chipFour.setChecked(categoryContent);
            chipFive.setChecked(categoryMusicList);
        }
        if ((dirtyFlags & 0x8102000040L) != 0L) {
            ViewBindingAdapters.setVisibilityGone(aodListTab, hideCategoryTabs);
            ViewBindingAdapters.setVisibilityGone(contentTab, hideCategoryTabs);
            ViewBindingAdapters.setVisibilityGone(musicListTab, hideCategoryTabs);
            ViewBindingAdapters.setVisibilityGone(bookListTab, hideCategoryTabs);
            ViewBindingAdapters.setVisibilityGone(bandiTalkTab, hideCategoryTabs);
            ViewBindingAdapters.setVisibilityGone(chipOne, hideCategoryTabs);
            ViewBindingAdapters.setVisibilityGone(chipTwo, hideCategoryTabs);
            ViewBindingAdapters.setVisibilityGone(chipThree, hideCategoryTabs);
            ViewBindingAdapters.setVisibilityGone(chipFour, hideCategoryTabs);
            ViewBindingAdapters.setVisibilityGone(chipFive, hideCategoryTabs);
        }
        if ((0x8400000000L & dirtyFlags) != 0L) {
            mMiniPlayer.setCaptionViewModel(caption);
        }
        // The same mini player view model goes to both the mini player and video includes.
        if ((0x9000000000L & dirtyFlags) != 0L) {
            mMiniPlayer.setMiniPlayerViewModel(miniPlayer);
            mVideo.setMiniPlayerViewModel(miniPlayer);
        }
        if ((0xa000000000L & dirtyFlags) != 0L) {
            mVideo.setPlayerViewModel(player);
        }
        if ((0x8180000000L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setVisibilityGone(cardContainer, notLoading);
        }
        if ((0x8800000200L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(durationView, subtitle);
            ViewBindingAdapters.setVisibilityGone(durationView, subtitleEmpty);
        }
        // Listeners, and emptyView's permanent GONE state, are applied only under bit 39, which
        // invalidateAll sets. They are therefore written once per full invalidation, not on every
        // pass.
        if ((0x8000000000L & dirtyFlags) != 0L) {
            playButton.setOnClickListener(onClickAction2);
            ((CheckableTextView) backTab).setOnClickListener(onClickAction1);
            closeButton.setOnClickListener(onClickAction4);
            tabOne.setOnClickListener(onClickAction5);
            ((CheckableTextView) separatorView).setOnClickListener(onClickAction7);
            settingsButton.setOnClickListener(onClickAction3);
            tabTwo.setOnClickListener(onClickAction8);
            ((CheckableTextView) indicatorView).setOnClickListener(onClickAction9);
            tabThree.setOnClickListener(onClickAction6);
            ViewBindingAdapters.setVisibilityGone(emptyView, Boolean.TRUE);
            labelTwo.setOnClickListener(onClickAction10);
            menuButton.setOnClickListener(onClickAction11);
            chipOne.setOnClickListener(onClickAction12);
            chipTwo.setOnClickListener(onClickAction16);
            chipThree.setOnClickListener(onClickAction15);
            chipFour.setOnClickListener(onClickAction13);
            chipFive.setOnClickListener(onClickAction14);
        }
        // homepageVisible sets the enabled flag on both backTab and separatorView.
        if ((0x8100020000L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setEnabledFlag((CheckableTextView) backTab, listVisible);
            ViewBindingAdapters.setEnabledFlag((CheckableTextView) separatorView, listVisible);
        }
        if ((0x8100400000L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setVisibilityInvisible((CheckableTextView) backTab, bannerHidden);
        }
        if ((0x8800001000L & dirtyFlags) != 0L) {
            // Receives null when the broadcast view model or its list is missing.
            PagerBindingAdapters.setPagerItems(pager, channelList);
        }
        if ((0x9000010000L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setVisibilityInvisible(pager, videoMode);
            tabThree.setChecked(videoMode);
            ViewBindingAdapters.setVisibilityGone(footerContainer, videoHidden);
        }
        if ((0x8140000000L & dirtyFlags) != 0L) {
            // tabOne is checked from newVisible, and is made GONE from eventVisible below.
            tabOne.setChecked(shuffleOn);
        }
        if ((0x8104000000L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setVisibilityGone(tabOne, mediaNotLoaded);
        }
        if ((dirtyFlags & 0x8110400000L) != 0L) {
            ViewBindingAdapters.setVisibilityInvisible((CheckableTextView) separatorView, hideSeparator);
        }
        if ((0x8108000000L & dirtyFlags) != 0L) {
            // tabTwo takes three inputs: checked from fmOn, enabled from liveButtonEnabled, and
            // invisible from hideTabTwo.
            tabTwo.setChecked(dialogShown);
        }
        if ((0x8120000000L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setEnabledFlag(tabTwo, hasEpisode);
        }
        if ((dirtyFlags & 0x8100480000L) != 0L) {
            ViewBindingAdapters.setVisibilityInvisible(tabTwo, hideTabTwo);
        }
        if ((dirtyFlags & 0x8100000010L) != 0L) {
            ViewBindingAdapters.setEnabledFlag((CheckableTextView) indicatorView, favoriteVisible);
        }
        if (indicatorDirty != 0L) {
            ViewBindingAdapters.setVisibilityInvisible((CheckableTextView) indicatorView, bannerVisible);
        }
        if ((dirtyFlags & 0x8100000008L) != 0L) {
            ViewBindingAdapters.setVisibilityGone(tabThree, playbackUnavailable);
        }
        if ((0x8800000100L & dirtyFlags) != 0L) {
            // The same message goes to labelOne and footerText.
            TextViewBindingAdapter.setText(labelOne, programInfoMessage);
            TextViewBindingAdapter.setText(footerText, programInfoMessage);
        }
        if (labelTwoDirty != 0L) {
            ViewBindingAdapters.setVisibilityGone(labelTwo, hideLabelTwo);
        }
        if ((0x8800002000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(labelThree, currentTitle);
        }
        if ((0x8100000002L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setVisibilityGone(labelThree, notConnected);
        }
        if ((dirtyFlags & 0x8100100080L) != 0L) {
            // shareButton is enabled only when a later page exists, and likeButton only when an
            // earlier one does.
            ViewBindingAdapters.setEnabledFlag(shareButton, hasNextPage);
        }
        if (pageButtonsDirty != 0L) {
            ViewBindingAdapters.setVisibilityInvisible(shareButton, hidePageButtons);
            ViewBindingAdapters.setVisibilityInvisible(likeButton, hidePageButtons);
        }
        if ((dirtyFlags & 0x8100100000L) != 0L) {
            ViewBindingAdapters.setEnabledFlag(likeButton, hasPreviousPage);
        }
        if ((dirtyFlags & 0x8100000400L) != 0L) {
            ViewBindingAdapters.setVisibilityInvisible(chipScroll, bannerReady);
        }
        if ((dirtyFlags & 0x8100048000L) != 0L) {
            ViewBindingAdapters.setVisibilityInvisible(menuButton, searchActive);
            ViewBindingAdapters.setVisibilityInvisible(searchButton, searchInactive);
        }
        // Whenever this mask matches, the playerPanelsDirty mask also matches, so for panelTwo and
        // panelThree the GONE writes always run after these.
        if ((dirtyFlags & 0x9000000800L) != 0L) {
            ViewBindingAdapters.setVisibilityInvisible(panelOne, playerModeNotThree);
            ViewBindingAdapters.setVisibilityInvisible(panelTwo, playerModeNotTwo);
            ViewBindingAdapters.setVisibilityInvisible(panelThree, playerModeNotOne);
        }
        if (playerPanelsDirty != 0L) {
            ViewBindingAdapters.setVisibilityGone(panelTwo, playerModeOne);
            ViewBindingAdapters.setVisibilityGone(panelThree, playerModeTwo);
        }

        // Child bindings run here, after their view models were set above, so they bind the new
        // values in this same pass.
        ViewDataBinding.executeBindingsOn(mBanner);
        ViewDataBinding.executeBindingsOn(mOnAirNavigation);
        ViewDataBinding.executeBindingsOn(mMiniPlayer);
        ViewDataBinding.executeBindingsOn(mVideo);
    }

    /**
     * 32 is the number of observable slots, matching cases 0 to 31 in onFieldChange. Superclass
     * fields are filled from array indices, and the include bindings are taken from slots 43 to
     * 46.
     */
    private ContentMainSw480dpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 32, (FrameLayout) bindings[1], (View) bindings[51], (TextView) bindings[19],
                (ConstraintLayout) bindings[0], (FrameLayout) bindings[36], (Guideline) bindings[52],
                (Guideline) bindings[53], (Guideline) bindings[54], (Guideline) bindings[55], (Guideline) bindings[56],
                (Guideline) bindings[57], (Guideline) bindings[58], (View) bindings[49], (View) bindings[50],
                (Guideline) bindings[47], (ImageView) bindings[63], (LinearLayout) bindings[34],
                (FrameLayout) bindings[40], (View) bindings[60], null, null, (TextView) bindings[21],
                (ImageButton) bindings[7], (View) bindings[6], (ViewPager) bindings[3], (ImageButton) bindings[9],
                (CheckableTextView) bindings[10], null, (View) bindings[12], (ImageButton) bindings[8],
                (CheckableTextView) bindings[13], (View) bindings[14], (CheckableTextView) bindings[11],
                (View) bindings[22], (TextView) bindings[23], (TextView) bindings[15], (TextView) bindings[18],
                (ImageButton) bindings[5], (ImageButton) bindings[4], (HorizontalScrollView) bindings[2],
                (LinearLayout) bindings[48], (ImageButton) bindings[17], (ImageButton) bindings[16],
                (FrameLayout) bindings[64], (FrameLayout) bindings[39], (FrameLayout) bindings[37],
                (FrameLayout) bindings[38], (FrameLayout) bindings[61], (CheckableTextView) bindings[24],
                (CheckableTextView) bindings[32], null, (CheckableTextView) bindings[30],
                (CheckableTextView) bindings[26], (CheckableTextView) bindings[28], (FrameLayout) bindings[62],
                (View) bindings[59], (android.widget.TextView) bindings[35], (FrameLayout) bindings[41]);
        // Clears the tags that mapBindings used to find these views, so the views carry no binding
        // tag after setup.
        this.contentFrame.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        this.overlayFrame.setTag(null);
        this.controlsLayout.setTag(null);
        // Registers each include binding as a child of this one.
        mOnAirNavigation = (BroadcastBaseBinding) bindings[44];
        setContainedBinding(mOnAirNavigation);
        mBanner = (AbstractBannerBinding) bindings[43];
        setContainedBinding(mBanner);
        mRootLayout = (ConstraintLayout) bindings[20];
        mRootLayout.setTag(null);
        aodListTab = (CheckableTextView) bindings[25];
        aodListTab.setTag(null);
        contentTab = (CheckableTextView) bindings[27];
        contentTab.setTag(null);
        musicListTab = (CheckableTextView) bindings[29];
        musicListTab.setTag(null);
        bookListTab = (CheckableTextView) bindings[31];
        bookListTab.setTag(null);
        bandiTalkTab = (CheckableTextView) bindings[33];
        bandiTalkTab.setTag(null);
        mMiniPlayer = (ControlsBaseBinding2) bindings[45];
        setContainedBinding(mMiniPlayer);
        mVideo = (MiniPlayerBinding) bindings[46];
        setContainedBinding(mVideo);
        cardContainer = (FrameLayout) bindings[42];
        cardContainer.setTag(null);
        durationView.setTag(null);
        playButton.setTag(null);
        backTab.setTag(null);
        pager.setTag(null);
        closeButton.setTag(null);
        tabOne.setTag(null);
        separatorView.setTag(null);
        settingsButton.setTag(null);
        tabTwo.setTag(null);
        indicatorView.setTag(null);
        tabThree.setTag(null);
        emptyView.setTag(null);
        labelOne.setTag(null);
        labelTwo.setTag(null);
        labelThree.setTag(null);
        shareButton.setTag(null);
        likeButton.setTag(null);
        chipScroll.setTag(null);
        menuButton.setTag(null);
        searchButton.setTag(null);
        panelOne.setTag(null);
        panelTwo.setTag(null);
        panelThree.setTag(null);
        chipOne.setTag(null);
        chipTwo.setTag(null);
        chipThree.setTag(null);
        chipFour.setTag(null);
        chipFive.setTag(null);
        footerText.setTag(null);
        footerContainer.setTag(null);
        setRootTag(root);
        // Ids 1 to 16 each appear once and select the case in onClick.
        onClickAction9 = new ClickHandler(this, 9);
        onClickAction10 = new ClickHandler(this, 10);
        onClickAction7 = new ClickHandler(this, 7);
        onClickAction8 = new ClickHandler(this, 8);
        onClickAction1 = new ClickHandler(this, 1);
        onClickAction13 = new ClickHandler(this, 13);
        onClickAction14 = new ClickHandler(this, 14);
        onClickAction2 = new ClickHandler(this, 2);
        onClickAction11 = new ClickHandler(this, 11);
        onClickAction12 = new ClickHandler(this, 12);
        onClickAction5 = new ClickHandler(this, 5);
        onClickAction6 = new ClickHandler(this, 6);
        onClickAction3 = new ClickHandler(this, 3);
        onClickAction15 = new ClickHandler(this, 15);
        onClickAction16 = new ClickHandler(this, 16);
        onClickAction4 = new ClickHandler(this, 4);
        // Sets bit 39 so the first pass binds everything, listeners included.
        invalidateAll();
    }

    /**
     * Slot 4 (mainVm.favoriteVisible), which sets the enabled flag of indicatorView. Like every
     * callback here, it acts only on field id 0: it sets the slot's bit under the lock and returns
     * true.
     */
    private boolean onChangeCaptionVisible(ObservableBoolean obj, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 23 (mainVm.showMainContent), which decides whether controlsLayout is GONE.
     */
    private boolean onChangeLiveFlag(ObservableBoolean obj, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 8388608L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 (broadcast.currentMediaExp), the text source for titleView.
     */
    private boolean onChangeBroadcastCaption(ObservableString obj, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 (broadcast.currentSubtitle), which drives durationView's text and visibility.
     */
    private boolean onChangeBroadcastTitle(ObservableString obj, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13 (broadcast.currentTitle), the text of labelThree.
     */
    private boolean onChangeBroadcastArtist(ObservableString obj, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 8192L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 (broadcast.programInfoMessage), the text of labelOne and footerText.
     */
    private boolean onChangeBroadcastSubtitle(ObservableString obj, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14 (broadcast.programSummary). Bit 14 is in the active mask, so a summary change
     * recomputes refreshing and labelTwo.
     */
    private boolean onChangeBroadcastMeta(ObservableString obj, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 16384L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 (broadcast.channelList), passed to the pager.
     */
    private boolean onChangeListItems(androidx.databinding.ObservableArrayList obj, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 4096L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 (broadcast.etcList). Bit 2 is in the mini player mask because overlayFrame depends on
     * it.
     */
    private boolean onChangeBroadcastList(androidx.databinding.ObservableArrayList obj, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 21 (miniPlayer.mediaType), which feeds the on-air tests for the overlay and panels.
     */
    private boolean onChangeNextIndex(ObservableInt obj, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 2097152L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 (miniPlayer.playerMode), which decides which panel is shown.
     */
    private boolean onChangeVideoIndex(ObservableInt obj, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16 (miniPlayer.videoMode), which drives the pager, tabThree and footerContainer.
     */
    private boolean onChangeCaptionActive(ObservableBoolean obj, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 65536L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 20 (mainVm.currentIndexField), which drives both page buttons' enabled flags.
     */
    private boolean onChangeMiniPlayerCount(ObservableInt obj, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 1048576L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 (mainVm.paused). It is in the active mask, so the combined refreshing values are
     * rebuilt.
     */
    private boolean onChangeTalkVisible(ObservableBoolean obj, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 30 (mainVm.newVisible), the checked state of tabOne.
     */
    private boolean onChangeShuffleState(ObservableBoolean obj, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 1073741824L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 27 (mainVm.fmOn), the checked state of tabTwo.
     */
    private boolean onChangeRepeatState(ObservableBoolean obj, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 134217728L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 18 (mainVm.videoVisible). It is read only through branch bits 50 and 44.
     */
    private boolean onChangeNavigationItems(ObservableBoolean obj, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 262144L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15 (mainVm.playVisible), which gates the menu and search buttons.
     */
    private boolean onChangeLoading(ObservableBoolean obj, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 32768L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 31 (mainVm.loadingState), which decides whether cardContainer is GONE.
     */
    private boolean onChangeSelectedTab(ObservableBoolean obj, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 2147483648L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 (mainVm.channelCountField), which gates hasNextPage.
     */
    private boolean onChangeMiniPlayerIndex(ObservableInt obj, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 (mainVm.mediaNameVisible), which drives chipScroll and the page buttons.
     */
    private boolean onChangeBannerVisible(ObservableBoolean obj, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 (mainVm.active). Its bit appears in the masks for titleView, mRootLayout, labelThree,
     * labelTwo and the page buttons.
     */
    private boolean onChangeIsPlaying(ObservableBoolean obj, int id) {
        if (id == 0) {
            synchronized (this) {
                // Bit 1 is the slot registered with mainVm.active, which feeds many of the
                // combined visibility values.
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 22 (mainVm.etcMode), which drives backTab's visibility and the tabTwo, separatorView
     * and indicatorView decisions.
     */
    private boolean onChangeToggleA(ObservableBoolean obj, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 4194304L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 26 (mainVm.eventVisible), which decides whether tabOne is GONE.
     */
    private boolean onChangeToggleB(ObservableBoolean obj, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 67108864L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 28 (mainVm.loggedInVisible), which drives separatorView's visibility.
     */
    private boolean onChangeToggleC(ObservableBoolean obj, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 268435456L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 19 (mainVm.channelInfoVisible), which drives tabTwo's visibility.
     */
    private boolean onChangePlaybackState(ObservableBoolean obj, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 524288L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 24 (mainVm.reportVisible), which drives indicatorView's visibility through the second
     * dirty word.
     */
    private boolean onChangeSearchState(ObservableBoolean obj, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 16777216L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 (mainVm.liveVisible), which decides whether tabThree is GONE.
     */
    private boolean onChangeTitleVisible(ObservableBoolean obj, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 25 (mainVm.channelSelected), which hides the ten category tabs and chips.
     */
    private boolean onChangeVideoState(ObservableBoolean obj, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 33554432L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 (mainVm.programCategory), the checked state of the tabs and chips.
     */
    private boolean onChangeProgramType(ObservableField obj, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17 (mainVm.homepageVisible), which sets the enabled flag of backTab and separatorView.
     */
    private boolean onChangeOnAirState(ObservableBoolean obj, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 131072L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 29 (mainVm.liveButtonEnabled), which sets the enabled flag of tabTwo.
     */
    private boolean onChangeFlagZ(ObservableBoolean obj, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 536870912L;
            }
            return true;
        }
        return false;
    }

    /**
     * The slot passed to updateRegistration picks the case, and each case casts the object to that
     * slot's type. A true result makes the base class request a rebind; an unknown slot returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgramType((ObservableField) object, fieldId);
            case 1 :
                return onChangeIsPlaying((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeBroadcastList((androidx.databinding.ObservableArrayList) object, fieldId);
            case 3 :
                return onChangeTitleVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeCaptionVisible((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeBroadcastCaption((ObservableString) object, fieldId);
            case 6 :
                return onChangeTalkVisible((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeMiniPlayerIndex((ObservableInt) object, fieldId);
            case 8 :
                return onChangeBroadcastSubtitle((ObservableString) object, fieldId);
            case 9 :
                return onChangeBroadcastTitle((ObservableString) object, fieldId);
            case 10 :
                return onChangeBannerVisible((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeVideoIndex((ObservableInt) object, fieldId);
            case 12 :
                return onChangeListItems((androidx.databinding.ObservableArrayList) object, fieldId);
            case 13 :
                return onChangeBroadcastArtist((ObservableString) object, fieldId);
            case 14 :
                return onChangeBroadcastMeta((ObservableString) object, fieldId);
            case 15 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeCaptionActive((ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeOnAirState((ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeNavigationItems((ObservableBoolean) object, fieldId);
            case 19 :
                return onChangePlaybackState((ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeMiniPlayerCount((ObservableInt) object, fieldId);
            case 21 :
                return onChangeNextIndex((ObservableInt) object, fieldId);
            case 22 :
                return onChangeToggleA((ObservableBoolean) object, fieldId);
            case 23 :
                return onChangeLiveFlag((ObservableBoolean) object, fieldId);
            case 24 :
                return onChangeSearchState((ObservableBoolean) object, fieldId);
            case 25 :
                return onChangeVideoState((ObservableBoolean) object, fieldId);
            case 26 :
                return onChangeToggleB((ObservableBoolean) object, fieldId);
            case 27 :
                return onChangeRepeatState((ObservableBoolean) object, fieldId);
            case 28 :
                return onChangeToggleC((ObservableBoolean) object, fieldId);
            case 29 :
                return onChangeFlagZ((ObservableBoolean) object, fieldId);
            case 30 :
                return onChangeShuffleState((ObservableBoolean) object, fieldId);
            case 31 :
                return onChangeSelectedTab((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 35 is in the broadcast text, mini player and active masks, so a new broadcast view model
     * refreshes text, the overlay, labelTwo and mOnAirNavigation.
     */
    @Override
    public void setBroadcastViewModel(BroadcastViewModel broadcastViewModel) {
        this.broadcastVm = broadcastViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800000000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 33 affects only mBanner.
     */
    @Override
    public void setBannerViewModel(BannerViewModel bannerViewModel) {
        this.bannerViewModel = bannerViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200000000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Bit 34 affects only mMiniPlayer's caption view model.
     */
    @Override
    public void setCaptionViewModel(CaptionViewModel captionViewModel) {
        this.captionViewModel = captionViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400000000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setBoardViewModel(BoardPagingViewModel boardViewModel) {
        this.boardViewModel = boardViewModel;
    }

    /**
     * Bit 36 re-evaluates the mini player state and passes the model to both the mini player and
     * video includes.
     */
    @Override
    public void setMiniPlayerViewModel(MiniPlayerViewModel miniPlayerViewModel) {
        this.miniPlayerVm = miniPlayerViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000000000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Bit 37 affects only mVideo.
     */
    @Override
    public void setPlayerViewModel(PlayerViewModel playerViewModel) {
        this.playerViewModel = playerViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000000000L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Stores into mainVm and sets bit 32, which is part of almost every mask in the main section,
     * so most of the screen is re-evaluated.
     */
    @Override
    public void setPlaybackViewModel(MainViewModel mainViewModel) {
        this.mainVm = mainViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100000000L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Every case copies mainVm into a local and does nothing when it is null. Ids 2 to 11 come
     * from playButton, settingsButton, closeButton, tabOne, tabThree, separatorView, tabTwo,
     * indicatorView, labelTwo and menuButton in that order.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg) {
        switch (sourceId) {
            case 1: {
                // Ids 1 and 7 both go to openOnAirEvent. They are wired to backTab and separatorView.
                MainViewModel mainVm = this.mainVm;
                if (mainVm != null) mainVm.openOnAirEvent();
                return;
            }
            case 2: {
                MainViewModel mainVm = this.mainVm;
                if (mainVm != null) mainVm.goOnAir();
                return;
            }
            case 3: {
                MainViewModel mainVm = this.mainVm;
                if (mainVm != null) mainVm.openSetting();
                return;
            }
            case 4: {
                MainViewModel mainVm = this.mainVm;
                if (mainVm != null) mainVm.openDrawer();
                return;
            }
            case 5: {
                MainViewModel mainVm = this.mainVm;
                if (mainVm != null) mainVm.openNoticeEvent();
                return;
            }
            case 6: {
                MainViewModel mainVm = this.mainVm;
                if (mainVm != null) mainVm.toggleVideo();
                return;
            }
            case 7: {
                MainViewModel mainVm = this.mainVm;
                if (mainVm != null) mainVm.openOnAirEvent();
                return;
            }
            case 8: {
                MainViewModel mainVm = this.mainVm;
                if (mainVm != null) mainVm.toggleFm();
                return;
            }
            case 9: {
                MainViewModel mainVm = this.mainVm;
                if (mainVm != null) mainVm.openOnAirBoard();
                return;
            }
            case 10: {
                MainViewModel mainVm = this.mainVm;
                if (mainVm != null) mainVm.showProgramPopup();
                return;
            }
            case 11: {
                MainViewModel mainVm = this.mainVm;
                if (mainVm != null) mainVm.openMenuPage();
                return;
            }
            // Ids 12 to 16 come from the chips: chipOne 12, chipFour 13, chipFive 14, chipThree 15
            // and chipTwo 16. Each opens the category whose checked state that chip mirrors.
            case 12: {
                MainViewModel mainVm = this.mainVm;
                if (mainVm != null) mainVm.openAodList();
                return;
            }
            case 13: {
                MainViewModel mainVm = this.mainVm;
                if (mainVm != null) mainVm.openProgramContent();
                return;
            }
            case 14: {
                MainViewModel mainVm = this.mainVm;
                if (mainVm != null) mainVm.openMusicList();
                return;
            }
            case 15: {
                MainViewModel mainVm = this.mainVm;
                if (mainVm != null) mainVm.openBookList();
                return;
            }
            case 16: {
                MainViewModel mainVm = this.mainVm;
                if (mainVm != null) mainVm.openBandiTalk();
                return;
            }
        }
    }

    /**
     * Reports pending work when either dirty word is non-zero or any included binding still has
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0 || mDirtyFlags1 != 0) return true;
        }
        if (mBanner.hasPendingBindings()) return true;
        if (mOnAirNavigation.hasPendingBindings()) return true;
        if (mMiniPlayer.hasPendingBindings()) return true;
        if (mVideo.hasPendingBindings()) return true;
        return false;
    }

    /**
     * Setting bit 39 alone is enough, because bit 39 is in every top-level mask and the branch
     * bits then follow during the pass. Clearing the second word is safe because the pass rebuilds
     * its bits.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 549755813888L;
            mDirtyFlags1 = 0;
        }
        mBanner.invalidateAll();
        mOnAirNavigation.invalidateAll();
        mMiniPlayer.invalidateAll();
        mVideo.invalidateAll();
        requestRebind();
    }
}
