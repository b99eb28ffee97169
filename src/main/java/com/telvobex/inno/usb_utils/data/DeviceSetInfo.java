/*
 * Holds one device's configuration and status as public fields, with helpers that convert
 * intervals between seconds and the chosen display unit, clamp or validate intervals and
 * temperature thresholds against per-model ranges, and format recorded extremes for display. The
 * mode stored in device_sys_mode decides which interval field getMeasureSize1 reads and
 * setRealRec_Measure_size_s writes, so the mode must be set before either is used. The temperature
 * checks show a toast on failure, and the combined check also resets the offending start threshold
 * to 0. Copies come from clone, which is shallow, or from the Parcelable round trip, whose
 * constructor reads fields in exactly the order writeToParcel writes them.
 */
package com.telvobex.inno.usb_utils.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.telvobex.inno.R;
import com.telvobex.inno.home.DeviceStatusData;
import com.telvobex.inno.usb_utils.BaseShowStringUtils;
import com.telvobex.inno.usb_utils.PostDataHandlerUtils;
import com.telvobex.inno.usb_utils.StringResourceUtils;
import com.telvobex.inno.utils.ToastUtils;

public class DeviceSetInfo implements Cloneable, Parcelable {
    public boolean check;//是否勾选
    public int saveTime;//保存时间
    public String name;//设备名字
    public boolean isCC;//设置是否为cc模式

    public int index;//记录读取的设备位置索引

    public int u32MeasInterval;
    public int u32RecInterval;
    public int recordAllSize;//实际记录数
    public int upper_limit_size;//上限
    public int lower_limit_size;//下限
    public boolean alarm_lower_enable;//报警下限是否开启
    public boolean alarm_upper_enable;//报警上限是否开启

    /**
     * Any value other than 1 or 2 is treated as seconds by getMeasureUnit and the conversions.
     */
    public int measure_size_type = 0;//测量间隔单位类型 0 秒 1分钟 2小时
    /**
     * Both arrays start at fixed sizes, but the parcel constructor replaces them with whatever
     * arrays were written, so their length is not guaranteed after unparceling.
     */
    public byte[] deviceSet_bytes = new byte[18];//设备配置的相关数据
    public byte[] deviceCondfig_bytes = new byte[78];//设备配置的相关数据
    public int hasPowerDay;//次数总电量
    public byte[] sys_time;//设备时间
    public int dai_size;

    public int start_record_Time;
    public int end_record_Time;
    public int last_record_Time;
    public float start_tempureture_up;
    public float start_tempureture_low;


    public String model = DeviceStatusData.base_device_value;
    public String searial_num = DeviceStatusData.base_device_value;
    public int last_power = 86400;//剩余电量

    public float config_alarm_max;
    public float config_alarm_min;

    /**
     * These start as sentinels: getValueRecordTemperature treats exactly +1000 or -1000 as "no
     * value", so min and max show the placeholder until real readings replace them.
     */
    public float record_temperature_min = +1000;
    public float record_temperature_max = -1000;
    public float force_temperature_max;
    public float force_temperature_min;
    public long record_udpate_unix_time;

    public int alarm_size;
    /**
     * -1 is only a starting value; syModeisREC and syModeisMeasure compare it with
     * DeviceStatusData constants, so it must be set through updateModeREC, updateModeMeasure or
     * unparceling before the mode-dependent interval helpers are used.
     */
    public byte device_sys_mode = -1;//设备的当前模式

    /**
     * 0 is Celsius and 1 is Fahrenheit. With any other value the start-temperature checks return
     * true without checking, checkAlarmValue falls back to the -45..60 range, and
     * getTemperatureUnit returns the first unit.
     */
    public int temperature_unit_type = 0;//温度单位

    public long configTimeUnix;//配置时间

    public int start_record_type = 0;
    public int end_record_type = 0;
    public int number_record_end = 0;

    public int backLight = 0;//背光
    public int wd_show_mode = 0;//WD灯显示
    public int time_show_mode = 0;//时间显示格式
    public int led_show_mode = 0;//LED alarm light
    public String remark_data = "";//备注信息

    public DeviceSetInfo() {
    }

    /**
     * Returns the raw measuring interval in seconds as text, whatever the mode or display unit.
     */
    public String getMeasureSize() {
        return u32MeasInterval + "";
    }

    /**
     * Chooses the interval field by current mode and returns 0 when the mode is neither measure
     * nor record.
     */
    public int getMeasureSize1() {
        if (syModeisMeasure()) {//测量模式
            return u32MeasInterval;
        } else if (syModeisREC()) {//记录模式
            return u32RecInterval;
        }
        return 0;
    }

    // 超出范围时取离得更近的边界值
    public int limitAction(int miniLimit, int miniList, int size) {
        if (size >= miniLimit && size <= miniList) {
            return size;
        }
        if ((float) size > (miniList + miniLimit) / 2) {
            return miniList;
        } else {
            return miniLimit;
        }
    }

    /**
     * Takes the unit as a parameter instead of reading measure_size_type: 0 clamps to 10..86400
     * seconds, 1 to 1..1440 minutes, 2 to 1..24 hours, and any other unit returns the size
     * unchanged.
     */
    public int getMeasureSizeLimit(int measure_size, int measure_unit) {
        if (measure_unit == 0) {
            return limitAction(10, 60 * 60 * 24, measure_size);
        } else if (measure_unit == 1) {
            return limitAction(1, 24 * 60, measure_size);
        } else if (measure_unit == 2) {
            return limitAction(1, 24, measure_size);
        }
        return measure_size;
    }

    public String getMeasureUnit() {
        if (measure_size_type == 1) {
            return StringResourceUtils.getStringFromId(R.string.unit_time_min);
        } else if (measure_size_type == 2) {
            return StringResourceUtils.getStringFromId(R.string.unit_time_hour);
        }
        return StringResourceUtils.getStringFromId(R.string.unit_time_s);
    }

    /**
     * Integer division truncates, so 90 seconds in minute mode gives 1, and 5400 seconds in hour
     * mode also gives 1.
     */
    public int getRealMea_unit() {
        int meassize = u32MeasInterval;
        if (measure_size_type == 1) {
            meassize = u32MeasInterval / 60;
        } else if (measure_size_type == 2) {
            meassize = u32MeasInterval / 60 / 60;
        }
        return meassize;
    }

    /**
     * Same conversion as getRealMea_unit, applied to the recording interval.
     */
    public int getRealRec_unit() {
        int meassize = u32RecInterval;
        if (measure_size_type == 1) {
            meassize = u32RecInterval / 60;
        } else if (measure_size_type == 2) {
            meassize = u32RecInterval / 60 / 60;
        }
        return meassize;
    }

    /**
     * Converts the entered value to seconds by the current unit, for example 5 in minute mode
     * becomes 300, then rejects anything under the minimum or over 86400 seconds. The minimum is
     * 10 seconds, or 60 when is318 is true.
     */
    public boolean setRealRec_Measure_size_s(int size, byte syStatus) {
        int sizes = size;
        if (measure_size_type == 1) {
            sizes = size * 60;
        } else if (measure_size_type == 2) {
            sizes = size * 60 * 60;
        }
        int min_limit = 10;
        if (is318()) {
            min_limit = 60;
        }
        if (sizes < min_limit) {
            return false;
        }
        if (sizes > (60 * 60 * 24)) {
            return false;
        }
        // Returns true even when syStatus matches neither mode; in that case nothing is stored.
        if ((int) syStatus == DeviceStatusData.Sys_Mode_REC) {//记录模式
            u32RecInterval = sizes;
        } else if ((int) syStatus == DeviceStatusData.Sys_Mode_Measure) {//测量模式
            u32MeasInterval = sizes;
        }
        return true;
    }

    /**
     * Maps both null and an empty string to "".
     */
    public String getRemark_data() {
        if (TextUtils.isEmpty(remark_data)) {
            return "";
        }
        return remark_data;
    }

    /**
     * Exact match on the whole model string; any suffix after the name makes this false.
     */
    public boolean is320() {// INNO 320-200000
        return TextUtils.equals(model, "INNO 320");
    }

    public boolean is318() {// INNO 318-200000
        return TextUtils.equals(model, "INNO 318");
    }

    public boolean isCorrectModel() {// INNO 318-200000
        return TextUtils.equals(model, "INNO 318") || TextUtils.equals(model, "INNO 320");
    }

    /**
     * Substring match, so a model string that only contains the text still matches. The "" +
     * prefix turns a null argument into a search for the text "null".
     */
    public boolean isTypeModel(String type) {// INNO 318-200000
        return model.contains("" + type);
    }

    public void updateModeREC() {
        device_sys_mode = (byte) DeviceStatusData.Sys_Mode_REC;
    }

    public void updateModeMeasure() {
        device_sys_mode = (byte) DeviceStatusData.Sys_Mode_Measure;
    }


    public boolean syModeisREC() {//记录模式
        return device_sys_mode == DeviceStatusData.Sys_Mode_REC;
    }

    public boolean syModeisMeasure() {//测量模式
        return device_sys_mode == DeviceStatusData.Sys_Mode_Measure;
    }

    /**
     * Only 0 counts as Celsius; see temperature_unit_type for other values.
     */
    public boolean temperature_unit_is_C() {//温度单位是否为C
        return temperature_unit_type == 0;
    }

    public String getTemperatureUnit() {//温度单位
        if (temperature_unit_is_F()) {
            return PostDataHandlerUtils.base_temperature_unit1;
        }
        return PostDataHandlerUtils.base_temperature_unit0;
    }

    public boolean temperature_unit_is_F() {//温度单位是否为F
        return temperature_unit_type == 1;
    }

    /**
     * super.clone() copies fields shallowly, so the byte arrays are shared between the original
     * and the copy. The class implements Cloneable, so the fallback to a fresh default instance is
     * not expected to run.
     */
    @Override
    public DeviceSetInfo clone() {
        try {
            return (DeviceSetInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return new DeviceSetInfo();
    }


    /**
     * Leaves out the byte arrays and some fields, such as led_show_mode, last_record_Time and the
     * force temperatures.
     */
    @Override
    public String toString() {
        return "DeviceSetInfo{" +
                "check=" + check +
                ", saveTime=" + saveTime +
                ", name='" + name + '\'' +
                ", isCC=" + isCC +

                ", index=" + index +
                ", u32MeasInterval=" + u32MeasInterval +
                ", u32RecInterval=" + u32RecInterval +
                ", recordAllSize=" + recordAllSize +
                ", upper_limit_size=" + upper_limit_size +
                ", lower_limit_size=" + lower_limit_size +
                ", alarm_lower_enable=" + alarm_lower_enable +
                ", alarm_upper_enable=" + alarm_upper_enable +
                ", measure_size_type=" + measure_size_type +

                ", hasPowerDay=" + hasPowerDay +
                ", dai_size=" + dai_size +
                ", start_record_Time=" + start_record_Time +
                ", end_record_Time=" + end_record_Time +
                ", start_tempureture_up=" + start_tempureture_up +
                ", start_tempureture_low=" + start_tempureture_low +
                ", model='" + model + '\'' +
                ", searial_num='" + searial_num + '\'' +
                ", last_power=" + last_power +
                ", config_alarm_max=" + config_alarm_max +
                ", config_alarm_min=" + config_alarm_min +
                ", record_temperature_min=" + record_temperature_min +
                ", record_temperature_max=" + record_temperature_max +
                ", record_udpate_unix_time=" + record_udpate_unix_time +
                ", alarm_size=" + alarm_size +
                ", device_sys_mode=" + device_sys_mode +
                ", temperature_unit_type=" + temperature_unit_type +
                ", configTimeUnix=" + configTimeUnix +
                ", start_record_type=" + start_record_type +
                ", end_record_type=" + end_record_type +
                ", number_record_end=" + number_record_end +
                ", backLight=" + backLight +
                ", wd_show_mode=" + wd_show_mode +
                ", time_show_mode=" + time_show_mode +
                ", remark_data='" + remark_data + '\'' +
                '}';
    }

    /**
     * Picks the allowed range by unit and model: Celsius is -40..85 when is318 is true and -45..60
     * otherwise; Fahrenheit is -40..185 when is318 is true and -49..140 otherwise.
     * temperatureLimit then checks both start thresholds and their order.
     */
    public boolean checkStart_temperature() {
        int maxDai;//温度上限
        int miniDai;//温度下限
        if (temperature_unit_is_C()) {
            if (is318()) {
                miniDai = -40;
                maxDai = 85;
            } else {
                miniDai = -45;
                maxDai = 60;
            }
            return temperatureLimit(miniDai, maxDai);
        } else if (temperature_unit_is_F()) {//温度单位是F
            //(-49~140F   -40~185F)
            if (is318()) {//-40~ 185F
                miniDai = -40;
                maxDai = 185;
            } else {
                miniDai = -49;
                maxDai = 140;
            }
            return temperatureLimit(miniDai, maxDai);
        }
        return true;
    }

    /**
     * Checks only start_tempureture_up against the same per-model ranges and never resets it on
     * failure.
     */
    public boolean checkStart_temperatureUP() {
        int maxDai;//温度上限
        int miniDai;//温度下限
        if (temperature_unit_is_C()) {
            if (is318()) {
                miniDai = -40;
                maxDai = 85;
            } else {
                miniDai = -45;
                maxDai = 60;
            }
            return temperatureLimitUP(miniDai, maxDai);
        } else if (temperature_unit_is_F()) {//温度单位是F
            //(-49~140F   -40~185F)
            if (is318()) {//-40~ 185F
                miniDai = -40;
                maxDai = 185;
            } else {
                miniDai = -49;
                maxDai = 140;
            }
            return temperatureLimitUP(miniDai, maxDai);
        }
        return true;
    }

    /**
     * Bounds are inclusive and the float is compared directly with the int limits.
     */
    private boolean temperatureLimitUP(int mini, int max) {
        if (start_tempureture_up < mini || start_tempureture_up > max) {
            ToastUtils.toast("温度启动范围必须在" + mini + "~" + max + "之间");
            return false;
        }
        return true;
    }
    /**
     * Checks only start_tempureture_low against the same per-model ranges and never resets it on
     * failure.
     */
    public boolean checkStart_temperatureLOW() {
        int maxDai;//温度上限
        int miniDai;//温度下限
        if (temperature_unit_is_C()) {
            if (is318()) {
                miniDai = -40;
                maxDai = 85;
            } else {
                miniDai = -45;
                maxDai = 60;
            }
            return temperatureLimitLOW(miniDai, maxDai);
        } else if (temperature_unit_is_F()) {//温度单位是F
            //(-49~140F   -40~185F)
            if (is318()) {//-40~ 185F
                miniDai = -40;
                maxDai = 185;
            } else {
                miniDai = -49;
                maxDai = 140;
            }
            return temperatureLimitLOW(miniDai, maxDai);
        }
        return true;
    }

    /**
     * Unlike the start checks, an unknown unit is not accepted automatically; it is validated
     * against the Celsius range used when is318 is false. For example, Fahrenheit on a non-318
     * model rejects 150 because the upper bound is 140.
     */
    public boolean checkAlarmValue(float inputValue) {
        int maxDai;//温度上限
        int miniDai;//温度下限
        if (temperature_unit_is_C()) {
            if (is318()) {
                miniDai = -40;
                maxDai = 85;
            } else {
                miniDai = -45;
                maxDai = 60;
            }
        } else if (temperature_unit_is_F()) {//温度单位是F
            //(-49~140F   -40~185F)
            if (is318()) {//-40~ 185F
                miniDai = -40;
                maxDai = 185;
            } else {
                miniDai = -49;
                maxDai = 140;
            }
        } else {
            miniDai = -45;
            maxDai = 60;
        }
        if (inputValue < miniDai || inputValue > maxDai) {
            ToastUtils.toast("报警温度值必须在" + miniDai + "~" + maxDai + "之间");
            return false;
        }
        return true;
    }

    /**
     * Inclusive bounds; failure only shows a toast and leaves the field unchanged.
     */
    private boolean temperatureLimitLOW(int mini, int max) {
        if (start_tempureture_low < mini || start_tempureture_low > max) {
            ToastUtils.toast("温度启动范围必须在" + mini + "~" + max + "之间");
            return false;
        }
        return true;
    }

    /**
     * Checks the low value first, then the high value, then their order, and returns at the first
     * failure, so at most one toast appears. If low is out of range, high is not checked at all.
     * For example, Celsius on a non-318 model with low -50 shows the range toast, sets low to 0
     * and returns false.
     */
    private boolean temperatureLimit(int mini, int max) {
        if (start_tempureture_low < mini || start_tempureture_low > max) {
            ToastUtils.toast("温度启动范围必须在" + mini + "~" + max + "之间");
            start_tempureture_low = 0;
            return false;
        }
        if (start_tempureture_up < mini || start_tempureture_up > max) {
            ToastUtils.toast("温度启动范围必须在" + mini + "~" + max + "之间");
            start_tempureture_up = 0;
            return false;
        }

        // Strict ordering: equal low and high values fail.
        if (start_tempureture_low >= start_tempureture_up) {
            ToastUtils.toast("温度启动高于值必须大于低于值");
            return false;
        }

        return true;
    }

    /**
     * No file descriptors are written, so 0 is the only flag needed.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in the same order writeToParcel writes.
     */
    protected DeviceSetInfo(Parcel in) {
        check = in.readByte() != 0;
        saveTime = in.readInt();
        name = in.readString();
        isCC = in.readByte() != 0;
        index = in.readInt();
        u32MeasInterval = in.readInt();
        u32RecInterval = in.readInt();
        recordAllSize = in.readInt();
        measure_size_type = in.readInt();
        // createByteArray returns whatever length was written, or null if a null array was
        // written.
        deviceSet_bytes = in.createByteArray();
        deviceCondfig_bytes = in.createByteArray();
        hasPowerDay = in.readInt();
        sys_time = in.createByteArray();
        dai_size = in.readInt();
        start_record_Time = in.readInt();
        end_record_Time = in.readInt();
        start_tempureture_up = in.readFloat();
        start_tempureture_low = in.readFloat();
        model = in.readString();
        searial_num = in.readString();
        last_power = in.readInt();
        config_alarm_max = in.readFloat();
        config_alarm_min = in.readFloat();
        record_temperature_min = in.readFloat();
        record_temperature_max = in.readFloat();
        record_udpate_unix_time = in.readLong();
        alarm_size = in.readInt();
        device_sys_mode = in.readByte();
        temperature_unit_type = in.readInt();
        configTimeUnix = in.readLong();
        start_record_type = in.readInt();
        end_record_type = in.readInt();
        number_record_end = in.readInt();
        backLight = in.readInt();
        wd_show_mode = in.readInt();
        time_show_mode = in.readInt();
        remark_data = in.readString();
        alarm_upper_enable = in.readByte() != 0;
        alarm_lower_enable = in.readByte() != 0;
        led_show_mode = in.readInt();
        upper_limit_size = in.readInt();
        lower_limit_size = in.readInt();
        last_record_Time = in.readInt();
        force_temperature_max = in.readFloat();
        force_temperature_min = in.readFloat();
    }

    /**
     * Writes booleans as single bytes, 1 or 0, and must keep the exact sequence read by the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (check ? 1 : 0));
        dest.writeInt(saveTime);
        dest.writeString(name);
        dest.writeByte((byte) (isCC ? 1 : 0));
        dest.writeInt(index);
        dest.writeInt(u32MeasInterval);
        dest.writeInt(u32RecInterval);
        dest.writeInt(recordAllSize);
        dest.writeInt(measure_size_type);
        dest.writeByteArray(deviceSet_bytes);
        dest.writeByteArray(deviceCondfig_bytes);
        dest.writeInt(hasPowerDay);
        dest.writeByteArray(sys_time);
        dest.writeInt(dai_size);
        dest.writeInt(start_record_Time);
        dest.writeInt(end_record_Time);
        dest.writeFloat(start_tempureture_up);
        dest.writeFloat(start_tempureture_low);
        dest.writeString(model);
        dest.writeString(searial_num);
        dest.writeInt(last_power);
        dest.writeFloat(config_alarm_max);
        dest.writeFloat(config_alarm_min);
        dest.writeFloat(record_temperature_min);
        dest.writeFloat(record_temperature_max);
        dest.writeLong(record_udpate_unix_time);
        dest.writeInt(alarm_size);
        dest.writeByte(device_sys_mode);
        dest.writeInt(temperature_unit_type);
        dest.writeLong(configTimeUnix);
        dest.writeInt(start_record_type);
        dest.writeInt(end_record_type);
        dest.writeInt(number_record_end);
        dest.writeInt(backLight);
        dest.writeInt(wd_show_mode);
        dest.writeInt(time_show_mode);
        dest.writeString(remark_data);
        dest.writeByte((byte) (alarm_upper_enable ? 1 : 0));
        dest.writeByte((byte) (alarm_lower_enable ? 1 : 0));
        dest.writeInt(led_show_mode);
        dest.writeInt(upper_limit_size);
        dest.writeInt(lower_limit_size);
        dest.writeInt(last_record_Time);
        dest.writeFloat(force_temperature_max);
        dest.writeFloat(force_temperature_min);
    }

    /**
     * Android finds this public static field by the name CREATOR when unparceling, so it must keep
     * that name.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<DeviceSetInfo> CREATOR = new Parcelable.Creator<DeviceSetInfo>() {
        @Override
        public DeviceSetInfo createFromParcel(Parcel in) {
            return new DeviceSetInfo(in);
        }

        @Override
        public DeviceSetInfo[] newArray(int size) {
            return new DeviceSetInfo[size];
        }
    };

    /**
     * Strictly greater: equal maximum and minimum alarm values count as invalid.
     */
    public boolean config_alarm_ValueLimitOk() {
        return (config_alarm_max > config_alarm_min);
    }

    /**
     * Exact comparisons against single DeviceStatusData start-condition constants.
     */
    public boolean start_record_typeIsWd5() {
        return start_record_type == DeviceStatusData.StartCondition_030;
    }

    public boolean start_record_typeIsWd6() {
        return start_record_type == DeviceStatusData.StartCondition_031;
    }

    public boolean start_record_typeIsWd7() {
        return start_record_type == DeviceStatusData.StartCondition_03;
    }

    /**
     * A range test, inclusive at both ends, from 5 up to StartCondition_03.
     */
    public boolean start_record_typeIsWd() {
        return start_record_type <= DeviceStatusData.StartCondition_03
                && start_record_type >= 5;
    }

    public String getLowestRecordTemperature() {
        return getValueRecordTemperature(record_temperature_min);
    }

    public String getMaxRecordTemperature() {
        return getValueRecordTemperature(record_temperature_max);
    }

    /**
     * Order matters: values of 90000 or more, or exactly ±1000, give the placeholder first, so
     * 95000 shows the placeholder and not the first error. Values from 20000 up to 90000 give the
     * first error string, values of -20000 or less give the second, and everything else is
     * formatted as a temperature.
     */
    public String getValueRecordTemperature(float valueTemperature) {
        if (valueTemperature >= 9e4f || valueTemperature == 1000 || valueTemperature == -1000) {
            return DeviceStatusData.base_zw_str;
        }
        if (valueTemperature >= 2e4f) {
            return StringResourceUtils.getStringFromId(R.string.data_error_ff01);
        }
        if (valueTemperature <= -2e4f) {
            return StringResourceUtils.getStringFromId(R.string.data_error_ff02);
        }
        return BaseShowStringUtils.getTemperatureShow(valueTemperature);
    }

}
