package model;

/**
 * The kind of a board row, which picks its layout: the listener's own post, the DJ's, anyone else's,
 * and the placeholder row after the list.
 */
public enum BoardItemType {
    PLACEHOLDER(-1), OTHER(0), MY(1), DJ(2);

    /**
     * getCode hands this out; PLACEHOLDER's -1 sets it apart from the three post kinds.
     */
    private final int code;

    BoardItemType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
