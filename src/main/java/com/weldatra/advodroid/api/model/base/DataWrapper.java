package com.weldatra.advodroid.api.model.base;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.feed.Meta;

/**
 * Envelope of the assistant server's answers: {@code {"data": ..., "meta": {"page": ...}}}.
 */
public class DataWrapper<T> {

    @SerializedName("data")
    public T data;

    @SerializedName("meta")
    public Meta meta;
}
