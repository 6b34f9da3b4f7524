/*
 * Prints a few helper results to standard output: two decoded literals, a lower-cased string, a
 * built query, a signed URL and a merged map.
 */
package example;

import codec.StringDecoder;

import com.github.ralmelia.parser.CommonUtils;
import com.github.ralmelia.parser.MiscUtil;
import com.github.ralmelia.parser.ReflectHelper;
import com.github.ralmelia.parser.SpiderUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/** A short tour of the library: decode literals, then call a few guarded helpers. */
public class Example {
    public static void main(String[] args) {
        System.out.println("Base64 literal: " + StringDecoder.decode("dmlkZW8gc291cmNl".getBytes()));
        short[] table = {0x32, 0x3f, 0x36, 0x36, 0x35};
        // The whole table, from index 0 for its full length, is decoded with key 0x5a.
        System.out.println("XOR table:      " + CommonUtils.xorChars(table, 0, table.length, 0x5a));
        System.out.println("lower case:     " + ReflectHelper.toLowerCase("Drama SERIES"));

        Map<String, String> params = new LinkedHashMap<>();
        params.put("wd", "spring drama");
        params.put("pg", "2");
        // The LinkedHashMap keeps wd before pg in the query, and the space in "spring drama" is
        // form-encoded.
        System.out.println("query:          " + MiscUtil.query("https://example.org/search", params));
        System.out.println("signed URL:     " + MiscUtil.generateSignedUrl("https://example.org/api", "t", "1700000000", "id", "42", "secret"));
        // The third map's page replaces the first map's, so the merged map holds page 3 and size
        // 20.
        System.out.println("merged maps:    " + SpiderUtil.mergeMaps(Map.of("page", 1), Map.of("size", 20), Map.of("page", 3)));
    }
}
