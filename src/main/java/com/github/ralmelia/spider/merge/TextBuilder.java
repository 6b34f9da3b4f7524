/*
 * Declares two setters, setString and setText, each receiving one string.
 */
package com.github.ralmelia.spider.merge;

public interface TextBuilder {
    void setString(String value);

    void setText(String value);
}
