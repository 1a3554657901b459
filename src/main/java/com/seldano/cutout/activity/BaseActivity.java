/*
 * Template for title-bar screens. Subclasses answer six questions (layout, spinner, back button,
 * title, right button, icon) and do their own setup in initView. initView runs last, after the
 * views are bound and the title bar is filled.
 */
package com.seldano.cutout.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.seldano.cutout.R;

/**
 * Base of the screens with a title bar (ids title, back, right_btn) in their layout: sets the
 * layout, binds the ButterKnife fields, fills the title bar from the subclass, then calls initView.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    public Context context;

    public abstract int getLayout();

    public abstract boolean isProgress();

    public abstract boolean isBack();

    public abstract String getBarTitle();

    public abstract boolean isRight();

    public abstract int getDrawableId();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Must follow setContentView, because the binding looks up views in the content that was
        // just set.
        ButterKnife.bind(this);
        context = this;
        initTitleBar();
        if (isProgress()) {
            // A centred spinner is added over the content. Nothing in this class hides it again,
            // so a subclass that asks for it has to manage it itself.
            addContentView(new ProgressBar(this), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        initView();
    }

    /**
     * Each part is optional: a layout without title, back or right_btn simply skips that part.
     * Both buttons report to this activity's onClick, so a subclass that overrides onClick must
     * still handle R.id.back.
     */
    private void initTitleBar() {
        TextView title = findViewById(R.id.title);
        if (title != null) {
            title.setText(getBarTitle());
        }
        View back = findViewById(R.id.back);
        if (back != null) {
            back.setVisibility(isBack() ? View.VISIBLE : View.GONE);
            back.setOnClickListener(this);
        }
        ImageButton rightBtn = findViewById(R.id.right_btn);
        if (rightBtn != null) {
            rightBtn.setVisibility(isRight() ? View.VISIBLE : View.GONE);
            // The icon is set even when the button is hidden, so getDrawableId must return a
            // usable drawable id whenever the layout has right_btn.
            rightBtn.setImageResource(getDrawableId());
            rightBtn.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
