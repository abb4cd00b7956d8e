package cn.calnovan;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * The array under key, or the default parsed as an array (an empty array when it is not one).
     */
    public static JSONArray getJsonArray(JSONObject o, String key, String defaultValue) {
        // This is null when the key is missing or holds something other than an array.
        JSONArray a = o.optJSONArray(key);
        if (a != null) {
            return a;
        }
        // A null or unparsable default falls through to an empty array.
        try {
            return new JSONArray(defaultValue);
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    public static String getString(JSONObject o, String key, String defaultValue) {
        // Values that are not strings come back as their text, e.g. 5 as "5".
        return o.optString(key, defaultValue);
    }
}
