/*
 * Runs the blur and ID-photo background screens end to end on a made 100x100 photo: a red/blue
 * checkered person on white. Each test picks the photo through the screen's dialog, changes the
 * background, saves, and decodes the PNG handed to the next screen. savedPixel maps photo
 * coordinates into the saved image, and assertSharpPerson checks a grid of person pixels for exact
 * matches. The work runs off the main thread, so the tests poll with waitFor, which idles the main
 * looper until the condition holds or 30 seconds pass.
 */
package com.seldano.cutout.background;

import static com.seldano.cutout.background.BgScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.seldano.cutout.R;
import com.seldano.cutout.UnwritableFolder;
import com.seldano.cutout.activity.BackgroundActivity;
import com.seldano.cutout.activity.BgBlurActivity;
import com.seldano.cutout.activity.ChangeIDPhotoBgActivity;
import com.seldano.cutout.fragment.ColorBgFragment;
import com.seldano.cutout.util.FileUtil;
import com.seldano.cutout.util.Utils;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Background blur and ID-photo background, run through their screens on a made photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BgBlurJobsTest {

    /**
     * Grants storage permissions and writes person.png before each test, because pickPhoto takes
     * the picker's first image.
     */
    @Before
    public void setUp() throws Exception {
        grantPhotos();
        makePhoto();
    }

    @Test
    public void blurKeepsPersonSharpOverBlurredPhoto() {
        BgBlurActivity activity = Robolectric.buildActivity(BgBlurActivity.class).setup().get();
        pickPhoto(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.show_image).getVisibility());
        // Photo pixel (2, 50) is white, so any other value there means the blur carried the
        // person's colours outward.
        ImageView bg = activity.findViewById(R.id.show_image_bg);
        // radius 15 reaches the box's side 28 px from the person
        assertNotEquals(Color.WHITE, ((BitmapDrawable) bg.getDrawable()).getBitmap().getPixel(2, 50));

        // the strength bar blurs again, here at radius 3
        Drawable first = bg.getDrawable();
        // Tapping blur swaps in a new drawable, so the wait compares object identity rather than
        // pixels.
        activity.findViewById(R.id.bg_blur).performClick();
        waitFor(() -> bg.getDrawable() != first);
        SeekBar bar = activity.findViewById(R.id.strokeBar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // setProgress alone starts no new blur; calling onStopTrackingTouch by hand acts as the
        // release of a drag.
        bar.setProgress(3);
        Drawable second = bg.getDrawable();
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        waitFor(() -> bg.getDrawable() != second);

        Bitmap saved = save(activity);
        assertSharpPerson(saved);
        // At radius 3, x = 15 lies 15 px from the person's left side at x = 30, out of reach, so
        // it stays pure white.
        assertEquals(Color.WHITE, savedPixel(saved, 15, 50));
        // just outside the person the blurred copy mixes white with the person's colours
        int edge = savedPixel(saved, 28, 50);
        assertTrue(Integer.toHexString(edge), Color.green(edge) > 0 && Color.green(edge) < 250);

        // Leaving after an edit shows a dialog instead of finishing at once.
        activity.findViewById(R.id.bg_blur_out_back).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void idPhotoTakesColourFromPicker() {
        ChangeIDPhotoBgActivity activity = Robolectric.buildActivity(ChangeIDPhotoBgActivity.class).setup().get();
        // Before any photo is shown, blur and photo exchange stay hidden.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.bg_blur).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.bg_blur_exchange_image).getVisibility());
        pickPhoto(activity);
        // once a photo is shown, blur and picking another photo are offered
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bg_blur).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bg_blur_exchange_image).getVisibility());

        // The background picker is started for a result with request code 1001.
        activity.findViewById(R.id.bg_blur_exchange_bg).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BackgroundActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(1001, request.requestCode);

        // the picker's first tab: tap the third colour
        Activity picker = Robolectric.buildActivity(BackgroundActivity.class, request.intent).setup().get();
        idle();
        // Index 2 in the colour tab comes back as color_bg 2, an index into Utils.bgColors.
        tabList(picker, ColorBgFragment.class).getChildAt(2).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(2, result.getIntExtra("color_bg", -1));
        // Hands the picker's result back as if it had returned, then lets the screen repaint.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        idle();

        Bitmap saved = save(activity);
        assertSharpPerson(saved);
        // Points left of the person (2 and 28) and below it (y = 90 is past 79) all carry the
        // exact colour, so a solid colour gets no blur.
        int colour = activity.getColor(Utils.bgColors[2]);
        assertEquals(colour, savedPixel(saved, 2, 50));
        assertEquals(colour, savedPixel(saved, 28, 50));
        assertEquals(colour, savedPixel(saved, 50, 90));
    }

    /** Both screens: a picked file that is no image is reported, and so is a save that fails. */
    @Test
    public void brokenPhotoAndFailedSaveAreReported() throws Exception {
        File photo = makePhoto();
        // Keeps the valid PNG bytes so the file can be restored within each pass after it is
        // spoiled.
        byte[] png = Files.readAllBytes(photo.toPath());
        for (Class<? extends Activity> screen : Arrays.asList(BgBlurActivity.class, ChangeIDPhotoBgActivity.class)) {
            // Text bytes fail to decode, so picking the file must raise the image_error toast.
            Files.write(photo.toPath(), "not an image".getBytes());
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            idle();
            activity.findViewById(R.id.edit_image).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
            assertEquals(activity.getString(R.string.image_error), ShadowToast.getTextOfLatestToast());

            Files.write(photo.toPath(), png);
            activity = Robolectric.buildActivity(screen).setup().get();
            pickPhoto(activity);
            // With UnwritableFolder.make applied to the storage path, the save must fail with the
            // 保存失败 toast, close its dialog and start no screen.
            UnwritableFolder.make(new File(FileUtil.getStoragePath()));
            activity.findViewById(R.id.bg_blur_out_next).performClick();
            waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertNull(shadowOf(activity).getNextStartedActivity());
            // Removes the storage folder again before the next screen's pass.
            new File(FileUtil.getStoragePath()).delete();
        }
    }

    @Test
    public void chosenImageReplacesBackground() throws Exception {
        BgBlurActivity activity = Robolectric.buildActivity(BgBlurActivity.class).setup().get();
        pickPhoto(activity);
        // A 40x40 green image written to the cache stands as the picked background file.
        Bitmap green = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        File file = writePng(new File(activity.getCacheDir(), "green.png"), green);

        activity.findViewById(R.id.bg_blur_exchange_bg).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // An image_bg path in the result replaces the background with that file.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("image_bg", file.getAbsolutePath()));
        ImageView bg = activity.findViewById(R.id.show_image_bg);
        waitFor(() -> ((BitmapDrawable) bg.getDrawable()).getBitmap().getPixel(0, 0) == Color.GREEN);

        Bitmap saved = save(activity);
        assertSharpPerson(saved);
        assertEquals(Color.GREEN, savedPixel(saved, 2, 50));
        // x = 27 is 3 px from the person yet still pure green, so a chosen image is not blurred at
        // save time.
        assertEquals(Color.GREEN, savedPixel(saved, 27, 50));
    }
}
