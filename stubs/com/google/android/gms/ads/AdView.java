// Stand-in for the ads SDK (an ad service, not served here): a banner that shows nothing and,
// with no network, tells its listener that the ad loaded once the UI thread gets to it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Never reports onAdFailedToLoad, which the SDK does when no ad comes.
     */
    public void loadAd(AdRequest request) {
        post(() -> {
            Log.i("AdView", "banner loaded");
            if (adListener != null) adListener.onAdLoaded();
        });
    }
}
