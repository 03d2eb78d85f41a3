/*
 * Declares the abstract binding for the login notification layout. It holds the email, password
 * and update-password inputs with their floating labels, plus the title, description, error text,
 * image overlay, scroll view and two buttons, and exposes them as final fields. A concrete binding
 * implements setData and setButtonHandler for the data model and for the fragment used as the
 * button handler.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.login.authentication.datamodels.LoginNotificationDataModel;
import com.weldatra.advodroid.login.authentication.fragments.LoginNotificationFragment;

public abstract class LoginNotificationBinding extends ViewDataBinding {

  /**
   * notificationFlexbox is taken as a parameter but not kept as a field; every other view is
   * assigned to the field of the same name.
   */
  public LoginNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout content, com.google.android.material.textfield.TextInputEditText emailEditor,
      TextInputLayout emailFloatLabel, TextView errorText, ImageView imageOverlay,
      Button notificationButton, Button notificationButton2, TextView notificationDescription,
      LinearLayout notificationFlexbox, TextView notificationTitle, com.google.android.material.textfield.TextInputEditText password,
      TextInputLayout passwordFloatLabel, ScrollView scrollView, com.google.android.material.textfield.TextInputEditText updatePassword,
      TextInputLayout updatePasswordFloatLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.emailEditor = emailEditor;
    this.emailFloatLabel = emailFloatLabel;
    this.errorText = errorText;
    this.imageOverlay = imageOverlay;
    this.notificationButton = notificationButton;
    this.notificationButton2 = notificationButton2;
    this.notificationDescription = notificationDescription;
    this.notificationTitle = notificationTitle;
    this.password = password;
    this.passwordFloatLabel = passwordFloatLabel;
    this.scrollView = scrollView;
    this.updatePassword = updatePassword;
    this.updatePasswordFloatLabel = updatePasswordFloatLabel;
  }

  /**
   * Data model for the layout, which stays null until a value is assigned.
   */
  public LoginNotificationDataModel mData;

  /**
   * Abstract, so each concrete binding decides how the model is registered and when views are
   * rebound.
   */
  public abstract void setData(LoginNotificationDataModel data);

  /**
   * Fragment held as the button handler, which also stays null until a value is assigned.
   */
  public LoginNotificationFragment mButtonHandler;

  public abstract void setButtonHandler(LoginNotificationFragment buttonHandler);

  public final CoordinatorLayout content;

  public final com.google.android.material.textfield.TextInputEditText emailEditor;

  public final TextInputLayout emailFloatLabel;

  public final TextView errorText;

  public final ImageView imageOverlay;

  public final Button notificationButton;

  public final Button notificationButton2;

  public final TextView notificationDescription;

  public final TextView notificationTitle;

  public final com.google.android.material.textfield.TextInputEditText password;

  public final TextInputLayout passwordFloatLabel;

  public final ScrollView scrollView;

  public final com.google.android.material.textfield.TextInputEditText updatePassword;

  public final TextInputLayout updatePasswordFloatLabel;
}
