/*
 * Parses JSON text into plain Java maps and lists, and turns a map back into JSON text. The public
 * string methods parse with org.json and hand the root to the private toMap or toList. Those call
 * fromJson on every value, and fromJson calls back into them for nested objects and arrays, so the
 * result holds no org.json object or array types. The one shared instance keeps no state.
 */
package com.velsabex.qichetong.ui.unusedorold.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * JSON text <-> Map/List: objects become Map, arrays become ArrayList, at every level.
 */
public class JsonManager {
    private static JsonManager instance;

    private JsonManager() {
    }

    public static synchronized JsonManager getInstance() {
        if (instance == null) {
            instance = new JsonManager();
        }
        return instance;
    }

    /**
     * Throws JSONException when the text is not valid JSON or its root is not an object.
     */
    public Map<String, Object> toMap(String json) throws JSONException {
        return toMap(new JSONObject(json));
    }

    public List<Object> toList(String json) throws JSONException {
        return toList(new JSONArray(json));
    }

    public String toString(Map<String, Object> map) {
        return new JSONObject(map).toString();
    }

    private Map<String, Object> toMap(JSONObject jsonObject) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, fromJson(jsonObject.get(key)));
        }
        return map;
    }

    private List<Object> toList(JSONArray jsonArray) throws JSONException {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            list.add(fromJson(jsonArray.get(i)));
        }
        return list;
    }

    /**
     * Turns JSONObject.NULL into Java null, so {"a":null} gives the map entry a → null rather than
     * a sentinel; strings, numbers and booleans pass through as org.json returned them.
     */
    private Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        } else if (value instanceof JSONArray) {
            return toList((JSONArray) value);
        } else if (value == JSONObject.NULL) {
            return null;
        }
        return value;
    }
}
