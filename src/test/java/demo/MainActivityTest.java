/*
 * Robolectric tests of MainActivity's own duties. They cover how it sets up the window, the game
 * view, the splash and the ad layer at launch, and how it passes lifecycle calls to the engine.
 * They also cover how the update check reacts to the network and how the script quits the app.
 * Engine messages are read back from the log under the LayaBox tag, and the update check's dialogs
 * are answered by pressing their buttons.
 */
package demo;

import static demo.TestApp.idle;
import static demo.TestApp.js;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import layaair.game.config.config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static ViewGroup content(MainActivity activity) {
        // In the activity's content frame, child 0 is the game view and child 1 is the layer that
        // ads are added to.
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void launcherStartsTheGameFullScreenUnderTheSplashWithTheAdLayerOverIt() {
        MainActivity activity = TestApp.start().get();

        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(MainActivity.mSplashDialog.isShowing());
        // The game view's text carries the settings the engine was started with, so the test looks
        // in it for the game URL and the cache folder that RuntimeProxy reports.
        String game = ((TextView) content(activity).getChildAt(0)).getText().toString();
        assertTrue(game, game.contains("localize=true, gameUrl=http://stand.alone.version/index.js"));
        assertTrue(game, game.contains(activity.getCacheDir().toString()));
        // The ad layer already holds two children at launch.
        assertEquals(2, ((ViewGroup) content(activity).getChildAt(1)).getChildCount());
        assertEquals(List.of("onRenderSuccess(1)", "onBeforeShowAd(1)"), js());
    }

    @Test
    public void scriptHidesTheSplash() {
        TestApp.start();
        JSBridge.hideSplash();
        idle();
        assertFalse(MainActivity.mSplashDialog.isShowing());
    }

    @Test
    public void pauseResumeAndDestroyReachTheEngine() {
        ActivityController<MainActivity> controller = TestApp.start();
        // Clearing the log after start-up leaves only the messages from the lifecycle calls below.
        ShadowLog.clear();
        controller.pause().resume().pause().stop().destroy();
        List<String> engine = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LayaBox"))
            engine.add(item.msg);
        // stop sends nothing to the engine, so the five calls give four messages: pause, resume,
        // pause and destroy.
        assertEquals(List.of("game paused", "game resumed", "game paused", "game destroyed"), engine);
    }

    @Test
    public void offlineUpdateCheckOpensNetworkSettingsAndChecksAgainOnReturn() {
        MainActivity activity = TestApp.start().get();
        TestApp.offline();
        activity.checkApkUpdate(activity);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Agreeing opens the wireless settings for a result, tagged with AR_CHECK_UPDATE so that
        // the return can be told apart.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.intent.getAction());
        assertEquals(MainActivity.AR_CHECK_UPDATE, settings.requestCode);

        // Returning from settings while still offline asks again in a new dialog, and declining
        // that dialog finishes the activity.
        activity.onActivityResult(settings.requestCode, 0, null);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(ask, again);
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlineUpdateCheckStartsTheEngineOrAsksTheUpdater() {
        MainActivity activity = TestApp.start().get();
        View game = content(activity).getChildAt(0);
        activity.checkApkUpdate(activity);
        idle();
        // Online, the check replaces the game view, so child 0 is a new view and the activity
        // keeps running.
        assertNotSame(game, content(activity).getChildAt(0));
        assertFalse(activity.isFinishing());

        // With IsHandleUpdateAPK=1, the answer goes to the given callback, and it arrives only
        // after the main looper runs, not during the call itself.
        config.GetInstance().init(new ByteArrayInputStream("IsHandleUpdateAPK=1".getBytes()));
        List<Integer> answers = new ArrayList<>();
        activity.checkApkUpdate(activity, answers::add);
        assertTrue(answers.isEmpty());
        idle();
        assertEquals(List.of(1), answers);
    }

    @Test
    public void scriptExitsTheGame() {
        MainActivity activity = TestApp.start().get();
        // The manager lets every permission through, so installing and removing it both work. It
        // turns System.exit into an exception the test can catch, which keeps the test JVM alive.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // Called on the main thread, runOnUiThread runs exitGame at once, so the exception
            // comes back through this call.
            JSBridge.exitGame();
            fail("System.exit was not called");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The manager is removed before any other test runs, whether or not exit was reached.
            System.setSecurityManager(null);
        }
        // This shows the activity was finished before the exit call.
        assertTrue(activity.isFinishing());
    }
}
