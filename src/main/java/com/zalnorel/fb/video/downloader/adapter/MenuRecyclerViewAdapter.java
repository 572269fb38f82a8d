/*
 * Binds each grid cell to one video. The caption is the file path read by a fresh MediaStore query
 * at that row position, and the thumbnail is MediaStore's micro thumbnail for the media id at the
 * same index. Tapping a cell opens ViewVideoSdCard with the path from the supplied paths array.
 * The cells are correct only while the ids array, the paths array and getName's own query list the
 * same rows in the same order. Each thumbnail's width is a third of the width given to the
 * constructor.
 */
package com.zalnorel.fb.video.downloader.adapter;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnorel.fb.video.downloader.R;
import com.zalnorel.fb.video.downloader.ViewVideoSdCard;

public class MenuRecyclerViewAdapter extends RecyclerView.Adapter<MenuRecyclerViewAdapter.ViewHolder> {

    /**
     * Parallel arrays supplied by VideosList. The item count comes from the ids array alone.
     */
    int[] _videosId;
    String[] _videosName;
    Activity mActivity;
    int width;


    /**
     * width1 is the RecyclerView's measured width in pixels and is divided by three for every
     * cell.
     */
    public MenuRecyclerViewAdapter(Activity activity, int[] videos, String[] videoName, int width1) {
        mActivity = activity;
        _videosId = videos;
        width = width1;
        _videosName = videoName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        mActivity.getWindowManager().getDefaultDisplay().getHeight();

        viewHolder.textView.setText(getName(position));

        // Integer division drops any remainder: for example, 1000 / 3 gives 333 px per thumbnail.
        viewHolder.thumbImage.getLayoutParams().width = width / 3;

        // Runs on every bind, so a recycled holder gets the thumbnail for its new position rather
        // than a stale one.
        viewHolder.thumbImage.setImageBitmap(getImage(_videosId[position]));
        // A new listener is set on every bind and captures that bind's position, so a recycled
        // cell always opens the video it currently shows.
        viewHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mActivity, ViewVideoSdCard.class);
                i.putExtra("videofilename", _videosName[position]);
                mActivity.startActivity(i);
            }


        });

    }


    @Override
    public int getItemCount() {
        return _videosId.length;
    }

    private Bitmap getImage(int id) {

        return MediaStore.Video.Thumbnails.getThumbnail(mActivity.getContentResolver(), id, MediaStore.Video.Thumbnails.MICRO_KIND, null);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ImageView thumbImage;
        public final TextView textView;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            thumbImage = view.findViewById(R.id.imgIcon);
            textView = view.findViewById(R.id.textViewName);
        }


        @Override
        public String toString() {
            return super.toString() + " '" + textView.getText() + "'";
        }
    }

    /**
     * The argument is a row position in this query's result, not a media id. The query has
     * VideosList's selection, so the position matches the ids and paths that the adapter is given.
     */
    private String getName(int position) {

        String[] videoProjection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE};
        // Each bound item costs one full query. The cursor is closed as soon as the single path is
        // read.
        Cursor videoCursor = mActivity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoProjection, MediaStore.Video.Media.DATA + " like ? ", new String[]{"%" + "FacebookVideos" + "%"}, null);
        int videoColumnIndex = videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);

        videoCursor.moveToPosition(position);

        // Temp String Storage
        String name = videoCursor.getString(videoColumnIndex);
        videoCursor.close();

        return name;

    }
}
