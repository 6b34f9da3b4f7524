/*
 * Checks the helpers that wrap the project's own logic rather than a single library call: text
 * encoding and joining, HTML stripping, JSON reading, URL building and signing, key parsing,
 * sessions, tree search, dp scaling and reloads. Each test pins exact outputs. Where a helper has
 * a failure path, that path is run too and must give an empty string or null rather than throw.
 */
package com.github.ralmelia.parser;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.res.Resources;
import android.util.Base64;

import com.github.ralmelia.spider.merge.CookieSource;
import com.github.ralmelia.spider.merge.KeyInput;
import com.github.ralmelia.spider.merge.Node;
import com.github.ralmelia.spider.merge.Reloader;
import com.github.ralmelia.spider.merge.RequestTarget;
import com.github.ralmelia.spider.merge.Session;
import com.github.ralmelia.spider.merge.SnProvider;

import java.io.ByteArrayInputStream;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The guarded calls into the project's own logic. */
@RunWith(RobolectricTestRunner.class)
public class OwnLogicTest {
    /**
     * Builds a minimal Node whose name and children are fixed when it is made; a leaf built with
     * no children gets an empty list.
     */
    private static Node node(String name, Node... children) {
        return new Node() {
            public String name() {
                return name;
            }

            public List<Node> children() {
                return List.of(children);
            }
        };
    }

    @Test
    public void encodesFindsAndJoinsText() {
        assertEquals("aMOpbGxv", CommonUtils.encodeString("héllo"));
        Pattern id = Pattern.compile("id=(\\d+)");
        assertEquals("12", CommonUtils.findMatch(id, "x id=12 id=34"));
        // With no match findMatch returns "" rather than null, and with two matches the line above
        // shows that only the first group, 12, is taken.
        assertEquals("", CommonUtils.findMatch(id, "no ids"));
        assertEquals("ab", CommonUtils.joinStrings("a", "b"));
        assertEquals("a,b,c", SystemHelper.joinList(List.of("a", "b", "c")));
        // Tags are dropped and the entity &amp; becomes &, while the text between tags is kept.
        assertEquals("bold & more", ObjectCasts.textOf("<b>bold</b> &amp; more"));
        assertEquals("abc", ObjectCasts.toTextBuilder("ab").append("c").toString());
        // The bytes are UTF-8 and é comes through intact, so the stream is read as UTF-8, with the
        // newline kept.
        assertEquals("é\nx", ObjectCasts.readStream(new ByteArrayInputStream("é\nx".getBytes(UTF_8))));
        assertEquals("你好!", ArrayValueHelper.unicodeToText("\\u4f60\\u597d!"));
        KeyInput key = new KeyInput() {
            @Override
            public String toString() {
                return "key-1";
            }
        };
        // keyText returns what the object's toString gives.
        assertEquals("key-1", ArrayValueHelper.keyText(key));
    }

    @Test
    public void readsJson() throws Exception {
        assertArrayEquals("é".getBytes(UTF_8), SystemHelper.jsonBytes(new JSONObject().put("k", "é"), "k"));
        assertEquals("2", NetworkViewUtil.pickString("{\"a\":\"1\",\"b\":\"2\"}", "b"));
        // A JSON array instead of an object gives "" rather than an exception.
        assertEquals("", NetworkViewUtil.pickString("[1]", "b"));

        SnProvider provider = ObjectCasts.toSnProvider("{\"sn\":\"1\",\"name\":\"a\",\"provider\":{\"sn\":\"2\",\"name\":\"b\"}}");
        assertEquals("1", ReflectHelper.getSn(provider));
        assertEquals("a", SpiderUtil.providerName(provider));
        SnProvider nested = MiscUtil.getProvider(provider);
        assertEquals("2", nested.getSn());
        // The inner object is parsed as its own SnProvider, and because it has no further provider
        // field, provider() gives null.
        assertNull(nested.provider());
        // Text that is not JSON gives null.
        assertNull(ObjectCasts.toSnProvider("not json"));

        // Later maps win: a keeps 1, b takes 2 from the second map and c takes 3 from the third,
        // so the merged result holds three keys.
        JSONObject merged = new JSONObject(SpiderUtil.mergeMaps(Map.of("a", 1, "b", 1), Map.of("b", 2, "c", 2), Map.of("c", 3)));
        assertEquals(3, merged.length());
        assertEquals(1, merged.getInt("a"));
        assertEquals(2, merged.getInt("b"));
        assertEquals(3, merged.getInt("c"));
    }

    @Test
    public void buildsUrls() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("a", "1");
        params.put("b", "x y");
        // Parameters follow the LinkedHashMap's insertion order, and the space in "x y" is
        // form-encoded as '+'.
        assertEquals("http://h/p?a=1&b=x+y", MiscUtil.query("http://h/p", params));
        // When the URL already has a query, the new parameters are joined with & after z=0 instead
        // of starting a second ?.
        assertEquals("http://h/p?z=0&a=1&b=x+y", MiscUtil.query("http://h/p?z=0", params));
        // Null params leave the URL unchanged.
        assertEquals("http://h/p", MiscUtil.query("http://h/p", null));
        // The sign value is fixed for these exact inputs, so any change to how t, id and secret
        // are combined breaks this assertion; only t and id appear in the query, never the secret.
        assertEquals("http://h/api?t=1&id=2&sign=dfda3291236a45d61d25d508ffb041e5",
                MiscUtil.generateSignedUrl("http://h/api", "t", "1", "id", "2", "secret"));
        Matcher matcher = Pattern.compile("\"url\":\"([^\"]+)\"").matcher("{\"url\":\"http:\\/\\/a\\/b\\u0026c\"}");
        matcher.find();
        assertEquals("http://a/b&c", SpiderUtil.getUrlFromMatcher(matcher));
    }

    @Test
    public void parsesKeysAndMakesSessions() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        PrivateKey key = generator.generateKeyPair().getPrivate();
        // getEncoded gives the PKCS#8 form of the private key, whose Base64 text must turn back
        // into an equal key; text that is not a key gives null.
        assertEquals(key, SpiderUtil.parsePrivateKey(Base64.encodeToString(key.getEncoded(), Base64.DEFAULT)));
        assertNull(SpiderUtil.parsePrivateKey("bm90IGEga2V5"));

        CookieSource cookies = new CookieSource() { };
        RequestTarget target = new RequestTarget() { };
        Session session = SpiderUtil.newSession(cookies, target);
        // The session keeps the given objects themselves, which is checked by identity.
        assertSame(cookies, session.cookies);
        assertSame(target, session.target);
    }

    @Test
    public void findsNodesMapsDpAndReloads() {
        Node c = node("c");
        Node tree = node("a", node("b"), node("x", c));
        // The search reaches below the first level: c sits two levels down under x, the root
        // itself matches by its own name, and a name absent from the tree gives null.
        assertSame(c, HelperUtils.findNode("c", tree));
        assertSame(tree, HelperUtils.findNode("a", tree));
        assertNull(HelperUtils.findNode("missing", tree));
        // mapInt multiplies by the system display density and truncates, so for example 24 at
        // density 1.5 gives 36, and at 1.33 gives 31.
        assertEquals((int) (24 * Resources.getSystem().getDisplayMetrics().density), HelperUtils.mapInt(24));
        // reloads is a shared static counter, so it is read before and compared after; refresh
        // must trigger exactly one reload.
        int before = Reloader.reloads;
        XorHexCodec.refresh();
        assertEquals(before + 1, Reloader.reloads);
    }
}
