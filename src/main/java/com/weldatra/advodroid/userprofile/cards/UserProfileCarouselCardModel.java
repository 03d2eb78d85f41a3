/*
 * Backs the profile card that shows followed channels as a horizontal carousel. bindFeed stores
 * the carousel feed item and notifies observers, and bindDataList hands that item's cards to a
 * CarouselCardListAdapter, which it creates and wires to the RecyclerView on the first bind only.
 * The empty-state view is built once per model and kept in the inherited mCommonEmptyViewBinder.
 */
package com.weldatra.advodroid.userprofile.cards;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.carouselcards.CarouselCardListAdapter;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.userprofile.cards.datamodels.base.BaseUserProfileCardModel;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.dh.android.googleplay.R;

/*
    A profile card holding a horizontal carousel (the channels a user follows), fed by one carousel feed item.
 */
public class UserProfileCarouselCardModel extends BaseUserProfileCardModel {

    /**
     * Set through bindFeed so observers hear of the change; assigning it directly skips the
     * notification.
     */
    public Feed mFeed;

    public UserProfileCarouselCardModel(ApplicationConstants.ShortListType shortLisType) {
        mShortLisType = shortLisType;
    }

    @Override
    public String getCardType() {
        // Uses the enum constant's name as the card type, or null when no type was given.
        return mShortLisType != null ? mShortLisType.name() : null;
    }

    @Bindable
    public Feed getFeed() {
        return mFeed;
    }

    public void bindFeed(Feed feed) {
        mFeed = feed;
        notifyPropertyChanged(68);
    }

    @BindingAdapter({"carouselFeed", "shortListType", "profileId", "buttonHandler"})
    public static void bindDataList(RecyclerView recyclerView, Feed feed, ApplicationConstants.ShortListType shortListType,
                                    String profileId, BaseArticleCardClickHandler clickHandler) {
        // Any missing level leaves the list untouched, so items that are already shown stay.
        if (feed == null || feed.getAttributes() == null || feed.getAttributes().getCards() == null) {
            return;
        }
        CarouselCardListAdapter adapter = (CarouselCardListAdapter) recyclerView.getAdapter();
        // The adapter, divider and layout manager are created only when no adapter exists, so
        // rebinding does not stack another divider decoration; the profile id, type, feed item id
        // and handler are therefore fixed by the first bind.
        if (adapter == null) {
            Context context = recyclerView.getContext();
            adapter = new CarouselCardListAdapter(profileId, null, true, false, shortListType,
                    feed.getFeedItemId(), clickHandler);
            DividerItemDecoration itemDecor = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
            itemDecor.setDrawable(ContextCompat.getDrawable(context, R.drawable.feed_divider));
            recyclerView.addItemDecoration(itemDecor);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
        }
        // Every bind that reaches here, first or later, replaces the adapter's items with this
        // feed's cards.
        adapter.setFeeds(feed.getAttributes().getCards());
    }

    @BindingAdapter({"carouselEmptyState", "carouselCardModel"})
    public static void bindEmptyState(SCMultiStateView view, boolean showEmptyState, UserProfileCarouselCardModel model) {
        if (model == null) {
            return;
        }
        if (showEmptyState) {
            // Cached on the model after the first build, so repeated empty states reuse one view.
            if (model.mCommonEmptyViewBinder == null) {
                Context context = view.getContext();
                model.mCommonEmptyViewBinder = UserUtils.createSimpleEmptyView(context, R.drawable.following_label,
                        context.getString(R.string.shortlist_no_following),
                        context.getString(R.string.shortlist_no_following_secondary),
                        model.getIsCurrentUser());
            }
            view.setViewForState(model.mCommonEmptyViewBinder.getRoot(), 2, true);
        } else {
            view.setViewState(0);
        }
    }

    @BindingAdapter({"carouselTitle", "carouselCardModel"})
    public static void bindTitle(TextView title, ImageView icon, UserProfileCarouselCardModel model) {
        if (model == null) {
            return;
        }
        // Title and icon are fixed; the model only has to be non-null for them to be set.
        title.setText(R.string.channel_following);
        icon.setImageResource(R.drawable.following_label);
    }
}
