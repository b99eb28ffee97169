/*
 * Rounds floats half-up to a chosen number of decimals via BigDecimal, and converts between
 * Celsius and Fahrenheit with the result rounded to one decimal.
 */
package com.telvobex.inno.usb_utils;

import java.math.BigDecimal;

public class NumberUtils {


    public static float getFloat01(float num){
        // new BigDecimal(float) uses the exact binary value, so a float stored just below a
        // decimal half may round down.
        BigDecimal decimal = new BigDecimal(num);
        num = (float) decimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        return num;
    }
    public static float getFloatdigits(float num,int digits){
        BigDecimal decimal = new BigDecimal(num);
        num = (float) decimal.setScale(digits, BigDecimal.ROUND_HALF_UP).doubleValue();
        return num;
    }

    public static float TemperatureC2F(float c) {
        // For example, 37 °C gives 9*37/5+32 = 98.6 °F.
        float f = 9 * c / 5 + 32;
        return getFloat01(f);
    }

    public static float TemperatureF2C(float f) {
        float c = (f - 32) / 1.8f;
        return getFloat01(c);
    }
}
