/*
 * Declares the chainable steps withMap and get. The static format gives String.valueOf of a key,
 * and join puts commas between items.
 */
package com.github.ralmelia.spider.merge;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

public interface KeyLookup {
    KeyLookup withMap(Map map);

    KeyLookup get(String key);

    static String format(KeyInput key) {
        return String.valueOf(key);
    }

    static String join(List items) {
        return TextUtils.join(",", items);
    }
}
