/*
 * Declares one method, getCsrf, which returns a string from its implementer.
 */
package com.github.ralmelia.spider;

public interface MYYS {
    String getCsrf();
}
