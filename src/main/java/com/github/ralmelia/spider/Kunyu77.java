/*
 * Builds a URL with two query parameters and a sign parameter. The sign holds the MD5 of the query
 * text followed by the secret, written as 32 lowercase hex digits.
 */
package com.github.ralmelia.spider;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Kunyu77 {
    public static String generateSignedURL(String url, String name1, String value1, String name2, String value2, String secret) {
        String query = name1 + "=" + value1 + "&" + name2 + "=" + value2;
        // For example, names a and b with values 1 and 2 give ?a=1&b=2&sign= followed by the MD5
        // of "a=1&b=2" plus the secret; the values are inserted exactly as passed.
        return url + "?" + query + "&sign=" + md5(query + secret);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // %032x restores the leading zeros that BigInteger drops, so the result always has 32
            // characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
