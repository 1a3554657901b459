/*
 * Splash screen that always ends by sending a message to handler, which opens MainActivity and
 * finishes. At start it asks Bmob for one Ads object and saves its visibility under "ads" in
 * shared preferences. On the first launch, before "privacy" is stored, a PrivacyDialog is shown,
 * and its confirm runs the same path as later launches. That path initialises the ad SDK. If "ads"
 * is true and "ali_zhifu" is absent, it shows a splash ad, whose close or failure sends the
 * message; otherwise it sends the message after 2000 ms.
 */
package com.seldano.cutout.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.seldano.cutout.App;
import com.seldano.cutout.PrivacyDialog;
import com.seldano.cutout.R;
import com.seldano.cutout.bean.Ads;
import com.seldano.cutout.databinding.ActivityShanpingBinding;
import com.seldano.cutout.util.SharedPreferencesUtil;
import com.seldano.cutout.util.Utils;

public class ShanpingActivity extends Activity implements View.OnClickListener {
    private ActivityShanpingBinding binding;
    private static final String TAG = "ShanpingActivity";
    @Override
    public void onClick(View v) {

    }

    /**
     * Holds the "ads", "privacy" and "ali_zhifu" keys read by the launch decision.
     */
    SharedPreferencesUtil sharedPreferencesUtil;
    RelativeLayout allads;
    ImageView shanpingLogo;
    private TextView loginName;
    private String apkUrl = "";
    private TTAdNative mTTAdNative;
    /**
     * Ad slot id passed to the splash request in loadSplashAd.
     */
    private String mCodeId = "YOUR_SPLASH_CODE_ID";

    /**
     * 开屏广告加载超时时间(毫秒)
     */
    private static final int AD_TIME_OUT = 3000;
    /**
     * Handles every message the same way, whatever its what value: it hides the ad container,
     * opens MainActivity and finishes. The delayed, close and failure paths all end here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            allads.setVisibility(View.GONE);
            Intent intent = new Intent(ShanpingActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferencesUtil = new SharedPreferencesUtil(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏显示
        // requestWindowFeature is called before setContentView below, which the platform requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shanping);
        allads = binding.allads;
        shanpingLogo = binding.shanpingImage;
        // Fades the logo in while the query and the launch decision run.
        shanpingLogo.startAnimation(AnimationUtils.loadAnimation(this, R.anim.gradually_display));

        BmobQuery<Ads> bmobQuery = new BmobQuery<>();
        // The query callback arrives after the reply, while the check below runs at once in
        // onCreate. So the ad decision in this launch reads the "ads" value stored by an earlier
        // launch, if any.
        bmobQuery.getObject("8dade578b9", new QueryListener<Ads>() {
            @Override
            public void done(Ads ads, BmobException e) {
                // On a query error nothing is written, so any previously stored "ads" value is
                // kept.
                if (e == null) {
                    if (ads == null) {
                        Log.d(TAG, "size is 0");
                    } else {
                        Log.d(TAG, "adsinfo.isVisible():" + ads.isVisible());
                        if (ads.isVisible()) {
                            Log.d(TAG, "ads from network visible");
                            sharedPreferencesUtil.put("ads", true);
                        } else {
                            sharedPreferencesUtil.put("ads", false);
                        }
                    }
                }
            }
        });

        // If "privacy" is absent, the dialog is shown and nothing else happens until the user
        // confirms. Confirm then runs processPermission.
        if (!sharedPreferencesUtil.contain("privacy")) {
            PrivacyDialog privacyDialog = new PrivacyDialog(this);
            privacyDialog.showDialog();
            privacyDialog.setConfirmClickListener(new PrivacyDialog.OnConfirmClickListener() {
                @Override
                public void confirm() {
                    processPermission();
                }
            });
        } else {
            initAds();
            // "ads" defaults to false, so a launch with no stored value skips the ad and uses the
            // 2000 ms delay.
            if ((boolean)sharedPreferencesUtil.getSharedPreference("ads",false) && !sharedPreferencesUtil.contain("ali_zhifu")) {
                allads.setVisibility(View.VISIBLE);
                loadSplashAd();
            } else {
                handler.sendEmptyMessageDelayed(1, 2000);
            }
        }
    }

    /**
     * Same decision as the else branch in onCreate, run after the privacy dialog is confirmed.
     * initAds runs first so the SDK is set up before loadSplashAd.
     */
    void processPermission() {
        initAds();
        if ((boolean) sharedPreferencesUtil.getSharedPreference("ads", false) && !sharedPreferencesUtil.contain("ali_zhifu")) {
            allads.setVisibility(View.VISIBLE);
            loadSplashAd();
        } else {
            handler.sendEmptyMessageDelayed(1, 2000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Leaving before the splash delay ends drops the pending message, so MainActivity is not opened
     * after the user has gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * 加载开屏广告,依赖openSdk
     */
    private void loadSplashAd() {
        //step3:创建TTAdNative对象
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);

        //step4:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setCodeId(mCodeId) //广告位id
                .setImageAcceptedSize(Utils.getScreenWidth(this), Utils.getScreenHeight(this))
                .build();
        //step5:请求广告,对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // On success the SDK's view replaces the container's contents, and closing the ad
            // moves on to MainActivity.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                Log.d(TAG, "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // Clears the container so that only the ad view is shown.
                allads.removeAllViews();
                //把SplashView 添加到ViewGroup中
                allads.addView(view);

                //设置SplashView的交互监听器
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        // Closing the ad, whatever closeType is, sends the message at once, with
                        // no extra delay.
                        handler.sendEmptyMessage(1);
                    }
                });

            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                Log.d(TAG, "onSplashLoadFail: " + error.getMsg());
                // A load failure, including the 3000 ms timeout, moves straight on to
                // MainActivity.
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                Log.d(TAG, "onSplashRenderFail: " + error.getMsg());
                // A render failure also moves straight on, so the user is not left on a blank ad
                // area.
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {

            }
        }, AD_TIME_OUT);
    }

    /**
     * Configures the SDK with its app id and the custom controller, then starts it. The start
     * callback only logs, so loadSplashAd does not wait for it.
     */
    void initAds() {
        //step1:初始化sdk
        TTAdConfig config = new TTAdConfig.Builder()
                .appId("YOUR_TT_APP_ID")
                .customController(getTTCustomController())
                .build();
        // The SDK is given the application object from App rather than this activity.
        TTAdSdk.init(App.getApplication(), config);

        //step2:启动sdk
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.d(TAG, "success");
            }

            @Override
            public void fail(int code, String msg) {
                Log.d(TAG, "fail errorCode: " + code + ", errorMsg: " + msg);
            }
        });
    }

    /**
     * 控制sdk对设备信息的使用，各项沿用默认实现
     */
    private TTCustomController getTTCustomController() {

        // Each override returns the superclass result, so the controller changes none of the SDK's
        // defaults.
        return new TTCustomController() {
            @Override
            public boolean isCanUseAndroidId() {
                return super.isCanUseAndroidId();
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return super.isCanUseWriteExternal();
            }

            @Override
            public String getDevOaid() {
                return super.getDevOaid();
            }

            @Override
            public boolean isCanUseWifiState() {
                return super.isCanUseWifiState();
            }

            @Override
            public String getMacAddress() {
                return super.getMacAddress();
            }
        };
    }
}
