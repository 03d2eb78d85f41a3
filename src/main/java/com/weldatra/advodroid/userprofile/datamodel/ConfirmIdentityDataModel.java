/*
 * Holds the name and avatar shown on the identity confirmation screen as bindable properties and
 * binds the avatar image. The constructor sets all four fields without notifications. The
 * first-name, last-name and avatar-URI setters notify afterwards, while the default color has no
 * setter. bindAvatar shows a solid placeholder color when there is no avatar URI and otherwise
 * loads the URI with Glide.
 */
package com.weldatra.advodroid.userprofile.datamodel;

import android.net.Uri;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.util.ui.UtilColor;
import com.weldatra.dh.android.googleplay.R;

public class ConfirmIdentityDataModel extends BaseObservable {
    public String firstName;
    public String lastName;
    public Uri userAvatarUri;
    public String defaultColor;

    public ConfirmIdentityDataModel(String firstName, String lastName, Uri userAvatarUri, String defaultColor) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.userAvatarUri = userAvatarUri;
        this.defaultColor = defaultColor;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
        notifyPropertyChanged(131);
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
        notifyPropertyChanged(48);
    }

    @Bindable
    public String getFirstName() {
        return firstName;
    }

    @Bindable
    public String getLastName() {
        return lastName;
    }

    @Bindable
    public Uri getUserAvatarUri() {
        return userAvatarUri;
    }

    public void setUserAvatarUri(Uri userAvatarUri) {
        this.userAvatarUri = userAvatarUri;
        notifyPropertyChanged(57);
    }

    @Bindable
    public String getDefaultColor() {
        return defaultColor;
    }

    @BindingAdapter(value = {"confirm_avatarUrl", "imageView", "confirm_placeholder_color"})
    public static void bindAvatar(ImageView imageView, Uri avatarUrl, ImageView imageView1, String color) {
        if (avatarUrl == null) {
            imageView.setBackgroundColor(UtilColor.getColorOrDefault(color, R.color.confirm_identity_user_avatar_placeholder, imageView.getContext()));
        } else {
            GlideLoader.loadInto(imageView.getContext(), avatarUrl.toString(), android.R.color.transparent, imageView);
        }
    }
}
