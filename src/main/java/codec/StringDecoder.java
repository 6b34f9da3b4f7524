/*
 * Turns Base64 byte literals back into strings. Callers pass a literal at each use site, and the
 * extra overload arguments only change which signature is matched.
 */
package codec;

import android.util.Base64;

/**
 * Decodes Base64 (NO_WRAP) encoded string literals.
 *
 * <p>Every overload ignores its extra arguments and decodes the bytes the
 * same way.</p>
 */
public class StringDecoder {

    /**
     * If the input is not valid Base64, Base64.decode throws IllegalArgumentException, and that
     * exception reaches the caller unchanged.
     */
    public static String decode(byte[] value) {
        // new String(byte[]) reads the bytes with the platform default charset, which is UTF-8 on
        // Android. Bytes that are not valid in that charset become replacement characters.
        return new String(Base64.decode(value, Base64.NO_WRAP));
    }

    public static String decode(byte[] value, boolean flag) {
        return new String(Base64.decode(value, Base64.NO_WRAP));
    }

    public static String decode(byte[] value, boolean flag, boolean other) {
        return new String(Base64.decode(value, Base64.NO_WRAP));
    }

    public static String decode(byte[] value, int i) {
        return new String(Base64.decode(value, Base64.NO_WRAP));
    }

    public static String decode(byte[] value, float f) {
        return new String(Base64.decode(value, Base64.NO_WRAP));
    }

    public static String decode(byte[] value, double d) {
        return new String(Base64.decode(value, Base64.NO_WRAP));
    }

    public static String decode(byte[] value, long l) {
        return new String(Base64.decode(value, Base64.NO_WRAP));
    }

}
