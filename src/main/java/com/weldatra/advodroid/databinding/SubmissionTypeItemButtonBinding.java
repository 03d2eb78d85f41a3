/*
 * Declares the binding for a single submission type button, holding a container, an icon and a
 * label, plus the click consumer and SubmissionTypeButton that the implementing class binds. The
 * static inflate methods create the layout and return the binding attached to it.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.api.network.PlainConsumer;
import com.weldatra.advodroid.submitcontent.SubmissionStatsClickHandler;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.cards.SubmissionTypeButton;
import com.weldatra.dh.android.googleplay.R;

public abstract class SubmissionTypeItemButtonBinding extends ViewDataBinding {



    public final androidx.constraintlayout.widget.ConstraintLayout submissionItemButton;
    public final android.widget.ImageView submissionTypeBtn;
    public final androidx.appcompat.widget.AppCompatTextView submissionTypeText;
    /**
     * Receives the button's content type when the icon is tapped; null until set.
     */
    public PlainConsumer<SubmitContentType> mClickConsumer;
    public SubmissionTypeButton mButton;

    public SubmissionTypeItemButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout submissionItemButton
        , android.widget.ImageView submissionTypeBtn
        , androidx.appcompat.widget.AppCompatTextView submissionTypeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.submissionItemButton = submissionItemButton;
        this.submissionTypeBtn = submissionTypeBtn;
        this.submissionTypeText = submissionTypeText;
    }
    public abstract void setClickConsumer(PlainConsumer<SubmitContentType> ClickConsumer);
    public abstract void setStatsClickHandler(SubmissionStatsClickHandler StatsClickHandler);
    public abstract void setButton(SubmissionTypeButton Button);
    /**
     * Uses the default binding component from DataBindingUtil.
     */
    public static SubmissionTypeItemButtonBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubmissionTypeItemButtonBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy; the cast holds only when the layout is bound to this class.
        return (SubmissionTypeItemButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.submission_type_item_button, null, false, component);
    }
}
