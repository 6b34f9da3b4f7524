/*
 * Checks that every decoding entry point returns the same plain text. One test gives a single
 * Base64 literal to three decoders that take different extra arguments. The other XOR-encodes a
 * padded string into a short table and runs each table decoder over the same slice through the
 * ShortDecoder shape.
 */
package com.github.ralmelia.parser;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CodecTest {
    /**
     * Common signature that lets the fourteen static table methods sit in one list as method
     * references; offset and length pick the slice, and the test expects key to undo the XOR.
     */
    interface ShortDecoder {
        String decode(short[] table, int offset, int length, int key);
    }

    @Test
    public void decodesBase64UnderEachName() {
        byte[] encoded = "aGVsbG8=".getBytes();
        assertEquals("hello", codec.StringDecoder.decode(encoded));
        assertEquals("hello", app.codec.Base64Util.decode(encoded, 3));
        assertEquals("hello", decoder.StringDecoder.decode(encoded, true));
    }

    @Test
    public void eachShortTableMethodXorsItsSlice() {
        String text = "xxhelloyy";
        int key = 0x2a;
        short[] table = new short[text.length()];
        for (int i = 0; i < table.length; i++) {
            table[i] = (short) (text.charAt(i) ^ key);
        }
        List<ShortDecoder> decoders = List.of(ArrayValueHelper::decodeShortString, CommonUtils::xorChars,
                FileSource2::decodeShorts, HelperUtils::decodeChars, MiscHelper::decodeChars, MiscUtil::decodeShortsB,
                NetworkViewUtil::decodeShortsA, ObjectCasts::decodeShorts, ParserHelper::decodeShorts,
                PrefsHelper::decodeShorts, ReflectHelper::decodeChars, SpiderUtil::decodeShorts,
                SystemHelper::decodeShortsChecked, XorHexCodec::decodeShorts);
        for (ShortDecoder decoder : decoders) {
            // Offset 2 and length 5 select table[2..6], the encoded "hello" inside "xx…yy", so a
            // decoder that ignored either bound would also pick up the padding characters.
            assertEquals("hello", decoder.decode(table, 2, 5, key));
        }
    }
}
