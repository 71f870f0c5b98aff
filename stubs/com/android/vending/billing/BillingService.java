// Stand-in for the store's billing service, which is not rebuilt here. It answers unpaid; only
// code among the tests may set it to paid.
package com.android.vending.billing;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class BillingService {

    static boolean paid;

    public BillingService(Activity activity, String publicKey) {
        Log.d("Billing", "open with key " + publicKey);
    }

    /** Answers whether the activity result was a paid purchase. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return paid;
    }
}
