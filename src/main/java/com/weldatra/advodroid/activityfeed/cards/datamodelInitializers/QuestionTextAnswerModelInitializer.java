/*
 * Builds a free-text question card from a feed item. It copies question text, help text and the
 * required flag from the attributes, and starts with no submission in progress and no error.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodelInitializers;

import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionTextAnswerCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;

public class QuestionTextAnswerModelInitializer {
    public static QuestionTextAnswerCardModel createQuestionTextAnswerCard(Feed feedItem) {

        // A null item returns null; the attributes are read without a check, so they must be
        // present.
        if (feedItem == null) return null;

        QuestionTextAnswerCardModel mQuestionCardModel = new QuestionTextAnswerCardModel();
        mQuestionCardModel.setTitle(feedItem.getAttributes().getQuestionText());
        mQuestionCardModel.setHelpText(feedItem.getAttributes().getHelpText());
        mQuestionCardModel.setRequiredQuestion(feedItem.getAttributes().getRequired());

        mQuestionCardModel.setFeedItem(feedItem);

        mQuestionCardModel.setSubmissionInProcess(false);
        mQuestionCardModel.setSubmissionError(false);

        return mQuestionCardModel;
    }
}
