/*
 * Base binding for a quick-access row. It keeps the outer LinearLayout as quickAccess and exposes
 * mData for the message model. The ChipGroup passed to the constructor is not stored.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AssistantHelperQuickAccessViewBinding extends ViewDataBinding {
    public final android.widget.LinearLayout quickAccess;
    public com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel mData;

    public AssistantHelperQuickAccessViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout quickAccess
        , com.weldatra.advodroid.chips.ChipGroup searchPresets
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.quickAccess = quickAccess;
    }
}
