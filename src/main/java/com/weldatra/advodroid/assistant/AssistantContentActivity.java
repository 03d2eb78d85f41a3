/*
 * Hosts the assistant screens. On a fresh start or a new intent it works out which list to show
 * from the intent extras, builds the matching fragment and puts it in the root container on the
 * back stack. The list type arrives as the string form of an enum ordinal and is only used when
 * the extras are flagged as a deep link; if no type is resolved, the activity finishes. A
 * back-stack listener reapplies the top fragment's toolbar and closes the activity once the stack
 * is empty. A new intent that arrives while the app is in the background is not loaded until
 * onStart.
 */
package com.weldatra.advodroid.assistant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.BaseFragmentActivity;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment;
import com.weldatra.advodroid.assistantredux.search.AssistantSearchFragment;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.deeplinking.util.DeeplinkBackstackManagment;
import com.weldatra.advodroid.fragment.OnFragmentInteractionInterface;
import com.weldatra.advodroid.ui.ManageToolbarInterface;
import com.weldatra.advodroid.util.network.UrlUtil;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class AssistantContentActivity extends BaseFragmentActivity implements AssistantSearchView.PopupDisplayCallback, ManageToolbarInterface {

    @Inject
    public CacheManager cacheManager;

    public View backgroundView;
    /**
     * Last resolved type. resolveListType assigns it only on a match and never clears it, so an
     * intent that fails to resolve leaves the earlier value in effect.
     */
    public ApplicationConstants.AssistantListType listType;
    /**
     * Holds the saved state after recreation and the intent extras otherwise.
     * readListTypeFromIntent replaces it with the current intent's extras.
     */
    public Bundle extras;
    /**
     * Set by onNewIntent while in the background; onStart clears it and loads.
     */
    public boolean pendingReload;

    /**
     * Each load adds one back stack entry, and onBackPressed and refreshToolbarState count those
     * entries.
     */
    public final void addListFragment() {
        getSupportFragmentManager().beginTransaction()
                .addToBackStack((String) null)
                .replace(R.id.root_container, createContentFragment())
                .commit();
    }

    /**
     * Runs on every back stack change. It passes a null title and always enables up navigation.
     * When the stack is empty, as after the only screen is popped, the activity closes.
     */
    public final void refreshToolbarState() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            Fragment f = getSupportFragmentManager().findFragmentById(R.id.root_container);
            if (f instanceof OnFragmentInteractionInterface) {
                configureToolbar(((OnFragmentInteractionInterface) f).getToolbar(), null, true);
            }
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Popping the last entry would leave an empty container, so the activity finishes instead.
        // As task root it has no screen beneath it, so navigateUp is asked to supply one.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
            if(isTaskRoot()) {
                DeeplinkBackstackManagment.navigateUp(this);
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.getInstance().getGraph().injectAssistantContentActivity(this);
        // Saved state takes priority so a recreated activity reads the bundle written in
        // onSaveInstanceState.
        extras = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        backgroundView = findViewById(R.id.background_view);
        backgroundView.setOnClickListener(view -> UIUtil.hideKeyboard(this));
        getSupportFragmentManager().addOnBackStackChangedListener(this::refreshToolbarState);

        // After recreation the fragment manager restores the fragments itself, so content is
        // loaded only on a first start.
        if (savedInstanceState == null) {
            loadContent();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Needed because readListTypeFromIntent reads getIntent(), not the parameter.
        setIntent(intent);
        if (WeldaTraApplication.getInstance().isAppInForeground) {
            loadContent();
        } else {
            pendingReload = true;
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        refreshToolbarState();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if(listType != null) {
            // Written in the format resolveListType parses: the ordinal as a string, so ordinal 3
            // is saved as "3".
            outState.putBoolean("is_deep_link_flag", extras != null && extras.getBoolean("is_deep_link_flag"));
            outState.putString("assistant_list_type", String.valueOf(listType.ordinal()));
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (pendingReload) {
            pendingReload = false;
            loadContent();
        }
    }

    @Override
    public void setBackgroundVisibility(boolean visible) {
        backgroundView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final Fragment createContentFragment() {
        String intentTitle = extras.getString("title");
        // The title arrives URL-encoded. A blank or null title skips decoding and is passed on
        // unchanged.
        String title = StringUtils.isNotBlank(intentTitle) ? UrlUtil.decodeUrl(intentTitle,
                AssistantContentActivity.class.getSimpleName()) : intentTitle;

        switch (listType) {
            // Notifications and polls ignore the intent title and use fixed resource strings.
            case NOTIFICATIONS:
                String ids = extras.getString("ids", "");
                return AssistantDetailsFragment.newInstance(listType, getString(R.string.notification_title), ids);

            case POLL:
                String pollId = extras.getString("item_id", "");
                return AssistantDetailsFragment.newInstance(listType,
                        getString(R.string.answered_polls), pollId);

            case ANSWERED_POLLS:
                title = StringUtils.isNotBlank(title) ? title : getString(R.string.answered_polls);
                return AssistantDetailsFragment.newInstance(listType,
                        title, null);

            case RESOURCES:
                BehaviorAnalytics.trackEvent("ADV: Resources:load");
                return AssistantDetailsFragment.newInstance(listType, null, null);

            // The title may be null here. A non-blank service_command becomes true.
            case SEARCH:
                String searchType = extras.getString("assistant_search_type", "");
                AssistantAnalytics.trackLoad(searchType);
                return AssistantSearchFragment.newInstance(title, searchType,
                        extras.getString("endpoint"),
                        extras.getString("api_verb", ""),
                        extras.getString("payload", ""),
                        StringUtils.isNoneBlank(extras.getString("service_command", "")));
            case TODO:
                title = StringUtils.isNotBlank(title) ? title : getString(R.string.todo);
                return AssistantDetailsFragment.newInstance(listType,
                        title, extras.getString("item_id", ""));

            case SERVICE:
                String serviceId = extras.getString("service_id", "");
                BehaviorAnalytics.Builder analyticsBuilder = BehaviorAnalytics.builder();
                analyticsBuilder.put("service_id", serviceId);
                analyticsBuilder.track("ADV:AssistantServiceLanding:load");
                title = StringUtils.isNotBlank(title) ? title : getString(R.string.services);
                return AssistantDetailsFragment.newInstance(listType, title, serviceId);

            // Reached only by an enum constant that has no case above.
            default:
                throw new IllegalArgumentException("Unknown list type: " + listType);
        }
    }

    /**
     * Returns null when there is no intent or no extras, and loadContent then finishes.
     */
    public final String readListTypeFromIntent(){
            String listType = null;
            if (getIntent() != null && getIntent().getExtras() != null) {
                extras = getIntent().getExtras();
                listType = extras.getString("assistant_list_type");
            }

        return listType;
    }

    public final void loadContent() {
        resolveListType(extras);
        if (listType == null) {
            finish();
            return;
        }
        addListFragment();
    }

    // The list type is only taken over when the extras are flagged as a deep link
    public final ApplicationConstants.AssistantListType resolveListType(Bundle extras){
        String listTypeFromIntent = readListTypeFromIntent();
        // The flag is read from the argument, which loadContent takes from the extras held before
        // readListTypeFromIntent replaced them. A non-numeric value makes parseInt throw. A number
        // outside the ordinal range matches nothing, so listType keeps its previous value.
        if(StringUtils.isNotBlank(listTypeFromIntent) && extras.getBoolean("is_deep_link_flag")) {
            for (ApplicationConstants.AssistantListType type : ApplicationConstants.AssistantListType.values()) {
                int listtype = Integer.parseInt(listTypeFromIntent);
                if (type.ordinal() == listtype) {
                    this.listType = type;
                    break;
                }
            }
        }
            return listType;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.assistant_content_activity;
    }


    @Override
    public void configureToolbar(Toolbar toolbar, String title, boolean isScreenWrapperNeeded) {
        // The flag sets both the up arrow and the home display. If the theme supplies no action
        // bar after setSupportActionBar, the title is left unset.
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(isScreenWrapperNeeded);
            getSupportActionBar().setDisplayShowHomeEnabled(isScreenWrapperNeeded);
        }
    }
}
