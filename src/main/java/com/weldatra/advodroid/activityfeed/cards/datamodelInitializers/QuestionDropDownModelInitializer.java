/*
 * Builds a drop-down question card whose option array is the item's choices preceded by a
 * placeholder entry, then clears its submission flags.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodelInitializers;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionDropDownCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.dh.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class QuestionDropDownModelInitializer {
    public static QuestionDropDownCardModel createQuestionDropDownCard(Feed feedItem) {

        if (feedItem == null) return null;

        QuestionDropDownCardModel mQuestionCardModel = new QuestionDropDownCardModel();
        mQuestionCardModel.setTitle(feedItem.getAttributes().getQuestionText());
        mQuestionCardModel.setHelpText(feedItem.getAttributes().getHelpText());
        mQuestionCardModel.setRequiredQuestion(feedItem.getAttributes().getRequired());

        String[] options;
        // The choices are copied into a new list so that inserting the placeholder leaves the feed
        // item's own list unchanged; a null choices list throws here.
        List<String> choices = new ArrayList<>(feedItem.getAttributes().getChoices());

        // Set default option from HelpText
        if (StringUtils.isNotBlank(mQuestionCardModel.getHelpText())) {
            choices.add(0, mQuestionCardModel.getHelpText());
        } else {
            choices.add(0, WeldaTraApplication.getInstance().getResources().getString(R.string.choose_an_option));
        }

        options = choices.toArray(new String[choices.size()]);
        mQuestionCardModel.setOptions(options);
        mQuestionCardModel.setFeedItem(feedItem);

        // Each new model starts with no submission in progress and no error.
        mQuestionCardModel.setSubmissionInProcess(false);
        mQuestionCardModel.setSubmissionError(false);

        return mQuestionCardModel;
    }
}
