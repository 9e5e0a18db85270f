/*
 * Helpers shared by the tests. They act on the main looper and on the log, which the whole test
 * shares, so a test runs idle after each action and reads js() before asserting.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The app started as its launcher starts it, and what it sent to the game script. */
final class TestApp {

    static ActivityController<MainActivity> start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails if the launcher intent does not point at MainActivity, so a change to the manifest
        // shows up here.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, and idle then runs
        // the work it posted.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        idle();
        return controller;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The scripts sent to the game since the last call. */
    static List<String> js() {
        List<String> scripts = new ArrayList<>();
        // The app's messages to the game are logged under ConchJNI. The JavaBridgeManager. prefix
        // is dropped so that a test compares just the call, such as onAfterShowAd(1).
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ConchJNI"))
            scripts.add(item.msg.replace("JavaBridgeManager.", ""));
        // This clears the whole log, entries under other tags included, so the next js() returns
        // only newer scripts.
        ShadowLog.clear();
        return scripts;
    }

    static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network, the ad loaders take their failure path.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static View find(View root, String word) {
        ArrayList<View> found = new ArrayList<>();
        // Matches any view whose text contains the word, ignoring case, and the first match in
        // tree order wins.
        root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    static void click(View root, String word) {
        // Throws NullPointerException when no view holds the word.
        find(root, word).performClick();
        idle();
    }
}
