// Stand-in for the Meta game-platform SDK's video ad callback.
package com.meta.android.mpg.cm.api;

public interface VideoAdCallback {
    void onVideoShow();

    void onVideoShowSkip();

    void onVideoShowFail(String message);

    void onVideoReward();

    void onVideoClose(boolean rewarded);

    void onVideoClick();
}
