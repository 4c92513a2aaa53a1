/*
 * Root Dagger module that registers the app's per-type injectors. The includes list pulls in Bind
 * interfaces, which contribute AndroidInjector factories to a map keyed by BaseObjectKey. The
 * subcomponents list declares the matching Component interfaces, so their builders exist in this
 * graph and can be bound. AnalyticsServiceModule shows the link: its Bind maps
 * AnalyticsService.class to Component.Builder, and that builder can only be bound because its
 * Component appears here. The module is an interface with no methods, so it holds no state and is
 * never instantiated.
 */
package kr.obdafen.bandi.di.application;

import kr.obdafen.bandi.core.di.api.CoreServiceModule;
import kr.obdafen.bandi.di.alarm.AlarmModule;
import kr.obdafen.bandi.di.analytics.AnalyticsServiceModule;
import kr.obdafen.bandi.di.banner.BannerModule;
import kr.obdafen.bandi.di.banner.MenuBannerModule;
import kr.obdafen.bandi.di.board.BoardModule;
import kr.obdafen.bandi.di.bookinfo.BookInfoModule;
import kr.obdafen.bandi.di.broadcast.BroadcastModule;
import kr.obdafen.bandi.di.caption.CaptionModule;
import kr.obdafen.bandi.di.etcselect.EtcSelectModule;
import kr.obdafen.bandi.di.fmfrequency.FmFrequencyModule;
import kr.obdafen.bandi.di.intro.IntroModule;
import kr.obdafen.bandi.di.keytakeaways.KeyTakeawaysModule;
import kr.obdafen.bandi.di.main.MainModule;
import kr.obdafen.bandi.di.miniplayer.MiniPlayerModule;
import kr.obdafen.bandi.di.playerlist.PlayerListModule;
import kr.obdafen.bandi.di.podcastdownload.PodcastDownloadModule;
import kr.obdafen.bandi.di.scriptText.ScriptTextModule;
import kr.obdafen.bandi.di.setting.SettingModule;
import kr.obdafen.bandi.di.userinfo.UserInfoModule;
import kr.obdafen.bandi.player.di.player.AodStreamPlayerModule;
import kr.obdafen.bandi.player.di.player.EmptyPlayerModule;
import kr.obdafen.bandi.player.di.player.EmptyRadioPlayerModule;
import kr.obdafen.bandi.player.di.player.OnAirAudioPlayerModule;
import kr.obdafen.bandi.player.di.player.OnAirVideoPlayerModule;
import kr.obdafen.bandi.player.di.player.PilotFmPlayerModule;
import kr.obdafen.bandi.player.di.player.PlayerServiceModule;
import kr.obdafen.bandi.player.di.player.PodcastFilePlayerModule;
import kr.obdafen.bandi.player.di.player.PodcastStreamPlayerModule;

/**
 * The two lists run in step: the Bind, Bind2 or Bind3 entry at each position in includes matches
 * the Component, Component2 or Component3 of the same module at that position in subcomponents,
 * with 38 entries on each side. When adding or removing an injectable type, edit both halves
 * together. A Bind whose builder's subcomponent is missing here makes Dagger reject the graph at
 * build time, as do two bindings under the same BaseObjectKey class.
 */
@dagger.Module(includes = {
        AlarmModule.Bind.class,
        BannerModule.Bind.class,
        CoreServiceModule.Bind.class,
        AnalyticsServiceModule.Bind.class,
        BroadcastModule.Bind.class,

        MiniPlayerModule.Bind.class,
        MiniPlayerModule.Bind2.class,
        UserInfoModule.Bind.class,

        IntroModule.Bind.class,
        MainModule.Bind.class,
        MainModule.Bind2.class,

        SettingModule.Bind.class,
        BoardModule.Bind.class,
        BoardModule.Bind2.class,
        BoardModule.Bind3.class,
        BookInfoModule.Bind.class,
        BookInfoModule.Bind2.class,
        CaptionModule.Bind.class,
        PodcastDownloadModule.Bind.class,
        PodcastDownloadModule.Bind2.class,
        PlayerListModule.Bind.class,
        PlayerListModule.Bind2.class,
        ScriptTextModule.Bind.class,
        FmFrequencyModule.Bind.class,
        EtcSelectModule.Bind.class,
        EtcSelectModule.Bind2.class,
        EtcSelectModule.Bind3.class,

        PlayerServiceModule.Bind.class,
        EmptyPlayerModule.Bind.class,
        EmptyRadioPlayerModule.Bind.class,
        OnAirAudioPlayerModule.Bind.class,
        OnAirVideoPlayerModule.Bind.class,
        PilotFmPlayerModule.Bind.class,
        AodStreamPlayerModule.Bind.class,
        PodcastStreamPlayerModule.Bind.class,
        PodcastFilePlayerModule.Bind.class,

        MenuBannerModule.Bind.class,
        KeyTakeawaysModule.Bind.class,
}, subcomponents = {
        AlarmModule.Component.class,
        BannerModule.Component.class,
        CoreServiceModule.Component.class,
        AnalyticsServiceModule.Component.class,
        BroadcastModule.Component.class,

        MiniPlayerModule.Component.class,
        MiniPlayerModule.Component2.class,
        UserInfoModule.Component.class,

        IntroModule.Component.class,
        MainModule.Component.class,
        MainModule.Component2.class,

        SettingModule.Component.class,
        BoardModule.Component.class,
        BoardModule.Component2.class,
        BoardModule.Component3.class,
        BookInfoModule.Component.class,
        BookInfoModule.Component2.class,
        CaptionModule.Component.class,
        PodcastDownloadModule.Component.class,
        PodcastDownloadModule.Component2.class,
        PlayerListModule.Component.class,
        PlayerListModule.Component2.class,
        ScriptTextModule.Component.class,
        FmFrequencyModule.Component.class,
        EtcSelectModule.Component.class,
        EtcSelectModule.Component2.class,
        EtcSelectModule.Component3.class,

        PlayerServiceModule.Component.class,
        EmptyPlayerModule.Component.class,
        EmptyRadioPlayerModule.Component.class,
        OnAirAudioPlayerModule.Component.class,
        OnAirVideoPlayerModule.Component.class,
        PilotFmPlayerModule.Component.class,
        AodStreamPlayerModule.Component.class,
        PodcastStreamPlayerModule.Component.class,
        PodcastFilePlayerModule.Component.class,

        MenuBannerModule.Component.class,
        KeyTakeawaysModule.Component.class,
})
public interface BandiApplicationModule {
}
