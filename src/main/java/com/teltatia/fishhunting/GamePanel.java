/*
 * Runs an archery fishing game on a SurfaceView, keeping every position in a fixed 856 by 448
 * space that is scaled to the real view when drawing and when reading touches. A MainThread built
 * from this panel and its holder is started when the surface is created, stopped when the surface
 * is destroyed or the pause button is tapped, and replaced by a new one on resume. Touches steer
 * the bow: a press raises it, a drag sets its angle from the vertical distance moved, and a
 * release asks update to fire one arrow. Each update spawns objects on timers, most of them
 * shortened as player.getScore() grows, then moves them and tests them against the arrows,
 * awarding points by where a hit lands and taking a life for each arrow that leaves the field.
 * When lives reach zero the loop stops and FinalScore opens; draw paints the same lists and bow
 * flags that update maintains.
 */
package com.teltatia.fishhunting;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Random;

public class GamePanel extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Virtual playfield size; every spawn point, bound check and touch point in this class uses
     * these units, and draw scales them by view size divided by these.
     */
    public static final int WIDTH = 856;
    public static final int HEIGTH = 448;
    /**
     * Replaced by a fresh MainThread in surfaceCreated and resume, since a Java Thread can be
     * started only once.
     */
    private MainThread thread;
    private Background bg;
    private Clouds cloud;
    private Donger donger;
    private Water1 water1;
    private Water2 water2;
    private Water3 water3;
    private Water4 water4;
    private Water5 water5;
    private Water6 water6;
    private Player player;
    /**
     * Holds the targets drawn with the shark bitmap; hitting one also gives back a life, up to 3.
     */
    private ArrayList<F_ReadFeash> shark;
    /**
     * Spawn timers here hold System.nanoTime() values; update divides the difference by 1000000 to
     * get milliseconds and resets the timer after each spawn.
     */
    private long sharkStartTime;
    private ArrayList<Arrow> arrows;
    private long   arrowStartTime;
    private ArrayList<F_RedFish> FRedFish;
    private long  redFishStartTime;
    private long redFishElapsed;
    private ArrayList<F_Grayfish> FGrayfish;
    private long grayFishStartTime;
    private long grayFishElapsed;
    private Graund graund;
    /**
     * Points from the latest scoreAdd call, shown as the "+N" floating text for that hit.
     */
    public  int  add_score = 0;
    private ArrayList<TargetText> targetTexts;
    /**
     * Created in surfaceCreated after stopPlaying has released any earlier players; arrow_sound
     * starts on each shot and arrow_target on each hit.
     */
    MediaPlayer arrow_sound,arrow_target;
    private ArrayList<Arrow_collied> arrow_collieds;
    private ArrayList<RedFishCollied> redFishCollieds;
    private ArrayList<GrayFishCollide> grayFishCollides;
    private ArrayList<Bubles1> bubles1;
    private long bublesStartTime;
    private long bublesElapsedTime;
    private PauseButton pauseButton;
    private Paint mPaint;
    private Canvas canvas;
    private Bow bow_arrow_up;
    private Bow bow_arrow_no;
    private Bow bow_arrow_down;
    private ArrayList<Trees> trees;
    private ArrayList<FishArrowClose> fishArrowCloses ;
    private long   fishArrowClosesStartTime;
    private long fishArrowClosesElapsed;
    private ArrayList<F_FishArrowAdd> FFishArrowAdds ;
    private long   fisharrrowaddStartTime;
    private long fisharrrowaddElapsed;

    private long treesElapsed;
    private long treesStartTime;
    /**
     * x_axis and y_axis keep where the last press landed; the _touch pair keeps the latest touch
     * of any kind, all in virtual units.
     */
    public float x_axis,x_axis_touch;
    public float y_axis,y_axis_touch;
    /**
     * Bow tilt, taken as press y minus current y: a press at y 300 dragged to y 250 gives 50.
     */
    public  float angle =0;
    private String string;
    /**
     * Fire request: 0 at start, set to 1 on release when no arrow is in flight, and moved to 2 by
     * update once the arrow exists, so one release yields one arrow.
     */
    int status =0;
    private Point Playerpoint;
    RectF rectF;
    public static int  score, scoreSkeep;
    /**
     * Lives remaining, from 0 to 3. Lowered on a miss, raised only by a shark hit, and back to 3
     * on a new surface.
     */
    int lives = 3;
    // object count ;
    int RED_FISH_COUNT = 0;
    int GRAY_FISH_COUNT = 0;
    /**
     * Running score; static, so it belongs to the class rather than to one panel, and is read and
     * cleared through getScore and setscore.
     */
    static   int totalScore = 0;
    // control shark to appear sharks;
    boolean sharks =  false;
    /**
     * Set once the four starting trees are placed and never cleared in this class, so a later
     * surface creation does not reseed them.
     */
    boolean  treeOneTime = false;
    // arrow status
    boolean isArrowUpBow = false;
    /**
     * mArrowUp, mArrowDown and mArrowno each set exactly one of the three bow flags; the bow
     * starts in the down pose.
     */
    boolean isArrowDownBow = true;
    boolean isArrowNoBow = false;
    /**
     * True while update is moving an arrow; it blocks new fire requests on release and is cleared
     * when an arrow hits a target or leaves the field.
     */
    boolean isArrowUpdate = false;

    Context context;

    private Random rand = new Random();
    private  boolean changeBow = false;


    /**
     * One counter shared by all floating texts, raised once per text per update; see the text loop
     * in update.
     */
    private  int targetTextElapsed;
    private boolean targetTextShown = false;
    /**
     * Recorded on every draw and used by subX and subY to map touch points into virtual units.
     */
    private float    screenWidth;
    private float  screenHeight;
    public static  int level;

    /**
     * Toggled only by gamePause; while true, update does nothing and the button shows the resume
     * image.
     */
    private boolean isPaused = false;
    /**
     * Registers this view for surface callbacks so surfaceCreated builds the scene; the thread
     * made here is never started, as surfaceCreated replaces it first.
     */
    public GamePanel(Context ctx) {
        super(ctx);

        getHolder().addCallback(this);


        context = ctx;
       thread =  new MainThread(getHolder(),this);
        setFocusable(true);

    }



    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the thread and waits for it to end; an interrupted join is retried, up to 1000
        // attempts, so teardown cannot loop forever.
        boolean retry = true;
        int counter = 0;
        while(retry && counter<1000) {
            counter++;
            try {
                thread.setRunning(false);
                thread.join();
                retry = false;

            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }



    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A new thread is needed on every creation because the one from a previous surface has
        // already been started and joined.
        thread = new MainThread(getHolder(),this);

          // The score, lives, pause and arrow state are reset on every surface creation,
          // including a return to the game.
          totalScore=0;
          lives = 3;
          isPaused = false;
          isArrowUpdate = false;


            bg = new Background(BitmapFactory.decodeResource(getResources(),R.drawable.bg));


            cloud = new Clouds(BitmapFactory.decodeResource(getResources(),R.drawable.cloud_001));
            cloud.setVector(-2);

            donger = new Donger(BitmapFactory.decodeResource(getResources(),R.drawable.hill));
            donger.setVector(0);

            water1 =  new Water1(BitmapFactory.decodeResource(getResources(),R.drawable.five));
            water1.setVector(-15);
            water2 =  new Water2(BitmapFactory.decodeResource(getResources(),R.drawable.thierd));
            water2.setVector(-14);

            water3 =  new Water3(BitmapFactory.decodeResource(getResources(),R.drawable.thierd));
            water3.setVector(-13);

            water4 =  new Water4(BitmapFactory.decodeResource(getResources(),R.drawable.second));
            water4.setVector(-10);

            water5 =  new Water5(BitmapFactory.decodeResource(getResources(),R.drawable.first));
            water5.setVector(-18);

            graund = new Graund(BitmapFactory.decodeResource(getResources(),R.drawable.ground_005));
            graund.setVector(0);

            player = new Player(BitmapFactory.decodeResource(getResources(),R.drawable.btn_fish_target),706,298,100,100);



            // Sharks store in to array List-------
            shark = new ArrayList<F_ReadFeash>();
            sharkStartTime = System.nanoTime();

            //--------------

            // Wooden arrow list --------
           arrows = new ArrayList<Arrow>();
           arrowStartTime = System.nanoTime();




            // Red fish arraylist;
             FRedFish = new ArrayList<F_RedFish>();
             redFishStartTime = System.nanoTime();

            // Gray fish arraylist;
            FGrayfish = new ArrayList<F_Grayfish>();
            grayFishStartTime = System.nanoTime();

            targetTexts = new ArrayList<TargetText>();
            // Releases players left from an earlier surface before new ones are made, so repeated
            // creation does not keep old MediaPlayer instances.
            stopPlaying();
            arrow_sound = MediaPlayer.create(context, R.raw.arrow_sound1);
            arrow_target = MediaPlayer.create(context,R.raw.arrow_target_sound1);

            arrow_collieds = new ArrayList<Arrow_collied>();

            redFishCollieds = new ArrayList<RedFishCollied>();

            grayFishCollides = new ArrayList<GrayFishCollide>();
            bubles1 = new ArrayList<Bubles1>();
            bublesStartTime = System.nanoTime();


            trees = new ArrayList<Trees>();
            treesStartTime = System.nanoTime();

            FFishArrowAdds = new ArrayList<F_FishArrowAdd>();
            fisharrrowaddStartTime = System.nanoTime();

            fishArrowCloses = new ArrayList<FishArrowClose>();
            fishArrowClosesStartTime = System.nanoTime();


             // All three bow images sit at 10,10; only the one picked by the bow flags is drawn,
             // but the arrow's start point and angle always come from bow_arrow_up.
             bow_arrow_up = new Bow(BitmapFactory.decodeResource(getResources(),R.drawable.archery),10,10);
             bow_arrow_no = new Bow(BitmapFactory.decodeResource(getResources(),R.drawable.onlyarchery),10,10);
             bow_arrow_down = new Bow(BitmapFactory.decodeResource(getResources(),R.drawable.archery_stay_arrow),10,10);



            // Pause button corner at 20,348; gamePause and onTouchEvent hit-test it using the
            // current image's width and height from this corner.
            pauseButton  = new PauseButton(BitmapFactory.decodeResource(getResources(),R.drawable.btn_pause),20,348,80,70);
              Playerpoint = new Point(150,150);



     thread.setRunning(true);
     thread.start();
    }

    /**
     * Signals the thread to stop, interrupts any wait it is in, and blocks until it ends; an
     * interruption of this wait is only printed.
     */
    public void pause(){
        if(thread != null) {
            thread.setRunning(false);
            try {
                thread.interrupt();
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }
    public void resume(){
        // Lists and timers carry over from before the pause, but the timers' nanoTime bases still
        // include the paused time, so every overdue spawn fires on the first update.
        thread = new MainThread(getHolder(),this);
        thread.setRunning(true);
        thread.start();
    }

    private void stopPlaying()
    {
        // Null players, as on the first surface creation, are skipped; each one is released and
        // set to null so a later call skips it too.
        if (arrow_sound != null) {
            try {
                arrow_sound.stop();
                arrow_sound.release();
                arrow_sound = null;
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
        if (arrow_target != null) {
            arrow_target.release();
            arrow_target = null;
        }

    }

    public  void gamePause(float x,float y){

        // Hit test in virtual units: with the corner at 20,348, a touch at 50,360 is inside when
        // the image is wider than 30 and taller than 12.
        if (x >= pauseButton.getX1() && x < pauseButton.getX1()
                + pauseButton.getImage().getWidth()) {
            if (y >= pauseButton.getY1() && y  < pauseButton.getY1()
                    + pauseButton.getImage().getHeight()) {
                // The first tap swaps in the resume image and stops the thread; a second tap on
                // the button swaps back and starts a new thread.
                if (isPaused == false) {
                    isPaused = true;
                    pauseButton.setImage(BitmapFactory.decodeResource(getResources(), R.drawable.btn_resume_play));
                    pause();

                }

                else {
                    isPaused = false;
                   pauseButton.setImage(BitmapFactory.decodeResource(getResources(), R.drawable.btn_pause));

                    resume();

                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Divides raw pixels by the last drawn scale: on a view 1712 pixels wide, raw x 856
        // becomes 428.
        float x = event.getX()/subX();
       float  y =  event.getY()/subY();

       x_axis_touch = event.getX()/subX();
       y_axis_touch =  event.getY()/subY();
        // gamePause toggles first; the same hit test then keeps a tap on the button from raising
        // the bow. The press point becomes the reference for the drag angle.
        if (event.getAction() == event.ACTION_DOWN) {
            gamePause(x,y);
            x_axis = x;
             y_axis = y;

            if (x >= pauseButton.getX1() && x < pauseButton.getX1()
                    + pauseButton.getImage().getWidth()) {
                if (y >= pauseButton.getY1() && y  < pauseButton.getY1()
                        + pauseButton.getImage().getHeight()) {

                }
                else {
                    mArrowUp();
                }}else {
                mArrowUp();

            }

            if(x>=WIDTH && x<0 &&  y >= HEIGTH && y <HEIGTH-200)
            {   player.setPlaying(true);
                player.setUp(true);
            }
            // Returning true claims the gesture so later move and up events reach this view.
            return true;
        }
        if (event.getAction() == event.ACTION_UP){
           player.setUp(false);

            if (x >= pauseButton.getX1() && x < pauseButton.getX1()
                    + pauseButton.getImage().getWidth()) {
                if (y >= pauseButton.getY1() && y  < pauseButton.getY1()
                        + pauseButton.getImage().getHeight()) {

                }
                else {
                    // A release outside the button raises a fire request only when no arrow is in
                    // flight; the bow shows its empty pose either way.
                    if(isArrowUpdate == false){
                        status = 1;
                    }

                      mArrowno();

                }
            }else {
                if(isArrowUpdate == false){
                    status = 1;
                }

                mArrowno();

            }

        }

        // Dragging outside the button tilts the bow by how far the finger has moved up from the
        // press point and keeps it raised; over the button the angle stays as it was.
        if(event.getAction() == event.ACTION_MOVE || event.getAction() == event.ACTION_POINTER_UP) {

            if (x >= pauseButton.getX1() && x < pauseButton.getX1()
                    + pauseButton.getImage().getWidth()) {
                if (y >= pauseButton.getY1() && y  < pauseButton.getY1()
                        + pauseButton.getImage().getHeight()) {

                }
                else {
                    angle = y_axis - y_axis_touch;
                    bow_arrow_up.setANGLE(angle);
                    mArrowUp();

                }
            }else {
                angle = y_axis - y_axis_touch;
                bow_arrow_up.setANGLE(angle);
                mArrowUp();

            }

        }

        // Move and up events end in the default SurfaceView handling.
        return super.onTouchEvent(event);

    }

    public void update(){
         // Within one update, targets are moved and tested against arrows at their positions from
         // the previous update; only after that is a fire request turned into an arrow and arrows
         // moved, so a new arrow is first tested on the next update.
         if (isPaused == false) {
             bg.update();
             cloud.update();
             donger.update();
             water1.update();
             water2.update();
             water3.update();
             water4.update();

             graund.update();


             // Tree ----
             if (!treeOneTime && trees.size() == 0) {
                 trees.add(new Trees(BitmapFactory.decodeResource(getResources(), R.drawable.trees5), 756, 258, 120, 100, 6, 200));
                 trees.add(new Trees(BitmapFactory.decodeResource(getResources(), R.drawable.trees5), 456, 258, 120, 100, 6, 250));
                 trees.add(new Trees(BitmapFactory.decodeResource(getResources(), R.drawable.trees5), 256, 298, 120, 100, 6, 350));
                 trees.add(new Trees(BitmapFactory.decodeResource(getResources(), R.drawable.trees5), 56, 100, 120, 100, 6, 500));
                 treeOneTime = true;
             }

             treesElapsed = (System.nanoTime() - treesStartTime) / 1000000;

             // Spawn gaps shrink by a quarter of player.getScore() in milliseconds: at a score of
             // 400 a tree comes every 4900 ms instead of 5000.
             if (treesElapsed > (5000 - (player.getScore() / 4))) {
                 if (trees.size() == 0) {
                     trees.add(new Trees(BitmapFactory.decodeResource(getResources(), R.drawable.trees5), WIDTH, 248, 120, 100, 6, 200));
                 } else {
                     trees.add(new Trees(BitmapFactory.decodeResource(getResources(), R.drawable.trees5), WIDTH, randInt(224, HEIGTH), 120, 100, 6, 100));

                 }
                 treesStartTime = System.nanoTime();
             }
             // Each removal loop in update drops only the first object past its edge and stops, so
             // several leaving at once are removed over following updates.
             for (int i = 0; i < trees.size(); i++) {
                 trees.get(i).update();
                 if (trees.get(i).getX() <= 0) {
                     trees.remove(i);
                     break;
                 }
             }


             // Shark update ...
             //-----------------------------------------
             long sharkElapsed = (System.nanoTime() - sharkStartTime) / 1000000;
             // Sharks use a 6000 ms base; the first in an empty list enters at y 348, later ones
             // at a random y from 224 to 448.
             if (sharkElapsed > (6000 - (player.getScore() / 4))) {

                 if (shark.size() == 0) {
                     shark.add(new F_ReadFeash(BitmapFactory.decodeResource(getResources(), R.drawable.shark), WIDTH, 348, 50, 25, 3));
                 } else {
                     shark.add(new F_ReadFeash(BitmapFactory.decodeResource(getResources(), R.drawable.shark), WIDTH, randInt(224, HEIGTH), 50, 25, 3));

                 }

                 sharkStartTime = System.nanoTime();
             }
             for (int i = 0; i < shark.size(); i++) {
                 shark.get(i).update();
                 if (shark.get(i).getX() <= 0) {
                     shark.remove(i);
                     break;
                 }
             }

             //-------------------------------
             if (!sharks && shark.size() == 0) {
                 // Once per panel, when no shark exists, a red fish and a shark are placed
                 // mid-screen at once so the first targets appear without waiting for a timer.
                 FRedFish.add(new F_RedFish(BitmapFactory.decodeResource(getResources(), R.drawable.fish_red), 456, 198, 70, 40, 3));
                 shark.add(new F_ReadFeash(BitmapFactory.decodeResource(getResources(), R.drawable.shark), 556, 348, 50, 25, 3));

                 sharks = true;
             }

             for (int i = 0; i < shark.size(); i++) {
                 for (int y = 0; y < arrows.size(); y++) {

                     // Each arrow carries three rects; overlap with any one of them counts as a
                     // hit.
                     boolean collides = collisions(shark.get(i).getRectF(), arrows.get(y).getRect());
                     if (collisions(shark.get(i).getRectF(), arrows.get(y).getRect2())) {
                         collides = true;
                     }
                     if (collisions(shark.get(i).getRectF(), arrows.get(y).getRect3())) {
                         collides = true;
                     }

                     // A hit plays the target sound, scores by the shark's x, returns the bow to
                     // its down pose and clears isArrowUpdate so the next release can fire.
                     if (collides) {
                         try {
                             arrow_target.start();
                         } catch (Exception e) {
                             e.printStackTrace();
                         }

                         scoreAdd(shark.get(i).getX(), WIDTH);
                         isArrowUpdate = false;
                         mArrowDown();
                         if (lives < 3) {
                             lives++;
                         }
                         // add in to score text wite image
                         targetTexts.add(new TargetText(context, "+" + add_score, shark.get(i).getX() - 20, shark.get(i).getY(), 54, 95));
                         targetTextShown = true;
                         // Shark dead class start here

                         arrow_collieds.add(new Arrow_collied(BitmapFactory.decodeResource(getResources(), R.drawable.fish_ded_001), shark.get(i).getX() - 20, shark.get(i).getY(), 42, 90, player.getScore(), 1));
                         // end here-------

                         shark.remove(i);
                         // Target and arrow are removed together so the same arrow cannot score
                         // again.
                         arrows.remove(y);
                     }
                 }

             }

             //////////////////////////////// Shark update end here /////////////////////////////////////////////////////

             //////////////////////////////// Red Fish update here ///////////////////////////////////////////////

             // Red fish timer
             redFishElapsed = (System.nanoTime() - redFishStartTime) / 1000000;
             // Red fish follow the same spawn pattern on an 8000 ms base.
             if (redFishElapsed > (8000 - (player.getScore() / 4))) {

                 if (FRedFish.size() == 0) {
                     FRedFish.add(new F_RedFish(BitmapFactory.decodeResource(getResources(), R.drawable.fish_red), WIDTH, 348, 70, 40, 3));
                 } else {
                     FRedFish.add(new F_RedFish(BitmapFactory.decodeResource(getResources(), R.drawable.fish_red), WIDTH, randInt(224, HEIGTH), 70, 40, 3));

                 }
                 redFishStartTime = System.nanoTime();
             }
             for (int i = 0; i < FRedFish.size(); i++) {
                 FRedFish.get(i).update();
                 if (FRedFish.get(i).getX() <= 0) {
                     FRedFish.remove(i);
                     break;
                 }
             }

             // Red fish touch by arrow
             // ---- enemy code--
             for (int i = 0; i < FRedFish.size(); i++) {
                 for (int y = 0; y < arrows.size(); y++) {

                     // Red fish hits score like sharks but leave lives unchanged and do not set
                     // targetTextShown.
                     boolean collides = collisions(FRedFish.get(i).getRectF(), arrows.get(y).getRect());

                     if (collisions(FRedFish.get(i).getRectF(), arrows.get(y).getRect2())) {
                         collides = true;
                     }
                     if (collisions(FRedFish.get(i).getRectF(), arrows.get(y).getRect3())) {
                         collides = true;
                     }

                     if (collides) {
                         try {
                             arrow_target.start();
                         } catch (Exception e) {
                             e.printStackTrace();
                         }

                         scoreAdd(FRedFish.get(i).getX(), WIDTH);
                         isArrowUpdate = false;
                         mArrowDown();

                         // add in to score text wite image
                         targetTexts.add(new TargetText(context, "+" + add_score, FRedFish.get(i).getX() - 20, FRedFish.get(i).getY(), 54, 95));

                         // Fish dead class start here

                         redFishCollieds.add(new RedFishCollied(BitmapFactory.decodeResource(getResources(), R.drawable.fish_red_dead), FRedFish.get(i).getX() - 20, FRedFish.get(i).getY(), 70, 90, player.getScore(), 1));
                         // end here-------

                         FRedFish.remove(i);
                         arrows.remove(y);
                     }
                 }


             }


             // Dead red fish are dropped once their y reaches the bottom edge, HEIGTH.
             for (int i = 0; i < redFishCollieds.size(); i++) {
                 redFishCollieds.get(i).update();
                 if (redFishCollieds.get(i).getY() >= HEIGTH) {
                     redFishCollieds.remove(i);
                     break;
                 }
             }

             //////////////////////////////// Red Fish end here /////////////////////////////////////////////////////

             ///////////////////////////////////  fish with arrow add start herer /////////////////////////////////////////

             fisharrrowaddElapsed = (System.nanoTime() - fisharrrowaddStartTime) / 1000000;
             // Arrow-add fish come on a 10000 ms base and are 120 by 67.
             if (fisharrrowaddElapsed > (10000 - (player.getScore() / 4))) {

                 if (FFishArrowAdds.size() == 0) {
                     FFishArrowAdds.add(new F_FishArrowAdd(BitmapFactory.decodeResource(getResources(), R.drawable.fish_arrow_add), WIDTH, 348, 120, 67, 3));
                 } else {
                     FFishArrowAdds.add(new F_FishArrowAdd(BitmapFactory.decodeResource(getResources(), R.drawable.fish_arrow_add), WIDTH, randInt(224, HEIGTH), 120, 67, 3));

                 }
                 fisharrrowaddStartTime = System.nanoTime();
             }
             for (int i = 0; i < FFishArrowAdds.size(); i++) {
                 FFishArrowAdds.get(i).update();
                 if (FFishArrowAdds.get(i).getX() <= 0) {
                     FFishArrowAdds.remove(i);
                     break;
                 }
             }

             // Arrow-add fish touch by arrow
             for (int i = 0; i < FFishArrowAdds.size(); i++) {
                 for (int y = 0; y < arrows.size(); y++) {

                     // Only this first test uses getRectF; the other two compare getRectF2 with
                     // the arrow's second and third rects.
                     boolean collides = collisions(FFishArrowAdds.get(i).getRectF(), arrows.get(y).getRect());
                     if (collisions(FFishArrowAdds.get(i).getRectF2(), arrows.get(y).getRect2())) {
                         collides = true;
                     }

                     if (collisions(FFishArrowAdds.get(i).getRectF2(), arrows.get(y).getRect3())) {
                         collides = true;
                     }

                     if (collides) {
                         try {
                             arrow_target.start();
                         } catch (Exception e) {
                             e.printStackTrace();
                         }

                         scoreAdd(FFishArrowAdds.get(i).getX(), WIDTH);
                         mArrowDown();
                         isArrowUpdate = false;
                         // add in to score text wite image
                         targetTexts.add(new TargetText(context, "+" + add_score, FFishArrowAdds.get(i).getX() - 20, FFishArrowAdds.get(i).getY(), 54, 95));
                         targetTextShown = true;
                         // Fish dead class start here

                         arrow_collieds.add(new Arrow_collied(BitmapFactory.decodeResource(getResources(),
                                 R.drawable.fish_arrow_add_collide),
                                 FFishArrowAdds.get(i).getX() - 20, FFishArrowAdds.get(i).getY(), 80, 90, player.getScore(), 1));
                         // end here-------

                         FFishArrowAdds.remove(i);


                         arrows.remove(y);
                     }
                 }


             }


             // Serves both dead sharks and dead arrow-add fish, since both are added to
             // arrow_collieds.
             for (int i = 0; i < arrow_collieds.size(); i++) {
                 arrow_collieds.get(i).update();
                 if (arrow_collieds.get(i).getY() >= HEIGTH) {
                     arrow_collieds.remove(i);
                     break;
                 }
             }

             ///////////////////////////////////  fish with arrow add end herer     /////////////////////////////////////////
             ///////////////////////////////////  Gray fish start herer /////////////////////////////////////////

             grayFishElapsed = (System.nanoTime() - grayFishStartTime) / 1000000;
             // Gray fish use a 12000 ms base; the first in an empty list enters at y 248.
             if (grayFishElapsed > (12000 - (player.getScore() / 4))) {

                 if (FGrayfish.size() == 0) {
                     FGrayfish.add(new F_Grayfish(BitmapFactory.decodeResource(getResources(), R.drawable.fish_gray), WIDTH, 248, 83, 45, 3));
                 } else {
                     FGrayfish.add(new F_Grayfish(BitmapFactory.decodeResource(getResources(), R.drawable.fish_gray), WIDTH, randInt(224, HEIGTH), 83, 45, 3));

                 }
                 grayFishStartTime = System.nanoTime();
             }
             for (int i = 0; i < FGrayfish.size(); i++) {
                 FGrayfish.get(i).update();
                 if (FGrayfish.get(i).getX() <= 0) {
                     FGrayfish.remove(i);
                     break;
                 }
             }

             // Gray fish touch by arrow
             // ---- enemy code--
             for (int i = 0; i < FGrayfish.size(); i++) {
                 for (int y = 0; y < arrows.size(); y++) {

                     // Gray fish use collistionRect, which counts touching edges and leaves both
                     // rects unchanged, unlike collisions.
                     boolean collides = collistionRect(FGrayfish.get(i).getRectF(), arrows.get(y).getRect());
                     if (collistionRect(FGrayfish.get(i).getRectF(), arrows.get(y).getRect2())) {
                         collides = true;
                     }
                     if (collistionRect(FGrayfish.get(i).getRectF(), arrows.get(y).getRect3())) {
                         collides = true;
                     }
                     if (collides) {
                         try {
                             arrow_target.start();
                         } catch (Exception e) {
                             e.printStackTrace();
                         }

                         scoreAdd(FGrayfish.get(i).getX(), WIDTH);
                         isArrowUpdate = false;
                         mArrowDown();

                         // add in to score text wite image
                         targetTexts.add(new TargetText(context, "+" + add_score, FGrayfish.get(i).getX() - 20, FGrayfish.get(i).getY(), 54, 95));

                         // Fish dead class start here

                         grayFishCollides.add(new GrayFishCollide(BitmapFactory.decodeResource(getResources(), R.drawable.fish_gray_dead_001),
                                 FGrayfish.get(i).getX() - 20, FGrayfish.get(i).getY(), 79, 95, player.getScore(), 1));
                         // end here-------

                         FGrayfish.remove(i);
                         arrows.remove(y);
                     }
                 }


             }
             ///////////////////////////////////  Gray fish end herer /////////////////////////////////////////
             for (int i = 0; i < grayFishCollides.size(); i++) {
                 // Dead gray fish fall until their y reaches HEIGTH, then are removed.
                 grayFishCollides.get(i).update();
                 if (grayFishCollides.get(i).getY() >= HEIGTH) {
                     grayFishCollides.remove(i);
                     break;
                 }
             }
             // Bubles update -----------
             bublesElapsedTime = (System.nanoTime() - bublesStartTime) / 1000000;
             // Bubbles come every 500 ms whatever the score; the first rises from 428,428 at 81 by
             // 164, later ones from a random x in 0..855 at 81 by 64.
             if (bublesElapsedTime > 500) {
                 if (bubles1.size() == 0) {
                     bubles1.add(new Bubles1(BitmapFactory.decodeResource(getResources(), R.drawable.boubles2), 428, 428, 81, 164, 1));
                 } else {
                     bubles1.add(new Bubles1(BitmapFactory.decodeResource(getResources(), R.drawable.boubles2), (int) (rand.nextDouble() * WIDTH), 428, 81, 64, 1));


                 }
                 bublesStartTime = System.nanoTime();
             }
             for (int i = 0; i < bubles1.size(); i++) {
                 bubles1.get(i).update();
                 // A bubble is removed once it has risen above y 224.
                 if (bubles1.get(i).getY() < 224) {
                     bubles1.remove(i);
                     break;
                 }
             }
             // Text score add
             for (int i = 0; i < targetTexts.size(); i++) {
                 targetTexts.get(i).update();
                 targetTextElapsed++;


                 // The shared counter reaches 10 sooner with more texts: with two on screen it
                 // gains 2 per update, so on the fifth update it hits 10 at index 1 and removes
                 // the second text.
                 if (targetTextElapsed == 10) {
                     targetTexts.remove(i);
                     targetTextElapsed = 0;
                     targetTextShown = false;
                     break;

                 }
             }

             // Plays the shot sound; a sound failure is printed and the arrow is still created.
             if (status == 1) {
                 try {
                     arrow_sound.start();
                 } catch (Exception e) {
                     e.printStackTrace();
                 }
                 // Starts at the bow's corner plus 70,65, using the angle set by the last drag.
                 arrows.add(new Arrow(
                         BitmapFactory.decodeResource(getResources(), R.drawable.arrow), bow_arrow_up.getX() + 70,
                         bow_arrow_up.getY() + 65, 12, 90, bow_arrow_up.ANGLE,100, 1));

                 status = 2;
             }

             for (int i = 0; i < arrows.size(); i++) {
                 arrows.get(i).update();
                 System.out.println(arrows.get(i).getX()); //check arrow code--
                 Log.e("arrows Text x", String.valueOf(arrows.get(i).getRect().centerX()));
                 isArrowUpdate = true;

                 // Leaving any edge of the 856 by 448 field costs a life and returns the bow to
                 // its down pose; at most one arrow is removed per update.
                 if (arrows.get(i).getY() > HEIGTH) {
                     arrows.remove(i);
                     lives--;
                     isArrowUpdate = false;
                     mArrowDown();
                     break;

                 }
                 if (arrows.get(i).getY() < 0) {

                     arrows.remove(i);
                     lives--;
                     isArrowUpdate = false;
                     mArrowDown();
                     break;

                 }
                 if (arrows.get(i).getX() > WIDTH) {

                     arrows.remove(i);
                     lives--;
                     isArrowUpdate = false;
                     mArrowDown();
                     break;

                 }
                 if (arrows.get(i).getX() < 0) {

                     arrows.remove(i);
                     lives--;
                     isArrowUpdate = false;
                     mArrowDown();
                     break;

                 }
             }

             pauseButton.update();
             water5.update();
             // The player object moves only after its playing flag has been set.
             if (player.getPlaying()) {
                 player.update();
             }
             bow_arrow_up.update();
             bow_arrow_no.update();
             bow_arrow_down.update();


             // 0 fail arrows and game over  ;
             if (lives == 0) {
                 // The thread is stopped before FinalScore is opened from this view's context;
                 // totalScore is not cleared here.
                 pause();
                 context.startActivity(new Intent(context, FinalScore.class));

             }
         }
    }

    /**
     * Bands are measured from fullScreenWidth. With 856: above 556 gives 5, 457 to 556 gives 4,
     * 257 to 456 gives 3, up to 256 gives 2.
     */
    public void scoreAdd(int x,int fullScreenWidth)
    {
       // Thresholds scale with fullScreenWidth, which every caller here passes as WIDTH. The four
       // branches cover every int, so add_score is always replaced.
       int mid_score_size =fullScreenWidth-400;
        int small_score_size =fullScreenWidth-600;
        int large_score_size =fullScreenWidth-300;

        if( x > large_score_size) {

            add_score = 5;
            totalScore = totalScore + add_score;

        }
        else  if( x > mid_score_size && x<=large_score_size) {

            add_score = 4;
            totalScore = totalScore + add_score;

        }

        else  if( x > small_score_size && x<=mid_score_size) {

            add_score = 3;
            totalScore = totalScore + add_score;

        }
        else if(x<=small_score_size){
            add_score = 2;
            totalScore = totalScore + add_score;
        }



    }
    /**
     * Overlap on both axes with inclusive edges: rects that only share a border, such as right 100
     * and left 100, count as touching.
     */
    public boolean collistionRect(RectF a, RectF b)
    {
        if(a.left <= b.right &&
                b.left <= a.right &&
                a.top <= b.bottom &&
                b.top <= a.bottom)
            return true;

        else
            return false;

    }
    /**
     * Compares a's getRectangle with b's getRectangle1 using integer Rect.intersects, which
     * changes neither rect.
     */
    public boolean collision(GameObject a, GameObject b){
        if(Rect.intersects(a.getRectangle(), b.getRectangle1())){
            return true;

        }
        return false;
    }
    /**
     * RectF.intersect returns true on overlap and also shrinks a to the shared area, so a is
     * changed by a hit; edges that only touch do not count.
     */
    public boolean collisions(RectF a, RectF b) {
        if (a.intersect(b)) {
            return true;
        }
        return false;
    }

    /**
     * Both ends are inclusive: randInt(224, HEIGTH) calls nextInt(225) and adds 224, giving 224..448,
     * the lower half of the 448-unit height.
     */
    public int randInt(int min,int max)
    {
        // max must not be below min, since nextInt needs a positive bound.
        return rand.nextInt((max-min) + 1) +min;

    }
    @Override
    public void draw(Canvas canvas) {

        super.draw(canvas);

        // Scale factors map virtual units to pixels: a 1712 by 896 view gives 2 on both axes.
        final float scaleFactorX = getWidth() / (WIDTH * 1.f);
        final float scaleFactorY = getHeight() / (HEIGTH * 1.f);
        // Stored for subX and subY, so touch mapping follows the latest drawn size.
        screenWidth = getWidth();
        screenHeight = getHeight();


        if (canvas != null) {
            // Restoring to this saved state afterwards keeps the scale from building up on the
            // canvas.
            final int savedState = canvas.save();
            canvas.scale(scaleFactorX, scaleFactorY);

            // Painted back to front: sky, clouds, hills and three water layers, then ground,
            // trees, arrows, live and dead targets and floating text, then the front water layer
            // and the HUD.
            bg.draw(canvas);
            cloud.draw(canvas);
            donger.draw(canvas);
            water1.draw(canvas);
            water2.draw(canvas);
            water3.draw(canvas);


            for (Bubles1 b : bubles1) {

                b.draw(canvas);

            }

            graund.draw(canvas);



            for (Trees p : trees) {

                p.draw(canvas);

            }
            for (Arrow a : arrows) {


                a.draw(canvas);

            }
            for (F_ReadFeash R : shark) {
                R.draw(canvas);
            }

            for (F_RedFish FR : FRedFish) {
                FR.draw(canvas);
            }

            for (F_Grayfish FG : FGrayfish) {
                FG.draw(canvas);
            }
            for (Arrow_collied AC : arrow_collieds) {
                AC.draw(canvas);
            }
            for (RedFishCollied RC : redFishCollieds) {
                RC.draw(canvas);
            }
            for (GrayFishCollide GC : grayFishCollides) {
                GC.draw(canvas);
            }

            for (TargetText t : targetTexts) {
                t.draw(canvas);
            }

            for (F_FishArrowAdd FA : FFishArrowAdds) {
                FA.draw(canvas);
            }
            for (Bubles1 BU : bubles1) {
                BU.draw(canvas);
            }
            water5.draw(canvas);

            pauseButton.draw(canvas);
            Paint paint = new Paint();
            paint.setTextSize(20);
            paint.setColor(Color.RED);

            paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/cs_regular.ttf"));

            paint.setColor(Color.GREEN);
            drawLives(canvas);

            paint.setTextSize(30);
            paint.setColor(Color.RED);
            // Score text sits at 378,80 in virtual units, in the red, size 30 paint set just
            // above.
            canvas.drawText("Score : " + totalScore, 378, 80, paint);

            // Only the first set flag is drawn; as the bow methods keep exactly one set, one bow
            // image appears.
            if(isArrowUpBow){
                bow_arrow_up.draw(canvas);

            }
            else if(isArrowDownBow){

                bow_arrow_down.draw(canvas);
            }
            else if(isArrowNoBow){

                bow_arrow_no.draw(canvas);

            }
            canvas.restoreToCount(savedState);
        }


        this.canvas = canvas;


    }

/**
 * Raised pose, set on press and drag.
 */
public void mArrowUp(){
    isArrowUpBow = true;
    isArrowDownBow = false;
    isArrowNoBow = false;
}
    /**
     * Down pose, set when an arrow hits a target or leaves the field.
     */
    public void mArrowDown(){
        isArrowUpBow = false;
        isArrowDownBow = true;
        isArrowNoBow = false;
    }
    /**
     * Empty-bow pose, shown after a release.
     */
    public void mArrowno(){
        isArrowUpBow = false;
        isArrowDownBow = false;
        isArrowNoBow = true;
    }
    /**
     * Called inside draw's scaled canvas, so the marker positions are in virtual units.
     */
    public void drawLives(Canvas canvas)
    {
        // Three life markers at x 10, 35 and 65. Each is lit while lives is at least 1, 2 or
        // 3 respectively.
        if(lives>= 1)
            canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.btn_on),10,20,null);
        else
            canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.btn_of),10,20,null);

        if(lives>= 2)
            canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.btn_on),35,20,null);
        else
            canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.btn_of),35,20,null);
        if(lives>= 3)
            canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.btn_on),65,20,null);
        else
            canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.btn_of),65,20,null);


    }


    public int getScore()
    {
        return totalScore;
    }
    /**
     * Clears only the static total; lives and lists stay as they are.
     */
    public  void setscore()
    {
        totalScore = 0;
    }
    /**
     * Nothing is needed here, as draw reads getWidth and getHeight on each call.
     */
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    /**
     * Pixels per virtual unit on x, from the size seen by the latest draw; subY does the same for
     * y.
     */
    public float subX(){


        return screenWidth/ WIDTH;
    }
    public float subY(){


        return screenHeight/ HEIGTH;
    }
}
