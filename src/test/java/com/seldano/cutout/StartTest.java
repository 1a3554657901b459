/*
 * Robolectric tests of the launch sequence through ShanpingActivity: the privacy dialog on first
 * run, its links and decline button, the timed hand-off to MainActivity, and the path taken once
 * consent is stored. The "privacy" key in the shared preferences file marks consent. The paused
 * main looper is advanced with idleFor to pass the splash delay. The first test also draws
 * MainActivity's window into a PNG at the path given by the screenshot.file property.
 */
package com.seldano.cutout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.seldano.cutout.activity.HtmlActivity;
import com.seldano.cutout.activity.MainActivity;
import com.seldano.cutout.activity.ShanpingActivity;
import com.seldano.cutout.util.SharedPreferencesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Launch, privacy consent and splash, as a launcher starts the app. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Each call makes a fresh wrapper over the same file the app writes, so the tests see the
     * app's stored values.
     */
    private static SharedPreferencesUtil prefs() {
        return new SharedPreferencesUtil(RuntimeEnvironment.getApplication());
    }

    /** Waits out the splash delay and returns the screen ShanpingActivity started, set up. */
    private static Activity nextScreen(Activity from, long waitMs) {
        // Runs the delayed start posted by the splash screen. The caller picks waitMs so that the
        // total elapsed time passes the delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waitMs));
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(from.isFinishing());
        // The started intent is only recorded, so MainActivity is built from it here to bring it
        // up.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void firstRunConfirmReachesMain() throws Exception {
        ShanpingActivity splash = Robolectric.buildActivity(ShanpingActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.privacy_confirm).performClick();
        assertTrue(prefs().contain("privacy"));
        assertFalse(dialog.isShowing());
        // Nothing has started 1500 ms after consent, and the next 600 ms (2100 ms in all) must
        // cross the delay. Together these bound the delay between 1500 and 2100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(splash).getNextStartedActivity());
        Activity main = nextScreen(splash, 600);
        // the backend's Ads row refreshed the stored switch
        assertFalse((boolean) prefs().getSharedPreference("ads", true));

        View decor = main.getWindow().getDecorView();
        // NATIVE graphics mode makes drawing the decor view into this bitmap produce real pixels
        // at the view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("screenshot.file", "target/screen.png"));
        // getAbsoluteFile gives a parent folder to create even when the property is a bare file
        // name.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("reached " + main.getClass().getSimpleName() + ", screen: " + out.getAbsolutePath());
    }

    @Test
    public void declineFinishesAndLinksOpenPages() {
        ActivityController<ShanpingActivity> controller = Robolectric.buildActivity(ShanpingActivity.class).setup();
        ShanpingActivity splash = controller.get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.privacy_content);
        ClickableSpan[] spans = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // The consent text carries two clickable spans, the user agreement and then the privacy
        // policy, matched by index to froms.
        assertEquals(2, spans.length);
        String[] froms = {"from_user", "from_pri"};
        for (int i = 0; i < spans.length; i++) {
            spans[i].onClick(content);
            Intent page = shadowOf(splash).getNextStartedActivity();
            assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(froms[i], page.getStringExtra("from"));
        }
        dialog.findViewById(R.id.privacy_not_confirm).performClick();
        assertTrue(splash.isFinishing());
        // Declining stores no consent, so the next launch is again a first run.
        assertFalse(prefs().contain("privacy"));
    }

    @Test
    public void backDuringSplashDelayOpensNothing() {
        prefs().put("privacy", true);
        ActivityController<ShanpingActivity> controller = Robolectric.buildActivity(ShanpingActivity.class).setup();
        // Back is pressed and the activity destroyed before the delay ends. The 2000 ms of idling
        // then shows the pending start was dropped, not merely late.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void laterRunSkipsDialogAndAdPathStillReachesMain() {
        prefs().put("privacy", true);
        ShanpingActivity splash = Robolectric.buildActivity(ShanpingActivity.class).setup().get();
        // With consent stored, no dialog is created at all.
        assertNull(ShadowDialog.getLatestDialog());
        nextScreen(splash, 2000);

        // with the ad switch on and nothing bought the ad path runs; no ad loads, so it moves on at once
        prefs().put("ads", true);
        // The ad container is visible, and with no ad loaded the hand-off needs no wait, hence 0
        // ms in nextScreen.
        splash = Robolectric.buildActivity(ShanpingActivity.class).create().start().resume().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.allads).getVisibility());
        nextScreen(splash, 0);
    }
}
