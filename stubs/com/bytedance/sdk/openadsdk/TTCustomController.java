// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), not rebuilt: no ad is ever available.
// What the app lets the SDK read of the device; by default nothing.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean isCanUseAndroidId() {
        return false;
    }

    public boolean isCanUseWriteExternal() {
        return false;
    }

    public String getDevOaid() {
        return null;
    }

    public boolean isCanUseWifiState() {
        return false;
    }

    public String getMacAddress() {
        return null;
    }
}
