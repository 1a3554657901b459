/*
 * Shows one of two bundled HTML pages in an embedded web view and closes when back is tapped; the
 * "from" intent extra chooses both the page and the title. onCreate must bind views and run
 * initData before loading, because the load reads url and initData writes to the bound title view.
 */
package com.seldano.cutout.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldano.cutout.R;
import com.just.library.AgentWeb;

public class PrivacyDetailActivity extends Activity {
    /**
     * Intent extra key. Callers pass FROM_USER for the user page; any other value, including no
     * extra at all, selects the privacy page.
     */
    public static final String FROM = "from";
    public static final String FROM_USER = "from_user";
    public static final String FROM_PRI = "from_pri";

    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.about_webview)
    RelativeLayout aboutWebview;

    private String title;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html);
        ButterKnife.bind(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // initData has to run before the AgentWeb chain because go(url) reads the url field it
        // sets; before that call url is still null.
        initData();
        AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(aboutWebview, new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))//传入RelativeLayout或者LinearLayout
                .useDefaultIndicator()// 使用默认进度条
                .defaultProgressBarColor() // 使用默认进度条颜色
                .createAgentWeb()
                .ready()
                .go(  url);
        rightBtn.setVisibility(View.GONE);
    }

    private void initData() {
        Intent intent=getIntent();
        String from=intent.getStringExtra(FROM);
        // Calling equals on the constant keeps a missing extra (null) from throwing; it falls into
        // the privacy branch.
        if(FROM_USER.equals(from)){
            titleTv.setText(R.string.user);
            url="file:///android_asset/user.html";
        }else {
            titleTv.setText(R.string.pri);
            url="file:///android_asset/privacy.html";
        }
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
