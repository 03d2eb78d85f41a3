/*
 * Shows a single feed item in a WebView, with a bottom action bar for reactions and an acknowledge
 * button. onCreate reads the ids from the saved state or the launch intent and takes the Feed from
 * the shared LRU cache. It then builds the bar data and injects the repository, and keeps the bar
 * in step with later feed updates. loadContent picks one of four ways to load the page, based on
 * feed type, URLs and auth token. Scrolling past the end of the page, or a page too short to
 * scroll, enables the acknowledge button, and a failed acknowledge event enables it again.
 */
package com.weldatra.advodroid.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.NestedWebView;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.databinding.FeedWebViewViewModel;
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;
import com.weldatra.advodroid.events.AssistantEvent;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.feed.FeedDataUtil;
import com.weldatra.advodroid.util.network.NetworkUtil;
import com.weldatra.advodroid.util.network.WebUtils;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.dh.android.googleplay.R;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class FeedWebViewActivity extends WebViewActivity {

    @Inject
    public FeedDataRepository mFeedRepository;

    public FeedWebViewViewModel viewModel;
    /**
     * Stays null when the cache has no entry for feedId; the getters below then return null or an
     * empty type.
     */
    public Feed feed = null;
    public String feedId;
    public String channelId;
    /**
     * Kept as a string because it travels through the intent and the saved bundle; onCreate parses
     * it to an int for the bar.
     */
    public String position;
    public String profileId;
    public String location;
    /**
     * Set by loadContent so that the next onResume skips reloading, then cleared by that onResume.
     */
    public boolean contentLoadPending;
    /**
     * True while a welcome or content video is on screen, so that onStop can report the video as
     * stopped.
     */
    public boolean specialContentShown;

    public final void onLoadError() {
        //TODO show some error
    }

    @Override
    public WebViewClient createWebViewClient() {
        return new WebViewClient() {

            @Override
            public void onPageFinished(final WebView view, final String url) {
                super.onPageFinished(view, url);
                // A page that fits without scrolling never fires the nested overscroll callback.
                // The button is therefore enabled here once the content height is no greater than
                // the view height.
                if (feed.enableAcknowledgeButton() && webView instanceof NestedWebView) {
                    if (webView.getContentHeight() <= webView.getHeight()) {
                        setupAcknowledgeButton();
                    }
                }
            }

            @Override
            public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
                onLoadError();
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpError(final WebView view, final WebResourceRequest request, final WebResourceResponse errorResponse) {
                onLoadError();
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
                onLoadError();
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Lets WebUtils handle the URL first; the default WebView handling runs only when
                // openUrl returns false.
                return WebUtils.openUrl(FeedWebViewActivity.this, url) ||
                        super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                onLoadError();
                super.onReceivedError(view, request, error);
            }
        };
    }

    @Override
    public void onCreate(final Bundle bundle) {
        // A non-null bundle means the activity is being recreated, so the values saved in
        // onSaveInstanceState are used instead of the intent extras.
        feedId = (bundle == null) ? getIntent().getStringExtra("feed_id") : bundle.getString("feed_id");
        channelId = (bundle == null) ? getIntent().getStringExtra("channel_id") : bundle.getString("channel_id");
        profileId = (bundle == null) ? getIntent().getStringExtra("profile_id") : bundle.getString("profile_id");
        position = (bundle == null) ? getIntent().getStringExtra("position") : bundle.getString("position");
        location = (bundle == null) ? getIntent().getStringExtra("location") : bundle.getString("location");

        viewModel = DataBindingUtil.setContentView(this, R.layout.activity_feed_webview);
        // The feed must be loaded before the bar data and the overridden getters use it, since
        // they all read feed.
        loadFeedFromCache();

        ScBottomActionBar data = new ScBottomActionBar();
        if (isWelcomeVideo(getInternalContent())) {
            // Welcome videos get no feed item on the bar.
            data.setFeedItem(null);
        } else {
            data.setFeedItem(feed);
        }
        data.setDetailMode(true);
        int pos = 0;
        try {
            // A null or non-numeric position throws NumberFormatException and leaves pos at 0; for
            // example "3" gives 3 and a missing extra gives 0.
            pos = Integer.valueOf(position);
        } catch (NumberFormatException e) {
            Timber.e("onCreate: position error");
        }
        data.setPosition(pos);
        data.setReactionCounts(FeedDataUtil.getReactionCounts(feed));
        data.setIconColor(R.color.black);
        data.setIconMuteColor(R.color.black_10_fade);
        data.setShowAcknowledgeButton(feed != null && feed.showAcknowledgeButton());
        SCActionClickHandler handler = new SCActionClickHandler(channelId, location, profileId, true, mCompositeDisposable);
        viewModel.setBottomBarData(data);
        viewModel.setBottomBarButtonHandler(handler);
        // Injection has to happen before mFeedRepository is used just below.
        WeldaTraApplication.from(WeldaTraApplication.getInstance()).getGraph().injectFeedWebViewActivity(this);

        if (!isWelcomeVideo(getInternalContent()) && feed != null) {
            // Repository updates replace the cached feed and push the same bar data object back to
            // the view model, so the reactions stay current while the screen is open.
            mFeedRepository.observeFeed(feed.getFeedItemId()).observe(this, feedLocal -> {
                if (feedLocal != null) {
                    feed = feedLocal;
                    data.setFeedItem(feedLocal);
                    viewModel.setBottomBarData(data);
                }
            });
        }

        // The base onCreate runs last, once feed, the ids and viewModel are all set.
        super.onCreate(bundle);
    }


    @Override
    public void onDestroy() {
        // The cache is kept during rotation so that loadFeedFromCache can find the feed again by
        // the saved feedId; it is only cleared when the activity is really finishing.
        if (!isChangingConfigurations()) {
            Cache.getInstance().getLruCache().evictAll();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AssistantEvent<Boolean> event) {
        // A false result for this event type means the acknowledge request failed. The user sees
        // an error toast and the button is made clickable again so they can retry.
        if (event.type == AssistantEvent.EventType.TODO) {
            if (!event.result) {
                ToastUtil.showShortToast(R.string.api_404_error);
                setupAcknowledgeButton();
            }
        }
    }

    @Override
    public int getHomeIconResId() {
        return R.drawable.close;
    }

    @Override
    public int getLayoutResId() {
        return 1100;
    }

    @Override
    public void onPause() {
        // Pairs with the register call in loadContent, which happens only when the acknowledge
        // button is shown.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Right after loadContent the flag is true and nothing is reloaded. On any later resume,
        // welcome video HTML is reloaded into the WebView.
        if (!contentLoadPending) {
            String content = getInternalContent();
            if (isWelcomeVideo(content)) {
                webView.loadData(content, "text/html", "utf-8");
            }
        }
        contentLoadPending = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("feed_id", feedId);
        outState.putString("channel_id", channelId);
        outState.putString("position", position);
        outState.putString("profile_id", profileId);
        outState.putString("location", location);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        if (specialContentShown) {
            Util.markVideoStopped();
        }
        super.onStop();
    }

    public final String getFeedType() {
        // An empty string rather than null, so the type comparisons below work without a feed.
        return feed != null ? feed.getType() : "";
    }

    public final boolean isWelcomeVideo(final String content) {
        // Both conditions are needed: the type must match regardless of case, and the inline HTML
        // must not be blank.
        return StringUtils.equalsIgnoreCase(getFeedType(), "welcome_video") && StringUtils.isNotBlank(content);
    }

    @Override
    public int getWebViewResId() {
        // Selects the separate special WebView for welcome videos, matching the visibility swap in
        // loadContent.
        return isWelcomeVideo(getInternalContent()) ? R.id.specialWebView : super.getWebViewResId();
    }

    public final void loadFeedFromCache() {
        if (feed == null) {
            if (feedId != null) {
                feed = (Feed) Cache.getInstance().getLruCache().get(feedId);
            }
        }
    }

    public String getInternalContent() {
        return feed == null ? null : feed.getInternalContent();
    }

    public String getInternalContentUrl() {
        return feed == null ? null : feed.getInternalContentUrl();
    }

    public String getLinkOrBackgroundUrl() {
        // The link URL is preferred; the background image URI is used only when the link is null
        // or empty.
        return feed == null ? null : (TextUtils.isEmpty(feed.getLinkUrl()) ? feed.getBackgroundImageUri() : feed.getLinkUrl());
    }

    @Override
    public void loadContent() {
        // The branches below are tried in order: inline welcome video HTML, then a content video,
        // then the authenticated internal URL, then the link or background URL. If none applies,
        // the activity closes.
        contentLoadPending = true;
        specialContentShown = false;
        String url = getInternalContentUrl();
        String content = getInternalContent();
        String fallbackUrl = getLinkOrBackgroundUrl();
        String authToken = getAuthToken();

        if (isWelcomeVideo(content)) {
            Util.markVideoPlaying();
            specialContentShown = true;
            viewModel.webview.setVisibility(View.GONE);
            viewModel.specialWebView.setVisibility(View.VISIBLE);
            webView.loadData(content, "text/html", "utf-8");
        } else if (StringUtils.equals(getFeedType(), "content_video") && !TextUtils.isEmpty(url)) {
            // Vimeo and Kaltura sources, matched as substrings regardless of case, load the video
            // URL with app headers. Any other source type loads the embed HTML directly.
            if (StringUtils.containsIgnoreCase(feed.getAttributes().getVideo().getSource_type(), "vimeo")
                    || StringUtils.containsIgnoreCase(feed.getAttributes().getVideo().getSource_type(), "kaltura")) {
                webView.loadUrl(feed.getAttributes().getVideo().getUrl(), NetworkUtil.getAppHeaders(this));
            } else {
                webView.loadData(feed.getAttributes().getVideo().getEmbed_html(), "text/html", "utf-8");
            }
            specialContentShown = true;
            Util.markVideoPlaying();
        } else if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(authToken)) {
            String programQuery;
            // The program id is appended as a query parameter; for example, url U and program id 7
            // give "U?program=7".
            programQuery = url + "?program=" + getProgramId();
            webView.loadUrl(programQuery, NetworkUtil.getAuthHeaders(this, authToken));
        } else if (!TextUtils.isEmpty(fallbackUrl)) {
            webView.loadUrl(fallbackUrl, NetworkUtil.getAppHeaders(this));
        } else {
            finish();
        }

        toolbar.setSubtitleTextAppearance(this, R.style.WebViewToolbarSubtitleTextAppearance);
        toolbar.setTitleTextAppearance(this, R.style.WebViewToolbarTextAppearance);

        if (feed != null && feed.showAcknowledgeButton()) {
            if (webView instanceof NestedWebView) {
                // The event subscription exists only while an acknowledge button is shown, so that
                // onEvent can handle acknowledge results.
                EventBus.getDefault().register(this);
                ((NestedWebView) webView).setNestedOverScrollCallback(() -> {
                    if (feed.enableAcknowledgeButton()) {
                        setupAcknowledgeButton();
                    }
                });
                viewModel.webBottomExtra.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public String getToolbarTitle() {
        return feed == null ? null : feed.getTitle();
    }

    @Override
    public String getToolbarSubtitle() {
        return feed == null ? null : feed.getContentHost();
    }

    public final void setupAcknowledgeButton() {

        Drawable actionBackground = viewModel.bottomactionbar.acknowledgeButton.getBackground();
        if (actionBackground != null) {
            int tintColor = AssetManager.getProgramTintColor(this);
            // A MULTIPLY filter tints the existing background with the program color and keeps its
            // shape.
            actionBackground.setColorFilter(
                    new PorterDuffColorFilter(tintColor, PorterDuff.Mode.MULTIPLY));

            viewModel.bottomactionbar.acknowledgeButton.setBackground(actionBackground);
        }
        viewModel.bottomactionbar.acknowledgeButton.setTextColor(getResources().getColor(R.color.white));
        // Assumes the feed has acknowledgement attributes, since feed is dereferenced without a
        // null check.
        viewModel.bottomactionbar.acknowledgeButton.setText(feed.getAttributes().getAcknowledgement().getLabel());
        viewModel.bottomactionbar.acknowledgeButton.setClickable(true);
        viewModel.bottomactionbar.acknowledgeButton.setEnabled(true);
    }

    /**
     * The feed_id, channel_id, profile_id, position and location extras use the keys that onCreate
     * reads.
     */
    public static Intent createIntent(Context context, String feedId, String channelId, String profileId, String position, String location, String content, String title, String url) {
        Intent intent = new Intent(context, FeedWebViewActivity.class);
        intent.putExtra("feed_id", feedId);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("extra_html", content);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_url", url);
        intent.putExtra("profile_id", profileId);
        intent.putExtra("position", position);
        intent.putExtra("location", location);
        return intent;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so the menu stays empty.
        return true;
    }

}
