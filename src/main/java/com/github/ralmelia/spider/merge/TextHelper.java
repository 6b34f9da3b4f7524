/*
 * Turns HTML into plain text through Html.fromHtml, which drops tags and decodes entities.
 */
package com.github.ralmelia.spider.merge;

import android.text.Html;

public class TextHelper {
    public static String convert(String html) {
        return Html.fromHtml(html).toString();
    }
}
