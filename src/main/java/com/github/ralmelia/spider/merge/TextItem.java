/*
 * Declares a readiness check, isReady, and readText, which returns a string.
 */
package com.github.ralmelia.spider.merge;

public interface TextItem {
    boolean isReady();

    String readText();
}
