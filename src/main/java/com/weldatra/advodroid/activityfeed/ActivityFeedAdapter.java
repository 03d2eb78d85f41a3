/*
 * Turns Feed items into card models through a FeedModelConverter and shows them in a RecyclerView,
 * picking each card's layout from the model's runtime type. replaceFeeds resets the list, with a
 * header card at index 0 when showHeader is set, while addFeeds appends. showLoadingSpinner and
 * removeLoadingSpinner add and drop a spinner card at the end. Each bind stamps the card location,
 * tracks an impression and hands the binding its click handlers and feed position, where
 * toFeedPosition removes the header offset.
 */
package com.weldatra.advodroid.activityfeed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardPortraitModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardSquareModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleMessageModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselArticleCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.HeaderCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.LoadingSpinnerModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.NoteCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionDropDownCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionTextAnswerCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.adapter.recycler.MultiTypeDataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.analytics.tracking.FeedAnalytics;
import com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.ui.base.eventhandling.BaseFunctionForArticleCard;
import com.weldatra.dh.android.googleplay.R;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * RecyclerView adapter that shows the different types of feed cards in one list.
 */
public class ActivityFeedAdapter extends MultiTypeDataBoundAdapter<BaseCardModel>
        implements BaseFunctionForArticleCard {

    public BaseArticleCardClickHandler articleClickHandler;
    /**
     * toFeedPosition assumes a header at index 0 exactly when this is true, so set it before
     * replaceFeeds builds the list.
     */
    public boolean showHeader;
    public String sourceName = "";
    /**
     * True between showLoadingSpinner and removeLoadingSpinner; removal does nothing while it is
     * false.
     */
    public boolean loadingMore = false;
    public String channelId;
    public SCActionClickHandler actionClickHandler;
    public VisibilityTracker.OnImpressionListener impressionListener;
    public FeedModelConverter feedConverter;

    @Inject
    public CacheManager mCacheManager;


    public ActivityFeedAdapter(VisibilityTracker.OnImpressionListener onImpressionListener, String channelId,
                               String channelName, BaseArticleCardClickHandler cardClickHandler,
                               RecyclerView parent, final SCActionClickHandler actionClickHandler) {
        // Injection runs first so mCacheManager is set before the rest of construction.
        WeldaTraApplication.getInstance().getGraph().injectActivityFeedAdapter(this);

        this.impressionListener = onImpressionListener;
        this.channelId = channelId;
        this.articleClickHandler = cardClickHandler;
        this.sourceName = channelName;

        this.actionClickHandler = actionClickHandler;

            // Built once from the click handler's activity, the channel name and id and the
            // tracking source, so cardClickHandler and actionClickHandler must be non-null; later
            // changes to sourceName or channelId are not passed to it.
            feedConverter = new FeedModelConverter(this.articleClickHandler.getActivity(),
                    this.sourceName,
                    this.channelId,
                    actionClickHandler.getTrackingSource()
            );
    }

    @Override
    public int getItemLayoutId(int position) {
        return getLayoutId(getItem(position));
    }

    /** The card layout of a feed item: 0 for an unknown card. */
    public static int getLayoutId(BaseCardModel model) {
        // The first matching instanceof wins, so when a listed model type extends another listed
        // one, its branch must stay above the parent's; a null item gets the loading layout.
        if (model == null) {
            return R.layout.assistant_landing_loading;
        } else if (model instanceof QuestionDropDownCardModel) {
            return R.layout.question_drop_down_card;
        } else if (model instanceof QuestionTextAnswerCardModel) {
            return R.layout.question_text_input_card;
        } else if (model instanceof ArticleCardPortraitModel) {
            return R.layout.article_card_portrait;
        } else if (model instanceof CarouselArticleCardModel) {
            return R.layout.carousel_article_card;
        } else if (model instanceof ArticleCardSquareModel) {
            return R.layout.article_card_square;
        } else if (model instanceof VideoCardModel) {
            return R.layout.article_video_card;
        } else if (model instanceof ArticleMessageModel) {
            return R.layout.article_message_card;
        } else if (model instanceof OnboardingVideoCardDataModel) {
            return R.layout.onboarding_video_card;
        } else if (model instanceof CtaPromotedChannelCardModel) {
            return R.layout.cta_channel_follow;
        } else if (model instanceof CarouselCardModel) {
            return R.layout.carousel_card;
        } else if (model instanceof NoteCardModel) {
            return R.layout.article_note_card;
        } else if (model instanceof ArticleCardModel) {
            return R.layout.article_card;
        } else if (model instanceof HeaderCardModel) {
            return R.layout.header_card;
        } else if (model instanceof LoadingSpinnerModel) {
            return R.layout.loading_spinner_card;
        } else if (model instanceof OnboardingQuestionsCardDataModel) {
            return R.layout.onboarding_question_card;
        } else {
            return 0;
        }
    }

    @Override
    public String getSourceLabel() {
        return sourceName;
    }

    @Override
    public String getSourceId() {
        // Null when no action handler is set; the converter was given the same handler's tracking
        // source.
        return actionClickHandler != null ? actionClickHandler.getTrackingSource() : null;
    }

    public void addFeeds(List<Feed> feeds) {
        // Appended cards never get a header, even when showHeader is true.
        this.addItems(convertFeeds(feeds));
    }

    public void replaceFeeds(List<Feed> feeds) {
        List<BaseCardModel> items = convertFeeds(feeds);

        if (showHeader) {
            // The header is inserted after conversion, shifting every converted card down by one,
            // which toFeedPosition undoes.
            items.add(0, new HeaderCardModel());
        }

        this.setItems(items);
    }

    public final List<BaseCardModel> convertFeeds(List<Feed> feeds) {
        return feedConverter.convert(feeds);
    }

    @Override
    public DataBoundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DataBoundViewHolder vh = super.onCreateViewHolder(parent, viewType);

        return vh;
    }

    public void showLoadingSpinner() {
        // Appends the spinner as the last item; call once per load, because removeLoadingSpinner
        // takes only the last spinner and clears the flag.
        loadingMore = true;
        this.addItem(new LoadingSpinnerModel());
    }

    public boolean isShowHeader() {
        return showHeader;
    }

    public void removeLoadingSpinner() {
        if (loadingMore) {
            loadingMore = false;
            // Scans from the end because the spinner was appended last; only the first spinner
            // found is removed.
            for (int i = getItemCount() - 1; i >= 0; --i) {
                BaseCardModel loadingCard = getItem(i);
                if (loadingCard instanceof LoadingSpinnerModel) {
                    removeItem(i);
                    return;
                }
            }
        }
    }

    @Override
    public void bindItem(DataBoundViewHolder holder, int position, List list) {
        super.bindItem(holder, position, list);

        // The base bind runs first; each bind then reads the model from mItems and stamps its card
        // location with this adapter's channelId.
        BaseCardModel model = mItems.get(position);
        //Logging card position
        model.setCardLocation(channelId);
        Feed feed = model.getFeedItem();
        // Impressions use the feed position, so with a header the first feed card at list position
        // 1 reports 0.
        FeedAnalytics.trackCardImpression(model, holder.itemView, channelId, sourceName, toFeedPosition(position), impressionListener);

        if (feed != null) {
            // A bottom action bar is bound only for cards backed by a Feed; its like count falls
            // back to 0 when the feed has no reaction counts.
            ScBottomActionBar scBottomActionBar = new ScBottomActionBar();

            scBottomActionBar.setFeedItem(feed);
            scBottomActionBar.setPosition(toFeedPosition(position));
            scBottomActionBar.setReactionCounts(feed.getReactionCounts() == null ? 0 : feed.getReactionCounts().getLikes());
            scBottomActionBar.setIconColor(R.color.black);
            scBottomActionBar.setIconMuteColor(R.color.black_10_fade);
            scBottomActionBar.setShowAcknowledgeButton(false);

            holder.binding.setVariable(67, scBottomActionBar);
            holder.binding.setVariable(51, actionClickHandler);
        }
        // The article click handler and feed position are bound for every card, with or without a
        // feed.
        holder.binding.setVariable(98, articleClickHandler);
        holder.binding.setVariable(141, toFeedPosition(position));
    }

    public void replaceItemAt(int position, BaseCardModel item) {
        // An out-of-range position is ignored; otherwise the card is swapped in place and only
        // that row is redrawn.
        if (position >= 0 && position < mItems.size()) {
            mItems.set(position, item);
            notifyItemChanged(position);
        }
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    /**
     * Convert list position to feed position taking into consideration
     * list items may be offset from feed items based on other content
     * inserted into the list.
     *
     * @param position position in list determined by layout manager
     * @return position of feed item in feed item list
     */
    public final int toFeedPosition(int position) {
        // With a header, list positions 0 and 1 both map to 0 and position 5 maps to 4; without
        // one the position comes back unchanged.
        if (this.isShowHeader()) {
            if (position == 0) {
                return 0;
            } else {
                return position - 1;
            }
        }

        return position;
    }

    @Override
    public String getLocation() {
        // Null when no action handler is set, like getSourceId.
        return actionClickHandler != null ? actionClickHandler.getTrackingScreen() : null;
    }

    @Override
    public int getPositionForId(String feedItemId2) {
        // Returns the list position of the first card with that id, counting the header when
        // present, not a feed position; a blank id or no match gives -1.
        if (StringUtils.isNotBlank(feedItemId2)) {
            int pos = 0;
            for (BaseCardModel model : mItems) {
                if (StringUtils.equals(feedItemId2, model.getFeedItemId2())) {
                    return pos;
                }

                pos++;
            }
        }

        return -1;
    }
}
