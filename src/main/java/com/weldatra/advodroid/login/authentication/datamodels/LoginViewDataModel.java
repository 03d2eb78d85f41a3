/*
 * Holds the observable data behind the login landing screen: a title, a description, the
 * guest-login text and a row of selectable pills. Static binding adapters paint backgrounds, text
 * colours and the guest button from the login tint colour and the program-specific landing image.
 * The dynamicPills adapter inflates one PillViewBinding per pill and stores them in the static
 * pillBindings list, which every instance shares. Later binds with the same pill count only flip
 * each pill's selected flag. Button clicks are turned into EventBus events according to the
 * button's type.
 */
package com.weldatra.advodroid.login.authentication.datamodels;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.databinding.PillViewBinding;
import com.weldatra.advodroid.events.ExternalNavigationEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.advodroid.util.ui.UtilColor;
import com.weldatra.dh.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class LoginViewDataModel extends BaseObservable  {

    public String mDescription;
    public String mTitle;
    public List<AuthenticationFlowResponse.Pill> pills;
    public int selectedPillIndex;
    /**
     * Cleared and refilled by addPillViews. The selection pass in bindPills assumes its order
     * matches both the pills list and the layout's children.
     */
    public static List<PillViewBinding> pillBindings = new ArrayList<>();
    public String mGuestLoginText;
    public String mProgramId;
    public AuthenticationFlowResponse.Flow mFlowModel;
    public ApiButtonModel mGuestLoginButton;

    public void setGuestLoginText(String guestLoginText){
        mGuestLoginText = guestLoginText;
        notifyPropertyChanged(12);
    }

    @Bindable
    public String getGuestLoginText(){
        return mGuestLoginText;
    }

    public List<AuthenticationFlowResponse.Pill> getPills() {
        return pills;
    }

    @Bindable
    public String getDescription() {
        return mDescription;
    }

    @Bindable
    public String getTitle() {
        return mTitle;
    }

    @Bindable
    public int getSelectedPillIndex() {
        return selectedPillIndex;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
        notifyPropertyChanged(151);
    }

    public void setTitle(String title) {
        this.mTitle = title;
        notifyPropertyChanged(153);
    }

    /**
     * Neither this setter nor setSelectedPillIndex raises a property change. Views see the new
     * values only when a binding that reads this model runs again.
     */
    public void setPills(List<AuthenticationFlowResponse.Pill> pills) {
        this.pills = pills;
    }

    public void setSelectedPillIndex(int selectedPillIndex) {
        this.selectedPillIndex = selectedPillIndex;
    }

    /**
     * Uses the landing drawable for mProgramId as the background when AssetManager has one.
     * Otherwise it uses UtilColor.shadeColor on the login tint with factor 0.3. A null model
     * leaves the view as it was.
     */
    @BindingAdapter("bindViewBackground")
    public static void bindViewBackground(View view, LoginViewDataModel model) {
        if (model != null) {

            Drawable drawable = AssetManager.getLoginLandingDrawable(view.getContext(), model.mProgramId);
            if (drawable != null) {
                UIUtil.setBackgroundImage(view, drawable);
            } else {
                view.setBackgroundColor(UtilColor.shadeColor(AssetManager.getLoginTintColor(view.getContext()), 0.3f));
            }
        }
    }

    /**
     * Makes the same choice as bindViewBackground, but a found drawable becomes the image content
     * while the fallback colour goes to the view background.
     */
    @BindingAdapter("bindImageBackground")
    public static void bindImageBackground(ImageView view, LoginViewDataModel model) {
        if (model != null) {

            Drawable drawable = AssetManager.getLoginLandingDrawable(view.getContext(), model.mProgramId);
            if (drawable != null) {
                view.setImageDrawable(drawable);
            } else {
                view.setBackgroundColor(UtilColor.shadeColor(AssetManager.getLoginTintColor(view.getContext()), 0.3f));
            }
        }
    }


    /**
     * The model argument is not read, so the text always takes the login tint.
     */
    @BindingAdapter("bindTextColor")
    public static void bindTextColor(TextView view,LoginViewDataModel loginViewDataModel) {
        view.setTextColor(AssetManager.getLoginTintColor(view.getContext()));
    }

    /**
     * Navigation posts the destination code, submission posts empty input strings with
     * mFlowModel's stage and the endpoint, and external_navigation posts the URL. Any other type
     * does nothing. getType() must be non-null, and the submission case needs mFlowModel to be
     * set.
     */
    public void handleButtonClick(ApiButtonModel apiButtonModel){
        if (apiButtonModel != null) {
            if (apiButtonModel.getType().equals("navigation")) {
                EventBus.getDefault().post(new FlowNavigationEvent(apiButtonModel.getDestinationCode()));
            } else if(apiButtonModel.getType().equals("submission")){
                EventBus.getDefault().post(new SubmissionEvent("", "",mFlowModel.getStage(), apiButtonModel.getEndpoint()));
            } else if(apiButtonModel.getType().equals("external_navigation")){
                EventBus.getDefault().post(new ExternalNavigationEvent(apiButtonModel.getDestinationUrl()));
            }
        } else {
            Timber.d("Confusing case when not existing button pressed", new Object[0]);
        }
    }


    /**
     * A null model or null pills removes every child and hides the row. A single pill changes
     * nothing, so the layout keeps what it showed before. With two or more pills, a child count
     * that differs from the pill count rebuilds the row; an equal count only refreshes the
     * selection.
     */
    @BindingAdapter("dynamicPills")
    public static void bindPills(LinearLayout pillsLayout, LoginViewDataModel loginViewDataModel) {
        if (loginViewDataModel != null && loginViewDataModel.getPills() != null) {
            if(loginViewDataModel.getPills().size() > 1) {
                float weightResultant;
                if(pillsLayout.getChildCount() != loginViewDataModel.getPills().size()) {
                    weightResultant = 0f;
                    pillsLayout.removeAllViews();
                    // Example: three pills start from weight 0 and return 3. A weight sum of 3
                    // then gives each weight-1 pill a third of the row.
                    weightResultant = addPillViews(pillsLayout, loginViewDataModel, weightResultant, loginViewDataModel.getPills().size());
                    pillsLayout.setWeightSum(weightResultant);
                } else {
                    // Only the pill at selectedPillIndex ends up selected. An index outside
                    // 0..size-1 leaves none selected.
                    for (int i = 0; i < pillBindings.size(); i++) {
                        PillViewBinding viewPillBinding = pillBindings.get(i);
                        if (i != loginViewDataModel.getSelectedPillIndex()) {
                            viewPillBinding.getData().setSelected(false);
                        } else {
                            viewPillBinding.getData().setSelected(true);
                        }
                    }
                }

                applyTransparentBackground(pillsLayout);

                pillsLayout.setVisibility(View.VISIBLE);
            }
        } else {
            pillsLayout.removeAllViews();
            pillsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each pill is stretched to fill with weight 1. weightResultant doubles as the running index:
     * three pills get indexes 0, 1 and 2. After the third increment it equals size, so only the
     * last pill hides its divider. The return value is the incoming weight plus the pill count.
     */
    public static float addPillViews(LinearLayout pillsLayout, LoginViewDataModel loginViewDataModel, float weightResultant, int size) {
        pillBindings.clear();

        for(AuthenticationFlowResponse.Pill pill:loginViewDataModel.getPills()) {
            PillViewBinding pillViewBinding = PillViewBinding.inflate(LayoutInflater.from(pillsLayout.getContext()));
            View rootView = pillViewBinding.getRoot();
            rootView.setBackgroundColor(0);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1,-1,1);
            pillViewBinding.layoutpill.setLayoutParams(layoutParams);

            PillDataModel model = new PillDataModel();
            model.setPill(pill);
            model.setButtonText(pill.getButtonText());
            model.setIndex((int)weightResultant);
            weightResultant++;
            if (weightResultant == size) {
                model.setDividerInVisible(true);
            }
            if(pill.getDefaultSelected())
            {
                model.setSelected(true);
            }
            pillViewBinding.setData(model);
            pillBindings.add(pillViewBinding);

            pillsLayout.addView(rootView);
        }

        return weightResultant;
    }

    /**
     * Tints a mutated copy of the transparent_button drawable so other users of that resource keep
     * their look. An alpha of 76 out of 255 makes the tint about 30 percent opaque.
     */
    public static void applyTransparentBackground(LinearLayout pillsLayout) {
        Drawable buttonDrawable = ContextCompat.getDrawable(pillsLayout.getContext(), R.drawable.transparent_button);
        UIUtil.tintDrawable(buttonDrawable.mutate(), ColorUtils.setAlphaComponent(AssetManager.getLoginTintColor(pillsLayout.getContext()),76));
        pillsLayout.setBackground(buttonDrawable);
    }

    /**
     * The button is shown only for a non-null model with non-blank text, with the text and the
     * start-edge guest icon both tinted. Otherwise it is hidden and made unclickable.
     */
    @BindingAdapter("guestLoginText")
    public static void bindGuestLoginButton(Button button, LoginViewDataModel model) {
        if(model != null && StringUtils.isNotBlank(model.getGuestLoginText())){
            button.setVisibility(View.VISIBLE);
            button.setTextColor(AssetManager.getLoginTintColor(button.getContext()));
            button.setText(model.getGuestLoginText());
            Drawable guestPersonIcon= ContextCompat.getDrawable(button.getContext(), R.drawable.guest_login);
            UIUtil.tintDrawable(guestPersonIcon,AssetManager.getLoginTintColor(button.getContext()));
            button.setCompoundDrawablesWithIntrinsicBounds(guestPersonIcon, null, null, null);
            button.setClickable(true);
        }else {
            button.setVisibility(View.GONE);
            button.setClickable(false);
        }

    }

}
