/*
 * Binds MeasureData rows into item_single_measure for both measurement pages. The temperature cell
 * shows the value only when the status byte is 0.
 */
package com.telvobex.inno.home.device_measure;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvobex.inno.R;
import com.telvobex.inno.usb_utils.BaseShowStringUtils;
import com.telvobex.inno.usb_utils.StringResourceUtils;

import java.util.List;

public class MeasureDataAdapter extends BaseQuickAdapter<MeasureData, BaseViewHolder> {


    public MeasureDataAdapter(@Nullable List<MeasureData> data) {
        super(R.layout.item_single_measure, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MeasureData item) {

        holder.setText(R.id.tv_date, item.date);
        holder.setText(R.id.tv_time, item.time);
        // Status 0 shows the value formatted by getTemperatureShow. Status 1 and 2 each show their
        // own error string. Any other status shows "---". For example, a row with status 2 shows
        // the ff02 error text even though a value is stored.
        holder.setText(R.id.tv_temperature,
                item.status == 0 ? BaseShowStringUtils.getTemperatureShow(item.value) : item.status == 1 ? StringResourceUtils.getStringFromId(R.string.data_error_ff01) : item.status == 2 ? StringResourceUtils.getStringFromId(R.string.data_error_ff02) : "---");
    }
}
