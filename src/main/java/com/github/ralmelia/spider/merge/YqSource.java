/*
 * Declares one method, getSource, which returns a string from its implementer.
 */
package com.github.ralmelia.spider.merge;

public interface YqSource {
    String getSource();
}
