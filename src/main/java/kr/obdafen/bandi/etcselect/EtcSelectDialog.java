/*
 * Shows the select_channel list inside a dialog styled MyDialog. The constructor starts the
 * injected list view model with dismiss as its callback, then binds that one view model to both
 * the layout and the list adapter. reset tears this down by disposing the dialog's subscriptions
 * before stopping the view model.
 */
package kr.obdafen.bandi.etcselect;

import common.DisposableHelper;

import android.app.Dialog;
import android.content.Context;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import app.ui.binding.EtcSelectBindingBase;
import baseobject.BaseObject;
import base.EventBus;
import common.DisposableOwner;
import kr.obdafen.bandi.R;
import io.reactivex.disposables.CompositeDisposable;

public class EtcSelectDialog extends Dialog implements BaseObject, DisposableOwner {
    /**
     * Holds the subscriptions this dialog owns and is handed out by getDisposables; created once
     * per dialog and never replaced.
     */
    private final CompositeDisposable registry;

    @Inject
    EtcListViewModel etcListViewModel;

    private EtcSelectBindingBase binding;

    private EtcListAdapter adapter;

    @Override
    public CompositeDisposable getDisposables() {
        return registry;
    }

    public EtcSelectDialog(Context context) {
        super(context, R.style.MyDialog);
        // etcListViewModel is used right after this, and nothing in the constructor assigns it, so
        // it must already be set once registration returns.
        EventBus.register(this);
        registry = new CompositeDisposable();
        etcListViewModel.start(this::dismiss);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.select_channel, null, false);
        adapter = new EtcListAdapter(etcListViewModel);
        RecyclerView recyclerView = binding.getRoot().findViewById(R.id.recyclerView);
        recyclerView.setAdapter(adapter);
        binding.setViewModel(etcListViewModel);
        setContentView(binding.getRoot());
    }

    public void detachDialog() {
        DisposableHelper.dispose(this);
    }

    public void reset() {
        detachDialog();
        etcListViewModel.onDestroy();
        adapter = null;
    }
}
