/*
 * Declares two string getters, asText and asString, for implementers.
 */
package com.github.ralmelia.spider.merge;

public interface TextNode {
    String asText();

    String asString();
}
