package i4;

/**
 * The server's Y/N flags.
 */
public final class BoolString {
    private BoolString() {
    }

    /**
     * Inverse of FlagParser.isYes: true gives "Y" and false gives "N".
     */
    public static String toYn(boolean value) {
        return value ? "Y" : "N";
    }
}
