/*
 * Checks that Init.get() and the helper return the same instance, and that a task posted with a
 * 500 ms delay runs on the main looper only once that much simulated time has passed.
 */
package com.github.ralmelia.parser;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.github.ralmelia.spider.Init;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A task runs on the main thread once its delay has passed. */
@RunWith(RobolectricTestRunner.class)
public class MainThreadTest {
    @Test
    public void runsTaskAfterDelay() {
        assertSame(Init.get(), ObjectCasts.initInstance());
        AtomicBoolean ran = new AtomicBoolean();
        MiscUtil.runTask((Runnable) () -> ran.set(true), 500);
        // Robolectric's looper advances a fake clock; at 499 ms the task is still queued, and the
        // last 1 ms makes it due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertFalse(ran.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(ran.get());
    }
}
