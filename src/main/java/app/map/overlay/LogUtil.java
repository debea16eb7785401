/*
 * Gives logging-style entry points for verbose, debug, info and error levels, with and without a
 * tag, each taking a message that is checked for null and prefixed with "-->". One object made in
 * the static block is exposed as instance, INSTANCE and Companion, and the CharSequence overloads
 * route to its instance methods.
 */
package app.map.overlay;

import kotlin.jvm.internal.Intrinsics;

public final class LogUtil {

    public static final LogUtil instance;

    public static final LogUtil INSTANCE;

    public static final LogUtil Companion;

    public static void logVerbose(String msg) {
        // Only msg is null-checked; a null msg throws NullPointerException, while the tag in the
        // tagged variants may be null.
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

    public static void logError(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        String inputString = "-->" + msg;
    }

    public static void logErrorWithTag(String tag, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        String inputString = "-->" + msg;
    }

    /**
     * Kotlin callers use these in static style; they hand on to the instance methods.
     */
    public static void logDebug(CharSequence msg) {
        // String.valueOf turns a null CharSequence into the text "null", so these overloads never
        // fail the null check of the method they call.
        instance.logDebug(String.valueOf(msg));
    }

    public static void logInfo(CharSequence msg) {
        instance.logInfo(String.valueOf(msg));
    }

    public static void logInfoWithTag(String tag, CharSequence msg) {
        instance.logInfoWithTag(tag, String.valueOf(msg));
    }

    static {
        LogUtil logUtil = new LogUtil();
        instance = logUtil;
        INSTANCE = logUtil;
        Companion = logUtil;
    }
}
