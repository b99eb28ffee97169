/*
 * Runs the fast-set presets page end to end, with real clicks and touches. The main screen starts
 * connected and the settings tab's fast-set button is tapped. The page it starts is built from a
 * copy of its intent that went through a Parcel. Rows are then saved, checked, selected and
 * deleted. Both tests share the link and the list of opened activities: connect runs before each
 * test and close after, and calling close then start inside a test restarts the app without
 * detaching the logger. Each tap that reaches the logger is followed by link.pump before anything
 * is asserted.
 */
package com.telvobex.inno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.telvobex.inno.home.device_set.FragmentSet;
import com.telvobex.inno.home.device_set.quickSet.QuickSetActivity;
import com.telvobex.inno.usb_utils.data.DeviceSetInfo;
import com.telvobex.inno.utils.DBUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuickSetTest {
    /**
     * JUnit makes a new test instance for each test method, so this link and the logger settings
     * changed through it (alarms, model) start over in every test.
     */
    private final LoggerLink link = new LoggerLink();
    private final List<Activity> opened = new ArrayList<>();
    private MainActivity main;

    @Before
    public void connect() {
        // The logger is attached before the main screen starts, so the first screen comes up with
        // the logger already present.
        link.attach();
        start();
    }

    /** closes what a test opened, as a phone would, so the next one starts disconnected */
    @After
    public void close() {
        // Pause, stop and destroy are run in lifecycle order on each activity, as the system would
        // when the app goes away. None of them is finished first.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (Activity activity : opened) {
            instrumentation.callActivityOnPause(activity);
            instrumentation.callActivityOnStop(activity);
            instrumentation.callActivityOnDestroy(activity);
        }
        opened.clear();
    }

    private void start() {
        // main is replaced on every start. Helpers that look up the settings page always use the
        // newest screen.
        main = link.startConnected();
        opened.add(main);
    }

    @Test
    public void savedPresetsAreSelectedDeletedAndKeptOverARestart() {
        // the stand-in starts with both alarms on
        QuickSetActivity quick = openQuickSet();
        // Before anything is saved, the list holds only the built-in row.
        assertEquals(Arrays.asList("Default settings"), names(quick));
        save(quick, "both");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // the read came through the intent whole: its alarm counts (30.8 and -0.6) too
        DeviceSetInfo saved = DBUtils.getDeviceInfoDatas("INNO 320").get(0);
        // The stored preset records one upper and one lower alarm, so the settings reached the
        // page with both alarms present.
        assertEquals(1, saved.upper_limit_size);
        assertEquals(1, saved.lower_limit_size);
        quick.finish();
        // The logger now reports a single alarm, and refresh plus pump make the main screen read
        // it again. The next preset saved, "upper", therefore holds upper on and lower off.
        link.logger.setAlarms(1);
        main.findViewById(R.id.bt_refresh).performClick();
        link.pump();
        quick = openQuickSet();
        save(quick, "upper");
        // Saved presets follow the default row in the order they were saved.
        assertEquals(Arrays.asList("Default settings", "both", "upper"), names(quick));

        // Position 1 is "both": selecting it closes the page and turns both alarm buttons on.
        check(quick, 1);
        quick.findViewById(R.id.bt_select).performClick();
        link.pump();
        assertTrue(quick.isFinishing());
        assertAlarms(true, true);

        quick = openQuickSet();
        // Position 2 is "upper", so afterwards only the upper alarm is on.
        check(quick, 2);
        quick.findViewById(R.id.bt_select).performClick();
        link.pump();
        assertAlarms(true, false);

        quick = openQuickSet();
        check(quick, 1);
        quick.findViewById(R.id.bt_delete).performClick();
        // Deleting "both" shifts "upper" up to position 1, which the restart below relies on.
        assertEquals(Arrays.asList("Default settings", "upper"), names(quick));

        // the app starts again, the logger with no alarm on: the preset is read back from the app's files
        link.logger.setAlarms(0);
        // After this restart the logger reports no alarms. Selecting "upper" still gives upper on
        // and lower off, so the preset can only have come from storage, not from the logger's
        // current state.
        close();
        start();
        quick = openQuickSet();
        assertEquals(Arrays.asList("Default settings", "upper"), names(quick));
        check(quick, 1);
        quick.findViewById(R.id.bt_select).performClick();
        link.pump();
        assertAlarms(true, false);
    }

    @Test
    public void defaultStaysAndTenAreKeptAtMost() {
        QuickSetActivity quick = openQuickSet();
        // Nothing is checked yet, so delete only shows a toast.
        quick.findViewById(R.id.bt_delete).performClick();
        assertEquals("Please select a setting first", ShadowToast.getTextOfLatestToast());
        // Position 0 is the built-in row, which delete refuses.
        check(quick, 0);
        quick.findViewById(R.id.bt_delete).performClick();
        assertEquals("The default settings can't be deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(quick).getAdapter().getItemCount());

        // Ten saves fill the list: 1 default + 10 = 11 rows, as asserted below.
        for (int i = 1; i <= 10; i++) {
            save(quick, "set " + i);
        }
        Dialog last = ShadowDialog.getLatestDialog();
        quick.findViewById(R.id.tv_save_current).performClick();
        assertEquals("You can save at most 10 settings", ShadowToast.getTextOfLatestToast());
        // The eleventh save tap opens no dialog: the latest dialog is still the one from the tenth
        // save.
        assertSame(last, ShadowDialog.getLatestDialog());
        assertEquals(11, rows(quick).getAdapter().getItemCount());

        // the limit is per model
        link.logger.setModel("INNO 318");
        // After switching the model and refreshing, the new list holds only the default plus
        // "318". The ten presets above belong to the other model.
        main.findViewById(R.id.bt_refresh).performClick();
        link.pump();
        quick = openQuickSet();
        save(quick, "318");
        assertEquals(Arrays.asList("Default settings", "318"), names(quick));

        // a disconnect closes the page, and it opens no more
        main.findViewById(R.id.tv_status).performClick();
        link.pump();
        assertTrue(quick.isFinishing());
        // After the disconnect, fast-set only shows a toast and starts nothing.
        fastSet().performClick();
        assertEquals("The device is not connected", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** on the settings page, taps its fast-set button and opens what it starts, its intent passed on in a Parcel as a phone does */
    private QuickSetActivity openQuickSet() {
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(3);
        // The pump lets the pager create the settings fragment's view before fastSet looks it up.
        link.pump();
        fastSet().performClick();
        // getNextStartedActivity removes the intent from the queue, so each call sees only the
        // latest tap.
        Intent started = shadowOf(main).getNextStartedActivity();
        Parcel parcel = Parcel.obtain();
        // Writing the intent out and reading it back forces its extras through parceling. A preset
        // value that lost fields on the way would fail the saved-sizes checks in the first test.
        started.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The extras come from the app's own classes, so they need the app's class loader to be
        // read back from the parcel.
        intent.setExtrasClassLoader(QuickSetActivity.class.getClassLoader());
        // setup takes the page through create, start and resume. The pump after it lets its first
        // reads finish before rows are inspected.
        QuickSetActivity quick = Robolectric.buildActivity(QuickSetActivity.class, intent).setup().get();
        opened.add(quick);
        link.pump();
        return quick;
    }

    private void save(QuickSetActivity quick, String name) {
        quick.findViewById(R.id.tv_save_current).performClick();
        // The save tap opens an AlertDialog. Its only text field takes the preset name, and the
        // positive button stores it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        AppLaunch.find(dialog.getWindow().getDecorView(), EditText.class).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        link.pump();
    }

    private static RecyclerView rows(QuickSetActivity quick) {
        return quick.findViewById(R.id.rlv_datas);
    }

    /**
     * Each position is bound into a newly made holder instead of reading laid-out children. Rows
     * outside the visible area are counted too, e.g. all 11 after ten saves.
     */
    private static List<String> names(QuickSetActivity quick) {
        RecyclerView rv = rows(quick);
        RecyclerView.Adapter adapter = rv.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.tv_set_name)).getText().toString());
        }
        return names;
    }

    /** taps the check box of the row at this position */
    private void check(QuickSetActivity quick, int position) {
        // The first pump lets the RecyclerView lay out its holders. Without it,
        // findViewHolderForAdapterPosition can return null and the lookup fails.
        link.pump();
        View box = rows(quick).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cb_check);
        long now = SystemClock.uptimeMillis();
        // A down and an up event at the same moment and point inside the box make one tap through
        // the box's touch handling.
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        link.pump();
    }

    private View settingsPage() {
        // Only attached fragments are searched. The error is thrown when the settings fragment has
        // not been created yet, e.g. before the pager reached it.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentSet) return f.getView();
        }
        throw new AssertionError("no settings page");
    }

    private View fastSet() {
        return settingsPage().findViewById(R.id.tv_fast_set);
    }

    private void assertAlarms(boolean upper, boolean lower) {
        View page = settingsPage();
        // the second button of each is "on"
        assertEquals(upper, ((CompoundButton) page.findViewById(R.id.rb_upper2)).isChecked());
        assertEquals(lower, ((CompoundButton) page.findViewById(R.id.rb_lower2)).isChecked());
    }

}
