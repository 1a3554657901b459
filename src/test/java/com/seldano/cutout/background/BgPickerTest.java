/*
 * Tests BackgroundActivity, whose ViewPager holds six tabs: a colour list first, then five image
 * lists filled from a category table. A tab is opened by clicking the view with its title in the
 * tab strip. The test waits for a set row count, then taps a row and reads image_bg or color_bg
 * from the result intent. Image URLs all start with FILES, and the last test rewrites the table
 * file under filesDir/bmob to make paging fail and then recover.
 */
package com.seldano.cutout.background;

import static com.seldano.cutout.background.BgScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.seldano.cutout.R;
import com.seldano.cutout.activity.BackgroundActivity;
import com.seldano.cutout.fragment.BuildingFragment;
import com.seldano.cutout.fragment.ImageBgFragment;
import com.seldano.cutout.fragment.LandscapeFragment;
import com.seldano.cutout.fragment.SolidColorFragment;
import com.seldano.cutout.fragment.TechnologyFragment;
import com.seldano.cutout.util.Utils;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Background picker: its tabs and the backend tabs' category filter and paging (seed: 4 rows per category). */
@RunWith(RobolectricTestRunner.class)
public class BgPickerTest {
    /**
     * The asset folder prefix that every seeded background URL starts with.
     */
    private static final String FILES = "file:///android_asset/bmob/files/";

    /**
     * Depth-first search that returns the first TextView whose text equals the given text, or null
     * when none matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Activity openPicker() {
        Activity picker = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        idle();
        return picker;
    }

    /**
     * Waits until the list holds exactly rows children; if it never does, waitFor fails after 30
     * seconds.
     */
    private static RecyclerView openTab(Activity picker, String title, Class<? extends android.app.Fragment> tab, int rows) {
        withText(picker.findViewById(R.id.viewpagertab), title).performClick();
        idle();
        RecyclerView list = tabList(picker, tab);
        waitFor(() -> list.getChildCount() == rows);
        return list;
    }

    /** The image_bg a tap on the row returns. */
    private static String tap(Activity picker, RecyclerView list, int row) {
        // The finished picker stays usable here, so later taps on the same picker overwrite the
        // result with their own.
        list.getChildAt(row).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent().getStringExtra("image_bg");
    }

    @Test
    public void sixTabsReturnTheTappedBackground() {
        Activity picker = openPicker();
        ViewPager pager = picker.findViewById(R.id.viewpager);
        String[] titles = {"颜色", "全部", "纯色", "建筑", "风景", "科技"};
        // Each title must be both the adapter's page title and a visible view in the tab strip.
        assertEquals(titles.length, pager.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i).toString());
            assertTrue(titles[i], withText(picker.findViewById(R.id.viewpagertab), titles[i]) != null);
        }
        // The colour tab shows one row per entry of Utils.bgColors.
        assertEquals(Utils.bgColors.length, tabList(picker, com.seldano.cutout.fragment.ColorBgFragment.class).getChildCount());

        // A fresh picker is used so its back tap leaves RESULT_CANCELED with no earlier row
        // result.
        Activity other = openPicker();
        other.findViewById(R.id.poster_back).performClick();
        assertTrue(other.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
    }

    @Test
    public void categoryTabsListOnlyTheirRowsNewestFirst() {
        Activity picker = openPicker();
        String[][] tabs = {{"纯色", "chunse"}, {"建筑", "jianzhu"}, {"风景", "fengjing"}, {"科技", "keji"}};
        Class<?>[] fragments = {SolidColorFragment.class, BuildingFragment.class, LandscapeFragment.class,
                TechnologyFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            @SuppressWarnings("unchecked")
            RecyclerView list = openTab(picker, tabs[i][0], (Class<? extends android.app.Fragment>) fragments[i], 4);
            // Newest first: with four rows a category, row 0 is _4 and row 3 is _1.
            assertEquals(FILES + tabs[i][1] + "_4.png", tap(picker, list, 0));
            assertEquals(FILES + tabs[i][1] + "_1.png", tap(picker, list, 3));
        }
    }

    @Test
    public void allTabLoadsTenThenTheNextPageOnScroll() {
        Activity picker = openPicker();
        // The all tab shows a first page of 10 rows out of the 16 seeded (4 categories by 4 rows).
        RecyclerView all = openTab(picker, "全部", ImageBgFragment.class, 10);
        assertEquals(FILES + "keji_4.png", tap(picker, all, 0));
        // Scrolling to the end asks for page two, which brings the remaining 6 rows, 16 in all.
        all.scrollBy(0, 10000);
        waitFor(() -> all.getChildCount() == 16);
        // page two starts right after the tenth newest row
        assertEquals(FILES + "jianzhu_2.png", tap(picker, all, 10));
        assertEquals(FILES + "chunse_1.png", tap(picker, all, 15));
        idle();
        // Once all 16 rows are in, a further scroll to the end adds none.
        all.scrollBy(0, 10000);
        idle();
        assertEquals(16, all.getChildCount());
    }

    /** Every backend tab: after a page request fails, the next scroll asks for that page again. */
    @Test
    public void failedPageLoadsOnTheNextScroll() throws Exception {
        // Builds 48 rows, 12 per category, cycling by i % 4, with createdAt minutes 00 to 47; all
        // point at the same image.
        String[] categories = {"chunse", "jianzhu", "fengjing", "keji"};
        JSONArray rows = new JSONArray();
        for (int i = 0; i < 48; i++) {  // 12 a category
            rows.put(new JSONObject().put("objectId", "row" + i).put("createdAt", String.format("2024-01-01 10:%02d:00", i))
                    .put("category", categories[i % 4]).put("bgUrl", new JSONObject().put("url", FILES + "keji_1.png")));
        }
        File table = new File(RuntimeEnvironment.getApplication().getFilesDir(), "bmob/BackgroundInfo.json");
        table.getParentFile().mkdirs();
        Files.write(table.toPath(), rows.toString().getBytes());
        Activity picker = openPicker();
        String[] titles = {"全部", "纯色", "建筑", "风景", "科技"};
        Class<?>[] tabs = {ImageBgFragment.class, SolidColorFragment.class, BuildingFragment.class,
                LandscapeFragment.class, TechnologyFragment.class};
        for (int i = 0; i < titles.length; i++) {
            @SuppressWarnings("unchecked")
            RecyclerView list = openTab(picker, titles[i], (Class<? extends android.app.Fragment>) tabs[i], 10);
            // With the table unreadable, the page-two request fails and the list stays at 10 rows.
            Files.write(table.toPath(), "unreadable".getBytes());
            list.scrollBy(0, 10000);
            idle();
            assertEquals(10, list.getChildCount());
            Files.write(table.toPath(), rows.toString().getBytes());
            // A small upward scroll then a full downward one produces a fresh scroll to the end,
            // which must retry the failed page.
            list.scrollBy(0, -10);
            list.scrollBy(0, 10000);
            // The all tab gets a second page of 10 (20 rows); a category tab has only 12 rows, so
            // its second page adds 2.
            int loaded = i == 0 ? 20 : 12;
            waitFor(() -> list.getChildCount() == loaded);
        }
    }
}
