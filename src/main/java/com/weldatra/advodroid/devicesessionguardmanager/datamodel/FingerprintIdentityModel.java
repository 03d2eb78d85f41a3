/*
 * Holds the observable help text for the fingerprint screen and supplies a binding adapter that
 * tints that screen's fingerprint and arrow icons.
 */
package com.weldatra.advodroid.devicesessionguardmanager.datamodel;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

public class FingerprintIdentityModel extends BaseObservable
{
    @Bindable
    public String mHelpText;

    public void setHelpText(String helpText) {
        mHelpText = helpText;
        // Raises a change for binding id 167, the same id that PasswordIdentityModel's help text
        // setter uses, so bound views read the text again.
        notifyPropertyChanged(167);
    }

    public String getHelpText() {
        return mHelpText;
    }

    /**
     * The attribute's value is the arrow ImageView; both drawables are mutated before tinting so
     * the colour change stays on these views instead of spreading to other users of the same
     * drawable resource.
     */
    @BindingAdapter({"app:set_tint"})
    public static void applyTint(ImageView fingerprintView, ImageView swipeArrowView) {
        Drawable fingerprint = fingerprintView.getDrawable().mutate();
        Drawable arrowDrawable = swipeArrowView.getDrawable().mutate();

        Drawable mutatedFingerprintDrawable = fingerprint;
        Drawable mutatedArrowDrawable = arrowDrawable;

        UIUtil.tintDrawable(mutatedFingerprintDrawable, AssetManager.getProgramTintColor(fingerprintView.getContext()));
        UIUtil.tintDrawable(mutatedArrowDrawable, ContextCompat.getColor(fingerprintView.getContext(), R.color.white));
    }
}
