/*
 * Takes an image path from the launching intent, segments the image with the HMS ML image
 * segmentation analyzer on a worker thread, and lists each resulting cut-out file in a
 * RecyclerView where the user can tick it. The worker thread hands results back through the
 * handler with message 8, which appends them to infos and refreshes the adapter. Ticked positions
 * are kept in selectPositions. The confirm button copies those files to new PNG files, asks for a
 * media scan of each and then opens SaveSuccessActivity. On destroy, cut-out files whose positions
 * were never ticked are deleted.
 */
package com.seldano.cutout.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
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
import com.seldano.cutout.databinding.ActivityFastCutoutResultBinding;
import com.seldano.cutout.dialog.BackDialog;
import com.seldano.cutout.dialog.ToastDialog;
import com.seldano.cutout.util.BitmapUtil;
import com.seldano.cutout.util.FileUtil;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.defaults.checkerboarddrawable.CheckerboardDrawable;

public class FastCutOutActivity extends AppCompatActivity {

    /**
     * Intent extra key holding the path of the source image; initView reads it once.
     */
    public static final String IMAGE_PATH = "image_path";
    private ActivityFastCutoutResultBinding binding;

    private Context context;

    private RecyclerView recyclerView;
    private ResultAdapter adapter;
    /**
     * Maps each bound item's clickable row to its tick icon, so the row's click listener can find
     * the icon whose Boolean tag it flips. An entry is put on every bind and none is removed, so a
     * recycled row's entry is overwritten with the same icon.
     */
    private HashMap<View, ImageView> views = new HashMap<>();
    private String imagePath;
    /**
     * Source image decoded on the main thread in initView. cutObj reads this field, not the copy
     * that analyzer decodes, so it must be set before the worker thread starts.
     */
    private Bitmap bitmap;

    /**
     * Adapter positions currently ticked, in tick order. The confirm button saves in this order
     * and onDestroy keeps only these files.
     */
    private List<Integer> selectPositions = new ArrayList<>();
    /**
     * File paths of the cut-outs. The adapter holds this same list instance; message 8 appends
     * the paths found and calls notifyDataSetChanged.
     */
    private ArrayList<String> infos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fast_cutout_result);
        context = this;
        binding.titleBar.title.setText(R.string.fast_cutout_result);
        binding.titleBar.rightBtn.setVisibility(View.INVISIBLE);
        binding.titleBar.rightBtn.setImageResource(R.mipmap.icon_identify_help);
        initView();
    }


    public void initView() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        imagePath = getIntent().getStringExtra(IMAGE_PATH);
        // BitmapFactory returns null when the file cannot be decoded; analyzer checks its own
        // decode of the same path and stops early in that case.
        bitmap = BitmapFactory.decodeFile(imagePath);
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ResultAdapter(this, infos);
        recyclerView.setAdapter(adapter);
        confirmView = findViewById(R.id.confirm);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectPositions.isEmpty()) {
                    Toast.makeText(FastCutOutActivity.this, R.string.please_select_save,
                            Toast.LENGTH_SHORT).show();
                } else {
                    // Saving runs on the main thread inside this click. The dialog is hidden
                    // either on the first failed save or when message 7 arrives.
                    showDialog(R.string.saving, R.mipmap.icon_saving);
                    for (int i = 0; i < selectPositions.size(); i++) {
                        Integer position = selectPositions.get(i);
                        // Each ticked position indexes infos. That cut-out is re-encoded as a PNG
                        // at a fresh path from FileUtil.createImageFile rather than moved, so the
                        // listed file stays where it is.
                        Bitmap bitmap = BitmapFactory.decodeFile(infos.get(position));
                        File file = FileUtil.createImageFile(FastCutOutActivity.this);
                        String path = file.getAbsolutePath();
                        if (!FileUtil.saveBitmap(path, bitmap, Bitmap.CompressFormat.PNG)) {
                            hideDialog();
                            Toast.makeText(FastCutOutActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                            // Returning at the first failure leaves files saved earlier in the
                            // loop on disk with their message 6 already queued, and message 7 is
                            // not sent.
                            return;
                        }
                        Log.d("FastCutOutActivity", "path:" + path);
                        // Message 6 asks the handler to broadcast a media scan request for this
                        // file.
                        Message msg = handler.obtainMessage();
                        msg.obj = path;
                        msg.what = 6;
                        handler.sendMessage(msg);
                        // Message 7 is queued after the last file's message 6 and the handler
                        // takes them in order, so that file's scan broadcast goes out before
                        // SaveSuccessActivity opens with its path. Example: ticks at positions 2
                        // then 0 queue 6 (copy of 2), 6 (copy of 0), 7 (copy of 0).
                        if (i == selectPositions.size() - 1) {
                            Message doneMsg = handler.obtainMessage();
                            doneMsg.obj = path;
                            doneMsg.what = 7;
                            handler.sendMessage(doneMsg);
                        }
                    }
                }
            }
        });
        initFastCutout();
    }

    private ToastDialog toastDialog;
    private View confirmView;

    /**
     * Created on the worker thread in analyzer and stopped in onDestroy; stays null if the image
     * failed to decode.
     */
    private MLImageSegmentationAnalyzer analyzer;

    private void initFastCutout() {
        // The loading dialog stays up until message 8 arrives or analyzer reports an unreadable
        // image.
        showDialog(R.string.cut_loading, R.mipmap.icon_auto_identify_object);
        // Run the segmentation off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                analyzer();
            }
        }).start();
    }

    private void analyzer() {
        // Decoded again here for the frame. If decoding fails, the dialog is dismissed and a toast
        // shown on the UI thread, and no cut-outs are produced.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap == null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideDialog();
                    Toast.makeText(FastCutOutActivity.this, R.string.image_error, Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }
        MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory()
                // Set whether the precise segmentation mode is used. true: used false: not used.
                .setExact(false)
                .setAnalyzerType(MLImageSegmentationSetting.IMAGE_SEG)
                .create();
        analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);

        MLFrame frame = new MLFrame.Creator().setBitmap(bitmap).create();
        // analyseFrame runs synchronously on this worker thread. Each entry goes to cutObj, which
        // posts its own message 8, so several entries append several batches to the list.
        SparseArray<MLImageSegmentation> array = analyzer.analyseFrame(frame);
        for (int i = 0; i < array.size(); i++) {
            MLImageSegmentation mlImageSegmentation = array.valueAt(i);
            Log.d("FastCutOutActivity", "mlImageSegmentation.getMasks():" + mlImageSegmentation.getMasks());
              cutObj(mlImageSegmentation);
        }

    }

    private void displaySuccess(MLImageSegmentation seg) {
        if (bitmap != null && seg.getMasks() != null) {
            cutObj(seg);
        } else {
            displayFailure();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed rather than finishing the activity. After 500 ms, message
        // BackDialog.MSG_BACK shows the BackDialog instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handler.sendEmptyMessageDelayed(BackDialog.MSG_BACK, 500);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void showFinishDialog() {
        // A new BackDialog is built each time message BackDialog.MSG_BACK arrives.
        BackDialog dialog = new BackDialog(this);
        dialog.showDialog();
    }

    /**
     * Called on the worker thread. The last argument to BitmapUtil.cutObj is a label number.
     * Non-empty results are collected in the order of the calls below, not in numeric order, and
     * that order becomes the list order on screen.
     */
    private void cutObj(MLImageSegmentation mlImageSegmentation) {
        // Each call takes a label number and returns a path that the adapter later loads and
        // onDestroy may delete. An empty or null result means nothing was cut for that label, and
        // it is skipped.
        ArrayList<String> found = new ArrayList<>();
        String human = BitmapUtil.cutObj(mlImageSegmentation, bitmap, this, 1);
        if (!TextUtils.isEmpty(human)) {
            found.add(human);
        }

        String cat = BitmapUtil.cutObj(mlImageSegmentation, bitmap, this, 5);
        if (!TextUtils.isEmpty(cat)) {
            found.add(cat);
        }

        String water = BitmapUtil.cutObj(mlImageSegmentation, bitmap, this, 8);
        if (!TextUtils.isEmpty(water)) {
            found.add(water);
        }

        String flower = BitmapUtil.cutObj(mlImageSegmentation, bitmap, this, 7);
        if (!TextUtils.isEmpty(flower)) {
            found.add(flower);
        }

        String food = BitmapUtil.cutObj(mlImageSegmentation, bitmap, this, 4);
        if (!TextUtils.isEmpty(food)) {
            found.add(food);
        }

        String building = BitmapUtil.cutObj(mlImageSegmentation, bitmap, this, 6);
        if (!TextUtils.isEmpty(building)) {
            found.add(building);
        }

        String grass = BitmapUtil.cutObj(mlImageSegmentation, bitmap, this, 3);
        if (!TextUtils.isEmpty(grass)) {
            found.add(grass);
        }
        String mountain = BitmapUtil.cutObj(mlImageSegmentation, bitmap, this, 10);
        if (!TextUtils.isEmpty(mountain)) {
            found.add(mountain);
        }
        String sand = BitmapUtil.cutObj(mlImageSegmentation, bitmap, this, 9);
        if (!TextUtils.isEmpty(sand)) {
            found.add(sand);
        }
        String sky = BitmapUtil.cutObj(mlImageSegmentation, bitmap, this, 2);
        if (!TextUtils.isEmpty(sky)) {
            found.add(sky);
        }
        // Label 0 is tried last, so its result, when present, is always at the end of the batch.
        String background = BitmapUtil.cutObj(mlImageSegmentation, bitmap, this, 0);
        if (!TextUtils.isEmpty(background)) {
            found.add(background);
        }
        for (String string : found) {
            Log.d("FastCutOutActivity", "path=" + string);
        }
        // Posted rather than called directly, so adding the paths to the adapter's list, hiding
        // the dialog and refreshing the adapter happen on the handler's thread.
        handler.obtainMessage(8, found).sendToTarget();
    }

    private void displayFailure() {
        Toast.makeText(getApplicationContext(), R.string.identify_obj_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The analyzer stays null when the worker thread never created it, as after a failed
        // decode. An IOException from stop is ignored, so the file cleanup below still runs.
        if (analyzer != null) {
            try {
                analyzer.stop();
            } catch (IOException e) {
            }
        }

        // Deletes each cut-out file whose position was not ticked, so only ticked ones stay on
        // disk. Example: three paths with selectPositions [1] deletes positions 0 and 2.
        // contains(i) boxes i, so the check compares by value.
        for (int i = 0; i < infos.size(); i++) {
            if (!selectPositions.contains(i)) {
                Log.d("FastCutOutActivity", "i:" + i);
                FileUtil.deleteFile(infos.get(i));
            }
        }

    }

    /**
     * Created with no Looper argument while the activity is built, so messages are handled on that
     * thread. Codes: BackDialog.MSG_BACK back dialog, 6 media scan of a saved file, 7 saving done,
     * 8 cut-outs ready.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case BackDialog.MSG_BACK:
                    showFinishDialog();
                    break;
                case 6:
                    String path = (String) msg.obj;
                    File file = new File(path);
                    // The file URI is built from the saved file's absolute path, so the media
                    // scanner indexes that file.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" +
                            file.getAbsolutePath())));
                    break;
                case 7:
                    hideDialog();
                    String imagePath = (String) msg.obj;
                    Intent intent = new Intent(FastCutOutActivity.this, SaveSuccessActivity.class);
                    // Passes the last saved path under the same extra key this class reads.
                    intent.putExtra("image_path", imagePath);
                    startActivity(intent);
                    break;
                case 8:
                    hideDialog();
                    // This runs on the handler's thread, so infos is changed only there, and
                    // notifyDataSetChanged makes the adapter show the new rows.
                    infos.addAll((ArrayList<String>) msg.obj);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };

    private void showDialog(int message, int icon) {
        // Each call replaces toastDialog with a new instance, so hideDialog dismisses only the
        // most recently shown one.
        toastDialog = new ToastDialog(this);
        toastDialog.showDialog();
        toastDialog.setIcon(icon);
        toastDialog.setTitle(getResources().getString(message));
    }

    private void hideDialog() {
        // toastDialog is null until the first showDialog, and this check lets hideDialog run
        // before that.
        if (toastDialog != null) {
            toastDialog.hideDialog();
        }
    }

    /**
     * Binds each path in infos to a row that shows the image over a checkerboard with a tick icon.
     * Tick state is held in selectPositions, and each icon's Boolean tag is a per-row copy of it.
     */
    class ResultAdapter extends RecyclerView.Adapter {
        private LayoutInflater mLayoutInflater;
        private ArrayList<String> infos;
        private Activity context;

        ResultAdapter(Activity context, ArrayList<String> infos) {
            mLayoutInflater = LayoutInflater.from(context);
            this.context = context;
            this.infos = infos;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ResultHolder(mLayoutInflater.inflate(R.layout.adapter_fast_cutout_result, parent,
                    false));
        }

        @Override
        public int getItemViewType(int position) {
            // A single row layout is used for every position.
            return 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            ResultHolder resultHolder = (ResultHolder) holder;
            Glide.with(context).load(infos.get(position)).into(resultHolder.resultImageView);
            views.put(resultHolder.viewAll, resultHolder.selectLabel);
            // Tick state is stored as a Boolean tag on the icon, set here from selectPositions so
            // that a holder bound to another position shows that position's state.
            resultHolder.selectLabel.setTag(selectPositions.contains(position));
            if (resultHolder.selectLabel.getTag() != null) {
                if ((boolean) resultHolder.selectLabel.getTag()) {
                    resultHolder.selectLabel.setImageResource(R.mipmap.icon_result_select);
                } else {
                    resultHolder.selectLabel.setImageResource(R.mipmap.icon_result_unselect);
                }
            } else {
                resultHolder.selectLabel.setImageResource(R.mipmap.icon_result_unselect);
            }
            // The checkerboard shows through the transparent pixels of the cut-out.
            resultHolder.resultImageView.setBackground(CheckerboardDrawable.create());
            // The click listener reads the position back from this tag.
            resultHolder.viewAll.setTag(position);
            resultHolder.viewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int selectPosition = (int) v.getTag();
                    // Scans the map for the clicked row to reach its tick icon, flips the icon's
                    // tag and adds or removes the position to match. Integer.valueOf makes remove
                    // drop the value, not the element at that index. With [3, 0], clicking row 0
                    // leaves [3], whereas remove(0) would drop the 3.
                    for (View view : views.keySet()) {
                        if (v == view) {
                            Log.d("ResultAdapter", "selectPosition:" + selectPosition);
                            if (views.get(view).getTag() != null) {
                                if ((boolean) views.get(view).getTag()) {
                                    views.get(view).setTag(false);
                                    selectPositions.remove(Integer.valueOf(selectPosition));
                                } else {
                                    views.get(view).setTag(true);
                                    selectPositions.add(selectPosition);
                                }
                            } else {
                                selectPositions.add(selectPosition);
                                views.get(view).setTag(true);
                            }
                        }
                    }
                    // Rebinding every row recomputes each icon's tag from selectPositions, so the
                    // list outranks the tags.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count comes from the list shared with the activity, which grows with each
            // message 8.
            return infos.size();
        }

        /**
         * Looks up the image, the clickable row and the tick icon once for each inflated row.
         */
        public class ResultHolder extends RecyclerView.ViewHolder {
            ImageView resultImageView;
            LinearLayout viewAll;
            ImageView selectLabel;

            ResultHolder(@NonNull View itemView) {
                super(itemView);
                resultImageView = itemView.findViewById(R.id.result_image);
                viewAll = itemView.findViewById(R.id.view_all);
                selectLabel = itemView.findViewById(R.id.select_label);
            }
        }
    }


}
