/*
 * Shows either an HTML snippet or a URL in a full-screen WebView. The snippet travels through
 * StateManager's shared text holder while the title, URL and menu flag travel as intent extras or
 * saved state. onCreate fills the fields, runs SuperActivity setup, configures the WebView and
 * loads the content. File uploads, downloads and geolocation prompts each store a pending callback
 * or request, start a chooser or permission request, and are finished in onActivityResult,
 * onRequestPermissionsResult or the PermissionManager callbacks. Back, home and swipe actions
 * first walk the WebView history, then leave through navigateBack.
 */
package com.weldatra.advodroid.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.weldatra.advodroid.PermissionManager;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.deeplinking.util.DeeplinkBackstackManagment;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.network.NetworkUtil;
import com.weldatra.advodroid.util.network.WebUtils;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * A simple WebView class
 */
public class WebViewActivity extends SuperActivity {

    /**
     * title, url and menuEnabled come from saved state when it exists and from the intent
     * otherwise; htmlContent always comes from StateManager.
     */
    public String title;
    public String url;
    public String htmlContent;

    public WebView webView;
    public ProgressBar mProgressBar;

    /**
     * Pending answer for the multi-file chooser, completed in onActivityResult under request code
     * 100.
     */
    public ValueCallback<Uri[]> fileUploadCallback;
    /**
     * Pending answer for the single-file chooser, completed under request code 101.
     */
    public ValueCallback<Uri> fileCallback;

    /**
     * Holds the download built before the storage permission prompt, so it can be enqueued once
     * request code 1112 is granted.
     */
    public DownloadManager.Request pendingDownloadRequest;

    /**
     * Origin and callback of a geolocation prompt that is waiting on request code 111.
     */
    public String geolocationOrigin;
    public GeolocationPermissions.Callback geolocationCallback;

    /**
     * When true, the window is made full screen with no title and onCreateOptionsMenu skips the
     * inherited menu.
     */
    public boolean menuEnabled = false;

    /**
     * Helper method to create and return a new Intent object for starting WebViewActivity using the given content string
     *
     * @param context     Context needed to instantiate Intent
     * @param title       String specifying a title for the new Intent
     * @param htmlContent String specifying content for the WebView
     * @return new Intent
     */
    public static Intent createIntent(Context context, String title, String htmlContent, boolean menuEnabled) {
        // The HTML goes into StateManager rather than the intent, so only the latest call's HTML
        // is kept; onDestroy clears it again.
        Intent intent = new Intent(context, WebViewActivity.class);
        StateManager.setHtmlText(htmlContent);
        intent.putExtra("extra_title", title);
        intent.putExtra("menu", menuEnabled);

        return intent;
    }

    /**
     * Helper method to create and return a new Intent object for starting WebViewActivity using the given url.
     *
     * @param context Context needed to instantiate Intent
     * @param title   String specifying a title for the new Intent
     * @param url     String specifying the url to load
     * @return new Intent
     */
    public static Intent createIntentWithUrl(Context context, String title, String htmlContent, String url, boolean menuEnabled) {
        // When both HTML and a URL are set, loadContent shows the HTML and ignores the URL.
        Intent intent = createIntent(context, title, htmlContent, menuEnabled);
        intent.putExtra("extra_url", url);
        return intent;
    }

    public String getUrl2() {
        return url;
    }

    @Override
    public boolean isSwipeDismissEnabled() {
        // Lets SwipeDismissActivity create its gesture detector; the inherited LEFT direction
        // applies, and canDismiss below can still block a swipe.
        return true;
    }

    @Override
    public String getToolbarTitle() {
        return title;
    }

    public int getHomeIconResId() {
        return R.drawable.close;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_webview;
    }

    public int getWebViewResId() {
        return R.id.webview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Read from shared state even after recreation, because onSaveInstanceState does not store
        // the HTML.
        htmlContent = StateManager.getHtmlText();
        url = savedInstanceState == null ? getIntent().getStringExtra("extra_url")
                : savedInstanceState.getString("extra_url");
        title = savedInstanceState == null ? getIntent().getStringExtra("extra_title")
                : savedInstanceState.getString("extra_title");
        menuEnabled = savedInstanceState == null ? getIntent().getBooleanExtra("menu", false)
                : savedInstanceState.getBoolean("menu");

        //Disabling title bar and enabling full screen
        if (menuEnabled) {
            // Window features must be requested before any content view is set, and
            // SuperActivity.onCreate calls setContentView, so this has to run before
            // super.onCreate.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Sets the layout and the toolbar action bar, so the findViewById calls and
        // getSupportActionBar below depend on this running first.
        super.onCreate(savedInstanceState);

        // Slides in on entry; navigateBack slides down on exit to match.
        overridePendingTransition(R.anim.slide_up, R.anim.hold);
        webView = (WebView) findViewById(getWebViewResId());
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Needs the WebView instance, so it runs after findViewById.
        enableThirdPartyCookies();

        initWebViewSettings();

        // Relies on the action bar that SuperActivity set from the layout's toolbar.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getHomeIconResId());

        // Without a network the WebView is left empty; loadContent is not run at all.
        if (Util.isNetworkAvailable(this, true, true)) {
            loadContent();
        }
    }

    public final void enableThirdPartyCookies() {
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    }

    /**
     * At the task root there is no activity underneath to return to, so the screen finishes and
     * DeeplinkBackstackManagment takes over; otherwise a normal back is done with the slide-down
     * exit animation.
     */
    public void navigateBack() {

        if (isTaskRoot()) {
            finish();
            DeeplinkBackstackManagment.navigateUp(this);
        } else {
            super.onBackPressed();
            overridePendingTransition(0, R.anim.slide_down);
        }
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public void initWebViewSettings() {

        // The client, chrome client and download listener route links, file choosers, progress,
        // location prompts and downloads back into this activity.
        webView.setWebViewClient(createWebViewClient());
        webView.setWebChromeClient(createChromeClient());
        webView.setDownloadListener(createDownloadListener());

        WebSettings wvSettings = webView.getSettings();
        wvSettings.setJavaScriptEnabled(true);
        wvSettings.setUseWideViewPort(true);
        wvSettings.setLoadWithOverviewMode(true);
        wvSettings.setGeolocationEnabled(true);
        wvSettings.setDomStorageEnabled(true);
        wvSettings.setAllowFileAccessFromFileURLs(true);

        // Wide viewport, overview mode and text autosizing fit desktop-width pages to the screen.
        wvSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);

        // Appends an app-identifying suffix to the device's default user agent for every request
        // this WebView makes.
        String userAgent = webView.getSettings().getUserAgentString()
                + " WeldaTra/4.1.0advodroid/4.1.0 (flavor_bnn; release)";
        webView.getSettings().setUserAgentString(userAgent);

        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        wvSettings.setBuiltInZoomControls(true);
        wvSettings.setSupportZoom(true);
        wvSettings.setDisplayZoomControls(false);

    }

    public WebViewClient createWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // When WebUtils.openUrl reports true, the URL is treated as handled and the
                // WebView does not load it; otherwise the default behavior decides.
                return WebUtils.openUrl(WebViewActivity.this, url) || super.shouldOverrideUrlLoading(webView, url);
            }
        };
    }

    public WebChromeClient createChromeClient() {
        return new SCWebChromeClient();
    }

    /**
     * HTML wins over a URL; with neither, the error is logged and the screen closes. Example: HTML
     * "<p>Hi</p>" together with a URL shows only the wrapped HTML page.
     */
    public void loadContent() {
        String html = getHtmlContent();
        String sessionId = StateManager.getSessionIdFromContext(this);
        // If there's HTML, we show that.
        if (StringUtils.isNotBlank(html)) {
            String htmlViewer = WebUtils.buildHtmlPage(this, getToolbarTitle(), html);
            // The page is sent as base64 so that characters such as # or % in the markup are not
            // read as URL syntax by loadData.
            String htmlContent = Base64.encodeToString(htmlViewer.getBytes(), Base64.NO_PADDING);
            // A scale of 100 shows the wrapped page at 100 percent instead of the zoomed-out
            // overview.
            webView.setInitialScale(100);
            webView.loadData(htmlContent, "text/html", "base64");
        } else if (StringUtils.isNotBlank(getUrl2())) {
            // If there is no HTML, but there's a URL, we show that
            webView.loadUrl(getUrl2(), NetworkUtil.getAuthHeaders(this, sessionId));
        } else {
            // If there's no HTML or URL, we have no data to load and we shouldn't be here.
            Timber.e("No data to load, html: %s, Url: %s", html, getUrl2());
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 100 answers the array callback of onShowFileChooser and code 101 the single-Uri
        // callback of openFileChooser. A cancelled or empty pick sends null, which tells the page
        // that nothing was chosen.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 100: {
                Uri results = null;

                if (resultCode == RESULT_OK && data != null) {
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        results = Uri.parse(dataString);
                    }
                }
                if (fileUploadCallback != null) {
                    fileUploadCallback.onReceiveValue(results != null ? new Uri[]{results} : null);
                }
                // Cleared on every outcome so that the next chooser starts with no stale callback.
                fileUploadCallback = null;
            }
            break;
            case 101: {
                Uri results = null;

                if (resultCode == RESULT_OK && data != null) {
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        results = Uri.parse(dataString);
                    }
                }

                if (fileCallback != null) {
                    fileCallback.onReceiveValue(results);
                }
                fileCallback = null;
            }
            break;
        }
    }

    @Override
    public void onBackPressed() {
        // Pages visited inside the WebView are stepped back one by one before the activity itself
        // is left.
        if (!webView.canGoBack()) {
            navigateBack();
        } else {
            webView.goBack();
        }
    }

    @Override
    public void onDestroy() {
        // Blanking the page, resuming the timers paused in onPause and then destroying the view
        // stops scripts and media before release.
        webView.loadUrl("about:blank");
        webView.resumeTimers();
        webView.destroy();
        webView = null;
        // Clears the shared HTML so that a later opening without new HTML does not show this
        // page's content.
        StateManager.setHtmlText("");
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's close icon leaves the screen directly and does not walk the WebView
            // history.
            case android.R.id.home:
                navigateBack();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Always reports the menu as created; the inherited menu is filled only when menuEnabled
        // is false.
        if (!menuEnabled) {
            super.onCreateOptionsMenu(menu);
        }
        return true;
    }

    @Override
    public boolean canDismiss() {
        // A swipe closes the screen only when the page cannot scroll left (-1) or right (1), so
        // horizontal scrolling is not taken for a dismiss gesture.
        return !webView.canScrollHorizontally(-1) && !webView.canScrollHorizontally(1);
    }

    @Override
    public void onPause() {
        webView.onPause();
        // pauseTimers pauses JavaScript timers for every WebView in the process; onResume and
        // onDestroy resume them.
        webView.pauseTimers();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first permission in the result is checked; a granted storage permission
        // enqueues any download that is still pending.
        if (requestCode == 1112 && grantResults.length > 0 &&
                StringUtils.equals(permissions[0], Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            if (pendingDownloadRequest != null) {
                enqueueDownload(pendingDownloadRequest);
            }
        }

        // The stored geolocation callback gets an answer for both grant and denial, and the false
        // retain flag means the choice is not remembered.
        if (requestCode == 111 && geolocationCallback != null) {
            if (grantResults.length > 0 &&
                    StringUtils.equals(permissions[0], Manifest.permission.ACCESS_FINE_LOCATION) &&
                    (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                geolocationCallback.invoke(geolocationOrigin, true, false);
            } else {
                geolocationCallback.invoke(geolocationOrigin, false, false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (webView != null) {
            webView.resumeTimers(); // we may have paused it when the activity was paused previously
            webView.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The HTML is left out here because it stays in StateManager.
        outState.putString("extra_title", title);
        outState.putString("extra_url", url);
        outState.putBoolean("menu", menuEnabled);
        super.onSaveInstanceState(outState);
    }


    public class SCWebChromeClient extends WebChromeClient {
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            fileCallback = uploadFile;

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(acceptType);
            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_file)),
                    101);
        }

        /**
         * Android >= 5.0
         */
        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Any earlier callback is answered with null first, so the page is not left waiting
            // before the new one replaces it.
            if (fileUploadCallback != null) {
                fileUploadCallback.onReceiveValue(null);
                fileUploadCallback = null;
            }

            fileUploadCallback = filePathCallback;

            // The intent is built from the page's own chooser settings; if no app can handle it,
            // the callback is dropped and returning false signals that no chooser was shown.
            Intent intent = fileChooserParams.createIntent();
            try {
                startActivityForResult(intent, 100);
            } catch (ActivityNotFoundException e) {
                fileUploadCallback = null;
                return false;
            }
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Example: 40 sets the bar to 40, while 100 hides the bar and resets it to 0.
            if (newProgress == 100) {
                mProgressBar.setVisibility(View.GONE);
                newProgress = 0;
            }
            mProgressBar.setProgress(newProgress);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            if (PermissionManager.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION, WebViewActivity.this)) {
                // With the permission already granted the origin is allowed at once, without a
                // prompt.
                callback.invoke(origin, true, false);
            } else {
                String message = getString(R.string.permission_for_gps_access);

                PermissionManager.requestSinglePermission(Manifest.permission.ACCESS_FINE_LOCATION, message,
                        WebViewActivity.this,
                        111,
                        new PermissionManager.PermissionGrantedCallback() {
                            @Override
                            public void onPermissionsGranted(int requestCode) {
                                callback.invoke(origin, true, false);
                            }

                            @Override
                            public void onPermissionsDenied(int requestCode) {
                                callback.invoke(origin, false, false);
                                SnackBarUtils.showSnackbar(WebViewActivity.this, R.string.permission_for_gps_access_denied, true);
                            }
                        });

                // Stored so that onRequestPermissionsResult can answer the same prompt under
                // request code 111.
                geolocationOrigin = origin;
                geolocationCallback = callback;

            }
        }
    }

    public final DownloadListener createDownloadListener() {

        return new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                // The request is built and stored before asking for storage access, so the grant
                // callback or onRequestPermissionsResult can enqueue it.
                pendingDownloadRequest = buildDownloadRequest(url, userAgent, contentDisposition, mimeType);

                PermissionManager.requestSinglePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        getString(R.string.permission_for_loading_files),
                        WebViewActivity.this,
                        1112,
                        new PermissionManager.PermissionGrantedCallback() {
                            @Override
                            public void onPermissionsGranted(int requestCode) {
                                enqueueDownload(pendingDownloadRequest);
                            }

                            @Override
                            public void onPermissionsDenied(int requestCode) {
                                SnackBarUtils.showSnackbar(WebViewActivity.this, R.string.permission_for_loading_files_denied, true);
                            }
                        }
                );
            }
        };
    }

    public final void enqueueDownload(DownloadManager.Request request) {
        // The system DownloadManager performs the transfer and shows its progress outside this
        // activity.
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
    }

    public final DownloadManager.Request buildDownloadRequest(String url, String userAgent, String contentDisposition, String mimeType) {
        Uri uri = Uri.parse(url);
        // The file name is guessed from the URL, the Content-Disposition header and the MIME type,
        // and is used both as the title and as the saved file's name.
        String filename = URLUtil.guessFileName(url, contentDisposition, mimeType);

        //  Building the cookie header for our request
        String cookies = CookieManager.getInstance().getCookie(url);

        // Creating a download request
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Copies the WebView's cookies and user agent so the download manager's request carries
        // the same session as the page.
        request.addRequestHeader("cookie", cookies);
        request.addRequestHeader("User-Agent", userAgent);
        request.setTitle(filename);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saves into the public Downloads folder, visible in the Downloads UI, with a notification
        // that stays after completion.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
        request.setVisibleInDownloadsUi(true);
        request.setMimeType(mimeType);
        return request;
    }
}
