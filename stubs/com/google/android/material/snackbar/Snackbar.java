// Stand-in for Material Components (com.google.android.material.snackbar.Snackbar): the short
// message is shown as a Toast of the matching length.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * A Toast stands in for the bar; any duration but LENGTH_LONG shows it briefly.
 */
public class Snackbar {
    public static final int LENGTH_LONG = 0;

    private final Context context;
    private final CharSequence text;
    private final int duration;

    private Snackbar(Context context, CharSequence text, int duration) {
        this.context = context;
        this.text = text;
        this.duration = duration;
    }

    public static Snackbar make(View view, int resId, int duration) {
        return new Snackbar(view.getContext(), view.getResources().getText(resId), duration);
    }

    public void show() {
        Toast.makeText(context, text, duration == LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
