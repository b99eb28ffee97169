package com.telvobex.inno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvobex.inno.home.device_data.FragmentData;
import com.telvobex.inno.task_charts.DataChartsActivity;
import com.telvobex.inno.usb_utils.PostDataHandlerUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Scanner;

/**
 * The chart opens from the data page and its bridge hands the page the read's points,
 * limits (0.0 and 30.0, both on) and range.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartTest {

    private final LoggerLink link = new LoggerLink();
    private MainActivity main;
    private View page;
    private DataChartsActivity chart;
    private WebView web;

    @Before
    public void setUp() {
        PostDataHandlerUtils.destroy();
        link.attach();
    }

    @After
    public void tearDown() {
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(chart);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
        PostDataHandlerUtils.destroy();
    }

    @Test
    public void chartOpensFromDataPageWithTheReadsPoints() throws Exception {
        link.logger.setRecords(21.5f, 22.0f, 30.8f, 24.1f, -0.6f, 21.7f);
        link.logger.addError(3);
        JsonObject json = openChart();

        assertEquals("file:///android_asset/energy/energy.html", shadowOf(web).getLastLoadedUrl());
        try (InputStream in = chart.getAssets().open("energy/energy.html")) {
            String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(html.contains("window.android.getChartDatas(") && html.contains("function updateAlarmStatus("));
        }
        // the values oldest first, one record interval apart; the error record has no point
        JsonArray points = json.getAsJsonArray("datas");
        float[] values = {21.5f, 22.0f, 30.8f, 24.1f, -0.6f, 21.7f};
        assertEquals(values.length, points.size());
        long t0 = points.get(0).getAsJsonObject().get("t").getAsLong();
        for (int i = 0; i < values.length; i++) {
            JsonObject point = points.get(i).getAsJsonObject();
            assertEquals(values[i], point.get("v").getAsFloat(), 0.001);
            assertEquals(t0 + 300 * i, point.get("t").getAsLong());
        }
        assertEquals(0f, json.get("limit_0").getAsFloat(), 0.001);
        assertEquals(30f, json.get("limit_1").getAsFloat(), 0.001);
        assertTrue(json.get("limit_low_enable").getAsBoolean() && json.get("limit_up_enable").getAsBoolean());
        assertEquals("℃", json.get("unit").getAsString());
        // limits inside the recorded range: the range is the recorded one, 2 wider each way
        assertRange(json, 32.8f, -2.6f, 35.8f, -5.6f);

        // the limit-line button hands the page its new state
        chart.findViewById(R.id.bt_show_hidden).performClick();
        assertEquals("javascript:updateAlarmStatus('{\"isShow\":false}')", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void rangeWidensToLimitsAndTakesForcedBounds() {
        link.logger.setRecords(20.0f, 22.5f, 25.0f);
        // limits outside the recorded 20.0..25.0 widen the range to them
        assertRange(openChart(), 32f, -2f, 30f, 15f);

        // limits that are off leave it alone
        link.logger.setAlarms(0);
        assertRange(refresh(), 27f, 18f, 30f, 15f);

        // records below the lower limit (0.0), shown in °F: the range reaches up past the limit (32.0)
        link.logger.setAlarms(2);
        link.logger.setRecords(-10f, -8f, -5f);
        refresh();
        main.findViewById(R.id.tv_change_temp).performClick();
        assertRange(chartDatas(), 39f, 12f, 28f, 9f);
        main.findViewById(R.id.tv_change_temp).performClick();

        // the sensor's own bounds (87 and -47, forced by FF01 and FF02) replace both ranges
        link.logger.addError(1);
        link.logger.addError(2);
        assertRange(refresh(), 89f, -49f, 87f, -47f);
    }

    /**
     * reads the logger from the start, taps the data page's chart button and asks the bridge
     */
    private JsonObject openChart() {
        main = link.startConnected();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentData) page = f.getView();
        }
        page.findViewById(R.id.tv_chart).performClick();
        chart = Robolectric.buildActivity(DataChartsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        web = (WebView) ((ViewGroup) chart.findViewById(R.id.web_view)).getChildAt(0);
        return chartDatas();
    }

    private JsonObject refresh() {
        page.findViewById(R.id.tv_refresh).performClick();
        link.pump();
        return chartDatas();
    }

    private JsonObject chartDatas() {
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        return new Gson().fromJson(((DataChartsActivity.JsInteraction) bridge).getChartDatas(""), JsonObject.class);
    }

    private static void assertRange(JsonObject json, float max, float min, float noAlarmMax, float noAlarmMin) {
        assertEquals(max, json.get("max").getAsFloat(), 0.001);
        assertEquals(min, json.get("min").getAsFloat(), 0.001);
        assertEquals(noAlarmMax, json.get("no_alarm_max").getAsFloat(), 0.001);
        assertEquals(noAlarmMin, json.get("no_alarm_min").getAsFloat(), 0.001);
    }
}
