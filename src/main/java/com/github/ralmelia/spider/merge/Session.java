/*
 * Pairs a cookie source with a request target in final fields. Only this package can construct it,
 * as SessionFactory does.
 */
package com.github.ralmelia.spider.merge;

public class Session {
    public final CookieSource cookies;
    public final RequestTarget target;

    Session(CookieSource cookies, RequestTarget target) {
        this.cookies = cookies;
        this.target = target;
    }
}
