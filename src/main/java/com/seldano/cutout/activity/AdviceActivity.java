/*
 * Feedback form wired through data binding: the title bar's right button sends the form and its
 * back button closes the screen. After a failed save the screen stays open with the text kept, so
 * it can be sent again.
 */
package com.seldano.cutout.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.seldano.cutout.R;
import com.seldano.cutout.bean.Advice;
import com.seldano.cutout.databinding.ActivityAdviceBinding;

/**
 * Feedback screen: the text and an optional contact number are saved as an Advice row.
 */
public class AdviceActivity extends AppCompatActivity {
    private ActivityAdviceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the title bar views below are reached through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_advice);
        binding.titleBar.title.setText(R.string.advice);
        // The title bar's right button becomes the send action: it is made visible and given the
        // confirm icon.
        binding.titleBar.rightBtn.setVisibility(View.VISIBLE);
        binding.titleBar.rightBtn.setImageResource(R.mipmap.icon_advice_ok);
        binding.titleBar.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void submit() {
        // The text is trimmed, so input of only spaces counts as empty and nothing is sent.
        String content = binding.editTextUsername.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        Advice advice = new Advice();
        advice.setContent(content);
        // The phone number is not checked: an empty string is stored as it is.
        advice.setPhone(binding.phoneNumber.getText().toString().trim());
        // The save runs asynchronously. done receives a null exception on success, and only then
        // does the screen close; on failure a toast is shown and the input stays.
        advice.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                if (e == null) {
                    Toast.makeText(AdviceActivity.this, "提交成功，感谢您的反馈", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(AdviceActivity.this, "提交失败，请稍后再试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
