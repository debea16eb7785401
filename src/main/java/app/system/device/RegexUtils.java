/*
 * Validates strings against fixed patterns: six-digit year-month codes, and 11-digit mobile
 * numbers that start with 1.
 */
package app.system.device;

import androidx.annotation.NonNull;

import java.util.regex.Pattern;

public final class RegexUtils {
    public static final RegexUtils INSTANCE = new RegexUtils();

    private RegexUtils() {
    }

    /**
     * 判断是否为yyyyMM格式
     *
     * @param str String
     * @return boolean
     */
    public final boolean isYearMonth(@NonNull String str) {
        // Any six digits pass, with no month range check, so both "202413" and "000000" match.
        // matches() requires the whole string to fit the pattern.
        Pattern pattern = Pattern.compile("^\\d{4}\\d{2}");
        return pattern.matcher(str).matches();
    }

    /**
     * isChinaMobile
     *
     * @param mobilePhone String
     * @return boolean
     */
    public final boolean isChinaMobile(@NonNull String mobilePhone) {
        // The number must be 1, then an allowed two-digit prefix, then eight more digits.
        // 13800000000 matches because 38 fits [35689][0-9], while 12000000000 fails because no
        // branch starts with 2.
        String regex = "^1([35689][0-9]|4[579]|66|7[0135678]|9[89])[0-9]{8}$";

        Pattern p = Pattern.compile(regex);
        return p.matcher(mobilePhone).matches();
    }

}
