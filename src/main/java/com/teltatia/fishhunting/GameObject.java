package com.teltatia.fishhunting;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;

public abstract class GameObject {

    protected int x;
    protected int y;
    protected int dx;
    protected int dy;
    protected int width;
    protected int height;
    protected int score;

    public abstract void update();

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Rect getRectangle() {
        return new Rect(x, y, x + width, y + height);
    }

    public Rect getRectangle1() {
        return getRectangle();
    }

    /**
     * Frames are cut side by side from the sheet, as in Trees: frame i starts at x = i*width.
     */
    protected static Bitmap[] cutFrames(Bitmap sheet, int width, int height, int numFrames) {
        Bitmap[] image = new Bitmap[numFrames];
        for (int i = 0; i < image.length; i++) {
            image[i] = Bitmap.createBitmap(sheet, i * width, 0, width, height);
        }
        return image;
    }

    /**
     * Draws the image at x, y turned by degrees about its centre; positive turns clockwise.
     */
    protected void drawTurned(Canvas canvas, Bitmap image, float degrees) {
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees, image.getWidth() / 2f, image.getHeight() / 2f);
        matrix.postTranslate(x, y);
        canvas.drawBitmap(image, matrix, null);
    }
}
