// Stand-in for the Facebook ad SDK's InterstitialAd: no ad network is reachable here, so loadAd
// reports a loaded ad at once (on the main thread) and show only reports that it was displayed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded(InterstitialAd.this);
            }
        });
    }

    public void show() {
        listener.onInterstitialDisplayed(this);
    }
}
