/*
 * Lists external-storage videos whose file path contains a fixed folder substring, as a
 * three-column grid of thumbnails with captions. onCreate runs two MediaStore queries with the
 * same selection: the first collects row ids, the second collects file paths, and both go into
 * parallel arrays indexed by row position. The adapter is built only after the first layout pass,
 * when the RecyclerView's measured width is known, and it receives both arrays plus that width. A
 * banner ad is requested, and activateInterestial is called on an AdsHelper as the screen opens.
 */
package com.zalnorel.fb.video.downloader;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zalnorel.fb.video.downloader.adapter.MenuRecyclerViewAdapter;
import com.zalnorel.fb.video.downloader.utils.AdsHelper;

public class VideosList extends AppCompatActivity {


    /**
     * Shared by both init methods. Each query replaces it, so after onCreate it holds the paths
     * query.
     */
    private Cursor _cursor;
    /**
     * Reused for whichever column the current query reads: _ID first, then DATA.
     */
    private int _columnIndex;
    /**
     * _videosId[i] and _videoName[i] describe the same row, as long as both unsorted queries
     * return rows in the same order.
     */
    private int[] _videosId;
    private String[] _videoName;

    private static final Uri MEDIA_EXTERNAL_CONTENT_URI = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    private static final String MEDIA_DATA = MediaStore.Video.Media.DATA;
    private Uri _contentUri;
    private static final String _ID = MediaStore.Video.Media._ID;
    protected Activity mActivity;
    RecyclerView recyleView;
    /**
     * Set to 1 once the layout listener has attached the adapter.
     */
    int flag = 0;
    String filename;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_videos_list);

        recyleView = findViewById(R.id.list);
        recyleView.setHasFixedSize(true);
        recyleView.setRecycledViewPool(new RecyclerView.RecycledViewPool());


        // Three columns, matching the adapter, which sizes each thumbnail to width / 3.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        recyleView.setLayoutManager(mLayoutManager);


        _contentUri = MEDIA_EXTERNAL_CONTENT_URI;
        // Both arrays must be filled here, before the layout listener fires, because the adapter
        // is constructed from them at that moment.
        initVideosId();
        initName();
        setGalleryAdapter();

        loadAds();

    }

    /**
     * Defers adapter creation to the first global layout, because getMeasuredWidth returns 0
     * before the view is measured. The listener removes itself, so the adapter is built only once.
     */
    private void setGalleryAdapter() {
        ViewTreeObserver vto = recyleView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists only from API 16. Older versions have only
                // removeGlobalOnLayoutListener.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    recyleView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    recyleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                // For example, a measured width of 1080 px gives each thumbnail 1080 / 3 = 360 px
                // in the adapter.
                int width = recyleView.getMeasuredWidth();
                recyleView.setAdapter(new MenuRecyclerViewAdapter(mActivity, _videosId, _videoName, width));
                flag = 1;
            }
        });
    }


    private void initVideosId() {

        try {

            String[] proj = {_ID};
            // LIKE with % on both sides matches the substring anywhere in the DATA path. The
            // selection argument is bound to the ? placeholder.
            _cursor = managedQuery(_contentUri, proj, MEDIA_DATA + " like ? ", new String[]{"%" + "FacebookVideos" + "%"}, null);
            final int count = _cursor.getCount();

            _columnIndex = this._cursor.getColumnIndex(_ID);

            _videosId = new int[count];


            // moveToFirst followed by count calls to moveToNext visits every row once. When count
            // is 0 the loop body never runs and the array stays empty.
            this._cursor.moveToFirst();
            for (int i = 0; i < count; i++) {
                int id = this._cursor.getInt(this._columnIndex);

                this._videosId[i] = id;

                this._cursor.moveToNext();
            }
        } catch (Exception ex) {
            // String.valueOf turns a null exception message into the text "null" rather than
            // passing null to the toast.
            this.showToast(String.valueOf(ex.getMessage()));
        }

    }


    /**
     * Uses the same selection as initVideosId but projects DATA, so _videoName[i] is the full file
     * path of row i. This is the path later passed to the player.
     */
    private void initName() {

        String[] proj = {MEDIA_DATA};
        _cursor = managedQuery(_contentUri, proj, MEDIA_DATA + " like ? ", new String[]{"%" + "FacebookVideos" + "%"}, null);
        final int count = _cursor.getCount();
        _videoName = new String[count];

        this._cursor.moveToFirst();
        _columnIndex = this._cursor.getColumnIndex(MEDIA_DATA);

        for (int i = 0; i < count; i++) {
            filename = this._cursor.getString(_columnIndex);
            this._videoName[i] = filename;
            this._cursor.moveToNext();

        }
    }


    protected void showToast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean backPressed = false;
        // The Up arrow enabled in onCreate arrives as android.R.id.home. It finishes with a slide
        // animation and reports the event as handled; any other item goes to the superclass.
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


    /**
     * Requests a banner for the layout's adView, registering one device as a test device in the
     * request.
     */
    private void loadAds() {
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("060CBFF7AD4A32B4F7A4F95645EFE91A").build();
        mAdView.loadAd(adRequest);

        AdsHelper adsHelper = new AdsHelper(this);
        adsHelper.activateInterestial();

    }
}
