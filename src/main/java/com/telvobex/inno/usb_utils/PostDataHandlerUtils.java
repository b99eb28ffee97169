/*
 * Decodes command replies from a USB-connected temperature logger, stores the parsed settings in
 * one shared static DeviceSetInfo, and republishes each reply on the EventBus. postDeviceDatas
 * routes each TYPE_GET reply by cmd_type to a parser, and most parsers fill fields that later ones
 * read. A config reply supplies configTimeUnix and the record interval, a record-info reply
 * supplies firstDataGapTime plus the loop count and storage address kept on USBDataHandler, and a
 * full-record reply then turns its raw bytes into timestamped ShowData lists off the calling
 * thread. All state is static and shared by every caller, and destroy puts it back to its starting
 * values when the connection drops.
 */
package com.telvobex.inno.usb_utils;

import com.telvobex.inno.R;
import com.telvobex.inno.event_bus_bean.ConnectStatus;
import com.telvobex.inno.event_bus_bean.DeviceComeData;
import com.telvobex.inno.event_bus_bean.DialogStatus;
import com.telvobex.inno.event_bus_bean.PowerCheck;
import com.telvobex.inno.event_bus_bean.TempChangeUpdate;
import com.telvobex.inno.home.DeviceStatusData;
import com.telvobex.inno.usb_utils.data.DeviceSetInfo;
import com.telvobex.inno.usb_utils.task.TaskUtils;
import com.telvobex.inno.utils.AsyncUtils;
import com.telvobex.inno.utils.DateUtil;
import com.telvobex.inno.utils.LogFileAction;
import com.socks.library.KLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PostDataHandlerUtils {


    /**
     * 1 means text mode, and both isTextModeCome and isTextMode test for it; destroy resets it to
     * 0.
     */
    public static int StartMode = 0;

    public static boolean isTextModeCome() {
        return StartMode == 1;
    }

    /**
     * destroy replaces this object with a new one, so a reference taken earlier from
     * getDeviceSetInf stops seeing later updates.
     */
    private static DeviceSetInfo deviceSetInf = new DeviceSetInfo();

    public static DeviceSetInfo getDeviceSetInf() {
        return deviceSetInf;
    }


    /**
     * Delegates to destroy, so it clears the point lists, the raw buffer and the USB handler's
     * data as well as the settings.
     */
    public static void setInitDeviceSetInf(){
        destroy();
    }

    /**
     * Both bounds are inclusive and the enable flags are ignored: with max 8.0 and min 2.0, both
     * 8.0 and 2.0 count as at the limit.
     */
    public static boolean valueIsLimit(float v) {
        return v >= deviceSetInf.config_alarm_max || v <= deviceSetInf.config_alarm_min;
    }

    /**
     * Needs the upper alarm to be enabled as well as the value reaching the inclusive maximum.
     */
    public static boolean valueIsLimitUP(float v) {
        return deviceSetInf.alarm_upper_enable && v >= deviceSetInf.config_alarm_max;
    }

    public static boolean valueIsLimitDown(float v) {
        return deviceSetInf.alarm_lower_enable && v <= deviceSetInf.config_alarm_min;
    }


    /**
     * Counts the source list, which includes error points, so the result can exceed the number of
     * plottable values.
     */
    public static String getDeviceAllSize() {

        return temperaturePoints_source.size() + "";
    }

    /**
     * The ConnectStatus event goes out before the reset, so its subscribers can still read the old
     * state.
     */
    public static void postConnectStatus(boolean connected) {
        EventBus.getDefault().post(new ConnectStatus(connected));
        if (!connected) {
            destroy();
            // Subscribers get this TYPE_Connect_Fail event with null data, after all state has
            // already been reset.
            postDeviceDatas(new DeviceComeData(DeviceComeData.TYPE_Connect_Fail, null));
        }
    }

    /**
     * Clears only the two point lists and leaves the settings and the raw buffer as they are,
     * unlike destroy.
     */
    public static void recordAllInit() {
        temperaturePoints_source.clear();
        temperaturePoints.clear();
    }

    public static boolean isTextMode() {
        return StartMode == 1;
    }

    /**
     * The display unit fields below are changed by updateTemperatureUnit and changeTemp and read
     * by getShowTempValue.
     */
    public static String base_temperature_unit0 = "℃";
    public static String base_temperature_unit1 = "℉";
    public static String temperature_show_unit = "℃";
    public static String temperature_show_unitF = "℉";
    public static int temperature_show_type = 0; //0 C 1 F
    public static int page_num = 1000;

    /**
     * Resets every piece of shared state; the fresh DeviceSetInfo is created last, after the USB
     * handler and DeviceStatusData are cleared.
     */
    public static void destroy() {
        source_all_datas256 = new byte[0];
        temperaturePoints.clear();
        temperaturePoints_source.clear();
        StartMode = 0;
        USBDataHandler.getInstance().comeDataClear();
        DeviceStatusData.init();
        deviceSetInf = new DeviceSetInfo();
    }

    /**
     * Only TYPE_GET payloads are parsed. Every other case falls through to the post at the end.
     * TYPE_Record_All returns early because its post happens in the async callback.
     */
    public static void postDeviceDatas(DeviceComeData deviceComeData) {
        // Replies of any other type skip parsing entirely and are only reposted at the end.
        if (deviceComeData.type == DeviceComeData.TYPE_GET) {
            switch (deviceComeData.cmd_type) {
                case DeviceComeData.TYPE_Record_All:
                    // the record data is parsed off the calling thread and posted once done, whether it succeeded or not
                    AsyncUtils.asyncTask(Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                            // Fills temperaturePoints and temperaturePoints_source and may rewrite
                            // real_datas and the record size fields before the event is posted.
                            getRecordData(DeviceComeData.TYPE_Record_All, deviceComeData);
                            KLog.e("over ");
                            emitter.onNext("ok");
                        }
                    }), new AsyncUtils.AsyncCallBack<String>() {
                        @Override
                        public void onResult(String s) {
                            KLog.e("over 1" + s);
                            // The raw bytes are dropped before posting, so subscribers take the
                            // result from the point lists rather than from the event.
                            deviceComeData.real_datas = new byte[0];
                            // Stored in seconds, since the milliseconds are divided by 1000.
                            deviceSetInf.record_udpate_unix_time = System.currentTimeMillis() / 1000L;
                            // Runs before the record event is posted, so the TYPE_OVER event and
                            // the dialog close may reach subscribers first.
                            overStatusSend();
                            EventBus.getDefault().post(deviceComeData);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The error path does the same work as onResult, so subscribers get
                            // the event even when parsing threw.
                            deviceComeData.real_datas = new byte[0];
                            deviceSetInf.record_udpate_unix_time = System.currentTimeMillis() / 1000L;
                            overStatusSend();
                            EventBus.getDefault().post(deviceComeData);
                        }
                    });
                    return;
                case DeviceComeData.TYPE_DeviceSet_Info:
                    // Keeps the payload minus its last two bytes; the display modes and backlight
                    // come from raw offsets 0, 1, 2 and 13.
                    deviceSetInf.deviceSet_bytes = clearCRC(deviceComeData.real_datas);
                    byte bl = deviceComeData.real_datas[2];
                    deviceSetInf.backLight = bl;

                    deviceSetInf.wd_show_mode = deviceComeData.real_datas[0];
                    deviceSetInf.time_show_mode = deviceComeData.real_datas[1];
                    deviceSetInf.led_show_mode = deviceComeData.real_datas[13];

                    break;
                case DeviceComeData.TYPE_Config:
                    // Layout read below: bytes 0-3 and 4-7 are the two intervals, 8-11 the end
                    // count, 16-23 the start temperatures, 24-25 the start and end types, 27 the
                    // unit, 40-47 the alarm limits, 48-49 the alarm type and enable, and 52-75
                    // three 8-byte times.
                    deviceSetInf.deviceCondfig_bytes = clearCRC(deviceComeData.real_datas);


                    byte[] u32MeasInterval = DataUtils.getStartSizeIndexByteArr(deviceComeData.real_datas, 0, 4);
                    byte[] u32RecInterval = DataUtils.getStartSizeIndexByteArr(deviceComeData.real_datas, 4, 4);
                    deviceSetInf.u32RecInterval = DataUtils.bytesToint(u32RecInterval);
                    deviceSetInf.u32MeasInterval = DataUtils.bytesToint(u32MeasInterval);

                    byte[] configTimebyteArr = DataUtils.getStartSizeIndexByteArr(deviceComeData.real_datas, 68, 8);
                    // Record-info replies add firstDataGapTime to this value, so a config reply
                    // must be handled before them for start times to be right.
                    deviceSetInf.configTimeUnix = getTimeFromBytes(configTimebyteArr);
                    LogFileAction.logRecordInfoData(DataUtils.ByteNArrToHex(deviceComeData.real_datas, 16));

                    // Also resets the display unit to the device's unit, overriding any earlier
                    // toggle made with changeTemp.
                    updateTemperatureUnit(deviceComeData.real_datas[27]);


                    byte[] number_record_endByteA = DataUtils.getStartSizeIndexByteArr(deviceComeData.real_datas, 8, 4);
                    deviceSetInf.number_record_end = DataUtils.bytesToint(number_record_endByteA);


                    byte[] start_record_typeByteA = DataUtils.getStartSizeIndexByteArr(deviceComeData.real_datas, 24, 1);
                    byte[] end_record_typeByteA = DataUtils.getStartSizeIndexByteArr(deviceComeData.real_datas, 25, 1);
                    deviceSetInf.start_record_type = DataUtils.bytesToint(start_record_typeByteA);
                    deviceSetInf.end_record_type = DataUtils.bytesToint(end_record_typeByteA);

                    // StartCondition_03 reads both start temperatures, while StartCondition_030
                    // and StartCondition_031 each read only one.
                    if (deviceSetInf.start_record_type == DeviceStatusData.StartCondition_030 || deviceSetInf.start_record_type == DeviceStatusData.StartCondition_03) {
                        byte[] start_temperature_upByteA = DataUtils.getStartSizeIndexByteArr(deviceComeData.real_datas, 16, 4);
                        deviceSetInf.start_tempureture_up = DataUtils.byte2float(start_temperature_upByteA);

                    }

                    if (deviceSetInf.start_record_type == DeviceStatusData.StartCondition_031 || deviceSetInf.start_record_type == DeviceStatusData.StartCondition_03) {
                        byte[] start_temperature_lowByteA = DataUtils.getStartSizeIndexByteArr(deviceComeData.real_datas, 20, 4);
                        deviceSetInf.start_tempureture_low = DataUtils.byte2float(start_temperature_lowByteA);

                    }
                    byte[] start_record_time_indexByteA = DataUtils.getStartSizeIndexByteArr(deviceComeData.real_datas, 52, 8);
                    byte[] end_record_time_indexByteA = DataUtils.getStartSizeIndexByteArr(deviceComeData.real_datas, 60, 8);

                    // An all-zero end time is skipped, leaving end_record_Time and end_record_type
                    // as they were.
                    if (!DataUtils.isAll0(end_record_time_indexByteA)) {
                        long end = getTimeFromBytes(end_record_time_indexByteA);
                        KLog.e("   " + new DateUtil(end, true).getY_M_D_H_M_S());
                        // Only end type 1 with a nonzero time is rewritten to type 2; every other
                        // end type is kept as read.
                        if (deviceSetInf.end_record_type == 1 && end != 0) {
                            deviceSetInf.end_record_Time = (int) end;
                            deviceSetInf.end_record_type = 2;  //这里临时改记录的停止模式 为指定结束点
                        }
                    }


                    // The start time is decoded always but applied only for StartCondition_02 and
                    // a positive value; otherwise start_record_Time keeps its value, which a
                    // record-info reply may fill later.
                    long start = getTimeFromBytes(start_record_time_indexByteA);
                    if (deviceSetInf.start_record_type == DeviceStatusData.StartCondition_02) {
                        if (start > 0)
                            deviceSetInf.start_record_Time = (int) (start);
                    }


                    byte[] max_temperatureByteA = DataUtils.getStartSizeIndexByteArr(deviceComeData.real_datas, 40, 4);
                    byte[] min_temperatureByteA = DataUtils.getStartSizeIndexByteArr(deviceComeData.real_datas, 44, 4);
                    byte[] type_alarm_temperatureByteA = DataUtils.getStartSizeIndexByteArr(deviceComeData.real_datas, 48, 1);
                    byte[] start_status_alarm_temperatureByteA = DataUtils.getStartSizeIndexByteArr(deviceComeData.real_datas, 49, 1);
                    int start_status_alarm_temperature = DataUtils.bytesToIntLittle(start_status_alarm_temperatureByteA);
                    // Both flags are cleared first, so a status byte other than 1, 2 or 3 leaves
                    // both alarms disabled.
                    deviceSetInf.alarm_upper_enable = false;
                    deviceSetInf.alarm_lower_enable = false;
                    // The limits are set whether or not the alarms are enabled, and valueIsLimit
                    // and the point statistics use them regardless of the flags.
                    deviceSetInf.config_alarm_max = NumberUtils.getFloat01(DataUtils.byte2float(max_temperatureByteA));
                    deviceSetInf.config_alarm_min = NumberUtils.getFloat01(DataUtils.byte2float(min_temperatureByteA));
                    if (start_status_alarm_temperature == 1) {
                        deviceSetInf.alarm_upper_enable = true;
                    } else if (start_status_alarm_temperature == 2) {
                        deviceSetInf.alarm_lower_enable = true;
                    } else if (start_status_alarm_temperature == 3) {
                        deviceSetInf.alarm_upper_enable = true;
                        deviceSetInf.alarm_lower_enable = true;
                    }

                    KLog.e("max " + deviceSetInf.config_alarm_max);
                    KLog.e("min " + deviceSetInf.config_alarm_min);
                    KLog.e("type " + DataUtils.bytesToIntLittle(type_alarm_temperatureByteA));
                    KLog.e("status " + DataUtils.bytesToIntLittle(start_status_alarm_temperatureByteA));

                    KLog.e("configTimeUnix " + deviceSetInf.configTimeUnix);

                    break;

                case DeviceComeData.TYPE_Factory_info:
                    // The serial is bytes 4-7 read with bytesToIntLittle and kept as a decimal
                    // string; the model is 30 bytes from offset 18 passed through
                    // getRealStrBybytes.
                    byte[] serial_numByte = DataUtils.getStartSizeIndexByteArr(deviceComeData.real_datas, 4, 4);
                    deviceSetInf.searial_num = DataUtils.bytesToIntLittle(serial_numByte) + "";

                    byte[] modelByte = DataUtils.getStartSizeIndexByteArr(deviceComeData.real_datas, 18, 30);
                    deviceSetInf.model = getRealStrBybytes(modelByte);


                    break;
                case DeviceComeData.TYPE_Record_info:
                    KLog.e("TYPE_Record_info");

                    // An all-zero payload is ignored, leaving data_source_ok and every earlier
                    // value unchanged.
                    if (!DataUtils.isAll0(deviceComeData.real_datas)) {
                        // getRecordData later checks this to decide whether the full record needs
                        // reordering, which only the simple variant gets.
                        USBDataHandler.data_source_ok = DeviceComeData.TYPE_Record_info;
                        firstDataGapTime = DataUtils.bytesToint(DataUtils.getStartSizeIndexByteArr(deviceComeData.real_datas, 0, 4));

                        KLog.e(" firstDataGapime1 " + firstDataGapTime);
                        USBDataHandler.data_loop_n = DataUtils.bytesToint(DataUtils.getStartSizeIndexByteArr(deviceComeData.real_datas, 4, 4));


                        // 1024 is subtracted from the raw value before it is stored; getRecordData
                        // reads the result as next.
                        USBDataHandler.u32NextStorageAdd = DataUtils.bytesToint(DataUtils.getStartSizeIndexByteArr(deviceComeData.real_datas, 8, 4)) - 1024;


                        int recordAllSize = DataUtils.bytesToint(DataUtils.getStartSizeIndexByteArr(deviceComeData.real_datas, 12, 4));
                        // A zero count keeps the previous recordAllSize.
                        if (recordAllSize != 0) {
                            deviceSetInf.recordAllSize = recordAllSize;
                        }


                        // Only filled when the config reply did not already set an explicit start
                        // time.
                        if (deviceSetInf.start_record_Time == 0) {
                            deviceSetInf.start_record_Time = (int) (deviceSetInf.configTimeUnix + firstDataGapTime);

                        }


                        // Example: configTimeUnix 1000, gap 60, recordAllSize 5 and interval 300
                        // give 1060 + 4 × 300 = 2260.
                        deviceSetInf.last_record_Time = (int) (deviceSetInf.configTimeUnix + firstDataGapTime) + (deviceSetInf.recordAllSize - 1) * deviceSetInf.u32RecInterval;


                    }

                    break;

                // Unlike TYPE_Record_info, this variant reads no storage address or record count
                // and always overwrites start_record_Time; getRecordData later recomputes the size
                // and last time.
                case DeviceComeData.TYPE_Record_info_Simple:
                    if (!DataUtils.isAll0(deviceComeData.real_datas)) {
                        USBDataHandler.data_source_ok = DeviceComeData.TYPE_Record_info_Simple;
                        firstDataGapTime = DataUtils.bytesToint(DataUtils.getStartSizeIndexByteArr(deviceComeData.real_datas, 0, 4));

                        KLog.e(" firstDataGapime2 " + firstDataGapTime);
                        USBDataHandler.data_loop_n = DataUtils.bytesToint(DataUtils.getStartSizeIndexByteArr(deviceComeData.real_datas, 4, 4));

                        deviceSetInf.start_record_Time = (int) (deviceSetInf.configTimeUnix + firstDataGapTime);
                        LogFileAction.logRecordInfoData("--firstDataGapTime -" + firstDataGapTime);
                    }

                    break;

                case DeviceComeData.TYPE_Static_Info:
                    //报警计数
                    if (!DataUtils.isAll0(deviceComeData.real_datas)) {
                        byte[] record_temperatureMax = DataUtils.getStartSizeIndexByteArr(deviceComeData.real_datas, 0, 4);
                        byte[] record_temperatureMin = DataUtils.getStartSizeIndexByteArr(deviceComeData.real_datas, 4, 4);
                        byte[] upper_limit_sizeByte = DataUtils.getStartSizeIndexByteArr(deviceComeData.real_datas, 8, 4);
                        byte[] lower_limit_sizeByte = DataUtils.getStartSizeIndexByteArr(deviceComeData.real_datas, 16, 4);

                        int upper_limit_size = DataUtils.bytesToint(upper_limit_sizeByte);
                        int lower_limit_size = DataUtils.bytesToint(lower_limit_sizeByte);
                        deviceSetInf.upper_limit_size = upper_limit_size;
                        deviceSetInf.lower_limit_size = lower_limit_size;
                        deviceSetInf.alarm_size = deviceSetInf.upper_limit_size + deviceSetInf.lower_limit_size;

                        KLog.e("------------------" + deviceSetInf.alarm_size);
                        KLog.e("aaa " + (DataUtils.ByteArrToHex(record_temperatureMax)));
                        KLog.e("aaa " + (DataUtils.ByteArrToHex(record_temperatureMin)));

                        deviceSetInf.record_temperature_max = NumberUtils.getFloat01(DataUtils.byte2float(record_temperatureMax));
                        deviceSetInf.record_temperature_min = NumberUtils.getFloat01(DataUtils.byte2float(record_temperatureMin));
                    }

                    break;
                case DeviceComeData.TYPE_Custom_info:
                    if (!DataUtils.isAll0(deviceComeData.real_datas)) {
                        // The payload must hold at least two bytes; the last two are dropped
                        // before the text runs are extracted.
                        int realSize = deviceComeData.real_datas.length - 2;
                        byte[] dataMember = new byte[realSize];
                        System.arraycopy(deviceComeData.real_datas, 0, dataMember, 0, realSize);
                        String remark = getRealStrBybytes(dataMember);
                        deviceSetInf.remark_data = remark.toString();
                        // The bytes are cleared before posting, so subscribers read the remark
                        // from deviceSetInf.
                        deviceComeData.real_datas = new byte[0];
                    }
                    break;
                case DeviceComeData.TYPE_SYS_MODE:
                    deviceSetInf.device_sys_mode = deviceComeData.real_datas[0];
                    KLog.e("模式 " + deviceSetInf.device_sys_mode);
                    break;
                case DeviceComeData.TYPE_POWER_CHECK:
                    byte[] power_arr = DataUtils.getStartSizeIndexByteArr(deviceComeData.real_datas, 0, 1);
                    KLog.e("TYPE_POWER_CHECK " + DataUtils.ByteArrToHex(power_arr));
                    // A PowerCheck event goes out only in measure mode and when the first byte is
                    // zero.
                    if (deviceSetInf.syModeisMeasure() && power_arr[0] == 0) {
                        EventBus.getDefault().post(new PowerCheck());
                    }
                    break;
                case DeviceComeData.TYPE_Sys_TIME:
                    // Keeps the payload array itself rather than a copy.
                    deviceSetInf.sys_time = deviceComeData.real_datas;
                    KLog.e("--- " + DataUtils.ByteArrToHex(deviceSetInf.sys_time));
                    break;
                case DeviceComeData.TYPE_POWER:
                    deviceSetInf.last_power = DataUtils.bytesToIntLittle(deviceComeData.real_datas);
                    KLog.e("TYPE_POWER " + deviceSetInf.last_power);
                    // The daily consumption comes from the system mode and both intervals, so it
                    // depends on an earlier TYPE_Config and TYPE_SYS_MODE reply.
                    deviceSetInf.dai_size = PowerUtils.baseCalDailyPowerConsume(deviceSetInf.syModeisMeasure(), deviceSetInf.u32MeasInterval, deviceSetInf.u32RecInterval);
                    KLog.e(deviceSetInf.getMeasureSize1() + "  " + deviceSetInf.last_power + "  " + deviceSetInf.dai_size);
                    deviceSetInf.hasPowerDay = deviceSetInf.last_power / deviceSetInf.dai_size;
                    break;

            }
        }

        // Each reply except TYPE_Record_All is posted here synchronously, after parsing, so
        // subscribers see the updated deviceSetInf.
        EventBus.getDefault().post(deviceComeData);
    }

    /**
     * Sends TYPE_POWER_CHECK through the USB handler; its reply comes back through
     * postDeviceDatas.
     */
    private static void checkPower() {
        KLog.e("checkPower");
        USBDataHandler.getInstance().getCMDDatas((byte) DeviceComeData.TYPE_POWER_CHECK, true);
    }


    /**
     * Collects runs of nonzero bytes that end at a zero byte and joins them, decoded with the
     * platform charset. A run of one byte is not kept and does not reset s, so {'C',0,0} yields
     * 'C' plus a zero byte, and a trailing run with no zero after it is dropped.
     */
    private static String getRealStrBybytes(byte[] modelByte) {

        List<byte[]> b = new ArrayList<>();
        int s = -1;

        for (int i = 0; i < modelByte.length; i++) {
            if (modelByte[i] != 0 && s == -1) {
                s = i;
            }

            if (s != -1 && modelByte[i] == 0) {
                int len = i - s;
                if (len > 1) {
                    byte[] temp = new byte[len];
                    KLog.e(s + "   " + i);
                    System.arraycopy(modelByte, s, temp, 0, len);
                    b.add(temp);
                    KLog.e("find " + DataUtils.ByteArrToHex(temp));
                    s = -1;
                }
            }
        }

        StringBuilder e = new StringBuilder();
        for (int k = 0; k < b.size(); k++) {
            KLog.e("  " + new String(b.get(k)));
            e.append(new String(b.get(k)));
        }
        b.clear();
        return e.toString();
    }


    /**
     * Called with the high byte first: a pair is an error point when that byte is 0xFF and the low
     * byte is 0 to 6.
     */
    public static boolean isSBData(byte b, byte b1) {
        return b == (byte) 0xFF && b1 >= 0 && b1 <= 6;
    }

    /**
     * Only the error codes 3 and 6 match; getRecordData and calNeed4ValuePart2Size leave these
     * pairs out of their statistics.
     */
    public static boolean isSBData36(byte b, byte b1) {
        return b == (byte) 0xFF && (b1 == 6 || b1 == 3);
    }

    /**
     * Counts error points seen by the last getRecordData, which resets it to zero before scanning.
     */
    public static int ffsb_size;

    /**
     * Nothing happens until the task write list is over. Then the dialog is closed, a TYPE_OVER event
     * with empty data is posted, and a power check is sent as command TYPE_POWER_CHECK.
     */
    public static void overStatusSend() {
        // Both the async record path and callers elsewhere may call this; it acts only once the
        // task list reports it is finished.
        if (TaskUtils.getInstance().writeListisOVER()) {
            EventBus.getDefault().post(new DialogStatus(false));

            KLog.e("    dialog 消失  ");
            EventBus.getDefault().post(new DeviceComeData(DeviceComeData.TYPE_OVER, new byte[0]));
            checkPower();
        }
    }


    /**
     * Needs at least two bytes, or the new array length is negative.
     */
    private static byte[] clearCRC(byte[] bytes) {
        byte[] real_bytes = new byte[bytes.length - 2];
        System.arraycopy(bytes, 0, real_bytes, 0, real_bytes.length);
        return real_bytes;
    }

    /**
     * Unit codes other than 0 and 1 change nothing.
     */
    private static void updateTemperatureUnit(byte unit_type) {
        KLog.e("updateTemperatureUnit " + unit_type);
        if (unit_type == 0) {
            deviceSetInf.temperature_unit_type = 0;
            PostDataHandlerUtils.temperature_show_type = 0;
            temperature_show_unit = "℃";
        } else if (unit_type == 1) {
            deviceSetInf.temperature_unit_type = 1;
            PostDataHandlerUtils.temperature_show_type = 1;
            temperature_show_unit = "℉";
        }
    }


    /**
     * Toggles only the display unit; the device unit stays, and getShowTempValue converts whenever
     * the two differ.
     */
    public static void changeTemp() {
        if (temperature_show_type == 0) {
            temperature_show_type = 1;
            temperature_show_unit = "℉";
        } else if (temperature_show_type == 1) {
            temperature_show_type = 0;
            temperature_show_unit = "℃";
        }
        KLog.e("  changeTemp " + temperature_show_unit);
        EventBus.getDefault().post(new TempChangeUpdate());
    }

    /**
     * Example: with the device in Celsius (0) and display type 1, a value of 20.0 goes through
     * TemperatureC2F; an unknown device unit returns the value as is.
     */
    public static float getShowTempValue(float v) {
        if (deviceSetInf.temperature_unit_type == temperature_show_type) {
            return v;
        } else {
            if (deviceSetInf.temperature_unit_type == 0) {
                return NumberUtils.TemperatureC2F(v);
            } else if (deviceSetInf.temperature_unit_type == 1) {
                return NumberUtils.TemperatureF2C(v);
            } else {
                return v;
            }
        }
    }


    /**
     * Byte 0 is the second, 1 the minute, 2 the hour, 3 the day, 4 the month and 5-6 the year read
     * with bytesToIntLittle; at least seven bytes are needed, and an 8-byte field leaves byte 7
     * unread.
     */
    public static long getTimeFromBytes(byte[] time_bt) {

        byte[] yearB = new byte[2];
        System.arraycopy(time_bt, 5, yearB, 0, 2);
        int year = DataUtils.bytesToIntLittle(yearB);

        byte month = time_bt[4];
        byte day = time_bt[3];

        byte hour = time_bt[2];
        byte min = time_bt[1];
        byte second = time_bt[0];


        KLog.e(year + "  " + month + "  " + day + " " + hour + " " + min + "  " + second);

        return new DateUtil(year, month, day, hour, min, second).getUnixTimestamp();
    }


    public static byte[] source_all_datas256;
    /**
     * The parameter of getRecordData has the same name and shadows this constant inside that
     * method.
     */
    private static final int TYPE_Record_All_SOURCE = 123456;

    /**
     * Turns the full record bytes into ShowData lists. For the simple info variant it first
     * reorders the buffer around the end marker, and then recomputes the record size, the first
     * timestamp and the alarm statistics.
     */
    private static void getRecordData(final int TYPE_Record_All_SOURCE, final DeviceComeData deviceComeData) {
        int n = USBDataHandler.data_loop_n;
        int next = USBDataHandler.u32NextStorageAdd;
        // Timestamps start from the config time plus the first gap and advance by one record
        // interval per point.
        long start_point = deviceSetInf.configTimeUnix + firstDataGapTime;
        KLog.e("deviceSetInf.alarm_size " + deviceSetInf.alarm_size);
        boolean needCalValuePart1 = false;
        boolean needCalValuePart2 = false;

        KLog.e("USBDataHandler.data_source_ok  " + USBDataHandler.data_source_ok);

        // With the simple variant and a stored block: no loops means statistics come from the
        // points themselves, otherwise the saved ones at offset 320 are loaded and only the part
        // before the marker is added to them.
        if (USBDataHandler.data_source_ok == DeviceComeData.TYPE_Record_info_Simple && TopByteArrayDatasHandlers.pre_1024bytes != null) {
            if (n < 1) {
                needCalValuePart2 = true;
            } else {
                byte[] pre_static = new byte[24];
                // The 24 bytes follow the TYPE_Static_Info layout: max and min floats, then the
                // upper and lower counts at 8 and 16.
                System.arraycopy(TopByteArrayDatasHandlers.pre_1024bytes, 320, pre_static, 0, 24);
                KLog.e("pre_static " + DataUtils.Byte4ArrToHex(pre_static));
                byte[] record_temperatureMax = DataUtils.getStartSizeIndexByteArr(pre_static, 0, 4);
                byte[] record_temperatureMin = DataUtils.getStartSizeIndexByteArr(pre_static, 4, 4);
                byte[] upper_limit_sizeByte = DataUtils.getStartSizeIndexByteArr(pre_static, 8, 4);
                byte[] lower_limit_sizeByte = DataUtils.getStartSizeIndexByteArr(pre_static, 16, 4);

                int upper_limit_size = DataUtils.bytesToint(upper_limit_sizeByte);
                int lower_limit_size = DataUtils.bytesToint(lower_limit_sizeByte);
                deviceSetInf.upper_limit_size = upper_limit_size;
                deviceSetInf.lower_limit_size = lower_limit_size;
                deviceSetInf.alarm_size = deviceSetInf.upper_limit_size + deviceSetInf.lower_limit_size;
                deviceSetInf.record_temperature_max = NumberUtils.getFloat01(DataUtils.byte2float(record_temperatureMax));
                deviceSetInf.record_temperature_min = NumberUtils.getFloat01(DataUtils.byte2float(record_temperatureMin));

                KLog.e(deviceSetInf.alarm_size + "  " + deviceSetInf.record_temperature_max + " " + deviceSetInf.record_temperature_min);
                needCalValuePart1 = true;
            }
        }

        if (n >= 1) {
            // Example: n = 2 and next = 100 give 130560 + 102 / 2 = 130611 earlier points, so
            // start_point moves forward by 130611 intervals.
            int index_sum_size = (n - 1) * 130560 + (next + 2) / 2;
            start_point += deviceSetInf.u32RecInterval * index_sum_size;
        }

        KLog.e(" n " + n + "  startTime " + start_point + "  record_temperature_max " + deviceSetInf.record_temperature_max);

        byte[] all = deviceComeData.real_datas;


        int second_part_start_index = -1;
        // Only even offsets are checked, so the marker must be pair-aligned; the saved index
        // points at its 0xFF byte.
        for (int k = 0; k < all.length; k += 2) {
            int second_index = k + 1;
            if (second_index < all.length) {
                byte[] data2Byte = new byte[]{all[k], all[second_index]};
                if (data2Byte[1] == (byte) 0xFF && data2Byte[0] == 0) {
                    //      当遇到0xff 0x00 时候 表示当前的温度点数据结束
                    second_part_start_index = second_index;
                    KLog.e("结束标记位置 " + second_index);
                    break;
                }
            }
        }


        // With no marker found, it is taken to lie just past the end, so every byte is before it.
        int real_end_index = (second_part_start_index < 0) ? all.length + 1 : second_part_start_index;

        byte[] part1byte = null;
        // Holds the bytes before the marker pair: a marker at offset 10 gives index 11 and a
        // 10-byte part, and no marker gives the whole buffer.
        part1byte = new byte[real_end_index - 1];

        byte[] real_all = null;

        // Only the simple variant reorders the data and recomputes the size and start; the other
        // variant keeps the earlier start_point and the size from TYPE_Record_info.
        if (USBDataHandler.data_source_ok == DeviceComeData.TYPE_Record_info_Simple) {
            System.arraycopy(all, 0, part1byte, 0, part1byte.length);
            byte[] part2byte = null;
            if (n >= 1) {
                // The bytes after the marker are placed first, so they get the earlier timestamps;
                // with n of 1 or more this needs a marker, since without one the length is
                // negative.
                part2byte = new byte[all.length - (real_end_index + 1)];
                System.arraycopy(all, real_end_index + 1, part2byte, 0, part2byte.length);
                real_all = DataUtils.byteMerger(part2byte, part1byte);
            } else {
                real_all = part1byte;
            }
            KLog.d("结束为止 " + real_end_index + "   \n");
            KLog.d("纠正前的数据 " + all.length + "   \n");
            KLog.d("纠正后的数据 " + real_all.length + "   \n");

            int index_sum_size = 0;
            if (n >= 1) {
                // This replaces the start computed from next with one from the marker position: a
                // marker at index 11 with n = 1 gives 130560 + 6 = 130566 points.
                index_sum_size = (n - 1) * 130560 + (real_end_index + 2) / 2;
            }
            // Example: n = 1 and a marker at index 11 give 130560 + 6 − 1 = 130565 records; n = 0
            // gives 5.
            deviceSetInf.recordAllSize = (n) * 130560 + (real_end_index + 2) / 2 - 1;
            start_point = deviceSetInf.configTimeUnix + firstDataGapTime + deviceSetInf.u32RecInterval * index_sum_size;
            KLog.e("真实第一个位置 " + (real_end_index + 1) + "  index_sum_size  " + index_sum_size + "   第一个的时间 " + new DateUtil(start_point, true).getY_M_D_H_M_S() + " all size " + deviceSetInf.recordAllSize);
            deviceSetInf.last_record_Time = (int) (deviceSetInf.configTimeUnix + firstDataGapTime) + (deviceSetInf.recordAllSize - 1) * deviceSetInf.u32RecInterval;
            // The loop below reads this reordered buffer, which is also what the posted event
            // carries until it is cleared.
            deviceComeData.real_datas = real_all;
        }


        // Adds the points before the marker to the counts just loaded from the stored block.
        if (part1byte != null && needCalValuePart1) {
            //      先计算点位的 最大、最小值 和报警数量
            KLog.e("需要计算 loop>0的 报警次数计算");
            calNeed4ValuePart2Size(part1byte);
        }

        temperaturePoints_source.clear();
        temperaturePoints.clear();
        StringBuilder value_builder = new StringBuilder();
        byte[] datas = deviceComeData.real_datas;


        ffsb_size = 0;

        KLog.e("ffsb_size " + ffsb_size + "  " + deviceSetInf.record_temperature_max + "   " + deviceSetInf.record_temperature_min + " " + datas.length);


        // The sentinels are only replaced if a counted value lies beyond them, and the later
        // comparison widens the stored max and min only.
        float max_from_part2 = -1000, min_from_part2 = 1000;
        int upper_size_from_part2 = 0;
        int lower_size_from_part2 = 0;
        for (int k = 0; k < datas.length; k += 2) {
            int second_index = k + 1;
            if (second_index < datas.length) {
                byte[] data2Byte = new byte[]{datas[k], datas[second_index]};
                // A marker pair stops the scan, so any bytes after it are not listed.
                if (data2Byte[1] == (byte) 0xFF && data2Byte[0] == 0) {
                    KLog.e("结束了");
                    break;
                }
                // The value is the raw number minus 20000, in tenths: 20244 gives 24.4 and 19800
                // gives -20.0.
                float value = source_ByteArr2RealTemperature(data2Byte);
                if (needCalValuePart2) {
                    KLog.e("需要计算 loop=0的 报警次数计算01");
                    // Codes 3 and 6 are left out of the statistics, while 1 and 2 become 20000 and
                    // -20000 so they count past the limits; other 0xFF codes count with their
                    // converted value.
                    if (!isSBData36(data2Byte[1], data2Byte[0])) {
                        if (data2Byte[1] == (byte) 0xFF) {
                            if (data2Byte[0] == 1) {
                                value = 20000;
                            } else if (data2Byte[0] == 2) {
                                value = -20000;//不正常最低值
                            }
                        }
                        if (value > max_from_part2) {
                            KLog.e("max " + value);
                            max_from_part2 = value;
                        }
                        if (value < min_from_part2) {
                            min_from_part2 = value;
                        }
                        // Both comparisons are inclusive and ignore the alarm enable flags.
                        if (value >= deviceSetInf.config_alarm_max) {
                            upper_size_from_part2++;
                        }
                        if (value <= deviceSetInf.config_alarm_min) {
                            lower_size_from_part2++;
                        }
                    }
                }

                // Error points still take a time slot and advance the clock, so the points after
                // them keep their right timestamps. They go only into the source list, never into
                // temperaturePoints.
                if (isSBData(data2Byte[1], data2Byte[0])) {
                    // Error points get only a time string and a message, so their unix_t and v
                    // stay 0.
                    KLog.e("异常数据 丢弃 " + DataUtils.ByteArrToHex(data2Byte) + " " + ffsb_size);
                    ffsb_size++;
                    String sb_msg = getSBDataStr(data2Byte[1], data2Byte[0]);

                    temperaturePoints_source.add(new ShowData(new DateUtil(start_point, true).getY_M_D_H_M_S1(), sb_msg));
                    start_point += deviceSetInf.u32RecInterval;
                } else {
                    temperaturePoints.add(new ShowData(start_point, new DateUtil(start_point, true).getY_M_D_H_M_S1(), value));

                    temperaturePoints_source.add(new ShowData(start_point, new DateUtil(start_point, true).getY_M_D_H_M_S1(), value));
                    start_point += deviceSetInf.u32RecInterval;

                    value_builder.append(value + " ");
                    // Breaks the log line when k is a multiple of 20, that is every tenth point.
                    if (k % 20 == 0) {
                        value_builder.append("\n");
                    }
                }
            }
        }
        // The counts from this pass replace the stored ones, while max and min only widen what is
        // stored.
        if (needCalValuePart2) {
            KLog.e("需要计算 loop=0的 报警次数计算结果");
            if (max_from_part2 > deviceSetInf.record_temperature_max)
                deviceSetInf.record_temperature_max = max_from_part2;

            if (min_from_part2 < deviceSetInf.record_temperature_min)
                deviceSetInf.record_temperature_min = min_from_part2;

            deviceSetInf.upper_limit_size = upper_size_from_part2;
            deviceSetInf.lower_limit_size = lower_size_from_part2;
            deviceSetInf.alarm_size = deviceSetInf.upper_limit_size + deviceSetInf.lower_limit_size;


        }
        KLog.e("part2   max " + deviceSetInf.record_temperature_max + "  min " + deviceSetInf.record_temperature_min + "  upper_limit_size " + deviceSetInf.upper_limit_size + "  lower_limit_size " + deviceSetInf.lower_limit_size);

        KLog.e("ffsb_size " + ffsb_size);
        // After this, the source list runs newest first while temperaturePoints stays oldest
        // first.
        Collections.reverse(temperaturePoints_source);
    }

    /**
     * Starts from the stored alarm counts and adds to them; it reads no end marker and scans every
     * pair of the given bytes.
     */
    private static void calNeed4ValuePart2Size(byte[] datas) {
        float max = -1000, min = 1000;
        int upper_size = deviceSetInf.upper_limit_size;
        int lower_size = deviceSetInf.lower_limit_size;
        for (int k = 0; k < datas.length; k += 2) {
            int second_index = k + 1;
            if (second_index < datas.length) {
                byte[] data2Byte = new byte[]{datas[k], datas[second_index]};
                float value = source_ByteArr2RealTemperature(data2Byte);
                if (!isSBData36(data2Byte[1], data2Byte[0])) {
                    if (data2Byte[1] == (byte) 0xFF) {
                        if (data2Byte[0] == 1) {
                            value = 20000;//不正常最高值
                        } else if (data2Byte[0] == 2) {
                            value = -20000;//不正常最低值
                        }
                    }
                    if (value > max)
                        max = value;
                    if (value < min)
                        min = value;
                    if (value >= deviceSetInf.config_alarm_max) {
                        upper_size++;
                    }
                    if (value <= deviceSetInf.config_alarm_min) {
                        lower_size++;
                    }
                }
            }
        }

        // Max and min only widen the stored record values, while the counts below replace them
        // with the added totals.
        if (max > deviceSetInf.record_temperature_max)
            deviceSetInf.record_temperature_max = max;

        if (min < deviceSetInf.record_temperature_min)
            deviceSetInf.record_temperature_min = min;

        deviceSetInf.upper_limit_size = upper_size;
        deviceSetInf.lower_limit_size = lower_size;
        deviceSetInf.alarm_size = deviceSetInf.upper_limit_size + deviceSetInf.lower_limit_size;
        KLog.e("part2   max " + max + "  min " + min + "  upper_limit_size " + upper_size + "  lower_limit_size " + lower_size);

    }

    /**
     * Codes 1 and 2 also set the forced max and min on deviceSetInf as a side effect; a first byte
     * other than 0xFF or an unknown code gives an empty string.
     */
    private static String getSBDataStr(byte b, byte b1) {
        if (b == (byte) 0xFF) {
            //      FF 01  传感器温度高限（87度）
            //      FF 02  传感器温度低限（-47度）
            if (b1 == 0x00) {

                return StringResourceUtils.getStringFromId(R.string.data_error_ff00);
            } else if (b1 == 0x01) {

                deviceSetInf.force_temperature_max = BaseShowStringUtils.getTemperature(87);
                return StringResourceUtils.getStringFromId(R.string.data_error_ff01);
            } else if (b1 == 0x02) {

                deviceSetInf.force_temperature_min = BaseShowStringUtils.getTemperature(-47);

                return StringResourceUtils.getStringFromId(R.string.data_error_ff02);
            } else if (b1 == 0x03) {

                return StringResourceUtils.getStringFromId(R.string.data_error_ff03);
            } else if (b1 == 0x04) {

                return StringResourceUtils.getStringFromId(R.string.data_error_ff04);
            } else if (b1 == 0x05) {

                return StringResourceUtils.getStringFromId(R.string.data_error_ff05);
            } else if (b1 == 0x06) {

                return StringResourceUtils.getStringFromId(R.string.data_error_ff06);
            }
        }
        return "";
    }

    /**
     * Holds only valid values, oldest first, while the source list holds error points too and is
     * reversed after each parse.
     */
    public static List<ShowData> temperaturePoints = new ArrayList<>();
    public static List<ShowData> temperaturePoints_source = new ArrayList<>();


    /**
     * Inverse of the decoder: 25.5 becomes 255 + 20000 = 20255, with the cast dropping any
     * fraction of a tenth toward zero.
     */
    public static byte[] RealTemperature2Source_ByteArr(float v) {
        return DataUtils.intToBytesLittle4((int) (v * 10) + 20000);
    }

    public static float source_ByteArr2RealTemperature(byte[] bytes) {
        return (DataUtils.bytesToIntLittle(bytes) - 20000) / 10f;
    }


    /**
     * Set by both record-info variants and added to configTimeUnix for the first record time.
     */
    public static int firstDataGapTime = 0;

    /**
     * A point is either an error, built with a time string and message, or a value, built with its
     * Unix time, time string and temperature.
     */
    public static class ShowData {
        public String t;
        public float v;
        public long unix_t;

        public String error_msg;

        public ShowData(String t, String error_msg) {
            this.t = t;
            this.error_msg = error_msg;
        }

        public ShowData(long unix_t, String t, float v) {
            this.unix_t = unix_t;
            this.t = t;
            this.v = v;
        }

        @Override
        public String toString() {
            return "ShowData{" +
                    "t='" + t + '\'' +
                    ", v=" + v +
                    ", unix_t=" + unix_t +
                    ", error_msg='" + error_msg + '\'' +
                    '}';
        }
    }
}
