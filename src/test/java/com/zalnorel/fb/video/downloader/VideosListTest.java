/*
 * Drives the launcher activity through Start's helpers: each test fills the media store with
 * paths, launches, then reads the grid or the log. The checks cover which paths the three-column
 * grid lists, its thumbnail width, the intent a tap starts, the empty case, Up with its slide
 * animation, and the exact ad calls made at start-up.
 */
package com.zalnorel.fb.video.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VideosListTest {

    @Test
    public void gridShowsTheFacebookVideosAndATapPlaysTheOneItShows() throws Exception {
        // Two of the five paths lie outside /sdcard/FacebookVideos/, so the expected labels a, b,
        // d show the filter dropping them.
        Start.mediaStore("/sdcard/Movies/other.mp4", "/sdcard/FacebookVideos/a.mp4",
                "/sdcard/FacebookVideos/b.mp4", "/sdcard/DCIM/c.mp4", "/sdcard/FacebookVideos/d.mp4");
        Activity activity = Start.launch();
        RecyclerView grid = activity.findViewById(R.id.list);

        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("/sdcard/FacebookVideos/a.mp4", "/sdcard/FacebookVideos/b.mp4",
                "/sdcard/FacebookVideos/d.mp4"), Start.labels(grid));
        ImageView thumb = Start.cell(grid, 0).findViewById(R.id.imgIcon);
        assertNotNull(thumb.getDrawable());
        // The thumbnail width is the grid's measured width integer-divided by three, one share per
        // span; a 900-pixel grid would give 300.
        assertEquals(grid.getMeasuredWidth() / 3, thumb.getLayoutParams().width);
        // Only the activity's own two queries stay managed; the labels' queries are not left to it.
        assertEquals(2, shadowOf(activity).getManagedCursors().size());

        Start.cell(grid, 0).performClick();
        // The tap is only recorded here, and getNextStartedActivity returns that intent, whose
        // "videofilename" extra must carry the tapped cell's full path.
        Intent played = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewVideoSdCard.class.getName(), played.getComponent().getClassName());
        assertEquals("/sdcard/FacebookVideos/a.mp4", played.getStringExtra("videofilename"));
    }

    @Test
    public void noFacebookVideoGivesAnEmptyGrid() throws Exception {
        Start.mediaStore("/sdcard/Movies/other.mp4");
        RecyclerView grid = Start.launch().findViewById(R.id.list);
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void upClosesTheGridWithTheSlideAnimation() throws Exception {
        Start.mediaStore();
        Activity activity = Start.launch();
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.anim_slide_in_left, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void startRequestsTheBannerAndShowsTheInterstitialOnce() throws Exception {
        Start.mediaStore();
        Activity activity = Start.launch();
        List<String> ads = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            ads.add(item.msg);
        }
        // The interstitial lines embed the ad unit id read from resources, so the expectation
        // follows that string resource.
        String unit = "interstitial " + activity.getString(R.string.interstitial_ad_unit_id);
        // The list must match exactly and in order, so any extra banner request or a second
        // interstitial load or show at start fails the test.
        assertEquals(Arrays.asList("banner requested for test devices [066F41355088998249C7049F68855C6A]",
                unit + " loaded", unit + " shown"), ads);
    }
}
