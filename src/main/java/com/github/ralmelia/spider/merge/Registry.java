/*
 * Declares a lookup that returns a Handle for a given name.
 */
package com.github.ralmelia.spider.merge;

public interface Registry {
    Handle find(String name);
}
