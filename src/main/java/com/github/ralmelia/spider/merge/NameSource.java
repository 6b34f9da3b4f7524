/*
 * Holds public name and count fields; name() returns the name field.
 */
package com.github.ralmelia.spider.merge;

public class NameSource {
    public String name;
    public int count;

    public String name() {
        return name;
    }
}
