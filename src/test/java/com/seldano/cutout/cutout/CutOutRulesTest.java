/*
 * Checks rules under the cut-out jobs that the job tests would not expose. These cover
 * BitmapUtil.cutObj for a present and an absent label, and clear-background in free cut-out. They
 * also cover the eraser with undo and redo after zoom, save failure on an unwritable cache folder,
 * and result files surviving recreation. The rest cover a one-key label missing from the picture,
 * the permission request before the picker, and the back dialog. freeWithPicture gives a free
 * screen with the made picture loaded. The remaining steps come from CutOutTestSupport.
 */
package com.seldano.cutout.cutout;

import static com.seldano.cutout.cutout.CutOutTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.seldano.cutout.R;
import com.seldano.cutout.UnwritableFolder;
import com.seldano.cutout.activity.FreeCutOutActivity;
import com.seldano.cutout.activity.ObjIdentifyResultActivity;
import com.seldano.cutout.activity.OneKeyCutOutActivity;
import com.seldano.cutout.activity.PersonCutOutActivity;
import com.seldano.cutout.util.BitmapUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.time.Duration;

/** The rules the cut-out jobs rest on, where a fault would not show in the job tests. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CutOutRulesTest {

    /**
     * Returns only after edit_image is GONE, so callers can act on a loaded picture.
     */
    private static FreeCutOutActivity freeWithPicture() throws Exception {
        pictureInGallery();
        FreeCutOutActivity free = Robolectric.buildActivity(FreeCutOutActivity.class).setup().get();
        free.findViewById(R.id.select_image_all).performClick();
        pickFirst();
        waitFor(() -> free.findViewById(R.id.edit_image).getVisibility() == View.GONE);
        return free;
    }

    @Test
    public void cutObj_writesOnlyThePixelsOfItsLabel_orNothing() {
        Bitmap picture = picture();
        // Runs analyzer type 1 on the made bitmap directly, and valueAt(0) takes the first entry
        // of the returned sparse array.
        MLImageSegmentation seg = MLAnalyzerFactory.getInstance()
                .getImageSegmentationAnalyzer(new MLImageSegmentationSetting.Factory().setAnalyzerType(1).create())
                .analyseFrame(new MLFrame.Creator().setBitmap(picture).create()).valueAt(0);
        // The activity is only created, not set up, so no lifecycle callbacks run before it is
        // handed to cutObj.
        Activity activity = Robolectric.buildActivity(Activity.class).get();

        // cutObj returns a file path, which is decoded here; label 3 should leave only the green
        // block.
        Bitmap grass = BitmapFactory.decodeFile(BitmapUtil.cutObj(seg, picture, activity, 3));
        // The cut keeps the full 60-pixel width of the picture rather than cropping to the block.
        assertEquals(SIZE, grass.getWidth());
        assertEquals(Color.GREEN, grass.getPixel(GREEN[0], GREEN[1]));
        assertTrue(clear(grass.getPixel(RED[0], RED[1])));
        assertTrue(clear(grass.getPixel(BG[0], BG[1])));
        // Label 5 is not in the picture, so cutObj returns an empty string instead of a path.
        assertEquals("", BitmapUtil.cutObj(seg, picture, activity, 5));
    }

    /** Clear background keeps the object labels, drops background and grass, and closes its dialog. */
    @Test
    public void freeClearBackground_keepsObjectsOnly_andHidesItsDialog() throws Exception {
        FreeCutOutActivity free = freeWithPicture();
        free.findViewById(R.id.free_clear_bg).performClick();
        // The progress dialog is already showing when the click returns; its closing marks the end
        // of the background work.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitFor(() -> !progress.isShowing());
        Bitmap shown = shown(free.findViewById(R.id.drawView));
        // Label 1 (red) stays, while the label-3 green block and the background are both cleared.
        assertEquals(Color.RED, at(shown, RED));
        assertTrue(clear(at(shown, GREEN)));
        assertTrue(clear(at(shown, BG)));
    }

    /** After zoom, the eraser gets the touches again; undo restores the stroke, redo erases it again. */
    @Test
    public void freeEraserAfterZoom_undoRedo() throws Exception {
        FreeCutOutActivity free = freeWithPicture();
        View drawView = free.findViewById(R.id.drawView);
        View undo = free.findViewById(R.id.free_cut_out_undo);
        View redo = free.findViewById(R.id.free_cut_out_reundo);
        // Zoom is chosen before the eraser, because the rule under test is that the eraser gets
        // touches again after zoom.
        free.findViewById(R.id.person_cut_out_scale).performClick();
        free.findViewById(R.id.free_cut_out_cachu).performClick();
        // Strokes row 30 from x 12 to 27, inside the red block (x 10 to 29, y 20 to 39), so it
        // passes through RED at (20,30).
        stroke(free, drawView, RED[1], 12, 27);
        assertTrue(clear(at(shown(drawView), RED)));
        // Row 21 is nine rows above the stroke but still in the block, so it stays red; the erase
        // is limited to the stroke.
        assertEquals(Color.RED, at(shown(drawView), new int[]{RED[0], 21}));
        // With nothing undone yet, redo has nothing to apply.
        assertFalse(redo.isEnabled());

        // Undo brings the red back and only then enables redo.
        undo.performClick();
        assertEquals(Color.RED, at(shown(drawView), RED));
        assertTrue(redo.isEnabled());
        redo.performClick();
        assertTrue(clear(at(shown(drawView), RED)));
    }

    /** Free and person cut-out: a save that can't be written is reported and its dialog closes. */
    @Test
    public void failedSave_isReported_dialogCloses() throws Exception {
        FreeCutOutActivity free = freeWithPicture();
        // The person screen is loaded while the folder is still writable; only saving is meant to
        // fail.
        PersonCutOutActivity person = Robolectric.buildActivity(PersonCutOutActivity.class).setup().get();
        person.findViewById(R.id.select_image_all).performClick();
        pickFirst();
        waitFor(() -> at(shown(person.findViewById(R.id.drawView)), BG) == Color.WHITE);
        // Both screens belong to the same application and so share this cache folder, which makes
        // both saves fail.
        UnwritableFolder.make(free.getCacheDir());
        Activity[] screens = {free, person};
        int[] saves = {R.id.free_cut_out_next, R.id.person_cut_out_next};
        for (int i = 0; i < screens.length; i++) {
            // The toast count is taken before each click, so the wait needs a new toast and is not
            // met by the first screen's one.
            int toasts = ShadowToast.shownToastCount();
            screens[i].findViewById(saves[i]).performClick();
            waitFor(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
            // After the failure the dialog is closed and no save screen has been started.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertNull(shadowOf(screens[i]).getNextStartedActivity());
        }
    }

    /** Turning the device recreates the object results screen; its files stay for the new one. */
    @Test
    public void objectResults_keepTheirFilesOnRotation() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png"}) {
            // Two PNGs of the made picture in the cache folder act as the results list.
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(f)) {
                picture().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(f.getPath());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ObjIdentifyResultActivity.class)
                .putStringArrayListExtra("paths_list", paths);
        ActivityController<ObjIdentifyResultActivity> results = Robolectric.buildActivity(ObjIdentifyResultActivity.class, intent).setup();
        // recreate runs the old instance's destroy path; the files must survive it, because the
        // new instance lists the same paths.
        results.recreate();
        for (String path : paths) assertTrue(new File(path).exists());
        // The new instance shows one row per path.
        assertEquals(2, ((RecyclerView) results.get().findViewById(R.id.recycler_view)).getChildCount());
    }

    @Test
    public void oneKey_labelNotInPicture_toastsNoObj_keepsPicture() throws Exception {
        File picked = pictureInGallery();
        // cut_type 5 is a label the made picture lacks; it holds labels 0, 1 and 3.
        Intent intent = new Intent().putExtra("image_path", picked.getAbsolutePath()).putExtra("cut_type", 5);
        PersonCutOutActivity person = Robolectric.buildActivity(PersonCutOutActivity.class, intent).setup().get();
        // The no_obj toast is posted from background work, so the test waits for it.
        waitFor(() -> person.getString(R.string.no_obj).equals(ShadowToast.getTextOfLatestToast()));
        // The background pixel is still white, so the loaded picture was left as it was.
        assertEquals(Color.WHITE, at(shown(person.findViewById(R.id.drawView)), BG));
    }

    /** Without the permission the picker waits for the grant, which the screen forwards through a new with(this). */
    @Test
    public void permissionAskedFirst_grantForwardedByTheScreen_opensPicker() throws Exception {
        File picked = pictureInGallery();
        // Revokes the permission that pictureInGallery granted, so the click must ask for it
        // first.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        OneKeyCutOutActivity oneKey = Robolectric.buildActivity(OneKeyCutOutActivity.class).setup().get();
        oneKey.findViewById(R.id.one_key_tiankong).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(oneKey).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, asked.requestedPermissions[0]);
        // No alert dialog yet means the picker did not open before the grant.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The result is delivered by hand with the request's own code and permissions, as the
        // screen would receive it.
        oneKey.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        pickFirst();
        Intent next = shadowOf(oneKey).getNextStartedActivity();
        assertEquals(picked.getAbsolutePath(), next.getStringExtra("image_path"));
        // The one_key_tiankong button hands on cut_type 2.
        assertEquals(2, next.getIntExtra("cut_type", -1));
    }

    @Test
    public void backButtonAndBackKey_showBackDialog_okFinishes() throws Exception {
        FreeCutOutActivity free = Robolectric.buildActivity(FreeCutOutActivity.class).setup().get();
        free.findViewById(R.id.free_cut_out_back).performClick();
        // The OK button of the latest dialog, the one the back button opened, finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertTrue(free.isFinishing());

        PersonCutOutActivity person = Robolectric.buildActivity(PersonCutOutActivity.class).setup().get();
        // The person screen is tested through the back key rather than its back button.
        person.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Taking the latest dialog before the looper runs 600 ms means the check below needs a
        // different dialog showing afterwards, so a dialog left from the free screen cannot
        // satisfy it.
        Dialog before = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Dialog back = ShadowDialog.getLatestDialog();
        assertTrue(back != before && back.isShowing());
        back.findViewById(R.id.ok).performClick();
        assertTrue(person.isFinishing());
    }
}
