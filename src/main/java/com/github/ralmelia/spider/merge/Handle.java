/*
 * Declares an empty type that Registry.find returns for a name.
 */
package com.github.ralmelia.spider.merge;

public interface Handle {
}
