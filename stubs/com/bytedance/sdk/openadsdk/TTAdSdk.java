// Stand-in for the Pangle SDK's entry point: no ad service here; it hands out the placeholder loader.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
