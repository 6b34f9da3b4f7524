package com.github.ralmelia.parser;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CodecTest {
    @Test
    public void decodesBase64UnderEachName() {
        byte[] encoded = "aGVsbG8=".getBytes();
        assertEquals("hello", codec.StringDecoder.decode(encoded));
        assertEquals("hello", app.codec.Base64Util.decode(encoded, 3));
        assertEquals("hello", decoder.StringDecoder.decode(encoded, true));
    }
}
