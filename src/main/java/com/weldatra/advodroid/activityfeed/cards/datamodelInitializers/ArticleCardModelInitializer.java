/*
 * Builds activity-feed card models from a Feed item. Each create method rejects a null item or
 * null attributes, creates its model type, and fills the shared fields through populateCardModel.
 * The article, portrait and video variants then call populateArticleFields, which must run second
 * because it overwrites the title and subtitle set by the first pass. createCardByOrientation
 * chooses among three of these creators by the item's image orientation string. Values come from
 * the feed item and the application singleton, and nothing is kept between calls.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodelInitializers;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardPortraitModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardSquareModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleMessageModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselArticleCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.NoteCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.util.DateUtil;

import org.apache.commons.lang3.StringUtils;

public class ArticleCardModelInitializer {

    // ArticleCard Model - base class
    public static ArticleCardModel createArticleCard(Feed feedItem, String cardPosition, String cardLocation, String profileId, String layoutDn) {
        // A null item or null attributes yields null instead of a model, so callers must handle a
        // missing card; the other model creators in this class repeat the same guard.
        if (feedItem == null || feedItem.getAttributes() == null) return null;
        ArticleCardModel mArticleCardModel = new ArticleCardModel();
        // Shared fields are filled first and populateArticleFields then replaces title and
        // subtitle, so swapping these two calls would lose the attributes-based title.
        populateCardModel(mArticleCardModel, feedItem, cardPosition, cardLocation, profileId, layoutDn);

        populateArticleFields(mArticleCardModel, feedItem);

        return mArticleCardModel;
    }

    /**
     * A message model gets only the shared fields, so its title stays the feed title and its
     * subtitle the description.
     */
    public static ArticleMessageModel createArticleMessage(Feed feedItem, String cardPosition, String cardLocation, String profileId, String layoutDn) {
        if (feedItem == null || feedItem.getAttributes() == null) return null;
        ArticleMessageModel mArticleMessageModel = new ArticleMessageModel();
        populateCardModel(mArticleMessageModel, feedItem, cardPosition, cardLocation, profileId, layoutDn);

        return mArticleMessageModel;
    }

    public static ArticleCardSquareModel createCarouselArticleCard(Feed feedItem, String cardPosition, String cardLocation, String profileId, String layoutDn) {
        if (feedItem == null || feedItem.getAttributes() == null)
            return null;
        // Built as a CarouselArticleCardModel but returned under its ArticleCardSquareModel type;
        // with no article-field pass, title and subtitle keep the feed item's own values.
        CarouselArticleCardModel mCarouselArticleCardSquareModel = new CarouselArticleCardModel();
        populateCardModel(mCarouselArticleCardSquareModel, feedItem, cardPosition, cardLocation, profileId, layoutDn);
        return mCarouselArticleCardSquareModel;
    }

    public static NoteCardModel createNoteCard(Feed feedItem, String cardPosition, String cardLocation, String profileId, String layoutDn) {
        if (feedItem == null || feedItem.getAttributes() == null)
            return null;
        // Note and square cards, like the carousel card, receive only the shared fields.
        NoteCardModel mNoteCardModel = new NoteCardModel();
        populateCardModel(mNoteCardModel, feedItem, cardPosition, cardLocation, profileId, layoutDn);
        return mNoteCardModel;
    }

    // PortraitCard Model
    public static ArticleCardModel createPortraitArticleCard(Feed feedItem, String cardPosition, String cardLocation, String profileId, String layoutDn) {
        if (feedItem == null || feedItem.getAttributes() == null)
            return null;
        ArticleCardPortraitModel mPortraitCardModel = new ArticleCardPortraitModel();
        populateCardModel(mPortraitCardModel, feedItem, cardPosition, cardLocation, profileId, layoutDn);
        populateArticleFields(mPortraitCardModel, feedItem);

        return mPortraitCardModel;
    }

    // SquareCard Model
    public static ArticleCardSquareModel createSquareArticleCard(Feed feedItem, String cardPosition, String cardLocation, String profileId, String layoutDn) {
        if (feedItem == null || feedItem.getAttributes() == null)
            return null;
        ArticleCardSquareModel mSquareArticleCardModel = new ArticleCardSquareModel();
        populateCardModel(mSquareArticleCardModel, feedItem, cardPosition, cardLocation, profileId, layoutDn);
        return mSquareArticleCardModel;
    }

    // VideoCard Model
    public static VideoCardModel createVideoCard(Feed feedItem, String cardPosition, String cardLocation, String profileId, String layoutDn) {
        if (feedItem == null || feedItem.getAttributes() == null)
            return null;
        VideoCardModel mVideoCardModel = new VideoCardModel();
        populateCardModel(mVideoCardModel, feedItem, cardPosition, cardLocation, profileId, layoutDn);

        // getVideo() is dereferenced without a check, so a video card needs attributes that carry
        // a video object.
        mVideoCardModel.setVideoDurationText(feedItem.getAttributes().getVideo().getDuration());

        populateArticleFields(mVideoCardModel, feedItem);

        return mVideoCardModel;
    }

    // Generic Methods
    public static <T extends ArticleCardModel> T populateCardModel(T articleCardModel, Feed feedItem ,String cardPosition, String cardLocation, String profileId, String layoutDn) {

        // Generic over T so each caller gets its own subclass back; the relative date is computed
        // against the application context, and the viewed state also depends on an app-level flag
        // from StateManager.
        WeldaTraApplication mApplication = WeldaTraApplication.getInstance();
        // A blank or null title or description becomes an empty string, so these two fields never
        // hold null after this pass.
        String titleText = (StringUtils.isNotBlank(feedItem.getTitle()) ? feedItem.getTitle() : "");
        String subTitleText = (StringUtils.isNotBlank(feedItem.getDescription()) ? feedItem.getDescription() : "");
        String publishedAtText = DateUtil.getRelativeTime(mApplication, feedItem.getAttributes().getPublishedAt());

        articleCardModel.setFeedItem(feedItem);
        articleCardModel.setTitleText(titleText);
        articleCardModel.setSubtitleText(subTitleText);
        articleCardModel.setFeedSource(feedItem.getFeedSourcetext());
        articleCardModel.setAttributionText(findLabelButtonText(feedItem));
        articleCardModel.setPublishedAtText(publishedAtText);
        // Marked viewed only when the server-status flag is on and the item reports viewed; with
        // the flag off, every card shows as unviewed.
        articleCardModel.setViewed(StateManager.isContentViewedServerStatus(mApplication) && feedItem.getAttributes().getIsViewed());
        // Missing reaction counts seed the card state with zero likes.
        articleCardModel.refreshCardState(feedItem.getAttributes().getReactionCounts() != null ? feedItem.getAttributes().getReactionCounts().getLikes() : 0);
        articleCardModel.setCardLocation(cardLocation);
        articleCardModel.setCardPosition(cardPosition);
        articleCardModel.setProfileId(profileId);
        // The layoutDn argument is stored as the channel id.
        articleCardModel.setChannelId(layoutDn);

        return articleCardModel;
    }

    public static void populateArticleFields(ArticleCardModel articleCardModel, Feed feedItem) {
        // Example: attributes title "Weekly update" with description "Highlights" gives title
        // "Weekly update" and subtitle "Highlights"; a blank attributes title gives title
        // "Highlights" and an empty subtitle.
        if (StringUtils.isNotBlank(feedItem.getAttributes().getTitle())) {
            articleCardModel.setTitleText(feedItem.getAttributes().getTitle());
            // The description is passed through without the blank check that populateCardModel
            // applies.
            articleCardModel.setSubtitleText(feedItem.getDescription());
        } else {
            articleCardModel.setTitleText(feedItem.getDescription());
            articleCardModel.setSubtitleText("");
        }
    }

    public static String findLabelButtonText(Feed feedItem){
        // Stays empty for an unpublished item, a null or empty button list, or no button of type
        // label. Example: buttons [submission "Apply", label "Sponsored", label "Ad"] give
        // "Sponsored", because the loop stops at the first match.
        String labelButtonText = "";

        // find first label-button in feed item
        if (feedItem.isPublished() && feedItem.getAttributes().getButtons() != null && feedItem.getAttributes().getButtons().size() > 0) {
            for (ApiButtonModel buttonModel : feedItem.getAttributes().getButtons()) {
                // With the literal first, a null button type compares as false instead of
                // throwing.
                if ("label".equals(buttonModel.getType())) {
                    labelButtonText = buttonModel.getButtonText();
                    break;
                }
            }
        }

        return labelButtonText;
    }

    public static BaseCardModel createCardByOrientation(Feed feedItem, int absolutePos, String layoutDn, String location, String profileId) {

        BaseCardModel mDataModel = null;
        // The attributes are read without a guard, so feedItem and its attributes must be non-null
        // before this call.
        String imageOrientation = feedItem.getAttributes().getImageOrientation();
        // defaultString turns a null orientation into an empty string, which matches no case; that
        // value, or any other unmatched one such as "Landscape", leaves mDataModel null. "square"
        // maps to the carousel article card, not to createSquareArticleCard.
        switch (StringUtils.defaultString(imageOrientation)) {
            case "landscape":
                // absolutePos becomes the string card position; this method takes layoutDn second,
                // while the creators take it last.
                mDataModel = createArticleCard(feedItem, String.valueOf(absolutePos), location, profileId, layoutDn);
                break;

            case "portrait":
                mDataModel = createPortraitArticleCard(feedItem, String.valueOf(absolutePos), location, profileId, layoutDn);
                break;

            case "square":
                mDataModel = createCarouselArticleCard(feedItem, String.valueOf(absolutePos), location, profileId, layoutDn);
                break;
        }
        return mDataModel;
    }

}
