/*
 * Robolectric tests that drive the register and login screens by typing into their fields and
 * clicking. Each result is read from the latest toast, from whether the screen finished, and from
 * the current backend user. A successful registration signs the new user in, so the current user
 * changes after each registration and each successful login, but not after a failed login.
 */
package com.seldano.cutout.account;

import static com.seldano.cutout.account.PurchaseTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.seldano.cutout.R;
import com.seldano.cutout.activity.HtmlActivity;
import com.seldano.cutout.activity.LoginActivity;
import com.seldano.cutout.activity.RegisterActivity;
import com.seldano.cutout.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Register a phone/password user, then log in with it. */
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterTest {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns the latest toast, prefixed with "finished " when the screen closed, so one string
     * shows both outcome and message. Toasts are reset first so an older one is not read.
     */
    private static String register(String phone, String password, String confirm) {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(activity, R.id.input_phone, phone);
        type(activity, R.id.input_password, password);
        type(activity, R.id.confirm_password, confirm);
        ShadowToast.reset();
        activity.findViewById(R.id.register).performClick();
        idle();
        return (activity.isFinishing() ? "finished " : "") + ShadowToast.getTextOfLatestToast();
    }

    private static LoginActivity login(String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.input_phone, phone);
        type(activity, R.id.input_password, password);
        activity.findViewById(R.id.login).performClick();
        idle();
        return activity;
    }

    @Test
    public void registerThenLogin() {
        assertEquals("finished 注册成功", register("13900000001", "pw123", "pw123"));
        User registered = User.getCurrentUser(User.class);
        assertFalse(registered.isVip());
        // A second registration makes another user current, so the later login can be seen to
        // switch back.
        assertEquals("finished 注册成功", register("13900000003", "pw3", "pw3"));
        String other = User.getCurrentUser(User.class).getObjectId();

        LoginActivity wrong = login("13900000001", "nope");
        assertFalse(wrong.isFinishing());
        assertEquals(wrong.getString(R.string.login_fail), ShadowToast.getTextOfLatestToast());
        // A failed login leaves the current user as it was.
        assertEquals(other, User.getCurrentUser(User.class).getObjectId());

        LoginActivity right = login("13900000001", "pw123");
        assertTrue(right.isFinishing());
        assertEquals(right.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());
        assertEquals(registered.getObjectId(), User.getCurrentUser(User.class).getObjectId());
    }

    @Test
    public void badInputIsRefused() {
        assertEquals("手机号或密码不能为空", register("", "pw", "pw"));
        // Mismatched passwords are refused before any account is made, so the same phone can
        // register on the next line. Registering it a second time then fails as a duplicate.
        assertEquals("两次输入的密码不一致", register("13900000002", "pw", "pw2"));
        assertEquals("finished 注册成功", register("13900000002", "pw", "pw"));
        assertEquals("注册失败", register("13900000002", "other", "other"));

        // An empty password is refused with the same toast as an empty phone.
        LoginActivity empty = login("13900000002", "");
        assertFalse(empty.isFinishing());
        assertEquals("手机号或密码不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginLinks() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.register).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.forget_password).performClick();
        Intent forget = shadowOf(activity).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), forget.getComponent().getClassName());
        // The forgot-password link opens HtmlActivity with its FROM extra set to the
        // forgot-password value.
        assertEquals(HtmlActivity.FROM_FORGET_PASSWORD, forget.getStringExtra(HtmlActivity.FROM));
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
