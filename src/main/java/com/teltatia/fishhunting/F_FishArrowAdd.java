package com.teltatia.fishhunting;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class F_FishArrowAdd extends F_RedFish {

    public F_FishArrowAdd(Bitmap res, int x, int y, int w, int h, int numFrames) {
        super(res, x, y, w, h, numFrames);
    }

    /**
     * The middle half of the fish's bounds, a new RectF on each call.
     */
    public RectF getRectF2() {
        return new RectF(x + width / 4f, y + height / 4f, x + width * 3 / 4f, y + height * 3 / 4f);
    }
}
