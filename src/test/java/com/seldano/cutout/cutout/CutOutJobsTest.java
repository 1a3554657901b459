/*
 * Drives three cut-out jobs under Robolectric with native graphics, from picking the made picture
 * to the saved PNG. The jobs are free cut-out through object identification and its result list,
 * person cut-out, and one-key cut-out, which hands a path and a cut_type to PersonCutOutActivity.
 * Each test puts the picture in the pictures folder and picks it through the picker dialog. It
 * then waits on the main looper for background work to post back. saveAndOpenResult then clicks
 * the screen's next button, checks that SaveSuccessActivity starts with an existing image_path,
 * and decodes that file. Pixels are read with at(), which maps picture points into a view-sized
 * bitmap.
 */
package com.seldano.cutout.cutout;

import static com.seldano.cutout.cutout.CutOutTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seldano.cutout.R;
import com.seldano.cutout.activity.FreeCutOutActivity;
import com.seldano.cutout.activity.ObjIdentifyResultActivity;
import com.seldano.cutout.activity.OneKeyCutOutActivity;
import com.seldano.cutout.activity.PersonCutOutActivity;
import com.seldano.cutout.activity.SaveSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;

/** Object, person and one-key cut-out, from the first tap to the save screen, on a made picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CutOutJobsTest {

    /** Ends on SaveSuccessActivity; returns its PNG, which shows the picture fitted in the drawing view. */
    static Bitmap saveAndOpenResult(Activity activity, int nextId) throws InterruptedException {
        // Pending started activities are cleared first so the peek below can only be satisfied by
        // the activity this click starts, not by one left from an earlier step.
        ShadowActivity shadow = shadowOf(activity);
        shadow.clearNextStartedActivities();
        activity.findViewById(nextId).performClick();
        // The save can finish after the click returns; waitFor idles the main looper up to 500
        // times, 10 ms apart, before failing.
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        Intent saved = shadow.getNextStartedActivity();
        assertEquals(SaveSuccessActivity.class.getName(), saved.getComponent().getClassName());
        String path = saved.getStringExtra("image_path");
        // Checking the file itself, not only the extra, proves the save reached disk.
        assertTrue(new File(path).exists());
        // decodeFile gives null for a missing or undecodable file, so the assertNotNull below
        // requires a real image.
        Bitmap png = BitmapFactory.decodeFile(path);
        assertNotNull(png);
        return png;
    }

    @Test
    public void identifyObjects_chooseOne_save() throws Exception {
        // Also grants the photo permissions, so the picker opens without a permission request.
        pictureInGallery();
        FreeCutOutActivity free = Robolectric.buildActivity(FreeCutOutActivity.class).setup().get();
        free.findViewById(R.id.select_image_all).performClick();
        pickFirst();
        // edit_image turning GONE is the sign that the picked picture has loaded into the screen.
        waitFor(() -> free.findViewById(R.id.edit_image).getVisibility() == View.GONE);

        free.findViewById(R.id.free_identify_object).performClick();
        // The identify step can post its start request later, so the test waits for it.
        waitFor(() -> shadowOf(free).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadowOf(free).getNextStartedActivityForResult();
        assertEquals(ObjIdentifyResultActivity.class.getName(), request.intent.getComponent().getClassName());
        ArrayList<String> paths = request.intent.getStringArrayListExtra("paths_list");
        assertEquals(3, paths.size()); // labels 1 (red), 3 (green), 0 (background), in the screen's order

        // The result screen is built from the very intent the free screen sent, so it gets the
        // same paths_list.
        ActivityController<ObjIdentifyResultActivity> results =
                Robolectric.buildActivity(ObjIdentifyResultActivity.class, request.intent).setup();
        ObjIdentifyResultActivity list = results.get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals(3, rows.getChildCount());
        // Row 1 is the second path, which by the order noted above is label 3, the green block.
        rows.getChildAt(1).findViewById(R.id.view_all).performClick();
        list.findViewById(R.id.confirm).performClick();
        assertTrue(list.isFinishing());
        Intent chosen = shadowOf(list).getResultIntent();
        // The chosen row's path comes back under the extra "path".
        assertEquals(paths.get(1), chosen.getStringExtra("path"));
        // Destroying the list screen deletes the rows that were not chosen, while the chosen file
        // stays for the free screen; the next three asserts check both.
        results.pause().stop().destroy();
        assertTrue(new File(paths.get(1)).exists());
        assertFalse(new File(paths.get(0)).exists());
        assertFalse(new File(paths.get(2)).exists());

        // The two screens are separate controllers, so the result is delivered by hand, and the
        // request intent ties it to the original request.
        shadowOf(free).receiveResult(request.intent, shadowOf(list).getResultCode(), chosen);
        // Lets the free screen handle the result and redraw before saving.
        idle();
        Bitmap png = saveAndOpenResult(free, R.id.free_cut_out_next);
        // Only label 3 survives: green stays opaque, while the red block and the white background
        // are transparent.
        assertEquals(Color.GREEN, at(png, GREEN));
        assertTrue(clear(at(png, RED)));
        assertTrue(clear(at(png, BG)));
    }

    @Test
    public void personTool_keepsThePerson_save() throws Exception {
        pictureInGallery();
        PersonCutOutActivity person = Robolectric.buildActivity(PersonCutOutActivity.class).setup().get();
        person.findViewById(R.id.select_image_all).performClick();
        pickFirst();
        View drawView = person.findViewById(R.id.drawView);
        // A white background in the drawn view means the picture is shown and not yet cut.
        waitFor(() -> at(shown(drawView), BG) == Color.WHITE);

        person.findViewById(R.id.person_cut_out_person).performClick();
        // The person action runs in the background; the test waits until the background pixel is
        // drawn transparent.
        waitFor(() -> clear(at(shown(drawView), BG)));
        Bitmap png = saveAndOpenResult(person, R.id.person_cut_out_next);
        // Both coloured blocks are kept, only the background is removed.
        assertEquals(Color.RED, at(png, RED));
        assertEquals(Color.GREEN, at(png, GREEN));
        assertTrue(clear(at(png, BG)));
    }

    @Test
    public void oneKeyCategory_keepsThatLabel_save() throws Exception {
        // The returned file is kept so its absolute path can be compared with the extra handed on.
        File picked = pictureInGallery();
        OneKeyCutOutActivity oneKey = Robolectric.buildActivity(OneKeyCutOutActivity.class).setup().get();
        oneKey.findViewById(R.id.one_key_caoping).performClick();
        pickFirst();
        // pickFirst already idled the looper, so the start request is there without waiting.
        Intent next = shadowOf(oneKey).getNextStartedActivity();
        assertEquals(PersonCutOutActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(picked.getAbsolutePath(), next.getStringExtra("image_path"));
        // cut_type 3 matches label 3, the green block that is the only part kept below.
        assertEquals(3, next.getIntExtra("cut_type", -1));

        // Building the person screen from the captured intent plays the hand-over the one-key
        // screen asked for.
        PersonCutOutActivity person = Robolectric.buildActivity(PersonCutOutActivity.class, next).setup().get();
        View drawView = person.findViewById(R.id.drawView);
        // The red block turning clear shows the label-3 cut has been applied.
        waitFor(() -> clear(at(shown(drawView), RED)));
        Bitmap png = saveAndOpenResult(person, R.id.person_cut_out_next);
        assertEquals(Color.GREEN, at(png, GREEN));
        assertTrue(clear(at(png, RED)));
        assertTrue(clear(at(png, BG)));
    }
}
