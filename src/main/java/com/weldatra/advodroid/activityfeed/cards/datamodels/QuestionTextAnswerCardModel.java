/*
 * Model for a free-text question: it stores the typed text, clears error state on every edit, and
 * treats blank text as an empty answer.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class QuestionTextAnswerCardModel extends BaseQuestionCardModel {

    public String text;

    public QuestionTextAnswerCardModel() {
        Drawable errorDrawable = ContextCompat.getDrawable(WeldaTraApplication.getInstance(), R.drawable.alert_circle);
        UIUtil.tintDrawable(errorDrawable, ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.post_submission_failure));
    }

    public String getText() {
        return text;
    }

    /**
     * Same parameters as TextWatcher.onTextChanged; any edit clears the error state, whatever
     * changed.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setSubmissionError(false);
        setFailureText(StringUtils.EMPTY);
    }

    public void setText(String text) {
        this.text = text;
        notifyPropertyChanged(29);
    }

    @Override
    public String getAnswerText() {
        // Null, empty or whitespace-only text becomes an empty string, so this never returns null;
        // other text is returned as typed.
        return StringUtils.isNotBlank(text)? text : StringUtils.EMPTY;
    }

    @Override
    public boolean isAnswered() {
        return !isRequiredQuestion() || !StringUtils.isBlank(getAnswerText());
    }
}
