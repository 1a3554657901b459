/*
 * Registers a new account through the Bmob SDK from a phone number and a password entered twice,
 * and closes the screen when sign-up succeeds. The register click checks the input locally first:
 * all three fields must be non-empty and the two passwords equal. If not, a toast explains the
 * problem and nothing is sent. The new user's VIP flag comes from local preference state, not from
 * anything the user enters.
 */
package com.seldano.cutout.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.google.android.material.snackbar.Snackbar;
import com.seldano.cutout.R;
import com.seldano.cutout.bean.User;
import com.seldano.cutout.util.SharedPreferencesUtil;

public class RegisterActivity extends AppCompatActivity {
    @BindView(R.id.input_phone)
    EditText inputPhoneView;
    @BindView(R.id.input_password)
    EditText inputPasswordView;
    @BindView(R.id.confirm_password)
    EditText confirmPasswordView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        // Runs this screen in full-screen mode, hiding the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @OnClick({R.id.back, R.id.register})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.register:
                String inputPhone = inputPhoneView.getText().toString();
                String password = inputPasswordView.getText().toString();
                String confirmPassword = confirmPasswordView.getText().toString();
                // TextUtils.isEmpty treats an empty field as missing, but a value of only spaces
                // passes this check.
                if (!TextUtils.isEmpty(inputPhone) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmPassword)) {
                    // Exact string comparison: a trailing space in only one of the two password
                    // fields counts as a mismatch.
                    if (password.equals(confirmPassword)) {
                        SharedPreferencesUtil sharedPreferencesUtil=new SharedPreferencesUtil(this);
                        // The VIP flag is whatever SharedPreferencesUtil.contain reports for the
                        // ali_zhifu key, so it reflects state stored on this device.
                        boolean isVip=sharedPreferencesUtil.contain("ali_zhifu");
                        User user = new User();
                        // The phone number is used as the Bmob username.
                        user.setUsername(inputPhone);
                        user.setPassword(password);
                        user.setVip(isVip);
                        // signUp is asynchronous. done later receives a null exception on success
                        // and a BmobException on failure.
                        user.signUp(new SaveListener<User>() {
                            @Override
                            public void done(User userSaved, BmobException e) {
                                if (e == null) {
                                    // finish() only schedules the close, so the toast and snackbar
                                    // calls below still run, using this activity and the clicked
                                    // view.
                                    finish();
                                    Toast.makeText(RegisterActivity.this, R.string.register_success, Toast.LENGTH_SHORT).show();
                                    Snackbar.make(view, R.string.register_success, Snackbar.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(RegisterActivity.this, R.string.register_fail, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });


                    } else {
                        Toast.makeText(RegisterActivity.this, R.string.input_password_wrong, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(RegisterActivity.this, R.string.empty_password, Toast.LENGTH_SHORT).show();
                }
                break;
            // Back closes the screen without sending anything.
            case R.id.back:
                finish();
                break;

            default:
                break;
        }
    }
}
