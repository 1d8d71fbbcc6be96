/*
 * Makes an ImageView draw in greyscale by giving it a colour filter built from a zero-saturation
 * colour matrix.
 */
package com.galvovex.common.util;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

public class ImageGrayUtils {
    public static void setGray(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }
}
