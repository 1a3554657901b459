// Stand-in for the payment SDK (com.alipay.sdk.app), billing, not rebuilt: no payment is ever made.
// payV2 always answers unpaid: resultStatus "6001" (cancelled) and an empty result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        return result;
    }
}
