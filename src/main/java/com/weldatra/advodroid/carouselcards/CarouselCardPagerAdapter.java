/*
 * Pages through the shareable images of one feed, one page per image URL. Each page inflates the
 * given layout and binds the feed and the page position. It then runs the BindingInterceptor, or
 * attaches a click listener that reports the background image view, the feed and the position to
 * the click handler. The page's root view is both added to the container and returned as its key,
 * which isViewFromObject and destroyItem rely on.
 */
package com.weldatra.advodroid.carouselcards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.assistantredux.BindingInterceptor;
import com.weldatra.advodroid.customviews.AspectRatioImageView;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.dh.android.googleplay.R;

public class CarouselCardPagerAdapter  extends PagerAdapter {

    public Feed feed;
    public final int layoutId;
    public BindingInterceptor interceptor;

    public BaseArticleCardClickHandler clickHandler;

    /**
     * Each constructor sets only one of clickHandler and interceptor and leaves the other null, so
     * a page gets either the intercept step or the click listener.
     */
    public CarouselCardPagerAdapter(Feed feed, int layoutId, BaseArticleCardClickHandler clickHandler) {
        this.feed = feed;
        this.layoutId = layoutId;
        this.clickHandler = clickHandler;
    }

    public CarouselCardPagerAdapter(Feed feed, int layoutId, BindingInterceptor interceptor) {
        this.feed = feed;
        this.layoutId = layoutId;
        this.interceptor = interceptor;
    }

    @Override
    public int getCount() {
        // getAttributes().getShareableImageUrls() must be non-null, since its size is the page
        // count.
        return feed.getAttributes().getShareableImageUrls().size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflates with the application context and attachToRoot false; the view is added to the
        // container explicitly below.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(WeldaTraApplication.getInstance()), layoutId, container, false);

        binding.setVariable(91, feed);

        binding.setVariable(141, position);

        if (interceptor != null) {
            interceptor.intercept(binding);
        }

        if (clickHandler != null) {
            binding.getRoot().setOnClickListener(view -> {
                CarouselCardPagerAdapter.this.clickHandler.onCardClicked((AspectRatioImageView) view.findViewById(R.id.background),feed,position);
            });
        }

        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public int getItemPosition(Object object) {
        // The inherited result is POSITION_UNCHANGED, so notifyDataSetChanged keeps existing
        // pages, and a feed set through setFeed alone does not rebind them.
        return super.getItemPosition(object);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setFeed(Feed feed)
    {
        this.feed = feed;
    }

    // True when the other feed's shareable image URLs differ from the current feed's.
    public boolean hasImageChanged(Feed otherFeed) {
        return !feed.getAttributes().getShareableImageUrls().equals(otherFeed.getAttributes().getShareableImageUrls());

    }

}
