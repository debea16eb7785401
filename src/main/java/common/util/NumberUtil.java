/*
 * Three parse helpers that trim the text first and turn any failure into zero. Catching
 * RuntimeException covers both the NullPointerException from null text and the
 * NumberFormatException from bad text. For example, " 42 " parses to 42, but toLong("4.2") gives
 * 0.
 */
package common.util;

/**
 * Parses numbers from text; null or unparsable text gives 0.
 */
public final class NumberUtil {

    private NumberUtil() {
    }

    public static long toLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    public static float toFloat(String text) {
        try {
            return Float.parseFloat(text.trim());
        } catch (RuntimeException e) {
            return 0F;
        }
    }

    public static double toDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return 0.0;
        }
    }
}
