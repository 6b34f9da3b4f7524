/*
 * Declares a link whose next method returns the following ChainNode.
 */
package com.github.ralmelia.spider.merge;

public interface ChainNode {
    ChainNode next();
}
