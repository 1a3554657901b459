/*
 * Fills BaseActivity's template with a back button, a home icon on the right and the save-success
 * title, and loads the image named by the intent in initView. All button taps, including the title
 * bar's, arrive in this class's onClick.
 */
package com.seldano.cutout.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.seldano.cutout.R;

import java.io.File;

/**
 * 保存成功页面: shows the saved image named by the IMAGE_PATH extra, shares it, passes it on to
 * AddCutoutBgActivity, or goes back home. The ad slot (container) stays empty.
 */
public class SaveSuccessActivity extends BaseActivity {

    public static final String IMAGE_PATH = "image_path";

    RelativeLayout container;
    ImageView thumbImage;

    private String imagePath;

    @Override
    public int getLayout() {
        return R.layout.activity_save_success;
    }

    @Override
    public boolean isProgress() {
        return false;
    }

    @Override
    public boolean isBack() {
        return true;
    }

    @Override
    public String getBarTitle() {
        return getString(R.string.save_success_title);
    }

    @Override
    public boolean isRight() {
        return true;
    }

    @Override
    public int getDrawableId() {
        return R.mipmap.icon_home;
    }

    @Override
    public void initView() {
        // Asks for dark status-bar icons. This call replaces any other system UI flags already set
        // on the decor view.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // imagePath is kept for the photo and share buttons below.
        imagePath = getIntent().getStringExtra(IMAGE_PATH);
        Glide.with(this).load(imagePath).into(thumbImage);
    }

    @Override
    public void onClick(View v) {
        // Overrides BaseActivity.onClick completely, so back is handled again here. go_to_photo
        // and go_to_share reach this method only if their views use this activity as click
        // listener, which initTitleBar does not set up.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_btn: {
                // 回到首页: MainActivity comes to the top and the screens above it close.
                Intent intent = new Intent(context, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
                break;
            }
            case R.id.go_to_photo: {
                Intent intent = new Intent(context, AddCutoutBgActivity.class);
                intent.putExtra(IMAGE_PATH, imagePath);
                startActivity(intent);
                break;
            }
            case R.id.go_to_share: {
                // The authority must match a FileProvider declared in the manifest, and the file
                // must lie under one of its configured paths; otherwise getUriForFile throws
                // IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(context, "com.seldano.cutout.fileprovider", new File(imagePath));
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // The read grant lets the app picked in the chooser open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, getString(R.string.share)));
                break;
            }
            default:
                break;
        }
    }
}
