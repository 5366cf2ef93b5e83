package com.brareto.providerspare.Utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes picked image files into bitmaps.
 */
public class ImageUtils {

    public static Bitmap getBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
