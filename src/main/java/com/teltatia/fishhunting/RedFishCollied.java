/*
 * A red fish that falls and spins. Its frames are cut from a horizontal strip, each update drops
 * it 20 pixels and turns it 5 more degrees, and draw paints the current frame rotated by that
 * angle.
 */
package com.teltatia.fishhunting;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.Random;

public class RedFishCollied extends GameObject {

    private Bitmap spritesheet;
    private int score;
    private int speed;
    private Random rand=new Random();
    private Animation animation=new Animation();
    private long startTime;
    private float angle=90;

    public RedFishCollied (Bitmap res,int x,int y,int w,int h,int s,int numFrames)
    {
        this.x=x;
        this.y=y;
        dy=0;
        score=s;
        height=h;
        width=w;
        // Speed is 6 plus a random share of score/30, capped at 100. With s=300 it ranges from 6
        // to 15, which gives a frame delay from 94 down to 85.
        speed=5+1+(int)(rand.nextDouble()*score/30);

        if(speed>100)
        {
            speed=100;
        }

        Bitmap[] image=new Bitmap[numFrames];
        spritesheet=res;
        for(int i=0;i<image.length;i++)
        {
            // Frame i starts at x = i*width, so the strip must be at least numFrames*width pixels
            // wide.
            image[i]=Bitmap.createBitmap(spritesheet,i*width,0,width,height);
        }
        animation.setFrames(image);
        animation.setDelay(100-speed);
        startTime=System.nanoTime();
    }

    @Override
    public void update() {
        // spin while falling
        angle=angle+5;
        y+=20;
        animation.update();
    }

    public void draw(Canvas canvas) {
        // Any exception from rotating or drawing is caught and dropped, so that frame is simply
        // not painted.
        try {
            canvas.drawBitmap(rotates(animation.getImage(),angle),x,y,null);
        }
        catch (Exception e)
        {

        }

    }


    public Bitmap rotates(Bitmap bm,float angle)
    {

        Matrix matrix = new Matrix();
        float centreX = bm.getWidth() / 2;
        float centreY =bm.getHeight() / 2;
        matrix.postTranslate(-bm.getWidth() / 2, -bm.getHeight() / 2);
        // Subtracting 89 turns the starting angle of 90 into a 1 degree tilt. After one update the
        // tilt is 6 degrees.
        matrix.postRotate(angle-89);
        matrix.postTranslate(centreX, centreY);
        Bitmap bitmap= Bitmap.createBitmap(bm, 0, 0,
                bm.getWidth(), bm.getHeight(), matrix, true);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return bitmap;
    }

    @Override
    public int getWidth()
    {

        return width+10;
    }

}
