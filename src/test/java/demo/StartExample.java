/*
 * Prints a tree of every view in the activity and in each dialog shown, one class name per line.
 * Each level is indented two more spaces, and a TextView's text is added in quotes. Log lines go
 * to standard output as they are written, so they appear in order with the trees.
 */
package demo;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Not a test: starts the app from its launcher intent under Robolectric and prints its windows'
 * views and its log lines. Run it with: mvn test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    private static void print(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        MainActivity activity = TestApp.start().get();
        System.out.println("== MainActivity");
        print(activity.findViewById(android.R.id.content), "");
        // Dialogs that were shown and later dismissed are listed too, marked closed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            System.out.println("== " + dialog.getClass().getSimpleName() + (dialog.isShowing() ? "" : " (closed)"));
            print(dialog.findViewById(android.R.id.content), "");
        }
    }
}
