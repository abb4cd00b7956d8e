/*
 * Checks strings against an 11-digit mobile number pattern and an email pattern. Null gives false
 * for both.
 */
package cn.calnovan;

import java.util.regex.Pattern;

public class InputValidator {

    /**
     * Exactly 11 digits: a 1, then 3 to 9, then nine more. For example, 13812345678 passes and
     * 12812345678 fails.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * The domain needs at least one dot, so a@b fails and a.b+c@d-e.f passes.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isMobileNumber(String s) {
        return s != null && MOBILE.matcher(s).matches();
    }

    public static boolean isEmail(String s) {
        return s != null && EMAIL.matcher(s).matches();
    }
}
