/*
 * Places a cut-out image, given as a file path in the "image_path" extra, as a sticker in a
 * PhotoEditor over a chosen background. The background can be none (a checkerboard), a gallery
 * photo picked after a PhotoPermissionManager check, or a BackgroundActivity result carrying a
 * color index or an image URL. isHasBg records whether a background is set. The title-bar save
 * button either forwards the original cut-out path or renders the composite to a new file with
 * saveImage. Either path then goes to handler message 6, which asks the media scanner to index the
 * file, hides the saving dialog and opens SaveSuccessActivity.
 */
package com.seldano.cutout.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.seldano.cutout.R;
import com.seldano.cutout.databinding.ActivityAddCutOutBgBinding;
import com.seldano.cutout.dialog.ToastDialog;
import com.seldano.cutout.util.FileUtil;
import com.seldano.cutout.util.GlideEngine;
import com.seldano.cutout.util.PhotoPermissionManager;
import com.seldano.cutout.util.Utils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.photoeditor.PhotoEditor;
import com.photoeditor.PhotoEditorView;
import com.photoeditor.StickerView;

import java.io.File;
import java.util.ArrayList;

import top.defaults.checkerboarddrawable.CheckerboardDrawable;

public class AddCutoutBgActivity extends AppCompatActivity {

    /**
     * Built in onCreate around photoEditorView. It holds the cut-out sticker and renders the
     * composite when saving.
     */
    private PhotoEditor mPhotoEditor;
    PhotoEditorView photoEditorView;
    private ImageView bgView;
    private static final String TAG = "AddCutoutBgActivity";
    private ActivityAddCutOutBgBinding binding;
    /**
     * When false, saving skips rendering and hands on cutOutPath unchanged. When true, the
     * editor's current view is written to a new file.
     */
    private boolean isHasBg = false;
    private String cutOutPath;
    private ToastDialog toastDialog;
    /**
     * The same view as binding.topBar.title. Its text is set to the save label, and its click
     * listener in initClick does the saving.
     */
    TextView save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before the content view is set, which is why it comes
        // before DataBindingUtil.setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_cut_out_bg);
        photoEditorView = binding.photoEditorView;
        save = binding.topBar.title;
        // Light-status-bar mode draws dark status icons over a light bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        toastDialog=new ToastDialog(this);

        save.setText(R.string.save);

        mPhotoEditor = new PhotoEditor.Builder(this, photoEditorView)
                .setPinchTextScalable(true) // set flag to make text scalable when pinch
                .build(); // build photo editor instance

        // The key matches IMAGE_PATH. When it is empty, no sticker is added and only the
        // background controls do anything.
        cutOutPath = getIntent().getStringExtra("image_path");

        Log.d(TAG, "cutOutPath=" + cutOutPath);
        if (!TextUtils.isEmpty(cutOutPath)) {
            mPhotoEditor.addImage(BitmapFactory
                    .decodeFile(cutOutPath));
        }

        // bgView is the editor's own source ImageView, so whatever it shows is part of the
        // rendered image on save.
        bgView = photoEditorView.getSource();

        // Starts in the no-background state: both views fill their parent and the checkerboard
        // shows through a transparent image.
        setImageBg(null);

        initClick();

    }

    /**
     * Re-centers the sticker in its RelativeLayout parent after setImageBg changes the editor's
     * size. It does nothing if no sticker has been added.
     */
    private void resetCutoutView() {

        if (mPhotoEditor.getStickerView() != null) {

            StickerView stickerView = mPhotoEditor.getStickerView();

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) stickerView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            photoEditorView.updateViewLayout(stickerView, layoutParams);
        }
    }

    /**
     * 得到图片的宽高
     *
     * @param filePath 本地路径
     */
    public static int[] getImageWidthHeight(String filePath) {

        // inJustDecodeBounds reads only the header, so the size is known without allocating
        // pixels. The result is {width, height}.
        int[] widthHeight = new int[2];
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        widthHeight[0] = opts.outWidth;
        widthHeight[1] = opts.outHeight;

        return widthHeight;
    }

    /**
     * A null or empty path resets to the checkerboard. Otherwise both views are sized to the
     * screen width and a height scaled by the image's aspect ratio. For example, a 1000x1500 image
     * on a 1080-pixel-wide screen gives scale 1.5, so the views become 1080x1620. A zero dimension
     * falls back to wrap_content.
     */
    private void setImageBg(String path) {

        if (TextUtils.isEmpty(path)) {
            setMatchParent();
            bgView.setBackground(CheckerboardDrawable.create());
            bgView.setImageResource(R.color.transparent);
            return;
        }

        int[] wh = getImageWidthHeight(path);

        int width = wh[0];
        int height = wh[1];

        RelativeLayout.LayoutParams bgLayoutParams = (RelativeLayout.LayoutParams) bgView.getLayoutParams();
        RelativeLayout.LayoutParams mPELayoutParams = (RelativeLayout.LayoutParams) photoEditorView.getLayoutParams();

        if (height == 0 || width == 0) {
            bgLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            mPELayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            bgLayoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            mPELayoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;

        } else {
            // The float cast matters because integer division would turn 1500/1000 into 1 and
            // distort the height.
            float scale = (float) height / width;

            mPELayoutParams.height = bgLayoutParams.height = (int) (Utils.getScreenWidth(this) * scale);
            mPELayoutParams.width = bgLayoutParams.width = Utils.getScreenWidth(this);

        }

        Log.d(TAG, "mPhotoEditorViewLL.height:" + mPELayoutParams.height);
        Log.d(TAG, "mPhotoEditorViewLL.width:" + mPELayoutParams.width);

        bgLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        photoEditorView.setLayoutParams(mPELayoutParams);

        bgView.setLayoutParams(bgLayoutParams);

        // Glide loads asynchronously, so the layout is already sized before the pixels arrive.
        Glide.with(this).load(path).into(bgView);

        // The sticker is re-centered after the layout change, so it stays in the middle of the
        // resized editor.
        resetCutoutView();
    }

    private void setMatchParent() {

        RelativeLayout.LayoutParams bgLayoutParams = (RelativeLayout.LayoutParams) bgView.getLayoutParams();
        RelativeLayout.LayoutParams mPELayoutParams = (RelativeLayout.LayoutParams) photoEditorView.getLayoutParams();

        bgLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        mPELayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;

        bgLayoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        mPELayoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;

        bgView.setLayoutParams(bgLayoutParams);
        photoEditorView.setLayoutParams(mPELayoutParams);
    }

    /**
     * Used for BackgroundActivity URLs. The size is not known before download, so both views just
     * fill the parent and no aspect scaling is done.
     */
    private void setNetworkImageBG(String url) {

        setMatchParent();

        Glide.with(this).load(url).into(bgView);
    }

    private void initClick() {

        binding.addBgNoBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the flag makes the next save return the original cut-out file instead
                // of rendering a composite.
                isHasBg = false;
                setImageBg(null);
            }
        });

        binding.addBgLocalPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                addPhoto();
            }
        });

        binding.addBgNetworkPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(AddCutoutBgActivity.this, BackgroundActivity.class);
                // The result comes back in onActivityResult under REQUEST_ADD_BG.
                startActivityForResult(intent, REQUEST_ADD_BG);
            }
        });

        binding.topBar.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without a background, the original file is passed straight to the handler. The
                // saving dialog is never shown on this path, but handler case 6 still calls
                // hideDialog.
                if (!isHasBg) {

                    // 6: 保存图片
                    Message message = handler.obtainMessage();
                    message.obj = cutOutPath;
                    message.what = 6;
                    handler.sendMessage(message);

                } else {

                    toastDialog.showDialog();
                    toastDialog.setTitle(getResources().getString(R.string.saving));
                    toastDialog.setIcon(R.mipmap.icon_saving);

                    // The composite is written to a new file from FileUtil, and that file's
                    // absolute path is given to saveImage.
                    File file = FileUtil.createImageFile(AddCutoutBgActivity.this);
                    String mSaveImagePath = file.getAbsolutePath();

                    // Clears the backgrounds so the checkerboard is not written into the saved
                    // image. Success and failure restore it on bgView.
                    bgView.setBackgroundColor(getResources().getColor(R.color.transparent));
                    photoEditorView.setBackgroundColor(getResources().getColor(R.color.transparent));

                    // On success, the path is posted to the handler instead of being handled in
                    // the callback, so the media scan and navigation run on the handler's thread.
                    mPhotoEditor.saveImage(mSaveImagePath, new PhotoEditor.OnSaveListener() {
                        @Override
                        public void onSuccess(@NonNull String imagePath) {
                            Log.d(TAG, "imagePath:" + imagePath);
                            Message message = handler.obtainMessage();
                            message.obj = imagePath;
                            message.what = 6;
                            handler.sendMessage(message);
                            bgView.setBackground(CheckerboardDrawable.create());
                        }

                        @Override
                        public void onFailure(@NonNull Exception exception) {
                            toastDialog.hideDialog();
                            bgView.setBackground(CheckerboardDrawable.create());
                            Toast.makeText(AddCutoutBgActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });

        binding.topBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void addPhoto() {

        // The gallery opens only in onPermissionGranted. Denial does nothing.
        PhotoPermissionManager.with(this).check(new PhotoPermissionManager.PermissionCallback() {
            @Override
            public void onPermissionGranted() {

                // Limits the pick to a single image and hides the camera entry, so result.get(0)
                // is the only choice.
                PictureSelector.create(AddCutoutBgActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(1)
                        .isDisplayCamera(false)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {

                                // An empty result is ignored. A path that does not exist shows the
                                // "add a picture" toast and leaves the background unchanged.
                                if (!result.isEmpty()) {

                                    String path = result.get(0).getRealPath();
                                    if (FileUtil.exists(path)) {

                                        isHasBg = true;
                                        setImageBg(path);
                                    } else {
                                        Toast.makeText(AddCutoutBgActivity.this, "请添加图片", Toast.LENGTH_SHORT).show();
                                    }

                                    Log.d(TAG, "path: " + path);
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

        Log.d(TAG, "onRequestPermissionsResult requestCode:" + requestCode);

        // Passes the request code and grant array on to PhotoPermissionManager, since addPhoto's
        // check goes through it.
        PhotoPermissionManager.with(this)
                .onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any cancelled request shows the prompt and stops here.
        if (resultCode == RESULT_CANCELED) {
            Toast.makeText(this, "请添加图片", Toast.LENGTH_SHORT).show();
            return;
        }

        // A null data Intent is only logged, so the background and isHasBg stay as they were.
        if (requestCode == REQUEST_ADD_BG) {

            if (data == null) {

                Log.d(TAG, "data:" + data);

            } else {

                // The flag is set as soon as any data returns, even if it carries neither a color
                // nor a URL.
                isHasBg = true;

                // -1 means no color was sent. Any other value is used as an index into
                // Utils.bgColors, and the result is shown as bgView's image over the full area.
                int color = data.getIntExtra("color_bg", -1);
                Log.d(TAG, "color:" + color);

                if (color != -1) {

                    setMatchParent();
                    bgView.setImageResource(Utils.bgColors[color]);
                }

                // The URL is checked after the color. If both are present, the Glide load replaces
                // the color image in bgView.
                String url = data.getStringExtra("image_bg");

                if (!TextUtils.isEmpty(url)) {
                    setNetworkImageBG(url);
                }

            }
        }

    }

    public static final int REQUEST_ADD_BG = 1001;

    /**
     * The extra key under which case 6 sends the final file path to SaveSuccessActivity.
     */
    public static final String IMAGE_PATH = "image_path";

    /**
     * The no-argument Handler binds to the looper of the thread that builds the Activity. Only
     * what == 6 is handled.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                // 保存图片
                case 6:

                    // obj holds either cutOutPath or the path saveImage reported, depending on
                    // which save branch posted the message.
                    String path = (String) msg.obj;
                    File file = new File(path);

                    // 通知媒体库更新
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));

                    // hideDialog runs on both save paths, including the no-background path where
                    // the dialog was never shown.
                    toastDialog.hideDialog();

                    Intent intent = new Intent(AddCutoutBgActivity.this, SaveSuccessActivity.class);
                    intent.putExtra(IMAGE_PATH, path);
                    startActivity(intent);
                    break;
            }
        }
    };
}
