/*
 * Decodes Base64 text into DER bytes and builds an RSA private key from them as PKCS#8. Any
 * failure, such as bad Base64 or a key that is not RSA, returns null.
 */
package com.github.ralmelia.spider.merge;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

public class KeyParser {
    public static PrivateKey parsePrivateKey(String text) {
        try {
            byte[] der = Base64.decode(text, Base64.DEFAULT);
            return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        } catch (Exception e) {
            return null;
        }
    }
}
