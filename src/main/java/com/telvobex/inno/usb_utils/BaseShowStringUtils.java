/*
 * Turns a raw temperature into its display value via PostDataHandlerUtils, rounds it half-up to
 * one decimal, and can append a space and the current display unit.
 */
package com.telvobex.inno.usb_utils;

public class BaseShowStringUtils {
    public static String getTemperatureShow(float tempVal) {
        float temp = PostDataHandlerUtils.getShowTempValue(tempVal);
        return NumberUtils.getFloat01(temp) + " " + PostDataHandlerUtils.temperature_show_unit;
    }

    public static float getTemperature(float tempVal) {
        float temp = PostDataHandlerUtils.getShowTempValue(tempVal);
        return NumberUtils.getFloat01(temp);
    }

}
