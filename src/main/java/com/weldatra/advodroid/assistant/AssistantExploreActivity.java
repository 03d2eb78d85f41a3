/*
 * Shows AllCommandsFragment under a toolbar titled with R.string.tab_explore and with up
 * navigation enabled; createIntent builds the intent that launches it.
 */
package com.weldatra.advodroid.assistant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.weldatra.advodroid.activity.BaseFragmentActivity;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.assistantredux.search.AllCommandsFragment;
import com.weldatra.dh.android.googleplay.R;

public class AssistantExploreActivity extends BaseFragmentActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, AssistantExploreActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_assistant_explore;
    }

    @Override
    public void onBackPressed() {
        // One entry is the AllCommandsFragment added in showAllCommands. Rather than pop it and
        // leave an empty container, the activity tracks the cancel and finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            BehaviorAnalytics.trackEvent("ADV:AssistantSearch:AllCommands:cancel");
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableToolbarHomeUp();
        setToolbarTitleRes(R.string.tab_explore);
        showAllCommands();
    }

    public final void showAllCommands() {
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack((String) null)
                .add(R.id.root_container, new AllCommandsFragment())
                .commit();
    }
}
