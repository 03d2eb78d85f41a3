/*
 * Abstract base for the empty landing view binding, holding its image and description text views
 * and the bootstrap model bound to them; the guideline passed to the constructor is not kept in a
 * field.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;

public abstract class AssistantLandingEmptyStateViewBinding extends ViewDataBinding {

    public final ImageView assistantImage;

    public final TextView textView8;

    /**
     * Set by the subclass's setData.
     */
    public AssistantBootStrap mData;

    public AssistantLandingEmptyStateViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView assistantImage, TextView textView8, Guideline topGuideLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assistantImage = assistantImage;
        this.textView8 = textView8;
    }
}
