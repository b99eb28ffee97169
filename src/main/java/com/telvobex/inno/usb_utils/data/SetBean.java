/*
 * Pairs one command byte with its payload byte array.
 */
package com.telvobex.inno.usb_utils.data;

public class SetBean {
    public byte cmd;
    public byte[] datas;

    public SetBean(byte cmd, byte[] datas) {
        this.cmd = cmd;
        this.datas = datas;
    }
}
