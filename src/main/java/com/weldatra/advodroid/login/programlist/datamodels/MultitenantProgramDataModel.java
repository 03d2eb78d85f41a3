/*
 * Holds one program's name, brand and image URL for data binding. Its setters for these three
 * notify observers, so bound views refresh when a value changes. The static background helper
 * clears any earlier Glide request on the view before it loads the program image.
 */
package com.weldatra.advodroid.login.programlist.datamodels;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;

import com.bumptech.glide.Glide;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.util.Util;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class MultitenantProgramDataModel extends BaseObservable {
    public String mProgramName;
    public String mProgramImageUrl;
    public String mBrandName;
    public Program mProgram;

    /**
     * Position is handed to setPosition, but that method stores nothing.
     */
    public MultitenantProgramDataModel(String name, String brandName, String imageUrl, int index, Program program) {
        setProgramName(name);
        setPosition(index);
        setBrandName(brandName);
        setProgramImageUrl(imageUrl);
        setProgram(program);
    }

    public void setPosition(int index) {
    }

    public void setBrandName(String brandName) {
        mBrandName = brandName;
        notifyPropertyChanged(115);
    }

    public String getBrandName() {
        return mBrandName;
    }

    public void setProgramName(String name) {
        mProgramName = name;
        notifyPropertyChanged(18);
    }

    public Program getProgram() {
        return mProgram;
    }

    public String getProgramImageUrl() {
        return mProgramImageUrl;
    }

    public String getProgramName() {
        return mProgramName;
    }

    public void setProgramImageUrl(String imageUrl) {
        mProgramImageUrl = imageUrl;
        notifyPropertyChanged(143);
    }

    /**
     * Final, so the call from the constructor cannot be overridden; unlike the other setters, it
     * sends no change notification.
     */
    public final void setProgram(Program program) {
        mProgram = program;
    }

    public static void setBackgroundImage(final ImageView backgroundImageView, final String imageUrl) {
        final Context context = backgroundImageView.getContext();
        // Clearing first stops an earlier load from landing on a reused view after the new URL is
        // set.
        Glide.with(context).clear(backgroundImageView);
        backgroundImageView.setVisibility(View.VISIBLE);

        // A blank or malformed URL skips loading, so the view stays visible with no image.
        if (StringUtils.isNotBlank(imageUrl) && Util.isValidUrl(imageUrl)) {
            GlideLoader.loadInto(context, imageUrl, R.color.multitenant_background, backgroundImageView, new BaseRequestListener<Drawable>() {
                @Override
                public void onLoadFailed() {
                    super.onLoadFailed();
                    // On failure the overlay color becomes the background; the placeholder color
                    // is used only while loading.
                    backgroundImageView.setBackgroundResource(R.color.article_card_overlay);
                }
            });
        }
    }
}
