/*
 * Gson payload the chart page receives from getChartDatas. The constructor copies each point into
 * a reduced ShowData with time and value, and stores the limits and the axis range. It also
 * defaults the no-alarm bounds to that range, which callers may overwrite.
 */
package com.telvobex.inno.task_charts;

import com.telvobex.inno.usb_utils.PostDataHandlerUtils;

import java.util.ArrayList;
import java.util.List;

public class JsData {
    public static class ShowData {
        public float v;
        public long t;
        public float n;

        /**
         * The constructor fills only t and v.
         */
        public ShowData(long t, float v) {
            this.t = t;
            this.v = v;
        }
    }

    /**
     * The default of 100 stays in place unless the caller reduces it for large series.
     */
    public float maxSpan = 100f;
    public String show_tag = "温度";
    public float no_alarm_max = 0F;
    public float no_alarm_min = 0F;
    public boolean limit_up_enable = false;
    public boolean limit_low_enable = false;
    public float limit_0, limit_1, min, max;
    public List<ShowData> datas = new ArrayList<>();
    public String unit;

    /**
     * Note the parameter order: limit_0 is the lower alarm limit and limit_1 the upper one, and
     * max comes before min.
     */
    public JsData(List<PostDataHandlerUtils.ShowData> showData, float limit_0, float limit_1, float max, float min) {
        for (PostDataHandlerUtils.ShowData data : showData) {
            datas.add(new ShowData(data.unix_t, data.v));
        }
        this.limit_0 = limit_0;
        this.limit_1 = limit_1;
        this.max = max;
        this.min = min;
        no_alarm_max = max;
        no_alarm_min = min;
    }
}
