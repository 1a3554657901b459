package com.seldano.cutout.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A tab of the background picker. The real layout (getResId()) is inflated the first time the
 * tab's view is asked for and handed to onRealViewLoaded once; later requests reuse that view,
 * so a tab keeps its list and paging state.
 */
public abstract class BaseFragment extends Fragment {

    RecyclerView recyclerView;

    private View realView;

    public abstract int getResId();

    public abstract void onRealViewLoaded(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (realView == null) {
            // 加载真正的布局
            realView = inflater.inflate(getResId(), container, false);
            onRealViewLoaded(realView);
        } else if (realView.getParent() != null) {
            ((ViewGroup) realView.getParent()).removeView(realView);
        }
        return realView;
    }
}
