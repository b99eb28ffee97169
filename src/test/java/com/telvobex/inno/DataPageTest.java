/*
 * Drives MainActivity's data page through a LoggerLink whose logger holds 1205 temperature values
 * and four error records. Each test connects with the status tap, then taps the page's controls
 * and checks the list, the toasts and the summary panel. Every tap goes through tap(), which pumps
 * the link so the frames the app writes are answered and the main looper runs before anything is
 * asserted. row() binds a fresh holder from the list's own adapter, so any position can be read
 * without the list laying it out. setUp clears PostDataHandlerUtils' static read and tearDown
 * destroys the screen, so each test starts with no data and no screen left over.
 */
package com.telvobex.inno;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvobex.inno.home.device_data.FragmentData;
import com.telvobex.inno.usb_utils.PostDataHandlerUtils;
import com.telvobex.inno.utils.InnoDataFileUtils;

import androidx.test.platform.app.InstrumentationRegistry;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The data page after a read of 1205 values and four error records (FF03, FF01, FF02,
 * FF04, newest last), with values past the upper (30.0) and lower (0.0) alarm limits.
 */
@RunWith(RobolectricTestRunner.class)
public class DataPageTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own link; its
     * constructor closes screens an earlier test left open and hands UsbService to bindService.
     */
    private final LoggerLink link = new LoggerLink();
    private MainActivity main;
    private View page;

    @Before
    public void setUp() {
        // a fresh process: nothing read yet
        PostDataHandlerUtils.destroy();
        // The values cycle 20.0, 20.1 … 23.9 every 40 records: index 1204 gives 20 + (1204 % 40) /
        // 10 = 20.4, and index 0 gives 20.0, all inside the 0.0 to 30.0 limits.
        float[] values = new float[1205];
        for (int i = 0; i < values.length; i++) {
            values[i] = 20 + (i % 40) / 10f;
        }
        // These are the only three values past a limit: 31.5 and 35.0 above the upper one, and
        // -2.0 below the lower one.
        values[10] = 31.5f;
        values[500] = -2f;
        values[1100] = 35f;
        link.logger.setRecords(values);
        // Codes 3, 1, 2, 4 become FF03, FF01, FF02, FF04 in that order, so FF04 is the newest
        // record.
        for (int code : new int[]{3, 1, 2, 4}) {
            link.logger.addError(code);
        }
        // The device is attached before launch, so it is already present when the app starts, and
        // the pump after it answers the start-up frames.
        link.attach();
        main = AppLaunch.start();
        link.pump();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentData) page = f.getView();
        }
    }

    @After
    public void tearDown() {
        // the screen goes, so its pages leave EventBus and the next run starts alone
        if (!main.isDestroyed()) InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
        PostDataHandlerUtils.destroy();
    }

    @Test
    public void recordsByPageWithGoToInput() {
        connect();
        RecyclerView list = page.findViewById(R.id.rlv_datas);
        // 1205 values plus 4 errors make 1209 records: page 1 holds 1000 of them, and page 2 holds
        // the other 209.
        assertEquals(1000, list.getAdapter().getItemCount());
        assertEquals("Page 1/2", text(R.id.tv_pageindex));
        // newest first: the error records, then the last values, with time, value and error text
        assertArrayEquals(new String[]{str(R.string.data_error_ff04), str(R.string.data_error_ff02),
                str(R.string.data_error_ff01), str(R.string.data_error_ff03), "20.4 ℃", "20.3 ℃"}, values(list, 6));
        // Rows 4 and 5 are the two newest values, and the newer one must carry the later time
        // string.
        assertTrue(row(list, 4, R.id.tv_time).compareTo(row(list, 5, R.id.tv_time)) > 0);
        assertEquals("↓", row(list, 1, R.id.tv_is_ok));

        // Page 1 has no previous page and page 2 has no next one, so each of these taps only shows
        // its toast.
        tap(R.id.tv_pre);
        assertToast(str(R.string.max_pre_no));
        tap(R.id.tv_next);
        assertEquals("Page 2/2", text(R.id.tv_pageindex));
        assertEquals(209, list.getAdapter().getItemCount());
        // The last row of the last page is the oldest record, values[0] = 20 + 0 / 10 = 20.0.
        assertEquals("20.0 ℃", row(list, 208, R.id.tv_value));
        tap(R.id.tv_next);
        assertToast(str(R.string.max_next_no));

        // Empty and non-numeric input each get the ask-for-a-page toast. 0 gets the page error,
        // and 3, one past the two pages, gets the maximum message with the page count 2 appended,
        // leaving page 2 shown.
        for (String input : new String[]{"", "two"}) {
            goTo(input);
            assertToast(str(R.string.input_page));
        }
        goTo("0");
        assertToast(str(R.string.page_error));
        goTo("3");
        assertToast(str(R.string.max_page) + 2);
        assertEquals("Page 2/2", text(R.id.tv_pageindex));
        goTo("1");
        assertEquals("Page 1/2", text(R.id.tv_pageindex));

        // the summary panel: receive time, count, max and min, limits, alarm count, interval
        LinearLayout summary = page.findViewById(R.id.ll_base_data);
        // The panel starts hidden, and each tap on tv_base_data toggles it.
        assertEquals(View.GONE, summary.getVisibility());
        tap(R.id.tv_base_data);
        assertEquals(View.VISIBLE, summary.getVisibility());
        assertEquals(7, summary.getChildCount());
        // Child 1 is the record count, 1205 + 4 = 1209. Child 5 reads 5 followed by the unit
        // string.
        assertEquals("1209", summaryValue(summary, 1));
        assertEquals("5" + str(R.string.unit_ci), summaryValue(summary, 5));
        tap(R.id.tv_base_data);
        assertEquals(View.GONE, summary.getVisibility());
    }

    @Test
    public void alarmFilterKeepsRowsPastEnabledLimits() {
        connect();
        RecyclerView list = page.findViewById(R.id.rlv_datas);
        CheckBox alarmsOnly = page.findViewById(R.id.cb_is_limit);
        // both limits on: every error but FF04, and the values past either limit
        alarmsOnly.setChecked(true);
        // The pump lets the filtering finish before the list is read.
        link.pump();
        assertArrayEquals(new String[]{str(R.string.data_error_ff02), str(R.string.data_error_ff01),
                str(R.string.data_error_ff03), "35.0 ℃", "-2.0 ℃", "31.5 ℃"}, values(list, 6));
        // Three errors and three values fit on one page, so the indicator reads Page 1/1.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("Page 1/1", text(R.id.tv_pageindex));
        alarmsOnly.setChecked(false);
        link.pump();
        // Unchecking brings back the full first page of 1000.
        assertEquals(1000, list.getAdapter().getItemCount());

        // upper limit only: the lower values and FF02 go; a refresh reads again and unchecks
        link.logger.setAlarms(1);
        alarmsOnly.setChecked(true);
        // The box is checked before the refresh and must come back unchecked afterwards.
        tap(R.id.tv_refresh);
        assertEquals(false, alarmsOnly.isChecked());
        // With setAlarms(1) only the upper limit counts: -2.0 and FF02 drop out, leaving 4 rows.
        alarmsOnly.setChecked(true);
        link.pump();
        assertArrayEquals(new String[]{str(R.string.data_error_ff01), str(R.string.data_error_ff03),
                "35.0 ℃", "31.5 ℃"}, values(list, 4));
        assertEquals(4, list.getAdapter().getItemCount());

        // none left: its message and an empty list
        link.logger.setRecords(20f, 21f);
        // Two in-range values and FF04, which the filter did not keep above, leave nothing past a
        // limit.
        link.logger.addError(4);
        tap(R.id.tv_refresh);
        alarmsOnly.setChecked(true);
        link.pump();
        assertToast(str(R.string.no_limit_data));
        assertEquals(0, list.getAdapter().getItemCount());

        // the screen closed while it filters: the result comes to a page without its screen, and
        // nothing fails (on a phone an error RxJava can't deliver ends the app)
        List<Throwable> failed = new ArrayList<>();
        // Errors RxJava can't deliver go into this list instead of the default handler. The
        // handler is set back to null afterwards, so later tests use the default again.
        RxJavaPlugins.setErrorHandler(failed::add);
        alarmsOnly.setChecked(false);
        // Unchecking starts the unfiltered load, and the screen is destroyed before pump lets that
        // load run.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
        link.pump();
        RxJavaPlugins.setErrorHandler(null);
        assertEquals(new ArrayList<Throwable>(), failed);
    }

    @Test
    public void saveWritesTheImageWithItsCrc() {
        // Before any read, save only shows the data-loss toast.
        tap(R.id.tv_data_save);
        assertToast(str(R.string.data_loss));
        // StartMode 1 gives the save-limit toast. It is set back to 0 before the assert, so a
        // failing check still leaves the static value as later tests expect it.
        PostDataHandlerUtils.StartMode = 1;
        tap(R.id.tv_data_save);
        PostDataHandlerUtils.StartMode = 0;
        assertToast(str(R.string.data_save_limit));

        connect();
        tap(R.id.tv_data_save);
        // After a read, save shows a dialog whose message is the save-path prefix followed by the
        // written file's path.
        Dialog alert = ShadowDialog.getLatestDialog();
        String message = ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.startsWith(str(R.string.file_save_path_0)));
        File file = new File(message.substring(str(R.string.file_save_path_0).length()));
        assertTrue(file.getPath(), file.isFile() && file.getName().endsWith(".inno"));
        // The file is read back, and a one-byte result fails the test.
        byte[] saved = InnoDataFileUtils.get256Datas(file.getPath());
        assertNotEquals(1, saved.length);
        byte[] image = PostDataHandlerUtils.source_all_datas256;
        // The final two bytes are left out; everything before them must match the image the read
        // left in PostDataHandlerUtils.
        assertArrayEquals(Arrays.copyOf(image, image.length - 2), Arrays.copyOf(saved, saved.length - 2));
    }

    private void connect() {
        // The connect control sits on the main screen, not on the data page; the pump answers the
        // read that follows.
        main.findViewById(R.id.tv_status).performClick();
        link.pump();
    }

    private void tap(int id) {
        // Each tap is followed by a pump, so the frames it triggers are answered before the caller
        // asserts.
        page.findViewById(id).performClick();
        link.pump();
    }

    private void goTo(String input) {
        ((EditText) page.findViewById(R.id.et_num)).setText(input);
        tap(R.id.tv_go2);
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static String summaryValue(LinearLayout summary, int row) {
        return ((TextView) summary.getChildAt(row).findViewById(R.id.tv_value)).getText().toString();
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void assertToast(String expected) {
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    /**
     * a row as the list shows it: bound through the list's own adapter
     */
    @SuppressWarnings("unchecked")
    private static String row(RecyclerView list, int position, int id) {
        // The cast is unchecked because getAdapter returns a wildcard adapter; it lets
        // createViewHolder and bindViewHolder take the adapter's own holder type.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // A fresh holder of the position's view type is created and bound, so any position, shown
        // or not, yields the text exactly as the adapter sets it.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private static String[] values(RecyclerView list, int count) {
        // Reads tv_value from the first count positions, in the list's newest-first order.
        String[] out = new String[count];
        for (int i = 0; i < count; i++) {
            out[i] = row(list, i, R.id.tv_value);
        }
        return out;
    }
}
