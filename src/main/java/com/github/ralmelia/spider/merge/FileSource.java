/*
 * Declares what a file source offers: a label, listing and resolving names, two File getters,
 * attaching a Context, and writing lines under a name.
 */
package com.github.ralmelia.spider.merge;

import android.content.Context;

import java.io.File;
import java.util.List;

public interface FileSource {
    String label();

    List files(String[] names);

    String resolve(String name);

    File file();

    File getFile();

    void attach(Context context);

    void write(String name, List lines);
}
