/*
 * Declares session, which returns a SessionHolder from its implementer.
 */
package com.github.ralmelia.spider.merge;

public interface SessionHolder {
    SessionHolder session();
}
