/*
 * Launches AppActivity under Robolectric the way Android would and checks what it hands to Gucci:
 * the preloaded interstitials, billing opened with the configured key, one logged key hash per
 * package signature, each lifecycle call forwarded to MoPub with the activity, and activity
 * results routed to billing. launch() is also used by IntersTest. Pay mode is set when
 * AppActivity's class loads, and one test turns it off to show that Gucci then opens no billing
 * and logs nothing for activity results.
 */
package rentaria.crush.pop.match3.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.android.guuci.Gucci;
import com.android.pay.PayConfig;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private static final String PACKAGE = "rentaria.crush.pop.match3.free";
    /**
     * Two made-up signatures, so the hash check covers one log line per signature, in order.
     */
    private static final Signature[] SIGNATURES = {new Signature("0a0b0c"), new Signature("0102030405")};

    /** Starts the app as Android launches it, from the package's launcher intent. */
    public static ActivityController<AppActivity> launch() {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        // A device always signs the package; Robolectric's package manager holds no signature.
        shadowOf(packageManager).getInternalMutablePackageInfo(PACKAGE).signatures = SIGNATURES;
        Intent intent = packageManager.getLaunchIntentForPackage(PACKAGE);
        // Fails early if the launcher entry does not resolve to AppActivity.
        assertEquals(AppActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(AppActivity.class, intent).setup();
    }

    private static List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startInitsGucciAndLogsEachKeyHash() throws Exception {
        launch();

        // Eight interstitials reach onInterstitialLoaded during launch, matching IntersTest's
        // preload count.
        assertEquals(8, messages("Inters").stream().filter(m -> m.equals("InterstitialAd onInterstitialLoaded")).count());
        assertEquals(List.of("open with key YOUR_BASE64_ENCODED_PUBLIC_KEY"), messages("Billing"));
        List<String> hashes = new ArrayList<>();
        for (Signature signature : SIGNATURES) {
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(signature.toByteArray());
            // Expected hash: SHA-1 of the signature bytes, Base64-encoded, with a trailing newline
            // the logged message must also carry.
            hashes.add(Base64.getEncoder().encodeToString(sha1) + "\n");
        }
        assertEquals(hashes, messages("KeyHash:"));
    }

    @Test
    public void payConfigIsSetOnClassLoadAndGatesBilling() throws Exception {
        // Class.forName initialises the class, running the static setup that fills PayConfig,
        // without starting any activity.
        Class.forName(AppActivity.class.getName());
        assertTrue(PayConfig.OPEN_PAY_MODE);
        assertEquals("{1000=coin1500, 1001=coin7500, 1002=coin18000, 1003=coin34000, 1004=coin88000, 1005=coin176000}",
                PayConfig.SKU_MAP.toString());

        // With pay mode off, initActivity leaves billing null, so neither the Billing
        // constructor's log nor Gucci's result log appears; finally restores the static flag for
        // later tests.
        PayConfig.OPEN_PAY_MODE = false;
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).get();
            Gucci.initActivity(activity);
            Gucci.onActivityResult(1, Activity.RESULT_OK, null);
        } finally {
            PayConfig.OPEN_PAY_MODE = true;
        }
        assertEquals(List.of(), messages("Billing"));
        assertEquals(List.of(), messages("Gucci"));
    }

    @Test
    public void lifecycleReachesMoPubWithTheActivity() {
        ActivityController<AppActivity> controller = launch();
        AppActivity activity = controller.get();
        controller.pause().stop().destroy();

        List<String> calls = messages("MoPub");
        // The interstitial stub logs its loads under the same MoPub tag, so they are removed
        // before comparing.
        calls.removeIf(m -> m.startsWith("load "));
        // The activity's toString in every entry shows each call received this activity, in
        // lifecycle order.
        assertEquals(List.of("onStart " + activity, "onResume " + activity, "onPause " + activity,
                "onStop " + activity, "onDestroy " + activity), calls);
    }

    @Test
    public void activityResultReachesBillingWhichAnswersUnpaid() {
        AppActivity activity = launch().get();
        Intent request = new Intent("com.android.vending.billing.PURCHASE");
        activity.startActivityForResult(request, 10001);
        // Clears the launch's log so only the result handling is compared.
        ShadowLog.clear();

        // Delivers the result to AppActivity's onActivityResult with the pending request code.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());

        List<String> order = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            order.add(item.tag + ": " + item.msg);
        }
        // AppActivity logs first and then forwards to Gucci, which logs the stub's unpaid answer
        // as paid false.
        assertEquals(List.of("AppActivity: onActivityResult", "Gucci: onActivityResult paid false"), order);
    }
}
