/*
 * Keeps one boolean per news id in the private preferences file read_news, with the id's decimal
 * string as the key.
 */
package com.galvovex.pmsmb.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers which news items have been read, in the app's SharedPreferences.
 */
public class ReadStateChecker {
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("read_news", Context.MODE_PRIVATE);
    }

    public static boolean isRead(Context context, int newsId) {
        // An id never marked read gives the default, false.
        return preferences(context).getBoolean(String.valueOf(newsId), false);
    }

    public static void setRead(Context context, int newsId) {
        // apply writes to disk in the background, but isRead sees the new value at once.
        preferences(context).edit().putBoolean(String.valueOf(newsId), true).apply();
    }
}
