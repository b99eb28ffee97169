/*
 * Turns settings-screen radio selections into fields of a caller-owned DeviceSetInfo and calls
 * back into the view when panels or values must refresh. On save, the display fields are written
 * into deviceSet_bytes, which receives a CRC16 and becomes a 0x71 SetBean. A 446-byte remark block
 * becomes a 0x79 SetBean, a loading dialog is posted on EventBus, and both beans go to
 * USBDataHandler with this presenter. getConfigInfo packs intervals, start/end conditions, alarms
 * and a power estimate into deviceCondfig_bytes as a 0x72 bean. The presenter keeps only the view;
 * all setting state lives in the DeviceSetInfo, and packing mutates it as well as the byte arrays.
 */
package com.telvobex.inno.home.device_set;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.telvobex.inno.R;
import com.telvobex.inno.databinding.ItemSet2Checkbox04Binding;
import com.telvobex.inno.databinding.ItemSet2Checkbox0Binding;
import com.telvobex.inno.databinding.ItemSet2CheckboxBinding;
import com.telvobex.inno.databinding.ItemSet3CheckboxBinding;
import com.telvobex.inno.databinding.ItemSet3CheckboxTopRightBinding;
import com.telvobex.inno.databinding.ItemSetAlarmBinding;
import com.telvobex.inno.databinding.ItemSetEndRecordStyleBinding;
import com.telvobex.inno.databinding.ItemSetMeasureSizeBinding;
import com.telvobex.inno.databinding.ItemSetStartRecordStyleBinding;
import com.telvobex.inno.event_bus_bean.DialogStatus;
import com.telvobex.inno.home.DeviceStatusData;
import com.telvobex.inno.usb_utils.CrcCalculator;
import com.telvobex.inno.usb_utils.DataUtils;
import com.telvobex.inno.usb_utils.PowerUtils;
import com.telvobex.inno.usb_utils.StringResourceUtils;
import com.telvobex.inno.usb_utils.USBDataHandler;
import com.telvobex.inno.usb_utils.data.DeviceSetInfo;
import com.telvobex.inno.usb_utils.data.SetBean;
import com.telvobex.inno.utils.DateUtil;
import com.socks.library.KLog;

import org.greenrobot.eventbus.EventBus;

public class SetPresenter implements Contract.Presenter {

    /**
     * The constructor registers this presenter with the view through setPresenter, so the view can
     * call back into it.
     */
    private final Contract.SetView setView;

    public SetPresenter(Contract.SetView view) {
        this.setView= view;
        setView.setPresenter(this);
    }

    /**
     * Neither clearRadioGroup overload does anything here.
     */
    @Override
    public void clearRadioGroup(RadioGroup radioGroup) {

    }

    @Override
    public void clearRadioGroup(XRadioGroup radioGroup) {

    }

    /**
     * 测量模式切换
     */
    @Override
    public void changeMeasureMode(int checkedId, ItemSet2CheckboxBinding binding, DeviceSetInfo deviceSetInfo) {
        // rb1 selects REC mode and rb2 selects measure mode. Any other id leaves the mode
        // unchanged and does not notify the view.
        if (checkedId == binding.rb1.getId()) {
            deviceSetInfo.updateModeREC();
            setView.updateModeMeasure(false);
        } else if (checkedId == binding.rb2.getId()) {
            deviceSetInfo.updateModeMeasure();
            setView.updateModeMeasure(true);
        }
    }

    /**
     * 测量时间切换
     */
    @Override
    public void changeMeasureSize(int checkedId, ItemSetMeasureSizeBinding binding, DeviceSetInfo deviceSetInfo) {
        // Unit indices are seconds 0, minutes 1 and hours 2. changeOld ends up as old minus new,
        // and the factor is 60 raised to the size of that difference with the same sign. For
        // example, minutes to seconds gives 1, so the factor is 60. Seconds to hours gives -2, so
        // the factor is -3600. The same unit or an unknown id gives 1.
        int changeOld =deviceSetInfo.measure_size_type;
        if (checkedId == binding.rbMin.getId()) {
            deviceSetInfo.measure_size_type = 1;
        } else if (checkedId == binding.rbS.getId()) {
            deviceSetInfo.measure_size_type = 0;
        } else if (checkedId == binding.rbHour.getId()) {
            deviceSetInfo.measure_size_type = 2;
        }
        changeOld -=deviceSetInfo.measure_size_type;
        int result =1;
        if (changeOld<0){
            result=(int) -Math.pow(60, Math.abs(changeOld));
        }else if (changeOld>0){
            result=(int) Math.pow(60, changeOld);
        }
        setView.updateMeasureSize(result,"changeMeasureSize ");
    }

    /**
     * 温度单位切换
     */
    @Override
    public void changeTemperatureUnit(int checkedId, ItemSet2Checkbox04Binding binding, DeviceSetInfo deviceSetInfo) {
        // The old value is kept so that updateUnits fires only on a real change between 0 (rb1)
        // and 1 (rb2).
        int oldUnitType=deviceSetInfo.temperature_unit_type;
        if (checkedId == binding.rb1.getId()) {
            deviceSetInfo.temperature_unit_type = 0;
        } else if (checkedId == binding.rb2.getId()) {
            deviceSetInfo.temperature_unit_type = 1;
        }
        if (oldUnitType !=deviceSetInfo.temperature_unit_type) {
            setView.updateUnits(true);
        }
    }

    /**
     * 灯光显示方式切换
     */
    @Override
    public void changeLedAction(int checkedId, ItemSet2Checkbox0Binding binding, DeviceSetInfo deviceSetInfo) {
        if (checkedId == binding.rb1.getId()) {
            deviceSetInfo.led_show_mode = 0;
        } else if (checkedId == binding.rb2.getId()) {
            deviceSetInfo.led_show_mode = 1;
        }
    }

    /**
     * 启动条件切换
     */
    @Override
    public void changeStartWay(int checkedId, ItemSetStartRecordStyleBinding binding, DeviceSetInfo deviceSetInfo, LinearLayout startTimeSet) {
        // Both start panels are hidden first, so only the panel for the chosen condition is shown
        // again below.
        setView.timeStartWay(false);
        setView.wdStartWay(false);

        if (checkedId == binding.rb1.getId()) {//按键启动
            deviceSetInfo.start_record_type = DeviceStatusData.StartCondition_00;
            setView.hiddenEndTimeLL(); //结束时间方式 隐藏时间
        } else if (checkedId == binding.rb2.getId()) { //温度启动
            deviceSetInfo.start_record_type = DeviceStatusData.StartCondition_03;
            setView.wdStartWay(true);
            setView.hiddenEndTimeLL();
        } else if (checkedId == binding.rb3.getId()) { //定时启动
            // Timed start shows the passed layout directly and also calls timeStartWay. The
            // end-time row is not hidden on this branch.
            startTimeSet.setVisibility(View.VISIBLE);
            deviceSetInfo.start_record_type = DeviceStatusData.StartCondition_02;
            setView.timeStartWay(true);
        }
    }

    /**
     * 结束条件切换
     */
    @Override
    public void changeEndWay(int checkedId, ItemSetEndRecordStyleBinding binding, DeviceSetInfo deviceSetInfo) {
        // End types are 0, 1 and 2. Only type 2 shows the end-time input; choosing 0 or 1 here
        // does not hide it.
        if (checkedId == binding.rb1.getId()) {
            deviceSetInfo.end_record_type = 0;
        } else if (checkedId == binding.rb2.getId()) {
            deviceSetInfo.end_record_type = 1;
        } else if (checkedId == binding.rb3.getId()) {
            deviceSetInfo.end_record_type = 2;
            setView.timeEndWay(true);
        }
    }

    /**
     * 背光模式切换
     */
    @Override
    public void changeBackLight(int checkedId, ItemSet3CheckboxBinding binding, DeviceSetInfo deviceSetInfo) {
        // The mapping is not positional: rb1 stores 1 and rb2 stores 0.
        if (checkedId == binding.rb1.getId()) {
            deviceSetInfo.backLight = 1;
        } else if (checkedId == binding.rb2.getId()) {
            deviceSetInfo.backLight = 0;
        } else if (checkedId == binding.rb3.getId()) {
            deviceSetInfo.backLight = 2;
        }
    }

    /**
     * sy/wd方式切换
     */
    @Override
    public void changeWDShow(int checkedId, ItemSet3CheckboxTopRightBinding binding, DeviceSetInfo deviceSetInfo) {
        if (checkedId == binding.rb1.getId()) {
            deviceSetInfo.wd_show_mode = 0;
        } else if (checkedId == binding.rb2.getId()) {
            deviceSetInfo.wd_show_mode = 1;
        } else if (checkedId == binding.rb3.getId()) {
            deviceSetInfo.wd_show_mode = 2;
        }
    }

    /**
     * 存储时间显示方式 切换
     */
    @Override
    public void changeDataShow(int checkedId, ItemSet3CheckboxTopRightBinding binding, DeviceSetInfo deviceSetInfo) {
        if (checkedId == binding.rb1.getId()) {
            deviceSetInfo.time_show_mode = 0;
        } else if (checkedId == binding.rb2.getId()) {
            deviceSetInfo.time_show_mode = 1;
        } else if (checkedId == binding.rb3.getId()) {
            deviceSetInfo.time_show_mode = 2;
        }
    }

    @Override
    public void changeAlarm(int checkedId, ItemSetAlarmBinding binding, DeviceSetInfo deviceSetInfo, int type) {
        // type 0 edits the lower alarm and type 1 the upper. updateAlarmView runs afterwards for
        // any type, even when nothing was changed.
        if (type == 0) {

            if (checkedId == binding.rbLower1.getId()) {
                deviceSetInfo.alarm_lower_enable = false;
            } else if (checkedId == binding.rbLower2.getId()) {
                deviceSetInfo.alarm_lower_enable = true;
            }
        } else if (type == 1) {
            if (checkedId == binding.rbUpper1.getId()) {
                deviceSetInfo.alarm_upper_enable = false;
            } else if (checkedId == binding.rbUpper2.getId()) {
                deviceSetInfo.alarm_upper_enable = true;
            }
        }
        setView.updateAlarmView();
    }

    @Override
    public void saveConfig2Device(DeviceSetInfo deviceSetInfo) {
        KLog.e(deviceSetInfo);
        //填充并发送Set
        byte[] deviceSet_bytes = deviceSetInfo.deviceSet_bytes;
        updateDeviceSet(deviceSet_bytes, deviceSetInfo);
        byte[] deviceSet_crc = AddCRC(deviceSet_bytes);
        SetBean deviceSetBean = new SetBean((byte) 0x71, deviceSet_crc);
        KLog.d(" deviceset " + deviceSet_crc.length + "  > \n " + DataUtils.ByteNArrToHex(deviceSet_crc, 4));

        // The remark block is always 446 bytes. Its unused tail stays zero, and the text is
        // encoded with getBytes' default charset.
        byte[] remark_set = new byte[446];
        if (!TextUtils.isEmpty(deviceSetInfo.remark_data)) {
            replaceByteArr(remark_set, 0, deviceSetInfo.remark_data.getBytes());
        }

        byte[] remark_crc = AddCRC(remark_set);
        SetBean remark = new SetBean((byte) 0x79, remark_crc);
        KLog.d(" remark_set " + remark_crc.length + " > \n" + DataUtils.ByteArrToHex(remark_crc));

        // The loading dialog is posted before the handoff. This presenter is passed along with the
        // remark and device-set beans.
        EventBus.getDefault().post(new DialogStatus(true, StringResourceUtils.getStringFromId(R.string.set_loading)));
        USBDataHandler.getInstance().putSet2Device(deviceSetInfo, this, remark, deviceSetBean);
    }

    /**
     * Fills the config buffer in place through updateConfigSet and appends a CRC16. It then wraps
     * the result with command byte 0x72.
     */
    public SetBean getConfigInfo(DeviceSetInfo deviceSetInfo) {
        //填充Config
        byte[] configSet = deviceSetInfo.deviceCondfig_bytes;
        updateConfigSet(configSet, deviceSetInfo);
        byte[] configSet_crc = AddCRC(configSet);
        SetBean configSetBean = new SetBean((byte) 0x72, configSet_crc);
        KLog.d(" configset " + configSet_crc.length + " > \n" + DataUtils.ByteNArrToHex(configSet_crc, 4));
        return configSetBean;
    }

    /**
     * Config layout, by offset: 0 and 4 hold the measure and record intervals, 8 the end count, 12
     * the start delay, and 16 and 20 the start temperature upper and lower limits. 24 and 25 hold
     * the start and end types, 27 the unit, 36 the daily power and 40 and 44 the alarm max and
     * min. 48 and 49 hold the alarm flag and status, and 52, 60 and 68 the start, end and config
     * times. The integers are little-endian.
     */
    private void updateConfigSet(byte[] configSet, DeviceSetInfo deviceSetInfo) {
        byte[] u32MeasInterval = DataUtils.intToBytesLittle4(deviceSetInfo.u32MeasInterval);
        byte[] u32RecInterval = DataUtils.intToBytesLittle4(deviceSetInfo.u32RecInterval);
        replaceByteArr(configSet, 0, u32MeasInterval);
        replaceByteArr(configSet, 4, u32RecInterval);
        configSet[27] = (byte) deviceSetInfo.temperature_unit_type;
        // The config time is set 7 seconds after the current Unix time. It also serves as the
        // reference point for the start delay and the end-time check below.
        deviceSetInfo.configTimeUnix = new DateUtil().getUnixTimestamp() + 7;

        // The long timestamp is narrowed to int, so every comparison below uses 32-bit seconds.
        int configTimeUnix_int = (int) deviceSetInfo.configTimeUnix;
        //更新配置修改时间
        replaceByteArr(configSet, 68, USBDataHandler.time2Bytes(null, new DateUtil(configTimeUnix_int,true)));

        // In measure mode, the start and end condition bytes keep whatever the buffer already
        // held.
        if (deviceSetInfo.syModeisMeasure()) {
            /* 测量模式下的开始时间和结束时间 */
            //启动方式不做修改
            KLog.e("测量模式 开始时间 结束时间 方式不做修改");
        } else {
            //开始启动条件
            configSet[24] = (byte) deviceSetInfo.start_record_type;
            // The timed start time is clamped so it is never earlier than the config time, and the
            // delay is the difference. For example, config 1000 and start 1600 give 600 at offset
            // 12.
            if (deviceSetInfo.start_record_type == DeviceStatusData.StartCondition_02) {//定时模式
                //开始后的时间
                if (deviceSetInfo.start_record_Time < configTimeUnix_int)
                    deviceSetInfo.start_record_Time = configTimeUnix_int;
                int start_time_size = deviceSetInfo.start_record_Time - configTimeUnix_int;
                KLog.e("start_time_size " + start_time_size);
                byte[] start_record_size_bytes = DataUtils.intToBytesLittle4((start_time_size));
                replaceByteArr(configSet, 12, start_record_size_bytes);
                //开始后的时间
                replaceByteArr(configSet, 52, USBDataHandler.time2Bytes(null, new DateUtil(deviceSetInfo.start_record_Time,true)));
            }
            //开始条件温度上限
            byte[] start_tempureture_up = DataUtils.float2byte(deviceSetInfo.start_tempureture_up);
            replaceByteArr(configSet, 16, start_tempureture_up);

            //开始条件温度下限
            byte[] start_tempureture_low = DataUtils.float2byte(deviceSetInfo.start_tempureture_low);
            replaceByteArr(configSet, 20, start_tempureture_low);
            KLog.e(deviceSetInfo.start_tempureture_low + " > start_tempureture_low " + DataUtils.ByteArrToHex(start_tempureture_low));


            // The end time is written first and then overwritten with zeros below unless a future
            // timed end applies.
            byte[] end_record_Time_bytes = USBDataHandler.time2Bytes(null, new DateUtil(deviceSetInfo.end_record_Time,true));
            replaceByteArr(configSet, 60, end_record_Time_bytes);
            // A future timed end (type 2) is converted to a count-based end of type 1. The count
            // is (end - start) / record interval + 1. For example, start 1000, end 4600 and
            // interval 60 give 61 records.
            if (deviceSetInfo.end_record_type == 2 && deviceSetInfo.end_record_Time > configTimeUnix_int) {
                KLog.e("end_record_Time " + deviceSetInfo.end_record_Time);
                deviceSetInfo.end_record_type = 1;
                deviceSetInfo.number_record_end = (int) ((deviceSetInfo.end_record_Time - deviceSetInfo.start_record_Time) / deviceSetInfo.u32RecInterval + 1);//修改为次数
            } else {
                // Otherwise the stored end time is cleared and 8 zero bytes go to offset 60.
                // end_record_type is left as chosen, including 2 with a past time.
                deviceSetInfo.end_record_Time = 0;
                byte[] end_record_Time_t = new byte[8];
                replaceByteArr(configSet, 60, end_record_Time_t);
            }
            //结束方式
            configSet[25] = (byte) deviceSetInfo.end_record_type;
            //结束记录次数
            byte[] number_record_end = DataUtils.intToBytesLittle4(deviceSetInfo.number_record_end);
            replaceByteArr(configSet, 8, number_record_end);
        }


        //最小值
        byte[] config_alarm_min = DataUtils.float2byte(deviceSetInfo.config_alarm_min);
        replaceByteArr(configSet, 44, config_alarm_min);
        //最大值
        byte[] config_alarm_max = DataUtils.float2byte(deviceSetInfo.config_alarm_max);
        replaceByteArr(configSet, 40, config_alarm_max);

        // Upper only gives 1, lower only 2, both 3 and neither 0. Offset 48 is set to 1 whenever
        // any alarm is on.
        int alarm_status = 0;

        if (deviceSetInfo.alarm_upper_enable && deviceSetInfo.alarm_lower_enable) {
            alarm_status = 3;
        } else if (deviceSetInfo.alarm_lower_enable) {
            alarm_status = 2;
        } else if (deviceSetInfo.alarm_upper_enable) {
            alarm_status = 1;
        }

        KLog.e("alarm_status " + alarm_status);
        //报警 状态
        configSet[49] = (byte) alarm_status;


        if (alarm_status > 0) //有开启报警
            configSet[48] = (byte) 0x01;
        else
            configSet[48] = (byte) 0x00;


        // PowerUtils estimates daily consumption from the mode and both intervals, so this must
        // run after the intervals are final.
        byte[] daily_power = DataUtils.intToBytesLittle4(PowerUtils.baseCalDailyPowerConsume(deviceSetInfo.syModeisMeasure(), deviceSetInfo.u32MeasInterval, deviceSetInfo.u32RecInterval));
        replaceByteArr(configSet, 36, daily_power);

    }

    /**
     * Only offsets 0, 1, 2 and 13 of the device-set buffer change; all other bytes keep their
     * existing values.
     */
    private void updateDeviceSet(byte[] deviceSet, DeviceSetInfo deviceSetInfo) {
        deviceSet[0] = (byte) deviceSetInfo.wd_show_mode;
        deviceSet[1] = (byte) deviceSetInfo.time_show_mode;
        deviceSet[2] = (byte) deviceSetInfo.backLight;
        deviceSet[13] = (byte) deviceSetInfo.led_show_mode;
    }

    private void replaceByteArr(byte[] dest, int offset, byte[] src) {
        // Copies src into dest at offset, overwriting in place. It throws if src does not
        // fit.
        System.arraycopy(src, 0, dest, offset, src.length);
    }

    /**
     * Returns the data followed by CrcCalculator's CRC16 of that same data, as one merged array.
     */
    private byte[] AddCRC(byte[] bytes) {
        return DataUtils.byteMerger(bytes, CrcCalculator.getCrc16(bytes));
    }

    /**
     * start has no work to do for this presenter.
     */
    @Override
    public void start() {

    }

}
