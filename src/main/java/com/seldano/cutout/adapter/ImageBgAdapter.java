/*
 * Fills a RecyclerView with background pictures. Each row loads the file url of its BackgroundInfo
 * through Glide, and tapping a row ends the hosting Activity with that url as its result. The
 * context passed in is used both to get the inflater and, on a tap, as the Activity to finish, so
 * it has to be an Activity.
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

import com.bumptech.glide.Glide;
import com.seldano.cutout.R;
import com.seldano.cutout.bean.BackgroundInfo;

import java.util.List;

/**
 * 背景图列表适配器. Holds the caller's list instance, so rows added there show after
 * notifyDataSetChanged. A tap returns RESULT_OK to the picker's caller with "image_bg" = the
 * row's image url and closes the picker.
 */
public class ImageBgAdapter extends RecyclerView.Adapter {
    private LayoutInflater mLayoutInflater;
    /**
     * This is the caller's list itself and is read on every count and bind. An empty list shows no
     * rows.
     */
    private List<BackgroundInfo> infos;
    private Context context;

    public ImageBgAdapter(Context context, List<BackgroundInfo> infos) {
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.infos = infos;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageHolder(mLayoutInflater.inflate(R.layout.adapter_color_bg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ImageHolder imageHolder = (ImageHolder) holder;
        // The url is captured at bind time, so the click listener returns the url of the row it
        // was bound with. An entry whose file is null fails here with a NullPointerException.
        final String url = infos.get(position).getBgUrl().getUrl();
        Glide.with(context).load(url).into(imageHolder.bgImage);
        imageHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast throws ClassCastException if the adapter was built with a context that
                // is not an Activity. The result is set before finish so that the caller receives
                // RESULT_OK with the "image_bg" extra.
                Activity activity = (Activity) context;
                Intent intent = new Intent();
                intent.putExtra("image_bg", url);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    class ImageHolder extends RecyclerView.ViewHolder {
        ImageView bgImage;

        ImageHolder(@NonNull View itemView) {
            super(itemView);
            bgImage = itemView.findViewById(R.id.template_image);
        }
    }
}
