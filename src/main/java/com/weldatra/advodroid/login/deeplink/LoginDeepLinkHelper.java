package com.weldatra.advodroid.login.deeplink;

import org.apache.commons.lang3.StringUtils;

/**
 * Helper class for dealing with Deep Link details
 *
 */
public class LoginDeepLinkHelper {
    public enum DeepLinkTarget {UNKNOWN, EMAIL_CONFIRMATION, PASSWORD_RESET, PASSWORD_UPDATE, INVITES}

    /**
     * Returns the enumerated type of the Deep Link target
     *
     * @param deepLink to check for config data
     * @return DeepLInkTarget
     */
    public static DeepLinkTarget getDeepLinkTarget(String deepLink) {
        DeepLinkTarget returnValue = DeepLinkTarget.UNKNOWN;

        if (StringUtils.isNotBlank(deepLink)) {
            if (StringUtils.contains(deepLink, "/ease_of_access/email_confirmations/")) {
                returnValue = DeepLinkTarget.EMAIL_CONFIRMATION;
            } else if (StringUtils.contains(deepLink, "password_resets/")) {
                returnValue = DeepLinkTarget.PASSWORD_RESET;
            } else if (StringUtils.contains(deepLink, "update_password")) {
                returnValue = DeepLinkTarget.PASSWORD_UPDATE;
            } else if (StringUtils.contains(deepLink, "/invites/")) {
                returnValue = DeepLinkTarget.INVITES;
            }
        }
        return returnValue;
    }

    /**
     * Looks up the actual confirmation code from the Deep Link
     *
     * @param deepLink link to check for config data
     * @return String confirmation token as plain text
     */
    public static String getEmailConfirmationToken(String deepLink) {
        String token = "";
        if (StringUtils.isNotBlank(deepLink)) {
            String[] deeplinkSplit = StringUtils
                    .splitByWholeSeparator(deepLink, "/ease_of_access/email_confirmations/");
            // Two pieces are needed: the text before the marker and the text after it. Otherwise
            // the empty string is returned. For example, ".../email_confirmations/abc?x=1" gives
            // "abc".
            if (deeplinkSplit.length == 2) {
                String[] tokenSplit = StringUtils.split(deeplinkSplit[1], "?");
                token = tokenSplit[0];
            }
        }
        return token;
    }

    /**
     * Returns Invite token from the deep link
     * @param deepLink to check for invite token
     * @return invite token
     */
    public static String getInviteToken(String deepLink) {
        String token = "";
        if(StringUtils.isNotBlank(deepLink)) {
            String[] deeplinkSplit = StringUtils.splitByWholeSeparator(deepLink,"/invites/");
            // Same rule as the email token: ".../invites/abc?x=1" gives "abc".
            if(deeplinkSplit.length == 2) {
                String[] tokenSplit = StringUtils.split(deeplinkSplit[1],"?");
                token = tokenSplit[0];
            }
        }
        return token;
    }

    /**
     * Get the actual reset password code from the Deep Link
     *
     * @param deepLink link to pull configuration from
     * @return String confirmation token as plain text
     */
    public static String getPasswordResetToken(String deepLink) {
        String token = "";
        if (StringUtils.isNotBlank(deepLink)) {
            String[] deepLinkSplit = StringUtils
                    .splitByWholeSeparator(deepLink, "password_resets/");
            if (deepLinkSplit.length == 2) {
                // The token ends at the next "/", not at "?". For example,
                // "password_resets/abc/edit" gives "abc".
                String[] tokenSplit = StringUtils.split(deepLinkSplit[1], "/");
                token = tokenSplit[0];
            }
        }
        return token;
    }
}
