/*
 * One feed filter: a label, a pagination mode and query params, plus an unviewed count with the
 * endpoint and method used to reset it. BaseObservable lets data-bound views refresh when
 * resetCounter clears the count. Parcelable lets filters travel through bundles. Equality and
 * hashing use only label, pagination and params, so a filter stays equal and keeps its place in
 * hash collections while its count changes.
 */
package com.weldatra.advodroid.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class FeedFilter extends BaseObservable implements Parcelable {
    public static final int MAX_COUNT_TO_DISPLAY = 99;
    public static final String PARAM_PAGINATION = "older_than_id";
    public static final String KEY_FILTER_TYPE = "filter_type";
    /**
     * Android rebuilds filters from a Parcel through this creator, which delegates to the Parcel
     * constructor.
     */
    public static final Creator<FeedFilter> CREATOR = new Creator<FeedFilter>() {
        @Override
        public FeedFilter createFromParcel(Parcel parcel) {
            return new FeedFilter(parcel);
        }

        @Override
        public FeedFilter[] newArray(int size) {
            return new FeedFilter[size];
        }
    };

    public final String label;
    public final String pagination;
    public final HashMap<String, String> params;

    @SerializedName("unviewed_count")
    public int unviewedCount;

    @SerializedName("reset_count_endpoint")
    public final String resetCountEndpoint;

    @SerializedName("reset_count_method")
    public final String resetCountMethod;

    public FeedFilter(String label, String pagination, int unviewedCount, String resetCountEndpoint, String resetCountMethod, HashMap<String, String> params) {
        this.label = label;
        this.pagination = pagination;
        this.params = params;
        this.unviewedCount = unviewedCount;
        this.resetCountEndpoint = resetCountEndpoint;
        this.resetCountMethod = resetCountMethod;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FeedFilter)) return false;

        FeedFilter that = (FeedFilter) o;
        return StringUtils.equals(label, that.label)
                && StringUtils.equals(pagination, that.pagination)
                && Objects.equals(this.params, that.params);
    }

    /**
     * Returns null when params is null, when it lacks "filter_type", or when that key maps to
     * null.
     */
    public String getType() {
        if (params != null && params.containsKey(KEY_FILTER_TYPE)) {
            return params.get(KEY_FILTER_TYPE);
        }

        return null;
    }

    /**
     * Caps the text at the constant: 150 gives "99+", 99 gives "99", and 0 gives "0".
     */
    public String getUnviewedCountString() {
        if (this.unviewedCount > FeedFilter.MAX_COUNT_TO_DISPLAY) {
            return FeedFilter.MAX_COUNT_TO_DISPLAY + "+";
        } else {
            return String.valueOf(unviewedCount);
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, pagination, params);
    }

    /**
     * StringUtils.equals treats null as unequal to the constant, so a null pagination counts as
     * unsupported.
     */
    public boolean isPaginationSupported() {
        return StringUtils.equals(FeedFilter.PARAM_PAGINATION, pagination);
    }

    /**
     * Sets the field before notifying, so bound views that read the property on the change event
     * see 0.
     */
    public void resetCounter() {
        unviewedCount = 0;
        // generated data-binding id of the unviewed count property
        notifyPropertyChanged(186);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes five values; the Parcel constructor must read them back in exactly this order and
     * with matching types.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(label);
        parcel.writeString(pagination);
        parcel.writeSerializable(params);
        parcel.writeString(resetCountEndpoint);
        parcel.writeString(resetCountMethod);
    }

    /**
     * Reads the values in writeToParcel's order. The cast assumes params was written as a
     * HashMap<String, String>.
     */
    public FeedFilter(Parcel parcel) {
        label = parcel.readString();
        pagination = parcel.readString();
        params = (HashMap<String, String>) parcel.readSerializable();
        resetCountEndpoint = parcel.readString();
        resetCountMethod = parcel.readString();
    }
}
