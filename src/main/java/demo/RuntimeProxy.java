/*
 * Lets the engine look up app values by key, and it knows only one key.
 */
package demo;

import android.app.Activity;

import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * Answers the engine's questions about the app: "CacheDir" is the folder where it keeps the game's
 * files.
 */
public class RuntimeProxy implements IPluginRuntimeProxy {
    private final Activity mActivity;

    public RuntimeProxy(Activity activity) {
        mActivity = activity;
    }

    @Override
    public Object laya_get_value(String key) {
        // Comparing from the literal side means a null key falls through to null instead of
        // throwing.
        if ("CacheDir".equals(key))
            return mActivity.getCacheDir().toString();
        return null;
    }
}
