package app.map.overlay;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state. Callers go through the shared instance, and each method prefixes the message
 * with "-->".
 */
public final class LogUtil {

    public static final LogUtil instance;

    public final void logVerbose(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        String inputString = "-->" + msg;
    }

    public final void logVerboseWithTag(String tag, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        String inputString = "-->" + msg;
    }

    public final void logDebug(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        String inputString = "-->" + msg;
    }

    public final void logDebugWithTag(String tag, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        String inputString = "-->" + msg;
    }

    public final void logInfo(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        String inputString = "-->" + msg;
    }

    public final void logInfoWithTag(String tag, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        String inputString = "-->" + msg;
    }

    public final void logError(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        String inputString = "-->" + msg;
    }

    public final void logErrorWithTag(String tag, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        String inputString = "-->" + msg;
    }

    static {
        // Created once when the class loads, before any caller can read instance.
        LogUtil logUtil = new LogUtil();
        instance = logUtil;
    }
}
