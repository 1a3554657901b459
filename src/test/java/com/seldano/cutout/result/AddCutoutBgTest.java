/*
 * Uses AddCutoutBgActivity on a cut-out file passed in image_path and saves it through the title
 * bar three ways. With no background, the cut-out's own path is handed on unchanged. A photo
 * picked from the pictures folder is shown as the background. A colour index returned from
 * BackgroundActivity is drawn under the sticker in a new koutu file. The failure test makes the
 * storage folder unwritable after a colour is chosen. It expects the fixed toast, a closed dialog,
 * a checkerboard source background and no next screen. saved() clicks save, waits, and checks that
 * SaveSuccessActivity started.
 */
package com.seldano.cutout.result;

import static com.seldano.cutout.result.ResultImages.GREEN;
import static com.seldano.cutout.result.ResultImages.RED;
import static com.seldano.cutout.result.ResultImages.read;
import static com.seldano.cutout.result.ResultImages.shown;
import static com.seldano.cutout.result.ResultImages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.seldano.cutout.R;
import com.seldano.cutout.UnwritableFolder;
import com.seldano.cutout.activity.AddCutoutBgActivity;
import com.seldano.cutout.activity.BackgroundActivity;
import com.seldano.cutout.activity.SaveSuccessActivity;
import com.seldano.cutout.util.FileUtil;
import com.seldano.cutout.util.Utils;
import com.photoeditor.PhotoEditorView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import top.defaults.checkerboarddrawable.CheckerboardDrawable;

/** A cut-out as a sticker: saved without a background, over a local photo, over a picked colour. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddCutoutBgTest {

    private static Intent saved(Activity a) throws InterruptedException {
        a.findViewById(R.id.title).performClick();  // the title bar's save
        // The save can finish later than the click, so the test polls until a start request
        // exists.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SaveSuccessActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void failedSaveOverColourIsReported() throws Exception {
        // Built with ResultImages.photo; only its path is needed, to open the screen.
        File f = ResultImages.photo("cut.png", 40, RED, RED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCutoutBgActivity.class)
                .putExtra("image_path", f.getPath());
        AddCutoutBgActivity a = Robolectric.buildActivity(AddCutoutBgActivity.class, intent).setup().get();
        a.findViewById(R.id.add_bg_network_photo).performClick();
        // The pending start request is the BackgroundActivity one from the click, and it is
        // answered with colour index 2.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("color_bg", 2));
        // Idles so the screen handles the result before the folder is made unwritable.
        shadowOf(Looper.getMainLooper()).idle();
        // The folder is made unwritable only now, so choosing the colour works and only the save
        // can fail.
        UnwritableFolder.make(new File(FileUtil.getStoragePath()));
        a.findViewById(R.id.title).performClick();
        waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ImageView bgView = ((PhotoEditorView) a.findViewById(R.id.photoEditorView)).getSource();
        // After the failed save the source view's background is a CheckerboardDrawable.
        assertTrue(bgView.getBackground() instanceof CheckerboardDrawable);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void stickerSavedAloneAndOverColour() throws Exception {
        // A new ARGB bitmap is fully transparent; the red square covers x and y 10 to 29, so the
        // centre (20,20) is red and (2,2) is transparent.
        Bitmap cut = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        for (int y = 10; y < 30; y++) {
            for (int x = 10; x < 30; x++) cut.setPixel(x, y, RED);
        }
        File f = ResultImages.save(cut, "cut.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCutoutBgActivity.class)
                .putExtra("image_path", f.getPath());
        AddCutoutBgActivity a = Robolectric.buildActivity(AddCutoutBgActivity.class, intent).setup().get();

        // no background: the cut-out's own file is passed on
        assertEquals(f.getPath(), saved(a).getStringExtra("image_path"));

        // local photo: picked from the pictures folder, shown as the background
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The picker lists this folder, so the background photo is copied in as its only picture.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Files.copy(ResultImages.photo("bg.png", 20, GREEN, GREEN).toPath(), new File(pictures, "bg.png").toPath());
        a.findViewById(R.id.add_bg_local_photo).performClick();
        // Item 0 is the copied bg.png.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ImageView bgView = ((PhotoEditorView) a.findViewById(R.id.photoEditorView)).getSource();
        // shown can be null until the view has an image, hence the null check before reading
        // (10,10).
        waitFor(() -> shown(bgView) != null && shown(bgView).getPixel(10, 10) == GREEN);

        // network background: the picker's colour comes back and is drawn under the sticker
        a.findViewById(R.id.add_bg_network_photo).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        // The network button opens the background picker screen.
        assertEquals(BackgroundActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("color_bg", 2));
        shadowOf(Looper.getMainLooper()).idle();
        String path = saved(a).getStringExtra("image_path");
        // A background makes a new file, named with koutu, rather than handing on the cut-out's
        // own path.
        assertTrue(new File(path).getName().contains("koutu"));
        Bitmap out = read(path);
        // The expected colour is resolved from the same index 2 that came back as color_bg.
        int bg = a.getResources().getColor(Utils.bgColors[2], null);
        // At (2,2) the sticker is transparent, so only the picked colour shows there.
        assertEquals(bg, out.getPixel(2, 2));
        // At the centre the opaque red square covers the colour.
        assertEquals(RED, out.getPixel(out.getWidth() / 2, out.getHeight() / 2));
    }
}
