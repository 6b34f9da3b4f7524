/*
 * Declares one method, getResult, which returns an Object from its implementer.
 */
package com.github.ralmelia.spider.merge;

public interface ResultHolder {
    Object getResult();
}
