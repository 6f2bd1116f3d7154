/*
 * A fixed on-screen button image. The constructor records its position and size, draw paints the
 * whole bitmap at that spot, and setImage swaps the picture. update does nothing, so the button
 * never moves.
 */
package com.teltatia.fishhunting;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class PauseButton extends GameObject {

    /**
     * Public copies of the constructor's position and size, kept next to the inherited x, y, width
     * and height so outside code can read them directly.
     */
    public int x1;
    public int y1;
    public int width1;
    public int height1;
    private Bitmap image;
    private int dx;
    private boolean up;
    private int x,y;
    /**
     * rect() returns this field as it stands, and it stays null until outside code assigns it.
     */
    public Rect rect;

    public PauseButton (Bitmap image,int x,int y,int w,int  h)
    {
        this.image=image;
        this.x1=x;
        this.x=x;
        this.y1=y;
        this.y=y;
        this.height1=h;
        this.height=h;
        this.width1=w;
        this.width=w;
    }

    @Override
    public void update() {
    }

    public void draw(Canvas canvas)
    {
        canvas.drawBitmap(image,x,y,null);
    }

    public void setVector(int dx)
    {
        this.dx=dx;
    }

    public void setUp(boolean b) {
        this.up=b;
    }

    public Rect rect()
    {
        return rect;
    }

    public int getX1() {
        return x1;
    }

    public int getY1() {
        return y1;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }
}
