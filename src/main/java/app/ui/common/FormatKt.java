/*
 * Turns numbers into display text: doubles through String.valueOf, and problem status codes into
 * fixed labels.
 */
package app.ui.common;

public final class FormatKt {
    public static final String formatDouble(double value) {
        return String.valueOf(value);
    }

    // Text for a problem's status code.
    public static final String statusText(int i) {
        // Only codes 5, 10 and 15 have labels; any other code, including 0 or a negative value,
        // yields an empty string.
        switch (i) {
            case 5:
                return "已上报";
            case 10:
                return "暂未处理";
            case 15:
                return "现场已解决";
            default:
                return "";
        }
    }
}
