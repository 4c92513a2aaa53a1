package result;

/**
 * The server's result codes (resultCd) and Y/N flags.
 */
public final class ResultCodes {
    public static final String SUCCESS = "00";
    /** The program's board does not take posts. */
    public static final String NOT_SUPPORTED = "-1";
    /** The user's login has to be renewed. */
    public static final String REQUIRE_AUTH = "98";

    private ResultCodes() {
    }

    /**
     * Only "00" is success; null and every other code, NOT_SUPPORTED and REQUIRE_AUTH included,
     * count as errors.
     */
    public static boolean isError(String resultCd) {
        return !SUCCESS.equals(resultCd);
    }

    /**
     * Case is ignored, so "y" is yes; null is no.
     */
    public static boolean isYes(String flag) {
        return "Y".equalsIgnoreCase(flag);
    }
}
