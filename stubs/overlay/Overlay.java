/*
 * Stand-in for the keyboard-visibility listener library the app used (not served under these
 * names): a registration that dismiss() ends.
 */
package overlay;

public interface Overlay {
    void dismiss();
}
