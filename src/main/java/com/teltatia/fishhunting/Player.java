/*
 * The player's sprite, which draws its bitmap whole at the inherited x and y and carries flags for
 * whether it is playing and whether it is moving up. update is empty, so any movement comes from
 * code that changes x, y or dy directly. The score is static, so all Player objects share one
 * running total.
 */
package com.teltatia.fishhunting;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Player extends GameObject{
    public Bitmap bitmap;
    private Animation animation=new Animation();
    private boolean up;
    private boolean playing;
    private Bitmap spritesheet;
    private long startTime;
    /**
     * Because this is static, setScore, getScore and resetScore called on any instance read or
     * write the same value.
     */
    public static  int score;
    public  int x1;
    public int y1;
    public int w1;
    public int h1;

    /**
     * Each coordinate and size is stored twice: the inherited fields drive drawing, and the public
     * x1, y1, w1 and h1 hold the constructor values for callers that read them directly.
     */
    public Player(Bitmap spritesheet,int x1,int y1,int w1,int h1)
    {
        this.spritesheet=spritesheet;
        this.x1=x1;
        this.x=x1;
        this.y1=y1;
        this.y=y1;
        this.h1=h1;
        this.height=h1;
        this.w1=w1;
        this.width=w1;
    }

    public void setUp(boolean b) {
        this.up=b;
    }
    public boolean isUp()
    {
        return this.up;
    }

    public void draw(Canvas canvas) {
        canvas.drawBitmap(spritesheet,x,y,null);
    }

    @Override
    public void update() {
    }

    public boolean getPlaying()
    {
        return playing;
    }

    public void setPlaying(boolean b)
    {
        playing =b;
    }

    /**
     * Clears the inherited vertical velocity.
     */
    public void resetDy()
    {
        dy = 0;
    }

    public void setScore(int score){
        Player.score=score;
    }

    public int getScore() {
        return score;
    }

    public void resetScore()
    {
        score = 0;
    }

    public int getX1() {
        return x1;
    }

    public int getY1() {
        return y1;
    }

    public int getH1() {
        return h1;
    }

    public int getW1() {
        return w1;
    }

    public Bitmap getSpritesheet() {
        return spritesheet;
    }

    public void setSpritesheet(Bitmap spritesheet) {
        this.spritesheet = spritesheet;
    }
}
