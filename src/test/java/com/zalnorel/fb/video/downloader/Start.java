package com.zalnorel.fb.video.downloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mediastore.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaStore;

/**
 * The app's start on its Robolectric host, left out of the default test run:
 * mvn -B test -Dtest=Start -Dvideos=PATH,PATH,... [-Dtap=N]
 * fills the MediaStore stand-in with the paths, starts the launcher activity, prints each grid
 * cell's label and, with -Dtap=N, taps cell N and prints the path that the player is given.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** Registers the MediaStore stand-in, holding the given paths, and stub thumbnails. */
    public static void mediaStore(String... paths) {
        ShadowMediaStore.setStubBitmapForThumbnails(Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888));
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        for (String path : paths) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DATA, path);
            values.put(MediaStore.Video.Media.DISPLAY_NAME, new File(path).getName());
            values.put(MediaStore.Video.Media.SIZE, new File(path).length());
            RuntimeEnvironment.getApplication().getContentResolver()
                    .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    /** Starts the activity that an intent names, as the system would, and lets it lay out. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        idle();
        return activity;
    }

    /** Starts the activity that the manifest names as launcher, resolved as a launcher does. */
    static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Grid cell i, scrolled into view. */
    static View cell(RecyclerView grid, int i) {
        grid.scrollToPosition(i);
        idle();
        return grid.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Each grid cell's label, in order. */
    static List<String> labels(RecyclerView grid) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            labels.add(((TextView) cell(grid, i).findViewById(R.id.textViewName)).getText().toString());
        }
        return labels;
    }

    @Test
    public void start() throws ClassNotFoundException {
        String videos = System.getProperty("videos", "");
        mediaStore(videos.isEmpty() ? new String[0] : videos.split(","));
        Activity activity = launch();
        RecyclerView grid = activity.findViewById(R.id.list);
        List<String> labels = labels(grid);
        System.out.println(activity.getClass().getSimpleName() + ": " + labels.size() + " videos");
        for (int i = 0; i < labels.size(); i++) {
            System.out.println("  [" + i + "] " + labels.get(i));
        }
        String tap = System.getProperty("tap");
        if (tap != null) {
            cell(grid, Integer.parseInt(tap)).performClick();
            Activity player = start(shadowOf(activity).getNextStartedActivity());
            VideoView video = player.findViewById(R.id.videoView);
            System.out.println(player.getClass().getSimpleName() + " plays " + shadowOf(video).getVideoURIString());
        }
    }
}
