/*
 * Posts Runnables to the main thread after a delay in milliseconds. It does this through one
 * Handler bound to the main Looper, owned by the single instance that is created eagerly.
 */
package com.github.ralmelia.spider;

import android.os.Handler;
import android.os.Looper;

public class Init {
    private static final Init INSTANCE = new Init();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static Init get() {
        return INSTANCE;
    }

    public static void run(Runnable runnable, int delayMillis) {
        get().handler.postDelayed(runnable, delayMillis);
    }
}
