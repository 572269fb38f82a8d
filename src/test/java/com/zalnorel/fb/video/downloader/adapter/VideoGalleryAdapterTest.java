/*
 * Runs VideoGalleryAdapter outside the app's activities: a plain activity hosts a ListView bound
 * to the adapter, and the rows are populated directly. The test checks each row's path label and
 * thumbnail, and that the activity is left managing no cursor.
 */
package com.zalnorel.fb.video.downloader.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnorel.fb.video.downloader.R;
import com.zalnorel.fb.video.downloader.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoGalleryAdapterTest {

    @Test
    public void rowsShowEachFacebookVideoPathAndAThirdWideThumbnail() {
        Start.mediaStore("/sdcard/Movies/b.mp4", "/sdcard/FacebookVideos/a.mp4", "/sdcard/FacebookVideos/c.mp4");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(activity);
        activity.setContentView(list);
        // The array {2, 3} matches the row ids that the autoincrementing table gives a.mp4 and
        // c.mp4, the second and third inserts. The width 900 divided by three gives the 300-pixel
        // thumbnail width checked below.
        list.setAdapter(new VideoGalleryAdapter(activity, new int[]{2, 3}, 900));
        shadowOf(list).populateItems();

        assertEquals(2, list.getChildCount());
        assertEquals("/sdcard/FacebookVideos/a.mp4", ((TextView) list.getChildAt(0).findViewById(R.id.textViewName)).getText().toString());
        assertEquals("/sdcard/FacebookVideos/c.mp4", ((TextView) list.getChildAt(1).findViewById(R.id.textViewName)).getText().toString());
        ImageView thumb = list.getChildAt(1).findViewById(R.id.imgIcon);
        assertEquals(300, thumb.getLayoutParams().width);
        assertNotNull(thumb.getDrawable());
        // The rows' queries are not left to the activity.
        assertEquals(0, shadowOf(activity).getManagedCursors().size());
    }
}
