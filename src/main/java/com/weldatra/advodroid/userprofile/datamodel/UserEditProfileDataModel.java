/*
 * Backs the profile editing screen with an observable profile, start date, birthday and a set of
 * hidden field names, and each setter raises its own change notification. The avatarSrc adapter
 * clears any pending Glide request on the view, then loads the profile's avatar URL or the default
 * avatar and tints the background from the avatar color. showDatePicker opens a date picker
 * prefilled from the stored profile, so setProfileData must run before it.
 */
package com.weldatra.advodroid.userprofile.datamodel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.ui.common.DatePickerFragment;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.advodroid.util.ui.UtilColor;
import com.weldatra.dh.android.googleplay.R;

import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class UserEditProfileDataModel extends BaseObservable  {

    public ProfileData mProfileData;
    public String mStartDate;
    public Set<String> mHiddenFields;
    public String mBirthDay;


    public void setProfileData(ProfileData profileData) {
        this.mProfileData = profileData;
        notifyPropertyChanged(88);
    }

    public void setStartDate(String startDate) {
        this.mStartDate = startDate;
        notifyPropertyChanged(45);
    }

    @Bindable
    public Set<String> getHiddenFields() {
        return mHiddenFields;
    }

    @Bindable
    public ProfileData getProfileData() {
        return mProfileData;
    }

    @Bindable
    public String getStartDate() {
        return mStartDate;
    }

    public void setBirthDay(String birthDay) {
        this.mBirthDay = birthDay;
        notifyPropertyChanged(165);
    }

    @Bindable
    public String getBirthDay() {
        return mBirthDay;
    }

    public void setHiddenFields(Set<String> hiddenFields) {
        this.mHiddenFields = hiddenFields;
        notifyPropertyChanged(104);
    }


    @BindingAdapter({"avatarSrc"})
    public static void bindAvatar(ImageView imageView, UserEditProfileDataModel dataModel) {

        // Clearing first cancels a request still loading into this view, so a recycled view cannot
        // later receive an earlier avatar. A null data model leaves the view cleared and visible.
        Glide.with(imageView).clear(imageView);
        imageView.setVisibility(View.VISIBLE);

        if(dataModel != null){
            // Expects the data model to hold a profile already; with no avatar info, both values
            // go in as null, which gives the default drawable on the overlay color.
            AvatarInfo avatarInfo = dataModel.getProfileData().getAvatar();
            if (avatarInfo != null) {
                loadAvatarImage(avatarInfo.getUrl(), avatarInfo.getColor(), imageView);
            }else{
                loadAvatarImage(null, null, imageView);
            }
        }

    }


    /**
     * A blank or null URL loads the default avatar drawable. If loading fails, the listener sets
     * the background color again from bgColor, or from the overlay color, and shows the default
     * avatar.
     */
    public static void loadAvatarImage(String avatarUrl, final String bgColor, final ImageView imageView) {
        Object source = StringUtils.isBlank(avatarUrl) ? R.drawable.default_avatar : avatarUrl;

        GlideLoader.loadDrawableWithListener(imageView.getContext(), source, new BaseRequestListener<Drawable>() {
            @Override
            public void onLoadFailed() {
                imageView.setBackgroundColor(StringUtils.isNotBlank(bgColor) ? UtilColor.getColorOrDefault(bgColor, R.color.article_card_overlay, imageView.getContext()) : ContextCompat.getColor(imageView.getContext(), R.color.article_card_overlay));
                imageView.setImageResource(R.drawable.default_avatar);

            }
        }).into(imageView);

        // Runs right after the request is issued, not in a callback, so the background color is in
        // place before the image arrives.
        if (StringUtils.isNotBlank(bgColor)) {
            imageView.setBackgroundColor(UtilColor.getColorOrDefault(bgColor, R.color.article_card_overlay, imageView.getContext()));
        } else {
            imageView.setBackgroundColor(ContextCompat.getColor(imageView.getContext(), R.color.article_card_overlay));
        }

    }



    /**
     * Opens the date picker for the given type under the tag "datePicker", prefilled with the
     * stored date. mProfileData must be set before this is called. Without a FragmentManager it
     * shows a short toast with the api_404_error string instead.
     */
    public void showDatePicker(View view, int type, FragmentManager fm) {
        Context context = view.getContext();

        if(fm != null) {
            // Type 1000 picks the start date, any other type the birthdate
            String dateSelected = type == 1000
                    ? mProfileData.getStartDate() : mProfileData.getBirthdate();
            DatePickerFragment datePickerFragment = DatePickerFragment.newInstance(type, dateSelected, true);
            datePickerFragment.show(fm, "datePicker");
        }else{
            ToastUtil.showToast(context, context.getString(R.string.api_404_error), Toast.LENGTH_SHORT);
        }
    }
}
