package popup;

/**
 * The buttons under a start popup: one close button, "hide for a day" and close, or one button that
 * ends the app.
 */
public enum PopupButtonType {
    singleButton, doubleButton, exitButton;

    /**
     * Any code other than "02" or "03", null included, gives a single close button.
     */
    static PopupButtonType of(String dnButtonCd) {
        if ("02".equals(dnButtonCd)) {
            return doubleButton;
        }
        return "03".equals(dnButtonCd) ? exitButton : singleButton;
    }
}
