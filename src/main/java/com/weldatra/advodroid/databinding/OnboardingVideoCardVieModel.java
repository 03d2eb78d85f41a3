/*
 * Holds the views of an onboarding video card, storing the background, overlay and play images,
 * the save button, error text, progress bar and body text in public final fields, next to three
 * mutable variables: a BaseArticleCardClickHandler, an int position and an
 * OnboardingVideoCardDataModel.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public abstract class OnboardingVideoCardVieModel extends ViewDataBinding {

    public final ImageView background;

    public final Button buttonSave;

    public final TextView errorMessage;

    public final ProgressBar loading;

    public final ImageView overlay;

    public final ImageView play;

    public final TextView ratingCardBody1;

    public BaseArticleCardClickHandler mButtonHandler;

    public int mPosition;

    public OnboardingVideoCardDataModel mData;

    /**
     * Takes the seven views in the same order as the fields and stores each one; _localFieldCount
     * goes straight to ViewDataBinding.
     */
    public OnboardingVideoCardVieModel(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView background, Button buttonSave, TextView errorMessage
            , ProgressBar loading, ImageView overlay, ImageView play
            , TextView ratingCardBody1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.buttonSave = buttonSave;
        this.errorMessage = errorMessage;
        this.loading = loading;
        this.overlay = overlay;
        this.play = play;
        this.ratingCardBody1 = ratingCardBody1;
    }
}
