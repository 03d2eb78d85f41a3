/*
 * Declares the binding for the fingerprint verification view. It keeps the cancel button,
 * fingerprint image, outline frame and message text view as public fields, and holds the
 * VerifyFingerprintModel passed to setData. The implementation binds the message text and the
 * cancel action from that model.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.devicesessionguardmanager.datamodel.VerifyFingerprintModel;

public abstract class VerifyFingerprintViewModel extends ViewDataBinding {
  public final Button cancelButton;

  public final ImageView fingerprintImage;

  public final FrameLayout fingerprintoutline;

  public final TextView textview;

  /**
   * Null until setData is called; the implementation reads it for the dialog text and again on a
   * cancel tap.
   */
  public VerifyFingerprintModel mData;

  public VerifyFingerprintViewModel(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, ImageView fingerprintImage, FrameLayout fingerprintoutline,
      TextView textview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.fingerprintImage = fingerprintImage;
    this.fingerprintoutline = fingerprintoutline;
    this.textview = textview;
  }

  public abstract void setData(VerifyFingerprintModel data);
}
