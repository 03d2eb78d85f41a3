package com.weldatra.advodroid.assistantredux;

import androidx.databinding.ViewDataBinding;

/**
 * Lets the owner of a list add its own variables (action handler, analytics) to each row binding when the row is bound.
 * Override {@link #intercept(ViewDataBinding)} for the binding alone, or {@link #onBind} for binding, position and item.
 */
public abstract class BindingInterceptor<T> {

    public void intercept(ViewDataBinding binding) {
    }

    public void onBind(ViewDataBinding binding, int position, T itemModel) {
    }

    public void intercept(ViewDataBinding binding, int position, T itemModel) {
        intercept(binding);
        onBind(binding, position, itemModel);
    }
}
