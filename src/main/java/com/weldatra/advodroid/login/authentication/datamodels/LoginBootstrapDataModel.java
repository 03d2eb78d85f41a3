/*
 * Observable state for a bootstrap screen: whether tapping may continue, whether the progress bar
 * is hidden, and an optional deep link. When tapping is enabled, continueToNextScreen opens the
 * deep link if one is set. Otherwise it goes to multitenant login or to the program list,
 * depending on app state, and then finishes the current activity. The two boolean setters raise
 * data binding property changes so bound views refresh.
 */
package com.weldatra.advodroid.login.authentication.datamodels;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginViewController;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.programlist.ProgramListActivity;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.ui.UtilColor;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class LoginBootstrapDataModel extends BaseObservable {
    public boolean mEnableTapToContinue;
    public boolean mHideProgressBar;
    public String mLinkData;

    public void setEnableTapToContinue(boolean tapToContinue) {
        this.mEnableTapToContinue = tapToContinue;
        notifyPropertyChanged(162);
    }

    public boolean getEnableTapToContinue() {
        return mEnableTapToContinue;
    }

    public boolean getHideProgressBar() {
        return mHideProgressBar;
    }

    public void setHideProgressBar(boolean hideProgressBar) {
        this.mHideProgressBar = hideProgressBar;
        notifyPropertyChanged(47);
    }

    /**
     * Returns this so the call can be chained after construction. Unlike the boolean setters, it
     * raises no change notification.
     */
    public LoginBootstrapDataModel setLinkData(String linkData) {
        mLinkData = linkData;
        return this;
    }

    //sets the text color of Text Views by enable state
    public static void applyTextColorByState(TextView textView,
                                         boolean active) {
        // Inactive text uses the same primary color lightened by 0.20 through UtilColor.lighten,
        // so both states share one hue.
        if (active) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_login_primary)); //set primary color
        } else {
            textView.setTextColor(UtilColor.lighten(ContextCompat.getColor(textView.getContext(), R.color.color_login_primary),.20f)); // setting lighter primary color
        }
    }

    public void continueToNextScreen(final View view, final LoginBootstrapDataModel dataModel) {
        // Nothing happens while tap-to-continue is off.
        if (mEnableTapToContinue){
            // Get the activity
            Activity activity = Util.getActivity(view);

            // Start the activity if possible
            if(StringUtils.isNotBlank(mLinkData) && activity != null) {
                // A non-blank link takes precedence over the normal route and needs an activity to
                // build the intent. The intent is started from the view's context.
                Intent intent = DeeplinkHandler.createIntent(activity);
                intent.setData(Uri.parse(mLinkData));
                view.getContext().startActivity(intent);
            } else {
                boolean mMultitenantLoginState = AppStateManger.isMultitenantLogin();
                if(mMultitenantLoginState) {
                    startLoginActivity(view);
                } else {
                    startProgramActivity(view);
                }
            }
            // When the view has no activity, the normal route still starts. Then finish throws
            // NullPointerException, which is swallowed so the tap does not crash.
            try {
                activity.finish();
            } catch (NullPointerException ex) {
                // Can't finish whatever activity was passed
            }
        }
    }

    private void startLoginActivity(View view) {
        // Opens multitenant login with the default code and an empty string argument.
        Intent intent = MultiTenantLoginActivity.createIntent(view.getContext(), LoginViewController.CODE_DEFAULT,"");
        view.getContext().startActivity(intent);
    }

    private void startProgramActivity(View view){
        Intent intent = new Intent(view.getContext(), ProgramListActivity.class);
        view.getContext().startActivity(intent);
    }
}
