/*
 * Binds each temperature reading to a list row: the time, then either the formatted value or an
 * error text, and a status mark. The mark and its color depend on the reading, on the alarm limit
 * and enable flags from PostDataHandlerUtils.getDeviceSetInf(), and on two known error strings.
 */
package com.telvobex.inno.home.device_data;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvobex.inno.R;
import com.telvobex.inno.usb_utils.BaseShowStringUtils;
import com.telvobex.inno.usb_utils.PostDataHandlerUtils;
import com.telvobex.inno.usb_utils.StringResourceUtils;

import java.util.List;

public class DeviceListDataAdapter extends BaseQuickAdapter<PostDataHandlerUtils.ShowData, BaseViewHolder> {
    public DeviceListDataAdapter(@Nullable List<PostDataHandlerUtils.ShowData> data) {
        super(R.layout.item_fragment_data,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostDataHandlerUtils.ShowData item) {
        // Concatenating with an empty string turns t, whatever its type, into text.
        helper.setText(R.id.tv_time, "" + item.t);
        TextView tvIsOk = helper.getView(R.id.tv_is_ok);
        // Color and mark are reset first because rows are recycled; without this a previous row's
        // red color or arrow would remain. The "--" stays for readings not at a limit and for
        // unrecognised errors.
        tvIsOk.setTextColor(tvIsOk.getResources().getColor(R.color.color_base_text_black1));
        tvIsOk.setText("--");
        // An empty or null error_msg marks a valid reading.
        if (TextUtils.isEmpty(item.error_msg)) {
            helper.setText(R.id.tv_value, BaseShowStringUtils.getTemperatureShow(item.v));
            // Red is set only in this branch, so error rows keep the black color.
            if (PostDataHandlerUtils.valueIsLimit(item.v)) {
                tvIsOk.setTextColor(tvIsOk.getResources().getColor(R.color.color_base_text_error));
                // A value equal to config_alarm_max counts as above the upper limit, and any other
                // limit value is taken as below the lower one. Example: with max 35, a reading of
                // 35 shows a red up arrow when the upper alarm is enabled, and a blank red mark
                // when it is disabled.
                if (item.v >= PostDataHandlerUtils.getDeviceSetInf().config_alarm_max) {
                    if (PostDataHandlerUtils.getDeviceSetInf().alarm_upper_enable) {
                        tvIsOk.setText("↑");
                    } else {
                        tvIsOk.setText("");
                    }

                } else {
                    if (PostDataHandlerUtils.getDeviceSetInf().alarm_lower_enable) {
                        tvIsOk.setText("↓");
                    } else {
                        tvIsOk.setText("");
                    }
                }
            }
        } else {
            helper.setText(R.id.tv_value, item.error_msg);
            // The match works only if error_msg was built from the same localized resource text;
            // ff01 gives the up mark and ff02 the down mark.
            if (TextUtils.equals(item.error_msg, StringResourceUtils.getStringFromId(R.string.data_error_ff01))) {
                if (PostDataHandlerUtils.getDeviceSetInf().alarm_upper_enable) {
                    tvIsOk.setText("↑");
                } else {
                    tvIsOk.setText("");
                }
            } else if (TextUtils.equals(item.error_msg, StringResourceUtils.getStringFromId(R.string.data_error_ff02))) {
                if (PostDataHandlerUtils.getDeviceSetInf().alarm_lower_enable) {
                    tvIsOk.setText("↓");
                } else {
                    tvIsOk.setText("");
                }
            }


        }
    }
}
