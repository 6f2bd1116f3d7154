/*
 * Scrolling layer with Background's behaviour unchanged; adds nothing of its own.
 */
package com.teltatia.fishhunting;

import android.graphics.Bitmap;

public class Donger extends Background {

    public Donger(Bitmap image) {
        super(image);
    }
}
