/*
 * Declares one method, execute, which receives a script string.
 */
package com.github.ralmelia.spider.merge;

public interface ScriptRunner {
    void execute(String script);
}
