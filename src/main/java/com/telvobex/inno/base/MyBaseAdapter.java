/*
 * Binds a list of items to reused row views. getView inflates layoutId once per row view, and
 * subclasses fill each row in convert through that row's MyViewHolder.
 */
package com.telvobex.inno.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over datas: each row is layoutId, filled by convert. Rows are reused with their
 * MyViewHolder kept as the view's tag.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {
    /**
     * The list is held as passed in, not copied, so changes to the caller's list show after
     * notifyDataSetChanged.
     */
    protected List<T> datas;
    protected Context mContext;
    protected int layoutId;

    public MyBaseAdapter(List<T> datas, Context context, int layoutId) {
        this.datas = datas;
        this.mContext = context;
        this.layoutId = layoutId;
    }

    public abstract void convert(MyViewHolder holder, T bean);

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        if (convertView == null) {
            // Passing parent with attachToRoot false gives the row its layout params without
            // adding it; the ListView adds it.
            convertView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
            holder = new MyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        // This runs on every call, also for a reused row that still shows an earlier item, so
        // convert must set every view it uses.
        convert(holder, getItem(position));
        return convertView;
    }
}
