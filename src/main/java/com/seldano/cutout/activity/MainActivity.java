/*
 * Home screen that routes eight entry views to other screens. Six entries start their screen
 * directly. The sky and composite entries go through pickImage, which asks PhotoPermissionManager
 * for access, opens the PictureSelector gallery for one image, and starts the target with that
 * file's path. Runtime permission results are forwarded to the same manager along with their
 * request code.
 */
package com.seldano.cutout.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.seldano.cutout.R;
import com.seldano.cutout.util.FileUtil;
import com.seldano.cutout.util.GlideEngine;
import com.seldano.cutout.util.PhotoPermissionManager;

import java.util.ArrayList;

/**
 * Home screen. Each entry opens the screen its name gives; the sky and composite screens first
 * get one picked image.
 */
public class MainActivity extends Activity implements View.OnClickListener {

    /**
     * Every id here must exist in activity_main, because findViewById's result is used without a
     * null check. Each id also needs a case in onClick to do anything.
     */
    private static final int[] ENTRIES = {R.id.main_free_cutout, R.id.main_person_cutout, R.id.main_key_cutout,
            R.id.main_bg_blur, R.id.main_change_sky, R.id.main_hetu, R.id.main_pro, R.id.main_setting};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : ENTRIES) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_free_cutout:
                startActivity(new Intent(this, FreeCutOutActivity.class));
                break;
            case R.id.main_person_cutout:
                startActivity(new Intent(this, PersonCutOutActivity.class));
                break;
            case R.id.main_key_cutout:
                startActivity(new Intent(this, OneKeyCutOutActivity.class));
                break;
            case R.id.main_bg_blur:
                startActivity(new Intent(this, BgBlurActivity.class));
                break;
            case R.id.main_change_sky:
                // pickImage returns at once; the sky screen opens later from the picker callback,
                // or not at all.
                pickImage(ChangeSkyActivity.class);
                break;
            case R.id.main_hetu:
                pickImage(HetuActivity.class);
                break;
            case R.id.main_pro:
                startActivity(new Intent(this, GoumaiActivity.class));
                break;
            case R.id.main_setting:
                startActivity(new Intent(this, PersonActivity.class));
                break;
        }
    }

    /**
     * Picks one image and opens the given screen with its path as "image_path".
     */
    private void pickImage(final Class<? extends Activity> target) {
        // Both onPermissionDenied and onCancel are empty, so denial or cancelling leaves the user
        // on the home screen with no message.
        PhotoPermissionManager.with(this).check(new PhotoPermissionManager.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                // Gallery only, with the camera tile hidden and at most one image, loaded through
                // Glide.
                PictureSelector.create(MainActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(1)
                        .isDisplayCamera(false)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> mediaList) {
                                // The first result's real path must point to an existing file. An
                                // empty list or a missing file shows the please_select_image toast
                                // instead of opening the screen.
                                if (!mediaList.isEmpty() && FileUtil.exists(mediaList.get(0).getRealPath())) {
                                    Intent intent = new Intent(MainActivity.this, target);
                                    // The key is the literal "image_path", the same string as
                                    // SaveSuccessActivity.IMAGE_PATH.
                                    intent.putExtra("image_path", mediaList.get(0).getRealPath());
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(MainActivity.this, R.string.please_select_image, Toast.LENGTH_SHORT).show();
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code and grant results are passed on, so the manager can match them to the
        // check it started.
        PhotoPermissionManager.with(this).onRequestPermissionsResult(requestCode, grantResults);
    }
}
