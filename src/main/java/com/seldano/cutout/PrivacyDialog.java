/*
 * Shows a centered, non-cancelable consent dialog whose body text turns the two bracketed document
 * titles into blue, non-underlined links, each opening HtmlActivity with a "from" extra that tells
 * it which page to show. Confirming stores the boolean "privacy" = true through
 * SharedPreferencesUtil, dismisses the dialog, then calls the optional OnConfirmClickListener.
 * Declining finishes the host Activity. Callers construct it with an Activity, optionally set the
 * listener, then call showDialog. The listener is read only when the button is clicked, so it may
 * also be set after showDialog.
 */
package com.seldano.cutout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.seldano.cutout.activity.HtmlActivity;
import com.seldano.cutout.util.SharedPreferencesUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;

public class PrivacyDialog {

    /**
     * Span ranges are found with indexOf(user) and indexOf(pri) in this string, so both markers
     * must appear here exactly as written; otherwise indexOf returns -1 and setSpan throws.
     */
    private static final String privacyText = "欢迎使用抠图秀！名片制作大师非常重视您的隐私和个人信息保护。在使用抠图秀前，请认真阅读<<用户协议>>和<<隐私政策>>，您同意之后方可使用。";

    private String text;
    private Activity context;
    /**
     * Each marker spans eight characters: the two brackets on each side plus the four-character
     * title. The whole bracketed text becomes the link.
     */
    private String user = "<<用户协议>>";
    private String pri = "<<隐私政策>>";

    private OnConfirmClickListener listener;

    public PrivacyDialog(Activity context) {
        this.context = context;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void showDialog() {

        // The layout must contain privacy_content, privacy_confirm and privacy_not_confirm,
        // because all three are looked up below without null checks.
        ViewHolder holder = new ViewHolder(R.layout.dialog_privacy);
        // With setCancelable(false), the back key and outside taps do not close the dialog, so the
        // user must press one of the two buttons.
        final DialogPlus dialog = DialogPlus.newDialog(context)
                .setContentHolder(holder)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                    }
                })
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setExpanded(false)
                .create();
        dialog.show();


        // The content views are looked up through the dialog after show().
        TextView textView = (TextView) dialog.findViewById(R.id.privacy_content);
        SpannableString ss = new SpannableString(privacyText);
        //设置点击字体颜色
        MyUserClickableSpan userSpan = new MyUserClickableSpan();

        // The color span and the clickable span cover the same range. The color comes from this
        // span because the clickable spans below drop the default link styling.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#0099EE")), privacyText.indexOf(user), privacyText.indexOf(user) + user.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(userSpan, privacyText.indexOf(user), privacyText.indexOf(user) + user.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        MyPrivacyClickableSpan priSpan = new MyPrivacyClickableSpan();

        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#0099EE")), privacyText.indexOf(pri), privacyText.indexOf(pri) + pri.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(priSpan, privacyText.indexOf(pri), privacyText.indexOf(pri) + pri.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        //设置点击后的颜色
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The highlight color fills the link's background while it is pressed. Without the
        // LinkMovementMethod set just above, taps on the spans would not reach onClick.
        textView.setHighlightColor(context.getResources().getColor(R.color.colorPrimary));
        textView.setText(ss);


        dialog.findViewById(R.id.privacy_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The value is stored under the key "privacy" before dismissing, so it is written
                // even if the listener throws.
                new SharedPreferencesUtil(context).put("privacy", true);

                dialog.dismiss();

                if (listener != null) {
                    listener.confirm();
                }
            }
        });

        dialog.findViewById(R.id.privacy_not_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining closes the whole host Activity, not just the dialog.
                context.finish();
                dialog.dismiss();
            }
        });

    }

    private class MyPrivacyClickableSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            // This override does not call super, so ClickableSpan's default link color and
            // underline are never applied. The text keeps the blue from the ForegroundColorSpan
            // and gets no underline.
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, HtmlActivity.class);
            // "from_pri" selects the privacy page in HtmlActivity, and "from_user" (in
            // MyUserClickableSpan) selects the user agreement.
            intent.putExtra("from", "from_pri");
            context.startActivity(intent);
        }
    }

    private class MyUserClickableSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View view) {

            Intent intent = new Intent(context, HtmlActivity.class);
            intent.putExtra("from", "from_user");
            context.startActivity(intent);
        }
    }


    public void setConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    /**
     * The callback runs only after a confirm click, after the flag is stored and the dialog is
     * dismissed.
     */
    public interface OnConfirmClickListener{

        void confirm();
    }
}
