/*
 * Static log calls go through one shared composite logger, which forwards each message and its
 * arguments to every logger in the replaceable loggers array.
 */
package app.log;

import java.util.ArrayList;

public final class Log {
    public static final Logger[] NO_LOGGERS = new Logger[0];

    static {
        // Allocated and discarded; nothing keeps a reference to it
        new ArrayList<>();
    }

    public static volatile Logger[] loggers = NO_LOGGERS;
    public static final Logger compositeLogger = new Logger() {

        @Override
        public void log(String message, Object... args) {
            // One volatile read per call, so a concurrent swap of the array only affects later
            // calls.
            Logger[] current = loggers;
            for(Logger logger: current){
                logger.log(message, args);
            }
        }
    };

    public static abstract class Logger {
        public Logger() {
            new ThreadLocal<>();
        }

        public abstract void log(String message, Object... args);
    }

    public static void log(String message, Object... args){
        compositeLogger.log(message, args);
    }
}
