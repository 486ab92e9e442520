/*
 * Stand-in for the ads SDK's PublisherAdView (play-services-ads 8.4.0). The served view never
 * answers under Robolectric (no Google Play services and no ad server here), so this plain view
 * takes the same calls and reports at once that no ad could be had, as the real one does when the
 * server sends none. The other ads classes (AdListener, AdSize, PublisherAdRequest) are the served ones.
 */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

public class PublisherAdView extends FrameLayout {
    private String mAdUnitId;
    private AdSize[] mAdSizes;
    private AdListener mAdListener;

    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdSizes(AdSize... adSizes) {
        mAdSizes = adSizes;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    /** No ad server answers here: the request ends as one with no fill. */
    public void loadAd(PublisherAdRequest request) {
        post(new Runnable() {
            @Override
            public void run() {
                if (mAdListener != null) mAdListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }
}
