/*
 * Wraps PlayerTestApp's injector. MiniPlayerViewModel gets this app's single PlayerHolder and a
 * connectivity source that emits wifi once, CaptionViewModel gets whatever is in miniPlayer when
 * it is injected, and every other object goes to the parent injector.
 */
package kr.obdafen.bandi.miniplayer;

import baseobject.BaseObject;
import dagger.android.AndroidInjector;
import io.reactivex.Observable;
import kr.obdafen.bandi.caption.CaptionViewModel;
import kr.obdafen.bandi.caption.CaptionViewModel_MembersInjector;
import kr.obdafen.bandi.player.PlayerHolder;
import kr.obdafen.bandi.player.PlayerTestApp;
import network.NetworkStatus;

/**
 * Test application: players are injected as in PlayerTestApp; the mini player gets one shared
 * PlayerHolder and a Wi-Fi connection, and the caption model gets that mini player.
 */
public class MiniPlayerTestApp extends PlayerTestApp {

    public final PlayerHolder holder = new PlayerHolder();
    /**
     * Read when a CaptionViewModel is injected, so it must be assigned before then; nothing in
     * this class assigns it.
     */
    public MiniPlayerViewModel miniPlayer;

    @Override
    public AndroidInjector<BaseObject> baseObjectInjector() {
        // Fetched once and reused by the returned lambda for every object that is neither view
        // model.
        AndroidInjector<BaseObject> players = super.baseObjectInjector();
        return instance -> {
            if (instance instanceof MiniPlayerViewModel) {
                MiniPlayerViewModel vm = (MiniPlayerViewModel) instance;
                MiniPlayerViewModel_MembersInjector.injectBandiPlayerContainer(vm, holder);
                MiniPlayerViewModel_MembersInjector.injectConnectivityObservable(vm, Observable.just(NetworkStatus.wifi));
            } else if (instance instanceof CaptionViewModel) {
                CaptionViewModel_MembersInjector.injectMiniPlayerViewModel((CaptionViewModel) instance, miniPlayer);
            } else {
                players.inject(instance);
            }
        };
    }
}
