/*
 * Turns a list of feed items into card models for display. It picks a card initializer from each
 * item's type and, within some types, from its content type, sub type, question type or image
 * count. convert walks the list in order and calls createCardModel with the activity, channel,
 * location and user stored at construction. Items whose type or subtype has no card are dropped
 * from the result, but each card still gets its position in the input list, so indexes can skip
 * numbers.
 */
package com.weldatra.advodroid.activityfeed;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.activityfeed.cards.datamodelInitializers.ArticleCardModelInitializer;
import com.weldatra.advodroid.activityfeed.cards.datamodelInitializers.CarouselCardModelInitializer;
import com.weldatra.advodroid.activityfeed.cards.datamodelInitializers.CtaCardModelInitializer;
import com.weldatra.advodroid.activityfeed.cards.datamodelInitializers.OnboardingQuestionsCardModelInitializer;
import com.weldatra.advodroid.activityfeed.cards.datamodelInitializers.OnboardingVideoCardModelInitializer;
import com.weldatra.advodroid.activityfeed.cards.datamodelInitializers.QuestionDropDownModelInitializer;
import com.weldatra.advodroid.activityfeed.cards.datamodelInitializers.QuestionTextAnswerModelInitializer;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.submitcontent.SubmitContentType;

import java.util.ArrayList;
import java.util.List;

public class FeedModelConverter {

    /**
     * Used for the onboarding card, which gets a support fragment manager when this is an
     * AppCompatActivity.
     */
    public Activity activity;

    public String channelId;
    public String location;
    public String userId;

    public FeedModelConverter(Activity activity, String channelId, String location, String userId) {
        this.activity = activity;
        this.channelId = channelId;
        this.location = location;
        this.userId = userId;
    }

    public List<BaseCardModel> convert(List<Feed> feedList) {
        List<BaseCardModel> dataList = new ArrayList<>();
        // Example: for items [content, unknown, carousel], the unknown one yields null and is
        // skipped, so the result has two cards built with indexes 0 and 2.
        for (int i = 0; i < feedList.size(); i++) {
            Feed item = feedList.get(i);
            BaseCardModel model = createCardModel(activity, item, i, channelId, location, userId);
            if (model != null) {
                dataList.add(model);
            }
        }
        return dataList;

    }

    public final BaseCardModel createCardModel(Activity activity, Feed item, int index, String channelId, String location, String userId) {
        BaseCardModel baseCardModel = null;
        // Types not listed here fall out of the switch and return null.
        switch (item.getType()) {
            case "content":
                // Content that is a note gets a note card; other content gets a card chosen by
                // orientation.
                if (item.getAttributes() != null && item.getAttributes().getContentType() == SubmitContentType.NOTE) {
                    baseCardModel = ArticleCardModelInitializer.createNoteCard(item, String.valueOf(index), location, userId, channelId);
                } else {
                    baseCardModel = ArticleCardModelInitializer.createCardByOrientation(item, index, channelId, location, userId);
                }
                break;
            case "content_image":
                // Multi-image items become a carousel article card; single images share the
                // orientation-based card with plain content.
                if(item.isMultiImageCard()){
                    baseCardModel = ArticleCardModelInitializer.createCarouselArticleCard(item, String.valueOf(index), location, userId, channelId);
                } else {
                    baseCardModel = ArticleCardModelInitializer.createCardByOrientation(item, index, channelId, location, userId);
                }
                break;
            case "cta":
                // Only channel_follow CTAs produce a card. Follow state is read from the cache at
                // conversion time, so the card reflects it as of this call.
                if (item.getAttributes().getSubType().equals("channel_follow")) {
                    baseCardModel = CtaCardModelInitializer.createCtaPromotedChannelCard(item, CacheManager.getInstance().isFollowingChannel(item.getAttributes().getSubjectId()), index, location, userId, channelId);
                }
                break;

            case "carousel":
                baseCardModel = CarouselCardModelInitializer.createCarouselCard(item, index, location, userId, channelId);
                break;
            case "content_video":
                baseCardModel = ArticleCardModelInitializer.createVideoCard(item, String.valueOf(index), location, userId, channelId);
                break;
            case "content_message":
                if (item.getAttributes() != null && item.getAttributes().getContentType() == SubmitContentType.NOTE) {
                    baseCardModel = ArticleCardModelInitializer.createNoteCard(item, String.valueOf(index), location, userId, channelId);
                } else {
                    baseCardModel = ArticleCardModelInitializer.createArticleMessage(item, String.valueOf(index), location, userId, channelId);
                }
                break;
            case "welcome_video":
                baseCardModel = OnboardingVideoCardModelInitializer.createOnboardingVideoCard(item);
                break;
            case "onboarding":
                // The fragment manager is passed only for an AppCompatActivity; otherwise null is
                // passed.
                baseCardModel = OnboardingQuestionsCardModelInitializer.createOnboardingQuestionsCard(item, activity != null && activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportFragmentManager() : null);
                break;
            case "question":
                String questionType = item.getAttributes().getQuestionType();
                // Only the text_answer and dropdown question types produce cards; any other value
                // yields null.
                if (questionType.equals("text_answer")) {
                    baseCardModel = QuestionTextAnswerModelInitializer.createQuestionTextAnswerCard(item);
                } else if (questionType.equals("dropdown")) {
                    baseCardModel = QuestionDropDownModelInitializer.createQuestionDropDownCard(item);
                }
                break;
        }

        return baseCardModel;
    }

}
