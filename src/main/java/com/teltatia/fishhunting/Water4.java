/*
 * Scrolling layer with Background's behaviour unchanged; adds nothing of its own.
 */
package com.teltatia.fishhunting;

import android.graphics.Bitmap;

public class Water4 extends Background {

    public Water4(Bitmap image) {
        super(image);
    }
}
