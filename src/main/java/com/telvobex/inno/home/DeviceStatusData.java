/*
 * Holds name/value rows for a device status screen in two static lists, Tags and Base_Datas. Two
 * static maps turn mode codes and start-condition codes into display strings. init clears
 * everything through destroy, refills the maps and lists from resources with "---" placeholder
 * values, then posts an Over event. The update, lookup and remove helpers match rows by exact name
 * and act only on the first match, so callers must pass the same resource text that init used. All
 * of this state is static and shared by every caller.
 */
package com.telvobex.inno.home;

import android.content.res.Resources;
import android.text.TextUtils;

import com.telvobex.inno.App;
import com.telvobex.inno.R;
import com.telvobex.inno.event_bus_bean.Over;
import com.telvobex.inno.usb_utils.PostDataHandlerUtils;
import com.telvobex.inno.usb_utils.StringResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DeviceStatusData {
    public String name;
    public String value;
    /**
     * Right after init, Tags has 21 rows, or 18 when PostDataHandlerUtils.isTextMode() is true.
     * Base_Datas always gets 7 rows.
     */
    public static List<DeviceStatusData> Tags = new ArrayList<>();
    public static List<DeviceStatusData> Base_Datas = new ArrayList<>();
    public static String base_zw_str = "---";
    /**
     * These initializers read string resources when the class loads. init refreshes
     * base_device_value and value_limit_record but never base_zw_str1.
     */
    public static String base_zw_str1 = StringResourceUtils.getStringFromId(R.string.open_status_0);
    public static String base_device_value = StringResourceUtils.getStringFromId(R.string.device_no_connect);
    public static String value_limit_record = StringResourceUtils.getStringFromId(R.string.limit_over_measure);
    public static Map<Integer, String> modes = new HashMap<>();
    public static Map<Integer, String> startTypes = new HashMap<>();

    /**
     * Mode codes used as keys in modes; once init has run, getModeDataValueByInt(2), for example,
     * returns the record-mode text.
     */
    public static int Sys_Mode_REC = 2;
    public static int Sys_Mode_Measure = 0;
    public static int Sys_Mode_Wait = 1;
    public static int Sys_Mode_END = 3;
    //--------触发条件--开始
    public static int StartCondition_00 = 0;
    public static int StartCondition_01 = 1;
    public static int StartCondition_02 = 2;
    /**
     * Codes 7, 5 and 6 all map to the start_condition_03 text in init, so getStartValueByInt gives
     * the same label for all three.
     */
    public static int StartCondition_03 = 7;
    public static int StartCondition_030 = 5;
    public static int StartCondition_031 = 6;
    public static int StartCondition_04 = 4;

    /**
     * Empties both lists and both maps; the two map lookups then return null until init runs
     * again.
     */
    public static void destroy() {
        Base_Datas.clear();
        startTypes.clear();
        modes.clear();
        Tags.clear();
    }

    public static void init() {
        // Clearing first stops repeated init calls from appending a second copy of every row.
        destroy();
        base_device_value = StringResourceUtils.getStringFromId(R.string.device_no_connect);
        value_limit_record = StringResourceUtils.getStringFromId(R.string.limit_over_measure);
        Resources res = App.instance.getResources();
        modes.put(Sys_Mode_Measure, res.getString(R.string.mode_measure));
        modes.put(Sys_Mode_Wait, res.getString(R.string.mode_wait));
        modes.put(Sys_Mode_REC, res.getString(R.string.mode_record));
        modes.put(Sys_Mode_END, res.getString(R.string.mode_end));
        startTypes.put(StartCondition_00, res.getString(R.string.start_condition_00));
        startTypes.put(StartCondition_01, res.getString(R.string.start_condition_01));
        startTypes.put(StartCondition_02, res.getString(R.string.start_condition_02));
        startTypes.put(StartCondition_03, res.getString(R.string.start_condition_03));
        startTypes.put(StartCondition_030, res.getString(R.string.start_condition_03));
        startTypes.put(StartCondition_031, res.getString(R.string.start_condition_03));
        startTypes.put(StartCondition_04, res.getString(R.string.start_condition_04));
        // Text mode drops the work mode, power and device time rows, which shifts every later
        // index. For example, record_start_way sits at index 5 normally but at index 2 in text
        // mode, so index-based updates must follow the same mode.
        if (!PostDataHandlerUtils.isTextMode()) {
            Tags.add(new DeviceStatusData(res.getString(R.string.work_mode), base_zw_str));
        }
        Tags.add(new DeviceStatusData(res.getString(R.string.measure_size), base_zw_str));
        Tags.add(new DeviceStatusData(res.getString(R.string.rec_size), base_zw_str));
        if (!PostDataHandlerUtils.isTextMode()) {
            Tags.add(new DeviceStatusData(res.getString(R.string.power_has), base_zw_str));
            Tags.add(new DeviceStatusData(res.getString(R.string.device_time), base_zw_str));
        }
        Tags.add(new DeviceStatusData(res.getString(R.string.record_start_way), base_zw_str));

        Tags.add(new DeviceStatusData(res.getString(R.string.record_stop_way), base_zw_str));
        Tags.add(new DeviceStatusData(res.getString(R.string.record_up_temperature), base_zw_str));

        Tags.add(new DeviceStatusData(res.getString(R.string.record_low_temperature), base_zw_str));
        Tags.add(new DeviceStatusData(res.getString(R.string.alarm_limit_upper), base_zw_str));
        Tags.add(new DeviceStatusData(res.getString(R.string.alarm_size_upper_tag), base_zw_str));
        Tags.add(new DeviceStatusData(res.getString(R.string.alarm_limit_lower), base_zw_str));
        Tags.add(new DeviceStatusData(res.getString(R.string.alarm_size_lower_tag), base_zw_str));
        Tags.add(new DeviceStatusData(res.getString(R.string.record_start_time), base_zw_str));
        Tags.add(new DeviceStatusData(res.getString(R.string.record_stop_time), base_zw_str));

        Tags.add(new DeviceStatusData(res.getString(R.string.backlight), base_zw_str));
        Tags.add(new DeviceStatusData(res.getString(R.string.led_alarm_action), base_zw_str));
        Tags.add(new DeviceStatusData(res.getString(R.string.temperature_show), base_zw_str));
        Tags.add(new DeviceStatusData(res.getString(R.string.device_all_size), base_zw_str));
        Tags.add(new DeviceStatusData(res.getString(R.string.record_all_size), base_zw_str));
        // The user remark row starts empty rather than with the "---" placeholder used by every
        // other row.
        Tags.add(new DeviceStatusData(res.getString(R.string.user_remark), ""));
        Base_Datas.add(new DeviceStatusData(res.getString(R.string.record_receive_time), base_zw_str));
        Base_Datas.add(new DeviceStatusData(res.getString(R.string.data_sum_tag), base_zw_str));
        Base_Datas.add(new DeviceStatusData(res.getString(R.string.record_up_temperature), base_zw_str));
        Base_Datas.add(new DeviceStatusData(res.getString(R.string.record_low_temperature), base_zw_str));

        Base_Datas.add(new DeviceStatusData(res.getString(R.string.alarm_limit), base_zw_str));
        Base_Datas.add(new DeviceStatusData(res.getString(R.string.alarm_size), base_zw_str));
        Base_Datas.add(new DeviceStatusData(res.getString(R.string.measure_size), base_zw_str));
        // Over is posted last, after both lists are filled.
        EventBus.getDefault().post(new Over());
    }

    /**
     * The first row whose name equals userKey gets v; an unmatched key changes nothing.
     * TextUtils.equals treats two nulls as equal.
     */
    public static void updateBaseDatasValue(String userKey, String v) {
        for (DeviceStatusData tag : Base_Datas) {
            if (TextUtils.equals(userKey, tag.name)) {
                tag.value = v;
                break;
            }
        }
    }

    /**
     * measure_size and both record temperature names appear in both lists, so each list must be
     * updated through its own method.
     */
    public static void updateTagValue(String userKey, String v) {
        for (DeviceStatusData tag : Tags) {
            if (TextUtils.equals(userKey, tag.name)) {
                tag.value = v;
                break;
            }
        }
    }

    /**
     * An out-of-range index throws an exception that is caught and only printed, so the call
     * quietly does nothing; for example, index 20 fails in text mode, where only 18 rows exist.
     */
    public static void updateTagValueByIndex(int userKey, String v) {
        try {
            Tags.get(userKey).value = v;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void removeTagByName(String userKey) {
        DeviceStatusData found = null;

        // The match is only recorded inside the loop and removed after it ends, so the list is
        // never changed while it is being iterated.
        for (DeviceStatusData tag : Tags) {
            if (TextUtils.equals(userKey, tag.name)) {
                found = tag;
                break;
            }
        }
        if (found != null) {
            Tags.remove(found);
        }
    }

    /**
     * A missing name returns "", so callers cannot tell an absent row from the empty user remark
     * value.
     */
    public static String getTagsValueByTypeName(String userKey) {
        for (DeviceStatusData tag : Tags) {
            if (TextUtils.equals(userKey, tag.name)) {
                return tag.value;
            }
        }
        return "";
    }

    /**
     * Returns the zero-based position in Tags, or -1 when no row matches. Positions depend on text
     * mode and on any earlier removeTagByName calls.
     */
    public static int getTagsValueIndexByTypeName(String title) {
        int index = 0;
        for (DeviceStatusData tag : Tags) {
            if (TextUtils.equals(title, tag.name)) {
                return index;
            }
            index += 1;
        }
        return -1;
    }

    /**
     * HashMap.get returns null for any code init did not put, and for every code after destroy.
     */
    public static String getModeDataValueByInt(int mode) {
        return modes.get(mode);
    }

    public static String getStartValueByInt(int mode) {
        return startTypes.get(mode);
    }

    @Override
    public String toString() {
        return "DeviceStatusData{" +
                "name='" + name + '\'' +
                ", value='" + value + '\'' +
                '}';
    }

    public DeviceStatusData(String n, String v) {
        name = n;
        value = v;
    }
}
