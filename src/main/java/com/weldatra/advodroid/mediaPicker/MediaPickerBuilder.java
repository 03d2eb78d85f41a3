package com.weldatra.advodroid.mediaPicker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.mediaPicker.internal.entity.Item;
import com.weldatra.advodroid.mediaPicker.internal.model.SelectedItemCollection;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Set;

/**
 * Fluent API for building MediaPicker selection options in {@code Activity}.
 */
public final class MediaPickerBuilder {

    /**
     * Same as the two-argument form with no fragment.
     */
    public MediaPickerBuilder(Activity activity) {
        this(activity, null);
    }

    public MediaPickerBuilder(Activity activity, Fragment fragment) {
        new WeakReference<>(activity);
        new WeakReference<>(fragment);
    }

    /**
     * Start MediaPicker in {@link Activity}.
     *
     * @param activity Activity instance.
     * @return MediaPickerBuilder to build MediaPicker UI.
     */
    public static MediaPickerBuilder from(Activity activity) {
        return new MediaPickerBuilder(activity);
    }

    /**
     * Restores the user's selected resources ({@link Item}) from a result intent
     * into the given {@link SelectedItemCollection}.
     *
     * @param collection Collection to restore the selection into.
     * @param intent Result intent from MediaPicker.
     */
    public static void restoreSelection(final SelectedItemCollection collection,final Intent intent) {
        // The collection keeps its current type; only its items are replaced by those in the
        // result.
        final ArrayList<Item> selectedItems = MediaPickerBuilder.extractSelectedItems(intent);
        final int checkedNumStyleWithNull = collection.getCollectionType();
        collection.overwrite(selectedItems,checkedNumStyleWithNull);
    }

    /**
     * Build selection configurations to current instance of {@link MediaPickerBuilder}.
     *
     * @param mimeTypes mime type set to select in MediaPicker.
     * @param mediaTypeExclusive whether the selected media types are exclusive.
     */
    public SelectionCreator createSelectionCreator(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        // The new creator holds a reference to this builder.
        return new SelectionCreator(this, mimeTypes, mediaTypeExclusive);
    }

    /**
     * Obtain result item list from a MediaPicker result intent.
     *
     * @param intent Result intent from MediaPicker.
     * @return User selected items.
     */
    public static ArrayList<Item> extractSelectedItems(final Intent intent) {
        // Requires the "extra_result_bundle" extra. Without it, getBundleExtra returns null and
        // this throws NullPointerException. The list is null when the bundle has no
        // "state_selection" entry.
        return intent.getBundleExtra("extra_result_bundle")
                .getParcelableArrayList("state_selection");
    }

}
