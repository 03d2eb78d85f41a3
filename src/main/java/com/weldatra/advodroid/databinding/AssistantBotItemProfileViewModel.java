/*
 * Abstract profile-card binding that holds the description text, the profile image and the name
 * text, plus the bound click handler and item model for the concrete subclass to set and read. Its
 * constructor passes root and local field count to ViewDataBinding and stores the three views.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AssistantBotItemProfileViewModel extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView profileDescription;
    @NonNull
    public final android.widget.ImageView profileImage;
    @NonNull
    public final android.widget.TextView profileName;
    // variables
    @Nullable
    public com.weldatra.advodroid.assistantredux.adapter.ItemClickHandler mClickHandler;
    @Nullable
    public com.weldatra.advodroid.assistant.datamodel.AssistantItemModel mData;

    public AssistantBotItemProfileViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView profileDescription, android.widget.ImageView profileImage, android.widget.TextView profileName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileDescription = profileDescription;
        this.profileImage = profileImage;
        this.profileName = profileName;
    }
}
