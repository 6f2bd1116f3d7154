/*
 * An animated tree cut from a horizontal strip of frames, with a frame delay set by the caller.
 * update keeps y between 210 and 400 and advances the animation, and draw paints the current frame
 * but skips it if drawing throws.
 */
package com.teltatia.fishhunting;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Random;

public class Trees extends GameObject {

    private Bitmap spritesheet;
    private int speed;
    private Random rand=new Random();
    private Animation animation=new Animation();
    private long startTime;

    public Trees (Bitmap res,int x,int y,int w,int h,int numFrames,int delay)
    {
        this.x=x;
        this.y=y;
        dy=0;
        height=h;
        width=w;
        // Speed is 13 plus a random share of the inherited score divided by 30, capped at 100.
        speed=12+1+(int)(rand.nextDouble()*score/30);

        if(speed>100)
        {
            speed=100;
        }

        Bitmap[] image=new Bitmap[numFrames];
        spritesheet=res;
        for(int i=0;i<image.length;i++)
        {
            image[i]=Bitmap.createBitmap(spritesheet,i*width,0,width,height);
        }
        animation.setFrames(image);
        animation.setDelay(delay);
        startTime=System.nanoTime();
    }

    @Override
    public void update() {
        // keep within the vertical band
        if(y<210)
        {
            // A tree placed at y=150 is moved to 210 on its first update, and one placed at 450 is
            // moved to 400.
            y=210;
        }
        if(y>400)
        {
            y=400;
        }
        animation.update();
    }

    public void draw(Canvas canvas) {
        try{
            canvas.drawBitmap(animation.getImage(),x,y,null);
        }
        catch (Exception e)
        {

        }

    }


    @Override
    public int getWidth()
    {

        return width+10;
    }

}
