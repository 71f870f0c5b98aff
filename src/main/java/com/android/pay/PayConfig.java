package com.android.pay;

import java.util.HashMap;
import java.util.Map;

/**
 * Pay settings, filled by the launcher activity when its class loads: whether pay mode is on,
 * the product id of each SKU number, and the store's public key.
 */
public class PayConfig {

    public static boolean OPEN_PAY_MODE;
    public static Map<Integer, String> SKU_MAP = new HashMap<>();
    public static String publicKey;
}
