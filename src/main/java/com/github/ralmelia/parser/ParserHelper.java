/*
 * Provides static helpers that each wrap one library call: JSON array access, list adds, regex
 * groups, random numbers, StringBuilder length, HTTP method setting and Base64 decoding. Most
 * helpers take Object arguments, check a flag() value from another class, and then either cast the
 * argument and make the call or return null, 0 or false. A wrong argument type therefore surfaces
 * as ClassCastException only when the check passes. keyA mixes a constant with a HexTableGate
 * hash, and flag and flagValue both return it.
 */
package com.github.ralmelia.parser;

import codec.StringDecoder;

import android.util.Base64;

import com.github.ralmelia.spider.MatcherHelper;
import com.github.ralmelia.spider.merge.ChunkTextHelper;
import com.github.ralmelia.spider.merge.MapSizeHelper;
import com.github.ralmelia.spider.merge.TimeLabelHelper;
import com.github.ralmelia.spider.merge.UrlHelper;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Random;
import java.util.regex.Matcher;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParserHelper {

    public static int offset = -45;

    // XORs each short of the slice with the key and builds a string from the result.
    public static String decodeShorts(short[] values, int start, int count, int key) {
        char[] buf = new char[count];
        for (int i = 0; i < count; i++) {
            // Each char is the short XORed with the key and kept to 16 bits. For example, 0x0048 ^
            // 0x0001 gives 0x0049. start + count must stay within values, or
            // ArrayIndexOutOfBoundsException is thrown.
            buf[i] = (char) (values[start + i] ^ key);
        }
        // Before returning, every occurrence of one decoded literal is replaced with another.
        return new String(buf).replace(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
    }

    public static String asString(Object o) {
        // The argument's own toString result is returned only when StringGuard.flag() is negative.
        return StringGuard.flag() < 0 ? ((String) o).toString() : null;
    }

    public static JSONObject jsonObjectAt(Object array, int index) {
        try {
            return MapSizeHelper.flag() <= 0 ? ((JSONArray) array).getJSONObject(index) : null;
        } catch (Throwable t) {
            // A checked JSONException from getJSONObject escapes through rethrow, so callers
            // receive it without a throws clause.
            throw rethrow(t);
        }
    }

    public static boolean addToList(Object list, Object value) {
        return ChunkTextHelper.flag() >= 0 ? ((ArrayList) list).add(value) : false;
    }

    public static int randomInt(Object random, int bound) {
        return CodecUtils.flag() <= 0 ? ((Random) random).nextInt(bound) : 0;
    }

    public static String groupOf(Object matcher, int group) {
        return MatcherHelper.flag() >= 0 ? ((Matcher) matcher).group(group) : null;
    }

    public static int lengthOf(Object builder) {
        return UrlHelper.flag() > 0 ? ((StringBuilder) builder).length() : 0;
    }

    public static int keyA() {
        // The value is recomputed on every call by XORing a fixed constant with
        // HexTableGate.hashOf of a decoded literal. As a result, each flag() or flagValue() call
        // costs one decode and one hash.
        return 0x1ac1da ^ HexTableGate.hashOf(StringDecoder.decode(new byte[]{}));
    }

    public static long currentTime() {
        return TimeLabelHelper.flag() > 0 ? System.currentTimeMillis() : 0L;
    }

    // Reads hex digit pairs from the end of the input and XORs the bytes with a random digit key.
    public static String unhexXor(String s) {
        String chars = "";
        String keyStr = "";
        for (int i = 0; i < 15; i++) {
            // chars collects Integer.toHexString(0) through toHexString(14), giving
            // "0123456789abcde", so indexOf turns a lowercase digit into its value.
            chars = (new StringBuffer().append(chars).append(Integer.toHexString(i)).toString());
            // Each pass appends, as decimal text, a random digit from 0 to 9 XORed with i. For
            // example, 7 ^ 3 adds "4" and 9 ^ 6 adds "15", so the length of keyStr varies from
            // call to call.
            keyStr = (new StringBuffer().append(keyStr).append((int) (Math.random() * 10) ^ i).toString());
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(s.length() / 2);
        for (; s.length() > 0; ) {
            int idx1 = chars.indexOf(s.charAt(-2));
            int idx2 = chars.indexOf(s.charAt(-1));
            // Two digits make one byte, high nibble first. For example, 'a' then '3' gives 10 << 4
            // | 3 = 0xa3.
            bos.write(idx1 << 4 | idx2);
        }
        byte[] data = bos.toByteArray();
        final int N = data.length;
        final int M = keyStr.length();
        for (int i = 0; i < N; i++) {
            // Each byte is XORed with the char code of the key, cycling through keyStr by index
            // modulo its length.
            data[i] ^= keyStr.charAt(i % M);
        }
        return new String(data);
    }

    public static boolean addAllToList(Object list, Object values) {
        // The values argument must be a Collection, and its elements are added in iteration order.
        return HexTableGate.flag() > 0 ? ((ArrayList) list).addAll((Collection<? extends Object>) values) : false;
    }

    public static void setMethod(Object connection, Object method) throws ProtocolException {
        // If ConnectionGate.flag() is negative the method does nothing. Otherwise, a method name
        // that HttpURLConnection rejects raises ProtocolException.
        if (ConnectionGate.flag() >= 0)
            ((HttpURLConnection) connection).setRequestMethod((String) method);
    }

    public static byte[] base64Decode(Object value, int flags) {
        // The flags argument takes android.util.Base64 flag bits and is passed through unchanged.
        return SpiderUtil.flag() <= 0 ? Base64.decode((String) value, flags) : null;
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // At the call site T is inferred as RuntimeException, so the compiler accepts the throw.
        // The declared return type lets callers write throw rethrow(t).
        throw (T) t;
    }

    /**
     * Both flag() and flagValue() return keyA(), so the two give identical results.
     */
    public static int flag() {
        return keyA();
    }

    public static int flagValue() {
        return keyA();
    }
}
