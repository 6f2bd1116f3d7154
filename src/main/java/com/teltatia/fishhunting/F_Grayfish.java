/*
 * A fish that swims left exactly as F_RedFish does; adds nothing.
 */
package com.teltatia.fishhunting;

import android.graphics.Bitmap;

public class F_Grayfish extends F_RedFish {

    public F_Grayfish(Bitmap res, int x, int y, int w, int h, int numFrames) {
        super(res, x, y, w, h, numFrames);
    }
}
