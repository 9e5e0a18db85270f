// Stand-in for the LayaAir engine: no script engine runs here, so its view is a plain placeholder
// that names the options it was given and its cache folder, and its lifecycle calls only log.
package layaair.game.Market;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

public class GameEngine implements IPlugin {
    private final Context context;
    private final Map<String, String> options = new LinkedHashMap<>();
    private IPluginRuntimeProxy proxy;
    private TextView view;

    public GameEngine(Context context) {
        this.context = context;
    }

    @Override
    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void game_plugin_set_option(String key, String value) {
        options.put(key, value);
    }

    @Override
    public void game_plugin_init(int flags) {
        view = new TextView(context);
        view.setBackgroundColor(Color.rgb(27, 94, 32));
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setText(options + "\n" + proxy.laya_get_value("CacheDir"));
    }

    @Override
    public View game_plugin_get_view() {
        return view;
    }

    @Override
    public void game_plugin_onPause() {
        Log.i("LayaBox", "game paused");
    }

    @Override
    public void game_plugin_onResume() {
        Log.i("LayaBox", "game resumed");
    }

    @Override
    public void game_plugin_onDestory() {
        Log.i("LayaBox", "game destroyed");
    }
}
