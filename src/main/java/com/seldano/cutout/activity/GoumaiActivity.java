/*
 * Runs the purchase screen for the pro version. It loads payment settings from a Bmob object; when
 * goumai is tapped, it checks the logged-in User, then signs an Alipay order and runs it off the
 * main thread. The payment thread posts its result map to mHandler. On success, mHandler marks the
 * user VIP on the server, stores the ali_zhifu flag locally and closes the screen. initView reads
 * that flag and the user's VIP state to show the bought label.
 */
package com.seldano.cutout.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.UpdateListener;

import com.alipay.sdk.app.PayTask;
import com.seldano.cutout.R;
import com.seldano.cutout.bean.AliInfo;
import com.seldano.cutout.bean.PayResult;
import com.seldano.cutout.bean.User;
import com.seldano.cutout.util.OrderInfoUtil2_0;
import com.seldano.cutout.util.SharedPreferencesUtil;

import java.util.Map;

public class GoumaiActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.goumai)
    Button goumai;

    /**
     * Starts as an empty AliInfo and is replaced by the fetched object in getInfo; payV2 reads
     * whatever it holds when the button is tapped.
     */
    AliInfo info = new AliInfo();
    SharedPreferencesUtil sp;

    @Override
    public int getLayout() {
        return R.layout.activity_goumai;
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
        return "专业版";
    }

    @Override
    public boolean isRight() {
        return false;
    }

    @Override
    public int getDrawableId() {
        return R.mipmap.sajiaopk_publish;
    }

    /**
     * The VIP check and the local ali_zhifu check are independent, so the bought label shows
     * whenever the flag is set, even with no user. With no user, the login screen opens but this
     * one stays open.
     */
    @Override
    public void initView() {
        sp = new SharedPreferencesUtil(this);
        getInfo();
        User user = User.getCurrentUser(User.class);
        if (user == null) {
            Toast.makeText(this, R.string.no_login, Toast.LENGTH_SHORT).show();
            startActivity(new Intent(GoumaiActivity.this, LoginActivity.class));
        } else {
            if (user.isVip()) {
                goumai.setText(R.string.has_buy);
            }
        }
        if (sp.contain("ali_zhifu")) {
            goumai.setText(R.string.has_buy);
        }
    }

    void getInfo() {
        BmobQuery<AliInfo> query = new BmobQuery<>();
        // The fetch is asynchronous; on failure the screen closes, since payV2 needs the key and
        // ace from this object.
        query.getObject("YZwNRRRv", new QueryListener<AliInfo>() {
            @Override
            public void done(AliInfo object, BmobException e) {
                if (e == null) {
                    info = object;
                    info.setAce(object.getAce());
                    info.setKey(object.getKey());
                } else {
                    Log.d("GoumaiActivity", e.toString());
                    Toast.makeText(GoumaiActivity.this, "支付环境初始化失败", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.goumai})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.goumai:
                User user = User.getCurrentUser(User.class);
                if (user == null) {
                    Toast.makeText(this, R.string.no_login, Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(GoumaiActivity.this, LoginActivity.class));
                } else {
                    // VIP users only get a toast and the bought label; payV2 runs only for
                    // logged-in users who are not VIP.
                    if (user.isVip()) {
                        Toast.makeText(this, R.string.has_pro, Toast.LENGTH_SHORT).show();
                        goumai.setText(R.string.has_buy);
                    } else {
                        payV2(v);
                    }
                }
                break;
        }
    }


    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created with no Looper argument while the activity is built, so it binds to the main
     * thread's Looper, and handleMessage can show toasts and call finish.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by PayTask.payV2 on the payment thread.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(GoumaiActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        User user = User.getCurrentUser(User.class);
                        user.setVip(true);
                        // finish runs in the update callback whatever e is, so the screen closes
                        // after the server answers; sp.put below runs at once, before that answer.
                        user.update(new UpdateListener() {
                            @Override
                            public void done(BmobException e) {
                                finish();
                            }
                        });
                        sp.put("ali_zhifu",true);
                    } else {
                        Toast.makeText(GoumaiActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public void payV2(View v) {
        // A non-empty ace selects RSA2 signing; the same flag goes to both the parameter map and
        // getSign so that they agree.
        boolean rsa2 = info.getAce().length() > 0;
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(info.getKey(), rsa2,info);
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);
        String sign = OrderInfoUtil2_0.getSign(params, info.getAce(), rsa2);
        // orderInfo is the parameter string joined to the signature with '&', and is the string
        // handed to PayTask.
        final String orderInfo = orderParam + "&" + sign;

        // PayTask.payV2 blocks until the payment finishes, so it runs on a new thread and returns
        // its result through mHandler rather than touching views.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                Map<String, String> result = new PayTask(GoumaiActivity.this).payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
