/*
 * Wraps one message as an int type code plus a byte payload. The constructor sets neither
 * measure_tag nor cmd_type, so callers assign those afterwards. The constructor does not check
 * type against the constants below, so any int is accepted. toString renders the payload as hex
 * through DataUtils.ByteArrToHex.
 */
package com.telvobex.inno.event_bus_bean;

import com.telvobex.inno.usb_utils.DataUtils;

/**
 * Event carrying a device or cloud message: type picks one of the TYPE_ constants below and
 * real_datas holds the payload.
 */
public class DeviceComeData {
    public int type = 0;
    public String measure_tag;
    /**
     * No constructor sets cmd_type, so it stays 0 unless a caller writes the field directly;
     * getCmd_type only returns it.
     */
    public int cmd_type;

    public int getCmd_type() {
        return cmd_type;
    }

    /**
     * 操作的结果数据
     */
    public byte[] real_datas;

    /**
     * A null payload is replaced with an empty array, so real_datas is never null after
     * construction and toString and length checks need no null guard. A non-null array is stored
     * by reference, so later writes to the caller's array show through here.
     */
    public DeviceComeData(int type, byte[] bs) {
        this.type = type;
        if (bs == null) {
            real_datas = new byte[0];
        } else {
            real_datas = bs;
        }
    }

    @Override
    public String toString() {
        return "DeviceComeData{" +
                "type=" + type +
                ", cmd_type=" + cmd_type +
                ", real_datas=" + DataUtils.ByteArrToHex(real_datas) +
                '}';
    }

    /**
     * 是下位机请求的FLAG
     */
    public static final int TYPE_GET = 1;

    /**
     * 下位机返回的用户设置数据的应答
     */
    public static final int TYPE_Config = 114;

    /**
     * GET命令下
     * 下位机返回的监测数据
     */
    public static final int TYPE_Measure_Data = 19;

    /**
     * power检测
     */
    public static final int TYPE_POWER_CHECK = 33;
    /**
     * 时间校正获取
     */
    public static final int TYPE_Sys_TIME = 34;


    /**
     * 系统状态包
     */
    public static final int TYPE_SYS_MODE = 35;


    /**
     * power信息get 07
     */
    public static final int TYPE_POWER = 36;

    /**
     * 设备连接失败
     */
    public static final int TYPE_Connect_Fail = 66666;

    /**
     * 发送结束指令给云平台
     */
    public static final int TYPE_OVER = 55555;

    /**
     * 设备自定义用户信息状态包
     */
    public static final int TYPE_DeviceSet_Info = 113;

    /**
     * 以下是绑定此收报器的云平台
     */


    /**
     * 设备的信息从web得到发送USB的标志这个ＵＳＢ将会在得到与web平台相关的网络数据时候调用然后执行
     */
    public static final int TYPE_Device = 8;

    /**
     * 云平台发来的用户数据
     */
    public static final int TYPE_Factory_info = 112;

    /**
     * 云平台发来的校准数据
     */
    public static final int TYPE_Custom_info = 121;

    /**
     * 记录精简数据
     */
    public static final int TYPE_Record_info = 118;

    /**
     * 记录标签精简数据
     */
    public static final int TYPE_Record_info_Simple = 119;

    /**
     * 记录自定义数据
     */
    public static final int TYPE_Static_Info = 120;

    /**
     * 记录完整数据
     */
    public static final int TYPE_Record_All = 123;
}
