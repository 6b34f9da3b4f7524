/*
 * Declares one method, title, which returns a string from its implementer.
 */
package com.github.ralmelia.spider.merge;

public interface Titled {
    String title();
}
