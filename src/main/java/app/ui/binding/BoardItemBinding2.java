/*
 * Holds the three text views and the nullable ReportPresenter of a board item binding;
 * BoardHeaderBindingImpl passes the views in and implements setViewModel to store the presenter
 * and rebind.
 */
package app.ui.binding;

import android.view.View;

public abstract class BoardItemBinding2 extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.Nullable
    protected kr.obdafen.bandi.board.ReportPresenter viewModel;
    @androidx.annotation.NonNull
    public final v.TextView dateText;
    @androidx.annotation.NonNull
    public final v.TextView titleTextView;
    @androidx.annotation.NonNull
    public final v.TextView writerText;

    /**
     * Parameters come as date, writer, title, unlike the field order, so callers must pass views
     * in this sequence.
     */
    protected BoardItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , v.TextView dateText
        , v.TextView writerText
        , v.TextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.writerText = writerText;
        this.titleTextView = titleTextView;
    }
    public abstract void setViewModel(@androidx.annotation.Nullable kr.obdafen.bandi.board.ReportPresenter viewModel);

}
