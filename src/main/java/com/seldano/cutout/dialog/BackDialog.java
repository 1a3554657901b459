/*
 * Builds a centered confirmation dialog each time showDialog runs and ties its two buttons to the
 * owning activity: cancel only dismisses, while ok dismisses and then finishes the activity.
 * setText has to be called before showDialog to replace the title, because the title is read only
 * while the dialog is being set up. After the buttons are wired, a stored "ads" preference decides
 * whether Utils.isVip is consulted.
 */
package com.seldano.cutout.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldano.cutout.R;
import com.seldano.cutout.util.SharedPreferencesUtil;
import com.seldano.cutout.util.Utils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;

public class BackDialog {
    String TAG = "BackDialog";

    private Activity context;
    private String text;

    public BackDialog(final Activity context) {
        this.context = context;
    }

    public static final int MSG_BACK = 1007;

    RelativeLayout adsAll;

    public void setText(String text) {
        this.text = text;
    }

    public void showDialog() {
        final DialogPlus dialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_back))
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialogPlus, Object o, View view, int i) {
                    }
                })
                .setGravity(Gravity.CENTER)
                .setExpanded(false)
                .create();
        dialog.show();
        // A null text leaves whatever title the dialog_back layout defines.
        if (text != null) {
            ((TextView) dialog.findViewById(R.id.title)).setText(text);
        }
        adsAll = (RelativeLayout) dialog.findViewById(R.id.ads);
        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The dialog is dismissed before the activity finishes, so no dialog window
                // outlives its activity.
                context.finish();
            }
        });
        initAds(adsAll);
    }

    private void initAds(RelativeLayout adsAll) {
        // The preference defaults to false, so with no stored "ads" value Utils.isVip is never
        // called.
        boolean ads = (boolean) (new SharedPreferencesUtil(context).getSharedPreference("ads", false));
        if (ads) {
            Utils.isVip(this.context);
        }
    }
}
