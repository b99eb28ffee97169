/*
 * Gives a RecyclerView a vertical LinearLayoutManager and then its adapter, in one static call.
 */
package com.telvobex.inno.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class RecyclerViewBaseUtils {

    /**
     * A vertical list with this adapter.
     */
    public static void setAdapter_BaseParams(Context context, RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        // LinearLayoutManager's default orientation is vertical, which gives the vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }
}
