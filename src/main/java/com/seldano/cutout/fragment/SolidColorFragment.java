/*
 * Shows a two-column grid of solid-color backgrounds from one fixed category, fetched in pages of
 * 10 from a Bmob cloud query. onRealViewLoaded sets up the grid and its adapter over the shared
 * infos list, then asks for the first page. A scroll listener asks for each further page when a
 * downward scroll comes within four items of the end. Replies are appended to infos, the adapter
 * is refreshed, and isLoadingMore gates the next request.
 */
package com.seldano.cutout.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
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

public class SolidColorFragment extends BaseFragment {

    private ImageBgAdapter adapter;

    /**
     * Paging gate. It is cleared before each scroll-triggered request so repeated scroll events
     * don't send duplicates while that request is pending. A full page or an error sets it again.
     */
    private boolean isLoadingMore = true;

    private boolean isloading = false;

    private boolean isFinished = false;

    /**
     * Handed to the adapter by reference, so appending here and notifying is how new rows reach
     * the grid; nothing in this class clears it.
     */
    private List<BackgroundInfo> infos = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getResId() {
        // The same layout is used by the landscape and technology fragments; it must hold the
        // recycler_view id.
        return R.layout.fragment_color_bg;
    }

    @Override
    public void onRealViewLoaded(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        // Two columns, vertical scrolling; item positions below are per item, not per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);

        DividerGridItemDecoration dividerGridItemDecoration = new DividerGridItemDecoration(getActivity(), Utils.dip2px(getActivity(),10),15,true);
        recyclerView.addItemDecoration(dividerGridItemDecoration);
        adapter = new ImageBgAdapter(getActivity(),infos);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int lastItem = gridLayoutManager.findLastVisibleItemPosition();
                int allCount = gridLayoutManager.getItemCount();
                // Fires only on downward scrolls once the last visible position reaches count
                // minus four. For example, with 20 items this means position 16 or later.
                if(lastItem>=allCount-4&&dy>0) {

                    Log.d("SolidColorFragment","loading more...."+isLoadingMore);
                    if(isLoadingMore) {


                        isLoadingMore =false;
                        Log.d("SolidColorFragment","loading more....");
                        // skip equals the number of items already shown: after two full pages,
                        // allCount is 20 and rows 20 to 29 are requested.
                        initData(false,allCount,10);
                    }

                }

            }
        });
        // Initial request for rows 0 to 9; everything after it is driven by scrolling.
        initData(true,0,10);

    }

    private void initData(boolean showProgress,int skip,int limit) {

        BmobQuery<BackgroundInfo> query = new BmobQuery<BackgroundInfo>();

        // Restricts to one category value and orders by createdAt descending, so paging with skip
        // walks from newest to oldest. done is called asynchronously.
        query.setLimit(limit).setSkip(skip).addWhereEqualTo("category","chunse").order("-createdAt").findObjects(new FindListener<BackgroundInfo>() {
            @Override
            public void done(List<BackgroundInfo> list, BmobException e) {
                Log.d("SolidColorFragment","e:"+e);
                if(e==null){
                    if(list!=null&&list.size()>0) {



                        infos.addAll(list);
                        // A page shorter than limit means there are no more rows. An empty page
                        // leaves the flag unchanged, so no further scroll request follows.
                        if(list.size()<limit) {
                            isLoadingMore = false;
                        } else {
                            isLoadingMore = true;
                        }



                        // Full refresh after appending; runs only when the reply had rows.
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // an error reopens the gate, so the next scroll asks for the page again
                    isLoadingMore = true;
                }
            }
        });


    }
}
