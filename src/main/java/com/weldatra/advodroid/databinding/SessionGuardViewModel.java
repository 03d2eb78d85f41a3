/*
 * Base type for the session guard screen binding: it holds the seven views the binding updates and
 * the current SessionGuardModel, and leaves setData to the subclass, which stores the model in
 * mData and rebinds. The constructor receives eleven views but keeps only seven; the container,
 * both guidelines and the root container are accepted and not stored as fields.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel;

public abstract class SessionGuardViewModel extends ViewDataBinding {
    /**
     * Null until setData assigns it. Each binding pass and each click reads it again.
     */
    public SessionGuardModel mData;
    public final Button anotherAccount;
    public final CoordinatorLayout body;
    public final ImageView image;
    public final Button loginType;
    public final SCMultiStateView multiState;
    public final TextView title;
    public final TextView titleSecondary;
    public SessionGuardViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , Button anotherAccount
        , CoordinatorLayout body
        , ConstraintLayout container
        , Guideline guideline
        , Guideline guideline2
        , ImageView image
        , Button loginType
        , SCMultiStateView multiState
        , FrameLayout rootContainer
        , TextView title
        , TextView titleSecondary
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anotherAccount = anotherAccount;
        this.body = body;
        this.image = image;
        this.loginType = loginType;
        this.multiState = multiState;
        this.title = title;
        this.titleSecondary = titleSecondary;
    }
    public abstract void setData(SessionGuardModel Data);
}
