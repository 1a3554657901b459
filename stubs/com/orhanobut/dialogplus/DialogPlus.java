// Stand-in for DialogPlus (com.orhanobut.dialogplus.DialogPlus): a Dialog showing the content
// holder's layout (white unless it has its own background) at the builder's gravity, over a
// dimmed screen; when cancelable, back and a tap outside close it.
package com.orhanobut.dialogplus;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * Uses a platform Dialog, not a view laid over the activity, and has no show or hide animation,
 * header or footer.
 */
public class DialogPlus {
    private final Dialog dialog;
    private final View content;

    DialogPlus(DialogPlusBuilder builder) {
        Context context = builder.context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(context);
        content = builder.holder.inflate(LayoutInflater.from(context), root);
        if (content.getBackground() == null) {
            content.setBackgroundColor(Color.WHITE);
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        lp.gravity = builder.gravity;
        root.addView(content, lp);
        dialog.setContentView(root);
        dialog.setCancelable(builder.cancelable);
        dialog.setCanceledOnTouchOutside(builder.cancelable);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(builder.gravity);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static DialogPlusBuilder newDialog(Context context) {
        return new DialogPlusBuilder(context);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public View findViewById(int id) {
        return content.findViewById(id);
    }
}
