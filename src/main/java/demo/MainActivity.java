/*
 * Hosts a game engine plugin full screen and lays ad views over it, then bridges ad SDK events
 * back to the game's script layer. onCreate shows a splash dialog, builds the engine and overlay
 * containers in initEngine, and immediately requests an express ad. The show*Ad methods each
 * request one ad from TTAdSdk or MetaAd and report its outcome as JavaBridgeManager calls passed
 * to ConchJNI.RunJS, mostly onBeforeShowAd, onAfterShowAd, onRewarded and onDismissed. A separate
 * path reads config.ini, checks the network and APK updates, and re-runs initEngine when the check
 * reports 1. Lifecycle callbacks reach the engine only after isLoad is set.
 */
package demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.meta.android.mpg.cm.MetaAd;
import com.meta.android.mpg.cm.api.VideoAdCallback;

import java.io.InputStream;
import java.util.List;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.browser.ConchJNI;
import layaair.game.config.config;

/**
 * Single activity that owns the engine view, the ad overlay containers and the ad SDK callbacks;
 * JSBridge receives a static reference to it in onCreate.
 */
public class MainActivity extends Activity {

    /**
     * Full-screen horizontal row centred in adContainer; the splash ad view is placed here and
     * removed on skip or time-over.
     */
    private LinearLayout adMidContainer;
    /**
     * Root overlay added with addContentView, so it sits above the engine view and holds both ad
     * containers.
     */
    private RelativeLayout adContainer;
    /**
     * Uses MATCH_PARENT params with bottom-centre gravity, so a banner added here sits at the
     * screen's bottom edge.
     */
    private LinearLayout adBottomContainer;
    /**
     * Static, so the dialog created in onCreate is reachable without an activity reference; each
     * onCreate replaces it.
     */
    public static SplashDialog mSplashDialog;

    /**
     * Engine plugin created in initEngine; it stays null until then, which is why lifecycle
     * forwarding checks isLoad.
     */
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;


    /**
     * Set to true only as the last step of initEngine; onPause, onResume and onDestroy skip
     * mPlugin until it is true.
     */
    boolean isLoad = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must run before any content view is set, so it comes ahead of initEngine,
        // which calls setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Publishes this activity before the engine starts, so bridge code can reach it once the
        // game runs.
        JSBridge.mMainActivity = this;
        mSplashDialog = new SplashDialog(this);
        // The splash is shown before initEngine so it is visible while the engine view is created.
        mSplashDialog.showSplash();
        initEngine();
        // Runs after initEngine because a successful express render builds a dialog on this
        // activity and calls into the engine's script layer.
        showExpressAd();
    }

    /**
     * Each call builds a new GameEngine and RuntimeProxy and replaces the window content, so
     * calling it again (as the update callback does) starts over with a fresh engine view and
     * fresh overlay containers.
     */
    public  void  initEngine(){
        mProxy = new RuntimeProxy(this);
        mPlugin = new GameEngine(this);
        // The runtime proxy and options are set before game_plugin_init so the engine sees them
        // during initialisation.
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        mPlugin.game_plugin_set_option("localize","true");
        mPlugin.game_plugin_set_option("gameUrl","http://stand.alone.version/index.js");
        mPlugin.game_plugin_init(0x0003);

        // 获取游戏的View
        View view = mPlugin.game_plugin_get_view();
        // The engine view becomes the base content; the ad overlay is added on top of it below.
        setContentView(view);
        adContainer = new RelativeLayout(this);
        final RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        // Centres children such as adMidContainer inside the full-screen overlay.
        adContainer.setGravity(Gravity.CENTER);

        adMidContainer = new LinearLayout(this);
        adMidContainer.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        adMidContainer.setOrientation(LinearLayout.HORIZONTAL);
        adMidContainer.setGravity(Gravity.CENTER);
        adContainer.addView(adMidContainer);

        adBottomContainer = new LinearLayout(this);


        // Reuses the MATCH_PARENT params, so this container also covers the whole overlay; only
        // its gravity pushes content to the bottom.
        adBottomContainer.setLayoutParams(adParams);
        adBottomContainer.setOrientation(LinearLayout.HORIZONTAL);
        adBottomContainer.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        adContainer.addView(adBottomContainer);

        // addContentView adds the overlay above the engine view instead of replacing it, so ads
        // draw over the game.
        addContentView(adContainer, adParams);

        // Marked last so the lifecycle methods only forward to mPlugin after the engine and
        // overlays exist.
        isLoad = true;
    }
    /**
     * 判断网络是否可用
     *
     * @param context
     * @return
     */
    public boolean isOpenNetwork(Context context) {

        // 只有检测网络的情况下才需要判断，如果不检测网络，就一直就返回true。
        if (!config.GetInstance().m_bCheckNetwork)
            return true;

        // The network counts as usable only when an active network exists and reports both
        // available and connected; any missing piece gives false.
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager.getActiveNetworkInfo() != null && connManager.getActiveNetworkInfo().isAvailable()
                && connManager.getActiveNetworkInfo().isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Shows a modal dialog for a failed connection; p_nType becomes the request code, so returning
     * from the settings screen lands in onActivityResult with that code.
     */
    public void settingNetwork(Context context, final int p_nType) {
        AlertDialog.Builder pBuilder = new AlertDialog.Builder(context);

        // The title says the connection failed and to check the network or contact the developer;
        // the message asks whether to open network settings.
        pBuilder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");
        pBuilder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface p_pDialog, int p_nInd) {
                Intent pIntent = null;
                try {
                    // The SDK string is parsed as an integer; a value above 10, for example "19",
                    // opens the system wireless settings action, and lower versions name the
                    // settings component directly.
                    String sdkVersion = Build.VERSION.SDK;
                    if (Integer.valueOf(sdkVersion).intValue() > 10) {
                        pIntent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                    } else {
                        pIntent = new Intent();
                        ComponentName pComp = new ComponentName("com.android.settings",
                                "com.android.settings.WirelessSettings");
                        pIntent.setComponent(pComp);
                        pIntent.setAction("android.intent.action.VIEW");
                    }
                    ((Activity) context).startActivityForResult(pIntent, p_nType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Declining cancels the dialog and finishes the calling activity, so the game does not
        // continue without a network.
        pBuilder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                ((Activity) context).finish();
            }
        });

        AlertDialog alertdlg = pBuilder.create();
        // Touches outside do not dismiss it, so the user must pick one of the two buttons.
        alertdlg.setCanceledOnTouchOutside(false);
        alertdlg.show();
    }

    /**
     * 自动更新apk文件
     *
     * @param context
     * @param callback_1_success_0_cancel 当取消时，不要启动
     */
    public void checkApkUpdate(Context context, final ValueCallback<Integer> callback_1_success_0_cancel) {
        // Without a network this path asks the user to open settings instead, and the callback is
        // not called here at all.
        if (isOpenNetwork(context)) {// 有网络
            // 当用户没有配置自己管理update时才直接走codebase流程
            if (!"0".equals(config.GetInstance().getProperty("IsHandleUpdateAPK", "0"))) {
                Log.e("LayaBox", "==============Java流程 checkApkUpdate");
                // The updater's result is passed through unchanged, so the caller's rule of 1 for
                // success and 0 for cancel depends on AutoUpdateAPK.
                new AutoUpdateAPK(context, new ValueCallback<Integer>() {

                    @Override
                    public void onReceiveValue(Integer value) {

                        Log.e("", ">>>>>>>>>>>>>>>>>>");
                        callback_1_success_0_cancel.onReceiveValue(value);
                    }
                });
            } else {
                Log.e("LayaBox", "==============Java流程 checkApkUpdate 不许要自己管理update");
                callback_1_success_0_cancel.onReceiveValue(1);
            }

        } else {
            settingNetwork(context, AR_CHECK_UPDATE);
        }
    }

    /**
     * Entry point that loads config.ini from the classpath before checking, so isOpenNetwork and
     * the IsHandleUpdateAPK lookup read fresh settings.
     */
    public void checkApkUpdate(Context context) {
        // 读取配置信息
        InputStream p_pConfigFile = getClass().getResourceAsStream("/assets/config.ini");
        config.GetInstance().init(p_pConfigFile);

        checkApkUpdate(context, new ValueCallback<Integer>() {
            @Override
            public void onReceiveValue(Integer value) {
                // A result of 1 rebuilds the engine through initEngine; any other value finishes
                // the activity.
                if (value == 1)
                    initEngine();
                else
                    MainActivity.this.finish();
            }
        });
    }
    /**
     * The request code that checkApkUpdate passes to settingNetwork.
     */
    static final public int AR_CHECK_UPDATE = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) { // 在startActivyForRet后执行
        // Only the settings screen opened by settingNetwork uses this code; on return the whole
        // check runs again, so a still-missing network shows the dialog again, whatever the result
        // code.
        if (requestCode == AR_CHECK_UPDATE)
            checkApkUpdate(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The guard keeps pause and resume from reaching mPlugin before initEngine has finished.
        if (isLoad)
            mPlugin.game_plugin_onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isLoad)
            mPlugin.game_plugin_onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The engine's destroy call is named game_plugin_onDestory in the plugin interface,
        // spelled as shown.
        if (isLoad)
            mPlugin.game_plugin_onDestory();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Loads a vertical reward video through TTAdSdk and plays it as soon as its material is
     * loaded, without waiting for the cache callback.
     */
    public void showVideoAd2(){
        Log.e("LayaBox", "showVideoAd2");
        String rewardId = PlatformManager.getInstance().getCurrentRewardId();
        Log.e("LayaBox", "rewardId"+rewardId);
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(rewardId)
                .setUserID("tag123")//用户id,必传参数
                .setMediaExtra("media_extra") //附加参数，可选
                .setOrientation(TTAdConstant.VERTICAL)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        // A load error is only logged here, so the game side gets no bridge call for this failure.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("LayaBox", "激励广告 错误"+message);
            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，会有启动sdk的过程
            @Override
            public void onRewardVideoCached() {

            }

            //视频广告的素材加载完毕，比如视频url等，在此回调后，可以播放在线视频，网络不好可能出现加载缓冲，影响体验
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                if(ad!=null){
                    ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                        @Override
                        public void onAdShow() {


                        }

                        @Override
                        public void onAdVideoBarClick() {

                        }

                        @Override
                        public void onAdClose() {
                            Log.e("LayaBox", "激励广告 关闭");
                            // Closing the reward video reports onAfterShowAd(1), separately from
                            // the reward result below.
                            ConchJNI.RunJS("JavaBridgeManager.onAfterShowAd(1)");
                        }

                        //视频播放完成回调
                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onVideoError() {

                        }

                        //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励梳理，rewardName：奖励名称
                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                            Log.e("LayaBox", "激励 完整播放");
                            // A verified reward reports onRewarded(1); an unverified one reports
                            // onDismissed(1), so exactly one of the two follows a completed
                            // verification callback.
                            if (rewardVerify) {
                                Log.e("LayaBox", "激励 完整播放，可给予奖励");
                                ConchJNI.RunJS("JavaBridgeManager.onRewarded(1)");


                            } else {
                                ConchJNI.RunJS("JavaBridgeManager.onDismissed(1)");
                            }
                        }



                        @Override
                        public void onSkippedVideo() {

                            // Skipping reports the same onDismissed(1) as a failed verification,
                            // so the game grants no reward.
                            ConchJNI.RunJS("JavaBridgeManager.onDismissed(1)");
                        }
                    });


                    // Shown only when the loaded ad is non-null; a null ad produces no bridge
                    // call.
                    ad.showRewardVideoAd(MainActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                }
            }
        });
    }
    /**
     * Loads a vertical full-screen video and shows it once loaded, wrapping display in
     * onBeforeShowAd(1) and onAfterShowAd(1).
     */
    public void showFullScreenVideoAd() {

        String fullScreenId = PlatformManager.getInstance().fullScreenId();
        Log.e("LayaBox", "全屏广告:"+fullScreenId);
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(fullScreenId)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        //请求广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("LayaBox", "全屏广告 错误:"+message);
                // A load error sends the same onAfterShowAd(1) as a normal close, so the game side
                // resumes either way.
                ConchJNI.RunJS("JavaBridgeManager.onAfterShowAd(1)");
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {

                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        // Sent when the ad becomes visible, pairing with the onAfterShowAd(1) sent
                        // on close.
                        ConchJNI.RunJS("JavaBridgeManager.onBeforeShowAd(1)");
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        ConchJNI.RunJS("JavaBridgeManager.onAfterShowAd(1)");
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });

                // No scene name is passed for this scene type.
                ad.showFullScreenVideoAd(MainActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);


            }
        });

    }
    /**
     * Holds the dialog showing the current express ad; a new render dismisses and replaces it, and
     * the dislike handler dismisses it.
     */
    public ExpressAd expressAdDialog = null;
    /**
     * Requests one express ad of 300x450 dp and renders it; the rendered view is shown in an
     * ExpressAd dialog rather than in the overlay containers.
     */
    public void showExpressAd() {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        String expressId = PlatformManager.getInstance().getCurrentExpressId();
        Log.e("LayaBox", "插屏广告 ID:"+expressId);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(expressId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 450)//期望模板广告view的size,单位dp
                .build();
        //请求广告
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("LayaBox", "插屏广告 错误:"+message);
                // Load failure reports onAfterShowAd(1), the same signal used for render failure,
                // so the game does not wait on a view that never appears.
                ConchJNI.RunJS("JavaBridgeManager.onAfterShowAd(1)");
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad in the list is used, matching the ad count of 1 requested in
                // the slot.
                final TTNativeExpressAd ad = ads.get(0);
                if (ad == null) {
                    Log.e("LayaBox", "ExpressAd is null:"+ads);
                    ConchJNI.RunJS("JavaBridgeManager.onAfterShowAd(1)");
                    return;
                }
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        ConchJNI.RunJS("JavaBridgeManager.onBeforeShowAd(1)");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {

                        ConchJNI.RunJS("JavaBridgeManager.onAfterShowAd(1)");
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        //返回view的宽高 单位 dp
                        Log.e("LayaBox", "ExpressAd onRenderSuccess:width:"+width+"height:"+height);
                        // The game is told about a successful render before the dialog is built
                        // and shown.
                        ConchJNI.RunJS("JavaBridgeManager.onRenderSuccess(1)");
                        // Any dialog left from an earlier render is dismissed first, so only one
                        // express ad dialog is on screen at a time.
                        if (expressAdDialog!=null){
                            expressAdDialog.dismiss();
                            expressAdDialog = null;
                        }
                        // The dialog gets the rendered view and the default display, which it can
                        // use for sizing.
                        expressAdDialog = new ExpressAd(MainActivity.this,view,MainActivity.this.getWindowManager().getDefaultDisplay());
                        expressAdDialog.show();
                        // The dislike handler is bound after the dialog exists, since choosing an
                        // option dismisses that dialog.
                        bindDislike2(ad);
                    }
                });

                //调用render开始渲染广告
                ad.render();
            }
        });
    }
    /**
     * Requests an interaction express ad of 300x450 dp and lets the ad SDK show it itself once
     * rendering succeeds.
     */
    public void showInterstitialAd() {

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        String interstitialId = PlatformManager.getInstance().interstitialId();
        Log.e("LayaBox", "showInterstitialAd "+" :"+interstitialId);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(interstitialId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 450)//期望模板广告view的size,单位dp
                .build();
        //请求广告
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("LayaBox", "Interstitial 创建失败:"+message);
                // Load failure, a null ad, render failure and dismissal all report
                // onAfterShowAd(1), so every way out of this flow ends with the same call.
                ConchJNI.RunJS("JavaBridgeManager.onAfterShowAd(1)");
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.e("LayaBox", "Interstitial 成功:");

                final TTNativeExpressAd ad = ads.get(0);
                if (ad == null) {
                    Log.e("LayaBox", "Interstitial is null:"+ads);
                    ConchJNI.RunJS("JavaBridgeManager.onAfterShowAd(1)");
                    return;
                }
                ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        Log.e("LayaBox", "onAdDismissonAdDismiss");
                        ConchJNI.RunJS("JavaBridgeManager.onAfterShowAd(1)");

                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.e("LayaBox", "Interstitial onAdShow:");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {

                        Log.e("LayaBox", "Interstitial onRenderFail:"+msg);
                        ConchJNI.RunJS("JavaBridgeManager.onAfterShowAd(1)");
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        //返回view的宽高 单位 dp
                        Log.e("LayaBox", "Interstitial onRenderSuccess:");
                        // The interstitial is only shown after a successful render; before that
                        // nothing is on screen.
                        ad.showInteractionExpressAd(MainActivity.this);

                    }
                });
                //调用render开始渲染广告
                ad.render();
            }
        });
    }
    /**
     * The banner currently shown; kept so the next showBannerAd call can destroy it before loading
     * another.
     */
    private TTNativeExpressAd bannerAd;
    /**
     * Replaces any existing banner with a new 600x60 express banner placed in the bottom
     * container.
     */
    public void showBannerAd() {
        // The previous banner is destroyed and cleared first, so at most one banner ad object is
        // held at a time.
        if (bannerAd!=null){
            bannerAd.destroy();
            bannerAd = null;
        }
        String bannerId = PlatformManager.getInstance().getCurrentBannerId();
        Log.e("LayaBox", "banner "+"showBannerAd");
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(bannerId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(600, 60)
                .setAdType(AdSlot.TYPE_BANNER)
                .build();
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Banner failures are only logged and send no bridge call, unlike the full-screen
                // formats.
                Log.e("LayaBox", "banner 创建失败:"+message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.e("LayaBox", "banner 成功:");
                // The field is assigned before the null check, so a null result also clears any
                // earlier reference.
                bannerAd = ads.get(0);
                if (bannerAd == null) {
                    Log.e("LayaBox", "banner is null:"+ads);
                    return;
                }
                bannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {

                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        Log.e("LayaBox", "banner onRenderSuccess");
                        // Earlier banner views are removed before the new one is added, so the
                        // container holds a single banner.
                        adBottomContainer.removeAllViews();
                        // The dislike handler gets the container so choosing an option clears the
                        // banner from the screen.
                        bindDislike(bannerAd, adBottomContainer);

                        //渲染成功后添加bannerView
                        adBottomContainer.addView(view);

                    }
                });
                bannerAd.render();
            }
        });
    }

    /**
     * Plays a reward video through MetaAd; rewardId must be a decimal integer string or
     * Integer.parseInt throws before any ad is requested.
     */
    public void showVideoAd(){
        String rewardId = PlatformManager.getInstance().getCurrentRewardId();
        Log.e("LayaBox", "激励广告:"+rewardId);
        MetaAd.showVideoAd(MainActivity.this, Integer.parseInt(rewardId), new VideoAdCallback() {
            @Override
            public void onVideoShow() {
                Log.e("LayaBox", "播放成功");
            }

            @Override
            public void onVideoShowSkip() {
                // A skipped video reports onDismissed(1), the same result the other reward path
                // uses for no reward.
                ConchJNI.RunJS("JavaBridgeManager.onDismissed(1)");
            }

            //视频展示失败
            @Override
            public void onVideoShowFail(String s) {
                // The two known failure strings get their own log messages and anything else is
                // logged as is; no failure sends a bridge call.
                if ("uninitialized verification".equals(s)){
                    Log.e("LayaBox", "未初始化验证");
                }else if ("version not support".equals(s)){
                    Log.e("LayaBox", " 版本不支持联运广告:"+s);
                } else {
                    Log.e("LayaBox",s);
                }
            }

            @Override
            public void onVideoReward() {
                Log.e("LayaBox", " 完整播放，可给予奖励");
                // A full play reports onRewarded(1); closing the page separately reports
                // onAfterShowAd(1).
                ConchJNI.RunJS("JavaBridgeManager.onRewarded(1)");
            }

            @Override
            public void onVideoClose(boolean b) {
                Log.e("LayaBox", " 关闭播放页面");
                ConchJNI.RunJS("JavaBridgeManager.onAfterShowAd(1)");
            }

            @Override
            public void onVideoClick() {
                Log.e("LayaBox", "点击广告");
            }
        });
    }

    /**
     * Loads a splash ad for a 1080x1920 image with 3500 passed as the load timeout, and places its
     * view full screen in adMidContainer.
     */
    public void showSplashAd() {
        Log.e("LayaBox", "开屏广告");
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);

        String splashId = PlatformManager.getInstance().splashId();
        Log.e("LayaBox", "开屏id:"+splashId);
        AdSlot adSlot = new AdSlot.Builder().setCodeId(splashId)
                .setImageAcceptedSize(1080, 1920)
                .build();

        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {

            @Override
            public void onError(int i, String s) {
                Log.e("LayaBox", "开屏失败:"+s);
                // Error and timeout both clear isSplashing, so the flag only stays true while a
                // splash is loaded or showing.
                isSplashing = false;
            }

            @Override
            public void onTimeout() {
                isSplashing = false;
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                if (ttSplashAd == null) {
                    // A null splash leaves isSplashing unchanged.
                    return;
                }
                isSplashing = true;
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int i) {
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        isSplashing = true;
                    }

                    @Override
                    public void onAdSkip() {
                        // Skip and time-over both remove the splash view and clear the flag,
                        // returning the overlay to empty.
                        adMidContainer.removeAllViews();
                        isSplashing = false;
                    }

                    @Override
                    public void onAdTimeOver() {
                        adMidContainer.removeAllViews();
                        isSplashing = false;
                    }
                });

                View view = ttSplashAd.getSplashView();


                Log.e("LayaBox", "开屏广告成功");
                if (view != null) {
                    // Any earlier view is removed before adding the splash, so adMidContainer
                    // holds one view at a time.
                    adMidContainer.removeAllViews();
                    adMidContainer.addView(view);
                }
            }
        }, 3500);
    }

    /**
     * Binds a dislike handler that reports onAfterShowAd() with no argument and clears the given
     * container when the user picks an option; show and cancel do nothing.
     */
    private void bindDislike(TTNativeExpressAd ad, final LinearLayout layout) {
        ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {

                ConchJNI.RunJS("JavaBridgeManager.onAfterShowAd()");
                layout.removeAllViews();

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Same as bindDislike but dismisses the express ad dialog instead of clearing a container; the
     * expressAdDialog field keeps its reference, and the next render dismisses it again before
     * replacing it.
     */
    private void bindDislike2(TTNativeExpressAd ad) {
        ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {

                ConchJNI.RunJS("JavaBridgeManager.onAfterShowAd()");
                if (expressAdDialog!=null){
                    expressAdDialog.dismiss();
                }

            }

            @Override
            public void onCancel() {

            }
        });
    }
    /**
     * Starts true and is set by the splash callbacks: true on load and show, false on error,
     * timeout, skip and time-over.
     */
    public boolean isSplashing = true;

    /**
     * finish is called first so the activity is closed, then System.exit(0) ends the whole
     * process.
     */
    public void exitGame() {
        Log.i("=======", "======exit");
        finish();
        System.exit(0);

    }
}
