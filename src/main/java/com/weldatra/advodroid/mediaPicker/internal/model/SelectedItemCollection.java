/*
 * Keeps the media items a user has picked, in picking order, together with a bitmask of the kinds
 * among them, and moves both in and out of a Bundle. add sets the kind bit for each newly added
 * item. remove resets the mask to undefined only when the last item leaves, and overwrite replaces
 * set and mask together. restore swaps in a fresh set, so a saved selection must be restored
 * before items are added, or those additions are lost.
 */
package com.weldatra.advodroid.mediaPicker.internal.model;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.weldatra.advodroid.mediaPicker.internal.entity.Item;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The items the user has picked, in picking order; carried between the picker and its host as a Bundle
 * ({@code state_selection}, {@code state_collection_type}).
 */
public class SelectedItemCollection {

    public static final String STATE_SELECTION = "state_selection";
    public static final String STATE_COLLECTION_TYPE = "state_collection_type";

    /**
     * Bit flags: image is 1, video is 2 and mixed is their OR, 3. This lets add OR bits in;
     * picking an image and then a video gives 1 | 2 = 3.
     */
    public static final int COLLECTION_UNDEFINED = 0x00;
    public static final int COLLECTION_IMAGE = 0x01;
    public static final int COLLECTION_VIDEO = 0x01 << 1;
    public static final int COLLECTION_MIXED = COLLECTION_IMAGE | COLLECTION_VIDEO;

    public final Context context;
    /**
     * The LinkedHashSet keeps picking order, which checkedNumOf and toBundle rely on. It also
     * drops duplicates by Item equality, so adding an already-picked item returns false.
     */
    public Set<Item> items = new LinkedHashSet<>();
    public int collectionType = COLLECTION_UNDEFINED;

    public SelectedItemCollection(Context context) {
        this.context = context;
    }

    /**
     * Restores a selection saved with {@link #toBundle()}; a null bundle clears it.
     */
    public void restore(Bundle bundle) {
        // Both fields are reset first, so a null bundle, or one without the selection key, ends
        // with an empty, undefined selection rather than the previous one.
        items = new LinkedHashSet<>();
        collectionType = COLLECTION_UNDEFINED;
        if (bundle != null) {
            List<Item> saved = bundle.getParcelableArrayList(STATE_SELECTION);
            if (saved != null) {
                items.addAll(saved);
            }
            collectionType = bundle.getInt(STATE_COLLECTION_TYPE, COLLECTION_UNDEFINED);
        }
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Copied into an ArrayList because the Bundle stores parcelable lists. Iteration order is
        // kept, so restore rebuilds the same picking order.
        bundle.putParcelableArrayList(STATE_SELECTION, new ArrayList<>(items));
        bundle.putInt(STATE_COLLECTION_TYPE, collectionType);
        return bundle;
    }

    public void overwrite(ArrayList<Item> newItems, int collectionType) {
        // A null or empty list forces UNDEFINED whatever type is passed, so the mask never names a
        // kind while the set is empty.
        this.collectionType = newItems == null || newItems.isEmpty() ? COLLECTION_UNDEFINED : collectionType;
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
    }

    public boolean add(Item item) {
        boolean added = items.add(item);
        if (added) {
            // The mask changes only when the set actually grew. It is never narrowed while items
            // remain: picking an image and a video, then removing the video, leaves 3.
            collectionType |= item.isVideo() ? COLLECTION_VIDEO : COLLECTION_IMAGE;
        }
        return added;
    }

    public boolean remove(Item item) {
        boolean removed = items.remove(item);
        if (removed && items.isEmpty()) {
            collectionType = COLLECTION_UNDEFINED;
        }
        return removed;
    }

    public boolean isSelected(Item item) {
        return items.contains(item);
    }

    /**
     * 1-based position of the item in picking order, or 0 when it is not picked.
     */
    public int checkedNumOf(Item item) {
        // The set is copied to a list on every call, so the cost grows with the selection. indexOf
        // gives -1 for an unpicked item, which becomes 0; the third pick has index 2 and returns
        // 3.
        int index = new ArrayList<>(items).indexOf(item);
        return index + 1;
    }

    public List<Item> asList() {
        return new ArrayList<>(items);
    }

    public List<Uri> asListOfUri() {
        List<Uri> uris = new ArrayList<>();
        for (Item item : items) {
            uris.add(item.getContentUri());
        }
        return uris;
    }

    public List<String> asListOfPaths() {
        List<String> paths = new ArrayList<>();
        for (Item item : items) {
            // Falls back to the content URI string when an item has no file path, so each item
            // yields exactly one entry.
            paths.add(item.getPath() != null ? item.getPath() : item.getContentUri().toString());
        }
        return paths;
    }

    public int getCollectionType() {
        return collectionType;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public int count() {
        return items.size();
    }
}
