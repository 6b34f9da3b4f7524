/*
 * Exposes Session's package-private constructor as the public static method create.
 */
package com.github.ralmelia.spider.merge;

public class SessionFactory {
    public static Session create(CookieSource cookies, RequestTarget target) {
        return new Session(cookies, target);
    }
}
