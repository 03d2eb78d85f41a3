/*
 * Hosts a sign-in web page in a WebView and hands the user over to the app once single sign-on
 * yields a session cookie. onCreate clears cookies, restores the Program from saved state or the
 * launching intent, sets up the WebView with CustomWebClient and calls loadPage, which loads the
 * url only when it lies under the program's root url. shouldOverrideUrlLoading records each
 * navigated url and arms ssoPending on the custom home or onboarding page. onPageStarted then
 * looks for the session cookie and, when armed, stores program and session and starts
 * AuthorizationActivity. onNewIntent swaps in a new url and program and reloads.
 */
package com.weldatra.advodroid.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.NewRelicEvents;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.ApiServiceUtil;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.network.NetworkUtil;
import com.weldatra.advodroid.util.network.UrlUtil;
import com.weldatra.advodroid.util.network.WebUtils;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.dh.android.googleplay.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class WelcomeActivity extends AppCompatActivity {
    public WebView webView;
    /**
     * The url currently shown: it starts as the intent's url and is overwritten by each navigation
     * in shouldOverrideUrlLoading, so onPageStarted reads cookies for the latest navigated url,
     * not the start url.
     */
    public String url = null;

    /**
     * Set once the web view reaches the custom home page or the onboarding flow. When a session
     * cookie shows up after that, the user is handed over to the app.
     */
    public AtomicBoolean ssoPending = new AtomicBoolean(false);

    /**
     * The Program object. Could be null when no payload was passed.
     */
    public Program program;

    // The custom home url, or the one derived from the start url when none is configured.
    public String customHomeUrl;

    /**
     * Set by the object graph's injectWelcomeActivity call at the start of onCreate.
     */
    @Inject public AdminService mAdminService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate so injected fields are set before any later
        // step could use them.
        WeldaTraApplication.from(WeldaTraApplication.getInstance()).getGraph().injectWelcomeActivity(this);

        // Clearing every cookie up front means the session cookie looked for in onPageStarted can
        // only come from pages loaded after this point, not from an earlier session.
        CookieManager.getInstance().removeAllCookies(null);

        setContentView(R.layout.activity_welcome);

        String programPayload;
        // A saved state wins over the intent, so a recreated activity reads the payload that
        // onSaveInstanceState stored under the same key.
        if (savedInstanceState != null) {
            programPayload = savedInstanceState.getString("program_payload");
        } else {
            Intent intent = getIntent();
            programPayload = intent.getStringExtra("program_payload");
        }

        // A blank or missing payload leaves program null, and loadPage then shows the error toast
        // and finishes.
        if (StringUtils.isNotBlank(programPayload)) {
            program = JsonUtil.fromJson(programPayload, Program.class);
        }

        // The url always comes from the launching intent, even after recreation, because
        // onSaveInstanceState does not save it.
        url = this.getIntent().getStringExtra("url");

        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new CustomWebClient());
        webView.setWebChromeClient(new WebChromeClient());

        // The result is the default agent string, a space, the app name, then "/4.1.0".
        String userAgent = webView.getSettings().getUserAgentString() + " " + getString(R.string.app_name) + "/4.1.0";
        webView.getSettings().setUserAgentString(userAgent);

        // Must run after url is read, because the fallback derives the base url from it; an empty
        // resource selects that fallback.
        customHomeUrl = getString(R.string.custom_home_url);
        if (TextUtils.isEmpty(customHomeUrl)) {
            customHomeUrl = ApiServiceUtil.getBaseUrl(url);
        }

        findViewById(R.id.loading).setVisibility(8);

        loadPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        Util.onActivityResumed(this, true, true);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Unlike onCreate, a blank payload here keeps the previous program instead of leaving it
        // null.
        String programPayload = intent.getStringExtra("program_payload");
        if (StringUtils.isNotBlank(programPayload)) {
            program = JsonUtil.fromJson(programPayload, Program.class);
        }

        // The url is replaced unconditionally; a missing extra makes it null, and loadPage then
        // finishes the activity.
        url = intent.getStringExtra("url");
        loadPage();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Only the program is saved; with a null program the key is absent, so onCreate reads a
        // null payload from the saved state and leaves program null.
        if (program != null) {
            bundle.putString("program_payload", JsonUtil.toJson(program));
        }

        super.onSaveInstanceState(bundle);
    }

    /**
     * Returns the program id from the Program object, or from the saved app state when there is
     * no Program object.
     */
    public final String resolveProgramId() {
        // onPageStarted uses this as one of its hand-off conditions, so a blank result blocks the
        // hand-off.
        String programId = (program == null ? StateManager.getAppStateKeyFromContext(getApplicationContext()) : program.getId());
        return programId;
    }

    /**
     * Called from onCreate and onNewIntent; it loads url with the app headers plus a Referer equal
     * to the url itself, and any failed check shows the settings error toast and finishes the
     * activity.
     */
    public final void loadPage() {
        // Only load urls that lie under the root url of the current program.
        if (url == null || program == null || !UrlUtil.startsWithPrefix(program.getRootUrl(), url)) {
            ToastUtil.showToast(this, getString(R.string.login_error_screen_settings), 0);
            finish(); // Give up.
            return;
        }

        Map<String, String> headers = NetworkUtil.getAppHeaders(this);
        headers.put("Referer", url);
        webView.loadUrl(url, headers);
    }

    /**
     * Returns the text after the first '=' with every ';' removed, e.g. "sid=ab;c" gives "abc" and
     * "sid=a=b" gives "a=b"; the argument must contain '=', since otherwise split yields one
     * element and index 1 throws ArrayIndexOutOfBoundsException.
     */
    public final String parseCookieValue(String str) {
        return str.split("=", 2)[1].replace(";", "");
    }

    /**
     * True when the path is empty or ends with "/onboarding": a url with only scheme and host
     * gives true, the same url with a trailing "/" gives false, and a query after "/onboarding"
     * still gives true because the path excludes it; a malformed url is logged and gives false.
     */
    public final boolean isOnboardingUrl(String urlStr) {
        boolean ret = false;

        try {
            URL u = new URL(urlStr);
            ret = StringUtils.isBlank(u.getPath()) || u.getPath().endsWith("/onboarding");
        } catch (MalformedURLException ex) {
            Timber.e("Malformed Url :%s", urlStr);
        }

        return ret;
    }

    /**
     * Carries the hand-off: shouldOverrideUrlLoading arms ssoPending and onPageStarted consumes
     * it.
     */
    public class CustomWebClient extends WebViewClient {

        /**
         * Private, so only the enclosing activity creates it, as onCreate does.
         */
        private CustomWebClient() {}

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            // Cookies are read for the activity's url field, the last url seen by
            // shouldOverrideUrlLoading, not for the url parameter of this page start.
            String cookieString = CookieManager.getInstance().getCookie(WelcomeActivity.this.url);

            if (!TextUtils.isEmpty(cookieString)) {

                // Pairs arrive as "name=value" joined by "; "; every pair whose text starts with
                // the session cookie name matches, and the last match wins.
                String[] cookies = cookieString.split("; ", 0);
                String sessionId = "";

                for (String c : cookies) {
                    if (c.startsWith(getString(R.string.cookie_session_id))) {
                        sessionId = parseCookieValue(c);
                    }
                }

                // All three must hold: a program id from the Program or saved state, an armed
                // ssoPending, and a non-blank session id.
                if (StringUtils.isNotBlank(resolveProgramId()) &&
                        ssoPending.get() &&
                        StringUtils.isNotBlank(sessionId)) {

                    // Disarming first means later page starts, which still find the same cookie,
                    // do not start AuthorizationActivity again.
                    ssoPending.set(false);
                    AccountUtils.storeProgram(getApplicationContext(), program);
                    StateManager.setSessionId(getApplicationContext(), sessionId);
                    StateManager.setSessionType(getApplicationContext(), "sso");
                    startActivity(AuthorizationActivity.createIntent(WelcomeActivity.this));
                    // Stops the page that just started so it does not keep loading behind the new
                    // activity.
                    view.stopLoading();
                }
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Compared case-insensitively; this url finishes the activity, and returning true
            // tells the WebView not to load it.
            if (StringUtils.equalsIgnoreCase("sc://exitview", url)) {
                finish();
                return true;
            }

            // Recorded before WebUtils.openUrl so onPageStarted reads cookies for this url.
            WelcomeActivity.this.url = url;
            boolean handled = WebUtils.openUrl(WelcomeActivity.this, url);

            // An exact string match against customHomeUrl, so a trailing slash or query string
            // leaves the decision to isOnboardingUrl.
            if (WelcomeActivity.this.url.equals(customHomeUrl) || isOnboardingUrl(WelcomeActivity.this.url)) {
                ssoPending.set(true);
            }

            // True when WebUtils.openUrl handled the url; otherwise the base class result, false
            // by default, lets the WebView load it.
            return handled || super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @TargetApi(21)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // Reports the HTTP reason phrase and status code with an empty url field.
            NewRelicEvents.reportError("ADV:Error", "ADV:onReceivedHttpError", "", errorResponse.getReasonPhrase(), errorResponse.getStatusCode());
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The base class cancels the load; the error is then reported with the failing url and
            // the primary SSL error code.
            super.onReceivedSslError(view, handler, error);
            NewRelicEvents.reportError("ADV:Error", "ADV:onReceivedSslError", error.getUrl(), "", error.getPrimaryError());
        }
    }

    /**
     * Packs the url and the serialized program that onCreate reads, and copies the caller's
     * EXTRA_TEXT extra across unchanged, null when the caller had none.
     */
    public static Intent createIntent(Activity activity, String url, Program program) {
        Intent intent = new Intent(activity, WelcomeActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("android.intent.extra.TEXT", activity.getIntent().getStringExtra("android.intent.extra.TEXT"));
        intent.putExtra("program_payload", JsonUtil.toJson(program));
        return intent;
    }
}
