/*
 * Shows a list of strings in a dialog and reports the tapped one through a callback. The list
 * object handed to the adapter in initView is the same one updateDatas refills, so the rows follow
 * its contents. A tap closes the dialog first and then passes the chosen string on.
 */
package com.telvobex.inno.home.device_set.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telvobex.inno.R;

import java.util.ArrayList;
import java.util.List;

public class ItemsDialog extends AbsCustomDialog {
    private ListView lv_datas;
    /**
     * Shared with the adapter, so refill it in place rather than replacing it, or the adapter
     * keeps showing the old list.
     */
    List<String> datas = new ArrayList<>();
    private ItemDialogAdapter itemDialogAdapter;

    CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public ItemsDialog(Context c) {
        super(c);
    }

    public interface CallBack{
        public void result(String str);
    };

    @Override
    public int getLayoutResID() {
        return R.layout.item_dialog;
    }

    @Override
    public void initView() {
        lv_datas = findViewById(R.id.lv_datas);
        itemDialogAdapter = new ItemDialogAdapter(datas,getContext(),R.layout.item_dialog_item);
        lv_datas.setAdapter(itemDialogAdapter);

        lv_datas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                dismiss();
                if (callBack != null) {
                    callBack.result(datas.get(i));
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    public void show() {
        super.show();
    }



    /**
     * Can be called before initView: the list is filled, and the redraw is skipped until the
     * adapter exists.
     */
    public void updateDatas(List<String> newDatas) {
        datas.clear();
        datas.addAll(newDatas);
        if (itemDialogAdapter != null) {
            itemDialogAdapter.notifyDataSetChanged();
        }
    }
}
