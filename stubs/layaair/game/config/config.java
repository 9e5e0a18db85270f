// Stand-in for the LayaAir engine's settings: the keys of assets/config.ini, loaded as properties.
package layaair.game.config;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class config {
    private static final config instance = new config();
    private final Properties properties = new Properties();
    /** CheckNetwork=1: the app checks for a network before it starts. */
    public boolean m_bCheckNetwork = false;

    public static config GetInstance() {
        return instance;
    }

    public void init(InputStream in) {
        properties.clear();
        try {
            properties.load(in);
            in.close();
        } catch (IOException e) {
            Log.e("LayaBox", "config.ini", e);
        }
        m_bCheckNetwork = "1".equals(getProperty("CheckNetwork", "0"));
    }

    public String getProperty(String key, String fallback) {
        return properties.getProperty(key, fallback);
    }
}
