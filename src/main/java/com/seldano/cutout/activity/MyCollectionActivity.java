/*
 * Lists the entries in the storage folder from FileUtil whose names contain "koutu" and shows
 * their full paths in a vertical RecyclerView, with the folder path shown above the list. initView
 * fills the infos list through initData before it builds MyCollectionAdapter over that list. A
 * scroll listener watches for a downward scroll that reaches the last item and clears
 * isLoadingMore the first time that happens.
 */
package com.seldano.cutout.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldano.cutout.R;
import com.seldano.cutout.adapter.MyCollectionAdapter;
import com.seldano.cutout.util.FileUtil;

import java.io.File;
import java.util.ArrayList;

public class MyCollectionActivity extends BaseActivity {

    /**
     * Starts true and is cleared by the scroll listener. Nothing in this class sets it back, so
     * later scrolls to the end only write the first log line.
     */
    private boolean isLoadingMore = true;
    private boolean isloading = false;
    private boolean isFinished = false;
    /**
     * Full paths built by initData. They are handed to the adapter in initView.
     */
    private ArrayList<String> infos = new ArrayList<>();
    private int countResume = 0;
    private MyCollectionAdapter adapter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.path)
    TextView pathTV;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;

    @Override
    public int getLayout() {
        return R.layout.activity_template;
    }

    @Override
    public boolean isProgress() {
        return false;
    }

    @Override
    public String getBarTitle() {
        return "我的抠图";
    }

    @Override
    public boolean isRight() {
        return true;
    }

    @Override
    public int getDrawableId() {
        return 0;
    }

    @Override
    public boolean isBack() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Must run before the adapter is built below, so that infos already holds the matching
        // paths when it is passed in.
        initData();
        pathTV.setText("存放目录：" + FileUtil.getStoragePath());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyCollectionAdapter(this, infos);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With 5 items, itemCount - 1 is 4, so this passes once position 4 is the last
                // visible item. An empty list gives -1 >= -1, which also passes.
                if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
                    // Only a scroll toward the end counts, so scrolling up while the last item is
                    // visible does nothing.
                    if (dy > 0) {
                        Log.d("MyCollectionActivity", "loading more...." + isLoadingMore);
                        if (isLoadingMore) {
                            isLoadingMore = false;
                            Log.d("MyCollectionActivity", "loading more....");
                        }
                    }
                }
            }
        });
    }

    /**
     * Joins each matching name onto the folder with a slash: folder dir and name koutu1.png give
     * dir/koutu1.png. Entries keep the order File.list returns, which is not sorted. If the path
     * is not a directory, or nothing matches, infos stays empty and a short toast is shown.
     */
    private void initData() {
        String path = FileUtil.getStoragePath();
        File file = new File(path);
        if (file.isDirectory()) {//如果目录是文件夹,获取该文件夹列表返回字符串数组
            String[] fileNames = file.list();
            // list() gives null when the folder can't be read
            for (int i = 0, length = fileNames == null ? 0 : fileNames.length; i < length; i++) {
                if (fileNames[i] != null && fileNames[i].contains("koutu")) {
                    infos.add(path + "/" + fileNames[i]);
                }
            }
        }
        if (infos.size() < 1) {
            Toast.makeText(this, "还没有保存抠图哦", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }
}
