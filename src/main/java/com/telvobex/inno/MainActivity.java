package com.telvobex.inno;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.telvobex.inno.base.BaseActivity;
import com.telvobex.inno.databinding.ActivityMainBinding;
import com.telvobex.inno.event_bus_bean.AlertDialogEventBus;
import com.telvobex.inno.event_bus_bean.DialogStatus;
import com.telvobex.inno.event_bus_bean.SetOk;
import com.telvobex.inno.home.DeviceStatusData;
import com.telvobex.inno.home.device_data.FragmentData;
import com.telvobex.inno.home.device_measure.FragmentMeasure;
import com.telvobex.inno.home.device_measure.MeasureFragmentAdapter;
import com.telvobex.inno.home.device_set.FragmentSet;
import com.telvobex.inno.home.device_set.SetPresenter;
import com.telvobex.inno.home.device_status.FragmentDeviceStatus;
import com.telvobex.inno.usb_utils.PostDataHandlerUtils;
import com.telvobex.inno.usb_utils.TopByteArrayDatasHandlers;
import com.telvobex.inno.usb_utils.USBDataHandler;
import com.telvobex.inno.utils.InnoDataFileUtils;
import com.telvobex.inno.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the status, data, measure and settings pages in a ViewPager with tabs. It binds
 * UsbService for USBDataHandler and shows the dialogs that the pages ask for.
 */
public class MainActivity extends BaseActivity implements FragmentDeviceStatus.OnFragmentInteractionListener,
        FragmentData.OnFragmentInteractionListener, FragmentMeasure.OnFragmentInteractionListener,
        FragmentSet.OnFragmentInteractionListener {

    private ActivityMainBinding binding;
    private AlertDialog alertDialog;

    private final ServiceConnection usbConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            USBDataHandler.getInstance().init(((UsbService.UsbBinder) service).getService());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // before the status rows and the pages are built: they read isTextMode as they are made
        openInnoFile(getIntent());
        DeviceStatusData.init();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        FragmentSet fragmentSet = FragmentSet.newInstance("", "");
        new SetPresenter(fragmentSet);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(FragmentDeviceStatus.newInstance("", ""));
        fragments.add(FragmentData.newInstance("", ""));
        fragments.add(FragmentMeasure.newInstance("", ""));
        fragments.add(fragmentSet);
        binding.viewpager.setOffscreenPageLimit(fragments.size() - 1);
        binding.viewpager.setAdapter(new MeasureFragmentAdapter(getSupportFragmentManager(), fragments));
        binding.tablayout.setupWithViewPager(binding.viewpager);
        int[] titles = {R.string.tab_status, R.string.data, R.string.tab_measure, R.string.device_set};
        for (int i = 0; i < titles.length; i++) {
            binding.tablayout.getTabAt(i).setText(titles[i]);
        }
        bindService(new Intent(this, UsbService.class), usbConnection, BIND_AUTO_CREATE);
        if (PostDataHandlerUtils.isTextMode()) {
            // once the pages exist and listen, they show the image as the status page's refresh does
            binding.viewpager.post(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new DialogStatus(true));
                    TopByteArrayDatasHandlers.actionAll256KBytes(PostDataHandlerUtils.source_all_datas256);
                }
            });
        }
    }

    /**
     * Opened with a saved .inno file (a VIEW intent): when get256Datas passes the file, the screen
     * starts in offline mode on its image; a file that can't be read or fails the check shows a
     * message and the screen starts as usual.
     */
    private void openInnoFile(Intent intent) {
        if (!Intent.ACTION_VIEW.equals(intent.getAction()) || intent.getData() == null) {
            return;
        }
        byte[] image = null;
        // get256Datas reads a path, so what the Uri (file or content) holds is copied to one first
        File copy = new File(getCacheDir(), "opened.inno");
        try (InputStream in = getContentResolver().openInputStream(intent.getData());
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            out.close();
            image = InnoDataFileUtils.get256Datas(copy.getPath());
        } catch (Exception e) {
            // not readable, or shorter than the CRC get256Datas takes off
            e.printStackTrace();
        }
        // null or empty: nothing read; {0}: the CRC check failed
        if (image == null || image.length < 2) {
            ToastUtils.toast(R.string.file_open_error);
            return;
        }
        // a fresh state, as a live read starts with
        PostDataHandlerUtils.destroy();
        PostDataHandlerUtils.StartMode = 1;
        PostDataHandlerUtils.source_all_datas256 = image;
    }

    @Override
    protected void onDestroy() {
        // offline mode ends with its screen, so a later live start is not left in it
        if (PostDataHandlerUtils.isTextMode()) {
            PostDataHandlerUtils.destroy();
        }
        unbindService(usbConnection);
        USBDataHandler.getInstance().destroy();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialogStatus(DialogStatus status) {
        if (status.isShow) {
            showLoading1(status.text);
        } else {
            dismiss1();
        }
    }

    /**
     * The reply to the settings write: closes the loading dialog SetPresenter opened; on success
     * reads the logger again, as the status page's refresh does, so every page shows the new
     * settings. MAIN_ORDERED: it runs once the reply that posted it has been handled, so the read
     * starts on an empty task list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSetOk(SetOk setOk) {
        hideLoading();
        if (setOk.b) {
            USBDataHandler.getInstance().getBase_AllData();
        } else {
            ToastUtils.toast(R.string.set_fail);
        }
    }

    /**
     * Shows the alert in place of the loading dialog; an empty label leaves its button out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlert(AlertDialogEventBus alert) {
        clearDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(alert.content);
        if (!TextUtils.isEmpty(alert.left)) {
            builder.setNegativeButton(alert.left, null);
        }
        if (!TextUtils.isEmpty(alert.right)) {
            builder.setPositiveButton(alert.right, null);
        }
        alertDialog = builder.show();
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    @Override
    public void clearDialog() {
        hideLoading();
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    @Override
    public void showLoading1(String des) {
        if (des == null) {
            showLoading();
        } else {
            showLoading(des);
        }
    }

    @Override
    public void dismiss1() {
        hideLoading();
    }
}
