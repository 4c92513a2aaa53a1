package webview;

/**
 * The header bar over a web tab (its back button).
 */
public interface WebHeader {
    void setBackVisible(boolean visible);
}
