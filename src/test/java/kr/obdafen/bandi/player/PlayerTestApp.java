/*
 * Sets up the application that player tests run under. Its injector gives each player this app's
 * four PublishSubjects in place of the real wiring. onCreate subscribes to the player-data
 * subject, so every PlaybackInfo a player publishes is appended to published in order, for the
 * tests to inspect.
 */
package kr.obdafen.bandi.player;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import baseobject.BaseObject;

import dagger.android.AndroidInjector;

import injection.HasBaseObjectInjector;

import io.reactivex.subjects.PublishSubject;

import okhttp3.OkHttpClient;

import playback.PlaybackInfo;

/**
 * Test application that injects players the way the app's BaseObject injector does, with plain
 * subjects, and records every PlaybackInfo the players publish.
 */
public class PlayerTestApp extends Application implements HasBaseObjectInjector {

    public final PublishSubject<Object> noisy = PublishSubject.create();
    public final PublishSubject<Object> playerData = PublishSubject.create();
    public final PublishSubject<Object> playerBle = PublishSubject.create();
    public final PublishSubject<Object> playerVideoState = PublishSubject.create();
    public final List<PlaybackInfo> published = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Every value pushed to playerData lands here in arrival order, so tests can read the
        // first and last states; the cast expects only PlaybackInfo on this subject.
        playerData.subscribe(info -> published.add((PlaybackInfo) info));
    }

    @Override
    public AndroidInjector<BaseObject> baseObjectInjector() {
        return instance -> {
            // The cast means any BaseObject handed to this injector must be a BasePlayer.
            BasePlayer player = (BasePlayer) instance;
            BasePlayer_MembersInjector.injectNoisyObservable(player, noisy);
            BasePlayer_MembersInjector.injectPlayerDataObserver(player, playerData);
            BasePlayer_MembersInjector.injectPlayerBleObserver(player, playerBle);
            BasePlayer_MembersInjector.injectPlayerVideoStateObserver(player, playerVideoState);
            // HLS players also need an HTTP client and user agents, set straight on their fields.
            if (player instanceof BaseHlsPlayer) {
                ((BaseHlsPlayer) player).okHttpClient = new OkHttpClient();
                ((BaseHlsPlayer) player).userAgent = "bandi-test";
                ((BaseHlsPlayer) player).tabletUserAgent = "";
            }
        };
    }
}
