/*
 * Serves as the main-menu tab of the bottom navigation. It uses a toolbar layout whose content
 * area hosts PrimarySettingsFragment as a child fragment. Once the activity exists, it flattens
 * the toolbar, subscribes to EventBus and puts the settings list into the container. When a
 * program-switch UI event arrives, it rebuilds the toolbar on the main thread. The subscription
 * lasts until onDestroy.
 */
package com.weldatra.advodroid.preferences;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.activityfeed.fragments.BaseToolbarFragment;
import com.weldatra.advodroid.bottomnav.BottomNavigationTab;
import com.weldatra.advodroid.databinding.BaseFragmentToolbarBinding;
import com.weldatra.advodroid.databinding.MainMenuFragmentBinding;
import com.weldatra.advodroid.events.SwitchProgramUpdateUIEvent;
import com.weldatra.dh.android.googleplay.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainMenuFragment extends BaseToolbarFragment<MainMenuFragmentBinding> implements BottomNavigationTab {

    public static MainMenuFragment newInstance() {
        return new MainMenuFragment();
    }

    @Override
    public BaseFragmentToolbarBinding getToolbarBinding() {
        // Returns the toolbar binding that the BaseToolbarFragment setup uses; mViewBinder is only
        // usable once the layout has been inflated.
        return mViewBinder.toolbarMenu;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_menu;
    }

    @Override
    public View getContentView() {
        return mViewBinder.container;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Zero elevation drops the toolbar's shadow above the menu list.
        getToolbarBinding().toolbarBase.setElevation(0);


        EventBus.getDefault().register(this);
        // replace rather than add, so whatever child is already in the container is swapped out
        // and not stacked under a new one.
        getChildFragmentManager().beginTransaction().replace(com.google.android.material.R.id.container, PrimarySettingsFragment.newInstance()).commit();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in onActivityCreated. EventBus throws on a second register of
        // the same subscriber, so the two calls must stay balanced.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The tab has no states to switch between, so state changes from the bottom navigation are
     * ignored.
     */
    @Override
    public void setState(int state) {
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchProgramUpdateUIEvent ev) {
        setupToolbar();
    }
}
