/*
 * A Robolectric test that clicks each home-screen entry of MainActivity and checks which activity
 * it starts. Read permission is granted first, and one image file is placed in the public Pictures
 * folder. This gives the two entries that go through a picker dialog a photo to offer. The test
 * expects that photo's absolute path in the started intent's image_path extra.
 */
package com.seldano.cutout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;

import com.seldano.cutout.activity.BgBlurActivity;
import com.seldano.cutout.activity.ChangeSkyActivity;
import com.seldano.cutout.activity.FreeCutOutActivity;
import com.seldano.cutout.activity.GoumaiActivity;
import com.seldano.cutout.activity.HetuActivity;
import com.seldano.cutout.activity.MainActivity;
import com.seldano.cutout.activity.OneKeyCutOutActivity;
import com.seldano.cutout.activity.PersonActivity;
import com.seldano.cutout.activity.PersonCutOutActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Each home-screen entry opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        // Both permission names are granted because the one the app checks depends on the SDK
        // level.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File photo = new File(pictures, "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A one-byte file is enough, since only its path is asserted here.
            out.write(new byte[]{1});
        }
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // ids and screens are parallel arrays: entry i must open screens[i], so both must keep the
        // same order and length.
        int[] ids = {R.id.main_free_cutout, R.id.main_person_cutout, R.id.main_key_cutout,
                R.id.main_bg_blur, R.id.main_pro, R.id.main_setting};
        Class<?>[] screens = {FreeCutOutActivity.class, PersonCutOutActivity.class, OneKeyCutOutActivity.class,
                BgBlurActivity.class, GoumaiActivity.class, PersonActivity.class};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked only
            // against the activity it started.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }

        // sky and composite first pick one image, then open with its path
        int[] picking = {R.id.main_change_sky, R.id.main_hetu};
        Class<?>[] pickingScreens = {ChangeSkyActivity.class, HetuActivity.class};
        for (int i = 0; i < picking.length; i++) {
            main.findViewById(picking[i]).performClick();
            AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
            // Picks the first item of the latest dialog, which is expected to be the photo written
            // above.
            shadowOf(picker).clickOnItem(0);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(pickingScreens[i].getName(), next.getComponent().getClassName());
            assertEquals(photo.getAbsolutePath(), next.getStringExtra("image_path"));
        }
    }
}
