// Stand-in for the game's native helper library: it only keeps the activity it is given.
package com.abao;

import android.app.Activity;

public class NDKUtil {

    private static Activity activity;

    public static void init(Activity activity) {
        NDKUtil.activity = activity;
    }
}
