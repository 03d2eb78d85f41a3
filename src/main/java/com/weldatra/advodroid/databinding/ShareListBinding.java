/*
 * Base binding for the share list layout that exposes only the RecyclerView; the text view passed
 * to the constructor is accepted but not kept as a field.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ShareListBinding extends ViewDataBinding {

    public final RecyclerView shareList;

    public ShareListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView shareList,
                               TextView textShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareList = shareList;
    }
}
