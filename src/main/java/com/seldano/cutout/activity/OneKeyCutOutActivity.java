/*
 * Offers one button per cut-out kind, and each button passes a fixed type number into the same
 * flow. The flow first runs PhotoPermissionManager's check. Once permission is granted, it opens
 * the gallery for exactly one image with the camera entry hidden. If a picked file exists,
 * PersonCutOutActivity is started with that image's path as "image_path" and the type as
 * "cut_type". Permission results from the system are forwarded back to the manager so that it can
 * finish the check.
 */
package com.seldano.cutout.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.seldano.cutout.R;
import com.seldano.cutout.databinding.ActivityOnekeyCutoutBinding;
import com.seldano.cutout.util.FileUtil;
import com.seldano.cutout.util.GlideEngine;
import com.seldano.cutout.util.PhotoPermissionManager;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

public class OneKeyCutOutActivity extends AppCompatActivity {
    private static final String TAG = "OneKeyCutOutActivity";
    private ActivityOnekeyCutoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initClick, which reaches every button through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onekey_cutout);
        binding.title.setText(R.string.one_key_cutout);
        initView();
        initClick();
    }

    public void initView() {
        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(option);
    }

    void toSelectImage(int type) {
        // The type number is carried unchanged through the permission check and the gallery
        // callback to processImage.
        addPhoto(type);
    }


    /**
     * 相册
     */
    private void addPhoto(int type) {
        // The gallery opens only from onPermissionGranted, so the picker never opens before the
        // check passes.
        PhotoPermissionManager.with(this).check(new PhotoPermissionManager.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                PictureSelector.create(OneKeyCutOutActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(1)//选择数量
                        .isDisplayCamera(false)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> mediaList) {
                                // The picked file must exist at its real path. An empty result or
                                // a missing file shows the "add a picture" prompt instead of
                                // opening the cut-out screen.
                                if (!mediaList.isEmpty() && FileUtil.exists(mediaList.get(0).getRealPath())) {
                                    processImage(mediaList.get(0).getRealPath(), type);
                                } else {
                                    Toast.makeText(OneKeyCutOutActivity.this, "请添加图片", Toast.LENGTH_SHORT).show();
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

    /**
     * The image path and the type are passed as extras, "image_path" and "cut_type". This screen
     * does not wait for a result from the started activity.
     */
    private void processImage(String imagePath, int type) {
        Intent intent = new Intent(this, PersonCutOutActivity.class);
        intent.putExtra("image_path", imagePath);
        intent.putExtra("cut_type", type);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "onRequestPermissionsResult requestCode:" + requestCode);
        // Forwards the request code and grant results, so the manager can complete the check
        // started in addPhoto.
        PhotoPermissionManager.with(this).onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each button passes its own constant type; two buttons never share a value. This screen only
     * forwards these numbers and does not interpret them.
     */
    private void initClick() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.oneKeyMao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSelectImage(5);
            }
        });
        binding.oneKeyCaoping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSelectImage(3);
            }
        });
        binding.oneKeyMeishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSelectImage(4);
            }
        });
        binding.oneKeyHuaduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSelectImage(7);
            }
        });
        binding.oneKeyJianzhuwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSelectImage(6);
            }
        });
        binding.oneKeyTiankong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSelectImage(2);
            }
        });
        binding.oneKeyShan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSelectImage(10);
            }
        });
    }
}
