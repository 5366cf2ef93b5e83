/*
 * Holds one image either as a Bitmap or as a String, plus an int state; each constructor fills
 * only one of the two, leaving the other null.
 */
package com.brareto.providerspare.Models;

import android.graphics.Bitmap;

import java.io.Serializable;

public class ImageModel implements Serializable {
    Bitmap bitmap;
    String image;
    int state;

    public ImageModel(Bitmap bitmap, int state) {
        this.bitmap = bitmap;
        this.state = state;
    }

    public ImageModel(String image, int state) {
        this.image = image;
        this.state = state;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getImage() {
        return image;
    }

    public int getState() {
        return state;
    }
}
