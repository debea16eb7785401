/*
 * Wraps one JSONObject that load() replaces. Every getter uses org.json's opt methods with a
 * default, so a missing key or a value of the wrong type reads as "", 0 or an empty collection
 * instead of throwing. Before any load, the empty object gives only those defaults.
 */
package common.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Reads fields of one JSON object. Nested objects and arrays come back as their JSON text; a missing
 * field, or text that is not an object, reads as "" or 0.
 */
public final class JsonHelper {

    private JSONObject json = new JSONObject();

    public static JsonHelper newInstance() {
        return new JsonHelper();
    }

    public void load(String text) {
        try {
            // Null or malformed text resets the helper to an empty object, dropping whatever was
            // loaded before.
            json = text == null ? new JSONObject() : new JSONObject(text);
        } catch (JSONException e) {
            json = new JSONObject();
        }
    }

    public String getString(String key) {
        return json.optString(key, "");
    }

    public int getInt(String key) {
        // optInt also converts numeric text and truncates fractions, so "12" reads as 12 and 1.9
        // reads as 1.
        return json.optInt(key, 0);
    }

    public long getLong(String key) {
        return json.optLong(key, 0L);
    }

    public double getDouble(String key) {
        return json.optDouble(key, 0.0);
    }

    public List<String> getStringList(String key) {
        List<String> list = new ArrayList<>();
        // A key holding something other than an array gives an empty list, the same as a missing
        // key.
        JSONArray array = json.optJSONArray(key);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i, ""));
            }
        }
        return list;
    }

    public Map<String, String> getMap(String key) {
        Map<String, String> map = new HashMap<>();
        JSONObject object = json.optJSONObject(key);
        if (object != null) {
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String name = keys.next();
                // Each value is turned into text. Nested objects become their JSON text, and the
                // HashMap does not keep the key order.
                map.put(name, object.optString(name, ""));
            }
        }
        return map;
    }
}
