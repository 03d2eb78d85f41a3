/*
 * Drives a collapsing toolbar that shows either a remote program logo or a text title and sets the
 * status bar icon colour to match. onCreateView inflates the subclass layout, and
 * onActivityCreated calls setupToolbar. That method pads the toolbar below the status bar, links
 * content padding to the app bar's collapse offset, and then calls updateToolbarTitle. The same
 * title update runs again on each ToolbarUpdateEvent delivered through the event bus. The subclass
 * supplies the layout, the content view and the toolbar binding.
 */
package com.weldatra.advodroid.activityfeed.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.databinding.BaseFragmentToolbarBinding;
import com.weldatra.advodroid.events.ToolbarUpdateEvent;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.advodroid.util.ui.UtilColor;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseToolbarFragment<B extends ViewDataBinding> extends Fragment {

    /**
     * Set in onCreateView; it is null until then.
     */
    public B mViewBinder;

    public void setupToolbar() {
        // Read once, this height pads the toolbar and is also the most padding the content can
        // receive.
        final int statusBarHeight = UIUtil.getStatusBarHeight(requireContext());
        // Pushes the toolbar contents below the status bar.
        UIUtil.setTopPadding(getToolbarBinding().toolbarBase, statusBarHeight);
        //On scroll, adjust the content top padding as the toolbar collapses
        getToolbarBinding().appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // height to collapse
            int distanceToScroll = getToolbarBinding().toolbarBase.getHeight() + statusBarHeight;

            // distance left to collapse
            int distanceCovered = Math.max(distanceToScroll - Math.abs(verticalOffset), 0);

            // Progress, scrolled percentage
            float progress = ((float) distanceCovered / distanceToScroll) * 100;
            // distanceCovered is the height still left to collapse, so this value is the collapsed
            // share as a percentage, and the next line turns it into a fraction from 0 to 1.
            float scrollDistance = 100 - progress;
            scrollDistance = scrollDistance / 100;

            //Increase top padding for content to keep it below the shrinking toolbar
            int padding = (int) (scrollDistance * statusBarHeight);
            // For example, with a 56px toolbar and a 24px status bar, distanceToScroll is 80. An
            // offset of -40 leaves 40, which gives a fraction of 0.5 and 12px of padding. An
            // offset of -80 or beyond gives 24px, and an offset of 0 gives 0px.
            UIUtil.setTopPadding(getContentView(), padding);
        });
        // The title and logo are applied once the listener is in place.
        updateToolbarTitle();
    }

    public final void updateToolbarTitle() {
        // A blank or null URL takes the text-title branch below.
        String headerImageUrl = StateManager.getProgramHeaderImageUrl(getActivity());
        if(StringUtils.isNotBlank(headerImageUrl)) {
            // The text is cleared and the title hidden while the logo view is shown in its place.
            getToolbarBinding().toolbarTitle.setText(null);
            getToolbarBinding().toolbarTitle.setVisibility(View.GONE);
            getToolbarBinding().programLogo.setVisibility(View.VISIBLE);
            // The current logo serves as the placeholder, so the previous image stays visible and
            // cross-fades into the new one.
            Drawable logo = getToolbarBinding().programLogo.getDrawable();

            DrawableCrossFadeFactory factory =
                    new DrawableCrossFadeFactory.Builder()
                            .setCrossFadeEnabled(true).build();

            // skipMemoryCache(true) makes Glide bypass its memory cache for this request, so the
            // image comes from the disk cache or the network on each update.
            GlideLoader.loadDrawable(getContext(), headerImageUrl)
                    .skipMemoryCache(true)
                    .placeholder(logo)
                    .fitCenter()
                    .transition(DrawableTransitionOptions.withCrossFade(factory))
                    .into(new CustomTarget<Drawable>() {

                        @Override
                        public void onLoadStarted(@Nullable Drawable errorDrawable) {
                            super.onLoadStarted(errorDrawable);
                            // Glide passes the placeholder set above into onLoadStarted; it is
                            // shown only when non-null.
                            if(errorDrawable != null) {
                                getToolbarBinding().programLogo.setImageDrawable(errorDrawable);
                            }
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            // CustomTarget requires this hook; it puts back the placeholder when
                            // Glide clears the request.
                            if(placeholder != null) {
                                getToolbarBinding().programLogo.setImageDrawable(placeholder);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // On failure the logo view is hidden and the title view shown again.
                            getToolbarBinding().programLogo.setVisibility(View.GONE);
                            getToolbarBinding().toolbarTitle.setVisibility(View.VISIBLE);
                        }


                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // The loaded image replaces the placeholder directly in the logo view.
                            getToolbarBinding().programLogo.setImageDrawable(resource);
                        }
                    });

            /*
             * Based on the color convert status bar icon to either dark or light.
             * Isolated in the utility class for all the activity.
             */
            if (StateManager.isHeaderLight()) {
                // With a header image, the icon colour follows StateManager.isHeaderLight rather
                // than the theme colour.
                UIUtil.setDarkStatusBarIcons(getActivity());
            } else {
                UIUtil.setLightStatusBarIcons(getActivity());
            }
        } else {
            // Without a header image, the title shows the program name in the configured toolbar
            // title colour.
            getToolbarBinding().programLogo.setVisibility(View.GONE);
            getToolbarBinding().toolbarTitle.setVisibility(View.VISIBLE);
            getToolbarBinding().toolbarTitle.setTextColor(StateManager.getProgramToolbarTitleColor(requireContext()));
            getToolbarBinding().toolbarTitle.setText(StateManager.getProgramName(getContext()));

            // The theme colour is resolved with grey as the fallback resource, and its lightness
            // then decides the icon colour.
            int appColoNoAlpha= UtilColor.resolveColor(StateManager.getThemeColor(), R.color.grey, requireContext());
            //App bar color contrast to decide status bar icon color
            boolean isAppBarColorLight = UtilColor.isColorLight(appColoNoAlpha);

            // A light app bar gets dark icons, and a dark app bar gets light ones, to keep
            // contrast.
            if(isAppBarColorLight){
                //Current - Default
                UIUtil.setDarkStatusBarIcons(getActivity());
            } else {
                //Current - light
                UIUtil.setLightStatusBarIcons(getActivity());
            }
        }
    }

    /**
     * Setup waits until the view exists, since it touches views from getToolbarBinding.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupToolbar();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding root is returned unattached; the fragment manager adds it to the container.
        mViewBinder = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        return mViewBinder.getRoot();
    }

    public abstract @LayoutRes int getLayoutResId();

    public abstract View getContentView();

    /**
     * setupToolbar and updateToolbarTitle read toolbarBase, appBarLayout, toolbarTitle and
     * programLogo from this binding.
     */
    public abstract BaseFragmentToolbarBinding getToolbarBinding();

    /**
     * Runs on the main thread for each ToolbarUpdateEvent delivered to this subscriber,
     * re-evaluating the logo, the title and the status bar icons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ToolbarUpdateEvent event) {
        updateToolbarTitle();
    }
}
