/*
 * Base binding for one share list row. It holds the row's icon and label views plus its model and
 * action callback, and leaves both setters to the subclass, which stores the values and requests a
 * rebind.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel;

public abstract class ShareListRowBinding extends ViewDataBinding {

    public final ImageView image;
    public final TextView text;

    public ShareDataModel mData;
    /**
     * Read at click time; clicks do nothing while it is null.
     */
    public ActionCallback mCallback;

    public ShareListRowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image,
                                  TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.text = text;
    }

    public abstract void setData(ShareDataModel data);

    public abstract void setCallback(ActionCallback callback);

}
