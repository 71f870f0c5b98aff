/*
 * Checks, under Robolectric, how the Inters singleton drives the stub interstitials: the
 * placement-to-unit lookup, the preload at launch, when show and load reach the SDK, and the
 * reload its listener starts after an ad is shown or fails. Each test starts from a launched app
 * whose preload callbacks have already run, then compares the filtered log in exact order. An
 * unknown placement maps to unit "-1", which the stub fails only three seconds later, so idle()
 * never reaches that failure while idleFor does.
 */
package com.android.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import rentaria.crush.pop.match3.free.AppActivity;
import rentaria.crush.pop.match3.free.AppActivityTest;

@RunWith(RobolectricTestRunner.class)
public class IntersTest {

    private AppActivity activity;
    /**
     * The same singleton the launched activity initialises, so its interstitials carry the ready
     * state left by that launch.
     */
    private final Inters inters = Inters.getInstance();

    @Before
    public void startApp() {
        activity = AppActivityTest.launch().get();
        // Drops the launch's log so each test compares only what it triggers itself.
        ShadowLog.clear();
    }

    /** The ad SDK's loads and the callbacks Inters' listener logs, in order; the log is cleared. */
    private static List<String> adLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.startsWith("load ") || item.msg.startsWith("InterstitialAd")) {
                lines.add(item.msg);
            }
        }
        ShadowLog.clear();
        return lines;
    }

    private static void idle() {
        // Runs only the main-looper tasks already due; a delayed failure stays queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void adUnitLookUp() {
        assertEquals("YOUR_INTERS_WIN_1_AD_UNIT_ID", AdConfig.getAdUNIT(AdConfig.INTERS_WIN_1));
        assertEquals("YOUR_VIDEO_RELIVE_AD_UNIT_ID", AdConfig.getAdUNIT(AdConfig.VIDEO_RELIVE));
        assertEquals("YOUR_NATIVE_BUY_PLACEMENT_ID", AdConfig.getAdUNIT(AdConfig.NATIVE_BUY));
        assertEquals("-1", AdConfig.getAdUNIT(9999));
        AdConfig.adMap.put(9999, "unit");
        try {
            assertEquals("unit", AdConfig.getAdUNIT(9999));
        } finally {
            // Removed in finally so the added entry cannot leak into later lookups.
            AdConfig.adMap.remove(9999);
        }
    }

    @Test
    public void startPreloadsEachPlacementWithItsOwnUnit() {
        AppActivityTest.launch();
        List<String> log = adLog();
        Set<String> loads = new TreeSet<>();
        for (int placement : AdConfig.adMap.keySet()) {
            // Keys below 2000 are taken as the interstitial placements; the set drops duplicates,
            // so a count of eight also shows no two share a unit.
            if (placement < 2000) {
                loads.add("load " + AdConfig.getAdUNIT(placement));
            }
        }
        assertEquals(8, loads.size());
        // The eight loads happen during launch in any order, before any posted
        // onInterstitialLoaded runs, so they are compared as a set.
        assertEquals(loads, new TreeSet<>(log.subList(0, 8)));
        assertEquals(Collections.nCopies(8, "InterstitialAd onInterstitialLoaded"), log.subList(8, 16));
    }

    @Test
    public void showShowsOnlyAReadyAd() {
        inters.show(AdConfig.INTERS_FAIL_1, activity);
        // The first show finds the ad ready and shows it; the second finds it not ready and only
        // loads, giving the single load logged before idling.
        inters.show(AdConfig.INTERS_FAIL_1, activity);
        assertEquals(List.of("load YOUR_INTERS_FAIL_1_AD_UNIT_ID"), adLog());
        idle();
        // Idling runs the shown callback, whose reload logs a second load, then the loaded
        // callbacks of both loads.
        assertEquals(List.of("InterstitialAd onInterstitialShown", "load YOUR_INTERS_FAIL_1_AD_UNIT_ID",
                "InterstitialAd onInterstitialLoaded", "InterstitialAd onInterstitialLoaded"), adLog());

        inters.show(8888, activity);
        idle();
        // Only the load appears: its failure is three seconds away.
        assertEquals(List.of("load -1"), adLog());
    }

    @Test
    public void loadLoadsOnlyAnAdNotReady() {
        // Still ready from launch, so nothing is loaded.
        inters.load(AdConfig.INTERS_WIN_2, activity);
        assertEquals(List.of(), adLog());

        inters.show(AdConfig.INTERS_WIN_2, activity);
        inters.load(AdConfig.INTERS_WIN_2, activity);
        assertEquals(List.of("load YOUR_INTERS_WIN_2_AD_UNIT_ID"), adLog());

        inters.load(7777, activity);
        assertEquals(List.of("load -1"), adLog());
    }

    @Test
    public void listenerReloadsAfterShownAndAfterFailure() {
        inters.show(AdConfig.INTERS_SPIN, activity);
        idle();
        assertEquals(List.of("InterstitialAd onInterstitialShown", "load YOUR_INTERS_SPIN_AD_UNIT_ID",
                "InterstitialAd onInterstitialLoaded"), adLog());
        inters.show(AdConfig.INTERS_SPIN, activity);
        idle();
        assertEquals("InterstitialAd onInterstitialShown", adLog().get(0));

        inters.load(6666, activity);
        // Lets the delayed failure run; the listener then loads "-1" again, whose own failure is
        // not yet due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(List.of("load -1", "InterstitialAd onInterstitialFailed", "load -1"), adLog());
    }
}
