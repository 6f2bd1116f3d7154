/*
 * Scrolling layer with Background's behaviour unchanged; adds nothing of its own.
 */
package com.teltatia.fishhunting;

import android.graphics.Bitmap;

public class Water3 extends Background {

    public Water3(Bitmap image) {
        super(image);
    }
}
