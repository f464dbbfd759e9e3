/*
 * Shows the main layout as a splash screen for two seconds, then a Timer task opens the Bengali
 * keyboard activity and finishes this one. Destroying the activity first cancels the pending task.
 */
package com.norlerel.Bengali;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Timer;
import java.util.TimerTask;

public class BengaliHome extends Activity {

    private long splashDelay = 2000; //2 second
    private Timer timer;

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        TimerTask task = new TimerTask() {

            @Override
            public void run() {
                Intent i = new Intent().setClass(getApplicationContext(),
                        Bengali.class);
                startActivity(i);

                // Close this activity
                finish();
            }
        };
        timer = new Timer();
        timer.schedule(task, splashDelay);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer's thread, and the keyboard screen's launch if the user left first.
        timer.cancel();
        super.onDestroy();
    }
}
