/*
 * Base of ReaderApplication, whose theme fields are plain mutable fields that callers read and set
 * directly.
 */
package com.galvovex.pmsmb;

import android.app.Application;

/**
 * The app's theme: a placeholder image name, the grey-theme flag and the theme colour.
 */
public class ThemeData extends Application {
    public String placeholderImg = "";
    public int themeGray = 0;
    public String themeColor = "#D81E06";
}
