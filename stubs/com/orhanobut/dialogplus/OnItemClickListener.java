// Stand-in for DialogPlus (com.orhanobut.dialogplus.OnItemClickListener): told of a tap on an item
// of a list content; a ViewHolder content has no items.
package com.orhanobut.dialogplus;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(DialogPlus dialog, Object item, View view, int position);
}
