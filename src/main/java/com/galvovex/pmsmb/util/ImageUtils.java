/*
 * Loads a bitmap from a file path and tints a drawable.
 */
package com.galvovex.pmsmb.util;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

public class ImageUtils {
    public static Bitmap loadBitmap(String path) {
        // Gives null when the file can't be decoded.
        return BitmapFactory.decodeFile(path);
    }

    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        // mutate keeps the tint from reaching drawables that share this one's state.
        Drawable tinted = drawable.mutate();
        tinted.setTintList(colors);
        return tinted;
    }
}
