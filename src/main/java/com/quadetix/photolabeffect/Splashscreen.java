package com.quadetix.photolabeffect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;

public class Splashscreen extends Activity {
    ProgressBar progressBar;

    /**
     * This field is written by the worker thread and read on the UI thread through the handler.
     */
    private int progress = 0;

    private Handler handler = new Handler();

    class SplashTask implements Runnable {
        SplashTask(){}

        class NoOpRunnable implements Runnable {
            NoOpRunnable(){}
            @Override
            public void run() {
            }
        }

        class ProgressUpdater implements Runnable {
            // Taken when the update is posted: the worker moves progress on before the UI thread runs it.
            private final int value = progress;
            ProgressUpdater(){}
            @Override
            public void run() {
                progressBar.setProgress(value);
            }
        }

        @Override
        public void run() {
            // Five steps of 20 reach 100, so the splash lasts about five seconds plus a 100 ms
            // pause.
            while (progress < 100) {
                // progress is incremented before the sleep, but the bar only updates after each
                // one-second sleep.
                progress += 20;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The bar must be updated on the UI thread, so each update is posted through the
                // handler.
                handler.post(new ProgressUpdater());
            }
            // Always true after the loop; MainActivity starts, unless back has already closed the
            // splash, and the splash finishes from the worker thread.
            if (progress >= 100) {
                try {
                    Thread.sleep(100);
                    if (!isFinishing()) {
                        startActivity(new Intent(getBaseContext(), MainActivity.class));
                    }
                    runOnUiThread(new NoOpRunnable());
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setProgress(0);
        // Secondary progress is set to full, so it shows as a filled track behind the growing
        // primary bar.
        progressBar.setSecondaryProgress(100);

        // use the same color as circle color
        int color = getResources().getColor(R.color.colorAccent);
        // Changed circle Color
        progressBar.getIndeterminateDrawable().setColorFilter(color,
                PorterDuff.Mode.SRC_IN);
        //Changed ProgressBar Color
        progressBar.getProgressDrawable().setColorFilter(color,
                PorterDuff.Mode.SRC_IN);
        progress = 0;
        // A background thread is used so that the sleeps do not block the UI thread.
        new Thread(new SplashTask()).start();
    }
}
