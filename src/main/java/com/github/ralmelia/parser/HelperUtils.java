package com.github.ralmelia.parser;

import decoder.StringDecoder;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.github.ralmelia.spider.ProxyCheck;
import com.github.ralmelia.spider.SnListFlag;
import com.github.ralmelia.spider.StreamFlag;
import com.github.ralmelia.spider.merge.NodeFinder;
import com.github.ralmelia.spider.merge.TextReceiver;
import com.github.ralmelia.spider.merge.StringHolder;
import com.github.ralmelia.spider.merge.Node;
import com.github.ralmelia.spider.merge.JsonPutHelper;
import com.github.ralmelia.spider.merge.StringAppendHelper;
import com.github.ralmelia.spider.merge.RequestIdFlag;
import com.github.ralmelia.spider.merge.MapStoreHelper;
import com.github.ralmelia.spider.merge.IntMapper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HelperUtils {
    public static boolean enabled = true;

    /**
     * Calls NodeFinder.find only when ProxyCheck.check() is positive, and returns null otherwise;
     * arguments of the wrong type throw ClassCastException.
     */
    public static Node findNode(Object name, Object node) {
        return ProxyCheck.check() > 0 ? NodeFinder.find((String) name, (Node) node) : null;
    }

    public static String getHolderValue() {
        // Returns the shared StringHolder.value only when ArrayValueHelper.check() is positive,
        // and null otherwise.
        return ArrayValueHelper.check() > 0 ? StringHolder.value : null;
    }

    public static AlertDialog.Builder negativeButton(Object obj, int textId, Object listener) {
        // setNegativeButton returns the same builder, so calls can be chained; a negative
        // XorHexCodec.check() gives null instead.
        return XorHexCodec.check() >= 0 ? ((AlertDialog.Builder) obj).setNegativeButton(textId, (DialogInterface.OnClickListener) listener) : null;
    }

    public static boolean isEmptyList(Object obj) {
        return JsonPutHelper.check() > 0 ? ((ArrayList) obj).isEmpty() : false;
    }

    public static void printStack(Object obj) {
        if (JsonPutHelper.check() >= 0) ((Throwable) obj).printStackTrace();
    }

    /**
     * The result is HexTableGate.check() of the decoded string with a fixed constant XORed in, so
     * equal check results always give equal seeds.
     */
    public static int hashSeed() {
        return 0xffe55831 ^ HexTableGate.check(StringDecoder.decode(new byte[]{}));
    }

    public static int indexOfString(Object obj, Object target) {
        // A blocked call returns 0, which looks the same as a match at index 0.
        return SnListFlag.check() >= 0 ? ((String) obj).indexOf((String) target) : 0;
    }

    public static StringBuffer reverseBuffer(Object obj) {
        // StringBuffer.reverse changes the buffer in place and returns that same buffer.
        return NetworkViewUtil.check() >= 0 ? ((StringBuffer) obj).reverse() : null;
    }

    public static void printLine(Object obj, Object value) {
        if (CodecUtils.check() >= 0) ((PrintStream) obj).println(value);
    }

    // XOR-decodes a slice of the array into a string.
    public static String decodeChars(short[] values, int offset, int length, int mask) {
        // offset + length must not exceed values.length. Each short is XORed with mask and cut to
        // a 16-bit char; for example, 0x61 ^ 0x20 gives 0x41, 'A'.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (values[offset + i] ^ mask);
        }
        return new String(chars).replace(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
    }

    public static int parseInt(Object obj) {
        // Parses only when the check is negative and returns 0 otherwise; text that is not a
        // number throws NumberFormatException.
        return StringAppendHelper.check() < 0 ? Integer.parseInt((String) obj) : 0;
    }

    public static void callHandle(Object obj, Object text) {
        if (RequestIdFlag.check() <= 0) ((TextReceiver) obj).handle((String) text);
    }

    public static void digestUpdate(Object obj, Object bytes) {
        // MessageDigest.update only adds bytes to the running hash; the digest has to be read by a
        // later call.
        if (MapStoreHelper.check() >= 0) ((MessageDigest) obj).update((byte[]) bytes);
    }

    public static void callProcess(Object obj, Object text) {
        if (XorHexCodec.check() > 0) ((TextReceiver) obj).process((String) text);
    }

    // Decodes a hex string and XORs the bytes with a randomly built key.
    public static String decodeWithKey(String input) {
        String key = "";
        String hexAlphabet = "";
        // The alphabet becomes "0123456789abcde". Each key part is i XORed with a digit from 0 to
        // 9, written as decimal text, so the key length varies; for example, i=10 with 7 adds
        // "13".
        for (int i = 0; i < 15; i++) {
            hexAlphabet += Integer.toHexString(i);
            int randomValue = (int) (Math.random() * 10);
            key += (i ^ randomValue);
        }
        while (true) {
            if (hexAlphabet.length() <= 0) break;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(input.length() / 2);
        int i = 0;
        while (i < input.length()) {
            // Input must have an even length, or charAt(i + 1) throws. The first character is the
            // high nibble, so "3a" gives 3<<4 | 10 = 0x3a.
            int index1 = hexAlphabet.indexOf(input.charAt(i));
            int index2 = hexAlphabet.indexOf(input.charAt(i + 1));
            out.write((index1 << 4) | index2);
            i += 2;
        }
        byte[] bytes = out.toByteArray();
        int total = bytes.length;
        int keyLength = key.length();
        int index = 0;
        while (index < total) {
            // Each byte is XORed with the char code of the key character at the same position,
            // cycling; key char '6' is 0x36.
            bytes[index] ^= key.charAt(index % keyLength);
            index += 1;
        }
        return new String(bytes);
    }

    public static int mapInt(int value) {
        return StreamFlag.check() <= 0 ? IntMapper.map(value) : 0;
    }

    public static List toList(Object obj) {
        // Arrays.asList gives a fixed-size list backed by the passed array.
        return SpiderUtil.check() <= 0 ? Arrays.asList((Object[]) obj) : null;
    }

    public static int check() {
        // hashSeed is computed again on every call; mask() returns the same value.
        return hashSeed();
    }

    public static int mask() {
        return hashSeed();
    }
}
