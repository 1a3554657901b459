/*
 * Receives result image paths through the launching intent, lists them in a vertical RecyclerView,
 * and keeps the single chosen index in selectPosition. The adapter's row click writes
 * selectPosition, and the confirm button and onDestroy read it. Each bound row registers its
 * clickable container and its check mark in the views map, so that one click can repaint every row
 * created so far. Confirm returns the chosen path under the extra "path" with result code 111.
 */
package com.seldano.cutout.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldano.cutout.R;
import com.seldano.cutout.databinding.ActivityObjIdentifyResultBinding;
import com.seldano.cutout.util.FileUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the result images whose file paths arrive in PATHS_LIST and lets the user pick exactly
 * one. The picked path goes back to the caller, and every other file is deleted when this screen
 * is destroyed, unless it is only recreated for a configuration change such as a rotation.
 */
public class ObjIdentifyResultActivity extends AppCompatActivity {
    private ActivityObjIdentifyResultBinding binding;
    private RecyclerView recyclerView;
    /**
     * Read from PATHS_LIST in initView. The adapter receives this same list object, so an index in
     * selectPosition names the same path for the adapter, the confirm button and onDestroy.
     */
    private ArrayList<String> infos;
    /**
     * Maps each bound row's clickable container to its check mark. Rows are added on every bind
     * and never removed, and putting an existing key replaces its value, so a click walks each row
     * object once.
     */
    private HashMap<View, ImageView> views = new HashMap<>();
    private View confirmView;
    /**
     * intent putStringArrayListExtra
     */
    public static final String PATHS_LIST = "paths_list";

    /**
     * -1 means nothing is picked. Confirm refuses to finish while it is -1, and in that state
     * onDestroy deletes every path, because no index equals -1.
     */
    private int selectPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding inflates the layout before initView runs, so the findViewById calls there
        // can find their views.
        binding = DataBindingUtil.setContentView(ObjIdentifyResultActivity.this,R.layout.activity_obj_identify_result);
        recyclerView = binding.recyclerView;
        binding.titleBar.title.setText(R.string.ob_identify_result);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 删除未被选中的识别结果文件
        for (int i = 0; i < infos.size(); i++) {
            // isChangingConfigurations keeps all files during a rotation so the recreated screen
            // can still load them. For example, with three paths and selectPosition 1, a real exit
            // deletes the files at indexes 0 and 2.
            if (i != selectPosition && !isChangingConfigurations())
                FileUtil.deleteFile(infos.get(i));
        }
        Log.d("ObjIdentifyResultActivi", "onDestroy");
    }

    /**
     * 初始化控件
     */
    public void initView() {
        View decorView = getWindow().getDecorView();
        // Light status-bar mode, so the system draws dark status icons.
        int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(option);
        // The list comes only from the intent extra. Callers must put it with
        // putStringArrayListExtra under PATHS_LIST.
        this.infos = getIntent().getStringArrayListExtra(PATHS_LIST);
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        ResultAdapter resultAdapter = new ResultAdapter(this, infos);
        recyclerView.setAdapter(resultAdapter);
        confirmView = findViewById(R.id.confirm);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("ObjIdentifyResultActivi", "selectPosition:" + selectPosition);
                // Confirm returns a path only after a row has been tapped. Otherwise it shows a
                // prompt and stays on this screen.
                if (selectPosition != -1) {
                    final Intent intent = new Intent();
                    intent.putExtra("path", infos.get(selectPosition));
                    // The caller receives result code 111 with the picked path. The activity then
                    // finishes, so onDestroy deletes every other path.
                    setResult(111, intent);
                    finish();
                } else {
                    Toast.makeText(ObjIdentifyResultActivity.this, R.string.please_select_identify, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // This screen has no right-hand title action, so the button is hidden. It is set to
        // INVISIBLE rather than GONE, so it keeps its space in the title bar.
        binding.titleBar.rightBtn.setVisibility(View.INVISIBLE);
    }

    /**
     * Binds each path to a row with a single view type. Glide loads the image from the path
     * string, and the check mark is redrawn from selectPosition on each bind.
     */
    class ResultAdapter extends RecyclerView.Adapter {

        private Activity context;
        private LayoutInflater mLayoutInflater;
        private ArrayList<String> infos;

        ResultAdapter(Activity context, ArrayList<String> infos) {
            mLayoutInflater = LayoutInflater.from(context);
            this.context = context;
            this.infos = infos;
        }


        @Override
        public int getItemCount() {
            return infos.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself. The parent is
            // still passed so that the layout parameters from the row's XML apply.
            return new ResultHolder(mLayoutInflater.inflate(R.layout.adapter_identify_result,
                    parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ResultHolder resultHolder = (ResultHolder) holder;
            Glide.with(context).load(infos.get(position)).into(resultHolder.resultImageView);
            // Registers this row so that later clicks elsewhere can uncheck it.
            views.put(resultHolder.viewAll, resultHolder.selectLabel);
            // The selection state lives in the check mark's tag, set here from selectPosition so
            // that a holder bound to another position shows that position's state.
            resultHolder.selectLabel.setTag(position == selectPosition);
            if (resultHolder.selectLabel.getTag() != null) {
                if ((boolean) resultHolder.selectLabel.getTag()) {
                    resultHolder.selectLabel.setImageResource(R.mipmap.icon_result_select);
                } else {
                    resultHolder.selectLabel.setImageResource(R.mipmap.icon_result_unselect);
                }
            } else {
                resultHolder.selectLabel.setImageResource(R.mipmap.icon_result_unselect);
            }
            // The row stores its bound position in its tag. The click listener reads the tag back,
            // so a recycled row reports the position it currently shows.
            resultHolder.viewAll.setTag(position);
            resultHolder.viewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    // Every registered row is repainted: the clicked row is checked and all others
                    // are unchecked, so at most one row shows as selected.
                    for (View view : views.keySet()) {
                        if (v == view) {
                            selectPosition = position;
                            Log.d("ResultAdapter", "selectPosition:" + selectPosition);
                            viewSelect(view);
                        } else {
                            viewToCancel(view);
                        }
                    }
                }
            });
        }

        /**
         * 将view状态设置成非焦点状态
         */
        private void viewToCancel(View view) {
            // Stores the selection state in the check mark's tag as well as setting its icon, so
            // both stay in step.
            views.get(view).setTag(false);
            views.get(view).setImageResource(R.mipmap.icon_result_unselect);
        }

        /**
         * 将view状态设置成焦点状态
         */
        private void viewSelect(View view) {
            views.get(view).setTag(true);
            views.get(view).setImageResource(R.mipmap.icon_result_select);
        }

        @Override
        public int getItemViewType(int position) {
            // All rows share one layout, so the view type is always 0.
            return 0;
        }

        /**
         * Caches the image, check mark and clickable container of one inflated row, so binding
         * avoids repeated findViewById lookups.
         */
        public class ResultHolder extends RecyclerView.ViewHolder {
            ImageView resultImageView;
            ImageView selectLabel;
            LinearLayout viewAll;

            ResultHolder(View itemView) {
                super(itemView);
                resultImageView = itemView.findViewById(R.id.result_image);
                viewAll = itemView.findViewById(R.id.view_all);
                selectLabel = itemView.findViewById(R.id.select_label);
            }
        }
    }


}
