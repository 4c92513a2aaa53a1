/*
 * Builds the same select_channel list as a view delegate placed over a WebViewEx. createView
 * starts the injected view model, binds it to the adapter and the layout, and opens an analytics
 * screen. clearState reverses this: it stops the view model, drops the adapter and closes that
 * same screen.
 */
package kr.obdafen.bandi.etcselect;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import app.ui.binding.EtcSelectBindingBase;

import base.EventBus;

import kr.obdafen.bandi.R;
import kr.obdafen.bandi.widget.BaseDelegateEx;
import kr.obdafen.bandi.widget.WebViewCallback;
import kr.obdafen.bandi.widget.WebViewEx;

public class EtcSelectView extends BaseDelegateEx {

    @Inject
    EtcListViewModel etcListViewModel;

    private EtcSelectBindingBase binding;
    private EtcListAdapter adapter;

    public EtcSelectView(@NonNull Context context) {
        super(context);
        EventBus.register(this);
    }

    @Override
    protected View createView(WebViewEx view, WebViewCallback callback) {
        // subscribeToListener is inherited from BaseDelegateEx and is handed to the view model as
        // its start callback.
        etcListViewModel.start(this::subscribeToListener);
        // The web view serves only as the layout parent; attachToParent is false, so the returned
        // root is not added to it here.
        binding = DataBindingUtil.inflate(getInflater(), R.layout.select_channel, view, false);
        adapter = new EtcListAdapter(etcListViewModel);
        RecyclerView recyclerView = binding.getRoot().findViewById(R.id.recyclerView);
        recyclerView.setAdapter(adapter);
        binding.setViewModel(etcListViewModel);
        baseAnalyticsService.startScreen("/bandiApp/onair/chnlGrpPopup");
        // return the root of binding's view
        return binding.getRoot();
    }

    @Override
    protected void clearState() {
        etcListViewModel.onDestroy();
        adapter = null;
        // This path must match the one started in createView, or the analytics screen opened there
        // stays open.
        baseAnalyticsService.stopScreen("/bandiApp/onair/chnlGrpPopup");
    }
}
