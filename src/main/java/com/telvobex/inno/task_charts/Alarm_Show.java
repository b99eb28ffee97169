/*
 * Gson payload telling the chart page whether to draw the alarm limit lines.
 */
package com.telvobex.inno.task_charts;

public class Alarm_Show {
    public boolean isShow;

    public Alarm_Show(boolean isShow) {
        this.isShow = isShow;
    }
}
