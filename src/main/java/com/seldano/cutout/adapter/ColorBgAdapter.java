/*
 * Builds the colour list of the background picker from the static Utils.bgColors array, one
 * ColorHolder per entry, and ends the picker from inside the row click handler.
 */
package com.seldano.cutout.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldano.cutout.R;
import com.seldano.cutout.util.Utils;

/**
 * 纯色背景列表适配器: one row per colour of Utils.bgColors. A tap returns RESULT_OK to the
 * picker's caller with "color_bg" = the colour's index and closes the picker.
 */
public class ColorBgAdapter extends RecyclerView.Adapter {
    private LayoutInflater mLayoutInflater;
    /**
     * Must be the picker Activity itself: the click handler casts it to Activity, so any other
     * Context throws ClassCastException on the first tap.
     */
    private Context context;

    public ColorBgAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ColorHolder(mLayoutInflater.inflate(R.layout.adapter_color_bg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ColorHolder colorHolder = (ColorHolder) holder;
        // bgColors holds drawable resource ids shown as images. A tap returns the array index, not
        // the colour, and the receiver maps it back through the same array, so the order must stay
        // fixed.
        colorHolder.colorImage.setImageResource(Utils.bgColors[position]);
        // The bound position is captured in the listener. This holds because the item count is
        // bgColors.length, and an array's length cannot change.
        colorHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = (Activity) context;
                Intent intent = new Intent();
                intent.putExtra("color_bg", position);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return Utils.bgColors.length;
    }

    class ColorHolder extends RecyclerView.ViewHolder {
        ImageView colorImage;

        ColorHolder(@NonNull View itemView) {
            super(itemView);
            colorImage = itemView.findViewById(R.id.template_image);
        }
    }
}
