/*
 * Shows a web page chosen by the string extra under FROM, loaded with AgentWeb into a container
 * that fills aboutWebview. The title bar's back button closes the activity. The privacy and user
 * agreement pages come from bundled assets, and the forgot-password and help pages are fetched
 * remotely.
 */
package com.seldano.cutout.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.seldano.cutout.R;
import com.seldano.cutout.databinding.ActivityHtmlBinding;
import com.just.agentweb.AgentWeb;

/**
 * Html界面
 */
public class HtmlActivity extends Activity {

    /** 跳转来源参数名称 */
    public static final String FROM = "from";

    /**
     * Values read from the FROM extra. FROM_HELP and any unmatched or missing value all show the
     * help page through the final branch.
     */
    public static final String FROM_PRI = "from_pri";
    public static final String FROM_FORGET_PASSWORD = "from_forget_password";

    public static final String FROM_USER = "from_user";
    public static final String FROM_HELP = "from_help";

    private ActivityHtmlBinding binding;

    TextView titleTv;
    ImageButton back;
    ImageButton rightBtn;
    RelativeLayout aboutWebview;
    private String title;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_html);
        titleTv = binding.topBar.title;
        back = binding.topBar.back;
        rightBtn = binding.topBar.rightBtn;
        aboutWebview = binding.aboutWebview;
        rightBtn.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            String from = intent.getStringExtra(FROM);
            // Each test calls equals on the constant, not on the extra, so a missing extra does
            // not throw and falls through to the help branch.
            if (FROM_PRI.equals(from)) {
                // The asset pages and the help page use fixed literal titles; only the
                // forgot-password title comes from a string resource.
                titleTv.setText("隐私政策");
                url = "file:///android_asset/privacy.html";
            }
            else if (FROM_FORGET_PASSWORD.equals(from)) {
                titleTv.setText(R.string.forget_password);
                url =  "https://cdn.cutout.example/forget_password.html";
            }
            else if(FROM_USER.equals(from)){
                titleTv.setText("用户协议");
                url = "file:///android_asset/user.html";
            }
            else {
                titleTv.setText("帮助引导");
                url = "https://cdn.cutout.example/help.html";
            }
        } else {
            finish();
        }

        // AgentWeb builds the web view inside aboutWebview with full-size layout params, shows its
        // default progress indicator and loads url.
        AgentWeb.with(this)
                .setAgentWebParent(aboutWebview, new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
        // The back button only closes this activity.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData() {
    }

}
