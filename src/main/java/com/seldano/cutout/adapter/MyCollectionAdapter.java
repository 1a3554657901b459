/*
 * Shows each string in the given list as one image row, loaded through Glide into the row's
 * template_image view. Rows have no click handling, and the list is read by reference on every
 * count and bind.
 */
package com.seldano.cutout.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldano.cutout.R;

import java.util.ArrayList;

/**
 * One row per saved cut-out file: the image at that path.
 */
public class MyCollectionAdapter extends RecyclerView.Adapter {

    private Activity context;
    private LayoutInflater mLayoutInflater;
    private ArrayList<String> infos;

    public MyCollectionAdapter(Activity context, ArrayList<String> infos) {
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.infos = infos;
    }

    @Override
    public int getItemCount() {
        // Size of the caller's list. Rows added to that list appear only after the caller notifies
        // the adapter.
        return infos.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CollectionHolder(mLayoutInflater.inflate(R.layout.adapter_mycollection, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Glide takes the string as its load source, so an entry can be a file path or a url.
        // Passing the Activity ties the request to that Activity's lifecycle.
        Glide.with(context).load(infos.get(position)).into(((CollectionHolder) holder).imageView);
    }

    static class CollectionHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        CollectionHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.template_image);
        }
    }
}
