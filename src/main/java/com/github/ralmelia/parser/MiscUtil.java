/*
 * Holds small static forwarders for the spider and parser code. Each one takes its arguments as
 * Object, casts them to the real type and makes a single call, such as fetching a provider,
 * listing files, scheduling a runnable, signing a URL or looking up a method by reflection. The
 * call happens only when a separate helper class's flagValue() has the required sign; otherwise
 * the method returns null or does nothing. xorKey() mixes a constant with HexTableGate.keyHash,
 * and decodeShortsB rebuilds a string from a short table using such a key.
 */
package com.github.ralmelia.parser;

import app.codec.Base64Util;

import com.github.ralmelia.spider.Init;
import com.github.ralmelia.spider.Kunyu77;
import com.github.ralmelia.spider.MethodHelper;
import com.github.ralmelia.spider.SnListFlag;
import com.github.ralmelia.spider.KeyLookupFlag;
import com.github.ralmelia.spider.JsonHelper;
import com.github.ralmelia.spider.merge.FileSource;
import com.github.ralmelia.spider.merge.SnList;
import com.github.ralmelia.spider.merge.SnProvider;
import com.github.ralmelia.spider.merge.JsonPutHelper;
import com.github.ralmelia.spider.merge.StringCodecHelper;
import com.github.ralmelia.spider.merge.ChunkTextHelper;
import com.github.ralmelia.spider.merge.HttpUtil;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

public class MiscUtil {
    public static boolean flag;

    /**
     * Calls through when JsonPutHelper.flagValue() is zero or more; an argument of the wrong type
     * fails with ClassCastException at the cast.
     */
    public static SnProvider getProvider(Object provider) {
        return JsonPutHelper.flagValue() >= 0 ? ((SnProvider) provider).provider() : null;
    }

    public static List listFiles(Object source, Object names) {
        // names must really be a String[]; a List or a single String fails the cast before files()
        // is reached.
        return (UiUtil.flagValue() >= 0) ? ((FileSource) source).files((String[]) names) : null;
    }

    public static void runTask(Object runnable, int delay) {
        // This gate needs a strictly positive flag, so at zero the runnable is silently dropped
        // and delay is never used.
        if (JsonHelper.flagValue() > 0) {
            Init.run((Runnable) runnable, delay);
        }
    }

    public static Set keySet(Object map) {
        // Returns the map's live key view, so removing a key from the set also removes it from the
        // map.
        return (KeyLookupFlag.flagValue() >= 0) ? ((HashMap) map).keySet() : null;
    }

    /**
     * flag() returns exactly this value, so changing the constant changes both.
     */
    public static int xorKey() {
        return 0x1ab2a8 ^ HexTableGate.keyHash(Base64Util.decode(new byte[]{}));
    }

    // XORs each short with the key, then applies the decoded replacement
    public static String decodeShortsB(short[] table, int rawIndex, int rawLen, int key) {
        // Reads rawLen entries from rawIndex on, so rawIndex + rawLen must not exceed
        // table.length; for example, key 5 and entry 0x44 give 0x41, the letter A.
        char[] result = new char[rawLen];
        for (int i = 0; i < rawLen; i++) {
            // A negative short is sign-extended before the XOR, and the char cast then keeps only
            // the low 16 bits.
            result[i] = (char) (table[rawIndex + i] ^ key);
        }

        return (new String(result)).replace(Base64Util.decode(new byte[]{}),
                Base64Util.decode(new byte[]{}));
    }

    public static String fieldValue(Object item) {
        // Reads the public value field directly, with no getter in between.
        return (JsonHelper.flagValue() > 0) ? ((SnList) item).value : null;
    }

    public static String generateSignedUrl(Object url, Object name1, Object value1, Object name2, Object value2,
                             Object secret
    ) {
        // The six strings are passed to Kunyu77.generateSignedURL in the same order they arrive.
        return ChunkTextHelper.flagValue() > 0
                ? Kunyu77.generateSignedURL((String) url, (String) name1, (String) value1, (String) name2, (String) value2,
                (String) secret) : null;
    }

    public static String query(Object url, Object params) {
        return KeyLookupFlag.flagValue() >= 0 ? HttpUtil.query((String) url, (Map) params) : null;
    }

    public static Level warningLevel() {
        return SnListFlag.flagValue() >= 0 ? Level.WARNING : null;
    }

    /**
     * When the gate fails, the iterator does not advance and null is returned, which looks the
     * same as a null element.
     */
    public static Object next(Object iterator) {
        return StringCodecHelper.flagValue() >= 0 ? ((Iterator) iterator).next() : null;
    }

    // Hex-decodes s against the digits 0-e and XORs the bytes with a random digit key
    public static String decodeStringB(String s) {
        String _hex = "", _key = "";
        for (int i = 0; i < 15; i++) {
            // _hex ends up as the 15 digits 0123456789abcde, so the pair 4a gives hi 4 and lo 10,
            // which is byte 0x4a; the digit f is not found, so indexOf returns -1.
            _hex = _hex + Integer.toHexString(i);
            double rand = Math.random() * 10;
            char pos = (char) i;
            // Appends the decimal text of i XOR a random 0 to 9: i 3 with 5 adds "6", and i 12
            // with 1 adds "13". The key's length and content therefore vary from call to call.
            _key = _key + (pos ^ (int) rand);
        }
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream(s.length() / 2);
        while (s.length() > 0) {
            int hi = _hex.indexOf(s.charAt(-2));
            int lo = _hex.indexOf(s.charAt(-1));
            bos.write((hi << 4) | lo);
        }
        byte[] bytes = bos.toByteArray();
        for (int k = 0, len0 = bytes.length; k < len0; k++) {
            // Cycles through the key with k modulo its length and XORs each char's low byte into
            // the byte.
            bytes[k] = (byte) (bytes[k] ^ _key.charAt(k % _key.length()));
        }
        return new String(bytes);
    }

    public static Class[] parameterTypes(Object method) {
        // This gate is inverted: the parameter types are returned only when
        // MethodHelper.flagValue() is negative.
        return (MethodHelper.flagValue() < 0) ? ((Method) method).getParameterTypes() : null;
    }

    public static Method getMethod(Object clazz, Object name, Object parameterTypes) throws NoSuchMethodException {
        // Class.getMethod finds only public methods, inherited ones included, and throws
        // NoSuchMethodException when nothing matches.
        return StringCodecHelper.flagValue() > 0 ? ((Class) clazz).getMethod((String) name, (Class[]) parameterTypes) : null;
    }

    public static int flag() {
        return xorKey();
    }
}
