/*
 * Saves a live read to a .inno file, then opens it and other files through the VIEW intent a file
 * manager sends, and checks what MainActivity shows offline. The live test snapshots the status
 * rows, the summary and the records while connected, disconnects, and compares those snapshots
 * with what the opened file gives. It then checks refresh, the temperature switch and both home
 * buttons. The other tests open a file with one flipped bit, a missing file, a full-memory image
 * and a file cut to its first 1024 bytes, and check the toast, text mode and which status controls
 * show. open() resolves the intent through the manifest before starting the activity, so the
 * intent filter is checked too.
 */
package com.telvobex.inno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.telvobex.inno.home.DeviceStatusData;
import com.telvobex.inno.home.device_data.FragmentData;
import com.telvobex.inno.home.device_status.FragmentDeviceStatus;
import com.telvobex.inno.usb_utils.PostDataHandlerUtils;
import com.telvobex.inno.usb_utils.USBDataHandler;
import com.telvobex.inno.utils.InnoDataFileUtils;
import com.telvobex.logger.InnoLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A saved .inno file opened with the app (a VIEW intent) starts the main screen offline.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineFileTest {

    @Test
    public void savedReadReopensOfflineAsItWasRead() throws Exception {
        LoggerLink link = new LoggerLink();
        link.attach();
        MainActivity live = link.startConnected();
        // Creates the save directory before the image is written into it.
        InnoDataFileUtils.createDir(InnoDataFileUtils.dir);
        // save256Datas returns the path it wrote; the image saved is the one the live read left in
        // PostDataHandlerUtils.
        File saved = new File(InnoDataFileUtils.save256Datas(PostDataHandlerUtils.source_all_datas256));
        Map<String, String> rows = values(DeviceStatusData.Tags);
        Map<String, String> summary = values(DeviceStatusData.Base_Datas);
        List<String> records = shown(live);
        // A second snapshot is taken after tv_change_temp, and a second tap switches back before
        // the disconnect.
        live.findViewById(R.id.tv_change_temp).performClick();
        link.pump();
        Map<String, String> rowsF = values(DeviceStatusData.Tags);
        live.findViewById(R.id.tv_change_temp).performClick();
        live.findViewById(R.id.tv_status).performClick();   // disconnect: the file is opened later
        link.pump();
        assertFalse(USBDataHandler.connect);

        ActivityController<MainActivity> offline = open(Uri.fromFile(saved));
        link.pump();
        MainActivity main = offline.get();
        // Opening the file puts PostDataHandlerUtils in text mode and leaves no dialog showing.
        assertTrue(PostDataHandlerUtils.isTextMode());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // all shows as it was read, but the rows text mode leaves out and the time of reading
        for (int row : new int[]{R.string.work_mode, R.string.power_has, R.string.device_time}) {
            // assertNotNull proves each left-out row was present in the live read before it is
            // dropped from the comparison.
            assertNotNull(rows.remove(main.getString(row)));
            rowsF.remove(main.getString(row));
        }
        assertEquals(rows, values(DeviceStatusData.Tags));
        Map<String, String> offlineSummary = values(DeviceStatusData.Base_Datas);
        // The receive time is the one summary row that may differ between the live read and the
        // file.
        assertNotNull(summary.remove(main.getString(R.string.record_receive_time)));
        offlineSummary.remove(main.getString(R.string.record_receive_time));
        assertEquals(summary, offlineSummary);
        assertEquals(records, shown(main));
        View status = page(main, FragmentDeviceStatus.class);
        // The model shown comes from the saved image.
        assertEquals("INNO 320", ((TextView) status.findViewById(R.id.tv_device_xh_value)).getText().toString());
        // Offline, both the status page and the data page show a home button.
        assertEquals(View.VISIBLE, status.findViewById(R.id.bt_home).getVisibility());
        assertEquals(View.VISIBLE, page(main, FragmentData.class).findViewById(R.id.tv_home).getVisibility());
        // refresh reads the image again
        DeviceStatusData.updateTagValue(main.getString(R.string.record_up_temperature), "");
        status.findViewById(R.id.bt_refresh).performClick();
        link.pump();
        assertEquals(rows, values(DeviceStatusData.Tags));
        main.findViewById(R.id.tv_change_temp).performClick();
        link.pump();
        assertEquals(rowsF, values(DeviceStatusData.Tags));

        // home ends the screen, and offline mode with it
        status.findViewById(R.id.bt_home).performClick();
        // Home finishes the screen; destroying the screen then ends text mode and empties the
        // image.
        assertTrue(main.isFinishing());
        offline.destroy();
        assertFalse(PostDataHandlerUtils.isTextMode());
        assertEquals(0, PostDataHandlerUtils.source_all_datas256.length);
        offline = open(Uri.fromFile(saved));
        // The data page's home button finishes the screen the same way.
        page(offline.get(), FragmentData.class).findViewById(R.id.tv_home).performClick();
        assertTrue(offline.get().isFinishing());
        offline.destroy();
    }

    @Test
    public void damagedOrUnreadableFileIsRefused() throws Exception {
        new LoggerLink();
        InnoDataFileUtils.createDir(InnoDataFileUtils.dir);
        byte[] image = new InnoLogger().payload(0x7b);
        File saved = new File(InnoDataFileUtils.save256Datas(Arrays.copyOf(image, image.length + 2)));
        byte[] bytes = Files.readAllBytes(saved.toPath());
        // A single bit flipped at byte 1024 makes the damaged copy; missing.inno is never written.
        bytes[1024] ^= 1;
        File damaged = new File(saved.getParent(), "damaged.inno");
        Files.write(damaged.toPath(), bytes);
        for (File file : new File[]{damaged, new File(saved.getParent(), "missing.inno")}) {
            ShadowToast.reset();
            MainActivity main = open(Uri.fromFile(file)).get();
            // Both files are refused with the open-error toast, stay out of text mode, and keep
            // the live status controls: tv_status shown and bt_home gone.
            assertEquals(main.getString(R.string.file_open_error), ShadowToast.getTextOfLatestToast());
            assertFalse(PostDataHandlerUtils.isTextMode());
            View status = page(main, FragmentDeviceStatus.class);
            assertEquals(View.VISIBLE, status.findViewById(R.id.tv_status).getVisibility());
            assertEquals(View.GONE, status.findViewById(R.id.bt_home).getVisibility());
        }
        // the file it was changed from opens
        ActivityController<MainActivity> intact = open(Uri.fromFile(saved));
        assertTrue(PostDataHandlerUtils.isTextMode());
        intact.destroy();
    }

    @Test
    public void fullMemoryWithoutEndMarkOpensAndFileWithoutRecordAreaIsRefused() throws Exception {
        new LoggerLink();
        InnoDataFileUtils.createDir(InnoDataFileUtils.dir);
        byte[] image = new InnoLogger().payload(0x7b);
        // a full memory: the records run to its end unmarked (the mark's two bytes take the CRC)
        File full = new File(InnoDataFileUtils.save256Datas(image));
        ActivityController<MainActivity> opened = open(Uri.fromFile(full));
        shadowOf(Looper.getMainLooper()).idle();
        List<String> records = shown(opened.get());
        // The full image yields 11 records, and the first holds the FF03 error text.
        assertEquals(11, records.size());
        assertTrue(records.get(0).contains(opened.get().getString(R.string.data_error_ff03)));
        opened.destroy();

        // only the settings blocks: its message
        assertTrue(full.delete());
        // Only the first 1024 bytes are kept, so the file has no record area; the toast must match
        // the literal message below.
        File settingsOnly = new File(InnoDataFileUtils.save256Datas(Arrays.copyOf(image, 1024)));
        ShadowToast.reset();
        opened = open(Uri.fromFile(settingsOnly));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("数据文档异常", ShadowToast.getTextOfLatestToast());
        opened.destroy();
    }

    /**
     * The VIEW intent a file manager sends, resolved through the manifest, started as the phone does.
     */
    private static ActivityController<MainActivity> open(Uri file) {
        // A file URI with the octet-stream type must resolve to MainActivity through the
        // manifest's filter.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(file, "application/octet-stream");
        ResolveInfo to = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(MainActivity.class.getName(), to.activityInfo.name);
        // setup() runs create, start, resume and visible, as a launch on the phone would.
        return Robolectric.buildActivity(MainActivity.class, view).setup();
    }

    private static Map<String, String> values(List<DeviceStatusData> list) {
        // LinkedHashMap keeps the rows in list order, and a repeated name keeps only its last
        // value.
        Map<String, String> rows = new LinkedHashMap<>();
        for (DeviceStatusData row : list) {
            rows.put(row.name, row.value);
        }
        return rows;
    }

    /** the data page's record rows */
    private static List<String> shown(MainActivity main) {
        List<String> out = new ArrayList<>();
        // dataList is read from the fragment's private field, and each record is compared by its
        // toString.
        for (Object row : (List<?>) ReflectionHelpers.getField(fragment(main, FragmentData.class), "dataList")) {
            out.add(row.toString());
        }
        return out;
    }

    private static Fragment fragment(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        // If no fragment of the type is found, the test fails with the type's name.
        throw new AssertionError(type);
    }

    private static View page(MainActivity main, Class<?> type) {
        return fragment(main, type).getView();
    }
}
