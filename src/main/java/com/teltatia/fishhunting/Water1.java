/*
 * Scrolling layer with Background's behaviour unchanged; adds nothing of its own.
 */
package com.teltatia.fishhunting;

import android.graphics.Bitmap;

public class Water1 extends Background {

    public Water1(Bitmap image) {
        super(image);
    }
}
