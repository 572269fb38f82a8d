/*
 * Supplies rows for an AdapterView, each showing a video's file path and its micro thumbnail. The
 * path comes from a MediaStore query run at the row position, and the thumbnail from the media id
 * at the same index of the supplied array, sized to a third of the given width. getItem and
 * getItemId return only the position. No click handling is attached.
 */
package com.zalnorel.fb.video.downloader.adapter;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnorel.fb.video.downloader.R;

public class VideoGalleryAdapter extends BaseAdapter {

    int[] _videosId;
    Activity mActivity;
    int width;

    public VideoGalleryAdapter(Activity activity, int[] videos, int width1) {
        mActivity = activity;
        _videosId = videos;
        width = width1;

    }

    @Override
    public int getCount() {
        // The row count comes from the ids array; getName assumes its own query returns at least
        // as many rows.
        return _videosId.length;
    }

    @Override
    public Object getItem(int position) {

        // Returns the position boxed as an Integer, not any video data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // convertView is not reused, so every call inflates a fresh row.
        View listItemRow = LayoutInflater.from(mActivity).inflate(R.layout.listitem, viewGroup, false);
        ImageView thumbImage = listItemRow.findViewById(R.id.imgIcon);
        TextView textView = listItemRow.findViewById(R.id.textViewName);

        textView.setText(getName(position));
        // For example, a width of 720 gives 720 / 3 = 240 px per thumbnail.
        thumbImage.getLayoutParams().width = width / 3;
        thumbImage.setImageBitmap(getImage(_videosId[position]));
        return listItemRow;
    }

    private Bitmap getImage(int id) {

        return MediaStore.Video.Thumbnails.getThumbnail(mActivity.getContentResolver(), id, MediaStore.Video.Thumbnails.MICRO_KIND, null);
    }

    /**
     * The argument is a row position in this query's result, not a media id. The query has
     * VideosList's selection, so the position matches the ids that the adapter is given.
     */
    private String getName(int position) {

        String[] videoProjection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE};
        // Opens, reads and closes a cursor once per row, using the same selection as VideosList so
        // that the row order lines up with the ids.
        Cursor videoCursor = mActivity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoProjection, MediaStore.Video.Media.DATA + " like ? ", new String[]{"%" + "FacebookVideos" + "%"}, null);
        int videoColumnIndex = videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);

        videoCursor.moveToPosition(position);

        // Temp String Storage
        String name = videoCursor.getString(videoColumnIndex);
        videoCursor.close();

        return name;

    }
}
