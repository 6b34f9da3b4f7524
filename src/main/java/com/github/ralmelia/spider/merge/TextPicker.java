/*
 * Parses one JSON row and returns the named column as text. It returns an empty string when the
 * row is malformed or lacks the column.
 */
package com.github.ralmelia.spider.merge;

import org.json.JSONException;
import org.json.JSONObject;

public class TextPicker {
    public static String pick(String row, String column) {
        try {
            return new JSONObject(row).optString(column);
        } catch (JSONException e) {
            return "";
        }
    }
}
