/*
 * Holds the display state of an article card and supplies static binders for its text views. Each
 * setter stores title, attribution, source, subtitle, published-at text or the viewed flag, then
 * calls notifyPropertyChanged with a numeric id so observers re-read it. The getters return those
 * values, and the published-at text is returned only for published items. bindTextWithReadMore
 * adds collapsible text with tracked expand and collapse taps, a card tap that is skipped after a
 * read-more click, and a long-press copy dialog. setFeedItem must run before any method that reads
 * mFeedItem.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.ReadMoreOption;
import com.weldatra.advodroid.events.CopyDialogShowEvent;
import com.weldatra.advodroid.restrictions.RestrictionSettings;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Model representing an article card feed item
 */
public class ArticleCardModel extends BaseCardModel {


    /**
     * Both isViewed and isFaded return this flag, so a viewed card is also reported as faded. The
     * fields are public so the static binders can read them directly.
     */
    public boolean mIsViewed;
    /**
     * getFeedItemId2, getDisplayPublishedAt and the tap handler in bindTextWithReadMore
     * dereference this without a null check, so it must be set first.
     */
    public Feed mFeedItem;
    public String mAttributionText;
    public String mTitleText;
    public String mPublishedAtText;
    public String mFeedSource;
    /**
     * Both setFeaturedText and setSubtitleText write this field under the same property id.
     * getSubtitleText, getDescription and fetchDescription all return it.
     */
    public String subtitleText;

    public void setFeedItem(Feed feedItem) {
        this.mFeedItem = feedItem;
    }

    @Override
    public String getFeedItemId2() {
        return mFeedItem.getId();
    }

    public void setAttributionText(String attrText) {
        mAttributionText = attrText;
        notifyPropertyChanged(32);
    }

    /**
     * This has the same effect as setSubtitleText because featured text also lands in
     * subtitleText, so the later of the two calls wins.
     */
    public void setFeaturedText(String featuredText) {
        subtitleText = featuredText;
        notifyPropertyChanged(151);
    }

    public void setSubtitleText(String subtitleText) {
        this.subtitleText = subtitleText;
        notifyPropertyChanged(151);
    }

    public void setFeedSource(String attrText) {
        mFeedSource = attrText;
        notifyPropertyChanged(121);
    }

    public void setPublishedAtText(String attrText) {
        mPublishedAtText = attrText;
        notifyPropertyChanged(150);
    }

    public void setTitleText(String titleText) {
        mTitleText = titleText;
        notifyPropertyChanged(19);
    }

    @Override
    public Feed getFeedItem() {
        return mFeedItem;
    }


    public String getAttributionText() {
        return mAttributionText;
    }

    public String getSubtitleText() {
        return subtitleText;
    }

    public String getDescription() {
        return subtitleText;
    }

    public String fetchDescription() {
        return getDescription();
    }

    public boolean isFaded() {
        return mIsViewed;
    }

    public String getFeedSource() {
        return mFeedSource;
    }

    public boolean isViewed() {
        return mIsViewed;
    }

    public String getDisplayPublishedAt() {
        // StringUtils.equals is null-safe, so a null publication state gives the empty string. For
        // example, state "draft" yields "" and "published" yields mPublishedAtText.
        if (StringUtils.equals("published", mFeedItem.getAttributes().getPublicationState())) {
            return mPublishedAtText;
        } else {
            return "";
        }
    }

    public String getTitleText() {
        return mTitleText;
    }

    public void refreshCardState(int pos) {
        // Re-notifies the bound feed item so the card is redrawn
        notifyPropertyChanged(7);
    }

    public void setViewed(boolean isViewed) {
        mIsViewed = isViewed;
        notifyPropertyChanged(59);
    }

    public static void bindTextWithReadMore(TextView tv, final ArticleCardModel cardData, final String text, final BaseArticleCardClickHandler emitter) {
        // Builds a read-more toggle that neither animates nor underlines its labels, taking the
        // more and less label strings from the view's own resources.
        final ReadMoreOption readMoreOption = new ReadMoreOption.Builder()
                .textLength(4,1)
                .moreLabel(tv.getContext().getResources().getString(R.string.read_more))
                .lessLabel(tv.getContext().getResources().getString(R.string.read_less))
                .moreLabelColor(Color.BLUE)
                .lessLabelColor(Color.BLUE)
                .underlineLabel(false)
                .animateExpand(false)
                .build();
        readMoreOption.addReadMoreTo(tv, text);
        // Every expand or collapse tap is tracked, with isReadMore choosing the showmore or
        // showless event name. The channel id is sent only when the card location equals "channel"
        // ignoring case; otherwise it is null.
        readMoreOption.setReadMoreClickListener(isReadMore -> CommonTrackingUtil.trackFeedItemTap(
                new FeedTrackEvent()
                        .setEventName(isReadMore ? "ADV:ContentCard:showmore" : "ADV:ContentCard:showless")
                        .setLocation(cardData.getCardLocation())
                        .setFeedItemId(cardData.getFeedItem().getFeedItemId())
                        .setQuestionId(cardData.getFeedItem().getId())
                        .setCategory(cardData.getProfileId())
                        .setContentChannelId(StringUtils.equalsIgnoreCase(cardData.getCardLocation(), "channel") ? cardData.getChannelId() : null)
                        .setIndex(cardData.getCardPosition())
        ));
        // Without a handler the text has no tap action. With one, a tap reaches onCardClicked only
        // while readMoreOption reports no read-more click, so toggling the text does not also
        // count as a card tap.
        if (emitter != null) {
            tv.setOnClickListener(v -> {
                if (!readMoreOption.isReadMoreClicked()) {
                    // getCardPosition must return a decimal integer string, because
                    // Integer.parseInt turns it into the position passed to the handler.
                    emitter.onCardClicked(null, cardData.mFeedItem, Integer.parseInt(cardData.getCardPosition()));
                }
            });
        }


        // Returning true consumes the long press so no click follows. The copy dialog event
        // carries the full text and is posted only when copy-paste is not restricted for this
        // context.
        tv.setOnLongClickListener(v -> {
            if(!RestrictionSettings.isCopyPasteDisabled(v.getContext())){
                EventBus.getDefault().post(new CopyDialogShowEvent(text));
            }
            return true;
        });
    }

    /**
     * Blank text (null, empty or whitespace) skips all work. Otherwise the text color and the
     * featured icon both take the program tint color.
     */
    public static void bindFeaturedText(TextView textView, String text){
        Drawable vectorDrawable;
        if(StringUtils.isNotBlank(text)){
            textView.setText(text);
            textView.setTextColor(AssetManager.getProgramTintColor(textView.getContext()));
            vectorDrawable = ContextCompat.getDrawable(textView.getContext(), R.drawable.featured_icon);
                UIUtil.tintDrawable(vectorDrawable,AssetManager.getProgramTintColor(textView.getContext()));

            // Places the tinted icon in the left slot at its intrinsic size, with no top, right or
            // bottom drawables.
            textView.setCompoundDrawablesWithIntrinsicBounds(vectorDrawable,null,null,null);
        }
    }

}
