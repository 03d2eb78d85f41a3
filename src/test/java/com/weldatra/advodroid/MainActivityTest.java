/*
 * Checks MainActivity's tab handling after sign-in: the tab named in the intent from
 * createIntentForTab is selected, and a member whose status is registering is kept off the submit
 * tab with a toast but can still open the menu. Tabs are found by name through
 * tabsAdapter.indexOfTab, so the tests do not depend on the order of the tabs.
 */
package com.weldatra.advodroid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;


import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.bottomnav.BottomNavigationManager;
import com.weldatra.dh.android.googleplay.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends BackendTest {


    @Test
    public void selectedTabExtraOpensThatTab() throws Exception {
        signIn();
        // Takes out the start intent that signIn queued, so this test builds MainActivity with its
        // own tab intent.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntentForTab(RuntimeEnvironment.getApplication(), "menu")).setup().get();
        BottomNavigationManager nav = main.bottomNavigationManager;
        assertEquals(nav.tabsAdapter.indexOfTab("menu"), nav.viewPager.getCurrentItem());
        // getCurrentTab reports the menu tab in upper case.
        assertEquals("MENU", main.getCurrentTab());
    }

    @Test
    public void registeringMemberIsRefusedTheSubmitTabButMayOpenTheMenu() throws Exception {
        // Set at the store before signIn, so the membership status the app loads is registering.
        server.store().setMembershipStatus(EMAIL, PROGRAM_ID, "registering");
        signIn();
        // Built from the intent signIn's flow queued on the application.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        BottomNavigationManager nav = main.bottomNavigationManager;

        nav.bottomNavigation.setCurrentItem(nav.tabsAdapter.indexOfTab("create_article"));
        // The pager stays on item 0, so the submit tab was refused.
        assertEquals(0, nav.viewPager.getCurrentItem());
        assertEquals(main.getString(R.string.registering_mode_submit_tab), ShadowToast.getTextOfLatestToast());

        nav.bottomNavigation.setCurrentItem(nav.tabsAdapter.indexOfTab("menu"));
        assertEquals(nav.tabsAdapter.indexOfTab("menu"), nav.viewPager.getCurrentItem());
    }
}
