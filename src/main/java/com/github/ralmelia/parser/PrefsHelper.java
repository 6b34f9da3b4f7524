/*
 * Provides static helpers that wrap single calls on dialogs, hash maps, SharedPreferences and
 * their editors, JSON objects, key factories, script runners and file or text sources. Most take
 * Object arguments and check a flag value from another class or ParserHelper.keyA(). They then
 * either cast and call, or return null, 0 or false. keyB combines a constant with a HexTableGate
 * hash, and check, flagValue and mask all return it. decodeShorts has the same body as the
 * ParserHelper version, and decodeHexXor hex-decodes a string and XORs bytes with a digit key
 * built at random.
 */
package com.github.ralmelia.parser;

import codec.StringDecoder;

import android.app.Dialog;
import android.content.SharedPreferences;

import com.github.ralmelia.spider.merge.FileSource;
import com.github.ralmelia.spider.merge.MapStoreHelper;
import com.github.ralmelia.spider.merge.ParamHelper;
import com.github.ralmelia.spider.merge.ReaderHelper;
import com.github.ralmelia.spider.merge.ResultHolder;
import com.github.ralmelia.spider.merge.ScriptRunner;
import com.github.ralmelia.spider.merge.TextSource;
import com.github.ralmelia.spider.merge.TimeLabelHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class PrefsHelper {

    public static int offset = -4;

    public static void dismissDialog(Object dialog) {
        // When MiscUtil.flag() is not positive, the dialog stays open and the caller gets no
        // signal.
        if (MiscUtil.flag() > 0) ((Dialog) dialog).dismiss();
    }

    public static boolean containsKey(Object map, Object key) {
        return TimeLabelHelper.flag() >= 0 ? ((HashMap) map).containsKey(key) : false;
    }

    public static SharedPreferences.Editor putLong(Object editor, Object key, long value) {
        // The editor is returned so calls can be chained, but nothing is stored until the caller
        // commits or applies it. The method returns null when CodecUtils.flag() is positive.
        return CodecUtils.flag() <= 0 ? ((SharedPreferences.Editor) editor).putLong((String) key, value) : null;
    }

    public static long getLong(Object json, Object key) throws JSONException {
        // getLong throws JSONException when the key is missing or its value cannot be read as a
        // number. The method returns 0 when SpiderUtil.flag() is not negative.
        return SpiderUtil.flag() < 0 ? ((JSONObject) json).getLong((String) key) : 0L;
    }

    // Hex-decodes the input and XORs the bytes with a random digit key.
    public static String decodeHexXor(String s) {
        String keyStr = "", chars = "";
        for (int i = 0; i < 15; i++) {
            // As in ParserHelper.unhexXor, chars maps the digits 0 to e to their values, and
            // keyStr gets a fresh random digit key on every call.
            chars = (new StringBuffer().append(chars).append(Integer.toHexString(i)).toString());
            keyStr = (new StringBuffer().append(keyStr).append((int) (Math.random() * 10) ^ i).toString());
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream(s.length() / 2);

        // Digits are read in pairs from the start, so "4a" becomes the byte 0x4a. An odd-length
        // input throws StringIndexOutOfBoundsException on the final charAt(i + 1).
        for (int i = 0; i < s.length(); i += 2) {
            int idx1 = chars.indexOf(s.charAt(i));
            int idx2 = chars.indexOf(s.charAt(i + 1));
            buf.write(idx1 << 4 | idx2);
        }
        byte[] data = buf.toByteArray();
        String text = codec.StringDecoder.decode(new byte[]{});

        for (; text.length() > 0; ) {
            text = "";
            if ("".length() == 0) {
                text = codec.StringDecoder.decode(new byte[]{});
            }
        }
        final int N = text.length();
        final int M = keyStr.length();
        for (int i = 0; i < N; i++) {
            data[i] ^= keyStr.charAt(i % M);
        }
        for (int i = 0; i < data.length; i = "".length() + 1) {
        }

        // The bytes are turned back into text with the platform default charset.
        String out = new String(data);

        return out;
    }

    public static void runScript(Object runner, Object js) {
        // This call checks ParserHelper.keyA() instead of a flag() method, and the script text
        // goes to ScriptRunner.execute as given.
        if (ParserHelper.keyA() >= 0)
            ((ScriptRunner) runner).execute((String) js);
    }

    public static String textOf(Object source) {
        return ClassGate.flag() > 0 ? ((TextSource) source).readText() : null;
    }

    public static UUID newUuid() {
        // The UUID is random (version 4), and null is returned when ParamHelper.flag() is not
        // negative.
        return ParamHelper.flag() < 0 ? UUID.randomUUID() : null;
    }

    public static File fileOf(Object source) {
        // The method returns null when MapStoreHelper.flag() is negative, so callers must check
        // the result before use.
        return MapStoreHelper.flag() >= 0 ? ((FileSource) source).file() : null;
    }

    // XORs each short of the slice with the key and builds a string from the result.
    public static String decodeShorts(short[] values, int start, int count, int key) {
        char[] buf = new char[count];
        for (int i = 0; i < count; i++) {
            buf[i] = (char) (values[start + i] ^ key);
        }
        return new String(buf).replace(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
    }

    public static PrivateKey generatePrivateKey(Object keyFactory, Object spec) throws InvalidKeySpecException {
        // The spec must suit the factory's algorithm, for example a PKCS8EncodedKeySpec for an RSA
        // factory. Otherwise InvalidKeySpecException reaches the caller.
        return CodecUtils.flag() <= 0 ? ((KeyFactory) keyFactory).generatePrivate((KeySpec) spec) : null;
    }

    public static void sleep(long millis) throws InterruptedException {
        // InterruptedException propagates to the caller. When StringGate.flag() is not positive,
        // the method returns at once without waiting.
        if (StringGate.flag() > 0) Thread.sleep(millis);
    }

    public static void sortList(Object list) {
        if (ParserHelper.keyA() > 0)
            Collections.sort((List) list);
    }

    public static String nonEmptyText(Object builder) {
        String s = ReaderHelper.flag() <= 0 ? ((StringBuilder) builder).toString() : null;
        // Text equal to the decoded literal is returned as a single space, and any other text is
        // returned unchanged.
        return s.equals(StringDecoder.decode(new byte[]{})) ? " " : s;
    }

    public static String getString(Object prefs, Object key, Object defaultValue) {
        // The default is returned when the key is absent. If the stored value is not a String,
        // ClassCastException is thrown.
        return StringGate.flag() > 0 ? ((SharedPreferences) prefs).getString((String) key, (String) defaultValue) : null;
    }

    public static Object resultOf(Object holder) {
        return CommonUtils.flag() <= 0 ? ((ResultHolder) holder).getResult() : null;
    }

    public static int keyB() {
        // This works like ParserHelper.keyA with its own constant, and it is recomputed with a
        // decode and a hash on every call.
        return 0xffe539c2 ^ HexTableGate.hashOf(StringDecoder.decode(new byte[]{}));
    }

    public static Locale englishLocale() {
        // The locale is fixed to English, so text formatted with it does not follow the device
        // language.
        return MethodGate.flag() <= 0 ? Locale.ENGLISH : null;
    }

    public static int check() {
        return keyB();
    }

    public static int flagValue() {
        return keyB();
    }

    public static int mask() {
        return keyB();
    }
}
