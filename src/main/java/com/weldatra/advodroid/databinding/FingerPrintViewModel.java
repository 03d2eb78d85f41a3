/*
 * Holds the views of the fingerprint prompt and the FingerprintIdentityModel that supplies its
 * help text. The subclass implements setData to bind that model. The constructor receives a
 * Guideline but stores no field for it, so only the two images, the container and the help text
 * view are reachable from here.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.devicesessionguardmanager.datamodel.FingerprintIdentityModel;

public abstract class FingerPrintViewModel extends ViewDataBinding {
    public final ImageView  circles;
    public final ConstraintLayout  container;
    public final ImageView  fingerprintoutline;
    public final TextView  helpText;
    public FingerprintIdentityModel mData;
    public FingerPrintViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView circles, ConstraintLayout container, ImageView fingerprintoutline, Guideline
        guideline, TextView helpText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circles = circles;
        this.container = container;
        this.fingerprintoutline = fingerprintoutline;
        this.helpText = helpText;
    }
    /**
     * Declared here so callers holding the base type can supply the model. Binding is left to the
     * subclass.
     */
    public abstract void setData(FingerprintIdentityModel Data);
}
