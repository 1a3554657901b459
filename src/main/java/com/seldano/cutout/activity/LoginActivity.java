/*
 * Login form whose four buttons all route to one onClick. Login sends the two fields to the Bmob
 * user login, register and forgot password open other screens, and back closes the screen.
 */
package com.seldano.cutout.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.seldano.cutout.R;
import com.seldano.cutout.bean.User;

/**
 * Logs in with the phone number (the username RegisterActivity stores) and password.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Looked up in onCreate, so they are valid only after setContentView has run.
     */
    EditText inputPhoneView;
    EditText inputPasswordView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        inputPhoneView = findViewById(R.id.input_phone);
        inputPasswordView = findViewById(R.id.input_password);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.login).setOnClickListener(this);
        findViewById(R.id.register).setOnClickListener(this);
        findViewById(R.id.forget_password).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                // The fields are not trimmed, so spaces count as input and are sent as part of the
                // name or password.
                String inputPhone = inputPhoneView.getText().toString();
                String password = inputPasswordView.getText().toString();
                // If either field is empty, one shared message is shown and the method stops
                // before any network call.
                if (TextUtils.isEmpty(inputPhone) || TextUtils.isEmpty(password)) {
                    Toast.makeText(this, R.string.empty_password, Toast.LENGTH_SHORT).show();
                    break;
                }
                User user = new User();
                user.setUsername(inputPhone);
                user.setPassword(password);
                // The login runs asynchronously. On a null exception the screen closes; otherwise
                // it stays with the input kept, so the user can retry.
                user.login(new SaveListener<User>() {
                    @Override
                    public void done(User userLogin, BmobException e) {
                        if (e == null) {
                            Toast.makeText(LoginActivity.this, R.string.login_success, Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(LoginActivity.this, R.string.login_fail, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case R.id.register:
                // Register is started on top of this screen, so leaving it returns here.
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.forget_password:
                // The FROM extra tells HtmlActivity which page to show.
                Intent intent = new Intent(this, HtmlActivity.class);
                intent.putExtra(HtmlActivity.FROM, HtmlActivity.FROM_FORGET_PASSWORD);
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}
