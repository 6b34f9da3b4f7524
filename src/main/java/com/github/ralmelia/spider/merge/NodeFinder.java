/*
 * Searches depth-first, checking each node before its children, and returns the first node whose
 * name equals the given one, or null if none does.
 */
package com.github.ralmelia.spider.merge;

public class NodeFinder {
    public static Node find(String name, Node node) {
        // A null name throws here.
        if (name.equals(node.name())) {
            return node;
        }
        for (Node child : node.children()) {
            Node found = find(name, child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
