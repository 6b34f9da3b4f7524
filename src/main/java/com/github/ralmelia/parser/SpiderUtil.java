/*
 * Gathers static forwarders used by the spiders for sessions, views, JSON, regex matchers,
 * readers, key parsing, HTTP requests and cipher setup. Each method casts its Object arguments to
 * the concrete type and makes one call only when a flag test passes. Most tests check the sign of
 * some helper's flagValue(), but readHttpHead and getJsonBoolean test whether this class's own
 * xorKey() is negative. A failed test gives null, false or 0, or skips the call. getJsonString
 * uses rethrow so that checked exceptions pass through without being declared, and check(), flag()
 * and mask() all return xorKey().
 */
package com.github.ralmelia.parser;

import app.codec.Base64Util;

import android.graphics.drawable.Drawable;
import android.view.Window;
import android.widget.TextView;

import com.github.ralmelia.spider.MLYS;
import com.github.ralmelia.spider.Zxzj;
import com.github.ralmelia.spider.ClassHelper;
import com.github.ralmelia.spider.KeyHelper;
import com.github.ralmelia.spider.FormatHelper;
import com.github.ralmelia.spider.PatternHelper;
import com.github.ralmelia.spider.merge.SnProvider;
import com.github.ralmelia.spider.merge.Session;
import com.github.ralmelia.spider.merge.KeyParser;
import com.github.ralmelia.spider.merge.RequestTarget;
import com.github.ralmelia.spider.merge.NameSource;
import com.github.ralmelia.spider.merge.TextNode;
import com.github.ralmelia.spider.merge.MapSizeHelper;
import com.github.ralmelia.spider.merge.RequestIdFlag;
import com.github.ralmelia.spider.merge.TimeLabelHelper;
import com.github.ralmelia.spider.merge.BuilderNumberHelper;
import com.github.ralmelia.spider.merge.SourceTextHelper;
import com.github.ralmelia.spider.merge.ChunkTextHelper;
import com.github.ralmelia.spider.merge.MapStoreHelper;
import com.github.ralmelia.spider.merge.MapMerger;
import com.github.ralmelia.spider.merge.SessionFactory;
import com.github.ralmelia.spider.merge.CookieSource;
import com.github.ralmelia.spider.merge.HttpUtil;
import com.github.ralmelia.spider.merge.UrlHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Map;
import java.util.regex.Matcher;

import javax.crypto.Cipher;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class SpiderUtil {
    public static int offset = -12;

    public static int xorKey() {
        // Unlike the keys in the other classes, this constant has its top bits set, so the
        // result's sign depends on keyHash; the two methods gated on xorKey() < 0 rely on that
        // sign.
        return 0xfffff934 ^ HexTableGate.keyHash(Base64Util.decode(new byte[]{}));
    }

    public static String providerName(Object provider) {
        return MapStoreHelper.flagValue() >= 0 ? ((SnProvider) provider).getName() : null;
    }

    public static Session newSession(Object cookieJar, Object requestURL) {
        // Returns the new session built from the cookie source and request target when
        // ChunkTextHelper.flagValue() is zero or more.
        return ChunkTextHelper.flagValue() >= 0 ? SessionFactory.create((CookieSource) cookieJar, (RequestTarget) requestURL) : null;
    }

    public static void setTextGravity(Object textView, int gravity) {
        // Here a positive flag skips the call, so the gravity is applied only when the flag is
        // zero or below.
        if (BuilderNumberHelper.flagValue() > 0) {
            return;
        }
        ((TextView) textView).setGravity(gravity);
    }

    public static void setWindowBackground(Object window, Object drawable) {
        // Same inverted pattern: the window keeps its old background whenever
        // SourceTextHelper.flagValue() is positive.
        if (SourceTextHelper.flagValue() > 0) {
            return;
        }
        ((Window) window).setBackgroundDrawable((Drawable) drawable);
    }

    public static boolean readHttpHead(Object spider, Object path) {
        // Calls through only when xorKey() is negative; otherwise it returns false, the same as a
        // head check that fails.
        return (xorKey() < 0) ? ((MLYS) spider).getHttpHead((String) path) : false;
    }

    public static boolean getJsonBoolean(Object object, Object name) throws JSONException {
        // JSONObject.getBoolean throws JSONException for a missing name or for a value that is
        // neither a boolean nor the text true or false.
        return (xorKey() < 0) ? ((JSONObject) object).getBoolean((String) name) : false;
    }

    public static java.security.PrivateKey parsePrivateKey(Object value) {
        return KeyHelper.flagValue() >= 0 ? KeyParser.parsePrivateKey((String) value) : null;
    }

    public static Class loadClass(Object className, boolean initialize, Object classLoader)
            throws ClassNotFoundException {
        // Asks for a strictly positive ArrayLengthHelper flag; initialize controls whether the
        // class's static initializers run when it is loaded.
        return ArrayLengthHelper.flagValue() > 0
                ? Class.forName((String) className, initialize, (ClassLoader) classLoader) : null;
    }

    public static String getJsonString(Object object, Object name) {
        try {
            // getString throws JSONException for a missing name; the catch hands any such
            // throwable to rethrow so it leaves unchanged.
            return ParserHelper.flagValue() > 0 ? ((JSONObject) object).getString((String) name) : null;
        } catch (Throwable rootException) {
            // rethrow never returns, so the throw keyword here only satisfies the compiler's need
            // for an exit from the catch.
            throw rethrow(rootException);
        }
    }

    // Hex-decodes s against the digits 0-e and XORs a prefix with a random digit key
    public static String decodeString(String s) {
        String _hex = "", _key = "";
        for (int i = 0; i < 15; i++) {
            // Produces the alphabet 0123456789abcde, so the pair 7f gives hi 7 and lo -1; OR-ing
            // with -1 yields -1, which is written as byte 0xff.
            _hex = _hex + Integer.toHexString(i);
            double rand = Math.random() * 10;
            char pos = (char) i;
            _key = _key + (pos ^ (int) rand);
        }
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream(s.length() / 2);
        for (int i = 0; i < s.length(); i += 2) {
            int hi = _hex.indexOf(s.charAt(i));
            int lo = _hex.indexOf(s.charAt(i + 1));
            bos.write((hi << 4) | lo);
        }
        byte[] bytes = bos.toByteArray();
        String mDigit = Base64Util.decode(new byte[]{});
        while (mDigit.length() > 0) {
            mDigit = "";
            if (mDigit.length() == 0) {
                mDigit = Base64Util.decode(new byte[]{});
            }
        }
        for (int k = 0, len0 = mDigit.length(); k < len0; k++) {
            // XORs only the first mDigit.length() bytes with the cycled random key and leaves the
            // rest as hex-decoded.
            bytes[k] = (byte) (bytes[k] ^ _key.charAt(k % _key.length()));
        }
        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }
        return new String(bytes);
    }

    // XORs each short with the key, then applies the decoded replacement
    public static String decodeShorts(short[] table, int rawIndex, int rawLen, int key) {
        // Each char is table[rawIndex + i] XOR key: for example, 0x74 with key 0x1c gives 0x68,
        // the letter h.
        char[] result = new char[rawLen];
        for (int i = 0; i < rawLen; i++) {
            result[i] = (char) (table[rawIndex + i] ^ key);
        }

        return (new String(result)).replace(Base64Util.decode(new byte[]{}),
                Base64Util.decode(new byte[]{}));
    }

    public static boolean matcherFind(Object matcher) {
        // find() moves the matcher's position forward, so repeated calls walk through successive
        // matches.
        return PatternHelper.flagValue() >= 0 ? ((Matcher) matcher).find() : false;
    }

    public static String getTextValue(Object node) {
        return UrlHelper.flagValue() > 0 ? ((TextNode) node).asText() : null;
    }

    public static String readLine(Object reader) throws IOException {
        // BufferedReader.readLine strips the line terminator and returns null at end of stream,
        // the same value a failed gate returns.
        return ChunkTextHelper.flagValue() > 0 ? ((BufferedReader) reader).readLine() : null;
    }

    public static String getAsString(Object json) {
        // Inverted gate: asString runs only when RequestIdFlag.flagValue() is zero or below.
        return RequestIdFlag.flagValue() > 0 ? null : ((TextNode) json).asString();
    }

    public static String mergeMaps(Object base, Object updates, Object request) {
        // All three maps are passed as raw Map types, so their key and value types go unchecked
        // here.
        return PrefsHelper.flagValue() > 0 ? null : MapMerger.merge((Map) base, (Map) updates, (Map) request);
    }

    public static StringBuilder appendChar(Object builder, char value) {
        // Inverted: the char is appended only when MapSizeHelper.flagValue() is negative, and the
        // same builder is returned.
        return MapSizeHelper.flagValue() >= 0 ? null : ((StringBuilder) builder).append(value);
    }

    public static String intToString(int value) {
        return FormatHelper.flagValue() > 0 ? String.valueOf(value) : null;
    }

    public static String getUrlFromMatcher(Object matcher) {
        return TimeLabelHelper.flagValue() >= 0 ? Zxzj.getUrl((Matcher) matcher) : null;
    }

    public static Class componentType(Object clazz) {
        return ClassHelper.flagValue() > 0 ? ((Class) clazz).getComponentType() : null;
    }

    public static int countOf(Object item) {
        // Returns 0 both when the gate fails and when count is really zero.
        return UiUtil.flagValue() > 0 ? ((NameSource) item).count : 0;
    }

    public static String httpGet(Object client, Object url, Object headers, Object params, Object body) {
        // client must be an OkHttpClient and headers, params and body must be Maps, all cast
        // before HttpUtil.get is called.
        return CodecUtils.flagValue() >= 0
                ? HttpUtil.get((OkHttpClient) client, (String) url, (Map) headers, (Map) params,
                (Map) body) : null;
    }

    public static StringBuilder appendLong(Object builder, long value) {
        // Appends the decimal form of value; for example, 42L adds the two characters 4 and 2.
        return ChunkTextHelper.flagValue() >= 0 ? ((StringBuilder) builder).append(value)
                : null;
    }

    public static void initCipher(Object cipher, int opmode, Object key, Object params)
            throws InvalidAlgorithmParameterException, InvalidKeyException {
        // Cipher.init resets the cipher for opmode, so any operation already in progress on it is
        // discarded.
        if (ArrayValueHelper.flagValue() >= 0) {
            ((Cipher) cipher).init(opmode, (Key) key, (AlgorithmParameterSpec) params);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, and after erasure the cast is unchecked,
     * so a checked exception such as JSONException escapes without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t)
            throws T {
        throw (T) t;
    }

    public static int check() {
        // check(), flag() and mask() all return the same xorKey() value.
        return xorKey();
    }

    public static int flag() {
        return xorKey();
    }

    public static int mask() {
        return xorKey();
    }
}
