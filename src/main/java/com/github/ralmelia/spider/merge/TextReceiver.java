/*
 * Declares handle and process, each of which receives one string.
 */
package com.github.ralmelia.spider.merge;

public interface TextReceiver {
    void handle(String text);

    void process(String text);
}
