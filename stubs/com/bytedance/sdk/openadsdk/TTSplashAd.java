// Stand-in for the Pangle SDK's splash ad: no ad service here; its view is a placeholder with a
// "跳过" button, and unless skipped its time runs out after three seconds.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import adstub.AdPlaceholder;

public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final Context context;
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        this.context = context;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable timeOver = () -> listener.onAdTimeOver();
        LinearLayout box = AdPlaceholder.box(context);
        AdPlaceholder.button(box, "跳过", v -> {
            handler.removeCallbacks(timeOver);
            listener.onAdSkip();
        });
        handler.post(() -> listener.onAdShow(box, 0));
        handler.postDelayed(timeOver, 3000);
        return box;
    }
}
