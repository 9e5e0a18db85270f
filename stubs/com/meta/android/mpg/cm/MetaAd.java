// Stand-in for the Meta game-platform SDK's ads: no ad service here. A video ad answers on the main
// thread: onVideoShowFail without an active, connected network, else a placeholder video dialog.
package com.meta.android.mpg.cm;

import android.app.Activity;

import com.meta.android.mpg.cm.api.VideoAdCallback;

import adstub.AdPlaceholder;

public class MetaAd {
    public static void showVideoAd(Activity activity, int adId, VideoAdCallback callback) {
        AdPlaceholder.answer(activity, () -> {
            AdPlaceholder.video(activity, () -> {
                callback.onVideoShowSkip();
                callback.onVideoClose(false);
            }, () -> {
                callback.onVideoReward();
                callback.onVideoClose(true);
            });
            callback.onVideoShow();
        }, () -> callback.onVideoShowFail("no network"));
    }
}
