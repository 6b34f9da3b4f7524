/*
 * Checks that static helpers forward each call to the interface object they receive, with the same
 * arguments, and return its answer unchanged. Dynamic proxies record the last method name and
 * arguments and give a predictable answer chosen by return type. After each helper call the test
 * asserts the answer, and reached confirms the recorded call. lastCall and lastArgs are shared by
 * every proxy, so each reached check must come straight after its helper call, before another
 * proxy call overwrites them.
 */
package com.github.ralmelia.parser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.github.ralmelia.spider.MLYS;
import com.github.ralmelia.spider.MYYS;
import com.github.ralmelia.spider.YQKan;
import com.github.ralmelia.spider.merge.ChainNode;
import com.github.ralmelia.spider.merge.FileSource;
import com.github.ralmelia.spider.merge.Handle;
import com.github.ralmelia.spider.merge.KeyLookup;
import com.github.ralmelia.spider.merge.Labelled;
import com.github.ralmelia.spider.merge.NameSource;
import com.github.ralmelia.spider.merge.PlayRequest;
import com.github.ralmelia.spider.merge.Registry;
import com.github.ralmelia.spider.merge.ResultHolder;
import com.github.ralmelia.spider.merge.ScriptRunner;
import com.github.ralmelia.spider.merge.SessionHolder;
import com.github.ralmelia.spider.merge.SnList;
import com.github.ralmelia.spider.merge.StringSource;
import com.github.ralmelia.spider.merge.TextBuilder;
import com.github.ralmelia.spider.merge.TextItem;
import com.github.ralmelia.spider.merge.TextNode;
import com.github.ralmelia.spider.merge.TextReceiver;
import com.github.ralmelia.spider.merge.TextSource;
import com.github.ralmelia.spider.merge.Titled;
import com.github.ralmelia.spider.merge.YqSource;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The helpers reach the caller's own objects with their arguments and hand back the answers. */
@RunWith(RobolectricTestRunner.class)
public class CallerObjectsTest {
    /**
     * Name of the most recent interface method any proxy received; every call other than an Object
     * method overwrites it.
     */
    private String lastCall;
    /**
     * Arguments of that call; the handler gets null for methods without parameters, so an empty
     * array is stored instead, which reached can compare.
     */
    private Object[] lastArgs;

    /** The caller's object: records each call; answers "name!" for text, itself or a new object for its types. */
    private <T> T caller(Class<T> type) {
        // Each call goes to this one handler, which answers by the method's return type; the
        // answers depend only on the method name.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            // Object methods are answered without recording, so the equals, hashCode and toString
            // calls made by assertions leave lastCall alone. equals is identity, and toString
            // gives the interface's simple name.
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
            }
            lastCall = method.getName();
            lastArgs = args == null ? new Object[0] : args;
            Class<?> answer = method.getReturnType();
            // true lets assertTrue pass on getHttpHead and isReady.
            if (answer == boolean.class) {
                return true;
            } else if (answer == String.class) {
                // For example, getUUID answers "getUUID!", so each expected string names the
                // method the helper must have called.
                return lastCall + "!";
            } else if (answer == File.class) {
                // The file is named after the method, so getFile gives new File("getFile"), and
                // files compare by path.
                return new File(lastCall);
            } else if (answer == List.class) {
                // An immutable one-element list holding the method name.
                return List.of(lastCall);
            } else if (answer == void.class || answer.isInstance(proxy)) {
                return answer == void.class ? null : proxy;
            }
            // Any other return type, such as the Handle from Registry.find, gets a fresh proxy of
            // that type; this works only for interfaces, since Proxy implements nothing else.
            return caller(answer);
        }));
    }

    /**
     * Asserts that the last recorded call had this name and exactly these arguments, compared
     * element by element.
     */
    private void reached(String call, Object... args) {
        assertEquals(call, lastCall);
        assertArrayEquals(args, lastArgs);
    }

    @Test
    public void helpersReachCallerObjects() {
        YQKan yq = caller(YQKan.class);
        // The UUID and request-id helpers must reach the two getters of the same YQKan object.
        assertEquals("getUUID!", ArrayValueHelper.yqanUuid(yq));
        assertEquals("getRequestId!", ReflectHelper.getRequestId(yq));
        assertEquals("getCsrf!", NetworkViewUtil.getCsrf(caller(MYYS.class)));
        MLYS site = caller(MLYS.class);
        // The path must arrive unchanged, and the boolean answer must come back.
        assertTrue(SpiderUtil.readHttpHead(site, "/head"));
        reached("getHttpHead", "/head");
        PlayRequest request = caller(PlayRequest.class);
        JSONObject args = new JSONObject();
        JSONObject result = new JSONObject();
        // The same site proxy receives the play call; request, args and result must reach
        // getVideoPlay in that order.
        XorHexCodec.startVideoPlay(site, request, args, result);
        reached("getVideoPlay", request, args, result);

        FileSource files = caller(FileSource.class);
        assertEquals("label!", ArrayValueHelper.sourceLabel(files));
        assertEquals("resolve!", ObjectCasts.fileSourceResolve(files, "a"));
        reached("resolve", "a");
        // The two File getters are told apart by the file name each one produces.
        assertEquals(new File("getFile"), ReflectHelper.getFile(files));
        assertEquals(new File("file"), PrefsHelper.fileOf(files));
        String[] names = {"x"};
        assertEquals(List.of("files"), MiscUtil.listFiles(files, names));
        // The (Object) cast passes names as one argument; without it, the String array would
        // itself become the varargs array and the comparison would be against {"x"}.
        reached("files", (Object) names);
        SystemHelper.applyContext(files, null);
        // (Object) null passes one null argument; a bare null would make the varargs array itself
        // null.
        reached("attach", (Object) null);
        // The name and lines must arrive in that order.
        XorHexCodec.writeTo(files, "n", List.of("line"));
        reached("write", "n", List.of("line"));

        TextReceiver receiver = caller(TextReceiver.class);
        HelperUtils.callHandle(receiver, "h");
        reached("handle", "h");
        HelperUtils.callProcess(receiver, "p");
        reached("process", "p");
        PrefsHelper.runScript(caller(ScriptRunner.class), "js");
        reached("execute", "js");
        TextBuilder builder = caller(TextBuilder.class);
        CommonUtils.applyString(builder, "s");
        reached("setString", "s");
        CommonUtils.applyText(builder, "t");
        reached("setText", "t");

        KeyLookup lookup = caller(KeyLookup.class);
        Map<String, String> map = Map.of("k", "v");
        // assertSame proves the helper returns what withMap returned, which here is the proxy
        // itself.
        assertSame(lookup, CommonUtils.applyMap(lookup, map));
        reached("withMap", map);
        assertSame(lookup, MiscHelper.lookupKey(lookup, "k"));
        reached("get", "k");
        SessionHolder holder = caller(SessionHolder.class);
        assertSame(holder, NetworkViewUtil.getSession(holder));
        ChainNode chain = caller(ChainNode.class);
        assertSame(chain, XorHexCodec.nextOf(chain));
        ResultHolder results = caller(ResultHolder.class);
        assertSame(results, PrefsHelper.resultOf(results));
        // find answers with a new Handle proxy, so only its type is checked, followed by the
        // recorded name.
        assertTrue(XorHexCodec.findIn(caller(Registry.class), "n") instanceof Handle);
        reached("find", "n");

        assertEquals("getString!", MiscHelper.stringOf(caller(StringSource.class)));
        TextSource source = caller(TextSource.class);
        // TextSource's two getters are told apart by their distinct answers.
        assertEquals("readText!", PrefsHelper.textOf(source));
        assertEquals("getText!", ReflectHelper.textValue(source));
        TextNode node = caller(TextNode.class);
        assertEquals("asString!", SpiderUtil.getAsString(node));
        assertEquals("asText!", SpiderUtil.getTextValue(node));
        TextItem item = caller(TextItem.class);
        assertTrue(CommonUtils.checkReady(item));
        // TextItem.readText answers the same text as TextSource.readText, because answers depend
        // only on the method name.
        assertEquals("readText!", CommonUtils.readText(item));
        assertEquals("label!", XorHexCodec.labelOf(caller(Labelled.class)));
        assertEquals("title!", XorHexCodec.titleOf(caller(Titled.class)));
        assertEquals("getSource!", XorHexCodec.sourceOf(caller(YqSource.class)));

        // NameSource and SnList are classes, not interfaces, so real instances with set fields are
        // used.
        NameSource named = new NameSource();
        named.name = "n";
        named.count = 3;
        assertEquals("n", MiscHelper.nameOf(named));
        assertEquals("n", ArrayValueHelper.nameOf(named));
        // The count field set above, 3, must come back unchanged.
        assertEquals(3, SpiderUtil.countOf(named));
        SnList list = new SnList();
        list.value = "v";
        // assertSame proves the helper returns the items list held by the object itself, not an
        // equal list.
        assertSame(list.items, MiscHelper.getSnList(list));
        assertEquals("v", MiscUtil.fieldValue(list));
    }
}
