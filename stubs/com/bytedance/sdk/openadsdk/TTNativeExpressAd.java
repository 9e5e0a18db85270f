// Stand-in for the Pangle SDK's template ("express") ad: no ad service here, so render() makes a
// placeholder box at the slot's accepted size, with a "×" that dislikes it or, for an interstitial
// shown in its own dialog, closes it.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import adstub.AdPlaceholder;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    private final Context context;
    private final AdSlot slot;
    private final boolean interstitial;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;
    private View view;
    private Dialog dialog;

    TTNativeExpressAd(Context context, AdSlot slot, boolean interstitial) {
        this.context = context;
        this.slot = slot;
        this.interstitial = interstitial;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity goes unused here: Pangle shows its dislike dialog in it, while this stub's "×"
     * picks a reason directly.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = callback;
    }

    /**
     * This stub reports onRenderSuccess before render returns, whereas Pangle renders in the
     * background and calls back later.
     */
    public void render() {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout box = AdPlaceholder.box(context);
        box.setLayoutParams(new ViewGroup.LayoutParams((int) (slot.expressWidth * density), (int) (slot.expressHeight * density)));
        AdPlaceholder.button(box, "×", v -> {
            if (dialog != null) {
                dialog.dismiss();
                ((AdInteractionListener) listener).onAdDismiss();
            } else if (dislike != null) {
                dislike.onSelected(0, "不感兴趣", false);
            }
        });
        view = box;
        listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
        if (!interstitial)
            listener.onAdShow(view, 0);
    }

    public void showInteractionExpressAd(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.show();
        listener.onAdShow(view, 0);
    }

    public void destroy() {
        listener = null;
        dislike = null;
    }
}
