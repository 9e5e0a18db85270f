/*
 * A full-screen dialog whose loading text is built only when showSplash runs, so constructing it
 * shows nothing.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Covers the game with a full-screen loading screen while it loads, until the game script calls
 * JSBridge.hideSplash().
 */
public class SplashDialog extends Dialog {

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    public void showSplash() {
        TextView loading = new TextView(getContext());
        loading.setText("加载中…");
        loading.setTextColor(Color.WHITE);
        loading.setBackgroundColor(Color.rgb(13, 71, 161));
        loading.setGravity(Gravity.CENTER);
        setContentView(loading);
        // With cancelling off, the back key and outside touches do nothing, so the dialog stays
        // until dismiss is called.
        setCancelable(false);
        show();
    }
}
