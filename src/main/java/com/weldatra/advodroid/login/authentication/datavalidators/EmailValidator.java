package com.weldatra.advodroid.login.authentication.datavalidators;

import org.apache.commons.lang3.StringUtils;

/**
 * This class validates whether or not the entered email matches some basic criteria.
 */
public class EmailValidator {

    /**
     * Ensure that our email is valid - right now just ensure it's not blank.
     */
    public static boolean isValid(String emailString) {
        // Null, empty and whitespace-only strings fail. Any other text passes, with or without an
        // @.
        if (StringUtils.isNotBlank(emailString)) {
            return true;
        } else {
            return false;
        }
    }

}
