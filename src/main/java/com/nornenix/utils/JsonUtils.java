/*
 * Converts objects to and from JSON text through one shared Gson instance, and builds an org.json
 * JSONObject from a list of name-value pairs.
 */
package com.nornenix.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    private static Gson sGson = new GsonBuilder()
            .serializeNulls()
            .disableHtmlEscaping()
            .excludeFieldsWithoutExposeAnnotation()
            .create();

    public static String toJson(Object object) {
        return sGson.toJson(object);
    }

    public static <T> T fromJson(String jsonStr, Type type) {
        return sGson.fromJson(jsonStr, type);
    }

    public static JSONObject toJson(List<NameValuePair> list)
            throws JSONException {
        JSONObject json = new JSONObject();
        // Values are stored as strings, and a repeated name replaces the earlier value.
        for (NameValuePair nvp : list) {
            json.put(nvp.getName(), nvp.getValue());
        }
        return json;
    }
}
