/*
 * Shows each DeviceStatusData row as a name and a value in the item_device_status layout. The one
 * row whose name matches the localized user remark label puts its value in the second value view.
 * Every other row uses the regular value view.
 */
package com.telvobex.inno.home.device_status;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvobex.inno.R;
import com.telvobex.inno.home.DeviceStatusData;
import com.telvobex.inno.usb_utils.StringResourceUtils;

import java.util.List;

public class DeviceStatusAdapter extends BaseQuickAdapter<DeviceStatusData, BaseViewHolder> {

    public DeviceStatusAdapter(@Nullable List<DeviceStatusData> data) {
        super(R.layout.item_device_status, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DeviceStatusData item) {


        baseViewHolder.setText(R.id.tv_name, item.name + "");
        // Row views are recycled, so every bind has to reset which of the two value views is
        // visible. Without that, a reused remark row would keep showing the wrong view.
        TextView tv_value = baseViewHolder.getView(R.id.tv_value);
        TextView tv_value1 = baseViewHolder.getView(R.id.tv_value1);
        tv_value.setText(item.value + "");
        // The user remark is shown in the second text view instead of the regular value view
        if (TextUtils.equals(item.name, StringResourceUtils.getStringFromId(R.string.user_remark))) {
            // The swap only runs when the regular view is still visible, so binding the remark row
            // twice leaves its layout unchanged.
            if (tv_value.getVisibility() == View.VISIBLE) {
                tv_value.setVisibility(View.GONE);
                tv_value1.setVisibility(View.VISIBLE);
            }
            tv_value1.setText(item.value);
        }
        else
            if (tv_value.getVisibility() == View.GONE)
            {
                // This restores the default layout for a view that last held the remark row.
                tv_value.setVisibility(View.VISIBLE);
                tv_value1.setVisibility(View.GONE);
            }

    }
}
