/*
 * Hosts a pager of six fragment pages with a tab strip bound to it. The activity sets no result of
 * its own; it only builds the pages and their titles and closes on the back button.
 */
package com.seldano.cutout.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.legacy.app.FragmentPagerAdapter;

import com.seldano.cutout.R;
import com.seldano.cutout.databinding.ActivityBgBinding;
import com.seldano.cutout.fragment.BuildingFragment;
import com.seldano.cutout.fragment.ColorBgFragment;
import com.seldano.cutout.fragment.ImageBgFragment;
import com.seldano.cutout.fragment.LandscapeFragment;
import com.seldano.cutout.fragment.SolidColorFragment;
import com.seldano.cutout.fragment.TechnologyFragment;

/**
 * Background picker, started for a result. Six tabs: colours, all backgrounds and four
 * categories. A tapped colour returns "color_bg" (index into Utils.bgColors), a tapped image
 * returns "image_bg" (its url); the back button closes the picker with no result.
 */
public class BackgroundActivity extends AppCompatActivity {

    private ActivityBgBinding binding;

    /**
     * titles drives getCount, so the pager shows exactly as many pages as there are entries here.
     * getItem must supply a fragment for each index from 0 to 5.
     */
    private final int[] titles = {R.string.page_title_one, R.string.page_title_two, R.string.image_title_one,
            R.string.image_title_two, R.string.image_title_three, R.string.image_title_four};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bg);
        // finish without setResult, so the caller receives RESULT_CANCELED and no data.
        binding.posterBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Uses the framework FragmentManager because the legacy FragmentPagerAdapter works with
        // android.app.Fragment. The adapter asks getItem only when a page's fragment is not
        // already held by the manager.
        binding.viewpager.setAdapter(new FragmentPagerAdapter(getFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The order must match titles: position 2 is SolidColorFragment under
                // image_title_one, and so on. Every index past 4 falls through to
                // TechnologyFragment.
                switch (position) {
                    case 0:
                        return new ColorBgFragment();
                    case 1:
                        return new ImageBgFragment();
                    case 2:
                        return new SolidColorFragment();
                    case 3:
                        return new BuildingFragment();
                    case 4:
                        return new LandscapeFragment();
                    default:
                        return new TechnologyFragment();
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        // Attached after the adapter is set, so the tab strip can read the pages and their titles
        // from the pager.
        binding.viewpagertab.setViewPager(binding.viewpager);
    }
}
