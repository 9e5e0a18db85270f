// Helper of the ad SDK stand-ins: no ad service is reached here, so a load answers from the
// device's network state and every ad is a plain placeholder box with the word 广告.
package adstub;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AdPlaceholder {
    /** Posts online to the main thread when there is an active, connected network, else offline. */
    public static void answer(Context context, Runnable online, Runnable offline) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        new Handler(Looper.getMainLooper()).post(network != null && network.isConnected() ? online : offline);
    }

    public static LinearLayout box(Context context) {
        LinearLayout box = new LinearLayout(context);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(Color.rgb(255, 152, 0));
        TextView word = new TextView(context);
        word.setText("广告");
        word.setTextColor(Color.BLACK);
        box.addView(word);
        return box;
    }

    public static void button(LinearLayout box, String word, View.OnClickListener click) {
        Button button = new Button(box.getContext());
        button.setText(word);
        button.setOnClickListener(click);
        box.addView(button);
    }

    /** A video ad: a full-window dialog; "跳过" leaves it early, "关闭" after it played to the end. */
    public static void video(Activity activity, Runnable skipped, Runnable watched) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout box = box(activity);
        button(box, "跳过", v -> {
            dialog.dismiss();
            skipped.run();
        });
        button(box, "关闭", v -> {
            dialog.dismiss();
            watched.run();
        });
        dialog.setContentView(box);
        dialog.show();
    }
}
