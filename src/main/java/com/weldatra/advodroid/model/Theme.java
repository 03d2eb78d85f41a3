/*
 * Holds a program's visual theme as Gson parses it. Each field is bound to the snake_case JSON key
 * in its @SerializedName. Every field also carries @Expose, so it is kept even by a Gson instance
 * that skips unexposed fields. The values are plain strings (colors and image URLs) stored as
 * received, with no parsing or checks, so any of them is null when its key is missing from the
 * JSON.
 */
package com.weldatra.advodroid.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Theme {

    @SerializedName("primary_color")
    @Expose
    public String primaryColor;

    @SerializedName("secondary_color")
    @Expose
    public String secondaryColor;

    @SerializedName("theme_color")
    @Expose
    public String themeColor;

    @SerializedName("logo_image_url")
    @Expose
    public String logoImageUrl;

    @SerializedName("wallpaper_image_url")
    @Expose
    public String wallpaperImageUrl;

    /**
     * The lowercase w in the field name is used as it stands; Gson still fills this field from the
     * blurred_wallpaper_image_url key.
     */
    @SerializedName("blurred_wallpaper_image_url")
    @Expose
    public String blurredwallpaperImageUrl;

    @SerializedName("side_menu_header_image_url")
    @Expose
    public String sideMenuImageUrl;

    @SerializedName("program_header_image_url")
    @Expose
    public String programHeaderImageUrl;

    /**
     * Holds the value of icon_image_url, although the field, getter and setter names drop the Url
     * suffix.
     */
    @SerializedName("icon_image_url")
    @Expose
    public String iconImage;

    public String getBlurredWallpaperImageUrl() {
        return blurredwallpaperImageUrl;
    }

    public String getIconImage() {
        return iconImage;
    }

    public String getLogoImageUrl() {
        return logoImageUrl;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    /**
     * No setter matches this getter, so the value is set by Gson or by writing the public field
     * directly.
     */
    public String getProgramHeaderImageUrl() {
        return programHeaderImageUrl;
    }

    public String getSecondaryColor() {
        return secondaryColor;
    }

    public String getSideMenuImageUrl() {
        return sideMenuImageUrl;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public String getWallpaperImageUrl() {
        return wallpaperImageUrl;
    }

    public void setBlurredWallpaperImageUrl(String blurredwallpaperImageUrl) {
        this.blurredwallpaperImageUrl = blurredwallpaperImageUrl;
    }

    public void setIconImage(String iconImage) {
        this.iconImage = iconImage;
    }

    public void setLogoImageUrl(String logoImageUrl) {
        this.logoImageUrl = logoImageUrl;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setSecondaryColor(String secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public void setSideMenuImageUrl(String sideMenuImageUrl) {
        this.sideMenuImageUrl = sideMenuImageUrl;
    }

    public void setWallpaperImageUrl(String wallpaperImageUrl) {
        this.wallpaperImageUrl = wallpaperImageUrl;
    }
}
