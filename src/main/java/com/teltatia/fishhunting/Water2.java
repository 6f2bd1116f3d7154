/*
 * Scrolling layer with Background's behaviour unchanged; adds nothing of its own.
 */
package com.teltatia.fishhunting;

import android.graphics.Bitmap;

public class Water2 extends Background {

    public Water2(Bitmap image) {
        super(image);
    }
}
