/*
 * Holds the intro card's title, description, header image and icon views, plus the HeaderCardModel
 * that fills them. The constructor only stores the views. The model field stays null until a
 * subclass sets it.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.models.HeaderCardModel;
import com.weldatra.advodroid.customviews.AspectRatioImageView;

public abstract class IntroCardBinding extends ViewDataBinding {
   public final TextView  description;
   public final AspectRatioImageView  headerImage;
   public final ImageView  icon;
   public final TextView  title;
    public HeaderCardModel mData;
    public IntroCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView description, AspectRatioImageView headerImage, ImageView icon, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.headerImage = headerImage;
        this.icon = icon;
        this.title = title;
    }
}
