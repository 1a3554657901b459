/*
 * Wraps one centered dialog built in the constructor, together with its title and icon views, so
 * the same instance can be shown, changed and hidden repeatedly. setTitle and setIcon write to
 * those cached views directly, so they work whether they are called before or after showDialog.
 */
package com.seldano.cutout.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldano.cutout.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;

public class ToastDialog {
    private Context context;
    private DialogPlus dialogPlus;

    public ToastDialog(Context context) {
        this.context = context;
        dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_auto_identify))
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialogPlus, Object o, View view, int position) {
                    }
                })
                .setGravity(Gravity.CENTER)
                .setExpanded(false)
                .create();
        // These are looked up once here; if the layout lacks either id, the field stays null and
        // the matching setter does nothing.
        titleView = (TextView) dialogPlus.findViewById(R.id.title);
        iconView = (ImageView) dialogPlus.findViewById(R.id.icon);
    }

    private TextView titleView;
    private ImageView iconView;

    public void showDialog() {
        dialogPlus.show();
    }

    public void setTitle(String s) {
        if (titleView != null) {
            titleView.setText(s);
        }
    }

    public void setIcon(int resId) {
        if (iconView != null) {
            iconView.setImageResource(resId);
        }
    }

    public void hideDialog() {
        if (dialogPlus != null) {
            dialogPlus.dismiss();
        }
    }

}
