/*
 * Base64-encodes a string's UTF-8 bytes; NO_WRAP keeps the result on one line.
 */
package com.github.ralmelia.spider.merge;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class StringEncoder {
    public static String encode(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
