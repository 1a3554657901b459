/*
 * Robolectric tests of the feedback screen and the two document screens. Feedback is checked
 * through its toasts and through the backend table, which the test reads as a JSON file under the
 * app's files folder. Each document screen is opened with a "from" extra and checked for the title
 * and web page that extra selects. PurchaseTest's static idle helper drains the main looper after
 * each click.
 */
package com.seldano.cutout.account;

import static com.seldano.cutout.account.PurchaseTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.seldano.cutout.R;
import com.seldano.cutout.activity.AdviceActivity;
import com.seldano.cutout.activity.HtmlActivity;
import com.seldano.cutout.activity.PrivacyDetailActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Feedback and document pages. */
@RunWith(RobolectricTestRunner.class)
public class AdviceAndPagesTest {

    @Test
    public void feedbackIsStoredAsRow() throws Exception {
        AdviceActivity activity = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        assertEquals("意见反馈", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        View submit = activity.findViewById(R.id.right_btn);
        submit.performClick();
        // An empty submit only shows a toast and keeps the screen open.
        idle();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.editText_username)).setText("希望增加更多背景");
        ((EditText) activity.findViewById(R.id.phoneNumber)).setText("13700000000");
        submit.performClick();
        idle();
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // The saved table is a JSON array with one object per row, so one successful submit must
        // give exactly one row with both fields.
        File table = new File(activity.getFilesDir(), "bmob/Advice.json");
        JSONArray rows = new JSONArray(new String(Files.readAllBytes(table.toPath()), StandardCharsets.UTF_8));
        assertEquals(1, rows.length());
        JSONObject row = rows.getJSONObject(0);
        assertEquals("希望增加更多背景", row.getString("content"));
        assertEquals("13700000000", row.getString("phone"));
    }

    /** Title shown and url loaded by a page screen opened with this "from". */
    private static String page(Class<? extends Activity> screen, String from) {
        // Each call builds a new activity from an explicit intent, so one test can open several
        // screens in turn.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("from", from);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        // The WebView is searched for below about_webview, since that id may name a container
        // rather than the WebView itself.
        WebView web = webIn(activity.findViewById(R.id.about_webview));
        assertEquals(View.GONE, activity.findViewById(R.id.right_btn).getVisibility());
        activity.findViewById(R.id.back).performClick();
        idle();
        assertTrue(activity.isFinishing());
        // The title and the last loaded url are joined with one space into the string that
        // pageFollowsFrom compares.
        return ((TextView) activity.findViewById(R.id.title)).getText() + " " + shadowOf(web).getLastLoadedUrl();
    }

    private static WebView webIn(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // Searches depth-first over the children; a leaf that is neither a WebView nor a ViewGroup
        // skips the loop and gives null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView web = webIn(((ViewGroup) view).getChildAt(i));
            if (web != null) {
                return web;
            }
        }
        return null;
    }

    @Test
    public void pageFollowsFrom() throws Exception {
        // HtmlActivity and PrivacyDetailActivity map the same from values to the same pages. The
        // two local pages load from the app's asset folder.
        assertEquals("隐私政策 file:///android_asset/privacy.html", page(HtmlActivity.class, "from_pri"));
        assertEquals("用户协议 file:///android_asset/user.html", page(HtmlActivity.class, "from_user"));
        assertEquals("忘记密码 https://cdn.cutout.example/forget_password.html", page(HtmlActivity.class, "from_forget_password"));
        assertEquals("帮助引导 https://cdn.cutout.example/help.html", page(HtmlActivity.class, "from_help"));
        assertEquals("用户协议 file:///android_asset/user.html", page(PrivacyDetailActivity.class, "from_user"));
        assertEquals("隐私政策 file:///android_asset/privacy.html", page(PrivacyDetailActivity.class, "from_pri"));
        // the two local pages ship in the app
        for (String name : new String[] {"privacy.html", "user.html"}) {
            try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
                // Checks only that each asset holds an h1 heading, which shows the file is present
                // in the app and not empty.
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>"));
            }
        }
    }
}
