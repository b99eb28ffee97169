/*
 * Binds each string of a list to the tv_value text view of a row layout, so a plain list of
 * choices can be shown through the shared base adapter.
 */
package com.telvobex.inno.home.device_set.dialog;

import android.content.Context;
import android.widget.TextView;

import com.telvobex.inno.R;
import com.telvobex.inno.base.MyBaseAdapter;
import com.telvobex.inno.base.MyViewHolder;

import java.util.List;

public class ItemDialogAdapter extends MyBaseAdapter<String> {
    public ItemDialogAdapter(List<String> datas, Context mContext, int layoutId) {
        super(datas,mContext,layoutId);
    }
    @Override
    public void convert(MyViewHolder holder, String bean) {
        TextView item_text = holder.getView(R.id.tv_value);
        item_text.setText(bean);
    }
}
