// Stand-in for the MoPub ad SDK's interstitial (the SDK is not served). It answers on the main
// looper: a load of a unit id makes the ad ready; a load of "-1" fails after a delay, as a
// network would; show() of a ready ad reports it shown and leaves it not ready.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MoPubInterstitial {

    private static final String TAG = "MoPub";
    private static final long FAIL_DELAY_MS = 3000;

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private InterstitialAdListener listener;
    private boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        Log.d(TAG, "load " + adUnitId);
        if ("-1".equals(adUnitId)) {
            handler.postDelayed(() -> listener.onInterstitialFailed(this, MoPubErrorCode.NO_FILL), FAIL_DELAY_MS);
        } else {
            handler.post(() -> {
                ready = true;
                listener.onInterstitialLoaded(this);
            });
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (ready) {
            ready = false;
            handler.post(() -> listener.onInterstitialShown(this));
        }
    }
}
