/*
 * Passes every argument unchanged to RedFishCollied's constructor and adds no behaviour.
 */
package com.teltatia.fishhunting;

import android.graphics.Bitmap;

public class Arrow_collied extends RedFishCollied {

    public Arrow_collied(Bitmap res, int x, int y, int w, int h, int s, int numFrames) {
        super(res, x, y, w, h, s, numFrames);
    }
}
