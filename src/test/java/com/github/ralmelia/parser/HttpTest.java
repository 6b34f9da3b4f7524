/*
 * Exercises the two OkHttp request helpers against a throwaway HTTP server bound to a free
 * loopback port. The /echo handler sends back the method, the query, the X-Test header and the
 * body, joined by spaces, so each answer shows how a helper mapped its arguments. A last call to a
 * port with nothing listening checks that the failure comes back as an empty string.
 */
package com.github.ralmelia.parser;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Requests against a server that the test starts on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class HttpTest {
    /**
     * callTimeout caps each whole call at five seconds, so a hung request fails instead of
     * stalling the run.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().callTimeout(5, TimeUnit.SECONDS).build();
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            byte[] answer = (exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery() + " "
                    + exchange.getRequestHeaders().getFirst("X-Test") + " " + body).getBytes(UTF_8);
            // The length is sent before the body, so it must be the byte count of answer, not its
            // character count.
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/echo";
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, without waiting for open exchanges to finish.
        server.stop(0);
    }

    @Test
    public void getsAndPostsAndFailsQuietly() throws Exception {
        // A GET carries no body, so the echo ends with the empty body after "h ".
        assertEquals("GET q=1 h ", ReflectHelper.requestText(client, base, "GET", null, Map.of("q", "1"), Map.of("X-Test", "h")));
        // With these arguments the echo reports a POST with body a=b, so the second map becomes
        // the query and the third becomes the form body.
        assertEquals("POST q=2 p a=b", SpiderUtil.httpGet(client, base, Map.of("X-Test", "p"), Map.of("q", "2"), Map.of("a", "b")));
        int closedPort;
        // The socket only reserves a free port and is closed when the block ends, so a connection
        // to that port is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        assertEquals("", SpiderUtil.httpGet(client, "http://127.0.0.1:" + closedPort + "/", null, null, null));
    }
}
