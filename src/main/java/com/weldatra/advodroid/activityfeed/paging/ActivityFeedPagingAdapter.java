/*
 * Pages BaseCardModel items into a RecyclerView, taking each row's layout from ActivityFeedAdapter
 * and diffing pages by card class and feed item id. On bind it sets the card's location to the
 * channel id and registers an impression. For cards with a Feed it also builds a bottom action bar
 * model carrying the like count; the click handlers and the position go into the binding too. It
 * answers the article card callbacks: a card's position by id and the source label, screen and
 * source for tracking. cacheManager is filled by injection in the constructor.
 */
package com.weldatra.advodroid.activityfeed.paging;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.ActivityFeedAdapter;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.analytics.tracking.FeedAnalytics;
import com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.ui.base.eventhandling.BaseFunctionForArticleCard;
import com.weldatra.advodroid.util.feed.FeedModelDiffUtil;
import com.weldatra.dh.android.googleplay.R;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Paged RecyclerView adapter that shows the different types of feed cards of a feed tab.
 */
public class ActivityFeedPagingAdapter extends MultiTypeDataBoundPagingAdapter<BaseCardModel, ViewDataBinding>
        implements BaseFunctionForArticleCard {

    /**
     * Two cards are the same item only when both class and feed item id match; StringUtils.equals
     * also treats two null ids as equal.
     */
    private static final DiffUtil.ItemCallback<BaseCardModel> DIFF_CALLBACK = new DiffUtil.ItemCallback<BaseCardModel>() {
        @Override
        public boolean areItemsTheSame(BaseCardModel oldItem, BaseCardModel newItem) {
            return oldItem.getClass() == newItem.getClass()
                    && StringUtils.equals(oldItem.getFeedItemId2(), newItem.getFeedItemId2());
        }

        @Override
        public boolean areContentsTheSame(BaseCardModel oldItem, BaseCardModel newItem) {
            // Contents are judged on the Feed alone. Two cards without a Feed count as unchanged,
            // one with and one without as changed, and no other card field is compared.
            Feed oldFeed = oldItem.getFeedItem();
            Feed newFeed = newItem.getFeedItem();
            if (oldFeed == null || newFeed == null) {
                return oldFeed == newFeed;
            }
            return !FeedModelDiffUtil.hasChanged(oldFeed, newFeed);
        }
    };

    @Inject
    public CacheManager cacheManager;

    private final VisibilityTracker.OnImpressionListener impressionListener;
    private final String channelId;
    private final String sourceName;
    private final BaseArticleCardClickHandler articleClickHandler;
    private final SCActionClickHandler actionClickHandler;

    public ActivityFeedPagingAdapter(VisibilityTracker.OnImpressionListener onImpressionListener, String channelId,
                                     String channelName, BaseArticleCardClickHandler cardClickHandler,
                                     SCActionClickHandler actionClickHandler) {
        super(DIFF_CALLBACK);
        // Injection runs inside the constructor, so cacheManager is set before the adapter can
        // bind anything.
        WeldaTraApplication.getInstance().getGraph().injectActivityFeedPagingAdapter(this);
        this.impressionListener = onImpressionListener;
        this.channelId = channelId;
        this.sourceName = channelName;
        this.articleClickHandler = cardClickHandler;
        this.actionClickHandler = actionClickHandler;
    }

    @Override
    public int getItemLayoutId(int position) {
        int layoutId = ActivityFeedAdapter.getLayoutId(getItem(position));
        // A zero result falls back to the loading layout, so onCreateViewHolder never gets 0 as a
        // layout to inflate.
        return layoutId != 0 ? layoutId : R.layout.assistant_landing_loading;
    }

    @Override
    public void bindItem(DataBoundViewHolder<ViewDataBinding> holder, int position, List<Object> payloads) {
        // The super call binds the item itself. A null item, a paged placeholder not yet loaded,
        // stops after that and gets no location, impression or handlers.
        super.bindItem(holder, position, payloads);
        BaseCardModel model = getItem(position);
        if (model == null) {
            return;
        }
        // The card's location is overwritten on every bind with this tab's channel id, and the
        // impression is tied to the row view and its position.
        model.setCardLocation(channelId);
        FeedAnalytics.trackCardImpression(model, holder.itemView, channelId, sourceName, position, impressionListener);

        Feed feed = model.getFeedItem();
        if (feed != null) {
            ScBottomActionBar scBottomActionBar = new ScBottomActionBar();
            scBottomActionBar.setFeedItem(feed);
            scBottomActionBar.setPosition(position);
            // A Feed without reaction counts shows zero likes.
            scBottomActionBar.setReactionCounts(feed.getReactionCounts() == null ? 0 : feed.getReactionCounts().getLikes());
            scBottomActionBar.setIconColor(R.color.black);
            scBottomActionBar.setIconMuteColor(R.color.black_10_fade);
            scBottomActionBar.setShowAcknowledgeButton(false);

            // Only cards with a Feed get the action bar model and the action handler here; the two
            // binding variables are addressed by numeric id.
            holder.binding.setVariable(67, scBottomActionBar);
            holder.binding.setVariable(51, actionClickHandler);
        }
        // The article click handler and the position are set for every non-null card.
        holder.binding.setVariable(98, articleClickHandler);
        holder.binding.setVariable(141, position);
    }

    @Override
    public BaseCardModel getItem(int position) {
        // Makes PagedListAdapter's protected lookup public. Reading through it also makes the
        // paged list load around that position, and it returns null for a placeholder.
        return super.getItem(position);
    }

    @Override
    public int getPositionForId(String feedItemId2) {
        // Searches a snapshot, so pages loading meanwhile don't change the list under the loop and
        // no loads are triggered. Null placeholders are skipped and the first match wins; for ids
        // [a, null, b], asking for b returns 2. A blank id, no list yet or no match gives -1.
        if (StringUtils.isNotBlank(feedItemId2) && getCurrentList() != null) {
            List<BaseCardModel> items = getCurrentList().snapshot();
            for (int pos = 0; pos < items.size(); pos++) {
                BaseCardModel model = items.get(pos);
                if (model != null && StringUtils.equals(feedItemId2, model.getFeedItemId2())) {
                    return pos;
                }
            }
        }
        return -1;
    }

    @Override
    public String getSourceLabel() {
        return sourceName;
    }

    @Override
    public String getLocation() {
        // Both tracking values come from the action click handler and are null when none was
        // given.
        return actionClickHandler != null ? actionClickHandler.getTrackingScreen() : null;
    }

    @Override
    public String getSourceId() {
        return actionClickHandler != null ? actionClickHandler.getTrackingSource() : null;
    }
}
