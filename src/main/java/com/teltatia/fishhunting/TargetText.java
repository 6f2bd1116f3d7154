/*
 * Drifting text. Each update moves it a fixed step and counts 100 ms ticks in runText, and draw
 * paints the string in black at size 30 with a font loaded from the assets.
 */
package com.teltatia.fishhunting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

public class TargetText extends GameObject{

    private String t_text;
    private long startTime;
    int speed=10;
    int angle=90;
    int runText;
    Context context;

    public TargetText(Context c,String text,int x,int y,int w,int h)
    {
        t_text=text;
        this.x=x;
        this.y=y;
        this.height=h;
        this.width=w;
        this.context=c;
    }
    @Override
    public void update() {
        // startTime starts at 0, so the first update increments runText at once; later calls
        // increment it only after 100 ms.
        long textElapsed=(System.nanoTime()-startTime)/1000000;
        if(textElapsed>100)
        {
            runText++;
            startTime=System.nanoTime();
        }
        // With angle 90 read as radians and speed 10, each call adds about 8.9 to x and about -4.5
        // to y before the int cast truncates the result.
        x=(int)(x+speed*Math.sin(angle));
        y=(int)(y+speed*Math.cos(angle));
    }

    public void draw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setTypeface(Typeface.createFromAsset(context.getAssets(),
                "fonts/cs_regular.ttf"));
        paint.setTextSize(30);
        paint.setColor(Color.BLACK);
        canvas.drawText(t_text, x, y, paint);
    }
    public void setVector(int dx)
    {
        this.dx=dx;
    }
}
