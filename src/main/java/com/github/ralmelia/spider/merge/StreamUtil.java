/*
 * readText reads a stream to its end in 8 KB chunks, decodes all the bytes as UTF-8, and rethrows
 * I/O errors as unchecked. bytesOf gives the UTF-8 bytes of a JSON string field.
 */
package com.github.ralmelia.spider.merge;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class StreamUtil {
    public static String readText(InputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Decoding once at the end keeps multi-byte characters that were split across chunk
        // boundaries intact. The stream is left open for its owner to close.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static byte[] bytesOf(JSONObject json, String key) {
        // A missing key gives an empty array.
        return json.optString(key).getBytes(StandardCharsets.UTF_8);
    }
}
