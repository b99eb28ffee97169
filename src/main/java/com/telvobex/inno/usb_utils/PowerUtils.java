/*
 * Estimates battery use of a measuring device from its measure and record intervals.
 * CalEnergy_CalculateBatteryLifeTime builds a daily consumption figure from per-event costs and
 * divides the remaining energy by it to get a lifetime in days. baseCalDailyPowerConsume picks one
 * of two daily-consumption formulas using PostDataHandlerUtils.getDeviceSetInf().is318(). Both
 * formulas share the public static constants below, and those fields are not final, so reassigning
 * one changes every later result.
 */
package com.telvobex.inno.usb_utils;

import com.telvobex.inno.home.DeviceStatusData;
import com.telvobex.inno.usb_utils.data.DeviceSetInfo;
import com.socks.library.KLog;

public class PowerUtils {


    /**************************************************************************************************************************/
    /*1. 根据归档数据来更新电池寿命 */
    public static float ACT_5KNTC_MEASURE_PWR = 86250;
    /**
     * Cost of one measurement and of one EEPROM read plus write. The measurement cost is charged
     * once per measure interval, and the EEPROM cost once per record interval.
     */
    public static float ACT_EEPROM_READ_PWR = 2300;
    public static float ACT_EEPROM_WRITE_PWR = 50600;

    /**
     * Active time per event. Daily event counts are multiplied by these times to get a daily
     * active duration, which is then priced at the MCU working rate.
     */
    public static float TIME_5KNTC_MEASUREMENT = 75;
    public static float TIME_SAVING_MEASUREMENT = 25;
    public static float TIME_ADDITIONAL = 35;

    public static float ACT_MCU_WORKING_PWR = 5405;
    /**
     * Fixed daily draw used only in the lifetime estimate. The daily-consumption formulas add
     * their own literal baselines instead.
     */
    public static float BASIC_POWER_CONSUMPTION = 131165;
    /**
     * SECONDS_IN_ONEDAY divided by an interval gives events per day. Because this is float
     * division, an interval that does not divide 86400 gives a fractional count.
     */
    public static float SECONDS_IN_ONEDAY = 86400;

    /**
     * 更根据 数据更新升级电池寿命
     * **/
    public static int CalEnergy_CalculateBatteryLifeTime(DeviceSetInfo pConfig, int u32BatRemainEnergy
            ,byte sys_mode
    ) {
        KLog.e("pConfig " + pConfig);
        KLog.e("u32BatRemainEnergy " + u32BatRemainEnergy);
        float pu32LifeTime;
        float powerConsumption;
        float dailymeasurepowerConsumption;
        float dailysavingpowerConsumption;
        float dailyRadiationpowerConsumption;
        float durationperDay;
        //1. Daily ST measurement power consumption
        dailymeasurepowerConsumption = SECONDS_IN_ONEDAY * ACT_5KNTC_MEASURE_PWR / pConfig.u32MeasInterval;
        //2. Daily EEPROM read + write power consumption
        if (DeviceStatusData.Sys_Mode_Measure != sys_mode) {
            dailymeasurepowerConsumption += SECONDS_IN_ONEDAY * (ACT_EEPROM_WRITE_PWR + ACT_EEPROM_READ_PWR) / pConfig.u32RecInterval;
        }
        powerConsumption = dailymeasurepowerConsumption;
        //3. Daily CPU working power consumption
        dailyRadiationpowerConsumption = SECONDS_IN_ONEDAY / pConfig.u32RecInterval
                * (TIME_5KNTC_MEASUREMENT + TIME_ADDITIONAL);
        dailysavingpowerConsumption = 0;
        if (DeviceStatusData.Sys_Mode_Measure != sys_mode) {
            dailysavingpowerConsumption = SECONDS_IN_ONEDAY / pConfig.u32RecInterval* TIME_SAVING_MEASUREMENT;
        }
        // The active time per record is 75+35, plus 25 for saving outside measure mode. It is
        // counted per record interval, not per measure interval, and divided by 10 before being
        // priced at ACT_MCU_WORKING_PWR.
        durationperDay = (dailyRadiationpowerConsumption + dailysavingpowerConsumption) / 10;

        powerConsumption += durationperDay * ACT_MCU_WORKING_PWR;
        //4. coverted to battery life(day)
        pu32LifeTime = powerConsumption / 10;
        // a only feeds the log line below, which prints the variable part without the fixed
        // baseline.
        float a = (pu32LifeTime + BASIC_POWER_CONSUMPTION);
        // Example, not measure mode, measure 60, record 600: 124,200,000 + 7,617,600 + 1944*5405 =
        // 142,324,920. Dividing by 10 gives 14,232,492, and adding 131,165 gives 14,363,657. The
        // remaining energy divided by that is rounded to whole days.
        pu32LifeTime = u32BatRemainEnergy / (pu32LifeTime + BASIC_POWER_CONSUMPTION);
        KLog.e("非固定消耗电量  " + (a-BASIC_POWER_CONSUMPTION) + "  pu32LifeTime " + pu32LifeTime);
        return Math.round(pu32LifeTime);
    }
    /**************************************************************************/


    /***************************************************************************
     * 默认计算不同新电池寿命的计算
     *************************************************************************/
    public static int baseCalDailyPowerConsume(boolean isMeasureMode, int measure, int rec) {
        // Both branches run the same formula and differ only in the constant baseline added at the
        // end (128305 versus 95309).
        if (PostDataHandlerUtils.getDeviceSetInf().is318()) {
            return CalcDailyPowerConsume318(isMeasureMode, measure, rec);
        } else {
            return CalcDailyPowerConsume(isMeasureMode, measure, rec);
        }
    }

    /**
     * @param measure 测量间隔
     * @param rec     保存间隔
     */
    private static int CalcDailyPowerConsume(boolean isMeasureMode, int measure, int rec) {
        int DailyPowerConsume = 0;
        // A zero interval returns 0 before the counts below would divide by it.
        if (measure == 0 || rec == 0) {
            return DailyPowerConsume;
        }
        KLog.d("320 电量计算");

        float dailymeasurepowerConsumption = 0.0f;
        float dailysavingpowerConsumption = 0.0f;
        float dailyRadiationpowerConsumption = 0.0f;
        float durationperDay = 0.0f;
        float ExtraPowerConsumption = 0;

        //1. Daily measure power consumption
        float measureCount = SECONDS_IN_ONEDAY / measure;
        // Each measurement costs 1150*75/1000 = 86.25, so measure 60 gives 1440 * 86.25 = 124,200.
        dailymeasurepowerConsumption = measureCount * 1150 * TIME_5KNTC_MEASUREMENT / 1000;

        //2. Daily  save power consumption
        float savingCount = SECONDS_IN_ONEDAY / rec;
        // Each save costs 52.9, so rec 600 gives 144 * 52.9 = 7,617.6.
        dailysavingpowerConsumption = savingCount * 52900 / 1000;

        //3. Daily CPU working power consumption
        durationperDay = measureCount * TIME_5KNTC_MEASUREMENT;
        int rf_interval_static = 35;
        float m24 = 24 * savingCount;
        // 24 time units per save are added to the active duration unless in measure mode.
        dailyRadiationpowerConsumption = m24;
        // In measure mode, saving and per-save radio time are dropped, and per-measurement radio
        // time falls from 35 to 20.
        if (isMeasureMode) {
            rf_interval_static = 20;
            dailyRadiationpowerConsumption = dailysavingpowerConsumption = 0;
        }

        float rf_interval_ms = measureCount * rf_interval_static;
        durationperDay = durationperDay + dailyRadiationpowerConsumption + rf_interval_ms;
        ExtraPowerConsumption = (durationperDay * 540.5f / 1000);
        // all
        float all_in = dailymeasurepowerConsumption + dailysavingpowerConsumption + ExtraPowerConsumption;
        // Example, not measure mode, measure 60, rec 600: duration = 108,000 + 3,456 + 50,400 =
        // 161,856, and extra = 87,483.17. all_in = 219,300.77, so the result is (int)(128305 +
        // 21,930.08) = 150,235, truncated.
        DailyPowerConsume = (int) (128305 + all_in / 10);
        return DailyPowerConsume;
    }

    private static int CalcDailyPowerConsume318(boolean isMeasureMode, int measure, int rec) {
        int DailyPowerConsume = 0;
        // rec must be non-zero even in measure mode, where saving is ignored, or the method
        // returns 0.
        if (measure == 0 || rec == 0) {
            return DailyPowerConsume;
        }
        KLog.d("318 电量计算");
        float dailymeasurepowerConsumption = 0.0f;
        float dailysavingpowerConsumption = 0.0f;
        float dailyRadiationpowerConsumption = 0.0f;
        float durationperDay = 0.0f;
        float ExtraPowerConsumption = 0;

        //1. Daily measure power consumption
        float measureCount = SECONDS_IN_ONEDAY / measure;
        dailymeasurepowerConsumption = measureCount * 1150 * TIME_5KNTC_MEASUREMENT / 1000;

        //2. Daily  save power consumption
        float savingCount = SECONDS_IN_ONEDAY / rec;
        dailysavingpowerConsumption = savingCount * 52900 / 1000;

        //3. Daily CPU working power consumption
        durationperDay = measureCount * TIME_5KNTC_MEASUREMENT;
        int rf_interval_static = 35;
        float m24 = 24 * savingCount;
        dailyRadiationpowerConsumption = m24;
        if (isMeasureMode) {
            rf_interval_static = 20;
            dailyRadiationpowerConsumption = dailysavingpowerConsumption = 0;
        }

        float rf_interval_ms = measureCount * rf_interval_static;
        durationperDay = durationperDay + dailyRadiationpowerConsumption + rf_interval_ms;
        ExtraPowerConsumption = (durationperDay * 540.5f / 1000);
        // all
        float all_in = dailymeasurepowerConsumption + dailysavingpowerConsumption + ExtraPowerConsumption;
        // Example, measure mode, measure 60: 124,200 + (108,000 + 1440*20) * 0.5405 = 198,140.4.
        // That gives (int)(95309 + 19,814.04) = 115,123.
        DailyPowerConsume = (int) (95309 + all_in / 10);
        return DailyPowerConsume;
    }


}
