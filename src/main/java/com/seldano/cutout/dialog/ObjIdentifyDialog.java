/*
 * Shows a list of images in a centered dialog, one row per string in the list handed to
 * showDialog, with Glide loading each string into its row. Each showDialog call creates a fresh
 * dialog and wires a vertical RecyclerView to a ResultAdapter over that list before showing it.
 * hideDialog dismisses whichever dialog was created last. The context given to the constructor has
 * to be an Activity, because the adapter is built with a cast.
 */
package com.seldano.cutout.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldano.cutout.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;

public class ObjIdentifyDialog {
    private DialogPlus dialogPlus;

    private Context context;

    public ObjIdentifyDialog(Context context) {
        this.context = context;
    }

    private RecyclerView recyclerView;

    /**
     * infos must be non-null, and the adapter keeps this same list, so changing it later without a
     * notify call leaves the rows out of step.
     */
    public void showDialog(ArrayList<String> infos) {
        dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_obj_identify_result))
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialogPlus, Object o, View view, int position) {

                    }
                })
                .setGravity(Gravity.CENTER)
                .setExpanded(false)
                .create();
        recyclerView= (RecyclerView) dialogPlus.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The cast throws ClassCastException if the constructor was given a non-Activity context,
        // such as an application context.
        ResultAdapter adapter=new ResultAdapter((Activity)context,infos);
        recyclerView.setAdapter(adapter);
        dialogPlus.show();
    }

    public void hideDialog() {
        // Guards the case where hideDialog runs before any showDialog call.
        if (dialogPlus != null) {
            dialogPlus.dismiss();
        }
    }


    class ResultAdapter extends RecyclerView.Adapter {

        private LayoutInflater mLayoutInflater;
        private Activity context;
        private ArrayList<String> infos;

        ResultAdapter(Activity context, ArrayList<String> infos) {
            mLayoutInflater = LayoutInflater.from(context);
            this.context = context;
            this.infos = infos;
        }

        @Override
        public int getItemCount() {
            // The row count follows the list, so an empty list opens the dialog with no rows.
            return infos.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ResultHolder(mLayoutInflater.inflate(R.layout.adapter_identify_result, parent, false));
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            ResultHolder resultHolder = (ResultHolder) holder;
            // Scoping Glide to the activity ties each image load to that activity's lifecycle.
            Glide.with(this.context).load(infos.get(position)).into(resultHolder.resultImageView);
        }

        @Override
        public int getItemViewType(int position) {
            // Every row uses the one layout, so a single type, 0, is enough.
            return 0;
        }


        public class ResultHolder extends RecyclerView.ViewHolder {
            ImageView resultImageView;
            LinearLayout viewAll;
            /**
             * The views are looked up once per holder and reused whenever RecyclerView rebinds
             * that holder to another position.
             */
            ResultHolder(View itemView) {
                super(itemView);
                resultImageView = itemView.findViewById(R.id.result_image);
                viewAll = itemView.findViewById(R.id.view_all);
            }
        }
    }
}
