/*
 * Shows a help screen that cycles four images as a frame animation on an ImageView background,
 * each image held for two seconds. The OK button or Back closes it. If building or starting the
 * animation throws anything, the activity finishes at once.
 */
package com.zalnorel.fb.video.downloader;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

public class HelpActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        getSupportActionBar().hide();
        final ImageView imageView = findViewById(R.id.help_imageView);
        findViewById(R.id.ok_finish_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        try {
            // Frames play in the order they are added, with durations in milliseconds, so one
            // cycle lasts 4 × 2000 = 8000 ms. oneShot is left at its default of false, so the
            // cycle repeats.
            final AnimationDrawable animationDrawable = new AnimationDrawable();
            animationDrawable.addFrame(getResources().getDrawable(R.drawable.first1), 2000);
            animationDrawable.addFrame(getResources().getDrawable(R.drawable.second2), 2000);
            animationDrawable.addFrame(getResources().getDrawable(R.drawable.third3), 2000);
            animationDrawable.addFrame(getResources().getDrawable(R.drawable.fourth4), 2000);


            // onCreate already runs on the UI thread, so runOnUiThread executes this runnable
            // immediately, before start() below is reached.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    imageView.setBackgroundDrawable(animationDrawable);
                }
            });

            animationDrawable.start();
        } catch (Throwable e) {
            // Catching Throwable also covers errors such as OutOfMemoryError while decoding the
            // four drawables. In that case the screen closes instead of staying half-built.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
