package com.seldano.cutout.util;

import android.util.Base64;
import android.util.Log;

import com.seldano.cutout.bean.AliInfo;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * Builds and signs the order string handed to the payment SDK for the pro version.
 */
public class OrderInfoUtil2_0 {

    /** Neither the code nor the backend row names a price: a placeholder amount. */
    private static final String TOTAL_AMOUNT = "0.01";
    private static final String SUBJECT = "专业版";

    /**
     * The order's parameters; app_id is the backend row's key, sign_type follows rsa2. info is the
     * backend row they come from.
     */
    public static Map<String, String> buildOrderParamMap(String app_id, boolean rsa2, AliInfo info) {
        Map<String, String> keyValues = new TreeMap<>();
        keyValues.put("app_id", app_id);
        keyValues.put("biz_content", "{\"timeout_express\":\"30m\",\"product_code\":\"QUICK_MSECURITY_PAY\","
                + "\"total_amount\":\"" + TOTAL_AMOUNT + "\",\"subject\":\"" + SUBJECT + "\",\"out_trade_no\":\""
                + getOutTradeNo() + "\"}");
        keyValues.put("charset", "utf-8");
        keyValues.put("method", "alipay.trade.app.pay");
        keyValues.put("sign_type", rsa2 ? "RSA2" : "RSA");
        keyValues.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
        keyValues.put("version", "1.0");
        return keyValues;
    }

    /** key=value pairs joined by '&', keys sorted, values URL-encoded. */
    public static String buildOrderParam(Map<String, String> map) {
        return join(map, true);
    }

    /**
     * "sign=" + the URL-encoded base64 signature of the sorted, unencoded pairs, made with the
     * PKCS#8 private key (base64): SHA256withRSA when rsa2, else SHA1withRSA.
     */
    public static String getSign(Map<String, String> map, String rsaKey, boolean rsa2) {
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(rsaKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance(rsa2 ? "SHA256withRSA" : "SHA1withRSA");
            signature.initSign(key);
            signature.update(join(map, false).getBytes("UTF-8"));
            String sign = Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
            return "sign=" + URLEncoder.encode(sign, "UTF-8");
        } catch (Exception e) {
            Log.e("OrderInfoUtil2_0", "sign failed", e);
            return "sign=";
        }
    }

    private static String join(Map<String, String> map, boolean encode) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(map).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            String value = entry.getValue() == null ? "" : entry.getValue();
            try {
                sb.append(entry.getKey()).append('=').append(encode ? URLEncoder.encode(value, "UTF-8") : value);
            } catch (Exception e) {
                sb.append(entry.getKey()).append('=').append(value);
            }
        }
        return sb.toString();
    }

    private static String getOutTradeNo() {
        return new SimpleDateFormat("MMddHHmmss", Locale.getDefault()).format(new Date())
                + new Random().nextInt(10000);
    }
}
