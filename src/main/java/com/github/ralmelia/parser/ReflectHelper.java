/*
 * Provides static wrappers over string, stream, URL connection, key factory, logging, reflection
 * and HTTP operations. Each runs only when a flag method from another class meets its comparison;
 * otherwise it returns null, false or 0, or does nothing. The void setters and writeBytes skip
 * their action without any signal when the gate fails. getBytes rethrows checked exceptions
 * without declaring them through sneakyThrow, while generatePublicKey, writeBytes and readInto
 * declare theirs.
 */
package com.github.ralmelia.parser;

import app.codec.Base64Util;

import android.content.Context;
import android.content.ContextWrapper;

import com.github.ralmelia.spider.CollectionFlag;
import com.github.ralmelia.spider.FormatHelper;
import com.github.ralmelia.spider.LoggerFlag;
import com.github.ralmelia.spider.StreamFlag;
import com.github.ralmelia.spider.YQKan;
import com.github.ralmelia.spider.merge.FileSource;
import com.github.ralmelia.spider.merge.HttpClientUtil;
import com.github.ralmelia.spider.merge.JsonPutHelper;
import com.github.ralmelia.spider.merge.MapStoreHelper;
import com.github.ralmelia.spider.merge.SnProvider;
import com.github.ralmelia.spider.merge.StringAppendHelper;
import com.github.ralmelia.spider.merge.TextSource;
import com.github.ralmelia.spider.merge.UrlHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.AbstractCollection;
import java.util.Map;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

/**
 * Guarded accessors: each operation runs only when the value of its gate permits,
 * otherwise a default (null, false or 0) is returned.
 */
public class ReflectHelper {
    public static int seed = -78;

    /**
     * String.valueOf turns a null argument into the text "null" instead of returning null, so a
     * null result here only means the gate failed.
     */
    public static String toText(Object value) {
        return UrlHelper.flag() >= 0 ? String.valueOf(value) : null;
    }

    /**
     * Uses the same scheme as computeFlags with a different constant, XORed with the result of
     * HexTableGate.compute.
     */
    public static int computeMask() {
        return 0x001aab40 ^ HexTableGate.compute(Base64Util.decode(new byte[] {}));
    }

    /**
     * When the flag is not positive, the timeout is left as it was, and the caller gets no
     * indication of this.
     */
    public static void setConnectTimeout(Object connection, int timeout) {
        if (JsonPutHelper.flag() > 0) {
            ((URLConnection) connection).setConnectTimeout(timeout);
        }
    }

    /**
     * Only a strictly negative flag yields a Logger; Logger.getLogger returns the same logger for
     * repeated calls with the same name.
     */
    public static Logger getLogger(Object key) {
        return LoggerFlag.flag() < 0 ? Logger.getLogger((String) key) : null;
    }

    /** Hex-decodes the text and XORs the bytes with a randomly generated key. */
    public static String unscrambleString(String text) {
        String hex = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            hex = hex + Integer.toHexString(i);
            key = key + (i ^ ((int) (Math.random() * 10.0d)));
        }
        // Never terminates: hex always holds 15 characters here.
        while (hex.length() > 0) {}
        ByteArrayOutputStream baos = new ByteArrayOutputStream(text.length() / 2);
        for (int i = 0; i < text.length(); i += 2) {
            int a = hex.indexOf(text.charAt(i));
            int b = hex.indexOf(text.charAt(i + 1));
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
     * When the gate passes, value must be non-null, because getClass on null throws
     * NullPointerException.
     */
    public static Class getClassOf(Object value) {
        return XorHexCodec.flag() > 0 ? value.getClass() : null;
    }

    /**
     * Writes only when the flag is negative; otherwise the data is dropped without error.
     */
    public static void writeBytes(Object output, Object data) throws IOException {
        if (StreamFlag.flag() < 0) {
            ((OutputStream) output).write((byte[]) data);
        }
    }

    public static String toLowerCase(Object value) {
        return UrlHelper.flag() > 0 ? ((String) value).toLowerCase() : null;
    }

    /**
     * start must lie between 0 and the string length, or substring throws
     * StringIndexOutOfBoundsException.
     */
    public static String substringOf(Object value, int start) {
        return CommonUtils.flag() < 0 ? ((String) value).substring(start) : null;
    }

    public static String textValue(Object source) {
        return KeyGate.flag() > 0 ? ((TextSource) source).getText() : null;
    }

    public static File getFile(Object source) {
        return CodecUtils.flag() >= 0 ? ((FileSource) source).getFile() : null;
    }

    /**
     * The result is Boolean.FALSE or null, so unboxing it into a boolean throws
     * NullPointerException when the gate fails.
     */
    public static Boolean falseOrNull() {
        return ClassGate.flag() > 0 ? Boolean.FALSE : null;
    }

    /**
     * args is cast to Object[], so passing a single object that is not an array throws
     * ClassCastException.
     */
    public static String formatString(Object format, Object args) {
        return FormatHelper.flag() > 0 ? String.format((String) format, (Object[]) args) : null;
    }

    public static boolean collectionContains(Object collection, Object value) {
        return CollectionFlag.flag() > 0 ? ((AbstractCollection) collection).contains(value) : false;
    }

    /**
     * getBytes with a charset name declares UnsupportedEncodingException; the catch passes any
     * throwable to sneakyThrow, so this method needs no throws clause.
     */
    public static byte[] getBytes(Object value, Object charsetName) {
        try {
            return StringAppendHelper.flag() < 0 ? ((String) value).getBytes((String) charsetName) : null;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * This matches MiscHelper.decodeChars: each char is src[offset + i] XOR key, and offset +
     * length must stay within src.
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

    /**
     * Accepts a zero flag; source must be a SnProvider, or the cast throws ClassCastException.
     */
    public static String getSn(Object source) {
        return KeyGate.flag() >= 0 ? ((SnProvider) source).getSn() : null;
    }

    /**
     * Forwards all six arguments to HttpClientUtil.request, with body, query and headers cast to
     * Map; the gate requires a negative flag.
     */
    public static String requestText(Object client, Object url, Object method, Object body, Object query, Object headers) {
        return CommonUtils.flag() < 0
                ? HttpClientUtil.request((OkHttpClient) client, (String) url, (String) method, (Map) body, (Map) query, (Map) headers)
                : null;
    }

    public static void setDoInput(Object connection, boolean value) {
        if (MapStoreHelper.flag() >= 0) {
            ((URLConnection) connection).setDoInput(value);
        }
    }

    public static PublicKey generatePublicKey(Object keyFactory, Object keySpec) throws InvalidKeySpecException {
        return SpiderUtil.flag() <= 0 ? ((KeyFactory) keyFactory).generatePublic((KeySpec) keySpec) : null;
    }

    /**
     * A failed gate returns 0, which differs from the -1 that InputStream.read returns at the end
     * of the stream.
     */
    public static int readInto(Object input, Object buffer) throws IOException {
        return InputGate.flag() <= 0 ? ((InputStream) input).read((byte[]) buffer) : 0;
    }

    public static String getRequestId(Object source) {
        return ReaderGate.flag() <= 0 ? ((YQKan) source).getRequestId() : null;
    }

    /**
     * Accepts a zero flag; source must be a ContextWrapper, or the cast throws ClassCastException.
     */
    public static Context getBaseContext(Object source) {
        return MapStoreHelper.flag() >= 0 ? ((ContextWrapper) source).getBaseContext() : null;
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
