/*
 * Activity that shows the final score as one size-30 text line, reading the static
 * GamePanel.totalScore once, when it is created.
 */
package com.teltatia.fishhunting;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class FinalScore extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView scoreText = new TextView(this);
        scoreText.setTextSize(30);
        scoreText.setText("Score : " + GamePanel.totalScore);
        setContentView(scoreText);
    }
}
