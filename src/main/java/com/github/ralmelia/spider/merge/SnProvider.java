/*
 * Parses JSON into a chain of SnProvider levels. Each level reads sn and name, and an object under
 * provider becomes the next level by recursion. Malformed JSON returns null instead of throwing.
 */
package com.github.ralmelia.spider.merge;

import org.json.JSONObject;

public class SnProvider {
    private String sn;
    private String name;
    private SnProvider provider;

    public static SnProvider parse(String json) {
        try {
            return of(new JSONObject(json));
        } catch (Exception e) {
            return null;
        }
    }

    private static SnProvider of(JSONObject object) {
        SnProvider result = new SnProvider();
        // optString never returns null, so getSn and getName are never null after parsing; a
        // missing key gives an empty string.
        result.sn = object.optString("sn");
        result.name = object.optString("name");
        JSONObject nested = object.optJSONObject("provider");
        // For example, {"sn":"1","provider":{"name":"x"}} gives sn 1, whose provider has name x
        // and an empty sn. A provider value that is not an object is ignored.
        result.provider = nested == null ? null : of(nested);
        return result;
    }

    public String getSn() {
        return sn;
    }

    public String getName() {
        return name;
    }

    public SnProvider provider() {
        return provider;
    }
}
