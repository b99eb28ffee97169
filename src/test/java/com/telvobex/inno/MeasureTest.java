/*
 * Exercises the measure page's single and continuous tabs against the logger behind LoggerLink,
 * whose current reading each step sets with setCurrent. Each test starts on main pager item 2 with
 * the device attached but not connected, and connectOrDisconnect toggles the link with the status
 * tap. click() and later() pump the link after each step, and later() first moves the main
 * looper's clock so timed measures fall due. Rows are counted from the adapter and read from
 * laid-out child views. Every toast assertion resets ShadowToast, so later checks see only new
 * toasts.
 */
package com.telvobex.inno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.telvobex.inno.home.device_measure.FragmentMeasure;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The measure page: single and continuous measure against the logger stand-in's current
 * reading, from the start.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasureTest {
    private LoggerLink link;
    private MainActivity main;
    private ViewPager tabs;
    private View single;
    private View continuous;

    @Before
    public void startOnMeasurePage() {
        // The device is attached before launch, but only the status tap connects, so each test
        // starts disconnected.
        link = new LoggerLink();
        link.attach();
        main = AppLaunch.start();
        link.pump();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(2);
        link.pump();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentMeasure) {
                tabs = f.getView().findViewById(R.id.viewpager);
                // Child fragment 0 is the single-measure tab and child fragment 1 the continuous
                // tab, both held in the measure page's own pager.
                single = f.getChildFragmentManager().getFragments().get(0).getView();
                continuous = f.getChildFragmentManager().getFragments().get(1).getView();
            }
        }
        // Toasts from start-up are cleared, so the latest toast and shownToastCount reflect only
        // the test.
        ShadowToast.reset();
    }

    @Test
    public void singleMeasureListsEachReadingOnTopAndClears() {
        // disconnected: the message, and a later tap still measures
        click(single, R.id.tv_mesaure);
        assertToast(R.string.no_coonect_msg);
        assertEquals(0, rows(single));
        connectOrDisconnect();

        // Three readings: 18.26 with second argument 1 shows as 18.3 ℃, 23.46 with 0 shows as 23.0
        // ℃, and a third argument of 2 shows the FF02 error text.
        link.logger.setCurrent(18.26f, 1, 0);
        click(single, R.id.tv_mesaure);
        link.logger.setCurrent(23.46f, 0, 0);
        click(single, R.id.tv_mesaure);
        link.logger.setCurrent(0f, 1, 2);
        click(single, R.id.tv_mesaure);
        // The newest reading is row 0, so the rows run in reverse order of the taps.
        assertEquals(3, rows(single));
        assertEquals(text(R.string.data_error_ff02), cell(single, 0, R.id.tv_temperature));
        assertEquals("23.0 ℃", cell(single, 1, R.id.tv_temperature));
        assertEquals("18.3 ℃", cell(single, 2, R.id.tv_temperature));
        assertTrue(cell(single, 0, R.id.tv_date).matches("\\d{4}-\\d{2}-\\d{2}"));
        assertTrue(cell(single, 0, R.id.tv_time).matches("\\d{2}:\\d{2}:\\d{2}"));

        click(single, R.id.tv_clear);
        assertEquals(0, rows(single));
    }

    @Test
    public void continuousMeasureAsksOncePerIntervalUntilStopped() {
        connectOrDisconnect();
        tabs.setCurrentItem(1);
        link.pump();
        link.logger.setCurrent(18.26f, 1, 0);
        // Starting measures at once, so there is one row right away, and clear is disabled while
        // the measure runs.
        start("10");
        assertRunning(true);
        assertEquals(1, rows(continuous));
        assertFalse(continuous.findViewById(R.id.tv_clear).isEnabled());

        link.logger.setCurrent(-3.5f, 1, 1);
        // With a 10 second interval, 9 seconds bring nothing new and the tenth second brings the
        // second reading.
        later(9);
        assertEquals(1, rows(continuous));
        later(1);
        assertEquals(2, rows(continuous));
        assertEquals(text(R.string.data_error_ff01), cell(continuous, 0, R.id.tv_temperature));
        assertEquals("18.3 ℃", cell(continuous, 1, R.id.tv_temperature));

        click(continuous, R.id.tv_begin);
        assertRunning(false);
        // After the stop, 30 more seconds add no row.
        later(30);
        assertEquals(2, rows(continuous));
        click(continuous, R.id.tv_clear);
        assertEquals(0, rows(continuous));
        // Neither the start nor the stop showed a toast.
        assertEquals(0, ShadowToast.shownToastCount());

        // leaving its tab, or the measure page, stops it with its message
        start("10");
        // Inner tab 0 is the single-measure tab.
        tabs.setCurrentItem(0);
        link.pump();
        assertStoppedWith(R.string.continue_measure_out_msg);
        tabs.setCurrentItem(1);
        start("10");
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        link.pump();
        assertStoppedWith(R.string.continue_measure_out_msg);
        // The rows survive these stops. The clear left 0, and each of the two starts added its
        // immediate reading, so 0 + 1 + 1 = 2.
        assertEquals(2, rows(continuous));

        // so does a disconnect, which also empties the list
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(2);
        // The inner pager still shows the continuous tab, so the start works straight away.
        start("10");
        // The link was connected, so this tap disconnects.
        connectOrDisconnect();
        assertStoppedWith(R.string.continue_measure_out_msg);
        // A disconnect empties the list as well as stopping the measure.
        assertEquals(0, rows(continuous));

        // closing the screen ends it with its pages, quietly
        connectOrDisconnect();
        // The link is reconnected first, because a start without a connection is refused.
        start("10");
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
        // Ten seconds pass after the destroy, and no toast may appear in that time.
        later(10);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void continuousMeasureRefusesBadIntervalsAndNoConnection() {
        tabs.setCurrentItem(1);
        link.pump();
        // Without a connection the start is refused with the no-connection toast, whatever the
        // interval.
        start("20");
        assertStoppedWith(R.string.no_coonect_msg);

        connectOrDisconnect();
        // 9 and 601 lie just outside the accepted range and get the limit message; 600, the upper
        // end, starts below.
        for (String size : new String[]{"9", "601"}) {
            start(size);
            assertStoppedWith(R.string.input_measure_size_limit);
        }
        // Empty and non-numeric text get the format message instead of the limit message.
        for (String size : new String[]{"", "1a"}) {
            start(size);
            assertStoppedWith(R.string.input_measure_size_error);
        }
        assertEquals(0, rows(continuous));
        start("600");
        assertRunning(true);
    }

    private void connectOrDisconnect() {
        main.findViewById(R.id.tv_status).performClick();
        link.pump();
    }

    private void start(String seconds) {
        ((EditText) continuous.findViewById(R.id.et_measure_size)).setText(seconds);
        click(continuous, R.id.tv_begin);
    }

    private void click(View page, int id) {
        page.findViewById(id).performClick();
        link.pump();
    }

    /** advances the main looper's clock, as the interval passes */
    private void later(int seconds) {
        // idleFor runs the posted work that falls due within the span, then the pump answers the
        // frames that work wrote.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        link.pump();
    }

    private void assertRunning(boolean running) {
        assertEquals(text(running ? R.string.measure_status1 : R.string.measure_status0),
                ((TextView) continuous.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(text(running ? R.string.measure_action2 : R.string.measure_action1),
                ((TextView) continuous.findViewById(R.id.tv_begin)).getText().toString());
    }

    private void assertStoppedWith(int message) {
        assertToast(message);
        assertRunning(false);
    }

    private static void assertToast(int message) {
        assertEquals(text(message), ShadowToast.getTextOfLatestToast());
        // The reset after each check means the next assertion and shownToastCount see only toasts
        // shown later.
        ShadowToast.reset();
    }

    private static int rows(View page) {
        return ((RecyclerView) page.findViewById(R.id.rlv_datas)).getAdapter().getItemCount();
    }

    /** the text a shown row holds, rows laid out as on a phone screen */
    private String cell(View page, int row, int id) {
        // The window is measured and laid out at 480 by 800 so the list creates child views.
        // getChildAt counts only the shown children, so only rows that fit on that screen can be
        // read.
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        RecyclerView list = page.findViewById(R.id.rlv_datas);
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
