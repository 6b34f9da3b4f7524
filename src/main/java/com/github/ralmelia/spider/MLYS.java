/*
 * Declares getHttpHead, which answers a boolean for a URL, and getVideoPlay, which takes a request
 * plus two JSON objects.
 */
package com.github.ralmelia.spider;

import com.github.ralmelia.spider.merge.PlayRequest;

import org.json.JSONObject;

public interface MLYS {
    boolean getHttpHead(String url);

    void getVideoPlay(PlayRequest request, JSONObject args, JSONObject result);
}
