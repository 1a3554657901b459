/*
 * Shows one image under a title bar. The image comes from the path in the launching intent and
 * passes through BitmapUtil.render before it is shown, and the title is the fast cut-out result
 * string.
 */
package com.seldano.cutout.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.seldano.cutout.R;
import com.seldano.cutout.databinding.ActivityHetuBinding;
import com.seldano.cutout.util.BitmapUtil;

public class HetuActivity extends AppCompatActivity {

    public static final String IMAGE_PATH = "image_path";
    private ActivityHetuBinding binding;

    ImageView hetuImage;

    private String imagePath;

    /**
     * Supplies the title text that onCreate puts in the title bar.
     */
    public String getBarTitle() {
        return getString(R.string.fast_cutout_result);
    }

    public int getDrawableId() {
        return R.mipmap.icon_identify_help;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hetu);
        hetuImage = binding.hetuImage;
        binding.titleBar.title.setText(getBarTitle());
        initView();
    }


    public void initView() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        imagePath = getIntent().getStringExtra(IMAGE_PATH);
        // Decoding and rendering both run on the main thread. BitmapFactory.decodeFile returns
        // null for an unreadable file, and that null is passed straight to render.
        Bitmap bitmap = BitmapUtil.render(BitmapFactory.decodeFile(imagePath));
        hetuImage.setImageBitmap(bitmap);
    }

}
