/*
 * Declares the base binding for the shared multi-state empty view: a button, an error image, a
 * title, promo text and the EmptyListDataModel they display. The inflate helpers create it from
 * common_multi_state_empty_view, and the implementation supplies setData.
 */
package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.contentlists.cards.datamodels.EmptyListDataModel;
import com.weldatra.dh.android.googleplay.R;

public abstract class CommonEmptyViewBinding extends ViewDataBinding {
    /**
     * Holds the model last passed to setData; getData returns it as is.
     */
    public EmptyListDataModel mData;
    public final Button button;
    public final ImageView errorImage;
    public final TextView errorTitle;
    public final TextView promo;

    public CommonEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , ImageView errorImage
        , TextView errorTitle
        , TextView promo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.errorImage = errorImage;
        this.errorTitle = errorTitle;
        this.promo = promo;
    }

    public static CommonEmptyViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public EmptyListDataModel getData() {
        return mData;
    }

    @Deprecated
    public static CommonEmptyViewBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The layout is inflated detached, without a parent.
        return (CommonEmptyViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_multi_state_empty_view, null, false, bindingComponent);
    }

    public abstract void setData(EmptyListDataModel data);
}
