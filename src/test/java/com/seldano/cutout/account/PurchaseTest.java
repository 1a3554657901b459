/*
 * Robolectric tests of the pro purchase on GoumaiActivity, against the backend and the payment
 * SDK. Without a shadow the test expects a failed payment. With PaidPayTask installed, the SDK
 * answers paid and keeps the order string. The test then rebuilds the signed text and verifies the
 * signature with the public key derived from the backend row's private key. A paid purchase marks
 * the backend user VIP and stores "ali_zhifu", while a VIP user gets a toast and no stored flag.
 * The idle helper is shared with the other account tests.
 */
package com.seldano.cutout.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;
import android.widget.Button;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.alipay.sdk.app.PayTask;
import com.seldano.cutout.R;
import com.seldano.cutout.activity.GoumaiActivity;
import com.seldano.cutout.activity.LoginActivity;
import com.seldano.cutout.bean.AliInfo;
import com.seldano.cutout.bean.User;
import com.seldano.cutout.util.SharedPreferencesUtil;

import java.net.URLDecoder;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** The pro purchase on GoumaiActivity. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /** Test-only: makes the payment SDK answer "paid" and keeps the order it was handed. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        /**
         * Static so the test method can read the order after the pay thread has returned; it keeps
         * only the last order.
         */
        static String order;

        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            order = orderInfo;
            Map<String, String> result = new HashMap<>();
            // 9000 is the status the screen treats as paid, as the success toast that follows
            // shows.
            result.put("resultStatus", "9000");
            result.put("result", "{}");
            return result;
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Registers through the backend and drains the looper so the callback has run; the new user is
     * then the current one.
     */
    static User signUp(String phone, String password) {
        User user = new User();
        user.setUsername(phone);
        user.setPassword(password);
        user.signUp(new SaveListener<User>() {
            @Override
            public void done(User u, BmobException e) {
                assertNull(e);
            }
        });
        idle();
        return User.getCurrentUser(User.class);
    }

    /** Waits for the pay thread's answer to reach the handler. */
    private static void waitFor(String toast) throws InterruptedException {
        // Polls up to 500 times at 10 ms each (about five seconds), idling each time so the
        // message the pay thread posts gets handled.
        for (int i = 0; i < 500 && !toast.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // A final idle runs any work queued with the toast before the caller's assertions.
        idle();
    }

    private static GoumaiActivity open() {
        GoumaiActivity activity = Robolectric.buildActivity(GoumaiActivity.class).setup().get();
        idle();
        return activity;
    }

    private static boolean paidFlag() {
        return new SharedPreferencesUtil(RuntimeEnvironment.getApplication()).contain("ali_zhifu");
    }

    @Test
    public void unpaidAnswerMakesNobodyVip() throws Exception {
        // nobody logged in: asked to log in, on open and on the button
        GoumaiActivity activity = open();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_login), ShadowToast.getTextOfLatestToast());
        // With no user logged in, opening the screen already starts LoginActivity, and the button
        // does so again.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ShadowToast.reset();
        activity.findViewById(R.id.goumai).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        signUp("13800000001", "secret");
        activity = open();
        assertEquals("专业版", ((android.widget.TextView) activity.findViewById(R.id.title)).getText().toString());
        activity.findViewById(R.id.goumai).performClick();
        // The unshadowed SDK gives no paid status, so neither the user nor the preference may
        // change and the screen stays open.
        waitFor("支付失败");
        assertFalse(User.getCurrentUser(User.class).isVip());
        assertFalse(paidFlag());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk.app")
    public void paidAnswerMakesUserVip() throws Exception {
        signUp("13800000002", "secret");
        GoumaiActivity activity = open();
        activity.findViewById(R.id.goumai).performClick();
        waitFor("支付成功");
        assertTrue(User.getCurrentUser(User.class).isVip());
        assertTrue(paidFlag());
        assertTrue(activity.isFinishing());

        // the order handed over carries the backend key and an RSA2 signature made with its ace
        final AliInfo[] info = new AliInfo[1];
        // Reads the payment row by its object id to get the key and ace the app signed with.
        new BmobQuery<AliInfo>().getObject("YZwNRRRv", new QueryListener<AliInfo>() {
            @Override
            public void done(AliInfo object, BmobException e) {
                info[0] = object;
            }
        });
        idle();
        String order = PaidPayTask.order;
        // The sign pair comes last: everything before "&sign=" is the URL-encoded signed part, and
        // +6 skips "&sign=".
        int at = order.indexOf("&sign=");
        StringBuilder signed = new StringBuilder();
        for (String pair : order.substring(0, at).split("&")) {
            int eq = pair.indexOf('=');
            // Each value is URL-decoded, rebuilding the unencoded key=value text that was signed.
            signed.append(signed.length() > 0 ? "&" : "").append(pair, 0, eq + 1)
                    .append(URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        assertTrue(signed.toString().contains("app_id=" + info[0].getKey() + "&"));
        assertTrue(signed.toString().contains("sign_type=RSA2&"));
        KeyFactory factory = KeyFactory.getInstance("RSA");
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) factory.generatePrivate(
                new PKCS8EncodedKeySpec(Base64.decode(info[0].getAce(), Base64.DEFAULT)));
        Signature verify = Signature.getInstance("SHA256withRSA");
        // The public key is built from the private CRT key's modulus and public exponent, so no
        // separate public key is needed.
        verify.initVerify(factory.generatePublic(new RSAPublicKeySpec(key.getModulus(), key.getPublicExponent())));
        verify.update(signed.toString().getBytes("UTF-8"));
        assertTrue(verify.verify(Base64.decode(URLDecoder.decode(order.substring(at + 6), "UTF-8"), Base64.DEFAULT)));
    }

    @Test
    public void vipIsNotCharged() throws Exception {
        User user = signUp("13800000003", "secret");
        // Marked VIP directly on the backend record, not through a payment.
        user.setVip(true); // the backend's vip flag
        user.update(new UpdateListener() {
            @Override
            public void done(BmobException e) {
                assertNull(e);
            }
        });
        idle();
        GoumaiActivity activity = open();
        Button goumai = activity.findViewById(R.id.goumai);
        String hasBuy = activity.getString(R.string.has_buy);
        assertEquals(hasBuy, goumai.getText().toString());
        activity.findViewById(R.id.goumai).performClick();
        idle();
        assertEquals(activity.getString(R.string.has_pro), ShadowToast.getTextOfLatestToast());
        // The pause and second idle let any late pay-thread toast arrive; the latest toast must
        // still be the already-pro one.
        Thread.sleep(100);
        idle();
        assertEquals(activity.getString(R.string.has_pro), ShadowToast.getTextOfLatestToast());
        assertFalse(paidFlag());
    }
}
