/*
 * Declares the binding for an autocomplete row: an attribution text view and an icon image view
 * supplied by a subclass. It also holds the ButtonItemModel that subclasses store through setData
 * and render into those views.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;

public abstract class AssistantAutoCompleteItem extends ViewDataBinding {
    public final TextView attribution;
    public final ImageView icon;
    /**
     * Holds the last model passed to setData, which is read when bindings run.
     */
    public ButtonItemModel mData;
    public AssistantAutoCompleteItem(Object _bindingComponent, View _root, int _localFieldCount,
        TextView attribution, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attribution = attribution;
        this.icon = icon;
    }
    public abstract void setData(ButtonItemModel data);
}
