/*
 * Drives the settings screen and the saved cut-outs screen under Robolectric by clicking views,
 * then checks the toasts, icons and started intents each tap leaves behind. The click helper taps
 * a view, runs the main looper, then takes the next started intent, so each check sees only what
 * that tap launched. The second test writes PNGs into the storage folder before opening the list
 * and expects two of the three to appear.
 */
package com.seldano.cutout.account;

import static com.seldano.cutout.account.PurchaseTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldano.cutout.R;
import com.seldano.cutout.activity.AdviceActivity;
import com.seldano.cutout.activity.HtmlActivity;
import com.seldano.cutout.activity.MyCollectionActivity;
import com.seldano.cutout.activity.PersonActivity;
import com.seldano.cutout.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Settings entries and my cut-outs. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Returns null when the tap started nothing, for example when it only showed a toast; the idle
     * step lets work posted by the click run first.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Gives the resource id the current drawable was inflated from, so icons are compared by
     * mipmap id rather than by pixels.
     */
    private static int iconOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachEntryOpensItsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        PersonActivity activity = Robolectric.buildActivity(PersonActivity.class).setup().get();
        assertEquals("设置", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        // Each tap flips the icon: the first gives the open icon and the second gives the close
        // icon again.
        ImageView toggle = activity.findViewById(R.id.push_toggle);
        toggle.performClick();
        assertEquals(R.mipmap.icon_open, iconOf(toggle));
        toggle.performClick();
        assertEquals(R.mipmap.icon_close, iconOf(toggle));

        Intent rate = click(activity, R.id.my_comment);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.seldano.cutout", rate.getDataString());
        // With activity checking on, a start with no app to handle it fails, so this second tap
        // takes the toast path; it is switched off again so later taps record their intents.
        shadowOf(app).checkActivities(true); // no store app installed
        click(activity, R.id.my_comment);
        assertEquals("软件可能还没在相应应用商店上线，上线后再好评吧", ShadowToast.getTextOfLatestToast());
        shadowOf(app).checkActivities(false);

        click(activity, R.id.my_guide);
        assertEquals("已经是最新版本哦~", ShadowToast.getTextOfLatestToast());

        // Without the image permissions the collection entry opens no screen: asked is null or an
        // intent without a component, and the storage-permission text is toasted.
        Intent asked = click(activity, R.id.my_mengzhao); // the permission request, no screen
        assertEquals(null, asked == null ? null : asked.getComponent());
        assertEquals(activity.getString(R.string.permission_storage), ShadowToast.getTextOfLatestToast());
        // After both read permissions are granted, the same tap opens the collection list.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        assertEquals(MyCollectionActivity.class.getName(), click(activity, R.id.my_mengzhao).getComponent().getClassName());

        assertEquals(AdviceActivity.class.getName(), click(activity, R.id.my_advice).getComponent().getClassName());
        // The privacy and user-agreement entries open the same HtmlActivity and differ only in the
        // FROM extra.
        Intent pri = click(activity, R.id.my_private);
        assertEquals(HtmlActivity.class.getName(), pri.getComponent().getClassName());
        assertEquals("from_pri", pri.getStringExtra(HtmlActivity.FROM));
        assertEquals("from_user", click(activity, R.id.my_user).getStringExtra(HtmlActivity.FROM));

        click(activity, R.id.back);
        assertTrue(activity.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onlyKoutuFilesAreListed() throws Exception {
        // With nothing saved yet, the list opens empty and a toast says so.
        MyCollectionActivity empty = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        assertEquals("还没有保存抠图哦", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // Two files come from createImageFile and one is a plain other.png in the same folder;
        // only the first two should be listed.
        writePng(FileUtil.createImageFile(RuntimeEnvironment.getApplication()));
        writePng(FileUtil.createImageFile(RuntimeEnvironment.getApplication()));
        writePng(new File(FileUtil.getStoragePath(), "other.png"));
        // Clears the earlier empty-list toast so the null check below shows that this open raised
        // none.
        ShadowToast.reset();

        MyCollectionActivity activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        idle();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals("我的抠图", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("存放目录：" + FileUtil.getStoragePath(), ((TextView) activity.findViewById(R.id.path)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // each row shows its file's picture
        ImageView row = list.getChildAt(0).findViewById(R.id.template_image);
        // Pixel (1, 1) is red only if the row decoded the 40x30 red file written here.
        assertEquals(Color.RED, ((BitmapDrawable) row.getDrawable()).getBitmap().getPixel(1, 1));

        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Writes a solid red 40x30 ARGB PNG at quality 100.
     */
    private static void writePng(File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
