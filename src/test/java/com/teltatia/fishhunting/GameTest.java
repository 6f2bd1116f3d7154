/*
 * Robolectric tests that run a real Game activity on an 856 by 448 mdpi screen, where a dp is a
 * pixel, and check the game by what it draws. Tests fake the surface callbacks to start and stop
 * the loop thread, send touches, run updates directly or let the loop run, and read the drawn
 * bitmaps, their places and texts from the canvas shadow. Code that may overlap the loop holds the
 * SurfaceHolder, the lock the loop takes for each update and draw.
 */
package com.teltatia.fishhunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w856dp-h448dp-land-mdpi")
public class GameTest {

    private Game game;
    private GamePanel panel;
    private SurfaceHolder holder;
    private ShadowLegacyCanvas lastCanvas;

    /**
     * Robolectric's media player shadow needs media info for each source it plays, so both sounds
     * get a 300 ms length with no preparation delay. Also called within a test to start a fresh
     * game.
     */
    @Before
    public void launch() {
        for (int sound : new int[] {R.raw.arrow_sound1, R.raw.arrow_target_sound1}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                    "android.resource://com.teltatia.fishhunting/" + sound), new ShadowMediaPlayer.MediaInfo(300, 0));
        }
        game = Robolectric.buildActivity(Game.class).setup().get();
        panel = (GamePanel) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        holder = panel.getHolder();
    }

    /**
     * Reports the surface destroyed after each test, as leaving the app does.
     */
    @After
    public void stopLoop() {
        surface(false);
    }

    /**
     * Under Robolectric no real surface exists, so this calls each callback on the shadow's fake
     * holder directly, on the test thread.
     */
    private void surface(boolean created) {
        ShadowSurfaceView shadow = Shadow.extract(panel);
        for (SurfaceHolder.Callback cb : shadow.getFakeSurfaceHolder().getCallbacks()) {
            if (created) {
                cb.surfaceCreated(holder);
            } else {
                cb.surfaceDestroyed(holder);
            }
        }
    }

    /**
     * getAllStackTraces lists only live threads, so null means no loop is running.
     */
    private static MainThread loop() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof MainThread) {
                return (MainThread) t;
            }
        }
        return null;
    }

    /** Creates the surface and lets the game loop run exactly one frame before it stops. */
    private void startOneFrame() throws Exception {
        // Holding the holder lets the new loop lock its canvas and then block entering
        // synchronized(surfaceHolder) before its first update; once it is seen BLOCKED, running is
        // cleared, so after the lock is released it runs that one frame and leaves its while.
        synchronized (holder) {
            surface(true);
            MainThread loop = (MainThread) field("thread").get(panel);
            while (loop.getState() != Thread.State.BLOCKED) {
                Thread.sleep(1);
            }
            loop.setRunning(false);
        }
        surface(false);
    }

    /** Draws the panel as the loop does and returns the list of bitmaps drawn, one a line. */
    private String frame() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(856, 448, Bitmap.Config.ARGB_8888));
        // Under the holder lock so drawing never overlaps a loop frame.
        synchronized (holder) {
            panel.draw(canvas);
        }
        lastCanvas = Shadow.extract(canvas);
        return lastCanvas.getDescription();
    }

    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < lastCanvas.getTextHistoryCount(); i++) {
            texts.add(lastCanvas.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    /** Where the scene shows the drawable, "x,y" each time it is drawn. */
    private static List<String> places(String scene, String drawable) {
        // \b keeps a name from matching a longer one, since _ is a word character: fish_red skips
        // fish_red_dead. The greedy .* takes the line's last position, from "at (x,y)" or a
        // matrix's "translate x.0 y"; with neither it gives 0,0.
        Matcher m = Pattern.compile("drawable/" + drawable + "\\b(?:.*(?:at \\(|translate )(-?\\d+)(?:,|\\.0 )(-?\\d+))?.*$", Pattern.MULTILINE)
                .matcher(scene);
        List<String> places = new ArrayList<>();
        while (m.find()) {
            places.add(m.group(1) == null ? "0,0" : m.group(1) + "," + m.group(2));
        }
        return places;
    }

    private static String where(String scene, String drawable) {
        List<String> places = places(scene, drawable);
        return places.isEmpty() ? null : places.get(0);
    }

    /**
     * One single-pointer touch, with its down and event times both now.
     */
    private void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /**
     * Press at 400,300, drag straight to dragToY, release there; the bow's angle follows the
     * vertical drag, 30 up giving 30 degrees.
     */
    private void shoot(float dragToY) {
        touch(MotionEvent.ACTION_DOWN, 400, 300);
        touch(MotionEvent.ACTION_MOVE, 400, dragToY);
        touch(MotionEvent.ACTION_UP, 400, dragToY);
    }

    /**
     * Steps the game n times on the test thread, with no drawing or frame timing.
     */
    private void updates(int n) {
        for (int i = 0; i < n; i++) {
            panel.update();
        }
    }

    private static java.lang.reflect.Field field(String name) throws Exception {
        java.lang.reflect.Field f = GamePanel.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /**
     * Polls about five seconds, 500 times 10 ms apart, then asserts, so a condition that never
     * holds fails rather than hangs.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void startRunsTheGameLoop() throws Exception {
        surface(true);
        assertTrue(loop().isAlive());
        waitFor(() -> where(frame(), "fish_red") != null);
        // Two frames 200 ms apart, about six loop frames, must differ with no update from the
        // test.
        String before = frame();
        Thread.sleep(200);
        assertNotEquals(before, frame());
        assertNotNull(where(frame(), "trees5"));
    }

    @Test
    public void drawPaintsTheLayersAndTheSceneryScrolls() throws Exception {
        startOneFrame();
        String scene = frame();
        // Each drawable must first appear after the one before it, pinning the back-to-front
        // order.
        int last = -1;
        for (String layer : new String[] {"bg", "cloud_001", "hill", "five", "thierd", "ground_005", "trees5",
                "shark", "fish_red", "first", "btn_pause", "btn_on", "archery_stay_arrow"}) {
            int at = scene.indexOf("drawable/" + layer);
            assertTrue(layer, at > last);
            last = at;
        }
        assertEquals("20,348", where(scene, "btn_pause"));
        assertTrue(texts().contains("Score : 0"));
        // One update moved the clouds 2 left; the second copy sits one 856 image width to the
        // right.
        assertEquals(List.of("-2,0", "854,0"), places(scene, "cloud_001"));
        // 48 updates in all bring them to -96, not yet past -856, so unwrapped.
        updates(47);
        scene = frame();
        assertEquals(List.of("-96,0", "760,0"), places(scene, "cloud_001"));
        // water5 moves 18 a frame: 48 frames take it past its 856 width, so it wraps to -8.
        assertEquals(List.of("-8,0", "848,0"), places(scene, "first"));
    }

    @Test
    public void pressDragAndReleaseFireOneArrowAlongTheAngle() throws Exception {
        startOneFrame();
        frame();
        touch(MotionEvent.ACTION_DOWN, 400, 300);
        // Pressing alone swaps in the archery sprite at 10,10.
        assertEquals("10,10", where(frame(), "archery"));
        touch(MotionEvent.ACTION_MOVE, 400, 270);
        assertEquals(30f, panel.angle, 0f);
        assertTrue(frame().contains("drawable/archery transformed by Matrix[pre=[], set={rotate=30.0"));
        touch(MotionEvent.ACTION_UP, 400, 270);
        // Release sets status 1 at once and 2 within ten updates, with the arrow sound started.
        assertEquals(1, panel.status);
        assertEquals("10,10", where(frame(), "onlyarchery"));
        updates(10);
        assertEquals(2, panel.status);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(panel.arrow_sound).getState());
        String[] at = where(frame(), "arrow").split(",");
        // The arrow's place seen from 80,75 must lie within 5 degrees of 30, with y growing
        // downward.
        double degrees = Math.toDegrees(Math.atan2(Integer.parseInt(at[1]) - 75, Integer.parseInt(at[0]) - 80));
        assertEquals(30, degrees, 5);

        // A release while status is 2 fires nothing: still one arrow.
        shoot(240);
        panel.update();
        assertEquals(2, panel.status);
        assertEquals(1, places(frame(), "arrow").size());

        // Leaving the game while the arrow flies: the new surface lets the next release fire.
        startOneFrame();
        shoot(270);
        assertEquals(1, panel.status);
    }

    @Test
    public void arrowLeavingTheFieldCostsALife() throws Exception {
        startOneFrame();
        frame();
        // A release with no vertical drag sends the arrow out of the field; up to 200 updates wait
        // for the lost life.
        shoot(300);
        for (int i = 0; i < 200 && panel.lives == 3; i++) {
            panel.update();
        }
        assertEquals(2, panel.lives);
        String scene = frame();
        assertNull(where(scene, "arrow"));
        // Lives show as three icons 25 apart from x 10, the last one now off.
        assertEquals("65,20", where(scene, "btn_of"));
        assertEquals(List.of("10,20", "35,20"), places(scene, "btn_on"));
        assertEquals("10,10", where(scene, "archery_stay_arrow"));
    }

    @Test
    public void fishSpawnSwimLeftAndLeave() throws Exception {
        startOneFrame();
        String scene = frame();
        // The red fish is made at 456 and swims on the same frame.
        assertEquals("443,198", where(scene, "fish_red"));
        assertEquals("556,348", where(scene, "shark"));
        // The shark also moves 13 a frame: 35 updates take it from 556 to 101, and the red fish
        // from 443 to -12, where it is no longer drawn.
        updates(35);
        scene = frame();
        assertNull(where(scene, "fish_red"));
        assertEquals("101,348", where(scene, "shark"));

        // Backdating each spawn timer 13 s makes every kind due on the next update, which makes it
        // and moves it one 13 step, so each fish shows at 843, 856 less 13.
        long due = System.nanoTime() - 13_000_000_000L;
        for (String timer : new String[] {"sharkStartTime", "redFishStartTime", "grayFishStartTime", "fisharrrowaddStartTime",
                "bublesStartTime"}) {
            field(timer).setLong(panel, due);
        }
        panel.update();
        scene = frame();
        for (String fish : new String[] {"shark", "fish_red", "fish_gray", "fish_arrow_add"}) {
            assertTrue(fish, places(scene, fish).stream().anyMatch(place -> place.startsWith("843,")));
        }
        assertTrue(places(scene, "boubles2").stream().anyMatch(place -> place.endsWith(",423")));
    }

    @Test
    public void arrowThatMeetsAFishScoresAndDropsItsDeadSprite() throws Exception {
        startOneFrame();
        frame();
        updates(14);
        // Straight down: whatever its speed, the arrow meets the red fish at x 79 on frame 29.
        shoot(210);
        updates(14);
        // 2 is scoreAdd's band for an x below 257, as the fish at 79 is.
        assertEquals(2, GamePanel.totalScore);
        String scene = frame();
        assertTrue(texts().contains("Score : 2"));
        assertTrue(texts().contains("+2"));
        assertNull(where(scene, "fish_red"));
        assertNull(where(scene, "arrow"));
        assertNotNull(where(scene, "fish_red_dead"));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(panel.arrow_target).getState());
        // The dead sprite stays a while, gone 13 updates later.
        updates(13);
        assertNull(where(frame(), "fish_red_dead"));
    }

    @Test
    public void sharkHitGivesBackALifeUpToThree() throws Exception {
        for (int lives : new int[] {2, 3}) {
            launch();
            startOneFrame();
            // Two updates bring the shark to 543; an arrow pointing straight down, 90 degrees, is
            // put there above it at y 320.
            panel.update();
            panel.lives = lives;
            @SuppressWarnings("unchecked")
            List<Arrow> arrows = (List<Arrow>) field("arrows").get(panel);
            arrows.add(new Arrow(BitmapFactory.decodeResource(game.getResources(), R.drawable.arrow),
                    543, 320, 12, 90, 90, 100, 1));
            panel.update();
            // A shark hit gives back a life but never above three.
            assertEquals(3, panel.lives);
            assertEquals(4, GamePanel.totalScore);
            assertNotNull(where(frame(), "fish_ded_001"));
        }
    }

    @Test
    public void scoreAddBandsAndEdges() {
        GamePanel p = new GamePanel(RuntimeEnvironment.getApplication());
        // totalScore is static and carries over from other tests, so it is zeroed.
        GamePanel.totalScore = 0;
        // Points by x, with 856 as scoreAdd's second argument, on both sides of each edge: 5 from
        // 557, 4 from 457, 3 from 257, 2 below.
        int[][] bands = {{557, 5}, {556, 4}, {457, 4}, {555, 4}, {456, 3}, {257, 3}, {455, 3}, {256, 2}, {255, 2}, {0, 2}};
        int total = 0;
        for (int[] band : bands) {
            p.scoreAdd(band[0], 856);
            total += band[1];
            assertEquals(band[1], p.add_score);
            assertEquals(total, GamePanel.totalScore);
        }
    }

    @Test
    public void collisionRules() {
        GamePanel p = new GamePanel(RuntimeEnvironment.getApplication());
        RectF fish = new RectF(0, 0, 50, 25);
        // collistionRect counts rectangles that only touch and leaves them as they are; collisions
        // does not, and on an overlap shrinks its first rectangle to it, here 40,20 to 50,25.
        assertFalse(p.collisions(fish, new RectF(50, 0, 60, 10)));
        assertTrue(p.collistionRect(fish, new RectF(50, 0, 60, 10)));
        assertFalse(p.collistionRect(fish, new RectF(51, 0, 60, 10)));
        assertEquals(new RectF(0, 0, 50, 25), fish);
        assertTrue(p.collisions(fish, new RectF(40, 20, 60, 40)));
        assertEquals(new RectF(40, 20, 50, 25), fish);
    }

    @Test
    public void pauseButtonStopsAndRestartsTheLoop() throws Exception {
        surface(true);
        waitFor(() -> where(frame(), "fish_red") != null);
        // 30,360 lies in the pause button at 20,348; a tap stops the loop thread.
        touch(MotionEvent.ACTION_DOWN, 30, 360);
        touch(MotionEvent.ACTION_UP, 30, 360);
        waitFor(() -> loop() == null);
        String paused = frame();
        assertEquals("20,348", where(paused, "btn_resume_play"));
        // An update while paused changes nothing drawn.
        panel.update();
        assertEquals(paused, frame());

        touch(MotionEvent.ACTION_DOWN, 30, 360);
        touch(MotionEvent.ACTION_UP, 30, 360);
        assertEquals("20,348", where(frame(), "btn_pause"));
        // Waits until a frame differs from the paused scene with its button swapped back, so the
        // loop runs again.
        waitFor(() -> !frame().equals(paused.replace("btn_resume_play", "btn_pause")));

        // Paused when the app is left: the new surface runs unpaused, so the next tap pauses it.
        touch(MotionEvent.ACTION_DOWN, 30, 360);
        touch(MotionEvent.ACTION_UP, 30, 360);
        surface(false);
        surface(true);
        touch(MotionEvent.ACTION_DOWN, 30, 360);
        touch(MotionEvent.ACTION_UP, 30, 360);
        waitFor(() -> loop() == null);
        assertEquals("20,348", where(frame(), "btn_resume_play"));
    }

    @Test
    public void thirdMissOpensFinalScoreWithTheScore() throws Exception {
        surface(true);
        frame();
        GamePanel.totalScore = 7;
        for (int lives = 2; lives >= 0; lives--) {
            // Three releases with a drag 90 below the press each cost a life, awaited at 2, 1 and
            // 0 while the real loop runs.
            shoot(390);
            int left = lives;
            waitFor(() -> panel.lives == left);
        }
        // After the third miss the loop ends and FinalScore opens showing the 7 set above, since
        // no shot scored.
        waitFor(() -> loop() == null);
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(FinalScore.class.getName(), intent.getComponent().getClassName());
        FinalScore finalScore = Robolectric.buildActivity(FinalScore.class, intent).setup().get();
        TextView shown = (TextView) ((ViewGroup) finalScore.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Score : 7", shown.getText().toString());

        // Back from FinalScore, the new surface starts a game with its lives.
        startOneFrame();
        // The first intent was taken above, so null means the new game opened nothing.
        assertNull(shadowOf(game).getNextStartedActivity());
    }
}
