package popup;

/**
 * What a start popup shows: text, or an image.
 */
public enum PopupContentType {
    text, image;

    static PopupContentType of(String popupKnd) {
        // Any code other than "02", null included, makes a text popup.
        return "02".equals(popupKnd) ? image : text;
    }
}
