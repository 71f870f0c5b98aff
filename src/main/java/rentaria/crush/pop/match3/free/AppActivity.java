/*
 * Main Cocos2d-x activity that sets payment settings before startup, starts native and helper
 * components on creation, and forwards each lifecycle event and activity result to a static helper
 * class. The static block fills the PayConfig SKU map with purchase codes 1000–1005 before any
 * instance exists. onCreate also logs a hash of each signing certificate for the fixed package
 * name.
 */
package rentaria.crush.pop.match3.free;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.abao.NDKUtil;
import com.android.guuci.Gucci;
import com.android.pay.PayConfig;
import com.loopj.android.http.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    /**
     * Static, so it holds the handler of the most recently created activity.
     */
    protected static  Handler mUIHandler;
    boolean flag;
    private Context mContext;
    private final String TAG = "AppActivity";

    static {
        // Runs when the class loads, so these values are in place before onCreate or any purchase
        // code reads them.
        PayConfig.OPEN_PAY_MODE = true;
        PayConfig.SKU_MAP.put(1000, "coin1500");
        PayConfig.SKU_MAP.put(1001, "coin7500");
        PayConfig.SKU_MAP.put(1002, "coin18000");
        PayConfig.SKU_MAP.put(1003, "coin34000");
        PayConfig.SKU_MAP.put(1004, "coin88000");
        PayConfig.SKU_MAP.put(1005, "coin176000");
        PayConfig.publicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext =this;
        mUIHandler = new Handler();
        Gucci.initActivity(this);
        NDKUtil.init(this);

        // log the signing key hash of this package
        try {
            PackageInfo info = getPackageManager().getPackageInfo("rentaria.crush.pop.match3.free", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A new digest for each signature keeps each hash separate; "SHA" selects SHA-1,
                // and the Base64 form of the digest is what gets logged.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NoSuchAlgorithmException e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Gucci.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Gucci.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();
        Gucci.onStart();
    }

    @Override
    protected void onStop() {
        // The helper is stopped before the superclass, the reverse of the order used in onStart.
        Gucci.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Gucci.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult");
        Gucci.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
