/*
 * Passes every argument unchanged to RedFishCollied's constructor and adds no behaviour of its
 * own.
 */
package com.teltatia.fishhunting;

import android.graphics.Bitmap;

public class GrayFishCollide extends RedFishCollied {

    public GrayFishCollide(Bitmap res, int x, int y, int w, int h, int s, int numFrames) {
        super(res, x, y, w, h, s, numFrames);
    }
}
