/*
 * Base binding for a card that holds a progress bar. The constructor receives the ProgressBar but
 * keeps no reference to it, so all state stays in ViewDataBinding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingSpinnerCardBinding extends ViewDataBinding {

    public LoadingSpinnerCardBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
