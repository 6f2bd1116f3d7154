/*
 * Scrolling layer with Background's behaviour unchanged; adds nothing of its own.
 */
package com.teltatia.fishhunting;

import android.graphics.Bitmap;

public class Graund extends Background {

    public Graund(Bitmap image) {
        super(image);
    }
}
