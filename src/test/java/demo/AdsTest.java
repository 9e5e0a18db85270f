/*
 * Robolectric tests that drive each kind of ad through JSBridge, run the posted work with idle,
 * press the placeholder's buttons and compare what the app sent to the game script. Each test also
 * turns the network off and checks the failure path, because the ad loader answers from the
 * network state. js() both reads and clears the script log, so every assertion sees only what
 * happened since the previous one.
 */
package demo;

import static demo.TestApp.click;
import static demo.TestApp.find;
import static demo.TestApp.idle;
import static demo.TestApp.js;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = TestApp.start().get();
        // Drops the scripts sent while the app started, so each test counts from zero.
        js();
    }

    private View window() {
        return activity.getWindow().getDecorView();
    }

    private static View latestDialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void expressAdReplacesTheLastAndClosesOnDislike() {
        // This is the express ad dialog already open from start-up, which a new show must close.
        Dialog first = activity.expressAdDialog;
        JSBridge.showExpressAd();
        idle();
        assertFalse(first.isShowing());
        assertTrue(activity.expressAdDialog.isShowing());
        assertEquals(List.of("onRenderSuccess(1)", "onBeforeShowAd(1)"), js());

        // Closing by dislike reports onAfterShowAd with no argument, unlike the failed load below,
        // which passes 1.
        click(activity.expressAdDialog.getWindow().getDecorView(), "×");
        assertFalse(activity.expressAdDialog.isShowing());
        assertEquals(List.of("onAfterShowAd()"), js());

        TestApp.offline();
        JSBridge.showExpressAd();
        idle();
        assertEquals(List.of("onAfterShowAd(1)"), js());
    }

    @Test
    public void interstitialShowsAfterRenderAndReportsItsClose() {
        JSBridge.showInterstitialAd();
        idle();
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertNotSame(activity.expressAdDialog, interstitial);
        assertTrue(interstitial.isShowing());
        click(latestDialog(), "×");
        assertFalse(interstitial.isShowing());
        // The list holds everything since the show, so showing the interstitial sent nothing and
        // only its close is reported.
        assertEquals(List.of("onAfterShowAd(1)"), js());

        TestApp.offline();
        JSBridge.showInterstitialAd();
        idle();
        assertEquals(List.of("onAfterShowAd(1)"), js());
    }

    @Test
    public void bannerSitsAtTheBottomEdgeAndGoesOnDislike() {
        JSBridge.showBannerAd();
        idle();
        View first = (View) find(window(), "广告").getParent();
        ViewGroup bottom = (ViewGroup) first.getParent();
        // Together these two checks place the box flush with its container's lower edge rather
        // than at the top.
        assertTrue(first.getTop() > 0);
        assertEquals(bottom.getHeight(), first.getBottom());

        JSBridge.showBannerAd();
        idle();
        // A second show replaces the box instead of stacking another one on top.
        assertEquals(1, bottom.getChildCount());
        assertNotSame(first, bottom.getChildAt(0));

        click(bottom, "×");
        assertEquals(0, bottom.getChildCount());
        assertEquals(List.of("onAfterShowAd()"), js());

        TestApp.offline();
        JSBridge.showBannerAd();
        idle();
        assertNull(find(window(), "广告"));
        // A banner that fails to load stays silent: nothing is shown and no script is sent.
        assertEquals(List.of(), js());
    }

    @Test
    public void fullScreenVideoReportsShowAndClose() {
        JSBridge.showFullScreenVideoAd();
        idle();
        assertEquals(List.of("onBeforeShowAd(1)"), js());
        click(latestDialog(), "关闭");
        assertEquals(List.of("onAfterShowAd(1)"), js());

        TestApp.offline();
        JSBridge.showFullScreenVideoAd();
        idle();
        // When offline, the full-screen video sends the same onAfterShowAd(1) that it sends after
        // being viewed.
        assertEquals(List.of("onAfterShowAd(1)"), js());
    }

    /** A rewarded video watched, then one skipped, then one asked for offline. */
    private void rewardedVideo(Runnable show) {
        show.run();
        idle();
        click(latestDialog(), "关闭");
        // Only a video played to the end earns onRewarded, and both paths end with
        // onAfterShowAd(1).
        assertEquals(List.of("onRewarded(1)", "onAfterShowAd(1)"), js());

        show.run();
        idle();
        click(latestDialog(), "跳过");
        assertEquals(List.of("onDismissed(1)", "onAfterShowAd(1)"), js());

        TestApp.offline();
        show.run();
        idle();
        // When offline, a rewarded video sends nothing at all, unlike the full-screen video.
        assertEquals(List.of(), js());
    }

    @Test
    public void pangleRewardedVideoRewardsOnlyWhenWatched() {
        rewardedVideo(JSBridge::showVideoAd2);
    }

    @Test
    public void metaRewardedVideoRewardsOnlyWhenWatched() {
        rewardedVideo(JSBridge::showVideoAd);
    }

    @Test
    public void splashAdShowsCentredUntilSkippedOrTimedOut() {
        JSBridge.showSplashAd();
        idle();
        View splash = (View) find(window(), "跳过").getParent();
        ViewGroup middle = (ViewGroup) splash.getParent();
        // This checks for equal margins on both sides: in a container 1080 wide, a box 600 wide
        // spans 240 to 840, and 240 + 840 = 1080.
        assertEquals(middle.getWidth(), splash.getLeft() + splash.getRight());
        assertTrue(JSBridge.isSplashing());
        click(splash, "跳过");
        assertNull(splash.getParent());
        assertFalse(JSBridge.isSplashing());

        JSBridge.showSplashAd();
        idle();
        assertTrue(JSBridge.isSplashing());
        // Four seconds runs past the splash ad's three-second timer, so this splash ends by timing
        // out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(0, middle.getChildCount());
        assertFalse(JSBridge.isSplashing());

        TestApp.offline();
        // The flag is set by hand so that the check below shows a failed load clearing it.
        activity.isSplashing = true;
        JSBridge.showSplashAd();
        idle();
        assertFalse(JSBridge.isSplashing());
    }
}
