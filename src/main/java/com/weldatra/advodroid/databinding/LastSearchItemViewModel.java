/*
 * Base binding for a layout with one AppCompatTextView, stored as lastSearchButton. It declares no
 * bindable variables.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LastSearchItemViewModel extends ViewDataBinding {

        public final AppCompatTextView lastSearchButton;

    public LastSearchItemViewModel(final Object _bindingComponent, final View _root, final int _localFieldCount, final AppCompatTextView lastSearchButton) {
        super(_bindingComponent, _root, _localFieldCount);
                    this.lastSearchButton = lastSearchButton;
                    }

}
