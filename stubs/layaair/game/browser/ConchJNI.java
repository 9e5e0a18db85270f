// Stand-in for the LayaAir engine's bridge into its script engine: no script engine runs here, so
// each script the app sends to the game is logged under the tag "ConchJNI".
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    public static void RunJS(String script) {
        Log.i("ConchJNI", script);
    }
}
