/*
 * Lets the user replace the sky in a photo. onCreate reads the image path, then waits for the
 * first layout before it decodes the photo and sizes the photo, the sky layer behind it and their
 * container alike. Sky backgrounds are fetched with a Bmob query and posted to the handler.
 * Selecting one first runs image segmentation on a worker thread, which clears the sky pixels of
 * the photo so the chosen background shows through. The right button snapshots the container, and
 * SaveImageTask writes it to a cache file; the handler then opens SaveSuccessActivity with that
 * path.
 */
package com.seldano.cutout.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.bumptech.glide.Glide;
import com.github.ybq.android.spinkit.SpinKitView;
import com.seldano.cutout.R;
import com.seldano.cutout.adapter.SkyAdapter;
import com.seldano.cutout.bean.SkyInfo;
import com.seldano.cutout.databinding.ActivityChangeSkyBinding;
import com.seldano.cutout.dialog.BackDialog;
import com.seldano.cutout.dialog.ToastDialog;
import com.seldano.cutout.util.FileUtil;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 更换天空页面
 */
public class ChangeSkyActivity extends AppCompatActivity {

    public static final String TAG = "ChangeSkyActivity";

    /**
     * Intent extra key, used both to read the incoming photo path and to pass the saved file path
     * to SaveSuccessActivity.
     */
    public static final String IMAGE_PATH = "image_path";
    /**
     * Handler message ids; MSG_SAVE_IMAGE carries the saved path and MSG_UPDATE carries the
     * fetched SkyInfo list.
     */
    public static final int MSG_SAVE_IMAGE = 6;
    public static final int MSG_BACK = 7;
    public static final int MSG_UPDATE = 8;

    //UI
    ImageView skyImage;   //天空背景
    ImageView sourceImageView;  //原图
    RecyclerView recyclerView;  //天空背景图列表
    TextView titleView;  //标题
    ImageButton rightBtn;   //右侧按钮
    RelativeLayout changeSkyAllView;
    SpinKitView spinKit;  //等待动画
    ImageView sourceImageBottomView;

    private ToastDialog toastDialog;  //保存等待Toast

    private ActivityChangeSkyBinding binding;

    /**
     * Backing list handed to SkyAdapter at construction; the handler appends fetched items to it
     * and then notifies the adapter.
     */
    private ArrayList<SkyInfo> infos = new ArrayList<>();

    private SkyAdapter mSkyAdapter;  //天空图适配器
    private String imagePath;
    /**
     * Becomes true only when a segmentation succeeds, so until then every selection starts a new
     * analysis.
     */
    private boolean isProcessSky = false;  //是否进行过天空处理
    /**
     * Becomes true once any mask byte equals 2; only meaningful after isProcessSky is true.
     */
    private boolean isHasSky = false;    //是否图片中有天空
    /**
     * Holds the decoded photo, and after a successful analysis the copy with cleared pixels; stays
     * null if decoding failed or the path was empty.
     */
    private Bitmap bitmap;

    /**
     * 天空切割器
     */
    private MLImageSegmentationAnalyzer analyzer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_sky);

        initView();

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        rightBtn.setImageResource(R.mipmap.icon_ok_next);
        titleView.setText(R.string.change_sky);

        imagePath = getIntent().getStringExtra(IMAGE_PATH);

        toastDialog = new ToastDialog(this);

        /**
         * 在这里，是因为需要等布局加载完成后才能获取控件宽度高度，要想自适应布局
         * 在oncreate中获取宽高，都等于0，所以在这里写，mainThread执行
         */
        sourceImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so toShowImage runs once; its own setLayoutParams calls trigger
                // another layout pass that would otherwise call it again.
                sourceImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                toShowImage();
            }
        });

        initRecycleView();

        // The bottom thumbnail always shows the unmodified photo; tapping it loads the photo into
        // the sky layer.
        Glide.with(this).load(imagePath).into(sourceImageBottomView);
    }

    private void initView() {
        skyImage = binding.skyImage;
        sourceImageView = binding.sourceImage;
        recyclerView = binding.listSky;
        titleView = binding.title;
        rightBtn = binding.rightBtn;
        changeSkyAllView = binding.changeSkyAll;
        spinKit = binding.spinKit;
        sourceImageBottomView = binding.sourceImageBottom;
        initClick();
    }

    /**
     * The photo, the sky layer behind it and their container all get the same size and are
     * centred, so the cut-out lines up with the sky. toNextPage snapshots the container at this
     * size. With an empty path nothing is shown and bitmap stays null; a file that is no image is
     * reported and leaves it null too.
     */
    private void toShowImage() {
        if (!TextUtils.isEmpty(imagePath)) {
            bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap == null) {
                Toast.makeText(this, R.string.image_error, Toast.LENGTH_SHORT).show();
                return;
            }

            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();

            Log.d(TAG,"bitmapWidth:" + bitmapWidth);
            Log.d(TAG,"bitmapHeight:" + bitmapHeight);

            RelativeLayout.LayoutParams sourceParams = (RelativeLayout.LayoutParams) sourceImageView.getLayoutParams();
            RelativeLayout.LayoutParams skyParams = (RelativeLayout.LayoutParams) skyImage.getLayoutParams();
            RelativeLayout.LayoutParams allParams = (RelativeLayout.LayoutParams) changeSkyAllView.getLayoutParams();

            int viewWidth = sourceImageView.getWidth();
            int viewHeight = sourceImageView.getHeight();

            Log.d(TAG,"imageViewHeight:" + viewHeight);
            Log.d(TAG,"imageViewWidth:" + viewWidth);

            int width;
            int height;
            // Example with a 4000x3000 photo in a 1080x1500 view: scale = 0.75, height = 810,
            // width = 1080, and 810 fits, so the result is 1080x810.
            if (viewHeight <= bitmapHeight || viewWidth <=bitmapWidth) {
                //进行缩放，保证图片完整显示,先拿高度进行缩放，后续判断宽度
                float scale = bitmapHeight / (bitmapWidth * 1.0f);
                Log.d(TAG,"scale:" + scale);
                height = (int)(scale * viewWidth);
                width = viewWidth;
                Log.d(TAG, "xxx height:" + height);
                // Example with a 1000x3000 photo in the same view: height = 3240 exceeds 1500, so
                // scale ≈ 0.463, height = 1350 and width = 450, which keeps the 1:3 ratio at 90%
                // of the view height.
                if (height > viewHeight) {
                    scale = viewHeight / (height * 1.0f);
                    Log.d(TAG,"xx scale:" + scale);
                    height = (int)(viewHeight * 0.9f);
                    width = (int) (scale * width * 0.9f);
                }
            }else {
                // A photo smaller than the view in both dimensions is shown at its own pixel size,
                // without enlargement.
                height = bitmapHeight;
                width = bitmapWidth;
            }
            Log.d(TAG, "width:" + width);
            Log.d(TAG, "height:" + height);

            sourceParams.width = width;
            sourceParams.height = height;
            sourceParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            sourceImageView.setLayoutParams(sourceParams);
            sourceImageView.setImageBitmap(bitmap);

            skyParams.width = width;
            skyParams.height = height;
            skyParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            skyImage.setLayoutParams(skyParams);

            allParams.width = width;
            allParams.height = height;
            allParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            changeSkyAllView.setLayoutParams(allParams);

        }
    }

    /**
     * 天空图下方横向图片列表
     */
    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mSkyAdapter = new SkyAdapter(this, infos);
        recyclerView.setAdapter(mSkyAdapter);

        mSkyAdapter.setOnItemSelectListener(new SkyAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelect(int pos) {
                // The analysis runs on a plain thread because it reads the full bitmap; the dialog
                // stays up until its success or failure listener hides it.
                if (!isProcessSky) {   //首次选择，需要进行图片切割检测
                    toastDialog.showDialog();
                    toastDialog.setTitle(getResources().getString(R.string.changing_sky));
                    toastDialog.setIcon(R.mipmap.icon_saving);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            analyzer();
                        }
                    }).start();
                }

                // The warning appears only after a successful analysis found no sky; in every case
                // the chosen background still loads below.
                if (!isHasSky && isProcessSky){   //无天空错误提示
                    Toast.makeText(ChangeSkyActivity.this, R.string.not_has_sky, Toast.LENGTH_SHORT).show();
                }

                // The selected background goes into skyImage, which sits behind the photo and
                // shows through its transparent pixels.
                Glide.with(ChangeSkyActivity.this).load(infos.get(pos).getBgUrl().getUrl()).into(skyImage);
            }
        });

        getSkyInfos();
    }

    /**
     * 获取天空背景图列表
     */
    void getSkyInfos() {
        BmobQuery<SkyInfo> skyQuery = new BmobQuery<>();
        // The leading minus sorts by creation time in descending order, so the newest backgrounds
        // come first.
        skyQuery.order("-createdAt");

        skyQuery.findObjects(new FindListener<SkyInfo>() {
            @Override
            public void done(List<SkyInfo> list, BmobException e) {
                // On error nothing is posted: the spinner goes and the list stays empty.
                if (e == null) {
                    Message message = handler.obtainMessage();
                    message.what = MSG_UPDATE;
                    message.obj = list;
                    handler.sendMessage(message);
                } else {
                    spinKit.setVisibility(View.GONE);
                    Toast.makeText(ChangeSkyActivity.this, "加载失败，请稍后再试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 切割图片中的天空区域，并将其设为透明
     */
    private void analyzer() {
        final MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory()
                .setExact(false)
                .setAnalyzerType(MLImageSegmentationSetting.IMAGE_SEG)
                .create();

        // The first analysis creates the analyzer and later ones reuse it.
        if (analyzer == null) analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);

        // 创建一个图片类对象
        MLFrame frame = new MLFrame.Creator()
                .setBitmap(bitmap)
                .create();

        Task<MLImageSegmentation> task = analyzer.asyncAnalyseFrame(frame);
        task.addOnSuccessListener(new OnSuccessListener<MLImageSegmentation>() {
            @Override
            public void onSuccess(MLImageSegmentation segmentation) {
                toastDialog.hideDialog();
                isProcessSky = true;

                byte[] masks = segmentation.getMasks();
                /**
                 * 用一个数据保存像素值，将天空区域设置为透明
                 */

                int[] pixelData = new int[bitmap.getWidth() * bitmap.getHeight()];
                // Row stride equals the width, so pixelData is row-major and mask index i lines up
                // with pixel i.
                bitmap.getPixels(pixelData, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                for (int i = 0; i < masks.length; i++) {
                    byte oneOfMask = masks[i];
                    if (oneOfMask == 2) {
                        // Writing 0 sets alpha to zero too, so the pixel becomes fully transparent
                        // in the ARGB_8888 copy made below.
                        pixelData[i] = 0;
                        isHasSky = true;
                    }

                }

                if (!isHasSky){
                    Toast.makeText(ChangeSkyActivity.this, R.string.not_has_sky, Toast.LENGTH_SHORT).show();
                }

                // The field is replaced by the edited copy, so the photo view and later snapshots
                // use the cut-out version.
                bitmap = Bitmap.createBitmap(pixelData, 0, bitmap.getWidth(), bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

                sourceImageView.setImageBitmap(bitmap);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // 识别失败
                toastDialog.hideDialog();
                // isProcessSky stays false here, so the next selection retries the analysis.
                Toast.makeText(ChangeSkyActivity.this, R.string.identify_bg_fail, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 页面销毁，关闭切割器
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The analyzer exists only if an analysis was started; an IOException from stop is
        // ignored.
        if (analyzer != null) {
            try {
                analyzer.stop();
            } catch (IOException e) {
            }
        }
    }

    /**
     * 设置点击事件
     */
    private void initClick() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFinishDialog();
            }
        });

        binding.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saving dialog is hidden by the MSG_SAVE_IMAGE handler on success, or by
                // onPostExecute when the save fails.
                toastDialog.showDialog();
                toastDialog.setTitle(getResources().getString(R.string.saving));
                toastDialog.setIcon(R.mipmap.icon_saving);
                toNextPage();
            }
        });

        binding.sourceImageBottomAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.with(ChangeSkyActivity.this).load(imagePath).into(skyImage);
            }
        });
    }

    /**
     * 下一页，保存图片等操作
     */
    private void toNextPage() {
        SaveImageTask saveImageTask = new SaveImageTask();
        // Takes the container's size as set in toShowImage, which must be nonzero for
        // createBitmap; drawing the container captures the sky layer and the cut photo together.
        Bitmap bitmap = Bitmap.createBitmap(changeSkyAllView.getWidth(), changeSkyAllView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        changeSkyAllView.draw(canvas);
        // Only params[0] is read by doInBackground.
        saveImageTask.execute(bitmap, null, null);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the activity does not finish. The exit dialog opens about 500 ms
        // later through message BackDialog.MSG_BACK.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handler.sendEmptyMessageDelayed(BackDialog.MSG_BACK, 500);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回提示对话框
     */
    private void showFinishDialog() {
        BackDialog backDialog = new BackDialog(this);
        backDialog.showDialog();
    }

    /**
     * 保存换天空后的图片到缓存
     */
    private class SaveImageTask extends AsyncTask<Bitmap, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Bitmap... params) {
            Bitmap bitmap = params[0];
            // Each save gets a new file in the cache area.
            String filePath = FileUtil.createImageFileForCache().getAbsolutePath();

            //保存
            if (FileUtil.saveBitmap(filePath, bitmap, Bitmap.CompressFormat.PNG)) {
                Message message = handler.obtainMessage();
                message.obj = filePath;
                message.what = MSG_SAVE_IMAGE;
                handler.sendMessage(message);
                return true;
            } else {
                Log.d("SaveImageTask", "save error");
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean saved) {
            super.onPostExecute(saved);
            // Shown after doInBackground returns; a failed save also hides the saving dialog.
            if (!saved) toastDialog.hideDialog();
            Toast.makeText(ChangeSkyActivity.this, saved ? "保存成功" : "保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Created without a Looper argument, so it binds to the main thread where the activity is
     * constructed; it serialises UI work posted from the query callback, the save task and the
     * back key.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SAVE_IMAGE: {
                    String filePath = (String) msg.obj;
                    toastDialog.hideDialog();
                    Intent intent = new Intent(ChangeSkyActivity.this, SaveSuccessActivity.class);
                    intent.putExtra(IMAGE_PATH, filePath);
                    startActivity(intent);
                    break;
                }
                case BackDialog.MSG_BACK: {
                    showFinishDialog();
                    break;
                }
                case MSG_UPDATE: {
                    spinKit.setVisibility(View.GONE);
                    // Appends rather than replaces, so each completed query adds its items to
                    // those already listed.
                    ArrayList<SkyInfo> skyInfos = (ArrayList<SkyInfo>) msg.obj;
                    infos.addAll(skyInfos);
                    mSkyAdapter.notifyDataSetChanged();
                    break;
                }
                default: {
                    break;
                }
            }
        }
    };
}
