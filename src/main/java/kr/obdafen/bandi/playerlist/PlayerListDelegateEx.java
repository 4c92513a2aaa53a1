/*
 * Builds the playlist screen inside a WebViewEx: createView sets up the top navigation bar,
 * attaches the injected PlayerListViewModel, inflates the list layout and wires a
 * PlayerListAdapter, and clearState undoes those steps. createView reads both @Inject fields, so
 * they must be set before it runs.
 */
package kr.obdafen.bandi.playerlist;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import app.ui.binding.PlayerListBaseBinding;

import base.EventBus;

import kr.obdafen.bandi.R;
import kr.obdafen.bandi.widget.BaseDelegateEx;
import kr.obdafen.bandi.widget.WebViewCallback;
import kr.obdafen.bandi.widget.WebViewEx;

import navigation.ActionHandler;
import navigation.NavigationFactory;
import navigation.TopNavigationViewModel;

public class PlayerListDelegateEx extends BaseDelegateEx {
    @Inject
    PlayerListViewModel playerListViewModel;
    @Inject
    TopNavigationViewModel topNavigationViewModel;

    private PlayerListBaseBinding binding;
    private PlayerListAdapter adapter;
    ActionHandler subscription;

    public PlayerListDelegateEx(Context context) {
        super(context);
        EventBus.inject(this);
    }

    @Override
    protected View createView(WebViewEx webview, WebViewCallback callbacks) {
        topNavigationViewModel.title.set("재생목록");
        topNavigationViewModel.backButtonVisible.set(true);
        topNavigationViewModel.menuButtonVisible.set(false);
        topNavigationViewModel.closeButtonVisible.set(true);
        this.subscription = NavigationFactory.create(this::subscribeToListener);
        topNavigationViewModel.setCloseAction(subscription);
        // Attached before the adapter exists, so the view model's items already mirror the mini
        // player's playlist when the list binds.
        playerListViewModel.attach();

        // attachToParent is true, so the layout is added straight into the web view.
        binding = DataBindingUtil.inflate(getInflater(), R.layout.delegate_ex_player_list, webview, true);
        RecyclerView recyclerView = binding.getRoot().findViewById(R.id.recycler);
        recyclerView.setAdapter(adapter = new PlayerListAdapter(playerListViewModel));

        binding.setPlayerList(playerListViewModel);
        binding.setState(topNavigationViewModel);
        baseAnalyticsService.startScreen("/bandiApp/replay/playList");
        return null;
    }

    @Override
    protected void clearState() {
        // Detaching removes the view model's list listener and every per-row callback registered
        // since attach; the path given to stopScreen matches the one given to startScreen.
        playerListViewModel.detach();
        topNavigationViewModel.reset();
        subscription = null;
        adapter = null;
        baseAnalyticsService.stopScreen("/bandiApp/replay/playList");
    }
}
