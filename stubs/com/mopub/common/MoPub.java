// Stand-in for the MoPub ad SDK's lifecycle calls (the SDK is not served): each logs that it was
// called and with which activity.
package com.mopub.common;

import android.app.Activity;
import android.util.Log;

public class MoPub {

    private static final String TAG = "MoPub";

    public static void onStart(Activity activity) {
        Log.d(TAG, "onStart " + activity);
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume " + activity);
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause " + activity);
    }

    public static void onStop(Activity activity) {
        Log.d(TAG, "onStop " + activity);
    }

    public static void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy " + activity);
    }
}
