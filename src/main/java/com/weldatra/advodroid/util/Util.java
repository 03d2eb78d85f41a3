/*
 * Static helpers plus one cached flag: init checks whether the Google Play services package is
 * installed and stores the inverse, which isBaiduPushEnabled and shouldShowPrivacyPolicy both
 * return. The URL helpers validate and normalize links, and the network helpers read the active
 * connection and can show an offline snackbar. The file helpers turn files into FileProvider
 * content URIs under the app's own authority.
 */
package com.weldatra.advodroid.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.text.HtmlCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.util.ui.SnackBarUtils;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * App-wide helpers: URLs, network state, API levels, the push provider (Baidu where Google Play services are not
 * installed), shared file URIs and the session-guard skip before leaving for another app.
 */
public class Util {

    private static final Pattern URL_SCHEME = Pattern.compile("^[a-zA-Z][a-zA-Z0-9+.-]*://.*");

    /**
     * Stays false until init runs, so callers that read it earlier get false.
     */
    private static boolean baiduPushEnabled;

    public static void init() {
        // Only the presence of the package is checked, not whether its version is usable.
        baiduPushEnabled = !isPackageInstalled(WeldaTraApplication.getInstance(), GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE);
    }

    private static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isBaiduPushEnabled() {
        return baiduPushEnabled;
    }

    public static boolean shouldShowPrivacyPolicy() {
        return isBaiduPushEnabled();
    }

    public static boolean isPlayServicesAvailable(Activity activity) {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int result = apiAvailability.isGooglePlayServicesAvailable(activity);
        if (result == ConnectionResult.SUCCESS) {
            return true;
        }
        // Only errors the user can fix get a dialog, and the method returns false either way; 9000
        // is the request code the dialog reports back to the activity.
        if (apiAvailability.isUserResolvableError(result)) {
            apiAvailability.getErrorDialog(activity, result, 9000).show();
        }
        return false;
    }

    public static boolean isValidUrl(String url) {
        return URLUtil.isNetworkUrl(url) && StringUtils.isNotBlank(Uri.parse(url).getHost());
    }

    public static boolean hasUrlScheme(String url) {
        return url != null && URL_SCHEME.matcher(url).matches();
    }

    public static URI parseUrl(String url) {
        if (StringUtils.isBlank(url)) {
            return null;
        }
        String link = url.trim();
        if (!hasUrlScheme(link)) {
            link = "http://" + link;
        }
        try {
            URI uri = new URI(link);
            // A URI that parses but has no host still gives null.
            return uri.getHost() != null ? uri : null;
        } catch (URISyntaxException e) {
            return null;
        }
    }

    public static boolean isNotEmpty(String text) {
        return StringUtils.isNotEmpty(text);
    }

    public static boolean isAnimatedImage(String url) {
        if (url == null) {
            return false;
        }
        // Only the path is tested, so a query does not matter: a path of /img/pic.GIF with ?w=2
        // after it counts as animated.
        String path = Uri.parse(url).getPath();
        return path != null && path.toLowerCase().endsWith(".gif");
    }

    public static void setTextWithLinks(TextView textView, String text) {
        // Null text shows as empty; otherwise the HTML is parsed, and the link movement method
        // makes its anchors clickable.
        textView.setText(text == null ? "" : HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline.
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isNetworkAvailable(Context context, boolean showOfflineMessage, boolean finishWhenDismissed) {
        boolean available = isNetworkAvailable(context);
        if (!available && showOfflineMessage) {
            // The snackbar appears only when offline and asked for; the availability is returned
            // either way.
            SnackBarUtils.showOfflineSnackbar(context, finishWhenDismissed);
        }
        return available;
    }

    public static void onActivityResumed(Activity activity, boolean showOfflineMessage, boolean finishWhenDismissed) {
        isNetworkAvailable(activity, showOfflineMessage, finishWhenDismissed);
    }

    public static void onActivityCreated(Activity activity) {
    }

    public static Activity getActivity(View view) {
        Context context = view.getContext();
        // Walks wrapped contexts inward until it finds an Activity; a chain that ends without one,
        // such as the application context, gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string, not null, when the app's own package info cannot be read.
            return "";
        }
    }

    public static boolean isJellyBeanOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean isMarshmallowOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isOreoOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean useContentUris() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static Uri getUriForFile(File file) {
        Context context = WeldaTraApplication.getInstance();
        // The authority is the package name plus ".fileprovider" and must match a FileProvider
        // declared by the app with a path covering the file, or the call fails.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static Uri getContentUri(File file) {
        // getContentUri and getFileUri both return this same content URI.
        return getUriForFile(file);
    }

    public static Uri getFileUri(File file) {
        return getUriForFile(file);
    }

    public static void prepareForExternalActivity() {
        // Sets a flag on the shared application instance; nothing in this class clears it.
        WeldaTraApplication.getInstance().skipKeyguardLogin = true;
    }

    public static void prepareForPickerIntent() {
        prepareForExternalActivity();
    }

    public static void markVideoPlaying() {
    }

    public static void markVideoStopped() {
    }

    public static void onPlayerReleased() {
    }
}
