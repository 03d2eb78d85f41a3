/*
 * Picks what to show from the intent extras. A non-blank feed id wins and adds a
 * DeepLinkingFragment. Otherwise a non-blank content id shows the content loading dialog, with the
 * location taken from the route resolved from the link URI. With neither, it shows a toast and
 * finishes.
 */
package com.weldatra.advodroid.deeplinking;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.deeplinking.router.Route;
import com.weldatra.advodroid.deeplinking.router.RouteHelper;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

/**
 * Opens the single item a deep link names: sc://post/{feed_id} (and the web #feed/{feed_id} link) shows the feed item,
 * sc://contents/{content_id} and sc://approval/{content_id} open the content itself.
 */
public class DeepLinkingActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deep_linking);
        // On recreation the fragment manager restores the fragment or dialog already added, so
        // returning here avoids adding a second one.
        if (savedInstanceState != null) {
            return;
        }
        String feedId = getIntent().getStringExtra("feed_id");
        String contentId = getIntent().getStringExtra("content_id");
        Route route = RouteHelper.resolveRoute(getIntent().getStringExtra("deep_link_uri"));
        if (StringUtils.isNotBlank(feedId)) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.root_container, DeepLinkingFragment.newInstance(feedId, false))
                    .commit();
        } else if (StringUtils.isNotBlank(contentId)) {
            ContentDeepLinkDialogFragment.newInstance(contentId, route.getLocation())
                    .show(getSupportFragmentManager(), ContentDeepLinkDialogFragment.class.getSimpleName());
        } else {
            ToastUtil.showLongToast(R.string.invalid_link);
            finish();
        }
    }
}
