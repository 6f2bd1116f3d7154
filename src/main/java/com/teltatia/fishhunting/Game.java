/*
 * Activity whose whole content view is a new GamePanel built with it as context.
 */
package com.teltatia.fishhunting;

import android.app.Activity;
import android.os.Bundle;

public class Game extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new GamePanel(this));
    }
}
