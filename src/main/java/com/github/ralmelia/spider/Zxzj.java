/*
 * Turns each backslash-u escape with four hex digits into the character it names and leaves other
 * text as it is. getUrl applies this to a matcher's first group and also turns escaped slashes
 * into plain ones.
 */
package com.github.ralmelia.spider;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Zxzj {
    private static final Pattern UNICODE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

    public static String unicode2String(String text) {
        Matcher matcher = UNICODE.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            // The four hex digits are parsed as one UTF-16 unit; for example, 0041 gives 65, the
            // letter A.
            char c = (char) Integer.parseInt(matcher.group(1), 16);
            // quoteReplacement stops a decoded $ or backslash from being read as a group
            // reference.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf(c)));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    public static String getUrl(Matcher matcher) {
        return unicode2String(matcher.group(1)).replace("\\/", "/");
    }
}
