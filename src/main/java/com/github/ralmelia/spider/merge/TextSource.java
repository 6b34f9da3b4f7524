/*
 * Declares two string getters, readText and getText, for implementers.
 */
package com.github.ralmelia.spider.merge;

public interface TextSource {
    String readText();

    String getText();
}
