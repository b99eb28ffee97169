package com.telvobex.inno.base;

import android.util.SparseArray;
import android.view.View;

/**
 * Holds one row view of a MyBaseAdapter and caches the views looked up in it.
 */
public class MyViewHolder {
    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public MyViewHolder(View itemView) {
        this.itemView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
