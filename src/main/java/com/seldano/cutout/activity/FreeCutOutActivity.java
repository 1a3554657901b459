/*
 * Hosts a cut-out editor: the user picks one image, which is compressed, decoded into bitmap and
 * handed to a DrawView for erasing, automatic clearing or zooming. Two actions run image
 * segmentation on bitmap on a new thread: one makes pixels outside the kept categories transparent
 * and sends the result back through handler, the other crops one image per category and opens a
 * results screen, whose chosen file returns in onActivityResult. Work done off the main thread
 * reaches the views only through handler messages or runOnUiThread. Saving snapshots the
 * DrawView's drawing cache, writes it as a PNG in SaveImageTask and then opens the save screen.
 * setSelect keeps the tool icons, slider panels and gesture settings in step with the chosen tool.
 */
package com.seldano.cutout.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alexvasilkov.gestures.views.interfaces.GestureView;
import com.github.gabrielbb.cutout.DrawView;
import com.seldano.cutout.R;
import com.seldano.cutout.databinding.ActivityFreeCutOutBinding;
import com.seldano.cutout.dialog.BackDialog;
import com.seldano.cutout.dialog.ToastDialog;
import com.seldano.cutout.util.BitmapUtil;
import com.seldano.cutout.util.FileUtil;
import com.seldano.cutout.util.GlideEngine;
import com.seldano.cutout.util.PhotoPermissionManager;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import top.defaults.checkerboarddrawable.CheckerboardDrawable;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class FreeCutOutActivity extends AppCompatActivity {

    private static final String TAG = "FreeCutOutActivity";
    /**
     * Message codes for handler. The finished-save case is matched by its literal value 6 in both
     * the handler and SaveImageTask.
     */
    private static final int SHOW_OBJ_IDENTIFY_RESULT = 3;
    private static final int SHOW_BITMAP = 4;
    /**
     * The back-key path posts and matches BackDialog.MSG_BACK, not this constant.
     */
    public static final int MSG_BACK = 7;
    /**
     * Request code for ObjIdentifyResultActivity; onActivityResult reads the returned "path" extra
     * only under this code.
     */
    private static final int REQUEST_IDENTIFY_CODE = 1001;
    /**
     * Selects the branch taken in displaySuccess and displayFailure: clearing the background
     * versus cropping recognised objects.
     */
    private static final int CLEAR_BG_TYPE = 1;
    private static final int IDENTIFY_OBJECT_TYPE = 2;

    // 华为实例化及配置
    private MLImageSegmentationAnalyzer analyzer;
    /**
     * The decoded compressed picture, null until toShowImage runs; the tool buttons check it
     * before acting. Segmentation and cropping always read this field, even after the DrawView has
     * been given a different bitmap.
     */
    private Bitmap bitmap;
    private ActivityFreeCutOutBinding binding;
    /**
     * Holds the picker's real path first and is replaced by the compressed copy's path in
     * onSuccess; toShowImage decodes whatever it holds at that moment.
     */
    private String imagePath;
    // 照片控件
    ImageView selectImageBgView;
    ImageView editImageView;

    private ToastDialog toastDialog;

    ImageButton freeCutOutBack;
    ImageButton freeCutOutUndo;
    ImageButton freeCutOutReundo;
    ImageButton freeCutOutNext;
    DrawView drawView;
    RelativeLayout loadingModal;

    RelativeLayout selectImageAll;

    ImageView freeCutOutFreeIcon;
    TextView freeCutOutFreeText;

    private boolean isHasBg;
    ImageView freeCutOutYiguangbangIcon;
    TextView freeCutOutYiguangbangText;

    ImageView freeCutOutCachuIcon;
    TextView freeCutOutCachuText;

    /**
     * Its progress is read once in setUndoRedo for the starting brush width and again each time
     * the thumb is released.
     */
    SeekBar strokeBar;

    ImageView personCutOutScaleIcon;
    TextView personCutOutScaleText;
    GestureView gestureView;

    /**
     * Progress is shifted down by 75 before it reaches DrawView.setDistance, so a progress of 75
     * means no offset.
     */
    SeekBar distanceBar;

    /**
     * Panels holding the two sliders; setSelect shows them for the eraser tool and hides them for
     * the other two tools.
     */
    View distanceViewAll;
    View strokeBarViewAll;

    /**
     * Created while the activity is built on the main thread, so with no looper argument it binds
     * to the main looper and every case below runs on the UI thread. The segmentation thread and
     * SaveImageTask post here to reach the views.
     */
    Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // 返回键延迟触发
                case BackDialog.MSG_BACK:
                    showFinishDialog();
                    break;
                // Closes the progress dialog and opens the result list; the paths are the crops
                // written by cutObj, in the order they were made.
                case SHOW_OBJ_IDENTIFY_RESULT:
                    toastDialog.hideDialog();
                    ArrayList<String> pathsList = (ArrayList<String>) msg.obj;
                    Intent intent = new Intent(FreeCutOutActivity.this, ObjIdentifyResultActivity.class);
                    intent.putStringArrayListExtra("paths_list",pathsList);
                    startActivityForResult(intent, REQUEST_IDENTIFY_CODE);
                    break;
                // Only the DrawView gets the cleared image; the bitmap field keeps the original,
                // so running clear background again analyses the unedited picture.
                case SHOW_BITMAP:
                    Bitmap newBitmap = (Bitmap) msg.obj;
                    toastDialog.hideDialog();
                    drawView.setBitmap(newBitmap);
                    break;
                // Save finished: msg.obj is the PNG path that SaveImageTask wrote.
                case 6:
                    String imagePath = (String) msg.obj;
                    toastDialog.hideDialog();
                    Intent saveSuccessIntent = new Intent(FreeCutOutActivity.this, SaveSuccessActivity.class);
                    saveSuccessIntent.putExtra("image_path",imagePath);
                    startActivity(saveSuccessIntent);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_free_cut_out);

        // initView needs binding to exist, and every step below uses the fields it assigns.
        initView();

        //全屏设置，隐藏窗口所有装饰
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Animates the placeholder until an image is chosen; toShowImage clears the animation.
        ScaleAnimation scaleAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(FreeCutOutActivity.this, R.anim.scale);
        editImageView.startAnimation(scaleAnimation);

        // setUndoRedo reads strokeBar's progress, so the first stroke width matches the slider's
        // starting value.
        setUndoRedo();

        toastDialog = new ToastDialog(this);

        selectImageAll.setBackground(CheckerboardDrawable.create());

        // Starts in eraser mode: the highlight matches the free_cut_out_cachu branch of setSelect,
        // and the DrawView is set to manual clear.
        freeCutOutCachuIcon.setImageResource(R.mipmap.icon_xiangpi_select);
        freeCutOutCachuText.setTextColor(getResources().getColor(R.color.default_select_bg));
        drawView.setAction(DrawView.DrawViewAction.MANUAL_CLEAR);

        // 设置画笔粗细
        strokeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The width is applied only on release, not while dragging, so the brush changes
                // once per adjustment.
                drawView.setStrokeWidth(seekBar.getProgress());
            }
        });

        // 设置笔触偏移距离
        distanceBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Maps progress to a signed offset: progress 0 gives -75, 75 gives 0 and 90 gives
                // 15.
                drawView.setDistance(seekBar.getProgress() - 75);
            }
        });

        // Pan, zoom and double tap start disabled to match the eraser tool selected above; only
        // choosing the zoom tool turns them on.
        deactivateGestureView();
    }

    /**
     * Copies the bound views into fields for the rest of the class, then wires the click
     * listeners; it must run after setContentView.
     */
    private void initView() {
        // 照片控件
        selectImageBgView = binding.selectImageBg;
        editImageView = binding.editImage;

        freeCutOutBack = binding.freeCutOutBack;
        freeCutOutUndo = binding.freeCutOutUndo;
        freeCutOutReundo = binding.freeCutOutReundo;
        freeCutOutNext = binding.freeCutOutNext;
        drawView = binding.drawView;
        loadingModal = binding.loadingModal;

        selectImageAll = binding.selectImageAll;

        freeCutOutFreeIcon = binding.freeCutOutFreeIcon;
        freeCutOutFreeText = binding.freeCutOutFreeText;

        freeCutOutYiguangbangIcon = binding.freeCutOutYiguangbangIcon;
        freeCutOutYiguangbangText = binding.freeCutOutYiguangbangText;

        freeCutOutCachuIcon = binding.freeCutOutCachuIcon;
        freeCutOutCachuText = binding.freeCutOutCachuText;

        strokeBar = binding.strokeBar;

        personCutOutScaleIcon = binding.personCutOutScaleIcon;
        personCutOutScaleText = binding.personCutOutScaleText;
        gestureView = binding.gestureView;

        distanceBar = binding.distance;

        distanceViewAll = binding.distanceAll;
        strokeBarViewAll = binding.strokeBarAll;

        initClick();
    }

    /**
     * Hands the undo and redo buttons and the loading overlay to the DrawView, which manages them
     * from then on. The drawing cache is enabled here because toNextPage reads getDrawingCache for
     * the saved snapshot.
     */
    private void setUndoRedo(){
        drawView.setButtons(freeCutOutUndo, freeCutOutReundo);

        loadingModal.setVisibility(View.INVISIBLE);
        drawView.setLoadingModal(loadingModal);

        drawView.setDrawingCacheEnabled(true);
        drawView.setLayerType(View.LAYER_TYPE_HARDWARE,null);
        drawView.setStrokeWidth(strokeBar.getProgress());
    }

    private void initClick() {
        // The zoom tool switches on even with no image; the toast is only a hint, and there is no
        // early return. The auto-clear and eraser buttons below behave the same way.
        binding.personCutOutScale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(v);
                if (bitmap == null){
                    Toast.makeText(FreeCutOutActivity.this,R.string.please_select_image,Toast.LENGTH_SHORT).show();
                }
                activateGestureView();
                drawView.setAction(DrawView.DrawViewAction.ZOOM);
            }
        });

        binding.selectImageAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSelectImage();
            }
        });

        binding.editImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSelectImage();
            }
        });

        // The segmentation call blocks, so it runs on a new thread, and results come back through
        // handler or displayFailure. With no image, only a toast is shown and no thread starts.
        binding.freeClearBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(v);
                if (bitmap != null){
                    toastDialog.showDialog();
                    toastDialog.setIcon(R.mipmap.icon_clear_bg);
                    toastDialog.setTitle(getResources().getString(R.string.clear_bging));
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            analyzer(CLEAR_BG_TYPE);
                        }
                    }).start();
                } else {
                    Toast.makeText(FreeCutOutActivity.this,R.string.please_select_image,Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Same flow as clear background, but the analysis ends in cutObj and the results screen.
        binding.freeIdentifyObject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(v);
                if (bitmap != null){
                    toastDialog.showDialog();
                    toastDialog.setIcon(R.mipmap.icon_auto_identify_object);
                    toastDialog.setTitle(getResources().getString(R.string.loading_identify_object));
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            analyzer(IDENTIFY_OBJECT_TYPE);
                        }
                    }).start();
                } else {
                    Toast.makeText(FreeCutOutActivity.this,R.string.please_select_image,Toast.LENGTH_SHORT).show();
                }
            }
        });

        binding.freeCutOutYiguangbang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(v);
                if (bitmap == null){
                    Toast.makeText(FreeCutOutActivity.this,R.string.please_select_image,Toast.LENGTH_SHORT).show();
                }
                drawView.setAction(DrawView.DrawViewAction.AUTO_CLEAR);

            }
        });

        binding.freeCutOutCachu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(v);
                if (bitmap == null){
                    Toast.makeText(FreeCutOutActivity.this,R.string.please_select_image,Toast.LENGTH_SHORT).show();
                }
                drawView.setAction(DrawView.DrawViewAction.MANUAL_CLEAR);
            }
        });

        // The on-screen back button shows the exit dialog at once; the hardware back key goes
        // through onKeyDown with a delay.
        binding.freeCutOutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFinishDialog();
            }
        });

        binding.freeCutOutUndo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawView.undo();
            }
        });

        binding.freeCutOutReundo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawView.redo();
            }
        });

        // Saving needs an image; with none, it returns before the saving dialog is shown.
        binding.freeCutOutNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bitmap == null){
                    Toast.makeText(FreeCutOutActivity.this,R.string.please_select_image,Toast.LENGTH_SHORT).show();
                    return;
                }
                toastDialog.showDialog();
                toastDialog.setTitle(getResources().getString(R.string.saving));
                toastDialog.setIcon(R.mipmap.icon_saving);
                toNextPage();
            }
        });
    }

    /**
     * Snapshots the DrawView's drawing cache, runs it through getBorderedBitmap with white and
     * zero padding, and saves the result on SaveImageTask's worker thread.
     */
    private void toNextPage(){
        new SaveImageTask().execute(getBorderedBitmap(drawView.getDrawingCache(), Color.WHITE, 0), null, null);
    }


    /**
     * Draws original tinted with borderColor, then draws on top of it a copy shrunk by padding
     * pixels in each dimension and centred, which leaves a band of padding/2 pixels on each side.
     * For a 1000x800 image and padding 10, the copy is 990x790 and is drawn at (5, 5). With
     * padding 0, as toNextPage passes, the copy has the original size and covers the tinted layer
     * exactly, which shows through only where pixels are partly transparent.
     */
    Bitmap getBorderedBitmap(Bitmap original, int borderColor, int padding){

        Bitmap borderedBitmap = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(borderedBitmap);

        //padding equals to border thickness
        Bitmap padded = Bitmap.createScaledBitmap(original, original.getWidth()-padding,
                original.getHeight()-padding, true);

        //To make the border, we need to create a colored rect with the pixel size of our original image
        Paint border = new Paint();
        // SRC_ATOP paints the colour only where the source has alpha, so the tint follows the
        // image's shape and fully transparent pixels stay transparent.
        border.setColorFilter(new PorterDuffColorFilter(borderColor, PorterDuff.Mode.SRC_ATOP));

        //Now we just need to draw the border and put the image on top of it
        canvas.drawBitmap(original, 0, 0, border);
        int width = original.getWidth();
        int height = original.getHeight();
        // Half of each size difference centres the copy; with padding 0 both offsets are 0.
        canvas.drawBitmap(padded,(width - padded.getWidth()) * 0.5f, (height-padded.getHeight()) * 0.5f, null);

        return borderedBitmap;
    }

    void toSelectImage(){
        addPhoto();
    }

    /**
     * Asks PhotoPermissionManager first; only when permission is granted does the gallery open,
     * limited to one image and with no camera entry. A denial does nothing.
     */
    private void addPhoto(){
        PhotoPermissionManager.PermissionCallback permissionCallback = new PhotoPermissionManager.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                PictureSelector.create(FreeCutOutActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(1)
                        .isDisplayCamera(false)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // An empty result and a missing file each show a toast and leave
                                // the current image as it is.
                                if (!result.isEmpty()){
                                    imagePath = result.get(0).getRealPath();
                                    if (!TextUtils.isEmpty(imagePath) && new File(imagePath).exists()) {
                                        // The compressed copy in the cache directory replaces
                                        // imagePath when ready. The image is shown only from
                                        // onSuccess; a failed compression shows an error.
                                        Luban.with(FreeCutOutActivity.this)
                                                .load(imagePath)        //传入要压缩的图片
                                                .ignoreBy(1024)        //忽略不压缩图片的大小,单位为kb
                                                .setTargetDir(FileUtil.getCacheStoragePath())   //设置压缩后文件存储位置
                                                .filter(new CompressionPredicate() {
                                                    @Override
                                                    public boolean apply(String path) {
                                                        // Luban compresses only the paths for which this
                                                        // returns true, so empty paths and .gif files are
                                                        // left uncompressed.
                                                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));    //不压缩GIF图片
                                                    }
                                                }) .setCompressListener(new OnCompressListener() {   //设置监听
                                                    @Override
                                                    public void onStart() {

                                                    }

                                                    @Override
                                                    public void onSuccess(File file) {
                                                        //将压缩后的文件路径传出
                                                        imagePath = file.getAbsolutePath();
                                                        toShowImage();
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        // The chosen image is not shown, although imagePath
                                                        // now holds the path of the uncompressed pick.
                                                        Toast.makeText(FreeCutOutActivity.this, R.string.image_error, Toast.LENGTH_SHORT).show();
                                                    }
                                                }).launch();    //启动压缩
                                    }
                                    else {
                                        Toast.makeText(FreeCutOutActivity.this,R.string.file_not_exists,Toast.LENGTH_SHORT).show();
                                    }
                                }
                                else {
                                    Toast.makeText(FreeCutOutActivity.this,"请添加图片",Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }

            @Override
            public void onPermissionDenied() {

            }
        };

        // 权限检查并申请
        PhotoPermissionManager.with(this)
                // 检查存储权限
                .check(permissionCallback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "onRequestPermissionsResult requestCode:"+requestCode);
        // Passes the request code and grant results on to PhotoPermissionManager, the helper that
        // made the request in addPhoto.
        PhotoPermissionManager.with(FreeCutOutActivity.this).onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_CANCELED){
            Toast.makeText(FreeCutOutActivity.this,"请添加图片",Toast.LENGTH_SHORT).show();
        }
        // 识别结果页返回
        else if(requestCode == REQUEST_IDENTIFY_CODE && data != null){
            String path = data.getStringExtra("path");
            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                Log.d(TAG, "path="+path);
                Bitmap bitMap= BitmapFactory.decodeFile(path);
                drawView.setBitmap(bitMap);
            } else {
                Toast.makeText(FreeCutOutActivity.this,R.string.file_not_exists,Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Hides the placeholder views and turns off their clicks, so tapping them no longer opens the
     * picker, then decodes imagePath into bitmap and shows it. An empty path changes nothing.
     */
    private void toShowImage(){
        if (!TextUtils.isEmpty(imagePath)){
            editImageView.clearAnimation();
            editImageView.setVisibility(View.GONE);
            editImageView.setClickable(false);
            selectImageBgView.setVisibility(View.GONE);
            selectImageBgView.setClickable(false);
            selectImageAll.setClickable(false);
            bitmap = BitmapFactory.decodeFile(imagePath);// 转换成bitmap图片
            drawView.setBitmap(bitmap);
        }
    }

    /**
     * The first call builds the analyzer and later calls reuse it; onDestroy stops it.
     */
    private void analyzer(int type) {
        // Built on every call but used only when the analyzer is first created.
        MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory()
                .setExact(false)
                .setAnalyzerType(MLImageSegmentationSetting.IMAGE_SEG)
                .create();

        if (analyzer == null) analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);


        // Wraps the current bitmap; analyseFrame returns its result directly, which is why both
        // callers run this method on a new thread.
        MLFrame frame = new MLFrame.Creator().setBitmap(bitmap).create();

        SparseArray<MLImageSegmentation> segmentation = analyzer.analyseFrame(frame);

        // A null or empty result is reported as a failure for the requested type.
        if (segmentation == null || segmentation.size() < 1) {
            displayFailure(type);
        } else {
            // displaySuccess runs once for each returned segmentation, so each entry posts its own
            // message.
            for (int i = 0; i < segmentation.size(); i++) {
                MLImageSegmentation mlImageSegmentation = segmentation.valueAt(i);
                Log.d(TAG, "mlImageSegmentation.getMasks():" + mlImageSegmentation.getMasks());
                displaySuccess(mlImageSegmentation, type);
            }
        }
    }

    /**
     * Runs on the analysis thread. Clearing builds a bitmap from cutOutBG's pixels with a stride
     * equal to the width, so the array must hold width*height colours; identifying hands off to
     * cutObj. A missing bitmap or mask goes to displayFailure.
     */
    private void displaySuccess(MLImageSegmentation mlImageSegmentation, int type) {
        if (bitmap == null || mlImageSegmentation.getMasks() == null){
            displayFailure(type);
            return;
        }
        if (type == CLEAR_BG_TYPE){
            // The local bitmap shadows the field; this.bitmap supplies the width and height.
            Bitmap bitmap = Bitmap.createBitmap(cutOutBG(mlImageSegmentation.getMasks(), type), 0, this.bitmap.getWidth(), this.bitmap.getWidth(), this.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Message message = handler.obtainMessage();
            message.obj = bitmap;
            message.what = SHOW_BITMAP;
            handler.sendMessage(message);
        }
        else if (type == IDENTIFY_OBJECT_TYPE){
            cutObj(mlImageSegmentation);
        }
    }

    /**
     * Asks BitmapUtil for one crop per listed category value and keeps each non-empty path, so the
     * list holds 0 to 10 entries in call order. For example, if only the calls for 1 and 4 return
     * paths, the list is the path for 1 followed by the path for 4.
     */
    private void cutObj(MLImageSegmentation mlImageSegmentation) {
        ArrayList<String> pathsList = new ArrayList<>();
        String path;
        path = BitmapUtil.cutObj(mlImageSegmentation, this.bitmap,this,1);
        if (!TextUtils.isEmpty(path)){
            pathsList.add(path);
        }
        path = BitmapUtil.cutObj(mlImageSegmentation, this.bitmap,this,5);
        if (!TextUtils.isEmpty(path)){
            pathsList.add(path);
        }
        path = BitmapUtil.cutObj(mlImageSegmentation, this.bitmap,this,7);
        if (!TextUtils.isEmpty(path)){
            pathsList.add(path);
        }
        path = BitmapUtil.cutObj(mlImageSegmentation, this.bitmap,this,4);
        if (!TextUtils.isEmpty(path)){
            pathsList.add(path);
        }
        path = BitmapUtil.cutObj(mlImageSegmentation, this.bitmap,this,6);
        if (!TextUtils.isEmpty(path)){
            pathsList.add(path);
        }
        path = BitmapUtil.cutObj(mlImageSegmentation, this.bitmap,this,3);
        if (!TextUtils.isEmpty(path)){
            pathsList.add(path);
        }
        path = BitmapUtil.cutObj(mlImageSegmentation, this.bitmap,this,10);
        if (!TextUtils.isEmpty(path)){
            pathsList.add(path);
        }
        path = BitmapUtil.cutObj(mlImageSegmentation, this.bitmap,this,9);
        if (!TextUtils.isEmpty(path)){
            pathsList.add(path);
        }
        path = BitmapUtil.cutObj(mlImageSegmentation, this.bitmap,this,2);
        if (!TextUtils.isEmpty(path)){
            pathsList.add(path);
        }
        path = BitmapUtil.cutObj(mlImageSegmentation, this.bitmap,this,0);
        if (!TextUtils.isEmpty(path)){
            pathsList.add(path);
        }
        // 显示选择结果
        Message message = Message.obtain();
        message.what = SHOW_OBJ_IDENTIFY_RESULT;
        message.obj = pathsList;
        handler.sendMessage(message);
    }


    /**
     * Reads bitmap's pixels row by row into one array and clears each pixel whose mask value is
     * outside the kept set; masks[j] is taken to line up with pixels[j].
     */
    private int[] cutOutBG(byte[] masks, int type){
        isHasBg = false;
        // One colour per pixel; a 1000x800 image needs 800,000 entries.
        int[] pixels = new int[this.bitmap.getWidth() * this.bitmap.getHeight()];
        this.bitmap.getPixels(pixels, 0, this.bitmap.getWidth(), 0, 0, this.bitmap.getWidth(),this.bitmap.getHeight());
        // Example: a mask byte of 4 leaves pixels[j] unchanged, while 0, 2, 3 or any negative byte
        // sets it to fully transparent.
        for (int j = 0; j < masks.length; j++) {
            int value = masks[j];
            // 保留这些分类的像素，其余置为透明
            switch (value) {
                case 5:
                case 7:
                case 4:
                case 1:
                case 8:
                case 6:
                case 10:
                case 9:
                    break;
                default:
                    pixels[j] = Color.TRANSPARENT;
            }
        }
        return pixels;
    }

    /**
     * Both branches close the progress dialog; the identify type gets its own message and every
     * other type gets the background message.
     */
    private void displayFailure(final int type) {
        // 分析在子线程执行，Toast需切回主线程
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toastDialog.hideDialog();
                if (type == IDENTIFY_OBJECT_TYPE){
                    Toast.makeText(getApplicationContext(), R.string.identify_obj_fail, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), R.string.identify_bg_fail, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Each of the three tool ids sets its own icon and text to the selected look and the other two
     * to normal. It shows the slider panels only for the eraser and turns gestures on only for
     * zoom. Any other id, such as the clear-background or identify buttons, changes nothing.
     */
    void setSelect(View v){
        if (v.getId() == R.id.free_cut_out_yiguangbang){
            strokeBarViewAll.setVisibility(View.INVISIBLE);
            distanceViewAll.setVisibility(View.INVISIBLE);
            freeCutOutYiguangbangIcon.setImageResource(R.mipmap.icon_yinguangbang_select);
            freeCutOutYiguangbangText.setTextColor(getResources().getColor(R.color.default_select_bg));
            personCutOutScaleIcon.setImageResource(R.mipmap.icon_scale);
            personCutOutScaleText.setTextColor(getResources().getColor(R.color.first_title));
            freeCutOutCachuIcon.setImageResource(R.mipmap.icon_xiangpi);
            freeCutOutCachuText.setTextColor(getResources().getColor(R.color.first_title));
            deactivateGestureView();
        }
        else if (v.getId() == R.id.free_cut_out_cachu){
            strokeBarViewAll.setVisibility(View.VISIBLE);
            distanceViewAll.setVisibility(View.VISIBLE);
            freeCutOutYiguangbangIcon.setImageResource(R.mipmap.icon_yinguangbang);
            freeCutOutYiguangbangText.setTextColor(getResources().getColor(R.color.first_title));
            personCutOutScaleIcon.setImageResource(R.mipmap.icon_scale);
            personCutOutScaleText.setTextColor(getResources().getColor(R.color.first_title));
            freeCutOutCachuIcon.setImageResource(R.mipmap.icon_xiangpi_select);
            freeCutOutCachuText.setTextColor(getResources().getColor(R.color.default_select_bg));
            deactivateGestureView();
        }
        else if (v.getId() == R.id.person_cut_out_scale){
            strokeBarViewAll.setVisibility(View.INVISIBLE);
            distanceViewAll.setVisibility(View.INVISIBLE);
            freeCutOutYiguangbangIcon.setImageResource(R.mipmap.icon_yinguangbang);
            freeCutOutYiguangbangText.setTextColor(getResources().getColor(R.color.first_title));
            freeCutOutCachuIcon.setImageResource(R.mipmap.icon_xiangpi);
            freeCutOutCachuText.setTextColor(getResources().getColor(R.color.first_title));
            personCutOutScaleIcon.setImageResource(R.mipmap.icon_scale_select);
            personCutOutScaleText.setTextColor(getResources().getColor(R.color.default_select_bg));
            activateGestureView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the analyzer only if analyzer has run at least once; an IOException from stop is
        // ignored.
        if (analyzer != null){
            try {
                this.analyzer.stop();
            } catch (IOException ioe) {
            }
        }
    }

    @Override
    public void onResume(){
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key, so default handling does not finish the activity, and shows the
        // exit dialog through handler 500 ms later.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handler.sendEmptyMessageDelayed(BackDialog.MSG_BACK, 500);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showFinishDialog(){
        new BackDialog(this).showDialog();
    }


    private void activateGestureView() {
        // Zoom ranges from 0.3 to 4, with an overzoom factor of 2 and no overscroll. The
        // DrawView's ZOOM action is set separately by the click listener.
        gestureView.getController().getSettings()
                .setMaxZoom(4f)
                .setMinZoom(0.3f)
                .setDoubleTapZoom(-1f)
                .setPanEnabled(true)
                .setZoomEnabled(true)
                .setDoubleTapEnabled(true)
                .setOverscrollDistance(0f, 0f)
                .setOverzoomFactor(2f);

    }

    private void deactivateGestureView() {
        // Turns off only pan, zoom and double tap; the zoom limits set by activateGestureView stay
        // in place.
        gestureView.getController().getSettings()
                .setPanEnabled(false)
                .setZoomEnabled(false)
                .setDoubleTapEnabled(false);
    }


    /**
     * Writes the snapshot as a PNG, which keeps the transparent pixels, and hands the path to the
     * handler for the save screen. A failed write hides the saving dialog and says so.
     */
    private class SaveImageTask extends AsyncTask<Bitmap, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Bitmap... bitmaps) {
            // Runs on the worker thread: it writes to a new cache file and, on success, posts code
            // 6 so the handler closes the dialog and opens SaveSuccessActivity.
            Bitmap bitmap = bitmaps[0];
            File tempFile = FileUtil.createImageFileForCache();
            String imagePath = tempFile.getAbsolutePath();
            boolean success = FileUtil.saveBitmap(imagePath, bitmap, Bitmap.CompressFormat.PNG);
            if (success) {
                Message message = handler.obtainMessage();
                message.obj = imagePath;
                message.what = 6;
                handler.sendMessage(message);
            } else {
                Log.d("SaveImageTask","save error");
            }
            return success;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            // On success the handler hides the dialog when it handles code 6, so the dialog is
            // hidden here only on failure.
            if (!success) toastDialog.hideDialog();
            Toast.makeText(FreeCutOutActivity.this, success ? "保存成功" : "保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
