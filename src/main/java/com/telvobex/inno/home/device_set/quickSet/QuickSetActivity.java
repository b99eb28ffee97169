/*
 * Lists the setting presets saved for the current device model, with a built-in default preset
 * shown first, and lets the user save the current settings, pick one preset or delete one. The
 * current settings arrive in the starting intent. Each time updateDatas runs, it reloads the list
 * from the database and prepends the default. Tapping a check box goes through the adapter
 * callback, which keeps at most one item checked, and select and delete then act on that item. The
 * buttons work only while the USB connection flag is set, and a connection-failure event closes
 * the screen.
 */
package com.telvobex.inno.home.device_set.quickSet;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.telvobex.inno.R;
import com.telvobex.inno.base.BaseActivity;
import com.telvobex.inno.base.DBaseDialog;
import com.telvobex.inno.databinding.ActivityQuickSetBinding;
import com.telvobex.inno.event_bus_bean.DeviceComeData;
import com.telvobex.inno.usb_utils.StringResourceUtils;
import com.telvobex.inno.usb_utils.USBDataHandler;
import com.telvobex.inno.usb_utils.data.DeviceSetInfo;
import com.telvobex.inno.utils.DBUtils;
import com.telvobex.inno.utils.ToastUtils;
import com.socks.library.KLog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 快捷设置 用户个性设置
 */
public class QuickSetActivity extends BaseActivity implements View.OnClickListener {
    public static final String CURRENTCONFIG = "currentconfig";

    ActivityQuickSetBinding viewDataBinding;


    private List<DeviceSetInfo> deviceInfoDatas;
    private QuickAdapter quickAdapter;
    private DeviceSetInfo deviceSetInfo;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_quick_set);

        setCenterText(StringResourceUtils.getStringFromId(R.string.user_self_set));//设置标题

        deviceSetInfo = getIntent().getParcelableExtra(CURRENTCONFIG);

        // A zero config time marks settings that cannot be saved, so the screen closes before any
        // list is built.
        if (deviceSetInfo.configTimeUnix == 0) {
            //异状态 不可保存 退出设置
            ToastUtils.toast("当前设置异常");
            this.finish();
            return;
        }
        deviceInfoDatas = new ArrayList<>();

        initData();
        viewDataBinding.tvSaveCurrent.setOnClickListener(this);
        viewDataBinding.btSelect.setOnClickListener(this);
        viewDataBinding.btDelete.setOnClickListener(this);
    }

    private void initData() {
        //添加分割线
        viewDataBinding.rlvDatas.setLayoutManager(new LinearLayoutManager(this));
        try {
            viewDataBinding.rlvDatas.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        quickAdapter = new QuickAdapter(deviceInfoDatas);
        viewDataBinding.rlvDatas.setAdapter(quickAdapter);
        quickAdapter.setCbCallBack(new QuickAdapter.CBCallBack() {
            @Override
            public void result(int position) {
            KLog.e("   " + position);
            // A tag of -1 is ignored. Otherwise the tag is used as the list position: saved items
            // get index i + 1 in updateDatas, which matches their place after the default at
            // position 0.
            if (position == -1) {
                return;
            }
            KLog.e("position " + position);
            deviceInfoDatas.get(position).check = !deviceInfoDatas.get(position).check;
            // Unchecks every other item, so at most one stays checked; with a single item the tap
            // only toggles it.
            if (deviceInfoDatas.size() > 1) {
                for (int i = 0; i < deviceInfoDatas.size(); i++) {
                    if(position != i ) {
                        deviceInfoDatas.get(i).check = false;
                    }
                }
            }
            quickAdapter.notifyDataSetChanged();
            }
        });


        updateDatas();

    }


    /**
     * 刷新数据展示
     */
    private void updateDatas() {
        List<DeviceSetInfo> allDeviceInfos = DBUtils.getDeviceInfoDatas(deviceSetInfo.model);
        // Indexes start at 1 because position 0 is taken by the default entry added below.
        for (int i = 0;i < allDeviceInfos.size();i++) {
            allDeviceInfos.get(i).index = i + 1;
        }
        deviceInfoDatas.clear();
        deviceInfoDatas.addAll(allDeviceInfos);
        // 注入缺省设置 排第一个展示
        DeviceSetInfo defaultSet = this.deviceSetInfo.clone();
        defaultSet.config_alarm_max = 80;
        defaultSet.wd_show_mode = 0;
        defaultSet.isCC = true;
        defaultSet.config_alarm_min = -40;
        defaultSet.u32MeasInterval = 15 * 60;
        defaultSet.u32RecInterval = 15 * 60;
        defaultSet.remark_data = "";
        defaultSet.temperature_unit_type = 0;
        defaultSet.remark_data = StringResourceUtils.getStringFromId(R.string.init_set);
        defaultSet.start_record_type = 0;
        defaultSet.device_sys_mode = 2;

        defaultSet.measure_size_type = 0;



        // The 320 model gets a high limit of 60 and the 318 model 85, both with alarms off,
        // backlight 1 and time mode 2; other models keep 80 and -40 with the alarm enable flags
        // copied from the current settings.
        if(deviceSetInfo.is320()) {
            defaultSet.config_alarm_max = 60;
            defaultSet.alarm_upper_enable = false;
            defaultSet.config_alarm_min = -40;
            defaultSet.alarm_lower_enable = false;
            //320默认背光1
            defaultSet.backLight = 1;
            //320时间显示为无时分秒 第二项
            defaultSet.time_show_mode = 2;
        } else if(deviceSetInfo.is318()){
            defaultSet.config_alarm_max = 85;
            defaultSet.alarm_upper_enable = false;
            defaultSet.config_alarm_min = -40;
            defaultSet.alarm_lower_enable = false;
            //318 默认背光1
            defaultSet.backLight = 1;
            defaultSet.time_show_mode = 2;
        }

        KLog.e(" isCC " + defaultSet.isCC);
        // Inserted after the refill, so it is always the first row.
        deviceInfoDatas.add(0, defaultSet);
        quickAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if(USBDataHandler.connect) {
            switch (view.getId()) {
                case R.id.tv_save_current:
                    saveCurrentDeviceInfo();
                    break;
                case R.id.bt_select:
                    selectDeviceInfo();
                    break;
                case R.id.bt_delete:
                    deleteDeviceInfo();
                    break;
            }
        } else {
            ToastUtils.toast(StringResourceUtils.getStringFromId(R.string.no_coonect_msg));
        }
    }

    private void saveCurrentDeviceInfo() {
        // The list includes the default entry, so this allows at most 10 saved presets.
        if (deviceInfoDatas.size() >= 11) {
            ToastUtils.toast(R.string.max_set);
            return;
        }

        String randomKey = CodeUtils.getRandom6();
        showBaseDialog(StringResourceUtils.getStringFromId(R.string.user_set_name) + randomKey, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name comes from the dialog's input callback; with no name entered, nothing
                // is saved.
                if (TextUtils.isEmpty(deviceSetInfo.name)) {
                    return;
                }
                KLog.e("" + deviceSetInfo.name);
                DBUtils.addDeviceSet(deviceSetInfo);
                ToastUtils.toast(R.string.save_ok);
                // Reloading also rebuilds the default entry and the indexes.
                updateDatas();
            }
        }, new DBaseDialog.InputTextCallBack() {
            @Override
            public void result(String str) {
                deviceSetInfo.name = str;
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDevice(DeviceComeData deviceComeData) {
        KLog.e(deviceComeData);
        // Runs on the main thread; only a connection-failure event closes the screen.
        if (deviceComeData.type == DeviceComeData.TYPE_Connect_Fail) {
            //关闭页面
            finish();
        }

    }

    private void deleteDeviceInfo() {
        DeviceSetInfo deviceSetInfo = getCheckDeviceInfo();
        if (deviceSetInfo == null) {
            return;
        }

        if(deviceSetInfo.isCC) {
            ToastUtils.toast(R.string.init_set_can_not_remove);
            return;
        }

        // Drops the default entry at position 0 before the rest is written back, so it is never
        // stored in the database.
        deviceInfoDatas.remove(0);
        KLog.e(" size1" + deviceInfoDatas.size());
        deviceInfoDatas.remove(deviceSetInfo);
        KLog.e(" size2" + deviceInfoDatas.size());
        // Overwrites the stored presets for this model with what remains in the list, then reloads
        // it.
        DBUtils.updateAllDeviceInfos(this.deviceSetInfo.model, deviceInfoDatas);
        updateDatas();

    }

    private void selectDeviceInfo() {
        DeviceSetInfo deviceSetInfo = getCheckDeviceInfo();
        if (deviceSetInfo == null) {
            return;
        }
        // Posts the chosen preset on the default event bus, then leaves the screen.
        EventBus.getDefault().post(deviceSetInfo);
        back();
    }

    private DeviceSetInfo getCheckDeviceInfo() {
        KLog.e("----");
        // Returns the first checked item, or null after showing a toast when nothing is checked;
        // callers just return on null.
        for (DeviceSetInfo deviceSetInfo : deviceInfoDatas) {
            if (deviceSetInfo.check) {
                return deviceSetInfo;
            }
        }
        KLog.e("-----ze");
        ToastUtils.toast(R.string.set_choose_null);
        return null;
    }
}
