package logging;

/**
 * The app's logger under the name some classes use; the same tagged loggers as Logger2.
 */
public class AppLog extends Logger2 {
}
