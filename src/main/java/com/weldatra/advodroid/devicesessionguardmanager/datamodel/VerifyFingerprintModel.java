/*
 * Holds the observable dialog text for the fingerprint verification dialog. The dialog can cancel
 * by posting a CANCEL FingerprintVerificationEvent on the default EventBus, and a binding adapter
 * tints the dialog's fingerprint container and arrow.
 */
package com.weldatra.advodroid.devicesessionguardmanager.datamodel;

import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.events.FingerprintVerificationEvent;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import org.greenrobot.eventbus.EventBus;

public class VerifyFingerprintModel extends BaseObservable
{
    @Bindable
    public String mDialogText;

    public void setDialogText(String dialogText) {
        mDialogText = dialogText;
        // Uses binding id 168, which differs from the 167 used by the help text setters.
        notifyPropertyChanged(168);
    }

    public String getDialogText() {
        return mDialogText;
    }

    public void cancelVerification() {
        // Posts the same CANCEL stage that FingerprintUiHelper posts for an unhandled
        // authentication error, so subscribers cannot tell the two apart.
        EventBus.getDefault().post(new FingerprintVerificationEvent(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_CANCEL));
    }

    /**
     * The attribute's value is the arrow ImageView. The container gets a newly fetched
     * fingerprint_background tinted with the program colour, and the arrow drawable is mutated
     * before its white tint so other views keep their own copy.
     */
    @BindingAdapter({"app:set_tint"})
    public static void applyBackgroundAndTint(FrameLayout fingerprintContainer, ImageView swipeArrowView) {
        Drawable shape = ContextCompat.getDrawable(fingerprintContainer.getContext(), R.drawable.fingerprint_background);
        UIUtil.tintDrawable(shape, AssetManager.getProgramTintColor(fingerprintContainer.getContext()));
        fingerprintContainer.setBackground(shape);

        Drawable arrowDrawable = swipeArrowView.getDrawable().mutate();
        UIUtil.tintDrawable(arrowDrawable, ContextCompat.getColor(swipeArrowView.getContext(), R.color.white));
    }
}
