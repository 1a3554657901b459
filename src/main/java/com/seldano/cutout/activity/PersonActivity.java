/*
 * Settings screen. Each row either toggles an icon locally, opens the app's store page, shows a
 * fixed message, or starts another screen. The push toggle flips the isToggle flag and swaps its
 * icon. The store link builds a market URI from this app's package name. The collection row opens
 * only when PermissionDialogUtils returns false; otherwise it shows a storage-permission message.
 * The privacy and user-agreement rows both open HtmlActivity and differ only in the "from" extra.
 */
package com.seldano.cutout.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.seldano.cutout.R;
import com.seldano.cutout.databinding.ActivityPersonBinding;
import com.seldano.cutout.util.PermissionDialogUtils;

public class PersonActivity extends AppCompatActivity {
    private ActivityPersonBinding binding;
    /**
     * Starts false on each new instance, and nothing here saves it. The toggle state is lost when
     * the screen is recreated.
     */
    private boolean isToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_person);
        binding.topBar.title.setText(R.string.setting);
        initClick();
    }

    private void initClick() {
        binding.pushToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the flag and shows the icon for the new state: false becomes true
                // with the open icon, and true becomes false with the close icon.
                if (!isToggle) {
                    binding.pushToggle.setImageResource(R.mipmap.icon_open);
                    isToggle = true;
                } else {
                    binding.pushToggle.setImageResource(R.mipmap.icon_close);
                    isToggle = false;
                }
            }
        });
        binding.myComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = null;
                try {
                    // The URI asks a store app for this app's own page, found by package name.
                    uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent comment = new Intent(Intent.ACTION_VIEW, uri);
                    // FLAG_ACTIVITY_NEW_TASK opens the store in its own task rather than on top of
                    // this screen.
                    comment.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(comment);
                } catch (Exception e) {
                    // startActivity throws when no app handles market: URIs, and this catch turns
                    // that into a message instead of a crash.
                    Toast.makeText(PersonActivity.this, "软件可能还没在相应应用商店上线，上线后再好评吧", Toast.LENGTH_SHORT).show();
                }

            }
        });
        binding.myGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only shows a fixed "already the latest version" message; no check is run.
                Toast.makeText(PersonActivity.this,"已经是最新版本哦~",Toast.LENGTH_SHORT).show();
            }
        });
        binding.myMengzhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MyCollectionActivity opens only when the helper returns false, using request
                // code 1001. A true result shows the storage-permission message instead.
                if (!PermissionDialogUtils.showReadStoragePermissionDialog(1001, PersonActivity.this)) {
                    Intent intent = new Intent(PersonActivity.this, MyCollectionActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(PersonActivity.this, R.string.permission_storage, Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.myAdvice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PersonActivity.this, AdviceActivity.class);
                startActivity(intent);
            }
        });
        binding.myPrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PersonActivity.this,HtmlActivity.class);
                // HtmlActivity receives "from_pri" here and "from_user" below; the extra is the
                // only difference between the two rows.
                intent.putExtra("from","from_pri");
                startActivity(intent);
            }
        });
        binding.myUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PersonActivity.this,HtmlActivity.class);
                intent.putExtra("from","from_user");
                startActivity(intent);
            }
        });
        binding.topBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
