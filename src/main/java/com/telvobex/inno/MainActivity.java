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

import com.telvobex.inno.base.BaseActivity0;
import com.telvobex.inno.databinding.ActivityMainBinding;
import com.telvobex.inno.event_bus_bean.AlertDialogEventBus;
import com.telvobex.inno.event_bus_bean.DialogStatus;
import com.telvobex.inno.home.DeviceStatusData;
import com.telvobex.inno.home.device_data.FragmentData;
import com.telvobex.inno.home.device_measure.FragmentMeasure;
import com.telvobex.inno.home.device_measure.MesaureFragmentAdapter;
import com.telvobex.inno.home.device_set.FragmentSet;
import com.telvobex.inno.home.device_set.SetPresenter;
import com.telvobex.inno.home.device_status.FragmentDeviceStatus;
import com.telvobex.inno.usb_utils.USBDataHandler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the status, data, measure and settings pages in a ViewPager with tabs. It binds
 * UsbService for USBDataHandler and shows the dialogs that the pages ask for.
 */
public class MainActivity extends BaseActivity0 implements FragmentDeviceStatus.OnFragmentInteractionListener,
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
        binding.viewpager.setAdapter(new MesaureFragmentAdapter(getSupportFragmentManager(), fragments));
        binding.tablayout.setupWithViewPager(binding.viewpager);
        int[] titles = {R.string.tab_status, R.string.data, R.string.tab_measure, R.string.device_set};
        for (int i = 0; i < titles.length; i++) {
            binding.tablayout.getTabAt(i).setText(titles[i]);
        }
        bindService(new Intent(this, UsbService.class), usbConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        unbindService(usbConnection);
        USBDataHandler.getInstance().destory();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialogStatus(DialogStatus status) {
        if (status.isShow) {
            showLoding1(status.text);
        } else {
            dissmiss1();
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
    public void showLoding1(String des) {
        if (des == null) {
            showLoading();
        } else {
            showLoading(des);
        }
    }

    @Override
    public void dissmiss1() {
        hideLoading();
    }
}
