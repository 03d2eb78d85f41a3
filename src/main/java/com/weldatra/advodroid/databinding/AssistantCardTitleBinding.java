package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.models.ToDoCardModel;

public abstract class AssistantCardTitleBinding extends ViewDataBinding {
    public final TextView title;
    public final ImageView titleIcon;
    public ToDoCardModel mData;
    public AssistantCardTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title
        , ImageView titleIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.titleIcon = titleIcon;
    }
}
