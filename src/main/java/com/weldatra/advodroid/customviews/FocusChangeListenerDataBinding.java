/*
 * Single-method callback that receives a view and whether it now has focus.
 */
package com.weldatra.advodroid.customviews;

import android.view.View;

public interface FocusChangeListenerDataBinding {
    void onFocusChange(View v, boolean hasFocus);
}
