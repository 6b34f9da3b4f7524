/*
 * Declares a named tree node with a list of child nodes.
 */
package com.github.ralmelia.spider.merge;

import java.util.List;

public interface Node {
    String name();

    List<Node> children();
}
