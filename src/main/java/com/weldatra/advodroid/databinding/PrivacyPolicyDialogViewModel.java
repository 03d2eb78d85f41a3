/*
 * Base binding for the privacy dialog layout. It holds final references to the scroll container,
 * the text view and the checkbox, so callers reach them without view lookups. The subclass
 * supplies them from the mapped view array.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PrivacyPolicyDialogViewModel extends ViewDataBinding {

    public final ScrollView alertPrivacyLayout;
    public final AppCompatTextView alertPrivacyTextview;
    public final AppCompatCheckBox chinaPrivacyCheckbox;

    public PrivacyPolicyDialogViewModel(Object _bindingComponent, View root_, int localFieldCount
        , ScrollView alertPrivacyLayout, AppCompatTextView alertPrivacyTextview
        , AppCompatCheckBox chinaPrivacyCheckbox
        ) {
        // localFieldCount is the number of observable slots this binding tracks.
        super(_bindingComponent, root_, localFieldCount);
        this.alertPrivacyLayout = alertPrivacyLayout;
        this.alertPrivacyTextview = alertPrivacyTextview;
        this.chinaPrivacyCheckbox = chinaPrivacyCheckbox;
    }

}
