/*
 * Tells whether the device runs Android 5.0 (API 21) or later.
 */
package com.galvovex.common.util;

import android.os.Build;

public class DeviceInfo {
    public static boolean isLollipopOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
