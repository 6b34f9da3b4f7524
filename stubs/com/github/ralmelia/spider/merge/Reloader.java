// Stand-in for the host application's reload of its sources: the host is not part of this library; this only counts the reloads asked for.
package com.github.ralmelia.spider.merge;

public class Reloader {
    public static int reloads;

    public static void reload() {
        reloads++;
    }
}
