package callback;

import android.view.View;

/**
 * Click listener of a binding: a click on the view reports its source id and the view to the binding.
 */
public final class ClickHandler implements View.OnClickListener {
    private final Listener listener;
    private final int sourceId;

    /**
     * One handler per view: sourceId tells the shared listener which view of the binding was
     * clicked.
     */
    public ClickHandler(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId, view);
    }

    public interface Listener {
        void onClick(int sourceId, View view);
    }
}
