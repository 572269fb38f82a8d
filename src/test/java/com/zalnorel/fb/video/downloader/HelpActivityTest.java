/*
 * Starts HelpActivity under Robolectric and checks three things: the action bar is hidden, the
 * help image's background is a looping four-frame animation that is already running, and the OK
 * button finishes the activity.
 */
package com.zalnorel.fb.video.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.AnimationDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void loopsFourFramesBehindAHiddenBarUntilOk() {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertFalse(activity.getSupportActionBar().isShowing());

        AnimationDrawable frames = (AnimationDrawable) activity.findViewById(R.id.help_imageView).getBackground();
        assertEquals(4, frames.getNumberOfFrames());
        // getDuration takes a frame index, so 3 is the last of the four frames, and it must last
        // 2000 ms.
        assertEquals(2000, frames.getDuration(3));
        assertFalse(frames.isOneShot());
        assertTrue(frames.isRunning());

        activity.findViewById(R.id.ok_finish_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
