/*
 * Keeps a ViewPager of tab fragments and an AHBottomNavigation bar in step. TabsAdapter builds an
 * ordered map of FragmentHolders, and each holder creates one BottomNavigationTab from its name.
 * setupTabs turns that map into bar items, and the selection listener on those items moves the
 * pager and sets tab states, elevation and analytics. The manager follows the activity lifecycle:
 * it joins the default EventBus and a preference listener on resume and leaves both on pause.
 * Events rebuild the items, set a counter badge on a tab, or replace the adapter when the submit
 * tab's availability changes.
 */
package com.weldatra.advodroid.bottomnav;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.ViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.aurelhubert.ahbottomnavigation.notification.AHNotification;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.filters.FeedsFragment;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.assistantredisign.landing.AssistantLandingFragment;
import com.weldatra.advodroid.events.BottomNavCounterUpdateEvent;
import com.weldatra.advodroid.events.ProgramDataUpdatedEvent;
import com.weldatra.advodroid.events.ProgramMembershipDataChanged;
import com.weldatra.advodroid.events.SwitchProgramUpdateUIEvent;
import com.weldatra.advodroid.events.UpdateFeedEvent;
import com.weldatra.advodroid.preferences.MainMenuFragment;
import com.weldatra.advodroid.submitcontent.SubmissionStatsFragment;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BottomNavigationManager implements LifecycleObserver {

    public AppCompatActivity activity;
    public ViewPager viewPager;
    public AHBottomNavigation bottomNavigation;
    public TabsAdapter tabsAdapter;
    /**
     * Elevation the bar had at construction; it is restored whenever a tab other than assistant is
     * selected, after the assistant tab has set it to zero.
     */
    public final float elevation;
    public FragmentManager fragmentManager;
    /**
     * Rebuilt on each resume and kept here so the pause handler unregisters the same instance.
     */
    public SharedPreferences.OnSharedPreferenceChangeListener prefsListener;
    /**
     * Holder of the last tab accepted by the selection listener; null until the first selection,
     * and used to send state 2 to the tab being left.
     */
    public FragmentHolder selectedHolder;

    public BottomNavigationManager(AppCompatActivity activity,
                                   FragmentManager fragmentManager,
                                   ViewPager pager,
                                   AHBottomNavigation bottomNavigation) {
        this.activity = activity;
        this.viewPager = pager;
        this.bottomNavigation = bottomNavigation;
        // Must follow the activity assignment, because the adapter's constructor runs rebuildTabs,
        // which passes activity to StateManager.
        this.tabsAdapter = new TabsAdapter(fragmentManager);
        this.elevation = bottomNavigation.getElevation();
        this.fragmentManager = fragmentManager;
        // Lifecycle callbacks below start only after this; onActivityDestroy removes the observer
        // again.
        activity.getLifecycle().addObserver(this);
        pager.setOffscreenPageLimit(4); // max shown tabs number
        pager.setAdapter(tabsAdapter);
        // Bar items are built from the adapter's map, so the adapter must exist and be set on the
        // pager first.
        setupTabs();
    }

    /**
     * FragmentStatePagerAdapter over the ordered holder map; getItem resolves pages by each
     * holder's stored position, while the bar uses map order through indexOfTab and
     * getEntryAtIndex.
     */
    public class TabsAdapter extends FragmentStatePagerAdapter {
        /**
         *  List of tabs
         */
        public LinkedHashMap<String, FragmentHolder> fragments = new LinkedHashMap<>();
        /**
         * Number of pages reported to the pager; rebuildTabs sets it to the number of tabs added.
         */
        public int count;

        public TabsAdapter(FragmentManager fm) {
            super(fm);
            // The map is still empty here, since field initializers run before this body, so every
            // holder is newly created.
            rebuildTabs();
        }

        /**
         * Get tab fragment by position
         * @param position tab position
         * @return tab fragment
         */
        @Override
        public Fragment getItem(int position) {
            Map.Entry<String, FragmentHolder> entry = findEntryByPosition(position);
            if (entry == null) {
                throw new IllegalStateException("Wrong fragment position. Current fragments: "
                        + fragments.toString());
            }
            // The holder returns null when createTab had no tab for its name.
            return entry.getValue().getFragment();
        }

        /**
         * Create all tabs in proper order
         */
        public final void rebuildTabs() {
            // Built into a fresh map so the order always follows the calls below, then swapped in
            // at once.
            LinkedHashMap<String, FragmentHolder> newFragments = new LinkedHashMap<>();
            int position = 0;

            addTab(newFragments, "feed", R.drawable.nav_tab_feed_indicator_selector,
                    R.string.tab_home, position++);

            addTab(newFragments, "assistant", R.drawable.nav_tab_assistant_indicator_selector,
                    R.string.tab_assistant, position ++);

            // The submit tab is conditional, so positions after it shift. With it: feed 0,
            // assistant 1, create_article 2, menu 3, count 4; without it menu gets 2 and count is
            // 3.
            if (StateManager.isAllowSubmitContent(activity)) {
                addTab(newFragments, "create_article",
                        R.drawable.nav_tab_post_indicator_selector,
                        R.string.tab_submit, position++);
            }

            addTab(newFragments, "menu", R.drawable.nav_tab_menu_indicator_selector,
                    R.string.tab_menu, position++);

            fragments = newFragments;
            // position was incremented once per added tab, so it equals the tab count.
            count = position;
        }

        public final void addTab(LinkedHashMap<String, FragmentHolder> newFragments,
                            String name, int iconResId, int labelResId, int position) {
            // An existing holder is kept with its tab fragment and the position it was first
            // created with; the position argument is used only for new holders.
            if (fragments.containsKey(name)) {
                newFragments.put(name, fragments.get(name));
            } else {
                FragmentHolder holder = new FragmentHolder(name, position, iconResId, labelResId);
                newFragments.put(name, holder);
            }
        }

        /**
         * Find entry by its position
         * @param position entry position
         * @return entry or null if not exists
         */
        public final Map.Entry<String, FragmentHolder> findEntryByPosition(int position) {
            // Matches the stored holder position rather than the iteration index; the two differ
            // only when a reused holder kept an older position.
            for (Map.Entry<String, FragmentHolder> entry : fragments.entrySet()) {
                if (entry.getValue().getPosition() == position) {
                    return entry;
                }
            }
            return null;
        }

        @Override
        public int getCount() {
            return count;
        }

        /**
         * Index in map order, which is also the bar item order from setupTabs; -1 if the name is
         * absent.
         */
        public int indexOfTab(String tabName) {
            int index = 0;
            for (Map.Entry<String, FragmentHolder> entry : fragments.entrySet()) {
                if (StringUtils.equals(entry.getKey(), tabName)) {
                    return index;
                }
                index++;
            }
            return -1;
        }

        /**
         * Counterpart of indexOfTab: returns the entry at a map-order index, or null when the
         * index is out of range, e.g. index 4 with four tabs.
         */
        public final Map.Entry<String, FragmentHolder> getEntryAtIndex(int index) {
            int i = 0;
            for (Map.Entry<String, FragmentHolder> entry : fragments.entrySet()) {
                if (i == index) {
                    return entry;
                }
                i++;
            }
            return null;
        }
    }

    /**
     * Ties a tab name to its position, bar resources and the single BottomNavigationTab created
     * for it at construction.
     */
    public class FragmentHolder {
        /** Tab identifier */
        public final String type;
        /** Tab index */
        public final int position;
        /** Tab icon resource */
        public final int iconResId;
        /** Tab string resource (tab title) */
        public final int titleResId;
        /** Tab fragment */
        public final BottomNavigationTab tab;

        public FragmentHolder(String type, int position, int iconResId, int titleResId) {
            this.type = type;
            this.position = position;
            this.iconResId = iconResId;
            this.titleResId = titleResId;
            tab = createTab();
        }

        /**
         * Does nothing when createTab returned null for an unknown type.
         */
        public void setState(int state) {
            if (tab != null) {
                tab.setState(state);
            }
        }

        public Fragment getFragment() {
            if (tab != null) {
                return tab.getFragment();
            }
            return null;
        }

        public int getPosition() {
            return position;
        }

        public final BottomNavigationTab createTab() {
            // Only these four names give a tab; any other type leaves tab null, and getFragment
            // then returns null.
            switch (type) {
                case "feed":
                    return new FeedsFragment();
                case "create_article":
                    return SubmissionStatsFragment.newInstance();
                case "menu":
                    return MainMenuFragment.newInstance();
                case "assistant":
                    return AssistantLandingFragment.newInstance();
                default:
                    return null;
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResume() {
        // Registering on resume and unregistering on pause means the event handlers below run only
        // while the activity is resumed.
        EventBus.getDefault().register(this);
        // Creates a new listener each time; the field keeps the newest one so the pause handler
        // removes it.
        registerPrefsListener();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onActivityPause() {
        EventBus.getDefault().unregister(this);
        StateManager.unregisterPreferenceListener(activity, prefsListener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        // After removal this manager gets no further lifecycle callbacks.
        activity.getLifecycle().removeObserver(this);
    }

    /**
     * Track tap/view actions on bottom tabs
     * @param type tab type
     */
    public final void trackTabAnalytics(String type) {
        // Each known tab records one or two events; any other type records nothing.
        BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();

        switch (type) {
            case "assistant":
                builder.track("ADV:AssistantTab:tap");
                break;
            case "feed":
                builder.track("ADV:HomeTab:load");
                break;
            case "menu":
                builder.track("ADV:MenuTab:load");
                break;
            case "create_article":
                builder.track("ADV:Submit:tap");
                builder.track("ADV:SubmitTab:load");
                break;
        }
    }

    /**
     * Get current tab label
     * @return current tab label
     */
    public String getCurrentTabLabel() {
        // Compares the bar's current item index with stored holder positions. feed, create_article
        // and menu map to labels; any other key, or no matching entry, gives an empty string.
        Map.Entry<String, FragmentHolder> entry = tabsAdapter.findEntryByPosition(bottomNavigation.getCurrentItem());
        String label = "";

        if (entry != null) {
            switch (entry.getKey()) {
                case "feed":
                    label = "HOME";
                    break;
                case "create_article":
                    label = "SUBMIT";
                    break;
                case "menu":
                    label = "MENU";
                    break;
            }
        }

        return label;
    }

    public final void registerPrefsListener() {
        // Only the program_secondary_color key triggers a recolor; other preference changes are
        // ignored.
        prefsListener = (prefs, key) -> {
            if (StringUtils.equals(key, "program_secondary_color")) {
                applyColors();
            }
        };
        StateManager.registerPreferenceListener(activity, prefsListener);
    }

    public void refreshBottomNav() {
        bottomNavigation.refresh();
    }
    /**
     * Setup tabs
     */
    public final void setupTabs() {
        // Old items are cleared first so repeated calls, as from SwitchProgramUpdateUIEvent, do
        // not add duplicates.
        bottomNavigation.removeAllItems();
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_HIDE);
        List<AHBottomNavigationItem> items = new ArrayList<>();

        for (Map.Entry<String, FragmentHolder> entry : tabsAdapter.fragments.entrySet()) {
            FragmentHolder holder = entry.getValue();

            // Items follow the map's order, so bar index i matches getEntryAtIndex(i).
            items.add(new AHBottomNavigationItem(holder.titleResId, holder.iconResId, 0));
        }

        bottomNavigation.addItems(items);

        // Update tab descriptions after layout (for TalkBack)
        bottomNavigation.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed first so the descriptions are set once, on the first layout
                        // after the items are added.
                        bottomNavigation.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        for (int i = 0; i < items.size(); i++) {
                            View tabView = bottomNavigation.getViewAtPosition(i);
                            if (tabView != null) {
                                tabView.setFocusable(true);
                                tabView.setContentDescription(items.get(i).getTitle(activity));
                                tabView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                            }
                        }
                    }
                });

        bottomNavigation.setOnTabSelectedListener((position, wasSelected) -> {
            // The bar reports a map-order index; the entry holds the pager position to move to.
            Map.Entry<String, FragmentHolder> entry = tabsAdapter.getEntryAtIndex(position);

            if (entry == null) {
                return false;
            }

            // isTabAccessible returns true for a tab that needs an active session when none
            // exists; returning false here refuses the selection.
            if (isTabAccessible(entry.getKey())) {
                return false;
            }

            // Translation on scroll is turned on only when switching to feed and off for every
            // other tab.
            if (!wasSelected) {
                updateBehaviorTranslation(entry.getKey());
            }

            if (StringUtils.equals(entry.getKey(), "assistant")) {
                ViewCompat.setElevation(bottomNavigation, 0f);
            } else {
                ViewCompat.setElevation(bottomNavigation, elevation);
            }

            // Smooth scrolling is used only when the session is active.
            viewPager.setCurrentItem(entry.getValue().getPosition(),
                    SessionManager.isActive(activity));

            trackTabAnalytics(entry.getKey());

            // Tab states: 1 - reselected, 0 - newly selected, 2 - previous tab hidden
            if (wasSelected) {
                entry.getValue().setState(1);
            } else {
                entry.getValue().setState(0);
                UIUtil.hideKeyboard(activity);
            }

            // Skipped on reselection, so a tab never gets state 2 right after state 1.
            if (selectedHolder != null && selectedHolder != entry.getValue()) {
                selectedHolder.setState(2);
            }

            selectedHolder = entry.getValue();
            return true;
        });
        // Applied last, after the items have been re-added.
        applyColors();
    }

    public final void applyColors() {
        // The accent comes from the program tint color; the inactive and background colors are
        // fixed resources.
        bottomNavigation.setAccentColor(AssetManager.getProgramTintColor(activity));
        bottomNavigation.setInactiveColor(ContextCompat.getColor(activity, R.color.bottom_nav_inactive_color));
        bottomNavigation.setDefaultBackgroundResource(R.color.default_bg_color);
    }

    /**
     * hide must not be null, since it is unboxed in the test below.
     */
    public void setBottomNavHidden(Boolean hide) {
        if(hide) {
            bottomNavigation.hideBottomNavigation(true);
        } else {
            bottomNavigation.restoreBottomNavigation(true);
        }
    }

    public void saveState(Bundle outState) {
        // Saves the key of the holder whose stored position matches the pager's page; nothing is
        // written if none matches.
        Map.Entry<String, FragmentHolder> entry = tabsAdapter.findEntryByPosition(viewPager.getCurrentItem());
        if(entry != null) {
            outState.putString("selected_tab", entry.getKey());
        }
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onEvent(BottomNavCounterUpdateEvent event) {
        AHNotification.Builder notificationBuilder = new AHNotification.Builder();

        // Values over 99 show a fixed string resource instead of the number, e.g. for 150. Values
        // from 1 to 99 show as they are, e.g. 7 shows "7". Zero or a negative value leaves the
        // builder with no text or colors set.
        if (event.counterValue > 0) {
            String value = event.counterValue > 99 ? activity.getString(R.string.bottombar_count_99)
                    : String.valueOf(event.counterValue);

            notificationBuilder.setText(value)
                    .setBackgroundColor(AssetManager.getProgramTintColor(activity))
                    .setTextColor(ContextCompat.getColor(activity, R.color.white))
                    .build();
        }
        // indexOfTab gives map order, which matches the bar item index; it is -1 when the event
        // names a tab that is not present.
        bottomNavigation.setNotification(notificationBuilder.build(),
                tabsAdapter.indexOfTab(event.selectedTab));
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchProgramUpdateUIEvent event) {
        setupTabs();
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onEvent(ProgramDataUpdatedEvent event) {
        if (event.isUpdated()) {
            // Data for current program is updated
            boolean contributorMode = StateManager.isAllowSubmitContent(activity);
            // Compares the submit permission with whether the current map has create_article; a
            // mismatch means the set of tabs must change.
            if (contributorMode != tabsAdapter.fragments.containsKey("create_article")) {
                // Submit tab availability changed
                tabsAdapter = new TabsAdapter(fragmentManager);
                viewPager.setAdapter(tabsAdapter);
                // Posted after the pager has the new adapter and before the bar items are rebuilt.
                EventBus.getDefault().post(new ProgramMembershipDataChanged(false));
                setupTabs();
            }
        }
    }

    /**
     * No thread mode is given, so EventBus's default delivers this on the posting thread.
     */
    @Subscribe
    public void onEvent(UpdateFeedEvent updateFeedEvent) {
        refreshBottomNav();
    }

    /**
     * Check if tab is not accessible in current mode
     * @param tabName tab name
     * @return true if tab is not accessible
     */
    public final boolean isTabAccessible(String tabName) {
        // Without an active session, any tab other than feed, menu and assistant returns true, and
        // create_article also shows a toast whose text depends on isGuest. With an active session
        // it always returns false.
        boolean activeSession = SessionManager.isActive(activity);

        if (!activeSession
                && !StringUtils.equals(tabName, "feed")
                && !StringUtils.equals(tabName, "menu")
                && !StringUtils.equals(tabName, "assistant")) {

            boolean isGuest = SessionManager.isGuest(activity);
            if (StringUtils.equals(tabName, "create_article")) {
                if (isGuest) {
                    ToastUtil.showToast(activity, R.string.guest_mode_submit_tab, Toast.LENGTH_LONG);
                } else {
                    ToastUtil.showToast(activity, R.string.registering_mode_submit_tab, Toast.LENGTH_LONG);
                }
            }
            return true;
        }
        return false;
    }

    public final void updateBehaviorTranslation(String tab) {
        boolean enabled = StringUtils.equals(tab, "feed");
        bottomNavigation.setBehaviorTranslationEnabled(enabled);
    }

    public void selectTab(String type) {
        // Do not do anything if tab type is empty
        if (StringUtils.isBlank(type)) {
            return;
        }

        FragmentHolder holder = tabsAdapter.fragments.get(type);
        // Stored pager position, or -1 when the type has no holder; the index check below then
        // returns early in that case.
        int position = holder != null ? holder.getPosition() : -1;

        int newIndex = tabsAdapter.indexOfTab(type);
        if (newIndex < 0) {
            return;
        }

        // Selecting the tab the pager already shows does nothing, so this call never counts as a
        // reselection.
        if (viewPager.getCurrentItem() != position) {
            bottomNavigation.setCurrentItem(newIndex);
        }
    }
}
