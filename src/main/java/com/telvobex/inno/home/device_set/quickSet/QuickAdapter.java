/*
 * Shows saved device settings as rows with a name, a save time and a check box, and hands
 * check-box taps to a callback instead of letting the box toggle itself. Each box is tagged with
 * its item's index, which onTouch reads on finger release and passes to CBCallBack. The box state
 * shown comes from the item's check flag, so the owner must flip that flag and refresh the list.
 */
package com.telvobex.inno.home.device_set.quickSet;

import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvobex.inno.R;
import com.telvobex.inno.usb_utils.StringResourceUtils;
import com.telvobex.inno.usb_utils.data.DeviceSetInfo;
import com.telvobex.inno.utils.DateUtil;
import com.socks.library.KLog;

import java.util.List;

public class QuickAdapter extends BaseQuickAdapter<DeviceSetInfo, BaseViewHolder>implements View.OnTouchListener{

    CBCallBack cbCallBack;
    public void setCbCallBack(CBCallBack cbCallBack) {
        this.cbCallBack = cbCallBack;
    }

    public QuickAdapter(@Nullable List<DeviceSetInfo> data) {
        super(R.layout.item_quick_set, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceSetInfo item) {
        //记录唯一值 防止快速滑动  view复制
        helper.setVisible(R.id.cb_check, true);
        CheckBox cbCheck = helper.getView(R.id.cb_check);
        // The tag is rewritten on every bind because recycled rows reuse the same box for
        // different items.
        cbCheck.setTag(R.id.first_tag,item.index);
        cbCheck.setOnTouchListener(this);
        helper.setChecked(R.id.cb_check,item.check);

        KLog.e("---- +" + item.isCC);
        // The built-in entry gets a fixed localized name and no save time.
        if (item.isCC) {
            //唯一的可不能删除
            helper.setText(R.id.tv_set_name, StringResourceUtils.getStringFromId(R.string.user_set_init));
            helper.setText(R.id.tv_set_time, "---");
        } else {
            helper.setVisible(R.id.cb_check, true);
            helper.setText(R.id.tv_set_name, item.name);
            helper.setText(R.id.tv_set_time, new DateUtil(item.saveTime,true).getY_M_D_H_M_S());
        }
    }


    public interface CBCallBack{
        public void result(int position);
    };

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if(motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (cbCallBack != null) {
                try {
                    int position = (int)view.getTag(R.id.first_tag);
                    cbCallBack.result(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        // Consuming every touch keeps the box from toggling on its own, so the checked state
        // changes only through the callback and a rebind.
        return true;
    }
}
