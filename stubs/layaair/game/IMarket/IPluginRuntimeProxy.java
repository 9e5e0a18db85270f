// Stand-in for the LayaAir engine's interface: the engine's one call back into the app.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
    Object laya_get_value(String key);
}
