package com.teltatia.fishhunting;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.Random;

public class Arrow extends GameObject {

    private Animation animation = new Animation();
    private Random rand = new Random();
    private int speed;
    /**
     * Flight direction in degrees: 0 points right, a positive angle turns downward.
     */
    private float angle;

    public Arrow(Bitmap res, int x, int y, int w, int h, float angle, int s, int numFrames) {
        this.x = x;
        this.y = y;
        this.angle = angle;
        score = s;
        height = h;
        width = w;
        speed = 5 + 1 + (int) (rand.nextDouble() * score / 30);

        if (speed > 100) {
            speed = 100;
        }

        animation.setFrames(cutFrames(res, width, height, numFrames));
        animation.setDelay(100 - speed);
    }

    @Override
    public void update() {
        double radians = Math.toRadians(angle);
        x += Math.round(speed * Math.cos(radians));
        y += Math.round(speed * Math.sin(radians));
        animation.update();
    }

    /**
     * The image points up, so it is turned a further 90 degrees to its flight.
     */
    public void draw(Canvas canvas) {
        drawTurned(canvas, animation.getImage(), angle + 90);
    }

    /**
     * A square as wide as the arrow around a point on its shaft: part 1 is the tip, 0 the middle,
     * -1 the tail. A new RectF on each call, since GamePanel.collisions shrinks the one it is handed.
     */
    private RectF along(float part) {
        double radians = Math.toRadians(angle);
        float cx = x + width / 2f + (float) (Math.cos(radians) * part * height / 2);
        float cy = y + height / 2f + (float) (Math.sin(radians) * part * height / 2);
        return new RectF(cx - width / 2f, cy - width / 2f, cx + width / 2f, cy + width / 2f);
    }

    public RectF getRect() {
        return along(1);
    }

    public RectF getRect2() {
        return along(0);
    }

    public RectF getRect3() {
        return along(-1);
    }
}
