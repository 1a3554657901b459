/*
 * Lists sky pictures in a RecyclerView, loading each SkyInfo's file url with Glide into the row's
 * img_pic view. A selection is passed out only as a row position through OnItemSelectListener, so
 * the receiver looks the item up in the list it gave the constructor. With no listener set, taps
 * do nothing.
 */
package com.seldano.cutout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldano.cutout.R;
import com.seldano.cutout.bean.SkyInfo;

import java.util.ArrayList;

/**
 * 天空背景图列表适配器. Holds the caller's list instance, so rows added there show after
 * notifyDataSetChanged. A tap on a row reports its position to the listener.
 */
public class SkyAdapter extends RecyclerView.Adapter {
    private LayoutInflater mLayoutInflater;
    private ArrayList<SkyInfo> infos;
    private Context context;
    /**
     * Optional. It is read when a row is tapped, so it may be set before or after rows are bound.
     */
    private OnItemSelectListener onItemSelectListener;

    public SkyAdapter(Context context, ArrayList<SkyInfo> infos) {
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.infos = infos;
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SkyHolder(mLayoutInflater.inflate(R.layout.adapter_sky, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        SkyHolder skyHolder = (SkyHolder) holder;
        // A SkyInfo without a file makes getUrl throw a NullPointerException during the bind.
        Glide.with(context).load(infos.get(position).getBgUrl().getUrl()).into(skyHolder.skyImage);
        skyHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSelectListener != null) {
                    // Passes the position captured at bind time. For example, tapping the third
                    // row reports 2, an index into the list given to the constructor.
                    onItemSelectListener.onItemSelect(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    class SkyHolder extends RecyclerView.ViewHolder {
        ImageView skyImage;

        SkyHolder(@NonNull View itemView) {
            super(itemView);
            skyImage = itemView.findViewById(R.id.img_pic);
        }
    }

    public interface OnItemSelectListener {
        void onItemSelect(int pos);
    }
}
