package com.teltatia.fishhunting;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Bow extends GameObject {

    /**
     * Degrees the bow is turned by; positive turns it downward, as Canvas.rotate does.
     */
    public float ANGLE;
    private Bitmap image;

    public Bow(Bitmap image, int x, int y) {
        this.image = image;
        this.x = x;
        this.y = y;
        width = image.getWidth();
        height = image.getHeight();
    }

    public void setANGLE(float ANGLE) {
        this.ANGLE = ANGLE;
    }

    @Override
    public void update() {
    }

    public void draw(Canvas canvas) {
        drawTurned(canvas, image, ANGLE);
    }
}
