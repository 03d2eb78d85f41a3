/*
 * Wraps one shared Gson instance so that parsing returns null or a caller's default instead of
 * throwing, and offers plain serialization helpers.
 */
package com.weldatra.advodroid.util.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.List;

/**
 * GSON utility helpers
 */
public class JsonUtil {

    /**
     * Uses default Gson settings; shared by every method and handed out by getGson.
     */
    public static final Gson GSON = new GsonBuilder().create();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return fromJsonOrDefault(json, clazz, null);
    }

    public static <T> T fromJson(String json, Type type) {
        return fromJsonOrDefault(json, type, null);
    }


    /**
     * A null json string returns defaultValue without parsing. A JsonSyntaxException or
     * IllegalStateException prints the stack trace and also returns defaultValue.
     */
    public static <T> T fromJsonOrDefault(String json, Class<T> clazz, T defaultValue) {
        if (json == null) return defaultValue;
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException | IllegalStateException e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * Same rules for a Type, which lets generic targets such as a list of a model class be parsed.
     */
    public static <T> T fromJsonOrDefault(String json, Type type, T defaultValue) {
        if (json == null){
            return defaultValue;
        }try {
            return GSON.fromJson(json, type);
        } catch (JsonSyntaxException | IllegalStateException e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public static JsonArray toJsonArray(List<String> array) {
        final JsonArray jsonArray = new JsonArray();
        // Each string is added as a JSON string element, keeping list order.
        for (String item: array) {
            jsonArray.add(item);
        }
        return jsonArray;
    }

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson(Object data) {
        return GSON.toJson(data);
    }
}
