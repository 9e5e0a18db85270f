/*
 * Wraps an already rendered ad view in a title-less dialog whose width is fixed once, when it is
 * built, from the display size, while its height follows the ad.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Shows a rendered express ad centred over the game, four fifths of the display wide.
 */
public class ExpressAd extends Dialog {

    public ExpressAd(Context context, View adView, Display display) {
        super(context);
        // The title feature has to be requested before setContentView, because Android refuses
        // window feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(adView);
        Point size = new Point();
        display.getSize(size);
        // Multiplying before dividing keeps the integer result exact: a display 1080 pixels wide
        // gives 1080 * 4 / 5 = 864 pixels.
        getWindow().setLayout(size.x * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
