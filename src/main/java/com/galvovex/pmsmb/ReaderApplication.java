/*
 * Application object that, once created, keeps itself and its context in statics and points
 * AppStorage.storagePath at the files folder. All three stay null until onCreate has run.
 */
package com.galvovex.pmsmb;

import android.content.Context;

import com.galvovex.pmsmb.common.AppStorage;

public class ReaderApplication extends ThemeData {
    public static Context applicationContext;
    private static ReaderApplication instance;
    public boolean isDarkMode = false;

    public static ReaderApplication getInstace() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        applicationContext = this;
        AppStorage.storagePath = getFilesDir().getAbsolutePath();
    }
}
