package com.jalrator.android.framework.util;

/**
 * Input rules of the password forms.
 */
public class Validator {

    /**
     * A password of 6 to 20 characters without white space.
     */
    public static boolean isValidPassword(String password) {
        return password != null && password.matches("^\\S{6,20}$");
    }

    /**
     * A pay password: exactly 6 digits.
     */
    public static boolean isValidPayPassword(String password) {
        return password != null && password.matches("^\\d{6}$");
    }
}
