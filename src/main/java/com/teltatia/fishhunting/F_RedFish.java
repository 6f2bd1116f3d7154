package com.teltatia.fishhunting;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.Random;

/**
 * A fish that swims in from the right; the shark, gray fish and arrow-add fish extend it.
 */
public class F_RedFish extends GameObject {

    private int speed;
    private Random rand = new Random();
    private Animation animation = new Animation();

    public F_RedFish(Bitmap res, int x, int y, int w, int h, int numFrames) {
        this.x = x;
        this.y = y;
        dy = 0;
        height = h;
        width = w;
        speed = 12 + 1 + (int) (rand.nextDouble() * score / 30);

        if (speed > 100) {
            speed = 100;
        }

        animation.setFrames(cutFrames(res, width, height, numFrames));
        animation.setDelay(100 - speed);
    }

    @Override
    public void update() {
        x -= speed;
        animation.update();
    }

    public void draw(Canvas canvas) {
        canvas.drawBitmap(animation.getImage(), x, y, null);
    }

    /**
     * A new RectF on each call: GamePanel.collisions shrinks the one it is handed.
     */
    public RectF getRectF() {
        return new RectF(x, y, x + width, y + height);
    }
}
