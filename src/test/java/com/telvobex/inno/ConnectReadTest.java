package com.telvobex.inno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.widget.TextView;

import com.telvobex.inno.home.DeviceStatusData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

/**
 * The status page's link to the logger stand-in: connect and read, refresh, the unit toggle and
 * disconnect; the reply rules the read rests on; the connects the app refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectReadTest {
    private final LoggerLink link = new LoggerLink();
    private MainActivity main;

    @Test
    public void connectReadsTheLoggerIntoTheStatusPage() throws Exception {
        link.logger.setSerial(4711);
        link.logger.setMode(2);
        link.logger.setPower(30000000);
        link.logger.setRemark("cold room 2");
        Calendar clock = Calendar.getInstance();
        clock.set(2031, Calendar.MAY, 6, 7, 0, 0);
        link.logger.setClock(clock.getTimeInMillis() / 1000);
        link.logger.setRecords(21.5f, 30.8f, 22f, -0.6f, 23f);
        link.logger.addError(3);
        connect();

        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog);
        assertFalse(loading.isShowing());
        assertEquals("INNO 320", text(R.id.tv_device_xh_value));
        assertEquals("4711", text(R.id.tv_serail_num_value));
        assertRow(R.string.work_mode, main.getString(R.string.mode_record));
        // the stand-in's configuration: measure every 60 s, record every 300 s, alarms at 30.0 and 0.0
        assertRow(R.string.measure_size, "60 " + main.getString(R.string.unit_time_s));
        assertRow(R.string.rec_size, "300 " + main.getString(R.string.unit_time_s));
        // 30000000 left at 151183 a day (INNO 320, measure 60 s, record 300 s)
        assertRow(R.string.power_has, "198 " + main.getString(R.string.unit_time_day));
        assertRow(R.string.record_start_way, main.getString(R.string.start_condition_00));
        assertRow(R.string.record_stop_way, main.getString(R.string.record_stop_way1));
        assertRow(R.string.record_up_temperature, "30.8 ℃");
        assertRow(R.string.record_low_temperature, "-0.6 ℃");
        assertRow(R.string.alarm_limit_upper, "30.0 ℃");
        assertRow(R.string.alarm_limit_lower, "0.0 ℃");
        assertRow(R.string.alarm_size_upper_tag, "1");
        assertRow(R.string.alarm_size_lower_tag, "1");
        assertRow(R.string.backlight, main.getString(R.string.status_auto));
        assertRow(R.string.led_alarm_action, main.getString(R.string.open_status_1));
        assertRow(R.string.temperature_show, main.getString(R.string.temperature_show_status0));
        assertRow(R.string.device_all_size, "6");
        assertRow(R.string.record_all_size, "6");
        assertRow(R.string.user_remark, "cold room 2");
        // six records, one every 300 s
        assertEquals(5 * 300000, time(R.string.record_stop_time) - time(R.string.record_start_time));
        // the device clock ticks on each second
        assertTrue(row(R.string.device_time).startsWith("2031/05/06 07:0"));
        long shown = time(R.string.device_time);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(shown + 1000, time(R.string.device_time));

        link.logger.setRemark("freezer");
        tap(R.id.bt_refresh);
        assertRow(R.string.user_remark, "freezer");
        tap(R.id.tv_change_temp);
        assertRow(R.string.record_up_temperature, "87.4 ℉");
        assertRow(R.string.alarm_limit_upper, "86.0 ℉");

        tap(R.id.tv_status);
        assertEquals(main.getString(R.string.bt_connect), text(R.id.tv_status));
        assertEquals(main.getString(R.string.device_no_connect), text(R.id.tv_device_xh_value));
        assertEquals(main.getString(R.string.device_no_connect), text(R.id.tv_serail_num_value));
        assertRow(R.string.work_mode, DeviceStatusData.base_zw_str);
        assertRow(R.string.record_up_temperature, DeviceStatusData.base_zw_str);
    }

    /**
     * Data cut into 7-byte packets still parse; a reply with a bad CRC (the remark) and a refusal
     * (the power) are passed over, and the read goes on to its last command (the records).
     */
    @Test
    public void badCrcAndRefusalMoveOnToTheNextCommand() {
        link.logger.setPacketSize(7);
        link.logger.setBadCrc(0x79);
        link.logger.setRefused(0x24);
        link.logger.setSerial(4711);
        link.logger.setRecords(21.5f, 22f);
        connect();

        assertEquals("4711", text(R.id.tv_serail_num_value));
        assertRow(R.string.rec_size, "300 " + main.getString(R.string.unit_time_s));
        assertRow(R.string.power_has, DeviceStatusData.base_zw_str);
        assertRow(R.string.user_remark, "");
        assertRow(R.string.record_all_size, "2");
        assertRow(R.string.record_up_temperature, "22.0 ℃");
    }

    /**
     * With no logger attached, connect says so; a logger of another model is read, refused with
     * its message and dropped.
     */
    @Test
    public void connectRefusesNoLoggerAndAnotherModel() {
        main = AppLaunch.start();
        link.pump();
        tap(R.id.tv_status);
        assertEquals(main.getString(R.string.no_coonect_msg), ShadowToast.getTextOfLatestToast());

        link.logger.setModel("INNO 999");
        link.attach();
        tap(R.id.tv_status);
        assertEquals(main.getString(R.string.model_no_has), ShadowToast.getTextOfLatestToast());
        assertEquals(main.getString(R.string.bt_connect), text(R.id.tv_status));
        assertEquals(main.getString(R.string.device_no_connect), text(R.id.tv_device_xh_value));
    }

    private void connect() {
        link.attach();
        main = link.startConnected();
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        link.pump();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    // the status page's rows: the list its adapter shows
    private String row(int name) {
        return DeviceStatusData.getTagsValueByTypeName(main.getString(name));
    }

    private void assertRow(int name, String value) {
        assertEquals(main.getString(name), value, row(name));
    }

    private long time(int name) throws Exception {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(row(name)).getTime();
    }
}
