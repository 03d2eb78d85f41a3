/*
 * URL encoding and decoding with UTF-8 that log and fall back instead of throwing, plus a
 * null-safe prefix test.
 */
package com.weldatra.advodroid.util.network;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class UrlUtil {

    /**
     * Matches a % not followed by two hex digits, which URLDecoder would reject.
     */
    public static final Pattern percentPattern = Pattern.compile("%(?![0-9a-fA-F]{2})");
    public static final Pattern plusPattern = Pattern.compile("\\+");

    public static String encodeUrl(String urlString, String tag) {
        // Blank input and encoding failures both give an empty string.
        if (StringUtils.isBlank(urlString)) {
            return "";
        }
        try {
            return URLEncoder.encode(urlString, "UTF-8");
        } catch(Exception e) {
            Timber.tag(tag).e(e, "Url encode failed: %s", urlString);
            return "";
        }
    }

    public static String decodeUrl(String url, String tag) {
        String decodedUrl = url;
        try {
            // A stray % becomes %25 and + becomes %2B, so both survive decoding literally. For
            // example, "50%+off%20now" becomes "50%25%2Boff%20now" and decodes to "50%+off now".
            decodedUrl = percentPattern.matcher(url).replaceAll("%25");
            decodedUrl = plusPattern.matcher(decodedUrl).replaceAll("%2B");
            decodedUrl = URLDecoder.decode(decodedUrl, "UTF-8");
        } catch (UnsupportedEncodingException ue) {
            Timber.tag(tag).e("Url decode failed");
        } catch (IllegalArgumentException iae) {
            Timber.tag(tag).e("Url illegal argument failed");
        }
        // On failure, the value from the last finished step is returned.
        return decodedUrl;
    }

    public static boolean startsWithPrefix(String urlPrefix, String url) {
        // A blank prefix or URL always gives false.
        if (StringUtils.isNotBlank(urlPrefix) && StringUtils.isNotBlank(url)) {
            return url.startsWith(urlPrefix);
        }

        return false;
    }
}
