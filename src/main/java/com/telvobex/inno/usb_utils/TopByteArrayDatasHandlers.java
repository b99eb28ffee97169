/*
 * Joins multi-packet USB replies, checks the trailing CRC-16, strips the command echo and CRC, and
 * posts the payload as a DeviceComeData through PostDataHandlerUtils.postDeviceDatas. A stored
 * full dump can be replayed by slicing fixed regions, each sent through the same dataAction path
 * with CRC handling off. pre_1024bytes is shared static state holding the first 1024 bytes of the
 * latest full dump. After each reply, whether its CRC passed or not, the handler's comeData is
 * cleared and TaskUtils is told to send the next task.
 */
package com.telvobex.inno.usb_utils;

import com.telvobex.inno.event_bus_bean.DeviceComeData;
import com.telvobex.inno.usb_utils.task.TaskUtils;
import com.telvobex.inno.utils.ToastUtils;
import com.socks.library.KLog;

import java.util.Arrays;
import java.util.List;

public class TopByteArrayDatasHandlers {


    /**
     * Set by the checked TYPE_Record_All path and by updateRecordAll, and null until one of them
     * runs.
     */
    public static byte[] pre_1024bytes = null;

    public static void handleUSBMultiDatas(List<byte[]> temp_list, USBDataHandler thiz
            , byte deviceType, byte cmd_type, String measure_tag) {
        // Packets are joined in list order; an empty list makes get(0) throw.
        byte[] tempData = temp_list.get(0);
        for (int i = 1; i < temp_list.size(); i++) {
            tempData = DataUtils.byteMerger(tempData, temp_list.get(i));
        }

        //校验数据
        byte cc[] = new byte[tempData.length - 2];
        // The CRC covers all but the last two bytes, which hold it low byte first, the same order
        // getCrc16 returns.
        System.arraycopy(tempData, 0, cc, 0, cc.length);
        byte[] crc_find = CrcCalculator.getCrc16(cc);
        // 数据中的校验数据
        byte[] crc = new byte[2];
        crc[0] = tempData[tempData.length - 2];
        crc[1] = tempData[tempData.length - 1];
        KLog.e("crc16 " + DataUtils.ByteArrToHex(crc_find)
                + "    crc " + DataUtils.ByteArrToHex(crc));
        // On a mismatch the reply is dropped but the queue still advances, so a bad frame is not
        // retried here.
        if (!Arrays.equals(crc, crc_find)) {
            KLog.e(DataUtils.ByteArrToHex(new byte[]{deviceType, cmd_type}) + " 数据无效 下一条");
            thiz.comeData = null;
            TaskUtils.getInstance().notifyNextTask();
            return;
        }
        dataAction(deviceType, cmd_type, measure_tag, tempData, true);
        thiz.comeData = null;
        // 通知发布下一条
        TaskUtils.getInstance().notifyNextTask();
    }


    private static void dataAction(byte deviceType, byte cmd_type, String measure_tag, byte[] tempData
            , boolean needcrc) {

        int re_index = 0;
        // Both modes drop the final two bytes of tempData, whether or not needcrc is set.
        int ne_len = tempData.length - 2;
        if (needcrc) {
            re_index = 0;
            ne_len = tempData.length - 2;   // minus 2
            if (deviceType == 1) {
                // For device type 1, a leading byte equal to cmd_type is a command echo and is
                // skipped.
                if (cmd_type == tempData[0]) {
                    re_index = 1;
                    ne_len--;
                    // Everything after the echo, CRC included, goes to source_all_datas256, and
                    // the first 1024 bytes after the echo go to pre_1024bytes. Only length-1027
                    // bytes starting at index 1025 are posted, so the reply needs at least 1027
                    // bytes.
                    if (cmd_type == DeviceComeData.TYPE_Record_All) {
                        byte[] target1 = new byte[tempData.length - 1];
                        System.arraycopy(tempData, re_index, target1, 0, target1.length);

                        PostDataHandlerUtils.source_all_datas256 = target1;

                        re_index = 1;
                        re_index += 1024;
                        ne_len -= 1024;
                        pre_1024bytes = new byte[1024];
                        System.arraycopy(tempData, 1, pre_1024bytes, 0, pre_1024bytes.length);
                        KLog.e("record all " + " size " + target1.length
                                + "   " + DataUtils.ByteNArrToHex(pre_1024bytes, 32));
                    }
                }
            }
        }

        byte[] droidDatas = new byte[ne_len];
        System.arraycopy(tempData, re_index, droidDatas, 0, droidDatas.length);

        // 123 is the id updateRecordAll uses; its bulk payload is not hex-logged.
        if (cmd_type != 123) {
            KLog.d("size " + droidDatas.length
                    + "  " + DataUtils.Byte2Hex(deviceType)
                    + "  " + DataUtils.Byte2Hex(cmd_type) + " 真实数据 \n"
                    + DataUtils.Byte4ArrToHex(droidDatas));
        }
        DeviceComeData comeData = new DeviceComeData(deviceType, droidDatas);
        // cmd_type is copied onto the event only for TYPE_GET; other types keep the constructor's
        // value.
        if (comeData.type == DeviceComeData.TYPE_GET) {
            comeData.cmd_type = cmd_type;
        }
        comeData.measure_tag = measure_tag;
        PostDataHandlerUtils.postDeviceDatas(comeData);
    }

    //获取指定的byte 数据
    public static byte[] getSubByteDatasByStart_Size(byte[] datas, int start, int size) {
        byte[] sub_l = new byte[size];
        System.arraycopy(datas, start, sub_l, 0, sub_l.length);
        return sub_l;
    }

    public static void actionAll256KBytes(byte[] datas) {
        // 1026 bytes covers every fixed region (the last ends at 960) and leaves at least 2 record
        // bytes, which dataAction strips, so the record payload may be empty.
        if (datas == null || datas.length < 1026) {
            ToastUtils.toast("数据文档异常");
            return;
        }
        int index = 0;
        int len = 96;
        // Regions dispatched in order: 0x70 at 0-95, 0x72 at 128-223, then 32-byte regions 0x71 at
        // 96, 0x78 at 288, 0x77 at 256 and 0x76 at 224, then 0x79 at 512-959, and finally the
        // record area.
        updateTypeDatas(datas, (byte) 0x70, index, len);
        index = 128;
        updateTypeDatas(datas, (byte) 0x72, index, len);
        index = 96;
        len = 32;
        updateTypeDatas(datas, (byte) 0x71, index, len);
        index = 288;
        updateTypeDatas(datas, (byte) 0x78, index, len);
        index = 256;
        updateTypeDatas(datas, (byte) 0x77, index, len);
        index = 224;
        updateTypeDatas(datas, (byte) 0x76, index, len);
        index = 512;

        len = 448;
        updateTypeDatas(datas, (byte) 0x79, index, len);

        updateRecordAll(datas);
    }

    private static void updateTypeDatas(byte[] datas, byte cmd_id, int index, int len) {
        byte[] update_subs_p = getSubByteDatasByStart_Size(datas, index, len);
        // With needcrc false there is no echo or CRC check, and only the slice's last two bytes
        // are dropped.
        dataAction((byte) 1, cmd_id, "", update_subs_p, false);
    }

    private static void updateRecordAll(byte[] datas_all) {
        int index = 1024;
        int len = datas_all.length - index;

        pre_1024bytes = new byte[index];
        // Copies from offset 0, whereas the CRC path copies from offset 1, past the command echo.
        System.arraycopy(datas_all, 0, pre_1024bytes, 0, pre_1024bytes.length);

        byte[] update_subs_p = getSubByteDatasByStart_Size(datas_all, index, len);
        dataAction((byte) 1, (byte) 123, "", update_subs_p, false);
    }

}
