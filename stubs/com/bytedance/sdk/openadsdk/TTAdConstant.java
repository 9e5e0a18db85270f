// Stand-in for the Pangle SDK's constants: only those this app names.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int VERTICAL = 1;

    public enum RitScenes { CUSTOMIZE_SCENES, GAME_GIFT_BONUS }
}
