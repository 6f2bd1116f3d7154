/*
 * Bubble sprite that rises 5 on each update while its frames, cut side by side from one sheet,
 * cycle every 100 ms; it is drawn unturned at x, y.
 */
package com.teltatia.fishhunting;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Bubles1 extends GameObject {

    private Animation animation = new Animation();

    public Bubles1(Bitmap res, int x, int y, int w, int h, int numFrames) {
        this.x = x;
        this.y = y;
        width = w;
        height = h;
        // rise a few units a frame
        dy = -5;
        animation.setFrames(cutFrames(res, width, height, numFrames));
        animation.setDelay(100);
    }

    @Override
    public void update() {
        y += dy;
        animation.update();
    }

    public void draw(Canvas canvas) {
        canvas.drawBitmap(animation.getImage(), x, y, null);
    }
}
