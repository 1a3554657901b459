/*
 * Lets the user cut a subject out of a photo and save the result as a PNG with transparency. An
 * image comes either as an intent path, which starts automatic segmentation that keeps only the
 * pixels whose mask value equals cutType, or from a gallery pick that is compressed and then
 * decoded by toShowImage onto the DrawView. Tool buttons switch the DrawView between manual erase,
 * auto clear and zoom, or run body segmentation on a worker thread. Segmentation results and save
 * outcomes return as messages to the handler, which updates the DrawView, opens
 * SaveSuccessActivity or shows the exit dialog. The fields bitmap, imagePath and analyzer are
 * shared across these paths, and initView must run before any other setup step.
 */
package com.seldano.cutout.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alexvasilkov.gestures.views.interfaces.GestureView;
import com.github.gabrielbb.cutout.DrawView;
import com.seldano.cutout.R;
import com.seldano.cutout.databinding.ActivityPersonCutoutBinding;
import com.seldano.cutout.dialog.BackDialog;
import com.seldano.cutout.dialog.ToastDialog;
import com.seldano.cutout.util.FileUtil;
import com.seldano.cutout.util.GlideEngine;
import com.seldano.cutout.util.PhotoPermissionManager;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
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

public class PersonCutOutActivity extends AppCompatActivity {
    private static final String TAG = "PersonCutOutActivity";
    /**
     * The segmentation analyzer held by this screen. analyzer() stops the one held before it
     * builds a new one, and onDestroy stops whichever is held last.
     */
    private MLImageSegmentationAnalyzer analyzer;
    /**
     * What codes for handler messages. BackDialog.MSG_BACK (1007), posted by both back paths, shares the same switch, so
     * new codes must not collide with it.
     */
    public static final int MSG_SHOW_IMAGE = 0X08;
    public static final int MSG_BACK = 0X07;
    /**
     * Sent by SaveImageTask with the absolute path of the saved PNG as a String in msg.obj.
     */
    public static final int MSG_SAVE_IMAGE = 0X06;
    /**
     * Holds the path from the intent or from the gallery pick. After Luban reports success it is
     * replaced by the compressed file's path, and toShowImage decodes whatever path it holds at
     * that moment.
     */
    private String imagePath;
    /**
     * The decoded source image. It stays null until an image loads, and every tool and the save
     * path check it first. Segmentation reads it on a worker thread, and the cut results never
     * replace it, so each person segmentation runs on the original pixels.
     */
    private Bitmap bitmap;
    private ActivityPersonCutoutBinding binding;

    /**
     * View references copied from the data binding in initView. They are null until then, so any
     * method that touches them must run after initView.
     */
    ImageView editImageView, personCutOutPersonIcon, personCutOutYiguangbangIcon, personCutOutCachuIcon, personCutOutScaleIcon;
    ImageButton personCutOutBack, personCutOutUndo, personCutOutReundo, personCutOutNext;
    SeekBar strokeBar, distanceBar;
    DrawView drawView;
    RelativeLayout loadingModal;
    ImageView selectImageBgView;
    GestureView gestureView;
    TextView personCutOutPersonText, personCutOutYiguangbangText, personCutOutCachuText, personCutOutScaleText;
    View personCutOutAllView, distanceViewAll, strokeBarViewAll;
    RelativeLayout selectImageAll;
    /**
     * A single progress dialog shared by segmentation and saving. Its title is only ever set,
     * never reset, so after a save starts, later segmentation runs keep showing the processing
     * title and icon.
     */
    private ToastDialog toastDialog;
    /**
     * Intent extra keys. IMAGE_PATH is also used to pass the saved file's path on to
     * SaveSuccessActivity.
     */
    public static final String IMAGE_PATH = "image_path";
    public static final String CUT_TYPE = "cut_type";
    /**
     * The mask value kept in one-key mode, read from CUT_TYPE with a default of 0. Every pixel
     * whose mask byte differs from it becomes transparent.
     */
    private int cutType = 0;
    /**
     * Set true only when the intent carries a non-empty IMAGE_PATH. It makes onCreate start
     * automatic segmentation at once.
     */
    private boolean isFromOneKey = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before content is set, so it comes ahead of the
        // data-binding setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_person_cutout);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // initView must run first because later steps in onCreate read the bound views. initData
        // must run before the isFromOneKey check below.
        initView();
        initData();
        // The intro animation on the placeholder image runs until toShowImage clears it.
        ScaleAnimation scaleAni = (ScaleAnimation) AnimationUtils.loadAnimation(this, R.anim.scale);
        editImageView.startAnimation(scaleAni);
        // Reads drawView and strokeBar, so it depends on initView having run.
        setUndoRedo();
        toastDialog = new ToastDialog(this);
        // The checkerboard sits behind the DrawView, so pixels that are erased or made transparent
        // show through as a pattern.
        selectImageAll.setBackground(CheckerboardDrawable.create());
        // The eraser is the starting tool. Its icon and text are highlighted here so they match
        // the MANUAL_CLEAR action set on the next lines.
        personCutOutCachuIcon.setImageResource(R.mipmap.icon_xiangpi_select);
        personCutOutCachuText.setTextColor(getResources().getColor(R.color.default_select_bg));
        drawView.setAction(DrawView.DrawViewAction.MANUAL_CLEAR);
        strokeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The width is applied only when the thumb is released, and the raw progress value
                // becomes the stroke width.
                drawView.setStrokeWidth(seekBar.getProgress());
            }
        });

        distanceBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Shifts the bar so its midpoint at 75 gives a distance of 0. For example,
                // progress 100 gives 25 and progress 0 gives -75.
                drawView.setDistance(seekBar.getProgress() - 75);
            }
        });

        // Pan and zoom stay off at start, because the default eraser tool needs touches to reach
        // the DrawView.
        deactivateGestureView();
        // In one-key mode the person tool is hidden, and segmentation with cutType starts right
        // away.
        if (isFromOneKey) {
            toastDialog.setTitle(getResources().getString(R.string.identify_objing));
            personCutOutAllView.setVisibility(View.GONE);
            toCutOut();
        }
    }

    private void initView() {
        selectImageBgView = binding.selectImageBg;
        editImageView = binding.editImage;
        personCutOutBack = binding.personCutOutBack;
        personCutOutUndo = binding.personCutOutUndo;
        personCutOutReundo = binding.personCutOutReundo;
        personCutOutNext = binding.personCutOutNext;
        drawView = binding.drawView;
        loadingModal = binding.loadingModal;
        selectImageAll = binding.selectImageAll;
        personCutOutAllView = binding.personCutOutPerson;
        personCutOutPersonIcon = binding.personCutOutPersonIcon;
        personCutOutPersonText = binding.personCutOutPersonText;
        personCutOutYiguangbangIcon = binding.personCutOutYiguangbangIcon;
        personCutOutYiguangbangText = binding.personCutOutYiguangbangText;
        personCutOutCachuIcon = binding.personCutOutCachuIcon;
        personCutOutCachuText = binding.personCutOutCachuText;
        personCutOutScaleIcon = binding.personCutOutScaleIcon;
        personCutOutScaleText = binding.personCutOutScaleText;
        strokeBar = binding.strokeBar;
        distanceBar = binding.distance;
        gestureView = binding.gestureView;
        distanceViewAll = binding.distanceAll;
        strokeBarViewAll = binding.strokeBarAll;
        initClick();
    }

    /**
     * Shows the image first so it is visible while the dialog spins, then runs analyzerOneKey off
     * the main thread. A bitmap that failed to decode from the intent path only gets a toast.
     */
    private void toCutOut() {
        if (bitmap != null) {
            // Decodes imagePath again into bitmap and puts it on the DrawView.
            toShowImage();
            toastDialog.showDialog();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "run======");
                    analyzerOneKey();
                }
            }).start();
        } else {
            Toast.makeText(this, R.string.please_select_image, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Uses the non-exact IMAGE_SEG analyzer, whose per-pixel mask is compared against cutType. A
     * null result or a failure hides the dialog and shows the no-object toast. Unlike analyzer(),
     * it assigns a new analyzer without stopping the one held before.
     */
    private void analyzerOneKey() {
        MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory()
                .setExact(false)
                .setAnalyzerType(MLImageSegmentationSetting.IMAGE_SEG)
                .create();
        analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
        MLFrame frame = new MLFrame.Creator().setBitmap(bitmap).create();
        Task<MLImageSegmentation> task = analyzer.asyncAnalyseFrame(frame);
        task.addOnSuccessListener(new OnSuccessListener<MLImageSegmentation>() {
            @Override
            public void onSuccess(MLImageSegmentation mlImageSegmentation) {
                // Transacting logic for segment success.
                Log.d(TAG, "onSuccess======");
                toastDialog.hideDialog();
                if (mlImageSegmentation != null) {
                    displayOneKeySuccess(mlImageSegmentation);
                } else {
                    Toast.makeText(getApplicationContext(), R.string.no_obj, Toast.LENGTH_SHORT).show();
                }

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Transacting logic for segment failure.
                toastDialog.hideDialog();
                Toast.makeText(getApplicationContext(), R.string.no_obj, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void displayOneKeySuccess(MLImageSegmentation mlImageSegmentation) {
        // If bitmap has been cleared, this reports failure rather than reading pixels.
        if (bitmap == null) {
            displayFailure();
            return;
        }
        byte[] mask = mlImageSegmentation.getMasks();
        // Pixels are read row-major with a stride equal to the width. The loop below indexes them
        // with the mask's own index, so each mask byte lines up with one pixel.
        int[] colors = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(colors, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        boolean hasObj = false;
        // Worked example: a 2x2 image with mask {0,3,3,0} and cutType 3 makes pixels 0 and 3
        // transparent, keeps pixels 1 and 2, and sets hasObj. A mask with no byte equal to cutType
        // leaves hasObj false and only toasts.
        for (int i = 0; i < mask.length; i++) {
            if (mask[i] != cutType) {
                colors[i] = Color.TRANSPARENT;
                continue;
            }
            hasObj = true;
        }
        if (hasObj) {
            Bitmap cutBitmap = Bitmap.createBitmap(colors, 0, bitmap.getWidth(), bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            // The new bitmap goes through the handler, so the DrawView is updated on the handler's
            // thread and not on the caller's thread.
            Message message = handler.obtainMessage();
            message.obj = cutBitmap;
            message.what = MSG_SHOW_IMAGE;
            handler.sendMessage(message);
        } else {
            Toast.makeText(getApplicationContext(), R.string.no_obj, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An empty or missing path leaves bitmap null and isFromOneKey false, and the screen waits for
     * a gallery pick.
     */
    private void initData() {
        // When the extra is present, bitmap is decoded right here. BitmapFactory.decodeFile
        // returns null for a file it cannot read, and in that case toCutOut only toasts.
        Intent intent = getIntent();
        if (intent != null) {
            imagePath = intent.getStringExtra(IMAGE_PATH);
            if (TextUtils.isEmpty(imagePath)) {
                isFromOneKey = false;
                return;
            }
            isFromOneKey = true;
            bitmap = BitmapFactory.decodeFile(imagePath);
            cutType = intent.getIntExtra(CUT_TYPE, 0);
        }
    }

    /**
     * Hands the undo and redo buttons and the loading overlay to the DrawView.
     */
    private void setUndoRedo() {
        drawView.setButtons(personCutOutUndo, personCutOutReundo);
        // The overlay starts hidden before it is passed to the DrawView.
        loadingModal.setVisibility(View.INVISIBLE);
        drawView.setLoadingModal(loadingModal);
        // The drawing cache must stay enabled, because toNextPage saves
        // drawView.getDrawingCache().
        drawView.setDrawingCacheEnabled(true);
        drawView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The seek bar listener applies the width only on release, so the bar's starting progress
        // is copied here once.
        drawView.setStrokeWidth(strokeBar.getProgress());
    }

    /**
     * A Handler built with no arguments binds to the looper of the thread that creates the
     * activity, which is the main thread. Worker threads and SaveImageTask post here so that views
     * are touched only from that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SHOW_IMAGE:
                    // Only the DrawView shows the cut result. The bitmap field keeps the source
                    // image.
                    Bitmap selectImage = (Bitmap) msg.obj;
                    drawView.setBitmap(selectImage);
                    break;
                // Hides the processing dialog and opens SaveSuccessActivity with the saved path.
                // This screen stays on the back stack.
                case MSG_SAVE_IMAGE:
                    String path = (String) msg.obj;
                    toastDialog.hideDialog();
                    Intent intent = new Intent(PersonCutOutActivity.this, SaveSuccessActivity.class);
                    intent.putExtra(IMAGE_PATH, path);
                    startActivity(intent);
                    break;
                // Posted 500 ms after a back press, from either the on-screen button or the
                // hardware back key. It shows a new BackDialog.
                case BackDialog.MSG_BACK:
                    showFinishDialog();
                    break;
            }
        }
    };


    /**
     * Wires every toolbar button, and is called at the end of initView. The scale, glow-stick and
     * eraser buttons switch the DrawView action even when no image is loaded; they only add a
     * toast.
     */
    private void initClick() {
        //缩放
        binding.personCutOutScale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(binding.personCutOutScale);
                if (bitmap == null) {
                    Toast.makeText(PersonCutOutActivity.this, R.string.please_select_image, Toast.LENGTH_SHORT).show();
                }
                drawView.setAction(DrawView.DrawViewAction.ZOOM);
            }
        });

        //选择图片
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

        //人像
        binding.personCutOutPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(binding.personCutOutPerson);
                // Person segmentation needs a loaded bitmap. It runs analyzer() on a new thread
                // because the setup and frame creation happen synchronously.
                if (bitmap != null) {
                    toastDialog.showDialog();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            analyzer();
                        }
                    }).start();
                } else {
                    Toast.makeText(PersonCutOutActivity.this, R.string.please_select_image, Toast.LENGTH_SHORT).show();
                }
            }
        });
        //荧光棒
        binding.personCutOutYiguangbang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(binding.personCutOutYiguangbang);
                if (bitmap == null) {
                    Toast.makeText(PersonCutOutActivity.this, R.string.please_select_image, Toast.LENGTH_SHORT).show();
                }
                drawView.setAction(DrawView.DrawViewAction.AUTO_CLEAR);
            }
        });
        //擦除
        binding.personCutOutCachu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(binding.personCutOutCachu);
                if (bitmap == null) {
                    Toast.makeText(PersonCutOutActivity.this, R.string.please_select_image, Toast.LENGTH_SHORT).show();
                }
                drawView.setAction(DrawView.DrawViewAction.MANUAL_CLEAR);
            }
        });

        //返回
        binding.personCutOutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same delayed message as onKeyDown, so both back paths end in showFinishDialog.
                handler.sendEmptyMessageDelayed(BackDialog.MSG_BACK, 500);
            }
        });
        //撤销
        binding.personCutOutUndo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawView.undo();
            }
        });
        //重做
        binding.personCutOutReundo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawView.redo();
            }
        });
        //下一步
        binding.personCutOutNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving needs a loaded image. The dialog is re-titled with the processing text
                // and saving icon before toNextPage starts the background write.
                if (bitmap == null) {
                    Toast.makeText(PersonCutOutActivity.this, R.string.please_select_image, Toast.LENGTH_SHORT).show();
                    return;
                }
                toastDialog.showDialog();
                toastDialog.setTitle(getResources().getString(R.string.processing));
                toastDialog.setIcon(R.mipmap.icon_saving);
                toNextPage();
            }
        });

    }

    private void toNextPage() {
        // Saves what the DrawView currently renders, including every edit, after
        // getBorderedBitmap. Only the first vararg is read by SaveImageTask.
        new SaveImageTask().execute(getBorderedBitmap(drawView.getDrawingCache(), Color.WHITE, 0), null, null);
    }

    /**
     * Builds an ARGB_8888 canvas the size of the source. It first draws the source tinted with
     * color, then draws a same-size copy of the source on top.
     */
    Bitmap getBorderedBitmap(Bitmap bitmap, int color, int width) {

        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Bitmap bmOut = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        Paint paint = new Paint();

        // With SRC_ATOP, each pixel keeps the bitmap's alpha but takes the filter color. Passing
        // WHITE gives a white silhouette whose transparent areas stay transparent.
        ColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        paint.setColorFilter(filter);
        canvas.drawBitmap(bitmap, 0, 0, paint);

        // bmOut has the source's own size, so both offsets are 0. For example, a 400x300 source
        // gives (400-400)*0.5 = 0, and the copy covers the silhouette exactly. Only partly
        // transparent edge pixels let the white layer show through.
        float xOffset = (bitmap.getWidth() - bmOut.getWidth()) * 0.5f;
        float yOffset = (bitmap.getHeight() - bmOut.getHeight()) * 0.5f;
        canvas.drawBitmap(bmOut, xOffset, yOffset, null);

        return output;
    }

    void toSelectImage() {
        addPhoto();
    }

    /**
     * Opens the single-image gallery picker only once PhotoPermissionManager grants access. A
     * denial does nothing.
     */
    private void addPhoto() {
        PhotoPermissionManager.with(this).check(new PhotoPermissionManager.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                PictureSelector.create(PersonCutOutActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(1)
                        .isDisplayCamera(false)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // 处理选择结果
                                if (!result.isEmpty()) {
                                    // imagePath is replaced even if the file turns out to be
                                    // missing. In that case bitmap and the DrawView keep the
                                    // earlier image.
                                    imagePath = result.get(0).getRealPath();
                                    if (FileUtil.exists(imagePath)) {
                                        // Compresses into the cache directory before display.
                                        // ignoreBy(1024) sets Luban's size threshold below which
                                        // it does not compress, and the filter returns false for
                                        // empty paths and GIFs so Luban skips compressing them.
                                        Luban.with(PersonCutOutActivity.this)
                                                .load(imagePath)
                                                .ignoreBy(1024)
                                                .setTargetDir(FileUtil.getCacheStoragePath())
                                                .filter(new CompressionPredicate() {
                                                    @Override
                                                    public boolean apply(String path) {
                                                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                                    }
                                                })
                                                .setCompressListener(new OnCompressListener() {
                                                    @Override
                                                    public void onStart() {
                                                    }

                                                    @Override
                                                    public void onSuccess(File file) {
                                                        // The image is shown only after compression reports
                                                        // success. If compression fails (an error is shown) or
                                                        // the file does not exist, the picked image is not shown.
                                                        imagePath = file.getAbsolutePath();
                                                        // Shows the compressed file, which takes over from
                                                        // the originally picked path.
                                                        toShowImage();
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        Toast.makeText(PersonCutOutActivity.this, R.string.image_error, Toast.LENGTH_SHORT).show();
                                                    }
                                                }).launch();
                                    }
                                    Log.d(TAG, "path: " + imagePath);
                                } else {
                                    Toast.makeText(PersonCutOutActivity.this, "请添加图片", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onCancel() {
                                // 用户取消了选择操作，可以提示用户
                            }
                        });
            }

            @Override
            public void onPermissionDenied() {

            }
        });
    }

    /**
     * Forwards the permission result to PhotoPermissionManager so the check started in addPhoto
     * sees the outcome.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "onRequestPermissionsResult requestCode:" + requestCode);
        PhotoPermissionManager.with(this).onRequestPermissionsResult(requestCode, grantResults);
    }

    /**
     * Writes the bitmap to a new cache file. On success it passes the path to the handler, which
     * opens the save-success screen; on failure it hides the processing dialog and says so.
     */
    private class SaveImageTask extends AsyncTask<Bitmap, Void, Boolean> {
        /**
         * Each save creates a new cache file and writes PNG, which keeps the alpha channel. The
         * success message to the handler is posted before onPostExecute runs. Because both run on
         * the main thread, the dialog is hidden by the handler on success and by onPostExecute on
         * failure.
         */
        @Override
        protected Boolean doInBackground(Bitmap... params) {
            Bitmap result = params[0];
            String destPath = FileUtil.createImageFileForCache().getAbsolutePath();
            Log.d(TAG, "doInBackground destPath: " + destPath);
            if (FileUtil.saveBitmap(destPath, result, Bitmap.CompressFormat.PNG)) {
                Message msg = handler.obtainMessage();
                msg.obj = destPath;
                msg.what = MSG_SAVE_IMAGE;
                handler.sendMessage(msg);
                return true;
            } else {
                Log.d("SaveImageTask", "save error");
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean saved) {
            super.onPostExecute(saved);
            if (!saved) toastDialog.hideDialog();
            Toast.makeText(PersonCutOutActivity.this, saved ? "保存成功" : "保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only delegates to super. Gallery results arrive through the picker's
     * OnResultCallbackListener instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * An empty imagePath leaves the screen untouched. Otherwise the placeholders are hidden and
     * made non-clickable, so no further image can be picked by tapping them, and the file is
     * decoded into bitmap and shown.
     */
    private void toShowImage() {
        if (!TextUtils.isEmpty(imagePath)) {
            // 停止之前的动画
            editImageView.clearAnimation();

            // 隐藏图片视图并设置其为不可点击
            editImageView.setVisibility(View.GONE);
            editImageView.setClickable(false);

            // 隐藏背景视图并设置其为不可点击
            selectImageBgView.setVisibility(View.GONE);
            selectImageBgView.setClickable(false);

            // 选择图片视图设置为不可点击
            selectImageAll.setClickable(false);
            // Decoding again here makes bitmap follow the latest path, whether that came from the
            // intent or from compression.
            bitmap = BitmapFactory.decodeFile(imagePath);
            drawView.setBitmap(bitmap);
        }
    }


    /**
     * Manual person segmentation. It runs on a worker thread and, like analyzerOneKey, replaces
     * the held analyzer, stopping the one held before.
     */
    private void analyzer() {
        // Uses exact BODY_SEG. Success only when a result exists, its foreground is non-null and
        // its mask contains a 1. Every other outcome hides the dialog and shows the no-person
        // toast.
        MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory()
                .setExact(true)
                .setAnalyzerType(MLImageSegmentationSetting.BODY_SEG)
                .setScene(0)
                .create();
        if (analyzer != null) {
            try {
                // An IOException from stopping the old analyzer is ignored, and the new analyzer
                // is built anyway.
                analyzer.stop();
            } catch (IOException e) {
            }
        }
        analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
        MLFrame frame = new MLFrame.Creator().setBitmap(bitmap).create();
        Task<MLImageSegmentation> task = analyzer.asyncAnalyseFrame(frame);
        task.addOnSuccessListener(new OnSuccessListener<MLImageSegmentation>() {
            @Override
            public void onSuccess(MLImageSegmentation mlImageSegmentation) {
                // Transacting logic for segment success.
                toastDialog.hideDialog();
                if (mlImageSegmentation != null) {
                    displaySuccess(mlImageSegmentation);
                } else {
                    displayFailure();
                }

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Transacting logic for segment failure.
                toastDialog.hideDialog();
                displayFailure();
            }
        });
    }

    /**
     * Posts the analyzer's foreground bitmap, not a recomputed one, to the handler for display.
     */
    private void displaySuccess(MLImageSegmentation mlImageSegmentation) {
        if (bitmap == null) {
            displayFailure();
            return;
        }
        Bitmap foreground = mlImageSegmentation.getForeground();
        if (foreground != null && isHasHuman(mlImageSegmentation.getMasks())) {
            Message message = handler.obtainMessage();
            message.obj = foreground;
            message.what = MSG_SHOW_IMAGE;
            handler.sendMessage(message);
        } else {
            displayFailure();
        }
    }

    /**
     * Returns as soon as any mask byte equals 1. For example, {0,0,1} returns true at index 2, and
     * an all-zero or empty mask returns false.
     */
    private boolean isHasHuman(byte[] mask) {
        for (int index = 0; index < mask.length; index++) {
            if (mask[index] == 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the last analyzer held. Any IOException is ignored.
        if (analyzer != null) {
            try {
                analyzer.stop();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Uses the application context so the toast does not depend on this activity's window.
     */
    private void displayFailure() {
        Toast.makeText(getApplicationContext(), R.string.no_person, Toast.LENGTH_SHORT).show();
    }

    /**
     * Exactly one of the four known tool ids gets the selected icon and colour while the other
     * three are reset. The stroke and distance bars are shown only for the eraser, and gestures
     * are turned on only for scale. Any other view id changes nothing.
     */
    void setSelect(View view) {
        Log.d(TAG, "setSelect view id: " + view.getId());
        if (view.getId() == R.id.person_cut_out_yiguangbang) {
            strokeBarViewAll.setVisibility(View.INVISIBLE);
            distanceViewAll.setVisibility(View.INVISIBLE);
            personCutOutYiguangbangIcon.setImageResource(R.mipmap.icon_yinguangbang_select);
            personCutOutYiguangbangText.setTextColor(getResources().getColor(R.color.default_select_bg));
            personCutOutCachuIcon.setImageResource(R.mipmap.icon_xiangpi);
            personCutOutCachuText.setTextColor(getResources().getColor(R.color.first_title));
            personCutOutScaleIcon.setImageResource(R.mipmap.icon_scale);
            personCutOutScaleText.setTextColor(getResources().getColor(R.color.first_title));
            personCutOutPersonIcon.setImageResource(R.mipmap.icon_person_cutout);
            personCutOutPersonText.setTextColor(getResources().getColor(R.color.first_title));
            deactivateGestureView();
        } else if (view.getId() == R.id.person_cut_out_cachu) {
            strokeBarViewAll.setVisibility(View.VISIBLE);
            distanceViewAll.setVisibility(View.VISIBLE);
            personCutOutYiguangbangIcon.setImageResource(R.mipmap.icon_yinguangbang);
            personCutOutYiguangbangText.setTextColor(getResources().getColor(R.color.first_title));
            personCutOutCachuIcon.setImageResource(R.mipmap.icon_xiangpi_select);
            personCutOutCachuText.setTextColor(getResources().getColor(R.color.default_select_bg));
            personCutOutScaleIcon.setImageResource(R.mipmap.icon_scale);
            personCutOutScaleText.setTextColor(getResources().getColor(R.color.first_title));
            personCutOutPersonIcon.setImageResource(R.mipmap.icon_person_cutout);
            personCutOutPersonText.setTextColor(getResources().getColor(R.color.first_title));
            deactivateGestureView();
        } else if (view.getId() == R.id.person_cut_out_person) {
            strokeBarViewAll.setVisibility(View.INVISIBLE);
            distanceViewAll.setVisibility(View.INVISIBLE);
            personCutOutYiguangbangIcon.setImageResource(R.mipmap.icon_yinguangbang);
            personCutOutYiguangbangText.setTextColor(getResources().getColor(R.color.first_title));
            personCutOutCachuIcon.setImageResource(R.mipmap.icon_xiangpi);
            personCutOutCachuText.setTextColor(getResources().getColor(R.color.first_title));
            personCutOutScaleIcon.setImageResource(R.mipmap.icon_scale);
            personCutOutScaleText.setTextColor(getResources().getColor(R.color.first_title));
            personCutOutPersonIcon.setImageResource(R.mipmap.icon_person_cutout_select);
            personCutOutPersonText.setTextColor(getResources().getColor(R.color.default_select_bg));
            deactivateGestureView();
        } else if (view.getId() == R.id.person_cut_out_scale) {
            strokeBarViewAll.setVisibility(View.INVISIBLE);
            distanceViewAll.setVisibility(View.INVISIBLE);
            personCutOutYiguangbangIcon.setImageResource(R.mipmap.icon_yinguangbang);
            personCutOutYiguangbangText.setTextColor(getResources().getColor(R.color.first_title));
            personCutOutCachuIcon.setImageResource(R.mipmap.icon_xiangpi);
            personCutOutCachuText.setTextColor(getResources().getColor(R.color.first_title));
            personCutOutPersonIcon.setImageResource(R.mipmap.icon_person_cutout);
            personCutOutPersonText.setTextColor(getResources().getColor(R.color.first_title));
            personCutOutScaleIcon.setImageResource(R.mipmap.icon_scale_select);
            personCutOutScaleText.setTextColor(getResources().getColor(R.color.default_select_bg));
            activateGestureView();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 检查是否按下了返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 处理返回键的逻辑
            handler.sendEmptyMessageDelayed(BackDialog.MSG_BACK, 500);
            return true; // 表示已经处理了事件
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showFinishDialog() {
        // A new dialog is built on every call.
        BackDialog backDialog = new BackDialog(this);
        backDialog.showDialog();
    }

    /**
     * Allows zoom between 0.3 and MAX_ZOOM, with panning, double-tap and overzoom up to twice the
     * limit, and no overscroll.
     */
    private void activateGestureView() {
        gestureView.getController().getSettings()
                .setMaxZoom(MAX_ZOOM)
                .setMinZoom(0.3f)
                .setDoubleTapZoom(-1f) // Falls back to max zoom level
                .setPanEnabled(true)
                .setZoomEnabled(true)
                .setDoubleTapEnabled(true)
                .setOverscrollDistance(0f, 0f)
                .setOverzoomFactor(2f);
    }

    /**
     * Turns off only pan, zoom and double-tap. The zoom limits set by activateGestureView stay in
     * place.
     */
    private void deactivateGestureView() {
        gestureView.getController().getSettings()
                .setPanEnabled(false)
                .setZoomEnabled(false)
                .setDoubleTapEnabled(false);
    }

    /**
     * Upper zoom bound used only by activateGestureView.
     */
    private static final float MAX_ZOOM = 4f;
}
