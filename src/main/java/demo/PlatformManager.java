/*
 * Hands out fixed ad unit ids through one shared instance, and each getter returns the same
 * constant on every call.
 */
package demo;

/**
 * This release's ad unit ids. No real ad account exists for them: they are placeholders, numeric
 * since showVideoAd parses the reward id as an int.
 */
public class PlatformManager {
    /**
     * The instance is built when the class loads and holds no fields, so sharing it needs no
     * locking.
     */
    private static final PlatformManager mInstance = new PlatformManager();

    public static PlatformManager getInstance() {
        return mInstance;
    }

    public String getCurrentRewardId() {
        return "900000001";
    }

    public String fullScreenId() {
        return "900000002";
    }

    public String getCurrentExpressId() {
        return "900000003";
    }

    public String interstitialId() {
        return "900000004";
    }

    public String getCurrentBannerId() {
        return "900000005";
    }

    public String splashId() {
        return "900000006";
    }
}
