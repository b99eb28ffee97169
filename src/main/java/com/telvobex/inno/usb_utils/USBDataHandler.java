/*
 * Builds command frames for a USB-attached device, queues them through TaskUtils, and interprets
 * the bytes the device sends back, through one shared instance. Queued tasks are written through
 * writeDatas, which records the frame's type, command and put value. actionReceiverBytes later
 * uses those values to decide what a reply means. An acknowledgement either completes connect or
 * disconnect, advances the queue, or announces a payload size. Payload chunks then collect in a
 * ComeData until that size is reached and are handed to TopByteArrayDatasHandlers. putSet2Device
 * queues a whole settings sequence and raises isSetting, and the reply to its final mode command
 * lowers it again.
 */
package com.telvobex.inno.usb_utils;

import com.telvobex.inno.R;
import com.telvobex.inno.UsbService;
import com.telvobex.inno.event_bus_bean.DialogStatus;
import com.telvobex.inno.event_bus_bean.SetOk;
import com.telvobex.inno.home.DeviceStatusData;
import com.telvobex.inno.home.device_set.SetPresenter;
import com.telvobex.inno.usb_utils.data.DeviceSetInfo;
import com.telvobex.inno.usb_utils.data.SetBean;
import com.telvobex.inno.usb_utils.task.TaskUtils;
import com.telvobex.inno.utils.DateUtil;
import com.telvobex.inno.utils.ToastUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class USBDataHandler {
    private static USBDataHandler Instance = null;
    /**
     * Written only by writeDatas and read when a reply arrives, so they always describe the most
     * recently written frame, not the one a reply belongs to if the two differ.
     */
    private byte last_send_cmd;
    private byte last_send_base_type;
    private byte last_put_type;
    ComeData comeData;


    public byte getLast_send_base_type() {
        return last_send_base_type;
    }


    public byte getLast_send_cmd() {
        return last_send_cmd;
    }

    private USBDataHandler() {
    }

    /**
     * Lazily creates the shared instance; after destroy clears it, the next call builds a new one
     * with no service until init is called.
     */
    public static USBDataHandler getInstance() {
        if (null == Instance) {
            Instance = new USBDataHandler();
        }
        return Instance;
    }

    private UsbService usbService;

    public void init(UsbService usbService) {
        this.usbService = usbService;
    }

    /**
     * Clears the service, connection flag, pending payload and every queued task, and drops the
     * shared instance.
     */
    public void destroy() {
        usbService = null;
        connect = false;
        Instance = null;
        comeDataClear();
    }

    public void comeDataClear() {
        comeData = null;
        TaskUtils.getInstance().clearAllTask();
    }

    public static boolean connect;

    /*
     * queues a base command as a task
     * */
    private void baseAction1(byte[] task_head, byte[] task_body) {
        // Each guard returns without queuing, showing a toast where the user must act; nothing is
        // queued in text mode or without a USB connection.
        if (PostDataHandlerUtils.isTextMode())
            return;
        if (checkUsbNull())
            return;
        if (usbService.getConnection() == null) {
            ToastUtils.toast(StringResourceUtils.getStringFromId(R.string.no_coonect_msg));
            return;
        }
        byte[] datas = DataUtils.byteResult(task_head, task_body);
        // A frame starting with 5 (sendConnect) is the only one let through before the connect
        // flag is set; even sendInterruptConnect's 6 is refused when not connected.
        if (datas[0] != 5) {//the connect command itself needs no connection
            if (!connect) {
                ToastUtils.toast(StringResourceUtils.getStringFromId(R.string.no_coonect_msg));
                return;
            }
        }

        // The task is keyed on the frame's first byte and queued alone.
        TaskUtils.Task task = new TaskUtils.Task(datas[0], datas);
        List<TaskUtils.Task> list = new ArrayList<>();
        list.add(task);
        TaskUtils.getInstance().addAllTask(list);
    }

    /**
     * For type 1 or 2 frames longer than 8 bytes, byte 8 is the command; for type 2 frames longer
     * than 9 bytes, byte 9 is the value put (compared with the Wait and Measure modes on reply).
     * Other types leave the older command and put value in place.
     */
    public void writeDatas(byte[] datas) {
        last_send_base_type = datas[0];
        if (last_send_base_type == 1 || last_send_base_type == 2) {
            if (datas.length > 8) {
                last_send_cmd = datas[8];
                if (last_send_base_type == 2) {
                    if (datas.length > 9) {
                        last_put_type = datas[9];
                    }
                }
            }
        }
        usbService.write(datas);
    }

    /*
     * usb base command; if toSend is false, just return the bytes to send
     * */
    private void baseAction(byte[] task_head) {
        baseAction1(task_head, null);
    }

    private boolean checkUsbNull() {
        if (null == usbService) {
            ToastUtils.toast("usbservice is nulll");
            return true;
        }
        return false;
    }

    /*
     *   usb connect / disconnect
     **/
    public byte[] sendConnect(boolean toSend) {
        // The leading 5 is both the value baseAction1 exempts from the connect check and the type
        // actionReceiverBytes treats as a connect when acknowledged.
        byte[] send = new byte[]{5, 0, 0, 0, 0, 0};

        if (toSend) {
            baseAction(send);
        }

        return send;
    }

    /**
     * Acknowledged as type 6, which clears connect and posts the new status.
     */
    public byte[] sendInterruptConnect(boolean toSend) {
        byte[] send = new byte[]{6, 0, 0, 0, 0, 0};
        if (toSend)
            baseAction(send);
        return send;
    }

    private byte[] getDeviceModel(boolean toSend) {
        byte[] task_head = new byte[]{8, 0, 0, 0, 0, 0};
        if (toSend) {
            baseAction(task_head);
        }
        // Returns the framed bytes whether or not they were queued.
        return DataUtils.byteResult(task_head, null);
    }

    /**
     * <---------------other base commands----------------->
     */
    public byte[] getFactoryInfo(boolean toSend) {
        byte[] get_baseData_Task_head = new byte[]{};
        byte[] get_factory_info_body = new byte[]{(byte) 0x70};
        if (toSend) baseAction1(get_baseData_Task_head, get_factory_info_body);
        return DataUtils.byteResult(get_baseData_Task_head, get_factory_info_body);
    }

    public byte[] getSysMode(boolean toSend) {
        byte[] get_baseData_Task_head = new byte[]{};
        byte[] get_sys_mode_body = new byte[]{(byte) 35};
        if (toSend) baseAction1(get_baseData_Task_head, get_sys_mode_body);
        return DataUtils.byteResult(get_baseData_Task_head, get_sys_mode_body);
    }

    public byte[] getDeviceSetting(boolean toSend) {
        byte[] get_baseData_Task_head = new byte[]{};
        byte[] body_get_set = new byte[]{(byte) 113};
        if (toSend) baseAction1(get_baseData_Task_head, body_get_set);
        return DataUtils.byteResult(get_baseData_Task_head, body_get_set);
    }

    public byte[] getLoggerConfig(boolean toSend) {
        byte[] get_baseData_Task_head = new byte[]{};
        byte[] body_get_set = new byte[]{(byte) 114};
        if (toSend) baseAction1(get_baseData_Task_head, body_get_set);
        return DataUtils.byteResult(get_baseData_Task_head, body_get_set);
    }

    public byte[] getStaticInfo(boolean toSend) {
        byte[] get_baseData_Task_head = new byte[]{};
        byte[] body_get_set = new byte[]{(byte) 120};
        if (toSend) baseAction1(get_baseData_Task_head, body_get_set);
        return DataUtils.byteResult(get_baseData_Task_head, body_get_set);


    }

    /**
     * Wraps a single command byte with an empty head; with toSend false it only builds the frame,
     * as getBase_AllData does for its batch.
     */
    public byte[] getCMDDatas(byte cmd, boolean toSend) {
        byte[] get_baseData_Task_head = new byte[]{};
        byte[] body_get_set = new byte[]{cmd};
        if (toSend) baseAction1(get_baseData_Task_head, body_get_set);
        return DataUtils.byteResult(get_baseData_Task_head, body_get_set);

    }


    /***
     * <--------------------------   get  normal  command data   ------------------------------- >
     */
    public String MeasureTag;

    /**
     * The tag is kept in MeasureTag and passed by ComeData to the payload handler once the 0x13
     * reply is complete.
     */
    public byte[] getTEMPERATURE_VALUE(String tag) {
        MeasureTag = tag;
        return getCMDDatas((byte) 0x13, true);
    }

    /**
     * Queues directly, so none of baseAction1's text mode or connection checks apply here.
     */
    public void sendCheckPower(byte[] bytes) {
        byte[] a1 = getSendByteByData_CMD(bytes, (byte) 0x21);
        TaskUtils.getInstance().addAllTask(a1);
    }

    public byte[] getMode(byte mode) {
        byte[] head = new byte[]{};
        // The mode byte follows command 0x23; putSet2Device uses this both to stop the device and
        // to restore its mode.
        byte[] body = new byte[]{(byte) 0x23, mode};
        return DataUtils.byteResult(head, body);
    }

    public byte[] getEraseAll() {
        byte[] head = new byte[]{};
        return getSendByteByData_CMD(head, (byte) 0x7b);
    }


    /**
     * The length field counts the data plus three bytes; it is built by intToBytesLittle4 and
     * merged before the command byte and the data.
     */
    public static byte[] getSendByteByData_CMD(byte[] datas, byte head) {
        byte[] SetReSult_Head = new byte[]{};
        // For example the 8-byte time block from time2Bytes gives a length of 8 + 1 + 2 = 11.
        int length = datas.length + 1 + 2;
        byte[] length_bytes = DataUtils.intToBytesLittle4(length);
        SetReSult_Head = DataUtils.byteMerger(SetReSult_Head, length_bytes);
        byte[] body = DataUtils.byteMerger(new byte[]{head}, datas);
        byte[] out = DataUtils.byteResult(SetReSult_Head, body);
        return out;
    }

    /**
     * Lays the time out as second, minute, hour, day, month, then the two year bytes from
     * intToBytesLittle2 at offsets 5 and 6.
     */
    public static byte[] time2Bytes(byte[] device_bytes, DateUtil dateUtil) {
        byte[] out = new byte[8];
        byte[] dates = DataUtils.intToBytesLittle2(dateUtil.getYear());
        out[0] = DataUtils.intToBytesLittle1(dateUtil.getSecond());
        out[1] = DataUtils.intToBytesLittle1(dateUtil.getMinute());
        out[2] = DataUtils.intToBytesLittle1(dateUtil.getHour());
        out[3] = DataUtils.intToBytesLittle1(dateUtil.getDay());
        out[4] = DataUtils.intToBytesLittle1(dateUtil.getMonth());
        System.arraycopy(dates, 0, out, 5, 2);

        // Byte 7 defaults to 0x20 and is replaced by the device's own byte 7 only when the
        // device's time block is exactly 8 bytes.
        out[7] = 0x20;
        // keep the device's last byte when a full time value is known
        if (device_bytes != null && device_bytes.length == 8) {
            out[7] = device_bytes[7];
        }
        KLog.e(DataUtils.ByteArrToHex(out));
        return out;
    }

    /**
     * Queues, in order: END mode (only if not already in END), the current time as 0x22, each
     * SetBean, the presenter's config, then a mode restore. With two beans and a device in Measure
     * that is END, time, bean 0, erase all, bean 1, config, Measure: seven tasks.
     */
    public void putSet2Device(DeviceSetInfo deviceSetInfo, SetPresenter setPresenter, SetBean... setBeans) {
        List<TaskUtils.Task> list = new ArrayList<>();
        if (deviceSetInfo.device_sys_mode != (byte) DeviceStatusData.Sys_Mode_END) {
            byte[] end_mode_bytes = getMode((byte) DeviceStatusData.Sys_Mode_END);
            TaskUtils.Task task = TaskUtils.getInstance().getTaskByBytes(end_mode_bytes);
            list.add(task);
        }

        byte[] device_sys_time = PostDataHandlerUtils.getDeviceSetInf().sys_time;
        byte[] send_sys_time = getSendByteByData_CMD(time2Bytes(device_sys_time, new DateUtil()), (byte) 0x22);
        TaskUtils.Task time_task = TaskUtils.getInstance().getTaskByBytes(send_sys_time);
        list.add(time_task);
        for (int i = 0; i < setBeans.length; i++) {
            // The erase is inserted only when there are at least two beans, so a single bean never
            // erases.
            if (i == 1) {//erase all before the second setting
                byte[] send_erase_all = getEraseAll();
                list.add(TaskUtils.getInstance().getTaskByBytes(send_erase_all));
            }
            SetBean bean = setBeans[i];
            byte[] send_bytes = getSendByteByData_CMD(bean.datas, bean.cmd);
            TaskUtils.Task send_task = TaskUtils.getInstance().getTaskByBytes(send_bytes);
            list.add(send_task);
        }

        SetBean bean = setPresenter.getConfigInfo(deviceSetInfo);
        byte[] send_bytes = getSendByteByData_CMD(bean.datas, bean.cmd);
        TaskUtils.Task send_task = TaskUtils.getInstance().getTaskByBytes(send_bytes);
        list.add(send_task);


        // Any mode other than Measure, END included, is restored as Wait; since the restore is a
        // Wait or Measure put, its reply is what actionReceiverBytes takes as the end of setting.
        byte old_mode = (byte) DeviceStatusData.Sys_Mode_Wait;
        if (deviceSetInfo.device_sys_mode == DeviceStatusData.Sys_Mode_Measure) {
            old_mode = (byte) DeviceStatusData.Sys_Mode_Measure;
        }
        byte[] send_mode = getMode(old_mode);
        list.add(TaskUtils.getInstance().getTaskByBytes(send_mode));
        // Raised before the tasks are queued, so replies to any of them are read in setting mode.
        isSetting = true;
        TaskUtils.getInstance().addAllTask(list);
    }

    private boolean isSetting;

    /**
     * Collects one payload of tag_size bytes; as an inner class it reads the outer last type,
     * command and MeasureTag when the payload completes.
     */
    public class ComeData {
        public ComeData(int tag_size) {
            this.tag_size = tag_size;
            this.byte_arr_sum_size = 0;
        }

        private List<byte[]> byte_arr_lists = new ArrayList<>();
        public int tag_size;
        public int byte_arr_sum_size;

        public void addByteArr(byte[] bs) {
            // A chunk that would push the total past tag_size is dropped whole, e.g. with tag_size
            // 100, chunks of 64 then 64 keep the total at 64, while 64 then 36 reach 100 and
            // trigger handling.
            if (isNeedByte(bs)) {
                byte_arr_lists.add(bs);
                byte_arr_sum_size += bs.length;
            }
            if (byte_arr_sum_size >= tag_size) {
                TopByteArrayDatasHandlers.handleUSBMultiDatas(byte_arr_lists, Instance, last_send_base_type, last_send_cmd, MeasureTag);

                KLog.e("comeData " + comeData);
            }
        }

        private boolean isNeedByte(byte[] bs) {

            return bs.length + byte_arr_sum_size <= tag_size;
        }


    }

    /*
     *  handles bytes received over usb
     */
    public void actionReceiverBytes(byte[] bytes) {
        // Null or empty input is ignored before any state is read.
        if (null == bytes || bytes.length == 0) {
            return;
        }
        KLog.d(last_send_base_type + "  " + last_send_cmd + "   " + isSetting + "  " + last_put_type);
        boolean second_set_action = false;
        KLog.d(comeData + "" + bytes.length + " " + DataUtils.ByteArrToHex(bytes));
        // In setting mode a reply to a 0x23 put of Wait or Measure ends the sequence, posting
        // SetOk(true) for a 0x10 reply and SetOk(false) otherwise; a put of END leaves isSetting
        // raised.
        if (isSetting && last_send_base_type == 2 && last_send_cmd == 35) {
            if (bytes[0] != (byte) 0x10) {
                if (last_put_type == DeviceStatusData.Sys_Mode_Wait || last_put_type == DeviceStatusData.Sys_Mode_Measure) {
                    ToastUtils.toast("");
                    EventBus.getDefault().post(new SetOk(false));
                    isSetting = false;
                    second_set_action = true;
                }
            } else {
                if (last_put_type == DeviceStatusData.Sys_Mode_Wait || last_put_type == DeviceStatusData.Sys_Mode_Measure) {
                    EventBus.getDefault().post(new SetOk(true));
                    second_set_action = true;
                    isSetting = false;
                }
            }
            // Set for every 0x23 reply in setting mode, so a zero-size acknowledgement below never
            // triggers overStatusSend during that sequence.
            second_set_action = true;
        }
        if (isSetting && last_send_base_type == 2 && last_send_cmd == 113 && bytes[0] == (byte) 0x10) {
            KLog.e("device set ok ");
        }
        // 0x12 and 0x10 are acted on only while no payload is pending; once one is open every
        // packet goes to ComeData whatever its first byte.
        if (comeData == null && bytes[0] == (byte) 0x12) {
            TaskUtils.getInstance().notifyNextTask();
            return;
        } else if (comeData == null && bytes[0] == (byte) 0x10) {
            if (last_send_base_type == 5) {
                connect = true;
                PostDataHandlerUtils.postConnectStatus(connect);
                getBase_AllData();
            } else if (last_send_base_type == 6) {
                connect = false;
                PostDataHandlerUtils.postConnectStatus(connect);
            } else {
                // Reads the size as a little-endian int from getStartSizeIndexByteArr(bytes, 2,
                // 4); the acknowledgement packet itself is not counted into the payload.
                int tag_size = DataUtils.bytesToIntLittle(DataUtils.getStartSizeIndexByteArr(bytes, 2, 4));
                if (tag_size > 0) {

                    comeData = new ComeData(tag_size);
                    KLog.e("--- tag size " + comeData.tag_size);
                } else {
                    TaskUtils.getInstance().notifyNextTask();
                    // A zero or negative size means no payload follows, so the queue moves on at
                    // once.
                    if (!isSetting && !second_set_action) {//not is seting
                        PostDataHandlerUtils.overStatusSend();
                    }
                }
            }
            return;
        }
        // Bytes arriving with no pending payload and no 0x12 or 0x10 lead are discarded; both
        // branches below append the same way.
        if (comeData == null) return;
        if (last_send_base_type == 1 && last_send_cmd == bytes[0]) {
            comeData.addByteArr(bytes);

        } else {//not accord
            comeData.addByteArr(bytes);
        }
    }

    /**
     * Requires an established connection, resets the stored device info and shows the progress
     * dialog before queuing.
     */
    public void getBase_AllData() {
        if (!connect) {
            ToastUtils.toast(StringResourceUtils.getStringFromId(R.string.no_coonect_msg));
            return;
        }
        PostDataHandlerUtils.setInitDeviceSetInf();
        EventBus.getDefault().post(new DialogStatus(true));
        byte[] send_factory = getFactoryInfo(false);
        byte[] send_sys_mode = getSysMode(false);
        byte[] send_logger = getLoggerConfig(false);
        byte[] send_device_setting = getDeviceSetting(false);
        byte[] send_device_status_info = getStaticInfo(false);
        byte[] send_record_info_simple = getCMDDatas((byte) 0x77, false);
        byte[] send_power = getCMDDatas((byte) 0x24, false);
        byte[] send_current_time = getCMDDatas((byte) 0x22, false);
        byte[] send_get_data_sources = getCMDDatas((byte) 0x76, false);
        byte[] send_get_remark = getCMDDatas((byte) 0x79, false);
        byte[] send_get_record_all = getCMDDatas((byte) 0x7b, false);
        // Eleven read frames are queued, with current time ahead of power, unlike the order they
        // were built in; 0x7b is sent here as a bare command, unlike getEraseAll's length-framed
        // 0x7b.
        TaskUtils.getInstance().addAllTask(send_factory, send_sys_mode, send_logger, send_device_setting, send_device_status_info, send_record_info_simple,
                send_current_time, send_power, send_get_data_sources
                , send_get_remark
                , send_get_record_all
        );
    }

    public static int data_loop_n;

    public void reSetDevice() {
    }

    public static int data_source_ok = 0x77;

    /**
     * True only when data_source_ok holds 0x76; with its starting value of 0x77 it is false until
     * something assigns 0x76.
     */
    public static boolean data_source_RecordInfo() {
        return data_source_ok == 0x76;
    }


    public static int u32NextStorageAdd;
}
