/*
 * Holds the views of an onboarding question card, storing the error message, join button, progress
 * bar, card container and question list layout in public final fields. mData keeps the
 * OnboardingQuestionsCardDataModel that the Impl subclass observes and binds to these views.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel;

public abstract class OnboardingQuestionCardVieModel extends ViewDataBinding {

    public final TextView errorMessage;

    public final Button joinNow;

    public final ProgressBar loading;

    public final CardView questionContainer;

    public final LinearLayout questionLayout;

    /**
     * Written by the Impl's setData, which also moves observation to the new model.
     */
    public OnboardingQuestionsCardDataModel mData;

    /**
     * The Impl passes 2 for _localFieldCount, one slot for the question list and one for the
     * model.
     */
    public OnboardingQuestionCardVieModel(Object _bindingComponent, View _root, int _localFieldCount
            , TextView errorMessage, LinearLayout imageLayout, Button joinNow
            , ProgressBar loading, TextView onboardingQuestionDesc, TextView onboardingQuestionTitle
            , CardView questionContainer, LinearLayout questionLayout, ImageView verificationImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorMessage = errorMessage;
        this.joinNow = joinNow;
        this.loading = loading;
        this.questionContainer = questionContainer;
        this.questionLayout = questionLayout;
    }
}
