/*
 * Returns capture group 1 of the first match, or an empty string when nothing matches; a pattern
 * without a group throws.
 */
package com.github.ralmelia.spider.merge;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternFinder {
    public static String find(Pattern pattern, String input) {
        Matcher matcher = pattern.matcher(input);
        return matcher.find() ? matcher.group(1) : "";
    }
}
