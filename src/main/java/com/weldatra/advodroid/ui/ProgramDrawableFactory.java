/*
 * Builds the background drawable for the current program as a lazy Single: nothing runs until
 * subscription, and each subscriber gets a fresh build. When the asset lookup returns an image, a
 * gradient in the program tint colour, from 70% to 50% alpha, is layered over it. When there is no
 * image, a flat tint colour fills in and no overlay is added.
 */
package com.weldatra.advodroid.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.ui.UtilColor;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

public class ProgramDrawableFactory {
    public Single<Drawable> createProgramDrawable(Context context) {
        return Single.create((SingleOnSubscribe<Drawable>) e -> {
                    Drawable programDrawable;
                    // Picks between the alternate and regular image for the same current program.
                    if (StateManager.useAlternateProgramImage()) {
                        programDrawable = AssetManager.getAlternateProgramImage(context, AppStateManger.getCurrentProgram());
                    } else {
                        programDrawable = AssetManager.getProgramImage(context, AppStateManger.getCurrentProgram());
                    }
                    Drawable overlay = null;
                    int primaryColor = AssetManager.getProgramTintColor(context);
                    if (programDrawable == null) {
                        programDrawable = new ColorDrawable(AssetManager.getProgramTintColor(context));
                    } else {
                        overlay = new GradientDrawable();
                        ((GradientDrawable)overlay).setColors(new int[] {UtilColor.adjustAlpha(primaryColor, .7f), UtilColor.adjustAlpha(primaryColor, .5f)});
                        ((GradientDrawable)overlay).setGradientType(GradientDrawable.RECTANGLE);
                    }

                    Drawable resultDrawable;
                    if (overlay == null) {
                        resultDrawable = programDrawable;
                    } else {
                        // The image is the bottom layer and the gradient overlay is drawn on top.
                        resultDrawable = new LayerDrawable(new Drawable[] {programDrawable, overlay});
                    }
                    // Skips delivery when the subscriber has already disposed.
                    if (!e.isDisposed()) {
                        e.onSuccess(resultDrawable);
                    }
                }
        );
    }
}
