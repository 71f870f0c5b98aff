/*
 * Keeps one MoPubInterstitial per interstitial placement code and reloads it so that an ad is
 * usually ready when shown. getInstance must run first because it creates the shared map that
 * init, show and load use. init then builds every interstitial code from AdConfig and starts
 * loading each one. show displays a ready ad or starts a load, and the shared listener reloads an
 * ad after a failure or once it is shown.
 */
package com.android.ad;

import android.app.Activity;
import android.util.Log;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import java.util.HashMap;
import java.util.Map;

public class Inters {


    private static String TAG ="Inters";
    private static Inters instance = new Inters();
    /**
     * Created in getInstance rather than at declaration, so it exists only after the first
     * getInstance call.
     */
    private static Map<Integer, MoPubInterstitial> interstitialsMap;

    private Inters() {
    }

    public final static Inters getInstance() {
        if (interstitialsMap == null) {
            interstitialsMap = new HashMap<>();
        }
        return instance;
    }

    public void init(Activity activity) {
        putIntersToMap(activity, AdConfig.INTERS_WIN_1);
        putIntersToMap(activity, AdConfig.INTERS_FAIL_1);
        putIntersToMap(activity, AdConfig.INTERS_WIN_2);
        putIntersToMap(activity, AdConfig.INTERS_FAIL_2);
        putIntersToMap(activity, AdConfig.INTERS_DAILY_REWARD);
        putIntersToMap(activity, AdConfig.INTERS_SPIN);
        putIntersToMap(activity, AdConfig.INTERS_DAILY_QUEST);
        putIntersToMap(activity, AdConfig.INTERS_STAR_REWARD);
    }

    /**
     * When the ad is not ready, nothing is shown on this call and only a load starts, so the
     * caller must call show again later; an unknown code gets a new interstitial through load.
     */
    public void show(int location,Activity activity) {
        Log.d(TAG, "Interstitial show");
        if (interstitialsMap.containsKey(location)) {
            MoPubInterstitial  tempInterstitial = interstitialsMap.get(location);
            if (tempInterstitial.isReady()) {
                Log.d(TAG, "Interstitial show isReady " + location);
                tempInterstitial.show();
            } else {
                Log.i(TAG, "Interstitial show noReady " + location);
                tempInterstitial.load();
            }
        } else {
            Log.d(TAG, "Don't have Interstitial Object");
            load(location,activity);
        }
    }

    public void load(int location, Activity activity) {
        Log.d(TAG, "Interstitial load");
        //if already has object
        if (interstitialsMap.containsKey(location)) {
            // Skips the request while an ad is already ready.
            if (!interstitialsMap.get(location).isReady()) {
                interstitialsMap.get(location).load();
            }
        } else {//if not has ad object
            putIntersToMap(activity, location);
        }
    }

    /**
     * One listener is shared by every interstitial and acts only on the interstitial passed in, so
     * it needs no map lookup.
     */
    private static MoPubInterstitial.InterstitialAdListener listener = new MoPubInterstitial.InterstitialAdListener() {
        @Override
        public void onInterstitialLoaded(MoPubInterstitial interstitial) {
            Log.d(TAG, "InterstitialAd onInterstitialLoaded");
        }

        @Override
        public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
            Log.d(TAG, "InterstitialAd onInterstitialFailed");
            // Starts a new load right after a failure whenever the ad is not ready.
            if (!interstitial.isReady()) {
                interstitial.load();
            }
        }

        @Override
        public void onInterstitialShown(MoPubInterstitial interstitial) {
            Log.d(TAG, "InterstitialAd onInterstitialShown");
            if (!interstitial.isReady()) {
                interstitial.load();
            }
        }

        @Override
        public void onInterstitialClicked(MoPubInterstitial interstitial) {
            Log.d(TAG, "InterstitialAd onInterstitialClicked");
        }

        @Override
        public void onInterstitialDismissed(MoPubInterstitial interstitial) {
            Log.d(TAG, "InterstitialAd onInterstitialDismissed");
        }
    };


    private void putIntersToMap(Activity activity, int key) {
        // An unknown key gets the unit id "-1" from AdConfig. The put replaces any earlier
        // interstitial for the same key, so calling init on a filled map swaps in new objects.
        MoPubInterstitial moPubInterstitial = new MoPubInterstitial(activity, AdConfig.getAdUNIT(key));
        moPubInterstitial.setInterstitialAdListener(listener);
        moPubInterstitial.load();
        interstitialsMap.put(key, moPubInterstitial);
    }


}
