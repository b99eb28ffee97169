/*
 * Holds one row of the result list: the reading's date and time text, its decoded value and the
 * device status byte.
 */
package com.telvobex.inno.home.device_measure;

public class MeasureData {
    public String date, time;
    public float value;
    public byte status;

    public MeasureData(String date, String time, float value, byte status) {
        this.date = date;
        this.time = time;
        this.value = value;
        this.status = status;
    }
}
