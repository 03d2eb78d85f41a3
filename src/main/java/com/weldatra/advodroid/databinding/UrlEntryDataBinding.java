/*
 * Holds the views of a URL entry form: a title text field and a URL text field, each paired with
 * an image button, plus the LinearLayout that contains the title field. The concrete subclass
 * supplies these views from the mapped layout, and no data variables are declared here.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UrlEntryDataBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton clearTitleEntry;
    @NonNull
    public final android.widget.ImageButton clearUrlEntry;
    @NonNull
    public final android.widget.LinearLayout titleContainer;
    @NonNull
    public final android.widget.EditText titleEntry;
    @NonNull
    public final android.widget.EditText urlEntry;

    public UrlEntryDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton clearTitleEntry
        , android.widget.ImageButton clearUrlEntry
        , android.widget.LinearLayout titleContainer
        , android.widget.EditText titleEntry
        , android.widget.EditText urlEntry
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearTitleEntry = clearTitleEntry;
        this.clearUrlEntry = clearUrlEntry;
        this.titleContainer = titleContainer;
        this.titleEntry = titleEntry;
        this.urlEntry = urlEntry;
    }
}
