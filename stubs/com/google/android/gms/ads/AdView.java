// Stand-in for the Google Mobile Ads SDK's banner view: an empty view that serves no ad and logs
// each request that it is given under the tag "Ads".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "banner requested for test devices " + request.testDevices);
    }
}
