/*
 * One app-wide mutable path, null until ReaderApplication.onCreate sets it.
 */
package com.galvovex.pmsmb.common;

public class AppStorage {
    /** The app's files folder, set when the application is created. */
    public static String storagePath;
}
