/*
 * Lets the user pick one photo and shows it, then separates the person from the scene with the HMS
 * body-segmentation analyzer on a worker thread. The segmented foreground goes in showImageView,
 * over a blurred copy of the photo in showImageBgView. strokeBar sets the blur radius, and
 * BackgroundActivity can swap the background for a color or an image; the flags isExchangeBg and
 * isCurrentColorBg record that choice and gate later blur requests. The shared bitmap field must
 * be set by toShowImage before blurring, segmenting or saving. Saving draws the whole container
 * into a bitmap and writes it as PNG in an AsyncTask, and the main-thread handler then opens
 * SaveSuccessActivity.
 */
package com.seldano.cutout.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class ChangeIDPhotoBgActivity extends AppCompatActivity {

    private ActivityBgBlurBinding binding;
    private static final String TAG = "ChangeIDPhotoBgActivity";

    /**
     * Placeholder the user taps to pick a photo; it runs the scale animation until toShowImage
     * clears it and hides it.
     */
    ImageView editImageView;
    /**
     * Container that holds the placeholder, foreground and background views; toNextPage draws it
     * to produce the exported image.
     */
    RelativeLayout selectImageAll;
    ImageView showImageView;
    /**
     * Its progress is used directly as the Blurry radius when the user releases the thumb.
     */
    SeekBar strokeBar;

    private String imagePath;
    /**
     * Image that blurring, segmentation and export work from: the decoded photo, or the background
     * image after one is chosen in BackgroundActivity.
     */
    private Bitmap bitmap;

    /**
     * Created lazily on the first analyzer() call and kept for reuse; onDestroy stops it.
     */
    private MLImageSegmentationAnalyzer analyzer;

    /**
     * Used both as the request code for BackgroundActivity and as the code passed to
     * PermissionDialogUtils.
     */
    public static final int REQUEST_EXCHANGE_BG =  1001;

    LinearLayout bgBlur;
    ImageView bgBlurIcon;
    TextView bgBlurText;
    LinearLayout bgBlurExchangeBg;
    ImageView bgBlurExchangeBgIcon;
    TextView bgBlurExchangeBgText;
    LinearLayout bgBlurExchangeImage;
    ImageView bgBlurExchangeImageIcon;
    TextView bgBlurOutYiguangbangText;

    ImageView showImageBgView;

    /**
     * Intent extra key for an index into Utils.bgColors; -1 means no color was chosen.
     */
    public static final String COLOR_BG_TAG = "color_bg";

    /**
     * Intent extra key for the path of a background image to load with Glide.
     */
    public static final String IMAGE_BG_TAG = "image_bg";

    /**
     * True once a background came back from BackgroundActivity; the blur button then blurs
     * directly at radius 10 instead of segmenting again. Picking a new photo resets it.
     */
    private boolean isExchangeBg = false;

    /**
     * True while a solid color background is shown; blur from the button, the seek bar or
     * displaySuccess is skipped so the color stays.
     */
    private boolean isCurrentColorBg = false;

    private ToastDialog toastDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout through data binding; initView must run next because every listener
        // below reads the view fields it assigns.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bg_blur);
        initView();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The cast holds only while R.anim.scale defines a scale animation; any other root type
        // throws ClassCastException.
        ScaleAnimation loadAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(this, R.anim.scale);
        editImageView.startAnimation(loadAnimation);
        toastDialog = new ToastDialog(this);
        strokeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.d(TAG,"onStartTrackingTouch seekBar.getProgress():"+seekBar.getProgress());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Blur is applied only on release, not on every progress change, so one drag
                // starts one Blurry job.
                if (!isCurrentColorBg) {
                    blurBg(seekBar.getProgress());
                }else {
                    Toast.makeText(ChangeIDPhotoBgActivity.this, R.string.current_color_bg, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Blur and exchange-image buttons start hidden and ignore taps, until a photo is picked.
        bgBlur.setVisibility(View.INVISIBLE);
        bgBlur.setClickable(false);
        bgBlurExchangeImage.setVisibility(View.INVISIBLE);
        bgBlurExchangeImage.setClickable(false);
    }

    private void initView() {
        editImageView = binding.editImage;
        selectImageAll = binding.selectImageAll;
        showImageView = binding.showImage;
        strokeBar = binding.strokeBar;
        bgBlurIcon = binding.bgBlurIcon;
        bgBlurText = binding.bgBlurText;
        bgBlurExchangeBgIcon =  binding.bgBlurExchangeBgIcon;
        bgBlurExchangeBgText =  binding.bgBlurExchangeBgText;
        bgBlurExchangeImageIcon =  binding.bgBlurExchangeImageIcon;
        bgBlurOutYiguangbangText =  binding.bgBlurOutYiguangbangText;
        showImageBgView = binding.showImageBg;
        bgBlur = binding.bgBlur;
        bgBlurExchangeBg = binding.bgBlurExchangeBg;
        bgBlurExchangeImage = binding.bgBlurExchangeImage;
        initClick();
    }

    private void initClick() {
        // Highlights the exchange-background option and resets the other two to their normal icons
        // and text color.
        binding.bgBlurExchangeBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strokeBar.setVisibility(View.INVISIBLE);
                bgBlurIcon.setImageResource(R.mipmap.icon_blur);
                bgBlurText.setTextColor(getResources().getColor(R.color.first_title));
                bgBlurExchangeBgIcon.setImageResource(R.mipmap.icon_blur_exchange_bg_select);
                bgBlurExchangeBgText.setTextColor(getResources().getColor(R.color.default_select_bg));
                bgBlurExchangeImageIcon.setImageResource(R.mipmap.icon_exchange_image);
                bgBlurOutYiguangbangText.setTextColor(getResources().getColor(R.color.first_title));
                // BackgroundActivity opens only after a photo is loaded; its result is handled in
                // onActivityResult under REQUEST_EXCHANGE_BG.
                if (bitmap != null) {
                    Intent intent = new Intent(ChangeIDPhotoBgActivity.this, BackgroundActivity.class);
                    startActivityForResult(intent, REQUEST_EXCHANGE_BG);
                }else {
                    Toast.makeText(ChangeIDPhotoBgActivity.this, R.string.please_select_image, Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.editImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes to the picker only when the permission call returns false; otherwise the
                // dialog it shows takes over.
                if (!PermissionDialogUtils.showReadStoragePermissionDialog(REQUEST_EXCHANGE_BG, ChangeIDPhotoBgActivity.this)) {
                    toSelectImage();
                }
            }
        });
        binding.selectImageAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PermissionDialogUtils.showReadStoragePermissionDialog(REQUEST_EXCHANGE_BG, ChangeIDPhotoBgActivity.this)) {
                    toSelectImage();
                }
            }
        });
        // Highlights the pick-another-image option, then runs the same permission-and-picker path
        // as the placeholder.
        binding.bgBlurExchangeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strokeBar.setVisibility(View.INVISIBLE);
                bgBlurIcon.setImageResource(R.mipmap.icon_blur);
                bgBlurText.setTextColor(getResources().getColor(R.color.first_title));
                bgBlurExchangeBgIcon.setImageResource(R.mipmap.icon_blur_exchange_bg);
                bgBlurExchangeBgText.setTextColor(getResources().getColor(R.color.first_title));
                bgBlurExchangeImageIcon.setImageResource(R.mipmap.icon_exchange_image_select);
                bgBlurOutYiguangbangText.setTextColor(getResources().getColor(R.color.default_select_bg));
                if (!PermissionDialogUtils.showReadStoragePermissionDialog(REQUEST_EXCHANGE_BG, ChangeIDPhotoBgActivity.this)) {
                    toSelectImage();
                }
            }
        });

        binding.bgBlur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the seek bar only for the blur option; the other two options hide it.
                strokeBar.setVisibility(View.VISIBLE);
                bgBlurIcon.setImageResource(R.mipmap.icon_blur_select);
                bgBlurText.setTextColor(getResources().getColor(R.color.default_select_bg));
                bgBlurExchangeBgIcon.setImageResource(R.mipmap.icon_blur_exchange_bg);
                bgBlurExchangeBgText.setTextColor(getResources().getColor(R.color.first_title));
                bgBlurExchangeImageIcon.setImageResource(R.mipmap.icon_exchange_image);
                bgBlurOutYiguangbangText.setTextColor(getResources().getColor(R.color.first_title));
                if (bitmap != null) {
                    // Three cases with a photo loaded: a color background blocks blur; a
                    // background already chosen is blurred at radius 10; otherwise segmentation
                    // runs again on a worker thread. Its success path blurs at radius 15.
                    if (isCurrentColorBg) {
                        Toast.makeText(ChangeIDPhotoBgActivity.this, R.string.current_color_bg, Toast.LENGTH_SHORT).show();
                    }else {
                        if (isExchangeBg) {
                            blurBg(10);
                        }else {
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
                }else {
                    Toast.makeText(ChangeIDPhotoBgActivity.this, R.string.please_select_image, Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.bgBlurOutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFinishDialog();
            }
        });
        binding.bgBlurOutNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a photo there is nothing to export, so the saving dialog is never shown.
                if (bitmap == null){
                    Toast.makeText(ChangeIDPhotoBgActivity.this, R.string.please_select_image, Toast.LENGTH_SHORT).show();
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
     * Blurs bitmap at the given radius into showImageBgView. The loading dialog stays up until
     * Blurry calls onImageReady, which hides it and sets the result. With a null bitmap nothing
     * happens and no dialog appears.
     */
    private void blurBg(int progress) {
        if (bitmap == null) {
            return;
        }
        toastDialog.showDialog();
        toastDialog.setTitle(getResources().getString(R.string.loading_bg_blur));
        toastDialog.setIcon(R.mipmap.icon_blur);
        Log.d(TAG,"seekBar.getProgress():"+progress);
        Blurry.with(this)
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

    private void toNextPage() {
        SaveImageTask saveImageTask = new SaveImageTask();

        // Captures the container exactly as drawn on screen, foreground over background, at the
        // container's pixel size. Bitmap.createBitmap throws if that width or height is zero.
        Bitmap exportBitmap = Bitmap.createBitmap(selectImageAll.getWidth(), selectImageAll.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(exportBitmap);
        selectImageAll.draw(canvas);
        // The extra nulls pass through the varargs; doInBackground reads only the first element.
        saveImageTask.execute(exportBitmap,null,null);
    }

    /**
     * Same worker-thread analysis as the blur button, but with the person-identification dialog
     * title; toShowImage calls it after every new photo.
     */
    private void identifyBg() {
        toastDialog.showDialog();
        toastDialog.setTitle(getResources().getString(R.string.identify_person));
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
    private void addPhoto() {

        // Opens a single-image gallery, with no camera entry, only after PhotoPermissionManager
        // reports the permission as granted. Cancel and denial do nothing.
        PhotoPermissionManager.with(this).check(new PhotoPermissionManager.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                PictureSelector.create(ChangeIDPhotoBgActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(1)
                        .isDisplayCamera(false)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                if (!result.isEmpty()){
                                    // Only the first entry is used, matching setMaxSelectNum(1).
                                    imagePath = result.get(0).getRealPath();
                                    if (!FileUtil.exists(imagePath)) {
                                        Toast.makeText(ChangeIDPhotoBgActivity.this, R.string.file_not_exists, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // Clears both background flags so the new photo starts with
                                    // the default blurred background and blur is allowed again.
                                    isExchangeBg = false;
                                    isCurrentColorBg = false;
                                    toShowImage();
                                }else {
                                    Toast.makeText(ChangeIDPhotoBgActivity.this, "请添加图片", Toast.LENGTH_SHORT).show();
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
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG,"onRequestPermissionsResult requestCode:"+requestCode);
        // Forwards the request code and grant results to PhotoPermissionManager, the same helper
        // addPhoto checks through.
        PhotoPermissionManager.with(this).onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result for request code 1 shows the add-image toast and stops before any
        // other handling.
        if (requestCode == 1 && resultCode == RESULT_CANCELED) {
            Toast.makeText(this, "请添加图片", Toast.LENGTH_SHORT).show();
            return;
        }
        if (requestCode == REQUEST_EXCHANGE_BG) {
            if (data != null) {
                // A color index and an image path are read independently. If both arrive, the
                // color is set at once, and when Glide finishes it is replaced by the image and
                // isCurrentColorBg is cleared.
                int color = data.getIntExtra(COLOR_BG_TAG, -1);
                Log.d(TAG,"color:"+color);
                if (color != -1) {
                    isExchangeBg =  true;
                    // The index is used directly on Utils.bgColors, so BackgroundActivity must
                    // send a value inside that array's bounds.
                    showImageBgView.setImageResource(Utils.bgColors[color]);
                    isCurrentColorBg = true;
                }
                String bgImagePath = data.getStringExtra(IMAGE_BG_TAG);
                if (!TextUtils.isEmpty(bgImagePath)) {
                    Glide.with(this).asBitmap().load(bgImagePath).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            isExchangeBg =  true;
                            isCurrentColorBg = false;
                            // From here on bitmap is the background image, not the picked photo,
                            // so later blurs and segmentations use it.
                            bitmap = resource;
                            showImageBgView.setImageBitmap(bitmap);
                        }
                    });
                }
            }else {
                Log.d(TAG,"data:"+data);
            }
        }
    }

    /**
     * Does nothing for an empty path. Otherwise it swaps the placeholder for the editing controls,
     * decodes the file, sizes the foreground and background views to fit, and starts segmentation.
     */
    private void toShowImage() {
        if (!TextUtils.isEmpty(imagePath)) {
            editImageView.clearAnimation();
            editImageView.setVisibility(View.GONE);
            editImageView.setClickable(false);
            selectImageAll.setClickable(false);
            // Blurring and picking another photo take over from the placeholder.
            bgBlur.setVisibility(View.VISIBLE);
            bgBlur.setClickable(true);
            bgBlurExchangeImage.setVisibility(View.VISIBLE);
            bgBlurExchangeImage.setClickable(true);
            isCurrentColorBg = false;
            // The controls are already visible at this point; if decoding fails, bitmap stays
            // null, and the other handlers check for that.
            bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap == null) {
                Toast.makeText(this, R.string.image_error, Toast.LENGTH_SHORT).show();
                return;
            }
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();

            Log.d(TAG,"bitmapWidth:"+bitmapWidth);
            Log.d(TAG,"bitmapHeight:"+bitmapHeight);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) showImageView.getLayoutParams();

            int imageViewWidth = showImageView.getWidth();
            int imageViewHeight = showImageView.getHeight();
            Log.d(TAG,"imageViewHeight:"+imageViewHeight);
            Log.d(TAG,"imageViewWidth:"+imageViewWidth);
            int width = bitmapWidth;
            int height = bitmapHeight;
            // Fit the image into the view when it is larger than the view
            if (imageViewHeight > bitmapHeight && imageViewWidth > bitmapWidth) {

            }else {
                // Fits to the view width, keeping the aspect ratio. Example: a 2000x3000 photo in
                // a 1000x1200 view gives scale 1.5 and height 1500, which is too tall, so fitScale
                // is 0.8 and the result is 720x1080 (90% of the view height, ratio still 2:3).
                float scale = (float) bitmapHeight/bitmapWidth;
                Log.d(TAG,"scale:"+scale);
                height  = (int) (scale * imageViewWidth);
                width = imageViewWidth;
                Log.d(TAG,"xxx height:"+height);
                if (height > imageViewHeight) {
                    float fitScale = (float) imageViewHeight/height;
                    Log.d(TAG,"xx scale:"+fitScale);
                    height  = (int) (imageViewHeight * 0.9f);
                    width = (int) (fitScale * imageViewWidth * 0.9f);
                }
            }
            Log.d(TAG,"width:"+width);
            Log.d(TAG,"height:"+height);
            layoutParams.width = width;
            layoutParams.height = height;
            // Centering plus the fitted size is applied to both views through the same
            // LayoutParams object, so foreground and background stay aligned on top of each other.
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            showImageView.setLayoutParams(layoutParams);

            showImageView.setImageBitmap(bitmap);
            showImageBgView.setLayoutParams(layoutParams);

            identifyBg();
        }
    }

    /**
     * Called on a worker thread. setExact(true) asks for fine segmentation. The first call creates
     * the analyzer and later calls reuse it, so onDestroy stops the only one.
     */
    private void analyzer() {
        // body segmentation, scene 0
        MLImageSegmentationSetting setting =
                new MLImageSegmentationSetting.Factory()
                        .setExact(true)
                        .setAnalyzerType(MLImageSegmentationSetting.BODY_SEG)
                        .setScene(0)
                        .create();
        // The setting is built on every call but only affects the first, when the analyzer is
        // created.
        if (analyzer == null) analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
        // Analyzes whatever bitmap currently holds, which is the background image if one was
        // loaded in onActivityResult.
        MLFrame frame = new MLFrame.Creator().setBitmap(bitmap).create();

        Task<MLImageSegmentation> task = analyzer.asyncAnalyseFrame(frame);
        task.addOnSuccessListener(new OnSuccessListener<MLImageSegmentation>() {
            @Override
            public void onSuccess(MLImageSegmentation result) {
                // Both listeners hide the dialog first, so the spinner never stays up after
                // analysis ends, whatever the outcome.
                toastDialog.hideDialog();
                if (result != null) {
                    displaySuccess(result);
                }
                else {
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

    private boolean isIdentifyPerson = false;
    /**
     * Shows the foreground only when a mask byte equals 1. Otherwise it hides the foreground view
     * and shows the no-person toast. Either way, unless a color background is active, it blurs the
     * current bitmap at radius 15 into the background view.
     */
    private void displaySuccess(MLImageSegmentation mlImageSegmentation) {
        if(bitmap == null){
            displayFailure();
            return;
        }
        Bitmap foreground = mlImageSegmentation.getForeground();

        // A non-null foreground alone is not enough; at least one mask byte must be 1.
        if (foreground != null && isHasHuman(mlImageSegmentation.getMasks())) {
            showImageView.setVisibility(View.VISIBLE);
            isIdentifyPerson = true;
            showImageView.setImageBitmap(foreground);
        }else {
            showImageView.setVisibility(View.GONE);
            displayFailure();
        }
        if (isCurrentColorBg) {
            return;
        }
        Blurry.with(this)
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
     * Returns true at the first mask byte equal to 1, and false for an empty or all-other mask.
     */
    private boolean isHasHuman(byte[] mlImageSegmentationMasks) {
        for (int i = 0; i < mlImageSegmentationMasks.length; i++) {
            if (mlImageSegmentationMasks[i] == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies bitmap into a row-major pixel array and sets each pixel whose mask byte is 1 to
     * transparent. It indexes mask and pixels with the same i, so the mask must be no longer than
     * width times height.
     */
    private int[] getHasHumanBG(byte[] mlImageSegmentationMasks) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels,0,bitmap.getWidth(),0,0,bitmap.getWidth(),bitmap.getHeight());
        for (int i = 0; i < mlImageSegmentationMasks.length; i++) {
            if (mlImageSegmentationMasks[i] == 1) {
                pixels[i] = Color.TRANSPARENT;
            }
        }
        return pixels;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (analyzer != null) {
            try {
                // Stops the single analyzer created in analyzer(); an IOException from stop is
                // ignored because the activity is going away anyway.
                analyzer.stop();
            }
            catch (IOException e) {

            }
        }
    }
    private void displayFailure() {
        // Uses the application context, so the toast can still be shown from the analyzer
        // callbacks late in the activity's life.
        Toast.makeText(getApplicationContext(), R.string.no_person, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs the PNG write off the main thread. Success is reported twice: a message to handler for
     * navigation, and the toast in onPostExecute.
     */
    private class SaveImageTask extends AsyncTask<Bitmap,Void,Boolean> {

        @Override
        protected Boolean doInBackground(Bitmap... bitmaps) {
            Bitmap bitmap = bitmaps[0];
            // Writes to a new file from FileUtil.createImageFile. On success, the path is handed
            // to the main-thread handler, which does the UI work; a failure hides the saving dialog.
            String absolutePath = FileUtil.createImageFile(ChangeIDPhotoBgActivity.this).getAbsolutePath();

            // On failure no message is posted, so onPostExecute must hide the saving dialog
            // itself.
            if (FileUtil.saveBitmap(absolutePath, bitmap, Bitmap.CompressFormat.PNG)) {
                Message message = handler.obtainMessage();
                message.obj = absolutePath;
                message.what = MSG_SAVE_IMAGE;
                handler.sendMessage(message);
                return true;
            }else {
                Log.d("SaveImageTask","save error");
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean saved) {
            super.onPostExecute(saved);
            // On success the dialog is left for the handler, which hides it before opening
            // SaveSuccessActivity.
            if (!saved) toastDialog.hideDialog();
            // Chooses between two fixed toast texts by saved.
            Toast.makeText(ChangeIDPhotoBgActivity.this, saved ? "保存成功" : "保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    public static final int MSG_SAVE_IMAGE = 6;
    /**
     * Built in a field initializer with no Looper argument, so it binds to the thread that creates
     * the activity and runs this code there.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SAVE_IMAGE:
                    String path = (String) msg.obj;
                    File file = new File(path);
                    ChangeIDPhotoBgActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));

                    toastDialog.hideDialog();
                    Intent intent = new Intent(ChangeIDPhotoBgActivity.this, SaveSuccessActivity.class);
                    // SaveSuccessActivity receives the saved path under the "image_path" key.
                    intent.putExtra("image_path", path);
                    startActivity(intent);
                    break;
                // BackDialog.MSG_BACK is posted by onKeyDown to show the exit confirmation.
                case BackDialog.MSG_BACK:
                    showFinishDialog();
                    break;
            }
        }

    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returns true so the system does not finish the activity; the exit dialog appears 500
            // ms later through the handler's MSG_BACK case.
            handler.sendEmptyMessageDelayed(BackDialog.MSG_BACK, 500);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showFinishDialog() {
        // A new BackDialog is created each time, both from the back button in the layout and from
        // the back key.
        new BackDialog(this).showDialog();
    }
}
