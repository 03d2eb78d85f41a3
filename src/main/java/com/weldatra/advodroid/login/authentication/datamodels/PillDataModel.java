/*
 * Holds the state of one pill in the login pill row: the pill itself, its position, its label,
 * whether its divider is hidden and whether it is selected. The pillButtonStyle adapter colours
 * the button from the login tint according to the selected flag. postNavigationEvent reports a tap
 * on the pill as a PillNavigationEvent.
 */
package com.weldatra.advodroid.login.authentication.datamodels;

import android.view.View;
import android.widget.Button;

import androidx.core.graphics.ColorUtils;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.events.PillNavigationEvent;
import com.weldatra.advodroid.util.ui.UtilColor;

import org.greenrobot.eventbus.EventBus;

public class PillDataModel extends BaseObservable{

    public AuthenticationFlowResponse.Pill pill;
    public String mButtonText;
    /**
     * The pill's position in the row, starting at 0, as assigned by
     * LoginViewDataModel.addPillViews.
     */
    public int index;
    public boolean mDividerInVisibile;
    public boolean mIsSelected;

    public void setButtonText(String buttonText) {
        mButtonText = buttonText;
        notifyPropertyChanged(27);
    }

    @Bindable
    public String getButtonText(){ return mButtonText; }
    @Bindable
    public boolean isDividerInVisible(){ return mDividerInVisibile; }
    @Bindable
    public boolean isSelected() { return mIsSelected; }

    public void setSelected(boolean selected) {
        mIsSelected = selected;
        notifyPropertyChanged(66);
    }

    public void setDividerInVisible(boolean dividerInVisible){
        mDividerInVisibile = dividerInVisible;
        notifyPropertyChanged(3);
    }
    /**
     * A selected pill gets a background from UtilColor.adjustColor on the tint with 0.15, and an
     * unselected one gets colour 0, which is transparent. The divider always gets the tint at
     * alpha 76 of 255, about 30 percent.
     */
    @BindingAdapter("pillButtonStyle")
    public static void styleButton(Button button,boolean selected, View dividerView) {
        button.setTextColor(AssetManager.getLoginTintColor(button.getContext()));
        if(selected){
            button.setBackgroundColor(UtilColor.adjustColor(AssetManager.getLoginTintColor(button.getContext()),0.15f));
        } else {
            button.setBackgroundColor(0);
        }

        dividerView.setBackgroundColor(ColorUtils.setAlphaComponent(AssetManager.getLoginTintColor(button.getContext()), 76));

    }

    public void setPill(AuthenticationFlowResponse.Pill pill)
    {
        this.pill = pill;
    }

    public void setIndex(int index){ this.index = index; }

    /**
     * Takes the pill, index and selection from the given model rather than from this one, so the
     * caller chooses which pill is reported.
     */
    public void postNavigationEvent(PillDataModel model){
        EventBus.getDefault().post(new PillNavigationEvent(model.pill, model.index, model.mIsSelected));
    }

}
