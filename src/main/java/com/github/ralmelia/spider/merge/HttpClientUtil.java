/*
 * Sends one blocking OkHttp request built from the URL with its encoded query map, the header map
 * and an optional form map. It returns the whole response body as text, or an empty string when
 * the call fails with an IOException.
 */
package com.github.ralmelia.spider.merge;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClientUtil {
    public static String request(OkHttpClient client, String url, String method, Map body, Map query, Map headers) {
        Request.Builder builder = new Request.Builder().url(HttpUtil.query(url, query));
        if (headers != null) {
            for (Object o : headers.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                // header replaces any earlier value of the same name; String.valueOf turns a null
                // key or value into the text null.
                builder.header(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        FormBody.Builder form = null;
        if (body != null) {
            form = new FormBody.Builder();
            for (Object o : body.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                form.add(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        // OkHttp rejects a body on GET and requires one on POST, so the method must match whether
        // a body map was given; HttpUtil.get makes them match.
        builder.method(method, form == null ? null : form.build());
        // try-with-resources closes the response, even when reading the body fails.
        try (Response response = client.newCall(builder.build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            return "";
        }
    }
}
