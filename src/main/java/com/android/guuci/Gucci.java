package com.android.guuci;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.android.ad.Inters;
import com.android.pay.PayConfig;
import com.android.vending.billing.BillingService;
import com.mopub.common.MoPub;

/**
 * The hub the activity hands its lifecycle to: it keeps the activity, starts the interstitials,
 * opens billing while pay mode is on and passes each lifecycle call on to the ad SDK.
 */
public class Gucci {

    private static String TAG = "Gucci";
    private static Activity activity;
    private static BillingService billing;

    public static void initActivity(Activity activity) {
        Gucci.activity = activity;
        Inters.getInstance().init(activity);
        billing = PayConfig.OPEN_PAY_MODE ? new BillingService(activity, PayConfig.publicKey) : null;
    }

    public static void onStart() {
        MoPub.onStart(activity);
    }

    public static void onResume() {
        MoPub.onResume(activity);
    }

    public static void onPause() {
        MoPub.onPause(activity);
    }

    public static void onStop() {
        MoPub.onStop(activity);
    }

    public static void onDestroy() {
        MoPub.onDestroy(activity);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (billing != null) {
            Log.d(TAG, "onActivityResult paid " + billing.handleActivityResult(requestCode, resultCode, data));
        }
    }
}
