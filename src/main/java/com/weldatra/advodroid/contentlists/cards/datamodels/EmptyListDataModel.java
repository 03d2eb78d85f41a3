/*
 * Describes an empty-list state for data binding: an image, primary, secondary and promo texts, an
 * optional action button and an icon. The static loadImage and bindIcon helpers take a view plus
 * the model and push resources into that view. The two click handlers either record tracking and
 * open Explore, or route by location code. Most setters raise a property change, but locationCode
 * and iconResId are plain stores, so they must be set before the views bind or read them.
 */
package com.weldatra.advodroid.contentlists.cards.datamodels;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import com.bumptech.glide.Glide;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.explore.ExploreActivity;
import com.weldatra.advodroid.login.authentication.LoginActivity;

public class EmptyListDataModel extends BaseObservable {

    public int imageResId;
    public String mPrimaryText;
    public ApplicationConstants.LocationCode locationCode;
    public boolean showButton;
    public String actionUrl;
    public String actionText;
    public String secondaryText;
    public int iconResId;
    public String promoText;

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
        notifyPropertyChanged(126);
    }


    public boolean isShowButton() {
        return showButton;
    }

    public void setShowButton(boolean showButton) {
        this.showButton = showButton;
        notifyPropertyChanged(102);
    }

    public ApplicationConstants.LocationCode getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(ApplicationConstants.LocationCode locationCode) {
        // Raises no change notification; onButtonClick reads the value only at click time.
        this.locationCode = locationCode;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        // Also silent, so a later change reaches the view only when bindIcon runs again.
        this.iconResId = iconResId;
    }

    public String getPrimaryText() {
        return mPrimaryText;
    }

    public void setPrimaryText(String primaryText) {
        mPrimaryText = primaryText;
        notifyPropertyChanged(5);
    }

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
        notifyPropertyChanged(148);
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
        notifyPropertyChanged(176);
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
        notifyPropertyChanged(27);
    }

    public String getPromoText() {
        return promoText;
    }

    public void setPromoText(String promoText) {
        this.promoText = promoText;
        // notifyChange refreshes every bound property, not only the promo text.
        notifyChange();
    }

    public boolean isImageHidden() {
        // Zero, the field's default, means no image was given.
        return imageResId == 0;
    }

    public static void loadImage(ImageView imageView, EmptyListDataModel model) {
        // Clearing any Glide request on the view first stops an earlier load from replacing this
        // resource when the view is reused.
        Glide.with(imageView).clear(imageView);
        imageView.setImageResource(model.getImageResId());
    }

    public static void bindIcon(ImageView imageView, EmptyListDataModel model) {
        // -1 skips binding and leaves the current drawable. The field defaults to 0, which is not
        // skipped, so callers set either -1 or a real drawable id.
        if (model.getIconResId() != -1) {
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), model.getIconResId()));
        }
    }

    public void onEmptyTextClick(TextView emptyTextView, EmptyListDataModel dataModel) {
        Context context = emptyTextView.getContext();
        // The profile id is read twice: once as the event category and once to derive the event
        // location.
        CommonTrackingUtil.trackFeedItemReaction(new FeedTrackEvent()
                .setEventName("ADV:Channel:Empty:tap")
                .setCategory(StateManager.getProfileId(WeldaTraApplication.getInstance()))
                .setLocation(BehaviorAnalytics.getLocation(StateManager.getProfileId(WeldaTraApplication.getInstance()))));
        // Always opens Explore from the text view's context, whatever the model holds.
        Intent intent = new Intent(context, ExploreActivity.class);

        context.startActivity(intent);
    }

    public void onButtonClick(Button button, EmptyListDataModel dataModel) {
        Context context = button.getContext();
        // The location code must be set before a click. Codes other than LOGIN and MY_FEED do
        // nothing.
        if (dataModel.getLocationCode().equals(ApplicationConstants.LocationCode.LOGIN)) {
            Intent intent = LoginActivity.createIntent(context);
            context.startActivity(intent);
        } else if (dataModel.getLocationCode().equals(ApplicationConstants.LocationCode.MY_FEED)) {
            Intent intent = MainActivity.createIntentForTab(context, "feed");
            context.startActivity(intent);
        }
    }
}
