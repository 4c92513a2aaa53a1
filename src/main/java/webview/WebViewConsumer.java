package webview;

/**
 * A callback that takes one value: a web view, a web-view info, a dialog answer or any other
 * result that its caller hands on.
 */
public interface WebViewConsumer<T> {
    void accept(T value);
}
