/*
 * Abstract binding for a landing card header: it keeps the header container, two image views and
 * the title text, plus the card model last passed to setData. The subclass implements setData and
 * reads the model's observable fields to fill these views.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardModel;

public abstract class AssistantLandingHeaderBinding extends ViewDataBinding {
    public final ConstraintLayout header;
    public final ImageView icon;
    public final ImageView iconSeeAll;
    public final TextView title;
    /**
     * Null until setData is called; the subclass then treats every value read through it as null
     * or 0.
     */
    public BaseAssistantLandingCardModel mData;
    public AssistantLandingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout header, ImageView icon, ImageView iconSeeAll, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.icon = icon;
        this.iconSeeAll = iconSeeAll;
        this.title = title;
    }
    public abstract void setData(BaseAssistantLandingCardModel data);

}
