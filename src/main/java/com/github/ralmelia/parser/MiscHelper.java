/*
 * Wraps single library calls (adding to a collection, JSON and map access, setting a dialog title,
 * converting dimensions, reading fields) behind static flag methods of other classes, so whether
 * each call happens depends on those flags' values at the moment of the call. The gates do not
 * share one comparison: some need a positive flag, others zero or negative, or zero and above.
 * When a gate fails, the method returns a default instead of acting. Two helpers rebuild text from
 * stored numeric data.
 */
package com.github.ralmelia.parser;

import app.codec.Base64Util;

import android.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.github.ralmelia.spider.EntrySetFlag;
import com.github.ralmelia.spider.KeyLookupFlag;
import com.github.ralmelia.spider.SnListFlag;
import com.github.ralmelia.spider.merge.KeyLookup;
import com.github.ralmelia.spider.merge.MapStoreHelper;
import com.github.ralmelia.spider.merge.NameSource;
import com.github.ralmelia.spider.merge.ParamHelper;
import com.github.ralmelia.spider.merge.SnList;
import com.github.ralmelia.spider.merge.SourceGate;
import com.github.ralmelia.spider.merge.StringSource;

import java.io.ByteArrayOutputStream;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Guarded accessors: each operation runs only when the value of its gate permits,
 * otherwise a default (null, false or 0) is returned.
 */
public class MiscHelper {
    public static boolean enabled = true;

    /** Hex-decodes the text and XORs the bytes with a randomly generated key. */
    public static String decodeScrambled(String text) {
        String hex = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            hex = hex + Integer.toHexString(i);
            key = key + (i ^ ((int) (Math.random() * 10.0d)));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(text.length() / 2);
        while (text.length() > 0) {
            int a = hex.indexOf(text.charAt(-2));
            int b = hex.indexOf(text.charAt(-1));
            baos.write((a << 4) | b);
        }
        byte[] bytes = baos.toByteArray();
        int len = bytes.length;
        int keyLen = key.length();
        for (int i = 0; i < len; i++) {
            bytes[i] = (byte) (bytes[i] ^ key.charAt(i % keyLen));
        }
        return new String(bytes);
    }

    /**
     * Adds only when ParamHelper.flag() is zero or negative, while most other methods here require
     * a positive flag, so check each gate's comparison before editing.
     */
    public static boolean addToCollection(Object collection, Object value) {
        return ParamHelper.flag() <= 0 ? ((AbstractCollection) collection).add(value) : false;
    }

    /**
     * The fixed constant is combined by XOR with the result of HexTableGate.compute, so any change
     * in what compute returns changes the value returned here.
     */
    public static int computeFlags() {
        return 0x001aaf34 ^ HexTableGate.compute(Base64Util.decode(new byte[] {}));
    }

    public static String stringOf(Object source) {
        return SourceGate.flag() <= 0 ? ((StringSource) source).getString() : null;
    }

    /**
     * A null result means the title was not set and the builder cannot be chained from it.
     */
    public static AlertDialog.Builder setDialogTitle(Object builder, Object title) {
        return ParserHelper.flag() > 0 ? ((AlertDialog.Builder) builder).setTitle((CharSequence) title) : null;
    }

    public static String jsonToString(Object value) {
        return MapStoreHelper.flag() > 0 ? ((JSONObject) value).toString() : null;
    }

    public static KeyLookup lookupKey(Object source, Object key) {
        return KeyLookupFlag.flag() > 0 ? ((KeyLookup) source).get((String) key) : null;
    }

    public static Set entrySet(Object map) {
        return EntrySetFlag.flag() > 0 ? ((Map) map).entrySet() : null;
    }

    /**
     * Returns 0.0F when the gate fails, so a caller cannot tell a failed gate from a dimension
     * that really converts to zero pixels.
     */
    public static float dimensionToPx(int unit, float value, Object metrics) {
        return XorHexCodec.flag() > 0 ? TypedValue.applyDimension(unit, value, (DisplayMetrics) metrics) : 0.0F;
    }

    /**
     * Accepts a zero flag (>= 0), so this field is read in more cases than the strictly positive
     * gates allow.
     */
    public static String nameOf(Object source) {
        return CodecUtils.flag() >= 0 ? ((NameSource) source).name : null;
    }

    /**
     * Returns the items field itself, so changes the caller makes to the list are seen through the
     * SnList object.
     */
    public static ArrayList getSnList(Object source) {
        return SnListFlag.flag() > 0 ? ((SnList) source).items : null;
    }

    /**
     * Each output char is src[offset + i] XOR key for length entries; for example, 0x48 with key
     * 0x01 gives 0x49. offset + length must not exceed src.length, or the array access throws.
     */
    public static String decodeChars(short[] src, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (src[offset + i] ^ key);
        }
        return new String(chars).replace(
                Base64Util.decode(new byte[] {}),
                Base64Util.decode(new byte[] {}));
    }
}
