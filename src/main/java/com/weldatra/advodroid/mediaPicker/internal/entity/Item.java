/*
 * Represents one picture or video row of the media store. valueOf builds it from a cursor row, the
 * main constructor derives its content URI from the id and MIME type, and the Parcel pair carries
 * all five fields. Equality uses the id and that URI, so two items with the same id in the image
 * and video collections differ.
 */
package com.weldatra.advodroid.mediaPicker.internal.entity;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.weldatra.advodroid.mediaPicker.MimeType;

/**
 * One picture or video of the device's media store.
 */
public class Item implements Parcelable {

    public final long id;
    public final String mimeType;
    public final Uri uri;
    public final String path;
    public final long size;

    public Item(long id, String mimeType, String path, long size) {
        this.id = id;
        this.mimeType = mimeType;
        this.path = path;
        this.size = size;
        // Any MIME type not starting with video, including null, goes to the images collection.
        // For example, id 42 with video/mp4 becomes the video collection URI with /42 appended.
        Uri contentUri = MimeType.isVideo(mimeType)
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        this.uri = ContentUris.withAppendedId(contentUri, id);
    }

    public Item(Parcel source) {
        id = source.readLong();
        mimeType = source.readString();
        // The URI is read back as written, not derived again from the MIME type.
        uri = source.readParcelable(Uri.class.getClassLoader());
        path = source.readString();
        size = source.readLong();
    }

    public static Item valueOf(Cursor cursor) {
        // The cursor must be positioned on a row and contain the _ID, MIME_TYPE, DATA and SIZE
        // columns.
        return new Item(cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID)),
                cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)),
                cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA)),
                cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)));
    }

    public Uri getContentUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public boolean isImage() {
        return MimeType.isImage(mimeType);
    }

    public boolean isVideo() {
        return MimeType.isVideo(mimeType);
    }

    @Override
    public boolean equals(Object obj) {
        // Equal items always share a uri, which keeps hashCode, built from the uri alone,
        // consistent with equals.
        return obj instanceof Item && ((Item) obj).id == id && ((Item) obj).uri.equals(uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeParcelable(uri, 0);
        dest.writeString(path);
        dest.writeLong(size);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel source) {
            return new Item(source);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
