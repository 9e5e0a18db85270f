// Stand-in for the Pangle SDK's rewarded video: no ad service here; it shows a placeholder video
// dialog and reports what the user does with it.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import adstub.AdPlaceholder;

public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);

        void onSkippedVideo();
    }

    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scenesName) {
        AdPlaceholder.video(activity, () -> {
            listener.onSkippedVideo();
            listener.onAdClose();
        }, () -> {
            listener.onVideoComplete();
            // The slot sets no reward, so no amount or name comes with it.
            listener.onRewardVerify(true, 0, null, 0, null);
            listener.onAdClose();
        });
        listener.onAdShow();
    }
}
