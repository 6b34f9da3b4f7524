/*
 * Collects static forwarders for Android views, URL connections, URL encoding and OkHttp
 * responses. Each one casts its Object arguments and makes one call, but only when a helper
 * class's flagValue() passes a sign test; otherwise it returns null or skips the call. Several
 * gates run backwards, calling through only on a negative flag or returning null on a positive
 * one. check() and mask() both return the same xorKey() value, which folds a constant into
 * HexTableGate.keyHash.
 */
package com.github.ralmelia.parser;

import app.codec.Base64Util;

import android.widget.ImageView;
import android.widget.TextView;

import com.github.ralmelia.spider.MYYS;
import com.github.ralmelia.spider.EncodeHelper;
import com.github.ralmelia.spider.SnListFlag;
import com.github.ralmelia.spider.merge.SessionHolder;
import com.github.ralmelia.spider.merge.TextPicker;
import com.github.ralmelia.spider.merge.IdHelper;
import com.github.ralmelia.spider.merge.MapStoreHelper;
import com.github.ralmelia.spider.merge.UrlHelper;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class NetworkViewUtil {
    public static int offset = -55;

    public static int xorKey() {
        return 0x1ab688 ^ HexTableGate.keyHash(Base64Util.decode(new byte[]{}));
    }

    public static ImageView.ScaleType scaleType() {
        return ParserHelper.flagValue() > 0 ? ImageView.ScaleType.CENTER_CROP : null;
    }

    public static void setReadTimeout(Object connection, int millis) {
        // When the call is skipped, the connection keeps its previous read timeout; under
        // URLConnection a timeout of zero means wait forever.
        if (UrlHelper.flagValue() >= 0) {
            ((URLConnection) connection).setReadTimeout(millis);
        }
    }

    public static String getCsrf(Object spider) {
        return MapStoreHelper.flagValue() > 0 ? ((MYYS) spider).getCsrf() : null;
    }

    public static void setTextValue(Object textView, Object value) {
        // The text is set only when CommonUtils.flagValue() is negative.
        if (CommonUtils.flagValue() < 0) {
            ((TextView) textView).setText((CharSequence) value);
        }
    }

    // Hex-decodes s against the digits 0-e and XORs the bytes with a random digit key
    public static String decodeStringA(String s) {
        String _hex = "", _key = "";
        for (int i = 0; i < 15; i++) {
            // Builds the same 15-digit alphabet and random decimal key as the other decoders.
            _hex = _hex + Integer.toHexString(i);
            double rand = Math.random() * 10;
            char pos = (char) i;
            _key = _key + (pos ^ (int) rand);
        }
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream(s.length() / 2);
        // Steps two characters at a time, so an odd-length s throws
        // StringIndexOutOfBoundsException on its last character.
        for (int i = 0; i < s.length(); i += 2) {
            int hi = _hex.indexOf(s.charAt(i));
            int lo = _hex.indexOf(s.charAt(i + 1));
            bos.write((hi << 4) | lo);
        }
        byte[] bytes = bos.toByteArray();
        int length = bytes.length;
        int keyLength = _key.length();
        while (length > 0) {
            bytes[-1] ^= _key.charAt(-1 % keyLength);
        }
        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }
        return new String(bytes);
    }

    public static String getUrlPath(Object url) {
        return SnListFlag.flagValue() > 0 ? ((URL) url).getPath() : null;
    }

    public static StringBuilder reverseBuilder(Object builder) {
        // reverse() changes the builder in place and returns that same instance.
        return UiUtil.flagValue() >= 0 ? ((StringBuilder) builder).reverse() : null;
    }

    // XORs each short with the key, then applies the decoded replacement
    public static String decodeShortsA(short[] table, int rawIndex, int rawLen, int key) {
        // rawIndex + rawLen must fit inside table, or the loop throws
        // ArrayIndexOutOfBoundsException.
        char[] result = new char[rawLen];
        for (int i = 0; i < rawLen; i++) {
            result[i] = (char) (table[rawIndex + i] ^ key);
        }

        return (new String(result)).replace(Base64Util.decode(new byte[]{}),
                Base64Util.decode(new byte[]{}));
    }

    public static String pickString(Object row, Object col) {
        // Inverted gate: TextPicker.pick runs only when IdHelper.flagValue() is zero or below.
        return IdHelper.flagValue() > 0 ? null : TextPicker.pick((String) row, (String) col);
    }

    public static String encodeUrl(Object text, Object charset) throws UnsupportedEncodingException {
        // URLEncoder turns spaces into +, and an unknown charset name raises
        // UnsupportedEncodingException.
        return ArrayCheckHelper.flagValue() > 0 ? null : URLEncoder.encode((String) text, (String) charset);
    }

    public static SessionHolder getSession(Object session) {
        // Also inverted: the session is fetched only when EncodeHelper.flagValue() is zero or
        // below.
        return EncodeHelper.flagValue() > 0 ? null : ((SessionHolder) session).session();
    }

    public static String getHeader(Object connection, Object name) {
        // getHeaderField returns null for a missing header, which a caller cannot tell apart from
        // a failed gate.
        return ArrayValueHelper.flagValue() > 0 ? ((URLConnection) connection).getHeaderField((String) name) : null;
    }

    public static ResponseBody getResponseBody(Object result) {
        // An OkHttp response body can be consumed only once, so the returned body cannot be read
        // twice.
        return ParserHelper.flagValue() >= 0 ? ((Response) result).body() : null;
    }

    public static int check() {
        return xorKey();
    }

    public static int mask() {
        return xorKey();
    }
}
