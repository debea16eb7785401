package app.map.overlay;

import h.y.d.l_2;

/**
 * Holds no state. Callers go through the shared instance, and each method prefixes the message
 * with "-->".
 */
public final class LogUtil {

    public static final LogUtil instance;

    public final void logVerbose(String msg) {
        l_2.g(msg, "msg");
        String inputString = "-->" + msg;
    }

    public final void logVerboseWithTag(String tag, String msg) {
        l_2.g(msg, "msg");
        String inputString = "-->" + msg;
    }

    public final void logDebug(String msg) {
        l_2.g(msg, "msg");
        String inputString = "-->" + msg;
    }

    public final void logDebugWithTag(String tag, String msg) {
        l_2.g(msg, "msg");
        String inputString = "-->" + msg;
    }

    public final void logInfo(String msg) {
        l_2.g(msg, "msg");
        String inputString = "-->" + msg;
    }

    public final void logInfoWithTag(String tag, String msg) {
        l_2.g(msg, "msg");
        String inputString = "-->" + msg;
    }

    public final void logError(String msg) {
        l_2.g(msg, "msg");
        String inputString = "-->" + msg;
    }

    public final void logErrorWithTag(String tag, String msg) {
        l_2.g(msg, "msg");
        String inputString = "-->" + msg;
    }

    static {
        // Created once when the class loads, before any caller can read instance.
        LogUtil logUtil = new LogUtil();
        instance = logUtil;
    }
}
