/*
 * Scrolling layer with Background's behaviour unchanged; adds nothing of its own.
 */
package com.teltatia.fishhunting;

import android.graphics.Bitmap;

public class Clouds extends Background {

    public Clouds(Bitmap image) {
        super(image);
    }
}
