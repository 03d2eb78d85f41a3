/*
 * Describes one media bucket by id, cover, display name and item count, and can travel in a
 * Parcel. The constant id "-1" marks the bucket covering all media, which isAll tests by comparing
 * ids.
 */
package com.weldatra.advodroid.mediaPicker.internal.entity;

import android.os.Parcel;
import android.os.Parcelable;

import android.net.Uri;

/**
 * A bucket of media on the device; {@link #ALBUM_ID_ALL} stands for all of them.
 */
public class Album implements Parcelable {

    public static final String ALBUM_ID_ALL = String.valueOf(-1);
    public static final String ALBUM_NAME_ALL = "All";

    public final String id;
    public final Uri coverUri;
    public final String displayName;
    /**
     * Unlike the other fields, count is not final, so it can change after creation; isEmpty reads
     * its current value.
     */
    public long count;

    public Album(String id, Uri coverUri, String displayName, long count) {
        this.id = id;
        this.coverUri = coverUri;
        this.displayName = displayName;
        this.count = count;
    }

    /**
     * Reads in the order writeToParcel writes: id, cover URI, display name, count. Changing one
     * side without the other mixes up the fields.
     */
    public Album(Parcel source) {
        id = source.readString();
        coverUri = source.readParcelable(Uri.class.getClassLoader());
        displayName = source.readString();
        count = source.readLong();
    }

    public String getId() {
        return id;
    }

    public Uri getCoverUri() {
        return coverUri;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getCount() {
        return count;
    }

    public boolean isAll() {
        return ALBUM_ID_ALL.equals(id);
    }

    /**
     * Only zero counts as empty; a negative count does not.
     */
    public boolean isEmpty() {
        return count == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(coverUri, 0);
        dest.writeString(displayName);
        dest.writeLong(count);
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel source) {
            return new Album(source);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}
