/*
 * Abstract base for the empty-notifications layout binding; it declares no variables or view
 * fields and passes only the component, root and field count on to ViewDataBinding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class AssistantLandingEmptyNotificationsBinding extends ViewDataBinding {

    public AssistantLandingEmptyNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView inboxEmptyStateIcon, TextView inboxEmptyStateText) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
