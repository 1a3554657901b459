/*
 * Lets the user pick one photo, runs body segmentation on it to place the detected person over a
 * blurred copy of the photo, and exports the composed view as a PNG. A picked image is decoded
 * into the shared bitmap field and sized into showImageView, then analyzed on a worker thread; on
 * success showImageView shows the cut-out foreground and showImageBgView shows a radius-15 blur of
 * bitmap. Swapping the background launches BackgroundActivity, and its result replaces
 * showImageBgView with a palette color or a loaded image, which also becomes bitmap. The flags
 * isExchangeBg and isCurrentColorBg decide whether a later blur request re-blurs bitmap directly,
 * re-runs segmentation, or is refused. Saving draws selectImageAll into a bitmap, SaveImageTask
 * writes it, and the handler then announces the file and opens SaveSuccessActivity.
 */
package com.seldano.cutout.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.seldano.cutout.R;
import com.seldano.cutout.databinding.ActivityBgBlurBinding;
import com.seldano.cutout.dialog.BackDialog;
import com.seldano.cutout.dialog.ToastDialog;
import com.seldano.cutout.util.FileUtil;
import com.seldano.cutout.util.GlideEngine;
import com.seldano.cutout.util.PermissionDialogUtils;
import com.seldano.cutout.util.PhotoPermissionManager;
import com.seldano.cutout.util.Utils;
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

import jp.wasabeef.blurry.Blurry;

public class BgBlurActivity extends AppCompatActivity {


    private static final String TAG = "BgBlurActivity";

    /**
     * Handler "what" code for a finished save; msg.obj carries the absolute path of the written
     * PNG.
     */
    public static final int MSG_SAVE_IMAGE = 6;

    /**
     * Request code for BackgroundActivity in onActivityResult; the exchange-image button also
     * passes it to the storage permission dialog.
     */
    public static final int REQUEST_EXCHANGE_BG = 1001;

    /**
     * Intent extra key for an int index into Utils.bgColors; onActivityResult reads -1 as "no
     * color chosen".
     */
    public static final String COLOR_BG_TAG = "color_bg";
    /**
     * Intent extra key for the path of a background image, which onActivityResult loads through
     * Glide.
     */
    public static final String IMAGE_BG_TAG = "image_bg";



    private ActivityBgBlurBinding binding;

    ImageView editImageView;

    RelativeLayout selectImageAll;

    ImageView showImageView;

    SeekBar strokeBar;

    ImageView bgBlurIcon;
    TextView bgBlurText;

    ImageView bgBlurExchangeBgIcon;
    TextView bgBlurExchangeBgText;

    ImageView bgBlurExchangeImageIcon;

    TextView bgBlurOutYiguangbangText;

    ImageView  showImageBgView;
    private String imagePath;
    private MLImageSegmentationAnalyzer analyzer;

    /**
     * Current source image for segmentation and blurring: the decoded picked photo, later replaced
     * by a chosen background image. It stays null until a decode succeeds, and every action button
     * checks it first.
     */
    private Bitmap bitmap;

    private ToastDialog toastDialog;

    /**
     * Set once a background comes back from BackgroundActivity and cleared by a new photo pick;
     * while set, the blur button blurs bitmap at radius 10 instead of re-running segmentation.
     */
    private boolean isExchangeBg = false;

    /**
     * True while the background is a solid palette color; it blocks the seek bar and blur button
     * and skips the blur after segmentation. Picking a photo or an image background clears it.
     */
    private boolean isCurrentColorBg = false;

    private boolean isIdentifyPerson = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout through data binding; the view fields below are cached from the
        // binding so the listeners can use them directly.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bg_blur);

        editImageView = binding.editImage;
        selectImageAll = binding.selectImageAll;
        showImageView = binding.showImage;
        strokeBar = binding.strokeBar;

        bgBlurIcon = binding.bgBlurIcon;
        bgBlurText = binding.bgBlurText;

        bgBlurExchangeBgIcon = binding.bgBlurExchangeBgIcon;
        bgBlurExchangeBgText = binding.bgBlurExchangeBgText;

        bgBlurExchangeImageIcon = binding.bgBlurExchangeImageIcon;

        bgBlurOutYiguangbangText = binding.bgBlurOutYiguangbangText;

        showImageBgView = binding.showImageBg;



        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ScaleAnimation scaleAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(BgBlurActivity.this,
                R.anim.scale);

        // The pulsing placeholder prompts for a first image; toShowImage clears the animation and
        // hides the view once a photo is shown.
        editImageView.startAnimation(scaleAnimation);


        toastDialog = new ToastDialog(this);
        strokeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.d(TAG,"onStartTrackingTouch seekBar.getProgress():"+seekBar.getProgress());

            }

            // Blurs only when the thumb is released, so a drag costs one blur at the final
            // progress, used as the radius. With a color background a toast explains that blur is
            // unavailable.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (!isCurrentColorBg)
                {
                    blurBg(seekBar.getProgress());
                }
                else
                {
                    Toast.makeText(BgBlurActivity.this,R.string.current_color_bg,Toast.LENGTH_SHORT).show();
                }
            }
        });
        initClick();
    }

    /**
     * Blurs bitmap asynchronously with Blurry at the given radius and shows the loading dialog
     * until the listener puts the result into showImageBgView. It does nothing when no image has
     * been decoded yet.
     */
    private void blurBg(int progress)
    {


        if (bitmap==null) return;
        toastDialog.showDialog();
        toastDialog.setTitle(getResources().getString(R.string.loading_bg_blur));
        toastDialog.setIcon(R.mipmap.icon_blur);
        Log.d(TAG,"seekBar.getProgress():"+progress);
        Blurry.with(BgBlurActivity.this)
                .radius(progress)
                .async(new Blurry.ImageComposer.ImageComposerListener() {
                    @Override
                    public void onImageReady(BitmapDrawable drawable) {
                        toastDialog.hideDialog();
                        showImageBgView.setImageBitmap(drawable.getBitmap());

                    }
                })
                .from(bitmap)
                .into(showImageBgView);
    }

    private void initClick() {
        // Background-swap tab: hides the blur slider, highlights this tab and resets the other
        // two, then opens BackgroundActivity only when an image is loaded.
        binding.bgBlurExchangeBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                strokeBar.setVisibility(View.INVISIBLE);
                bgBlurIcon.setImageResource(R.mipmap.icon_blur);
                bgBlurText.setTextColor(getResources().getColor(R.color.first_title));

                bgBlurExchangeBgIcon.setImageResource(R.mipmap.icon_blur_exchange_bg_select);
                bgBlurExchangeBgText.setTextColor(getResources().getColor(R.color.default_select_bg));


                bgBlurExchangeImageIcon.setImageResource(R.mipmap.icon_exchange_image);
                bgBlurOutYiguangbangText.setTextColor(getResources().getColor(R.color.first_title));

                if (bitmap != null) {
                    Intent intent = new Intent(BgBlurActivity.this, BackgroundActivity.class);
                    startActivityForResult(intent,REQUEST_EXCHANGE_BG);
                } else {
                    Toast.makeText(BgBlurActivity.this, R.string.please_select_image, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The placeholder and its container both open the picker; toShowImage makes them
        // unclickable once a photo is shown, so a later pick goes through the exchange-image
        // button.
        binding.editImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSelectImage();
            }
        });
        binding.selectImageAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSelectImage();
            }
        });
        binding.bgBlurExchangeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                strokeBar.setVisibility(View.INVISIBLE);
                bgBlurIcon.setImageResource(R.mipmap.icon_blur);
                bgBlurText.setTextColor(getResources().getColor(R.color.first_title));

                bgBlurExchangeBgIcon.setImageResource(R.mipmap.icon_blur_exchange_bg);
                bgBlurExchangeBgText.setTextColor(getResources().getColor(R.color.first_title));

                bgBlurExchangeImageIcon.setImageResource(R.mipmap.icon_exchange_image_select);
                bgBlurOutYiguangbangText.setTextColor(getResources().getColor(R.color.default_select_bg));

                // Picking starts here only when the call returns false. Otherwise
                // REQUEST_EXCHANGE_BG is passed in as the request code.
                if (!PermissionDialogUtils.showReadStoragePermissionDialog(REQUEST_EXCHANGE_BG,BgBlurActivity.this))
                {
                    toSelectImage();
                }
            }
        });


        // Blur tab: shows the slider and highlights itself, then picks one of three paths
        // depending on whether an image exists, a color background is active, or a background was
        // swapped.
        binding.bgBlur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                strokeBar.setVisibility(View.VISIBLE);
                bgBlurIcon.setImageResource(R.mipmap.icon_blur_select);
                bgBlurText.setTextColor(getResources().getColor(R.color.default_select_bg));

                bgBlurExchangeBgIcon.setImageResource(R.mipmap.icon_blur_exchange_bg);
                bgBlurExchangeBgText.setTextColor(getResources().getColor(R.color.first_title));

                bgBlurExchangeImageIcon.setImageResource(R.mipmap.icon_exchange_image);
                bgBlurOutYiguangbangText.setTextColor(getResources().getColor(R.color.first_title));


                if (bitmap != null) {
                    if (isCurrentColorBg)
                    {
                        Toast.makeText(BgBlurActivity.this,R.string.current_color_bg,Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        if (isExchangeBg)
                        {
                            // After a swap bitmap holds the new background image, so only that
                            // image is re-blurred at a fixed radius of 10 and the cut-out in
                            // showImageView stays as it is.
                            blurBg(10);

                        }
                        else
                        {
                            // Without a swap, segmentation runs again on a worker thread; the
                            // dialog shown here is hidden by the analyzer's success or failure
                            // listener.
                            toastDialog.showDialog();
                            toastDialog.setTitle(getResources().getString(R.string.loading_bg_blur));
                            toastDialog.setIcon(R.mipmap.icon_blur);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    analyzer();
                                }
                            }).start();
                        }
                    }

                } else {
                    Toast.makeText(BgBlurActivity.this, R.string.please_select_image, Toast.LENGTH_SHORT).show();
                }
            }
        });

        binding.bgBlurOutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFinishDialog();
            }
        });

        // Export needs a loaded image; the saving dialog stays up until SaveImageTask finishes or
        // the handler handles MSG_SAVE_IMAGE.
        binding.bgBlurOutNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bitmap == null) {
                    Toast.makeText(BgBlurActivity.this, R.string.please_select_image, Toast.LENGTH_SHORT).show();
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
     * Renders selectImageAll, with whatever it currently shows, into an ARGB_8888 bitmap of its
     * laid-out size and hands it to SaveImageTask. Bitmap.createBitmap throws for a zero width or
     * height, so the view must already be measured.
     */
    private void toNextPage() {

        SaveImageTask saveImageTask = new SaveImageTask();
        Bitmap exportBitmap = Bitmap.createBitmap(
                selectImageAll.getWidth(),
                selectImageAll.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(exportBitmap);
        selectImageAll.draw(canvas);
        saveImageTask.execute(exportBitmap,null,null);

    }

    /**
     * Shows the blur loading dialog and starts segmentation of the newly shown photo on a worker
     * thread; toShowImage calls it as its last step.
     */
    private void identifyBg() {
        toastDialog.showDialog();
        toastDialog.setTitle(getResources().getString(R.string.loading_bg_blur));
        toastDialog.setIcon(R.mipmap.icon_blur);
        new Thread(new Runnable() {
            @Override
            public void run() {
                analyzer();
            }
        }).start();
    }

    void toSelectImage() {
        addPhoto();
    }

    /**
     * Opens the picker only after PhotoPermissionManager grants access, limited to one image with
     * no camera entry. An existing file path becomes imagePath, both background flags reset, and
     * toShowImage displays it; an empty result or missing file shows a prompt toast, while cancel
     * and denial do nothing.
     */
    private void addPhoto() {
        PhotoPermissionManager.with(this).check(new PhotoPermissionManager.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                PictureSelector.create(BgBlurActivity.this)
                        .openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(1)
                        .isDisplayCamera(false)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                if (!result.isEmpty()) {
                                    String path = result.get(0).getRealPath();
                                    if (FileUtil.exists(path)) {
                                        imagePath = path;
                                        isExchangeBg = false;
                                        isCurrentColorBg = false;
                                        toShowImage();
                                    } else
                                        Toast.makeText(BgBlurActivity.this, "请添加图片", Toast.LENGTH_SHORT).show();
                                    Log.d(TAG, "path: " + path);
                                } else Toast.makeText(BgBlurActivity.this, "请添加图片", Toast.LENGTH_SHORT).show();

                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }

            @Override
            public void onPermissionDenied() {
            }
        });
    }



    /**
     * Every request code, including REQUEST_EXCHANGE_BG from the exchange-image permission dialog,
     * is forwarded to PhotoPermissionManager along with the grant results.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
       super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG,"onRequestPermissionsResult requestCode:"+requestCode);
        // 处理权限结果
        PhotoPermissionManager.with(this).onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_CANCELED only shows the prompt to add an image.
        if (requestCode == 1 && resultCode == RESULT_CANCELED) {
            Toast.makeText(BgBlurActivity.this, "请添加图片", Toast.LENGTH_SHORT).show();
        }
        else if (requestCode==REQUEST_EXCHANGE_BG)
        {
            if (data != null)
            {
                // A color index, e.g. 3, shows the drawable Utils.bgColors[3] and marks a color
                // background; bitmap itself is left unchanged.
                int color = data.getIntExtra(COLOR_BG_TAG,-1);

                Log.d(TAG,"color:"+color);
                if (color!=-1)
                {
                    isExchangeBg = true;
                    showImageBgView.setImageResource(Utils.bgColors[color]);
                    isCurrentColorBg = true;
                }
                // If both extras arrive, the color is applied first, and the Glide load later
                // replaces it and clears isCurrentColorBg when its bitmap is ready.
                String bgImagePath = data.getStringExtra(IMAGE_BG_TAG);
                if (!TextUtils.isEmpty(bgImagePath))
                {
                    // The loaded background image becomes bitmap, so later blurs and exports work
                    // on it rather than on the original photo.
                    SimpleTarget simpleTarget = new SimpleTarget<Bitmap>()
                    {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            isExchangeBg = true;
                            isCurrentColorBg = false;
                            bitmap = resource;
                            showImageBgView.setImageBitmap(resource);
                        }
                    };

                    Glide.with(BgBlurActivity.this).asBitmap().load(bgImagePath).into(simpleTarget);
                }
            }
            else
            {
                Log.d(TAG,"data:"+data);
            }
        }
    }


    /**
     * Decodes imagePath into bitmap, then sizes showImageView to keep the bitmap's aspect ratio
     * inside the view. Example: a 3000x4000 photo in a 1080x1600 view gives scale 1.333 and
     * scaledHeight 1440 ≤ 1600, so 1080x1440. A 1000x3000 photo gives scaledHeight 3240 > 1600, so
     * the scale is 1600/3240 ≈ 0.494, the width about 480 and the height 1440 after the 0.9
     * factor. A 500x400 photo smaller than the view keeps its own size.
     */
    private void toShowImage() {
        if (!TextUtils.isEmpty(imagePath)) {
            editImageView.clearAnimation();
            editImageView.setVisibility(View.GONE);
            editImageView.setClickable(false);
            selectImageAll.setClickable(false);
            isCurrentColorBg = false;
            bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap == null) {
                Toast.makeText(this, R.string.image_error, Toast.LENGTH_SHORT).show();
                return;
            }
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();

            Log.d(TAG, "bitmapWidth:" + bitmapWidth);
            Log.d(TAG, "bitmapHeight:" + bitmapHeight);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) showImageView.getLayoutParams();

            int viewWidth = showImageView.getWidth();
            int viewHeight = showImageView.getHeight();
            Log.d(TAG, "imageViewHeight:" + viewHeight);

            Log.d(TAG, "imageViewWidth:" + viewWidth);
            if (viewHeight > bitmapHeight && viewWidth > bitmapWidth) {
                viewWidth = bitmapWidth;
                viewHeight = bitmapHeight;
            }else{
                // fit the bitmap's aspect ratio into the view
                float scale = (float) bitmapHeight / bitmapWidth;
                Log.d(TAG, "scale:" + scale);
                int scaledHeight = (int) (scale * viewWidth);
                Log.d(TAG, "xxx height:" + scaledHeight);
                if (scaledHeight > viewHeight) {
                    scale = (float) viewHeight / scaledHeight;
                    Log.d(TAG, "xx scale:" + scale);
                    viewWidth = (int) (scale * viewWidth * 0.9f);
                    viewHeight = (int) (viewHeight * 0.9f);
                } else {
                    viewHeight = scaledHeight;
                }
            }
            
            Log.d(TAG, "width:" + viewWidth);
            Log.d(TAG, "height:" + viewHeight);

            layoutParams.width = viewWidth;
            layoutParams.height = viewHeight;


            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            showImageView.setLayoutParams(layoutParams);

            showImageView.setImageBitmap(bitmap);

            // showImageBgView gets the same params object, so it has the same size and centering
            // and the blurred background lies exactly under the cut-out.
            showImageBgView.setLayoutParams(layoutParams);
            identifyBg();
        }
    }

    /**
     * Runs exact body segmentation on bitmap and sends the result to displaySuccess or
     * displayFailure; each listener hides the loading dialog first. Callers start it on a worker
     * thread.
     */
    private void analyzer() {
        MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory()
                .setExact(true)
                .setAnalyzerType(MLImageSegmentationSetting.BODY_SEG)
                .setScene(0)
                .create();
        // The first run creates the analyzer and later runs reuse it, so onDestroy stops the only
        // one.
        if (analyzer == null) analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
        // The frame wraps the bitmap as it is at call time; a later change of the field does not
        // affect this analysis.
        MLFrame mlFrame = new MLFrame.Creator().setBitmap(bitmap).create();
        Task<MLImageSegmentation> task = analyzer.asyncAnalyseFrame(mlFrame);
        task.addOnSuccessListener(new OnSuccessListener<MLImageSegmentation>() {
            @Override
            public void onSuccess(MLImageSegmentation mlImageSegmentation) {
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
                toastDialog.hideDialog();
                displayFailure();
            }
        });
    }

    /**
     * Shows the foreground cut-out only when the mask contains a person; otherwise it hides
     * showImageView and shows the no-person toast. The background is still blurred at radius 15 in
     * both cases, unless a color background is active.
     */
    private void displaySuccess(MLImageSegmentation segmentation) {
        if (bitmap == null) {
            displayFailure();
            return;
        }
        Bitmap foreground = segmentation.getForeground();

        if (foreground != null) {
            byte[] mask = segmentation.getMasks();
            if (!isHasHuman(mask))
            {
                showImageView.setVisibility(View.GONE);
                displayFailure();
            }
            else
            {
                showImageView.setVisibility(View.VISIBLE);
                isIdentifyPerson = true;
                showImageView.setImageBitmap(foreground);
            }
        } else {
            showImageView.setVisibility(View.GONE);
            displayFailure();
        }

        if (isCurrentColorBg) return;
        Blurry.with(BgBlurActivity.this)
                .radius(15)
                .async(new Blurry.ImageComposer.ImageComposerListener() {
                    @Override
                    public void onImageReady(BitmapDrawable drawable) {
                        toastDialog.hideDialog();
                        showImageBgView.setImageBitmap(drawable.getBitmap());

                    }
                })
                .from(bitmap)
                .into(showImageBgView);
    }

    /**
     * Returns true at the first mask byte equal to 1, which is read as a person pixel; a mask with
     * no such byte, including an empty one, gives false.
     */
    private boolean isHasHuman(byte[] mask)
    {
        for (int i = 0; i < mask.length; i++) {
            if ( mask[i]==1)
            {
                return true;
            }
        }
        return false;
    }

    private int[] getHasHumanBG(byte[] mask)
    {
        int[] pixels = new int[bitmap.getWidth()*bitmap.getHeight()];
        bitmap.getPixels(pixels,0,bitmap.getWidth(),0,0,bitmap.getWidth(),bitmap.getHeight());
        for (int i = 0; i < mask.length; i++) {
            if ( mask[i]==1)
            {
                pixels[i]=0;
            }

        }
        return pixels;
    }

    /**
     * Releases the analyzer. An IOException from stop is ignored, since the activity is
     * closing anyway.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (analyzer != null) {
            try {
                analyzer.stop();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Shown for a null result, an analyzer failure, no foreground, no person pixel or a missing
     * bitmap; it uses the application context for the toast.
     */
    private void displayFailure() {
        Toast.makeText(getApplicationContext(), R.string.no_person, Toast.LENGTH_SHORT).show();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not finish the activity. The key is consumed, and the exit dialog is posted
        // through message BackDialog.MSG_BACK after 500 ms.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handler.sendEmptyMessageDelayed(BackDialog.MSG_BACK, 500);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void showFinishDialog() {
        BackDialog backDialog = new BackDialog(this);
        backDialog.showDialog();
    }

    /**
     * Created during construction on the main thread, so the handler is bound to the main looper;
     * messages sent from SaveImageTask's background thread are therefore handled on the UI thread.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what)
            {
                // back key pressed
                case BackDialog.MSG_BACK:
                    showFinishDialog();
                    break;
                case MSG_SAVE_IMAGE:
                    String path = (String) msg.obj;
                    File file = new File(path);
                    Uri data = Uri.parse("file://" + file.getAbsolutePath());
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data));
                    toastDialog.hideDialog();
                    Intent intent = new Intent(BgBlurActivity.this, SaveSuccessActivity.class);
                    intent.putExtra("image_path", path);
                    startActivity(intent);
                    break;
            }
        }
    };

    /**
     * Writes the exported bitmap as a PNG to the file from FileUtil.createImageFile. On success it
     * posts MSG_SAVE_IMAGE with the absolute path. On failure it hides the saving dialog and says so.
     */
    private class SaveImageTask extends AsyncTask<Bitmap, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Bitmap... bitmaps) {
            Bitmap bitmap = bitmaps[0];
            File file = FileUtil.createImageFile(BgBlurActivity.this);
            String path = file.getAbsolutePath();
            Message msg = null;
            if (FileUtil.saveBitmap(path, bitmap, Bitmap.CompressFormat.PNG)) {
                msg = handler.obtainMessage();
                msg.obj = path;
                msg.what = MSG_SAVE_IMAGE;
            } else
                Log.d("SaveImageTask", "save error");
            if (msg != null) handler.sendMessage(msg);
            return msg != null;
        }

        @Override
        protected void onPostExecute(Boolean saved) {
            super.onPostExecute(saved);
            if (!saved) toastDialog.hideDialog();
            Toast.makeText(BgBlurActivity.this, saved ? "保存成功" : "保存失败", Toast.LENGTH_SHORT).show();
        }
    }

}
