package com.weldatra.advodroid.util.network;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.deeplinking.router.Route;
import com.weldatra.advodroid.deeplinking.router.RouteHelper;
import com.weldatra.dh.android.googleplay.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpEntity;

import timber.log.Timber;

/**
 * Different utils used for webviews.
 */
public class WebUtils {

    public static boolean isUrlDeepLink(Context context, String url) {
        if (!isRootOrOnboardingUrl(url)) {
            if (url.startsWith("sc://")) {
                return true;
            }
            // only urls this app itself can open are treated as deep links
            for (ResolveInfo info : context.getPackageManager()
                    .queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), 0)) {
                if (StringUtils.equals(info.activityInfo.packageName, context.getPackageName())) {
                    Route route = RouteHelper.resolveRoute(url);
                    // A matching activity in this package is not enough; the URL must also resolve
                    // to a non-error route.
                    if (route != null && route.getType() != Route.RouteType.ERROR) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean openUrl(Activity activity, String url) {
        if (url.startsWith("intent://")) {
            Intent intent = null;
            try {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            } catch (Exception e) {
                return false;
            }
            // The browsable category and the cleared component, also applied to any selector,
            // limit the launch to activities that accept browsable links, never a named component.
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            Intent selector = intent.getSelector();
            if (selector != null) {
                selector.addCategory("android.intent.category.BROWSABLE");
                selector.setComponent(null);
            }
            intent.putExtra("com.android.browser.application_id", activity.getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                try {
                    // If nothing accepts the intent, the store page for its package opens instead;
                    // a failure there returns false.
                    intent = Intent.parseUri("market://details?id=" + intent.getPackage(), 0);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (Exception f) {
                    return false;
                }
            }
            return true;
        } else if (url.startsWith("mailto:") ||
                url.startsWith("tel:") ||
                url.startsWith("geo:0,0?q=") ||
                url.startsWith("market://details?id=") ||
                url.startsWith("sms:") ||
                url.startsWith("whatsapp://") ||
                url.startsWith("wbx://")) {

            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

            PackageManager packageManager = WeldaTraApplication.getInstance().getPackageManager();
            if (intent.resolveActivity(packageManager) != null) {
                activity.startActivity(intent);
            } else {
                Toast.makeText(WeldaTraApplication.getInstance(), WeldaTraApplication.getInstance().getString(R.string.application_not_installed),
                        Toast.LENGTH_SHORT).show();
            }

            return true;
        } else if (isUrlDeepLink((Context) activity, url)) {
            openDeeplink(activity, url);
            return true;
        } else {
            // we don't need to handle this url
            return false;
        }
    }

    public static boolean isRootOrOnboardingUrl(String url) {
        boolean isRootUrl = false;
        try {
            URL internalUrl = new URL(url);
            if (StringUtils.isBlank(internalUrl.getPath()) || internalUrl.getPath().endsWith("/onboarding")) {
                isRootUrl = true;
            }
        } catch (MalformedURLException ex) {
            Timber.e("Malformed Url :%s", url);
        }
        return isRootUrl;
    }

    public static void openDeeplink(Activity activity, String url) {
        Intent intent = DeeplinkHandler.createIntent(activity);
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }

    /**
     * Try to read the template string.
     * @param context of the application or activity
     * @return html version of the template.
     */
    public static String buildHtmlPage(final Context context, final String title,
            final String body) {
        String str = "";
        InputStream json = null;
        try {
            // available() is taken as the full asset size and read in one call.
            json = context.getAssets().open("generic_html_template.html");
            final int size = json.available();
            final byte[] buffer = new byte[size];
            json.read(buffer);
                json.close();
            // The bytes are decoded in the platform default charset; title and body replace the
            // placeholders as given, without escaping.
            str = new String(buffer);
            str = str.replace("__EMBEDDED_TITLE__", title);
            str = str.replace("__EMBEDDED_BODY__", body);
        } catch (IOException e) {
            // Ignore, an empty page is returned
        } 
        return str;
    }


    /**
     * Appends query params onto the passed in url
     * @param url The passed in url
     * @param params The query parameters to add
     * @return The newly created url
     */

    public static String appendQueryParams(String url, Map<String, String> params) {
        if (params == null) {
            return url;
        }
        int queryIndex = StringUtils.indexOf(url, '?');
        int hashIndex = StringUtils.indexOf(url, '#');

        String[] urlTuple = null;

        // The fragment is split off when # follows ? or when there is a # but no ? (index -1);
        // without a #, nothing is split.
        if (queryIndex < hashIndex) {
            // Url has hash AFTER query string
            urlTuple = StringUtils.split(url, "#");
            url = urlTuple[0];
        }


        StringBuilder sb = new StringBuilder(url);
        if (url.contains("?")) {
            sb.append("&");
        } else {
            sb.append("?");
        }
        for (String key: params.keySet()) {
            sb.append(key);
            sb.append("=");
            // Keys and values are appended unencoded, in the map's iteration order.
            sb.append(params.get(key));
            sb.append("&");
        }
        // Removes the trailing &; with an empty map it removes the separator just added.
        sb.deleteCharAt(sb.length() - 1);

        if (urlTuple != null && urlTuple.length > 1) {
            sb.append("#").append(urlTuple[1]);
        }

        return sb.toString();
    }

    /**
     * Safely consume HttpEntity
     * @param httpEntity HttpEntiy object to consume
     */
    public static void consumeEntityQuietly(HttpEntity httpEntity) {
        // IOExceptions from closing are discarded.
        try {
            closeEntityStream(httpEntity);
        } catch (IOException e) {
            // Eat exception
        }
    }

    /**
     * Get the query param value
     */
    public static String getQueryParam(String url, String param) {
        // A blank url or param, or a URL with no query, gives an empty string; a param absent from
        // the query gives getQueryParameter's null.
        if (StringUtils.isNotBlank(url) && StringUtils.isNotBlank(param)) {

            Uri uri = Uri.parse(url);
            if (uri != null  && StringUtils.isNotBlank(uri.getQuery())){
                return uri.getQueryParameter(param);
            }
        }
        return "";
    }

    /**
     * Consume stream from an entity
     */

    public static void closeEntityStream(HttpEntity httpEntity) throws IOException {
        if (httpEntity == null) return;
        final InputStream content;
        // Only streaming entities have their content fetched and closed.
        if (httpEntity.isStreaming() && (content = httpEntity.getContent()) !=null) {
            content.close();
        }
    }
}
