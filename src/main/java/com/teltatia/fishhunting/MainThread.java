/*
 * Game loop thread: while running is true it locks the surface canvas, updates and draws the
 * GamePanel while holding the SurfaceHolder's lock, posts the canvas, then sleeps out the rest of
 * the frame. running starts false, so setRunning(true) must come before start or run ends at once;
 * setRunning(false) from another thread ends the loop after the current frame.
 */
package com.teltatia.fishhunting;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

public class MainThread extends Thread {

    private static final int FPS = 30;
    private final SurfaceHolder surfaceHolder;
    private final GamePanel gamePanel;
    private volatile boolean running;

    public MainThread(SurfaceHolder surfaceHolder, GamePanel gamePanel) {
        this.surfaceHolder = surfaceHolder;
        this.gamePanel = gamePanel;
    }

    @Override
    public void run() {
        // 1000 / 30 rounds down to 33 ms, about 30.3 frames a second.
        long targetTime = 1000 / FPS;
        while (running) {
            long startTime = System.nanoTime();
            // lockCanvas gives null while no surface is ready; the game still updates then.
            Canvas canvas = surfaceHolder.lockCanvas();
            try {
                synchronized (surfaceHolder) {
                    gamePanel.update();
                    if (canvas != null) {
                        gamePanel.draw(canvas);
                    }
                }
            } finally {
                if (canvas != null) {
                    surfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
            // Sleep out the rest of the frame so the game runs at a steady FPS.
            long waitTime = targetTime - (System.nanoTime() - startTime) / 1000000;
            // A frame that took over 33 ms gets no sleep and no catch-up.
            if (waitTime > 0) {
                try {
                    sleep(waitTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setRunning(boolean running) {
        this.running = running;
    }
}
