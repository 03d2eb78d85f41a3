/*
 * Declares the abstract binding for an image item: a PhotoView, an animation image, a caption, a
 * divider and a nested bottom action bar binding. It also holds the variables the subclass binds,
 * which are set through the abstract setters.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.customviews.datamodels.ScImageModel;

public abstract class ScImageViewModel extends ViewDataBinding {
    public final PhotoView background;
    public final ImageView backgroundAnimation;
    public final ScActionLayoutBinding bottomactionbar;
    public ScImageModel mData;
    public ScBottomActionBar mBottomBarData;
    public final TextView captionView;
    public SCActionClickHandler mBottomBarButtonHandler;
    public final View divider;

    public ScImageViewModel(Object _bindingComponent, View _root, int _localFieldCount,
        PhotoView background, ImageView backgroundAnimation, ScActionLayoutBinding bottomactionbar,
        TextView captionView, View divider) {
        // _localFieldCount sets how many observed fields the subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.backgroundAnimation = backgroundAnimation;
        this.bottomactionbar = bottomactionbar;
        // Registering the nested binding as contained makes it run its bindings together with this
        // binding.
        setContainedBinding(this.bottomactionbar);
        this.captionView = captionView;
        this.divider = divider;
    }
    public abstract void setData(ScImageModel Data);
    public abstract void setBottomBarData(ScBottomActionBar BottomBarData);
    public abstract void setBottomBarButtonHandler(SCActionClickHandler BottomBarButtonHandler);
}
