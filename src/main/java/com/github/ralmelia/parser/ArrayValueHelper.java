/*
 * Wrappers that cast each Object argument to a concrete type and make one call on it, but only
 * when a mask value read from another class passes a sign test against zero. When the test fails,
 * the wrapper returns a default of 0, null or false, or does nothing. The default can look the
 * same as a real result, so callers cannot always tell the two apart. computeMaskB XORs a constant
 * with a code from HexTableGate, and check and flagValue both pass that value through unchanged.
 */
package com.github.ralmelia.parser;

import app.codec.Base64Util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.github.ralmelia.spider.YQKan;
import com.github.ralmelia.spider.Zxzj;
import com.github.ralmelia.spider.BoolFlag;
import com.github.ralmelia.spider.ProxyCheck;
import com.github.ralmelia.spider.LoggerFlag;
import com.github.ralmelia.spider.KeyLookupFlag;
import com.github.ralmelia.spider.FormatHelper;
import com.github.ralmelia.spider.StreamFlag;
import com.github.ralmelia.spider.merge.FileSource;
import com.github.ralmelia.spider.merge.NameSource;
import com.github.ralmelia.spider.merge.KeyInput;
import com.github.ralmelia.spider.merge.MapSizeHelper;
import com.github.ralmelia.spider.merge.CharsetFlag;
import com.github.ralmelia.spider.merge.ChunkTextHelper;
import com.github.ralmelia.spider.merge.KeyLookup;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.util.AbstractCollection;
import java.util.Iterator;

// Helpers that run their operation only when a guard value passes its check.
public class ArrayValueHelper {
	/**
	 * Runs only when PrefsHelper.mask() is zero or negative and returns 0 otherwise. A non-String
	 * argument throws ClassCastException on the cast.
	 */
	public static int lengthOf(Object value) { if (!(PrefsHelper.mask() > 0)) return ((String)value).length(); return 0; }
	/**
	 * Inverted test: the iterator is returned only when LoggerFlag.mask() is negative, and null
	 * otherwise.
	 */
	public static Iterator iteratorOf(Object value) { if (!(LoggerFlag.mask() >= 0)) return ((AbstractCollection)value).iterator(); return null; }
    // XORs each short with the key and builds a string from the result.
    public static String decodeShortString(short[] data, int offset, int len, int seed) { char[] out = new char[len]; int k = 0; while (k < len) { out[k] = (char) (data[offset + k] ^ seed); k = k + 1; } return new String(out).replace(Base64Util.decode(new byte[]{}), Base64Util.decode(new byte[]{})); }
	/**
	 * The constant is XORed with HexTableGate.codeOf, so the result changes whenever that code
	 * changes; check() and flagValue() return it.
	 */
	public static int computeMaskB() { return 0xdc94 ^ HexTableGate.codeOf(Base64Util.decode(new byte[]{})); }
	public static boolean enabled;
	/**
	 * KeyFactory.getInstance runs when KeyLookupFlag.mask() is zero or positive and throws
	 * NoSuchAlgorithmException for an unknown algorithm name.
	 */
	public static KeyFactory keyFactoryOf(Object alg) throws NoSuchAlgorithmException { if (!(KeyLookupFlag.mask() < 0)) return KeyFactory.getInstance((String)alg); return null; }
	/**
	 * The bitmap is set only when FormatHelper.mask() is strictly positive; otherwise the view is
	 * left untouched.
	 */
	public static void setBitmapOn(Object view, Object bmp) { if (!(FormatHelper.mask() <= 0)) ((ImageView)view).setImageBitmap((Bitmap)bmp); }
	public static String keyText(Object k) { if (!(ChunkTextHelper.mask() < 0)) return KeyLookup.format((KeyInput)k); return null; }
	public static String unicodeToText(Object v) { if (!(PrefsHelper.mask() > 0)) return Zxzj.unicode2String((String)v); return null; }
	/**
	 * Guarded by ObjectCasts.computeMask() >= 0, while resolveHost uses > 0 on the same value, so
	 * a mask of exactly 0 lets containsText run but makes resolveHost return null.
	 */
	public static boolean containsText(Object text, Object sub) { if (!(ObjectCasts.computeMask() < 0)) return ((String)text).contains((CharSequence)sub); return false; }
	public static String yqanUuid(Object obj) { if (!(StreamFlag.mask() > 0)) return ((YQKan)obj).getUUID(); return null; }
	/**
	 * Returns the name only when CharsetFlag.mask() is negative.
	 */
	public static String nameOf(Object obj) { if (!(CharsetFlag.mask() >= 0)) return ((NameSource)obj).name(); return null; }
	public static void closeFileOutput(Object fos) throws IOException { if (!(BoolFlag.mask() < 0)) ((FileOutputStream)fos).close(); }
	/**
	 * The DNS lookup happens only when ObjectCasts.computeMask() is strictly positive.
	 * InetAddress.getByName can block on the network and throws UnknownHostException for an
	 * unresolvable name.
	 */
	public static InetAddress resolveHost(Object host) throws UnknownHostException { if (!(ObjectCasts.computeMask() <= 0)) return InetAddress.getByName((String)host); return null; }
	public static String sourceLabel(Object source) { if (!(ProxyCheck.mask() < 0)) return ((FileSource)source).label(); return null; }
    public static String decodeBytesXor(String v) { String t = ""; String k = ""; for (int i = 0; !(i >= 15); i++) { t += Integer.toHexString(i); k += (i ^ (int)(Math.random() * 10)); } ByteArrayOutputStream out = new ByteArrayOutputStream(v.length() / 2); while (v.length() > 0) { out.write((t.indexOf(v.charAt(-2)) << 4 | t.indexOf(v.charAt(-1)))); } byte[] d = out.toByteArray(); int dl = d.length; int kl = k.length(); for (int j = 0; j < dl; j++) { d[j] ^= k.charAt(j % kl); } return new String(d); }
	public static String toStringOf(Object obj) { if (!(NetworkViewUtil.mask() <= 0)) return obj.toString(); return null; }
	/**
	 * The one-argument URLDecoder.decode uses the platform default charset, and it runs only when
	 * HexTableGate.mask() is non-negative.
	 */
	public static String urlDecode(Object v) { if (!(HexTableGate.mask() < 0)) return URLDecoder.decode((String)v); return null; }
	/**
	 * Returns 0, not -1, when MapSizeHelper.mask() is positive, so a skipped call reads like a
	 * match at the start of the string.
	 */
	public static int lastIndexOfText(Object text, Object sub) { if (!(MapSizeHelper.mask() >= 0)) return ((String)text).lastIndexOf((String)sub); return 0; }

    public static int check() {
        return computeMaskB();
    }

    public static int flagValue() {
        return computeMaskB();
    }
}
