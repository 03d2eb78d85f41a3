/*
 * Abstract binding for the login start screen: it holds the guest button, image, multi-state view,
 * pill container, title and secondary title views, and the LoginViewDataModel that a subclass
 * binds to them through setData.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel;

public abstract class LoginViewModel extends ViewDataBinding {
    public final Button guestLogin;
    public final ImageView image;
    public final SCMultiStateView multiState;
    public final LinearLayout pillcontainer;
    public final LinearLayout title;
    public final TextView titleSecondary;

    /**
     * Stored by the subclass's setData and returned by getData; it is null until set.
     */
    public LoginViewDataModel mData;

    public LoginViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , Button guestLogin
        , ImageView image
        , SCMultiStateView multiState
        , LinearLayout pillcontainer
        , FrameLayout gdpr
        , LinearLayout title
        , TextView titleSecondary
        ) {
        // The field count is passed on so the base class can track that many observed objects.
        super(_bindingComponent, _root, _localFieldCount);
        this.guestLogin = guestLogin;
        this.image = image;
        this.multiState = multiState;
        this.pillcontainer = pillcontainer;
        this.title = title;
        this.titleSecondary = titleSecondary;
    }
    public abstract void setData(LoginViewDataModel Data);
    public LoginViewDataModel getData() {
        return mData;
    }
}
