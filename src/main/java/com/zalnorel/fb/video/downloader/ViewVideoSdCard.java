/*
 * Plays a single video from the path passed in the "videofilename" intent extra, with a
 * MediaController for playback controls. When playback completes or fails, the action bar comes
 * back and a toast is shown. In landscape the action bar and status bar are hidden; in portrait
 * they are shown. onCreate applies this once for the starting orientation, and
 * onConfigurationChanged applies it again for rotations delivered to the activity, also toggling
 * the banner. That second path relies on loadAds having set mAdView during onCreate.
 */
package com.zalnorel.fb.video.downloader;

import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ViewVideoSdCard extends AppCompatActivity {

    MediaController mediaControls;
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this line has
        // to stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The activity starts fullscreen whatever the orientation. In portrait,
        // checkScreenOrientation later clears this flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_view_video);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // MenuRecyclerViewAdapter sets this extra to the DATA path of the tapped row.
        final String videoPath = getIntent().getStringExtra("videofilename");

        VideoView videoView = findViewById(R.id.videoView);

        // mediaControls for video play controlling:
        if (mediaControls == null) {
            // A new activity instance starts with this field null, so every onCreate creates the
            // controller and anchors it to the VideoView.
            mediaControls = new MediaController(this);
            mediaControls.setAnchorView(videoView);
        }

        videoView.setMediaController(mediaControls);
        videoView.setVideoURI(Uri.parse(videoPath));
        videoView.start();

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                getSupportActionBar().show();
                Toast.makeText(getApplicationContext(), "Thank You...!!!", Toast.LENGTH_LONG).show();
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                getSupportActionBar().show();
                Toast.makeText(getApplicationContext(), "Oops An Error Occur While Playing Video...!!!", Toast.LENGTH_LONG).show();

                // Returning false tells VideoView the error is not fully handled, so it continues
                // with its default error handling after this toast.
                return false;
            }
        });
        checkScreenOrientation();
        loadAds();
    }

    /**
     * Called once from onCreate for the starting orientation. Unlike onConfigurationChanged, it
     * leaves the banner's visibility unchanged.
     */
    private void checkScreenOrientation() {
        // An orientation other than landscape or portrait leaves the UI unchanged.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getSupportActionBar().hide();
            hideSystemUI();
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            getSupportActionBar().show();
            showSystemUI();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Uses the same orientation branching as checkScreenOrientation, and also hides the banner
        // in landscape and shows it in portrait. mAdView is non-null here because loadAds ran in
        // onCreate.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getSupportActionBar().hide();
            mAdView.setVisibility(View.GONE);
            hideSystemUI();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            showSystemUI();
            getSupportActionBar().show();
            mAdView.setVisibility(View.VISIBLE);

        }

    }

    // Hides the status bar by switching the window to fullscreen.
    private void hideSystemUI() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    // Shows the status bar again by clearing the fullscreen flag.
    private void showSystemUI() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean backPressed = false;
        // Up (android.R.id.home) closes the player with a slide animation and returns true; any
        // other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                finish();
                backPressed = true;
                break;
            default:
                backPressed = super.onOptionsItemSelected(item);
        }
        return backPressed;
    }

    private void loadAds() {
        // Stored in a field rather than a local so that onConfigurationChanged can change the
        // banner's visibility later.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("060CBFF7AD4A32B4F7A4F95645EFE91A").build();
        mAdView.loadAd(adRequest);
    }
}
