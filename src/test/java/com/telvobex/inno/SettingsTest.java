/*
 * Reads the settings page of a connected logger, edits it through its views, and checks both what
 * is written to the logger and what is read back. connect (attach, then open) runs inside each
 * test rather than before it, because one test changes the model first. The page's binding and its
 * DeviceSetInfo are private fields of FragmentSet and are read by reflection. Most edits are sent
 * with saveAndConfirm: the save tap, the confirm dialog, then a pump so the logger's answers and
 * the following read are handled. refused checks the other path, where save shows a toast and no
 * dialog opens.
 */
package com.telvobex.inno;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.telvobex.inno.databinding.FragmentFragmentSetBinding;
import com.telvobex.inno.home.DeviceStatusData;
import com.telvobex.inno.home.device_set.FragmentSet;
import com.telvobex.inno.usb_utils.data.DeviceSetInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Calendar;

/**
 * The settings page (FragmentSet with SetPresenter), from the start with the logger
 * stand-in read: it shows the logger's settings, refuses invalid edits with their messages, and
 * saving writes them to the logger, which is then read again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
    /**
     * The link is made anew with every test instance, so a model, refusal or record count set in
     * one test does not reach another.
     */
    private final LoggerLink link = new LoggerLink();
    private MainActivity main;
    private FragmentSet page;
    /**
     * The page's data binding, taken from its private "inflate" field when the page is opened.
     */
    private FragmentFragmentSetBinding set;

    @Test
    public void savedSettingsAreWrittenAndReadBackOnEveryPage() throws Exception {
        connect();
        // the logger's settings: record mode, 60 s x 5, °C, both alarms, backlight auto, LED on
        assertEquals("INNO 320", text(set.clDeviceNumber.tvDeviceXhValue));
        assertTrue(set.clMeasureMode.rb1.isChecked());
        assertEquals("60", text(set.clMeasureSize.etMeasureSize));
        assertEquals("5", text(set.clMeasureSize.tvChooseRecBs));
        // The quotient is matched with a space on each side, so a figure such as 3 cannot match
        // inside 30.
        assertTrue(text(set.clMeasureSize.tvPowerDay).contains(" " + info().last_power / info().dai_size + " "));
        assertTrue(set.clTeamperatureUnit.rb1.isChecked());
        assertTrue(set.clAlarm.rbUpper2.isChecked() && set.clAlarm.rbLower2.isChecked());
        assertTrue(set.clBackLight.rb1.isChecked());
        assertTrue(set.clLedAction.rb2.isChecked());
        assertEquals("cold room 2", text(set.clUserMark.etMeasureSize));
        screenshot("settings-before");

        // the interval in minutes: 2 min, recorded every 4 min
        set.clMeasureSize.rbMin.performClick();
        // Switching to minutes converts the 60 s interval to 1.
        assertEquals("1", text(set.clMeasureSize.etMeasureSize));
        set.clMeasureSize.etMeasureSize.setText("2");
        set.clMeasureSize.tvChooseRecBs.performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_datas)).performItemClick(null, 1, 1);
        // The list item at position 1 is a multiplier of 2: 2 min × 2 = 4min.
        assertEquals("4min", text(set.clMeasureSize.tvRecValue));
        set.clTeamperatureUnit.rb2.performClick();
        // Switching to °F converts the alarm fields: 30 °C would show as 30 × 9/5 + 32 = 86.0.
        assertEquals("86.0", text(set.clAlarm.etUpValue));
        set.clAlarm.etUpValue.setText("80");
        set.clAlarm.rbLower1.performClick();
        set.clBackLight.rb2.performClick();
        set.clUserMark.etMeasureSize.setText("freezer 7");
        saveAndConfirm();

        // what the logger stored: config, device settings, its records erased, waiting to start
        ByteBuffer config = ByteBuffer.wrap(link.logger.payload(0x72)).order(ByteOrder.LITTLE_ENDIAN);
        // Both intervals are stored in seconds whatever unit was edited: 2 min = 120 and 4 min =
        // 240, the same values later read into u32MeasInterval and u32RecInterval.
        assertEquals(120, config.getInt(0));
        assertEquals(240, config.getInt(4));
        assertEquals(1, config.get(27));
        // The upper alarm is stored as typed in °F, 80, not converted back to °C.
        assertEquals(80f, config.getFloat(40), 0);
        assertEquals(1, config.get(49));
        assertEquals(0, link.logger.payload(0x71)[2]);
        // Saving erased every record on the logger. The invalid-values test below still finds 11
        // when nothing was saved.
        assertEquals(0, link.logger.getRecordCount());
        assertEquals(DeviceStatusData.Sys_Mode_Wait, link.logger.payload(0x23)[0]);
        // By now the loading dialog of the save has been dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // read again: the settings page and the status page show them, the interval in seconds
        assertTrue(set.clMeasureSize.rbS.isChecked());
        assertEquals("120", text(set.clMeasureSize.etMeasureSize));
        assertEquals("2", text(set.clMeasureSize.tvChooseRecBs));
        assertEquals(120, info().u32MeasInterval);
        assertEquals(240, info().u32RecInterval);
        assertTrue(set.clTeamperatureUnit.rb2.isChecked());
        assertEquals("80.0", text(set.clAlarm.etUpValue));
        assertTrue(set.clAlarm.rbUpper2.isChecked() && set.clAlarm.rbLower1.isChecked());
        assertTrue(set.clBackLight.rb2.isChecked());
        assertEquals("freezer 7", text(set.clUserMark.etMeasureSize));
        // row looks up a status-page value by its label text, so these checks cover the status
        // page's copy of the read.
        assertEquals("120 s", row(R.string.measure_size));
        assertEquals("240 s", row(R.string.rec_size));
        assertEquals("80.0 ℉", row(R.string.alarm_limit_upper));
        // The lower alarm was turned off, so its row shows the open_status_0 text instead of a
        // temperature.
        assertEquals(main.getString(R.string.open_status_0), row(R.string.alarm_limit_lower));
        assertEquals(main.getString(R.string.status_common), row(R.string.backlight));
        assertEquals("freezer 7", row(R.string.user_remark));
        screenshot("settings-after");
    }

    @Test
    public void timedStartAndStopArePickedWrittenAndReadBack() {
        connect();
        set.clStartWay.rb3.performClick();
        set.clStartWay.tvChooseTime.performClick();
        // OK without touching the picker accepts the time it opened at.
        pickerOk();
        // the earliest start offered: five minutes after the page was made
        int start = info().start_record_Time;
        long now = System.currentTimeMillis() / 1000;
        // The accepted start is in the future but at most 300 s from now.
        assertTrue(start > now && start <= now + 300);
        String startText = text(set.clStartWay.tvChooseTime);

        // the stop picker starts at the start, which it refuses
        set.clEndWay.rb3.performClick();
        set.clEndWay.tvChooseTime.performClick();
        // The stop picker opens at the start time, and an end equal to the start is refused with
        // end_time_bigger_start.
        pickerOk();
        assertEquals(main.getString(R.string.end_time_bigger_start), ShadowToast.getTextOfLatestToast());
        set.clEndWay.tvChooseTime.performClick();
        Calendar nextDay = Calendar.getInstance();
        nextDay.setTimeInMillis(start * 1000L);
        nextDay.add(Calendar.DAY_OF_MONTH, 1);
        // Only the date moves, one day past the start. The time of day stays as the picker offered
        // it.
        AppLaunch.find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), DatePicker.class).updateDate(
                nextDay.get(Calendar.YEAR), nextDay.get(Calendar.MONTH), nextDay.get(Calendar.DAY_OF_MONTH));
        pickerOk();
        String endText = text(set.clEndWay.tvChooseTime);

        saveAndConfirm();
        byte[] config = link.logger.payload(0x72);
        // The start-condition byte holds StartCondition_02, the timed start picked above.
        assertEquals(DeviceStatusData.StartCondition_02, config[24]);
        assertEquals(1, config[25]);
        assertTrue(set.clStartWay.rb3.isChecked() && set.clEndWay.rb3.isChecked());
        assertEquals(startText, text(set.clStartWay.tvChooseTime));
        assertEquals(endText, text(set.clEndWay.tvChooseTime));
        assertEquals(main.getString(R.string.start_condition_02), row(R.string.record_start_way));
        assertEquals(main.getString(R.string.record_stop_way3_s), row(R.string.record_stop_way));

        // the app started again: the stop picker offers the times after the start read back
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // The main screen is torn down while the logger stays attached, and open starts it again.
        // The stop picker then works from the start time read back from the logger.
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnStop(main);
        instrumentation.callActivityOnDestroy(main);
        open();
        set.clEndWay.tvChooseTime.performClick();
        // nextDay is now two days after the start.
        nextDay.add(Calendar.DAY_OF_MONTH, 1);
        AppLaunch.find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), DatePicker.class).updateDate(
                nextDay.get(Calendar.YEAR), nextDay.get(Calendar.MONTH), nextDay.get(Calendar.DAY_OF_MONTH));
        pickerOk();
        // 129600 s is 36 h. An end further than that from the start shows the two-day date was
        // accepted after the restart.
        assertTrue(info().end_record_Time - start > 129600);
    }

    @Test
    public void invalidValuesAreRefusedWithTheirMessageAndNothingIsWritten() {
        // The model is set before connecting, so the first read already reports it.
        link.logger.setModel("INNO 318");
        connect();
        // the INNO 318 has no LED and no backlight
        assertEquals(View.GONE, set.clLedAction.clMain.getVisibility());
        assertEquals(View.GONE, set.clBackLight.clMain.getVisibility());
        // A snapshot of the stored bytes, compared at the end to show none of the refused saves
        // wrote anything.
        byte[] config = link.logger.payload(0x72);

        // its shortest interval is 60 s; the field goes back to it
        set.clMeasureSize.etMeasureSize.setText("30");
        // The message is formatted with this model's 60 s minimum, and the field is reset to that
        // minimum.
        refused(main.getString(R.string.mesaure_size_error1, 60));
        assertEquals("60", text(set.clMeasureSize.etMeasureSize));

        set.clAlarm.etLowValue.setText("40");
        set.clAlarm.etUpValue.setText("30");
        // A low value above the high value is refused first.
        refused(main.getString(R.string.alarm_up_bigger_low));

        set.clAlarm.etUpValue.setText("90");
        refused("报警温度值必须在-40~85之间");
        // A valid upper value is put back so that only the next field's error can cause the next
        // refusal.
        set.clAlarm.etUpValue.setText("50");

        set.clEndWay.rb2.performClick();
        refused(main.getString(R.string.endSize_error0));
        // Choosing stop way 2 with nothing filled in is refused with endSize_error0. Way 1 is
        // restored afterwards.
        set.clEndWay.rb1.performClick();

        // 101 characters is one more than the 100 allowed.
        char[] remark = new char[101];
        Arrays.fill(remark, 'r');
        set.clUserMark.etMeasureSize.setText(new String(remark));
        refused(main.getString(R.string.text_input_max_100));

        assertArrayEquals(config, link.logger.payload(0x72));
        // The 11 records are still there, because no save got as far as erasing them.
        assertEquals(11, link.logger.getRecordCount());
    }

    @Test
    public void aRefusedWriteClosesTheLoadingDialogWithItsMessage() {
        connect();
        // The logger refuses one command of the save sequence. The page must show set_fail and
        // still close its loading dialog.
        link.logger.setRefused(0x23);
        set.clUserMark.etMeasureSize.setText("freezer 7");
        saveAndConfirm();
        assertEquals(main.getString(R.string.set_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /*
     * from the start: plugs the logger in, taps connect and opens the settings page
     * */
    private void connect() {
        link.attach();
        open();
    }

    private void open() {
        main = link.startConnected();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(3);
        // The pump lets the pager create FragmentSet before the fragment list is searched.
        link.pump();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // If several FragmentSet instances were attached, the last one in the list is used.
            if (f instanceof FragmentSet) page = (FragmentSet) f;
        }
        set = ReflectionHelpers.getField(page, "inflate");
    }

    /*
     * the page's top and, scrolled, its end, with the radio buttons' animations at their end
     * */
    private void screenshot(String name) throws Exception {
        main.getWindow().getDecorView().jumpDrawablesToCurrentState();
        AppStart.screenshot(main, name + ".png");
        // The child's full height lies past the last scroll position, and the scroll view stops at
        // its bottom, so the second shot shows the page's end.
        set.slMain.scrollTo(0, set.slMain.getChildAt(0).getHeight());
        AppStart.screenshot(main, name + "-end.png");
        set.slMain.scrollTo(0, 0);
    }

    private void saveAndConfirm() {
        set.tvSave.performClick();
        // The confirm dialog must be showing here. When save was refused, confirmDialog returns
        // null and this call fails.
        confirmDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        link.pump();
    }

    /*
     * save shows this message and asks nothing
     * */
    private void refused(String message) {
        set.tvSave.performClick();
        link.pump();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertNull(confirmDialog());
    }

    private static android.support.v7.app.AlertDialog confirmDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null when the latest dialog is not showing, so an earlier dismissed dialog does not
        // count as a confirm. A showing dialog of any other class makes the cast throw
        // ClassCastException.
        return d.isShowing() ? (android.support.v7.app.AlertDialog) d : null;
    }

    private void pickerOk() {
        // The date and time pickers are platform AlertDialogs, unlike the support-library confirm
        // dialog above.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        link.pump();
    }


    private DeviceSetInfo info() {
        // The page's own DeviceSetInfo, filled by the last read and changed by the picker and
        // other edits before saving.
        return ReflectionHelpers.getField(page, "deviceSetInf");
    }

    private String row(int name) {
        return DeviceStatusData.getTagsValueByTypeName(main.getString(name));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
