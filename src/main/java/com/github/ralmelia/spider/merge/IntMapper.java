/*
 * Converts a dp count to pixels using the system display metrics and truncates toward zero; for
 * example, 10 dp at density 1.5 gives 15.
 */
package com.github.ralmelia.spider.merge;

import android.content.res.Resources;
import android.util.TypedValue;

public class IntMapper {
    public static int map(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
