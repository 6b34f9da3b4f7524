/*
 * query appends URL-encoded parameters to a URL. get chooses GET or POST by whether a body map is
 * given, then hands everything to HttpClientUtil.request.
 */
package com.github.ralmelia.spider.merge;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.OkHttpClient;

public class HttpUtil {
    public static String query(String url, Map params) {
        // Null or empty parameters return the URL unchanged.
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        char separator = url.contains("?") ? '&' : '?';
        for (Object o : params.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            sb.append(separator).append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
            separator = '&';
        }
        return sb.toString();
    }

    private static String encode(Object value) {
        try {
            // URLEncoder encodes in form style, so a space becomes + and a null becomes the text
            // null.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String get(OkHttpClient client, String url, Map headers, Map params, Map body) {
        // Note the argument order differs from request's own: body, params, headers.
        return HttpClientUtil.request(client, url, body == null ? "GET" : "POST", body, params, headers);
    }
}
