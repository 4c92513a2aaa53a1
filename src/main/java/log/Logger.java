package log;

import logging.Logger2;

/**
 * The app's logger under the name some classes use; the same tagged loggers as Logger2.
 */
public class Logger extends Logger2 {
}
