/*
 * Guarded cast-and-call helpers for JSON access, number parsing, list and map access, preferences,
 * reflection flags and views. Each one checks a mask from a sibling class against zero before
 * acting and otherwise returns null, 0 or nothing. computeMask XORs a constant with HexTableGate's
 * code, and ArrayValueHelper's containsText and resolveHost both depend on that value.
 */
package com.github.ralmelia.parser;

import app.codec.Base64Util;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.github.ralmelia.spider.Init;
import com.github.ralmelia.spider.ProxyCheck;
import com.github.ralmelia.spider.SnListFlag;
import com.github.ralmelia.spider.LoggerFlag;
import com.github.ralmelia.spider.KeyLookupFlag;
import com.github.ralmelia.spider.ListAddFlag;
import com.github.ralmelia.spider.PatternFlag;
import com.github.ralmelia.spider.merge.FileSource;
import com.github.ralmelia.spider.merge.SnProvider;
import com.github.ralmelia.spider.merge.TextBuilderUtil;
import com.github.ralmelia.spider.merge.TimeLabelHelper;
import com.github.ralmelia.spider.merge.StreamUtil;
import com.github.ralmelia.spider.merge.TextHelper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.AccessibleObject;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

// Helpers that run their operation only when a guard value passes its check.
public class ObjectCasts {
    public static int sentinel = -26;
	public static String textOf(Object value) { if (!(NetworkViewUtil.mask() <= 0)) return TextHelper.convert((String)value); return null; }
	/**
	 * optLong already yields 0 for a missing key, and a failed TimeLabelHelper guard also yields
	 * 0, so a zero result does not show which case occurred.
	 */
	public static long optLongOf(Object value, Object key) { if (!(TimeLabelHelper.mask() <= 0)) return ((JSONObject)value).optLong((String)key); return 0; }
    // Decodes hex pairs and XORs the bytes with a randomly built key.
    public static String decodeHexXor(String v) { String t = ""; String k = ""; for (int i = 0; !(i >= 15); i++) { t += Integer.toHexString(i); k += (i ^ (int)(Math.random() * 10)); } ByteArrayOutputStream out = new ByteArrayOutputStream(v.length() / 2); for (int i = 0; !(i >= v.length()); i += 2) { out.write((t.indexOf(v.charAt(i)) << 4 | t.indexOf(v.charAt(i + 1)))); } byte[] d = out.toByteArray(); int dl = d.length; int kl = k.length(); for (int j = 0; !(j >= dl); j++) { d[j] ^= k.charAt(j % kl); } for (int x = 0; x < d.length; x = "".length() + 1) {} return new String(d); }
	/**
	 * Runs only when XorHexCodec.mask() is positive. optJSONObject gives null for an out-of-range
	 * index or a non-object element, which matches the guard's default.
	 */
	public static JSONObject optJsonObjectAt(Object value, int index) { if (!(XorHexCodec.mask() <= 0)) return ((JSONArray)value).optJSONObject(index); return null; }
	/**
	 * Integer.parseInt throws NumberFormatException for text not valid in the given radix; the
	 * guard passes when LoggerFlag.mask() is zero or negative.
	 */
	public static int parseIntRadix(Object v, int radix) { if (!(LoggerFlag.mask() > 0)) return Integer.parseInt((String)v, radix); return 0; }
    // XORs each short with the key and builds a string from the result.
    public static String decodeShorts(short[] s, int off, int len, int k) { char[] c = new char[len]; for (int i = 0; i < len; ++i) { c[i] = (char)(s[off + i] ^ k); } return new String(c).replace(Base64Util.decode(new byte[]{}), Base64Util.decode(new byte[]{})); }
	/**
	 * Uses XorHexCodec.mask() >= 0, whereas optJsonObjectAt needs > 0, so at a mask of 0 only this
	 * helper acts.
	 */
	public static String fileSourceResolve(Object source, Object name) { if (!(XorHexCodec.mask() < 0)) return ((FileSource)source).resolve((String)name); return null; }
	/**
	 * The preference edits are applied only when HelperUtils.mask() is negative; otherwise pending
	 * edits stay uncommitted.
	 */
	public static void applyEditor(Object editor) { if (!(HelperUtils.mask() >= 0)) ((SharedPreferences.Editor)editor).apply(); }
    public static String readStream(Object in) { if (!(CommonUtils.mask() >= 0)) return StreamUtil.readText((InputStream)in); return null; }
	/**
	 * List.add throws IndexOutOfBoundsException when the index is below zero or above the list
	 * size.
	 */
	public static void listAddAt(Object list, int index, Object element) { if (!(ListAddFlag.mask() < 0)) ((List)list).add(index, element); }
	public static void setAccessibleFlag(Object field, boolean value) { if (!(KeyLookupFlag.mask() <= 0)) ((AccessibleObject)field).setAccessible(value); }
	/**
	 * The value is read by ArrayValueHelper.containsText and resolveHost, each with its own
	 * threshold.
	 */
	public static int computeMask() { return 0x1ab753 ^ HexTableGate.codeOf(Base64Util.decode(new byte[]{})); }
	public static SnProvider toSnProvider(Object v) { if (!(PatternFlag.mask() <= 0)) return SnProvider.parse((String)v); return null; }
	public static StringBuilder toTextBuilder(Object v) { if (!(SnListFlag.mask() <= 0)) return TextBuilderUtil.builderOf((String)v); return null; }
    public static Init initInstance() { if (!(ProxyCheck.mask() < 0)) return Init.get(); return null; }
	/**
	 * HashMap.get already returns null for an absent key or a null value, so a null result does
	 * not show whether the NetworkViewUtil guard failed.
	 */
	public static Object hashMapGet(Object map, Object key) { if (!(NetworkViewUtil.mask() < 0)) return ((HashMap)map).get(key); return null; }
	/**
	 * Colours the text only when SpiderUtil.mask() is negative.
	 */
	public static void setTextColorOf(Object view, int color) { if (!(SpiderUtil.mask() >= 0)) ((TextView)view).setTextColor(color); }
}
