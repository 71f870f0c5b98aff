/*
 * Maps numeric ad placement codes to ad unit id strings, so callers pass one int instead of an id.
 * The codes are grouped by their thousands digit: 1001–1014 for interstitials, 2001–2004 for video
 * and 3001–3004 for native placements. The static block fills the shared map once when the class
 * loads, and getAdUNIT reads from it.
 */
package com.android.ad;

import java.util.HashMap;
import java.util.Map;

public class AdConfig {

    public static final int INTERS_WIN_1 = 1001;
    public static final int INTERS_FAIL_1 = 1002;
    public static final int INTERS_WIN_2 = 1003;
    public static final int INTERS_FAIL_2 = 1004;
    public static final int INTERS_DAILY_REWARD = 1011;
    public static final int INTERS_SPIN = 1012;
    public static final int INTERS_DAILY_QUEST = 1013;

    public static final int INTERS_STAR_REWARD = 1014;

    public static final int VIDEO_COIN = 2001;
    public static final int VIDEO_LIFT = 2002;
    public static final int VIDEO_RELIVE = 2003;
    public static final int VIDEO_SPIN = 2004;

    public static final int NATIVE_EXIT = 3001;
    public static final int NATIVE_PAUSE = 3002;
    public static final int NATIVE_LOADING = 3003;
    public static final int NATIVE_BUY = 3004;
    /**
     * Public and mutable, so any caller can add or replace an entry, and getAdUNIT sees the change
     * at once.
     */
    public static Map<Integer, String> adMap = new HashMap<>();
    private static AdConfig instance = new AdConfig();


    static {
        adMap.put(INTERS_WIN_1, "YOUR_INTERS_WIN_1_AD_UNIT_ID");
        adMap.put(INTERS_WIN_2, "YOUR_INTERS_WIN_2_AD_UNIT_ID");
        adMap.put(INTERS_FAIL_1, "YOUR_INTERS_FAIL_1_AD_UNIT_ID");
        adMap.put(INTERS_FAIL_2, "YOUR_INTERS_FAIL_2_AD_UNIT_ID");
        adMap.put(INTERS_DAILY_REWARD, "YOUR_INTERS_DAILY_REWARD_AD_UNIT_ID");
        adMap.put(INTERS_SPIN, "YOUR_INTERS_SPIN_AD_UNIT_ID");
        adMap.put(INTERS_DAILY_QUEST, "YOUR_INTERS_DAILY_QUEST_AD_UNIT_ID");
        adMap.put(INTERS_STAR_REWARD, "YOUR_INTERS_STAR_REWARD_AD_UNIT_ID");

        adMap.put(VIDEO_COIN, "YOUR_VIDEO_COIN_AD_UNIT_ID");
        adMap.put(VIDEO_LIFT, "YOUR_VIDEO_LIFT_AD_UNIT_ID");
        adMap.put(VIDEO_RELIVE, "YOUR_VIDEO_RELIVE_AD_UNIT_ID");
        adMap.put(VIDEO_SPIN, "YOUR_VIDEO_SPIN_AD_UNIT_ID");

        adMap.put(NATIVE_EXIT, "YOUR_NATIVE_EXIT_PLACEMENT_ID");
        adMap.put(NATIVE_PAUSE, "YOUR_NATIVE_PAUSE_PLACEMENT_ID");
        adMap.put(NATIVE_LOADING, "YOUR_NATIVE_LOADING_PLACEMENT_ID");
        adMap.put(NATIVE_BUY, "YOUR_NATIVE_BUY_PLACEMENT_ID");

    }

    private AdConfig() {
    }


    public static AdConfig getInstance() {
        return instance;
    }


    /**
     * Returns the id for a known code or "-1" otherwise; for example getAdUNIT(1005) gives "-1"
     * because no constant uses 1005.
     */
    public static String getAdUNIT(int location) {

        return adMap.containsKey(location) ? adMap.get(location) : "-1";
    }


}
