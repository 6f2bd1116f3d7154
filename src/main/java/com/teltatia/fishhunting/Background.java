package com.teltatia.fishhunting;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Background extends GameObject {

    private Bitmap image;

    public Background(Bitmap image) {
        this.image = image;
    }

    public void setVector(int dx) {
        this.dx = dx;
    }

    @Override
    public void update() {
        x += dx;
        // Once a whole image width has scrolled out, wrap round by that width.
        if (x < -image.getWidth()) {
            x += image.getWidth();
        }
    }

    /**
     * Draws the image twice side by side, so no gap shows while it scrolls.
     */
    public void draw(Canvas canvas) {
        canvas.drawBitmap(image, x, y, null);
        canvas.drawBitmap(image, x + image.getWidth(), y, null);
    }
}
