/*
 * Debounces clicks with one static timestamp shared by all callers.
 */
package com.galvovex.pmsmb.digital.util;

public class ClickThrottle {
    private static final long WINDOW_MS = 1000;
    private static long lastClickTime;

    /** True for a click within the window after the last one that was let through. */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        // After a click let through at 5000 ms, one at 5999 is fast and one at 6000 passes.
        if (now - lastClickTime < WINDOW_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
