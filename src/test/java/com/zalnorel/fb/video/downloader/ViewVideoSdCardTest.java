/*
 * Tests ViewVideoSdCard started from an intent with a path under "videofilename". One test checks
 * that the video view gets that path and is started, that the completion and error callbacks each
 * bring back a hidden action bar with their own toast, and that Up finishes. The other switches to
 * landscape and back: landscape must hide the action bar and banner and set the fullscreen flag,
 * and portrait must restore all three.
 */
package com.zalnorel.fb.video.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.WindowManager;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class ViewVideoSdCardTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own controller and
     * activity.
     */
    private ActivityController<ViewVideoSdCard> controller = Robolectric.buildActivity(ViewVideoSdCard.class,
            new Intent(RuntimeEnvironment.getApplication(), ViewVideoSdCard.class)
                    .putExtra("videofilename", "/sdcard/FacebookVideos/a.mp4"));

    @Test
    public void playsTheGivenPathAndThanksOrApologisesAtTheEnd() {
        ViewVideoSdCard activity = controller.setup().get();
        ActionBar bar = activity.getSupportActionBar();
        ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.videoView));
        assertEquals("/sdcard/FacebookVideos/a.mp4", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // Hiding the bar first makes the later isShowing check prove that the callback shows it
        // again.
        bar.hide();
        video.getOnCompletionListener().onCompletion(null);
        // Runs work posted to the main looper so the callback's effects land before the asserts.
        Start.idle();
        assertTrue(bar.isShowing());
        assertEquals("Thank You...!!!", ShadowToast.getTextOfLatestToast());

        bar.hide();
        // The listener is called directly with a null player and must return false.
        assertFalse(video.getOnErrorListener().onError(null, 1, 0));
        Start.idle();
        assertTrue(bar.isShowing());
        assertEquals("Oops An Error Occur While Playing Video...!!!", ShadowToast.getTextOfLatestToast());

        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void landscapeHidesTheChromeAndPortraitBringsItBack() {
        ViewVideoSdCard activity = controller.setup().get();
        View ad = activity.findViewById(R.id.adView);

        // The leading "+" changes only the orientation of the current qualifiers, and
        // configurationChange then hands the new configuration to the activity.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals(View.GONE, ad.getVisibility());
        assertTrue(fullscreen(activity));

        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        Start.idle();
        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertFalse(fullscreen(activity));
    }

    private static boolean fullscreen(ViewVideoSdCard activity) {
        // Only the fullscreen bit is tested, so other window flags do not change the result.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }
}
