/*
 * Declares two string getters, getUUID and getRequestId, for implementers to supply.
 */
package com.github.ralmelia.spider;

public interface YQKan {
    String getUUID();

    String getRequestId();
}
