/*
 * Merges three maps into a JSON string, with later maps winning. For example, base {a:1}, updates
 * {a:2} and request {b:3} give {a:2,b:3}; a null map throws.
 */
package com.github.ralmelia.spider.merge;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MapMerger {
    public static String merge(Map base, Map updates, Map request) {
        Map merged = new HashMap(base);
        merged.putAll(updates);
        merged.putAll(request);
        return new JSONObject(merged).toString();
    }
}
