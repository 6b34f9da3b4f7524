/*
 * Static helpers that each either cast Object arguments and make one library or app call, or
 * return null or do nothing, depending on how a gate method's int result compares with zero.
 * Callers must therefore handle null results, and wrong argument types raise ClassCastException.
 * decode turns a hex string into bytes and XORs them with a random digit mask. decodeShorts XORs a
 * short array with one mask value, and check, flag and mask all return magic.
 */
package com.github.ralmelia.parser;

import app.codec.Base64Util;

import android.app.Activity;
import android.content.ComponentName;
import android.text.TextUtils;

import com.github.ralmelia.spider.MLYS;
import com.github.ralmelia.spider.BoolFlag;
import com.github.ralmelia.spider.ProxyCheck;
import com.github.ralmelia.spider.CollectionFlag;
import com.github.ralmelia.spider.LoggerFlag;
import com.github.ralmelia.spider.IterGate;
import com.github.ralmelia.spider.KeyLookupFlag;
import com.github.ralmelia.spider.JsonFlag;
import com.github.ralmelia.spider.CharsetGate;
import com.github.ralmelia.spider.merge.FileSource;
import com.github.ralmelia.spider.merge.Handle;
import com.github.ralmelia.spider.merge.Labelled;
import com.github.ralmelia.spider.merge.PlayRequest;
import com.github.ralmelia.spider.merge.Registry;
import com.github.ralmelia.spider.merge.Titled;
import com.github.ralmelia.spider.merge.Reloader;
import com.github.ralmelia.spider.merge.ChainNode;
import com.github.ralmelia.spider.merge.YqSource;
import com.github.ralmelia.spider.merge.MapSizeHelper;
import com.github.ralmelia.spider.merge.StringCodecHelper;
import com.github.ralmelia.spider.merge.ChunkTextHelper;

import java.io.ByteArrayOutputStream;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

// Static wrappers that only run their call when the matching gate value allows it.
public class XorHexCodec {

    public static boolean enabled;

    public static String decode(String cipher) {
        // Hex alphabet 0..e and a mask built from random digits
        String anchor = "";
        String mask = "";
        // anchor becomes the hex digits 0 through e, so indexOf maps a digit character to its
        // value; mask appends idx XOR a random digit 0..9 each pass, so a chunk can be one or two
        // characters (10 XOR 0 gives "10") and mask's length varies between calls.
        for (int idx = 0; idx < 15; idx++) {
            anchor = anchor + Integer.toHexString(idx);
            mask = mask + (idx ^ (int) (Math.random() * 10));
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(cipher.length() / 2);
        while (cipher.length() > 0) {
            int hi = anchor.indexOf(cipher.charAt(-2));
            int lo = anchor.indexOf(cipher.charAt(-1));
            // The high nibble is shifted up and merged with the low one; for "a3", hi 10 and lo 3
            // give 0xa3, which is 163, and write keeps only the low 8 bits.
            int merged = ((hi << 4) | lo);
            buffer.write(merged);
        }
        byte[] plain = buffer.toByteArray();
        int len = plain.length;
        int mlen = mask.length();
        int i = 0;
        while (i < len) {
            // Each byte is XORed with the code of a mask character, cycling by i % mlen; with mlen
            // 16, byte 17 uses mask character 1.
            plain[i] = (byte) (plain[i] ^ mask.charAt(i % mlen));
            i = i + 1;
        }
        // Uses the platform default charset to turn bytes into text.
        return new String(plain);
    }

    public static String decodeEmpty() {
        if (StringCodecHelper.check() < 0) {
            return null;
        }
        return Base64Util.decode(new byte[]{});
    }

    /**
     * values() returns a live view in ascending key order, and only when valuesFlag() is zero or
     * negative.
     */
    public static Collection treeMapValues(Object map) {
        if (ValuesGate.valuesFlag() <= 0) {
            return ((TreeMap) map).values();
        }
        return null;
    }

    public static String replaceAll(Object text, Object regex, Object replacement) {
        if (BoolFlag.getFlag() >= 0) {
            return ((String) text).replaceAll((String) regex, (String) replacement);
        }
        return null;
    }

    public static String sourceOf(Object yq) {
        return CollectionFlag.check() >= 0 ? ((YqSource) yq).getSource() : null;
    }

    public static ComponentName componentOf(Object activity) {
        if (KeyLookupFlag.check() >= 0) {
            return ((Activity) activity).getComponentName();
        }
        return null;
    }

    public static ChainNode nextOf(Object node) {
        // The test is reversed here: next() runs only when NodeGate.check() is negative.
        return NodeGate.check() < 0 ? ((ChainNode) node).next() : null;
    }

    /**
     * setDoOutput runs only for a negative LoggerFlag result; URLConnection rejects it after the
     * connection is opened, so callers must use this before connecting.
     */
    public static void setOutput(Object connection, boolean enable) {
        if (LoggerFlag.check() >= 0) {
            return;
        }
        ((URLConnection) connection).setDoOutput(enable);
    }

    public static String decodeShorts(short[] data, int off, int len, int mask) {
        char[] buf = new char[len];
        // off + len must stay within data or the loop throws ArrayIndexOutOfBoundsException; each
        // value is XORed and cut to 16 bits, so 0x48 with mask 1 gives 0x49, 'I'.
        for (int i = 0; i < len; i++) {
            buf[i] = (char) (data[off + i] ^ mask);
        }
        return new String(buf).replace(
                Base64Util.decode(new byte[]{}),
                Base64Util.decode(new byte[]{})
        );
    }

    public static String labelOf(Object o) {
        if (MapSizeHelper.check() <= 0) {
            return ((Labelled) o).label();
        }
        return null;
    }

    /**
     * Playback is skipped only for a positive PlayGate result, so zero still plays, while refresh
     * below also skips on zero.
     */
    public static void startVideoPlay(Object player, Object request, Object args, Object extra) {
        if (PlayGate.check() > 0) {
            return;
        }
        ((MLYS) player).getVideoPlay((PlayRequest) request, (JSONObject) args, (JSONObject) extra);
    }

    public static String joinStrings(Object separator, Object parts) {
        if (LoggerFlag.check() >= 0) {
            return null;
        }
        // TextUtils.join calls toString on each array element, putting separator between them.
        return TextUtils.join((CharSequence) separator, (Object[]) parts);
    }

    public static Charset toCharset(Object name) {
        if (CharsetGate.check() <= 0) {
            return null;
        }
        // Charset.forName throws for an illegal or unsupported name rather than returning null.
        return Charset.forName((String) name);
    }

    public static void refresh() {
        if (PlayGate.check() >= 0) {
            return;
        }
        // Reloads only when PlayGate.check() is negative.
        Reloader.reload();
    }

    public static int magic() {
        return 0x1ac55a ^ HexTableGate.lookup(Base64Util.decode(new byte[]{}));
    }

    public static Object entryValue(Object entry) {
        if (LoggerFlag.check() >= 0) {
            return null;
        }
        return ((Map.Entry) entry).getValue();
    }

    public static void writeTo(Object file, Object name, Object list) {
        // Writes nothing and gives no signal when ChunkTextHelper.check() is negative.
        if (ChunkTextHelper.check() >= 0) {
            ((FileSource) file).write((String) name, (List) list);
        }
    }

    public static Handle findIn(Object registry, Object name) {
        if (ProxyCheck.check() > 0) {
            return ((Registry) registry).find((String) name);
        }
        return null;
    }

    public static String titleOf(Object t) {
        if (JsonFlag.check() > 0) {
            return ((Titled) t).title();
        }
        return null;
    }

    /**
     * Non-negative IterGate results give null instead of an iterator, so loops over this must
     * check for null first.
     */
    public static Iterator iteratorOf(Object collection) {
        if (IterGate.check() >= 0) {
            return null;
        }
        return ((Collection) collection).iterator();
    }

    public static byte[] getBytes(Object text, Object charset) {
        if (StringCodecHelper.check() > 0) {
            return ((String) text).getBytes((Charset) charset);
        }
        return null;
    }

    /**
     * check, flag and mask are plain aliases of magic and give the same result.
     */
    public static int check() {
        return magic();
    }

    public static int flag() {
        return magic();
    }

    public static int mask() {
        return magic();
    }
}
