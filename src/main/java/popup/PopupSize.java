package popup;

/**
 * The size a start popup asks for.
 */
public enum PopupSize {
    none, small, full;

    static PopupSize of(String popupSizeCd) {
        // "01" gives small and "02" full; any other code, null included, gives none.
        if ("01".equals(popupSizeCd)) {
            return small;
        }
        return "02".equals(popupSizeCd) ? full : none;
    }
}
