/*
 * Card model for a horizontal list of nested cards taken from a feed item's attributes.
 * bindCarouselList creates the adapter, divider and horizontal layout manager only when the
 * RecyclerView has no adapter, then hands the current card list to the adapter on every bind. Its
 * touch listener stops parent views from intercepting move gestures, so dragging the list does not
 * scroll the surrounding feed. bindFollowingLabel places a black-tinted icon in the left slot of a
 * text view.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.carouselcards.CarouselCardListAdapter;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

public class CarouselCardModel extends BaseCardModel {
    /**
     * Set through setFeedItem. getFeedItemId2 dereferences it without a null check.
     */
    public Feed mFeedItem;

    public void setFeedItem(Feed feedItem) {
        mFeedItem = feedItem;
    }

    @Override
    public String getFeedItemId2() {
        return mFeedItem.getId();
    }

    @Override
    public Feed getFeedItem() {
        return mFeedItem;
    }


    public static void bindCarouselList(final RecyclerView recyclerView, final CarouselCardModel feedItem, BaseArticleCardClickHandler emitter) {
        // If the feed, its attributes or the card list is null, the whole bind is skipped and the
        // view keeps its earlier contents.
        if (feedItem.getFeedItem() != null
                && feedItem.getFeedItem().getAttributes() != null
                && feedItem.getFeedItem().getAttributes().getCards() != null) {
            Context context = recyclerView.getContext();
            CarouselCardListAdapter adapter = (CarouselCardListAdapter) recyclerView.getAdapter();
            // Setup runs once per RecyclerView. Reusing the existing adapter on rebind keeps a
            // second divider decoration from being added.
            if (adapter == null) {
                adapter = new CarouselCardListAdapter(feedItem.getProfileId(), feedItem.getChannelId(), false, true, ApplicationConstants.ShortListType.FEED_CAROUSEL, feedItem.getCardLocation(), emitter);
                DividerItemDecoration itemDecor = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
                itemDecor.setDrawable(ContextCompat.getDrawable(context, R.drawable.feed_divider));
                recyclerView.addItemDecoration(itemDecor);
                recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                recyclerView.setAdapter(adapter);
            }
            recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    final int action = e.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_MOVE:
                            // On a move event this asks the ancestors not to intercept, so a
                            // scrolling parent cannot take the gesture. Returning false still lets
                            // the RecyclerView handle the event itself.
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return false;
                }

                @Override public void onTouchEvent(RecyclerView rv, MotionEvent e) { }

                @Override public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) { }
            });
            // Runs on the first bind and on later ones, so a recycled list shows this card's
            // items.
            adapter.setFeeds(feedItem.getFeedItem().getAttributes().getCards());
        }
    }

    public static void bindFollowingLabel(TextView view, CarouselCardModel carouselCard) {
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.following_label);
        // mutate() gives this drawable its own state, so the black tint does not change other
        // drawables loaded from the same resource.
        UIUtil.tintDrawable(drawable.mutate(), ContextCompat.getColor(view.getContext(), R.color.black));
        view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }
}
