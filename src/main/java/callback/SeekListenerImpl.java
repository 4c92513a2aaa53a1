package callback;

import app.binding.adapters.ViewBindingAdapters;

/**
 * Progress listener of a binding: a seek on the view reports its source id and the position to the binding.
 */
public final class SeekListenerImpl implements ViewBindingAdapters.ProgressListener {
    private final OnSeekHandler handler;
    private final int sourceId;

    /**
     * One listener per view: sourceId tells the shared handler which view's progress changed, and
     * position is passed on unchanged.
     */
    public SeekListenerImpl(OnSeekHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onProgressChanged(int position) {
        handler.onProgressChanged(sourceId, position);
    }

    public interface OnSeekHandler {
        void onProgressChanged(int sourceId, int position);
    }
}
