/*
 * Shows records of category "jianzhu" from a Bmob table, newest first, in a two-column grid that
 * fetches ten at a time. onRealViewLoaded sets up the grid and adapter over the infos list, asks
 * for the first page, and installs a scroll listener that asks for later pages. The isLoadingMore
 * flag is the gate between the two: the listener closes it before each request, and the query
 * callback decides whether it opens again.
 */
package com.seldano.cutout.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.seldano.cutout.R;
import com.seldano.cutout.adapter.ImageBgAdapter;
import com.seldano.cutout.bean.BackgroundInfo;
import com.seldano.cutout.util.DividerGridItemDecoration;
import com.seldano.cutout.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class BuildingFragment extends BaseFragment {
    public BuildingFragment() {
    }

    private ImageBgAdapter adapter;
    private boolean isLoadingMore = true;
    private boolean isloading = false;
    private boolean isFinished = false;
    /**
     * Backs the adapter directly; each page is appended here and the adapter is then told to
     * refresh.
     */
    private List<BackgroundInfo> infos = new ArrayList<>();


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
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        DividerGridItemDecoration itemDecoration = new DividerGridItemDecoration(getActivity(),
                Utils.dip2px(getActivity(), 10), 15, true);
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new ImageBgAdapter(getActivity(), infos);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                int itemCount = layoutManager.getItemCount();
                // Fires only on downward scrolls once the last visible item is within four of the
                // end; with 10 items loaded, reaching position 6 triggers, since 6 >= 10 - 4.
                if (lastItemPosition >= itemCount - 4 && dy > 0) {

                    Log.d("BuildingFragment", "loading more...." + isLoadingMore);
                    if (isLoadingMore) {
                        // Closing the gate before the request stops the repeated onScrolled calls
                        // of one fling from sending duplicate queries for the same page.
                        isLoadingMore = false;
                        Log.d("BuildingFragment", "loading more....");
                        // Skipping the current item count continues right after what is already
                        // shown: with 10 items the query asks for records 10 to 19.
                        initData(false, itemCount, 10);
                    }

                }

            }
        });
        initData(true, 0, 10);
    }

    private void initData(boolean showProgress, final int skip, final int limit) {
        BmobQuery<BackgroundInfo> bmobQuery = new BmobQuery<>();
        bmobQuery.setLimit(limit);
        bmobQuery.setSkip(skip);
        bmobQuery.addWhereEqualTo("category","jianzhu");
        bmobQuery.order("-createdAt");
        bmobQuery.findObjects(new FindListener<BackgroundInfo>() {
            @Override
            public void done(List<BackgroundInfo> list, BmobException e) {
                Log.d("BuildingFragment", "e:" + e);
                // On an empty page, isLoadingMore stays false and no further page is requested.
                // An error reopens the gate, so the next scroll asks for the page again.
                if (e == null) {
                    if (list != null && list.size() > 0) {
                        infos.addAll(list);
                        // A short page, say 7 of 10, means the records have run out, so the gate
                        // stays closed; a full page reopens it.
                        if (list.size() < limit) {
                            isLoadingMore = false;
                        } else {
                            isLoadingMore = true;
                        }
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    isLoadingMore = true;
                }
            }
        });
    }
}
