// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), not rebuilt: no ad is ever available.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdManager {
    /** An ad loader whose every splash request fails on the main looper: there is no ad. */
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadSplashAd(AdSlot adSlot, final CSJSplashAdListener listener, int timeout) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSplashLoadFail(new CSJAdError("no ad available"));
                    }
                });
            }
        };
    }
}
