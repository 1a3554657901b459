/*
 * Shows a three-column grid whose content comes wholly from ColorBgAdapter, which receives only
 * the activity, so nothing is fetched or paged here. It reuses the layout and grid spacing of the
 * two image-background fragments.
 */
package com.seldano.cutout.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldano.cutout.R;
import com.seldano.cutout.adapter.ColorBgAdapter;
import com.seldano.cutout.util.DividerGridItemDecoration;
import com.seldano.cutout.util.Utils;

public class ColorBgFragment extends BaseFragment {
    public ColorBgFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getResId() {
        return R.layout.fragment_color_bg;
    }

    // 加载真正的布局
    @Override
    public void onRealViewLoaded(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        DividerGridItemDecoration itemDecoration = new DividerGridItemDecoration(getActivity(),
                Utils.dip2px(getActivity(), 10), 15, true);
        recyclerView.addItemDecoration(itemDecoration);
        // The adapter is held only in a local variable, since nothing in this fragment needs to
        // update it later.
        ColorBgAdapter adapter = new ColorBgAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }
}
