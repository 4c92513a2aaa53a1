package i4;

/**
 * Reads the "Y"/"N" flags that the web pages and the server send.
 */
public abstract class FlagParser {

    /**
     * Case is ignored, and null, empty or any other text reads as false.
     */
    public static boolean isYes(String flag) {
        return "Y".equalsIgnoreCase(flag);
    }
}
