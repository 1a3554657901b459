// Stand-in for DialogPlus (com.orhanobut.dialogplus.DialogPlusBuilder): collects the content,
// gravity and cancel behaviour of a DialogPlus.
package com.orhanobut.dialogplus;

import android.content.Context;
import android.view.Gravity;

public class DialogPlusBuilder {
    final Context context;
    ViewHolder holder;
    int gravity = Gravity.BOTTOM;
    boolean cancelable = true;

    DialogPlusBuilder(Context context) {
        this.context = context;
    }

    public DialogPlusBuilder setContentHolder(ViewHolder holder) {
        this.holder = holder;
        return this;
    }

    /** Kept for list contents; a ViewHolder content has no items, so it is never called. */
    public DialogPlusBuilder setOnItemClickListener(OnItemClickListener listener) {
        return this;
    }

    public DialogPlusBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogPlusBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** Every caller passes false: the content keeps its own height. */
    public DialogPlusBuilder setExpanded(boolean expanded) {
        return this;
    }

    public DialogPlus create() {
        return new DialogPlus(this);
    }
}
