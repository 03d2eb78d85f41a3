/*
 * Holds the user profile shown on a profile card as observable fields and supplies the
 * data-binding adapters that render it. bindProfileData copies values from a ProfileData into the
 * fields through setters that each raise a property-change notification. It does this only when
 * hasProfileChanged reports a difference, so binding equal data again fires no notifications. The
 * static adapters read the model or plain values from layout attributes: bindSubtitle builds the
 * subtitle line, loadAvatar loads the avatar image, and the others set a text icon and drive the
 * shimmer loading state. maxPositionLength is shared by all instances and is read by bindSubtitle.
 */
package com.weldatra.advodroid.userprofile.cards.datamodels;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.customviews.ShimmerFrameLayout;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.userprofile.cards.datamodels.base.BaseUserProfileCardModel;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.advodroid.util.ui.UtilColor;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class UserProfileCardModel extends BaseUserProfileCardModel {
    public String name;
    public String subtitle;
    public String department,position, organization;
    public String avatarUrl;
    public boolean expanded;
    /**
     * Last profile accepted by bindProfileData; hasProfileChanged compares each incoming profile
     * against it.
     */
    public ProfileData profileData;
    /**
     * Static and reassigned from the integer resource by every constructor, so all cards see the
     * same value; bindSubtitle only runs with a non-null model, so the value has been loaded by
     * then.
     */
    public static int maxPositionLength;
    /**
     * Stores the short-list type on the base class and loads the shared subtitle length limit.
     */
    public UserProfileCardModel(ApplicationConstants.ShortListType shortLisType){
        this.mShortLisType = shortLisType;
        maxPositionLength = WeldaTraApplication.getInstance().getResources().getInteger(R.integer.max_profile_work_position_length);
    }

    /**
     * Joins the model's subtitle and department with a bullet and hides the view with GONE when
     * the result is blank; a null model leaves the view untouched.
     */
    @BindingAdapter("profileSubtitle")
    public static void bindSubtitle(TextView subtitle, String name, String jobTitle, UserProfileCardModel model) {
        if (model == null) {
            return;
        }

        StringBuilder titleBuilder = new StringBuilder();
        titleBuilder.append(StringUtils.defaultString(model.getSubtitle()));

        // Truncate a long title before the department is appended after a bullet
        if (StringUtils.isNotBlank(titleBuilder.toString()) && StringUtils.isNotBlank(model.getDepartment())) {
            // Cuts the subtitle to the limit and marks it with an ellipsis: with a limit of 10,
            // subtitle "Senior Manager" and department "Sales" give "Senior Man... • Sales". When
            // either part is blank there is no truncation and no bullet, so a lone subtitle shows
            // at full length.
            if(titleBuilder.length() > maxPositionLength){
                titleBuilder.setLength(maxPositionLength);
                titleBuilder.append("...");
            }
            titleBuilder.append(" \u2022 ");
        }
        // defaultString turns a null department into an empty string, so no "null" text is
        // appended.
        titleBuilder.append(StringUtils.defaultString(model.getDepartment()));

        String sub = titleBuilder.toString();
        titleBuilder.setLength(0);

        if (StringUtils.isNotBlank(sub)) {
            subtitle.setText(sub);
            subtitle.setVisibility(View.VISIBLE);
        } else {
            subtitle.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes the fields only when the profile differs from the stored one. A null profile
     * clears the five text fields. A non-null one maps the full name to name, the job title to
     * subtitle, the formatted start date to department, the postal code to position, the formatted
     * birthdate to organization, the avatar URL to avatarUrl and the private-profile flag to
     * expanded.
     */
    public void bindProfileData(final ProfileData profileData) {
        if(hasProfileChanged(profileData)) {
            this.profileData = profileData;
            if(profileData == null) {
                setName("");
                setSubtitle("");
                setDepartment("");
                setPosition("");
                setOrganization("");
            } else {
                setName(UserUtils.getFullName(profileData));
                setSubtitle(profileData.getJobTitle());
                setDepartment(profileData.getFormattedStartDate());
                setPosition(profileData.getPostalCode());
                setOrganization(profileData.getFormattedBirthdate());
                setAvatarUrl(extractAvatarUrl(profileData));
                setExpanded(profileData.isPrivateProfile());
            }
        }
    }

    /**
     * Returns true when either profile is null or any compared field differs, comparing strings
     * null-safely. Because hasSameAvatarUrl is false whenever either avatar is missing, two
     * profiles without avatars always count as changed.
     */
    public boolean hasProfileChanged(ProfileData data) {
        return  ( this.profileData == null || data == null ||
                (!StringUtils.equals(data.getFirstName(), this.profileData.getFirstName())) ||
                (!StringUtils.equals(data.getLastName(), this.profileData.getLastName())) ||
                (!StringUtils.equals(data.getEmail(), this.profileData.getEmail())) ||
                (!StringUtils.equals(data.getJobTitle(), this.profileData.getJobTitle())) ||
                (!StringUtils.equals(data.getPhoneNumber(), this.profileData.getPhoneNumber())) ||
                (!StringUtils.equals(data.getPostalCode(), this.profileData.getPostalCode())) ||
                (!StringUtils.equals(data.getStartDate(), this.profileData.getStartDate())) ||
                (!StringUtils.equals(data.getBirthdate(), this.profileData.getBirthdate())) ||
                !hasSameAvatarUrl(this.profileData, data) || data.isPrivateProfile() != this.profileData.isPrivateProfile());
    }

    /**
     * Returns the avatar URL, or an empty string when the avatar or its URL is null; the profile
     * passed in must not be null.
     */
    public String extractAvatarUrl(final ProfileData profileData){
        return (profileData.getAvatar() != null && profileData.getAvatar().getUrl() != null) ? profileData.getAvatar().getUrl() : "";
    }

    /**
     * True only when both profiles and both avatars are non-null and their URLs match, with two
     * null URLs counting as a match.
     */
    public final boolean hasSameAvatarUrl(final ProfileData data1, final ProfileData data2) {
        return  data2 != null && data1 != null &&
                data2.getAvatar() != null && data1.getAvatar() != null &&
                StringUtils.equals(data2.getAvatar().getUrl(), data1.getAvatar().getUrl());
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        notifyPropertyChanged(158);
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        notifyPropertyChanged(141);
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public String getCardType() {
        return null;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(138);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyPropertyChanged(140);
    }

    /**
     * Compares this card's profile id with the one StateManager keeps; StringUtils.equals makes
     * two null ids count as equal.
     */
    public boolean isProfileOwner(final Context context) {
        return StringUtils.equals(getProfileId(),StateManager.getProfileId(context));
    }

    public boolean isExpanded() {
        return expanded;
    }

    public ProfileData getProfileData() {
        return profileData;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
        notifyPropertyChanged(156);
    }
    /**
     * Sets the text and, when flip is true, puts a white-tinted icon at the start of the text;
     * otherwise it removes all compound drawables. With requireAll false, a missing flip attribute
     * arrives as false.
     */
    @BindingAdapter(value = {"textIcon", "flip"}, requireAll = false)
    public static void bindTextWithIcon(TextView textView, String text, boolean isTagSelected) {
        if (isTagSelected) {
            Drawable icon = ContextCompat.getDrawable(textView.getContext(), R.drawable.login_password_editor);
            UIUtil.tintDrawable(icon,ContextCompat.getColor(textView.getContext(), R.color.white));
            textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        textView.setText(text);
    }
    public String getOrganization() {
        return organization;
    }

    /**
     * Looks for the shimmer layout inside the view registered for state 3 of the multi-state view.
     * True stops the shimmer and switches to state 0, and false restarts it; if no shimmerLayout
     * is found, nothing changes.
     */
    @BindingAdapter("openingMultistateLayoutState")
    public static void setShimmerLoading(SCMultiStateView multiStateView, boolean value) {
        View loadingView = multiStateView.getView(3).findViewById(R.id.shimmerLayout);
        if(null != loadingView) {
            if (value) {
                ((ShimmerFrameLayout) loadingView).stopShimmerAnimation();
                multiStateView.setViewState(0);
            } else {
                ((ShimmerFrameLayout) loadingView).startShimmerAnimation();
            }
        }
    }

    public void setOrganization(String organization) {
        this.organization = organization;
        notifyPropertyChanged(159);
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
        notifyPropertyChanged(166);
    }

    /**
     * Uses the default avatar drawable unless the profile's avatar has a non-blank URL that
     * Util.isValidUrl accepts. The avatar color is used only when the URL is not usable, and it
     * replaces the overlay color that tints the background.
     */
    @BindingAdapter({"avatarSrc", "groupType"})
    public static void loadAvatar(ImageView imageView, UserProfileCardModel cardModel, String groupType) {
        Object url = R.drawable.default_avatar;
        AvatarInfo avatarInfo = null;
        if(cardModel != null && cardModel.getProfileData() != null){
            avatarInfo = cardModel.getProfileData().getAvatar();
        }
        int backgroundColor = ContextCompat.getColor(imageView.getContext(), R.color.article_card_overlay);

        if (avatarInfo != null) {
            if (StringUtils.isNotBlank(avatarInfo.getUrl()) && Util.isValidUrl(avatarInfo.getUrl())) {
                url = avatarInfo.getUrl();
            } else if (StringUtils.isNotBlank(avatarInfo.getColor())) {
                backgroundColor = UtilColor.getColorOrDefault(avatarInfo.getColor(), R.color.article_card_overlay, imageView.getContext());
            }
        }

        if (imageView.getBackground() != null) {
            // mutate() gives this view its own drawable state, so the tint does not reach other
            // views that share the same background drawable.
            UIUtil.tintDrawable(imageView.getBackground().mutate(), backgroundColor);
        }

        // Glide center-crops the image and then rounds its corners with a 12-pixel radius; a
        // failed load only logs an error.
        GlideLoader.loadDrawableWithListener(imageView.getContext(), url, new BaseRequestListener<Drawable>() {
            @Override
            public void onLoadFailed() {
                Timber.e("Error loading image", new Object[0]);
            }
        })
                .transform(new CenterCrop(), new RoundedCorners(12))
                .into(imageView);
    }
}
