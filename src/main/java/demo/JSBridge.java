/*
 * Static entry points that pass each script request to the single MainActivity by posting the work
 * through runOnUiThread. Only isSplashing reads state directly, and it returns at once.
 */
package demo;

/**
 * The class whose static methods the game script calls by name. Each call runs on the UI thread.
 */
public class JSBridge {
    /** Set in MainActivity.onCreate, before the engine starts. */
    public static MainActivity mMainActivity;

    public static void hideSplash() {
        // The method reference reads mSplashDialog immediately, so a null dialog throws here on
        // the calling thread rather than later on the UI thread. When the caller is already on the
        // UI thread, runOnUiThread runs the work straight away.
        mMainActivity.runOnUiThread(MainActivity.mSplashDialog::dismiss);
    }

    public static void exitGame() {
        mMainActivity.runOnUiThread(mMainActivity::exitGame);
    }

    public static void showExpressAd() {
        mMainActivity.runOnUiThread(mMainActivity::showExpressAd);
    }

    public static void showInterstitialAd() {
        mMainActivity.runOnUiThread(mMainActivity::showInterstitialAd);
    }

    public static void showBannerAd() {
        mMainActivity.runOnUiThread(mMainActivity::showBannerAd);
    }

    public static void showFullScreenVideoAd() {
        mMainActivity.runOnUiThread(mMainActivity::showFullScreenVideoAd);
    }

    public static void showVideoAd2() {
        mMainActivity.runOnUiThread(mMainActivity::showVideoAd2);
    }

    public static void showVideoAd() {
        mMainActivity.runOnUiThread(mMainActivity::showVideoAd);
    }

    public static void showSplashAd() {
        mMainActivity.runOnUiThread(mMainActivity::showSplashAd);
    }

    /** True while the splash ad shows, so the script can wait for it. */
    public static boolean isSplashing() {
        // This is read on the calling thread without going through runOnUiThread, so it reports
        // the field as it stands at that moment.
        return mMainActivity.isSplashing;
    }
}
