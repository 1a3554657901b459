/*
 * Paints its text with a horizontal gradient that runs from the text colour to the reflection
 * colour at the centre and back, rebuilt on each size change.
 */
package com.seldano.cutout.shmmView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import com.seldano.cutout.R;

/**
 * A TextView whose text carries a band of the reflection colour across its width.
 */
public class ShimmerTextView extends TextView {
    private int reflectionColor;

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShimmerView);
        // Opaque white is used when the attribute is absent.
        reflectionColor = a.getColor(R.styleable.ShimmerView_reflectionColor, 0xFFFFFFFF);
        a.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int color = getCurrentTextColor();
        // Null positions spread the stops evenly: for w = 200 the reflection peaks at x = 100. The
        // text colour is read only here, so it stays fixed until the next size change.
        getPaint().setShader(new LinearGradient(0, 0, w, 0,
                new int[]{color, reflectionColor, color}, null, Shader.TileMode.CLAMP));
    }
}
