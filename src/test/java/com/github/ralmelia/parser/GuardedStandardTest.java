/*
 * Calls every guarded helper once with ordinary JDK, org.json, java.net, crypto, reflection and
 * logging objects. Each result is checked against the direct library result or a value worked out
 * by hand. Each test covers one or two helper classes. The field secret exists only as a target
 * for the reflection test, and connection() gives an HttpURLConnection whose settings can be read
 * back without any network traffic.
 */
package com.github.ralmelia.parser;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.github.ralmelia.spider.merge.StringHolder;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each helper class runs its JDK, org.json, java.net, crypto, reflection and logging calls through every gate it reads. */
@RunWith(RobolectricTestRunner.class)
public class GuardedStandardTest {
    /**
     * This field is never read or written; objectCasts only looks it up by name to get a private
     * Field it can make accessible.
     */
    private String secret;

    /**
     * openConnection only creates the connection object; nothing is sent until connect is called
     * or a response is read, and no test here does either.
     */
    private static HttpURLConnection connection() throws Exception {
        return (HttpURLConnection) new URL("http://localhost/").openConnection();
    }

    @Test
    public void arrayValueHelper() throws Exception {
        FileOutputStream out = new FileOutputStream(File.createTempFile("avh", null));
        ArrayValueHelper.closeFileOutput(out);
        // Closing a FileOutputStream also closes its channel, so isOpen() being false shows that
        // the helper closed the stream.
        assertFalse(out.getChannel().isOpen());
        assertEquals("a b", ArrayValueHelper.urlDecode("a%20b"));
        assertEquals("RSA", ArrayValueHelper.keyFactoryOf("RSA").getAlgorithm());
        assertEquals("x", ArrayValueHelper.iteratorOf(new ArrayList<>(List.of("x"))).next());
        // "ab" occurs at index 0 and at index 3 in "abcab", so the expected 3 tells a
        // last-occurrence search apart from indexOf.
        assertEquals(3, ArrayValueHelper.lastIndexOfText("abcab", "ab"));
        assertEquals("42", ArrayValueHelper.toStringOf(42));
        assertTrue(ArrayValueHelper.containsText("hello", "ell"));
    }

    @Test
    public void commonUtilsAndFileSource2() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(new BufferedOutputStream(bytes));
        data.writeInt(7);
        // writeInt's four bytes sit in the inner BufferedOutputStream until the flush passes
        // through DataOutputStream to it, so a size of 4 proves the flush happened.
        CommonUtils.flushStream(data);
        assertEquals(4, bytes.size());

        BufferedOutputStream buffered = new BufferedOutputStream(bytes);
        buffered.write(1);
        FileSource2.flush(buffered);
        // The single byte written to a second buffered stream over the same sink raises the count
        // from 4 to 5 only after it is flushed.
        assertEquals(5, bytes.size());
        assertEquals(5, FileSource2.toBytes(bytes).length);
        assertEquals("abc".hashCode(), FileSource2.hash("abc"));
        assertEquals("ab", FileSource2.concat("a", "b"));
        // Locale.ROOT keeps the lower-casing free of language rules such as the Turkish dotless i.
        assertEquals("abc", FileSource2.toLower("ABC", Locale.ROOT));
        assertEquals("v", FileSource2.mapGet(Map.of("k", "v"), "k"));
        assertEquals(2, FileSource2.size(List.of(1, 2)));
    }

    @Test
    public void helperUtils() throws Exception {
        StringHolder.value = "held";
        assertEquals("held", HelperUtils.getHolderValue());
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        HelperUtils.printLine(new PrintStream(printed, true), "x");
        // The PrintStream is made with autoflush, and println appends the platform line separator,
        // which is why the expected text uses System.lineSeparator().
        assertEquals("x" + System.lineSeparator(), printed.toString());
        assertTrue(HelperUtils.isEmptyList(new ArrayList<>()));
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        HelperUtils.digestUpdate(md5, "abc".getBytes());
        // The helper's digest is compared with a fresh MD5 of the same bytes; feeding the array
        // twice, or only part of it, would give a different digest.
        assertArrayEquals(MessageDigest.getInstance("MD5").digest("abc".getBytes()), md5.digest());
        assertEquals("cba", HelperUtils.reverseBuffer(new StringBuffer("abc")).toString());
        assertEquals(2, HelperUtils.indexOfString("abc", "c"));
        assertEquals(List.of("a", "b"), HelperUtils.toList(new Object[]{"a", "b"}));
        assertEquals(42, HelperUtils.parseInt("42"));
    }

    @Test
    public void miscHelperAndMiscUtil() throws Exception {
        assertEquals(1, MiscHelper.entrySet(Map.of("k", "v")).size());
        // A JSONObject with one key serialises without spaces, which gives {"a":1}.
        assertEquals("{\"a\":1}", MiscHelper.jsonToString(new JSONObject().put("a", 1)));
        assertTrue(MiscHelper.addToCollection(new ArrayList<>(), "x"));

        // String.charAt has a single int parameter, so the reflected parameter types are just
        // int.class.
        assertArrayEquals(new Class[]{int.class}, MiscUtil.parameterTypes(String.class.getMethod("charAt", int.class)));
        assertEquals(Level.WARNING, MiscUtil.warningLevel());
        assertEquals("a", MiscUtil.next(List.of("a").iterator()));
    }

    @Test
    public void networkViewUtil() throws Exception {
        // URL form encoding turns a space into '+', not %20, which is the reverse of the case
        // urlDecode handles above.
        assertEquals("a+b", NetworkViewUtil.encodeUrl("a b", "UTF-8"));
        File file = File.createTempFile("nvu", null);
        Files.write(file.toPath(), "abc".getBytes());
        // For a file: URL the content-length header is the file's size, so the three bytes written
        // give "3".
        assertEquals("3", NetworkViewUtil.getHeader(file.toURI().toURL().openConnection(), "content-length"));
        // getPath leaves out the scheme, host and any query, so only /p/q remains.
        assertEquals("/p/q", NetworkViewUtil.getUrlPath(new URL("http://localhost/p/q")));
        assertEquals("ba", NetworkViewUtil.reverseBuilder(new StringBuilder("ab")).toString());
        HttpURLConnection connection = connection();
        NetworkViewUtil.setReadTimeout(connection, 1234);
        assertEquals(1234, connection.getReadTimeout());
    }

    @Test
    public void objectCasts() throws Exception {
        Field field = GuardedStandardTest.class.getDeclaredField("secret");
        ObjectCasts.setAccessibleFlag(field, true);
        // canAccess(this) becomes true only after setAccessible(true) has taken effect on the
        // private field found by getDeclaredField.
        assertTrue(field.canAccess(this));
        List<String> list = new ArrayList<>(List.of("a", "c"));
        // Inserting at index 1 shifts "c" one place right, so the list reads a, b, c.
        ObjectCasts.listAddAt(list, 1, "b");
        assertEquals(List.of("a", "b", "c"), list);
        // "ff" in base 16 is 15 * 16 + 15 = 255.
        assertEquals(255, ObjectCasts.parseIntRadix("ff", 16));
        // optLong returns 0 when the key is missing, so getting 5 shows that the existing key was
        // read.
        assertEquals(5L, ObjectCasts.optLongOf(new JSONObject("{\"n\":5}"), "n"));
        assertEquals(1, ObjectCasts.optJsonObjectAt(new JSONArray("[{\"a\":1}]"), 0).getInt("a"));
    }

    @Test
    public void parserHelper() throws Exception {
        assertTrue(ParserHelper.addToList(new ArrayList<>(), "x"));
        // java.util.Random's algorithm is fixed by its specification, so seed 7 always gives 236
        // as the first nextInt(1000), a value in the range 0 to 999.
        assertEquals(236, ParserHelper.randomInt(new Random(7), 1000));
        HttpURLConnection connection = connection();
        // The request method can only be set before the connection connects, and connection()
        // never connects.
        ParserHelper.setMethod(connection, "POST");
        assertEquals("POST", connection.getRequestMethod());
        assertTrue(ParserHelper.addAllToList(new ArrayList<>(), List.of(1, 2)));
        assertEquals(1, ParserHelper.jsonObjectAt(new JSONArray("[{\"a\":1}]"), 0).getInt("a"));
        Matcher matcher = Pattern.compile("(\\d+)").matcher("ab12");
        // find must run first, because group reads the last match; group 1 holds the digits "12".
        matcher.find();
        assertEquals("12", ParserHelper.groupOf(matcher, 1));
        // Base64.DEFAULT is Android's flag constant, and the literal is expected to decode to the
        // bytes of "hi".
        assertEquals("hi", new String(ParserHelper.base64Decode("aGk=", Base64.DEFAULT)));
        assertEquals("s", ParserHelper.asString("s"));
        // Only positivity is checked, since the clock value differs from run to run.
        assertTrue(ParserHelper.currentTime() > 0);
        assertEquals(3, ParserHelper.lengthOf(new StringBuilder("abc")));
    }

    @Test
    public void prefsHelperAndPublicKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        PublicKey key = generator.generateKeyPair().getPublic();
        // The public key's X.509 encoding is turned back into a key through the given KeyFactory
        // and must equal the generated key.
        assertEquals(key, ReflectHelper.generatePublicKey(KeyFactory.getInstance("RSA"), new X509EncodedKeySpec(key.getEncoded())));

        assertEquals(Locale.ENGLISH, PrefsHelper.englishLocale());
        // A random UUID cannot be predicted, so the test only checks that one is returned.
        assertNotNull(PrefsHelper.newUuid());
        assertEquals("x", PrefsHelper.nonEmptyText(new StringBuilder("x")));
        assertEquals(7L, PrefsHelper.getLong(new JSONObject("{\"n\":7}"), "n"));
        assertTrue(PrefsHelper.containsKey(new HashMap<>(Map.of("k", 1)), "k"));
    }

    @Test
    public void reflectHelper() throws Exception {
        // Boolean.FALSE is compared with equals, so any false Boolean passes.
        assertEquals(Boolean.FALSE, ReflectHelper.falseOrNull());
        assertTrue(ReflectHelper.collectionContains(new ArrayList<>(List.of("a")), "a"));
        assertEquals("ello", ReflectHelper.substringOf("hello", 1));
        // The Object[] is spread as the format arguments, so each %s takes one element in order.
        assertEquals("a-b", ReflectHelper.formatString("%s-%s", new Object[]{"a", "b"}));
        // read returns the number of bytes actually read: 2, although the buffer has room for 4.
        assertEquals(2, ReflectHelper.readInto(new ByteArrayInputStream("ab".getBytes()), new byte[4]));
        HttpURLConnection connection = connection();
        ReflectHelper.setConnectTimeout(connection, 99);
        assertEquals(99, connection.getConnectTimeout());
        assertEquals("x", ReflectHelper.getLogger("x").getName());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ReflectHelper.writeBytes(out, new byte[]{1, 2});
        assertArrayEquals(new byte[]{1, 2}, out.toByteArray());
        // é takes two bytes in UTF-8, so this tells the named charset apart from any single-byte
        // one.
        assertArrayEquals("é".getBytes(UTF_8), ReflectHelper.getBytes("é", "UTF-8"));
        assertEquals("ab", ReflectHelper.toLowerCase("AB"));
        assertEquals(String.class, ReflectHelper.getClassOf("s"));
    }

    @Test
    public void spiderUtil() throws Exception {
        // Passing false loads the class without running its static initialisers; the same String
        // class object comes back.
        assertEquals(String.class, SpiderUtil.loadClass("java.lang.String", false, getClass().getClassLoader()));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] iv = new byte[16];
        iv[0] = 9;
        SpiderUtil.initCipher(cipher, Cipher.ENCRYPT_MODE, new SecretKeySpec(new byte[16], "AES"), new IvParameterSpec(iv));
        // In encrypt mode the CBC cipher reports the IV it was given, so getIV matching iv (first
        // byte 9, the rest zero) shows the parameter spec reached init.
        assertArrayEquals(iv, cipher.getIV());
        // The component type of String[] is String.
        assertEquals(String.class, SpiderUtil.componentType(String[].class));
        assertEquals("7", SpiderUtil.intToString(7));
        assertEquals("ab", SpiderUtil.appendChar(new StringBuilder("a"), 'b').toString());
        JSONObject json = new JSONObject("{\"s\":\"v\"}");
        assertEquals("v", SpiderUtil.getJsonString(json, "s"));
        // find searches anywhere in the input, so the "b" inside "abc" is found even though the
        // whole string does not match.
        assertTrue(SpiderUtil.matcherFind(Pattern.compile("b").matcher("abc")));
    }

    @Test
    public void systemHelperAndXorHexCodec() throws Exception {
        BufferedReader reader = new BufferedReader(new StringReader("x"));
        SystemHelper.closeReader(reader);
        // Any read on a closed BufferedReader throws IOException, which is how the close is
        // detected.
        assertThrows(java.io.IOException.class, reader::read);
        assertTrue(SystemHelper.equalsIgnoreCaseText("A", "a"));
        // Mac.getInstance looks the algorithm up by name, and getAlgorithm returns that same name.
        assertEquals("HmacSHA256", SystemHelper.macInstance("HmacSHA256").getAlgorithm());
        assertEquals('A', SystemHelper.toUpperChar('a'));
        assertEquals(String.class, SystemHelper.classForName("java.lang.String"));

        // \d is the regex digit class, so both digits are removed, which leaves "ab".
        assertEquals("ab", XorHexCodec.replaceAll("a1b2", "\\d", ""));
        assertEquals(UTF_8, XorHexCodec.toCharset("UTF-8"));
        assertEquals("a", XorHexCodec.iteratorOf(List.of("a")).next());
        // Map.entry makes an immutable pair, and entryValue must return its value side.
        assertEquals("v", XorHexCodec.entryValue(Map.entry("k", "v")));
        assertArrayEquals("ab".getBytes(UTF_8), XorHexCodec.getBytes("ab", UTF_8));
        assertTrue(XorHexCodec.treeMapValues(new TreeMap<>(Map.of("k", "v"))).contains("v"));
    }
}
