/*
 * Shows the status of a USB-connected temperature recorder as a list of label/value rows, plus its
 * model and serial number, with buttons to connect or disconnect, refresh, switch temperature
 * units and go back. EventBus subscriber methods receive connection changes, command replies, unit
 * changes and time syncs on the main thread. They write into the static row list kept by
 * DeviceStatusData, which the adapter displays, and then ask the adapter to redraw. A one-second
 * runnable, started when the view is inflated and removed when it is destroyed, advances the shown
 * device clock from the last synced value. After the view is created, the app's version is posted
 * to a remote update-check service, and a dot badge is put on the title logo if a higher build
 * number comes back.
 */
package com.telvobex.inno.home.device_status;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allenliu.badgeview.BadgeFactory;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.telvobex.inno.R;
import com.telvobex.inno.base.BaseFragment;
import com.telvobex.inno.databinding.FragmentFragmentDeviceStatusBinding;
import com.telvobex.inno.event_bus_bean.ConnectStatus;
import com.telvobex.inno.event_bus_bean.DeviceComeData;
import com.telvobex.inno.event_bus_bean.DialogStatus;
import com.telvobex.inno.event_bus_bean.LED_BACK_Miss;
import com.telvobex.inno.event_bus_bean.TempChangeUpdate;
import com.telvobex.inno.event_bus_bean.TimeUpdate;
import com.telvobex.inno.home.AboutActivity;
import com.telvobex.inno.home.CheckUpdateBean;
import com.telvobex.inno.home.DeviceStatusData;
import com.telvobex.inno.usb_utils.BaseShowStringUtils;
import com.telvobex.inno.usb_utils.PostDataHandlerUtils;
import com.telvobex.inno.usb_utils.StringResourceUtils;
import com.telvobex.inno.usb_utils.StringTextColorUtils;
import com.telvobex.inno.usb_utils.TopByteArrayDatasHandlers;
import com.telvobex.inno.usb_utils.USBDataHandler;
import com.telvobex.inno.utils.AsyncUtils;
import com.telvobex.inno.utils.DateUtil;
import com.telvobex.inno.utils.ToastUtils;
import com.telvobex.inno.utils.WeakHandler;
import com.socks.library.KLog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 设备基本状态
 */

public class FragmentDeviceStatus extends BaseFragment implements View.OnClickListener {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Hold the two strings passed to newInstance, restored from the arguments bundle in onCreate.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Host activity, set in onAttach and cleared in onDetach; updateConnectStatus calls
     * clearDialog on it when the device disconnects, and onButtonPressed forwards through it.
     */
    private OnFragmentInteractionListener mListener;

    public FragmentDeviceStatus() {

    }


    /**
     * Stores both strings in the arguments bundle rather than in fields, so the framework can hand
     * them back when it re-creates the fragment.
     */
    public static FragmentDeviceStatus newInstance(String param1, String param2) {
        FragmentDeviceStatus fragment = new FragmentDeviceStatus();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the no-arg constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Data-binding object for the layout, created in getOnCreateView; every view access below goes
     * through it, so the event handlers rely on the view already being inflated.
     */
    FragmentFragmentDeviceStatusBinding inflate;

    @Override
    public View getOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        inflate = DataBindingUtil.inflate(inflater,
                R.layout.fragment_fragment_device_status, container, false);
        // Starts the clock tick; the runnable reposts itself, so this single post keeps it going
        // until onDestroyView removes it.
        weakHandler.postDelayed(runnable, 1000);
        return inflate.getRoot();
    }

    /**
     * Becomes the very list held in DeviceStatusData.Tags (see initData), so changes made through
     * DeviceStatusData's static update and remove methods appear once the adapter is notified.
     */
    private List<DeviceStatusData> datas;
    private DeviceStatusAdapter deviceStatusAdapter;

    /**
     * Logo view in the title bar; it may be null, so both the click listener and the update badge
     * check it first.
     */
    private ImageView leftImageView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCenterText(StringResourceUtils.getStringFromId(R.string.app_name));
        setLeftIcon(R.mipmap.logo);
        leftImageView = getLeftImageView();
        KLog.e(" 88  " + leftImageView);
        inflate.tvStatus.setOnClickListener(this);
        inflate.btRefresh.setOnClickListener(this);
        inflate.tvChangeTemp.setOnClickListener(this);
        inflate.btHome.setOnClickListener(this);
        if (leftImageView != null) {
            leftImageView.setOnClickListener(this);
        }
        // initData reads the binding, which getOnCreateView has already created by the time this
        // runs.
        initData();
        // version name and version code, separated by a comma
        String[] ss = AboutActivity.getAppVersionName(getContext()).split(",");
        KLog.e(ss[0] + "   " + ss[1]);
        // If the code part is not a number, version stays 0 and the stack trace is printed, so any
        // positive build number from the server will count as newer.
        int version = 0;
        try {
            version = Integer.parseInt(ss[1]);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Copied into a final local so the anonymous response listener can read it.
        final int finalVersionCode = version;
        // Sends the version name and code to the update-check service and parses the reply into
        // CheckUpdateBean.
        AndroidNetworking.post("https://www.pgyer.com/apiv2/app/check")
                .addBodyParameter("_api_key", "YOUR_PGYER_API_KEY")
                .addBodyParameter("appKey", "YOUR_PGYER_APP_KEY")
                .addBodyParameter("buildVersion", ss[0])
                .addBodyParameter("buildBuildVersion", "" + version)
                .setTag("checkUpdate").setPriority(Priority.MEDIUM)
                .build().getAsObject(CheckUpdateBean.class, new ParsedRequestListener<CheckUpdateBean>() {
            @Override
            public void onResponse(CheckUpdateBean o) {
                // Any exception, such as a non-numeric build number, is caught and only printed.
                // Example: local code 12 and server build 13 gives 13 > 12, so a dot with count 1
                // is bound to the logo; a server build of 12 leaves the logo alone.
                try {
                    if (o.getData() != null) {
                        if (Integer.parseInt(o.getData().getBuildVersionNo()) > finalVersionCode) {
                            if (leftImageView != null) {
                                KLog.e("存在更新---");
                                BadgeFactory.createDot(getContext())
                                        .setBadgeCount(1).bind(leftImageView);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Network or parse failures are ignored, so no badge is shown.
            @Override
            public void onError(ANError anError) {

            }
        });
    }

    /**
     * Binds the list to the shared rows and fills model and serial from PostDataHandlerUtils'
     * current device info. In text mode, the connect and refresh buttons are INVISIBLE (still
     * taking layout space) and the home button is shown; otherwise the reverse, with home set to
     * GONE.
     */
    private void initData() {
        datas = new ArrayList<>();
        datas = DeviceStatusData.Tags;
        inflate.rlvDeviceDatas.setLayoutManager(new LinearLayoutManager(getContext()));
        // Draws a divider between rows, using the height of the qb_px_1 dimension resource.
        inflate.rlvDeviceDatas.addItemDecoration(
                new HorizontalDividerItemDecoration
                        .Builder(getContext()).sizeResId(R.dimen.qb_px_1).build());
        deviceStatusAdapter = new DeviceStatusAdapter(datas);
        inflate.rlvDeviceDatas.setAdapter(deviceStatusAdapter);
        inflate.tvDeviceXhValue.setText(PostDataHandlerUtils.getDeviceSetInf().model);
        inflate.tvSerailNumValue.setText(PostDataHandlerUtils.getDeviceSetInf().searial_num);
        if (PostDataHandlerUtils.isTextMode()) {
            inflate.tvStatus.setVisibility(View.INVISIBLE);
            inflate.btRefresh.setVisibility(View.INVISIBLE);
            inflate.btHome.setVisibility(View.VISIBLE);
        } else {
            inflate.btRefresh.setVisibility(View.VISIBLE);
            inflate.tvStatus.setVisibility(View.VISIBLE);
            inflate.btHome.setVisibility(View.GONE);
        }
    }


    /**
     * Forwards to the host while attached; after onDetach it does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast if the host lacks the interface, so mListener is non-null for as long as the
        // fragment is attached.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment no longer refers to the activity it has left.
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_status:
                updateConnectAction();
                break;
            case R.id.bt_refresh:
                updateAllData();
                break;
            case R.id.iv_left:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.tv_change_temp:
                // Changing units needs either a live USB connection or text mode; otherwise only
                // the not-connected toast is shown. After changeTemp, the unit label is recoloured
                // by StringTextColorUtils.
                if (!USBDataHandler.connect && !PostDataHandlerUtils.isTextMode()) {
                    ToastUtils.toast(StringResourceUtils.getStringFromId(R.string.no_coonect_msg));
                } else {
                    PostDataHandlerUtils.changeTemp();
                    StringTextColorUtils.changeTextIndexColor(inflate.tvChangeTemp);
                }
                break;
            case R.id.bt_home:
                // Any exception here, for example when getActivity() returns null after detaching,
                // is swallowed so the click does nothing.
                try {
                    getActivity().finish();
                } catch (Exception e) {

                }
                break;
        }
    }


    /**
     * In text mode, posts DialogStatus(true) and reprocesses the stored byte buffer
     * source_all_datas256 locally. Otherwise it asks the device for all data over USB, or shows a
     * toast when there is no connection. Either way the results come back later as DeviceComeData
     * events handled by updateDevice.
     */
    private void updateAllData() {
        if (PostDataHandlerUtils.isTextMode()) {
            EventBus.getDefault().post(new DialogStatus(true));
            TopByteArrayDatasHandlers.actionAll256KBytes(PostDataHandlerUtils.source_all_datas256);
        } else {
            if (USBDataHandler.connect) {
                USBDataHandler.getInstance().getBase_AllData();
            } else {
                ToastUtils.toast(StringResourceUtils.getStringFromId(R.string.no_coonect_msg));
            }
        }
    }

    /**
     * Toggles the link: it connects when USBDataHandler.connect is false and interrupts when it is
     * true. The button label changes only when a ConnectStatus event arrives, not here.
     */
    private void updateConnectAction() {
        KLog.e("updateConnectAction " + USBDataHandler.connect);
        if (!USBDataHandler.connect) {
            USBDataHandler.getInstance().sendConnect(true);
        } else {
            USBDataHandler.getInstance().sendInterruptConnect(true);
        }
    }

    /**
     * Connected: the button shows the disconnect label on the bg1 shape. Disconnected: it shows
     * the connect label on bg0, resets the unit text to "°C/°F" and tells the host to clear its
     * dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateConnectStatus(ConnectStatus data) {
        if (data.connect) //connect
        {
            inflate.tvStatus.setBackgroundResource(R.drawable.shape_connect_bg1);
            inflate.tvStatus.setText(StringResourceUtils.getStringFromId(R.string.bt_dis_connect));
        } else {
            inflate.tvStatus.setBackgroundResource(R.drawable.shape_connect_bg0);
            inflate.tvStatus.setText(StringResourceUtils.getStringFromId(R.string.bt_connect));
            inflate.tvChangeTemp.setText("°C/°F");
            mListener.clearDialog();
        }
    }


    /**
     * After a unit change, re-renders every temperature-based row (alarm limits, recorded low and
     * high) so they use the new unit, then redraws the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTemp(TempChangeUpdate update) {
        KLog.e(" updateTemp ");
        showAlarmLimits();
        DeviceStatusData.updateTagValue(StringResourceUtils.getStringFromId(R.string.record_low_temperature),
                PostDataHandlerUtils.getDeviceSetInf().getLowestRecordTemperature());
        DeviceStatusData.updateTagValue(StringResourceUtils.getStringFromId(R.string.record_up_temperature),
                PostDataHandlerUtils.getDeviceSetInf().getMaxRecordTemperature());
        deviceStatusAdapter.notifyDataSetChanged();
    }

    /**
     * Each limit row shows the formatted temperature when its alarm is enabled and the
     * base_zw_str1 placeholder when disabled. The alarm count rows set on TYPE_OVER use
     * base_zw_str instead.
     */
    private void showAlarmLimits() {
        if (PostDataHandlerUtils.getDeviceSetInf().alarm_lower_enable) {
            DeviceStatusData.updateTagValue(StringResourceUtils.getStringFromId(R.string.alarm_limit_lower),
                    BaseShowStringUtils.getTemperatureShow(PostDataHandlerUtils.getDeviceSetInf().config_alarm_min));
        } else {
            DeviceStatusData.updateTagValue(StringResourceUtils.getStringFromId(R.string.alarm_limit_lower),
                    DeviceStatusData.base_zw_str1);
        }
        if (PostDataHandlerUtils.getDeviceSetInf().alarm_upper_enable) {
            DeviceStatusData.updateTagValue(StringResourceUtils.getStringFromId(R.string.alarm_limit_upper),
                    BaseShowStringUtils.getTemperatureShow(PostDataHandlerUtils.getDeviceSetInf().config_alarm_max));
        } else {
            DeviceStatusData.updateTagValue(StringResourceUtils.getStringFromId(R.string.alarm_limit_upper),
                    DeviceStatusData.base_zw_str1);
        }
    }


    /**
     * Last device time decoded from sys_time; 0 means unknown, and while it is 0 the tick runnable
     * writes nothing.
     */
    private int base_device_time;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDevice(DeviceComeData data) {
        KLog.e(data);
        // TYPE_GET carries one command reply. TYPE_Connect_Fail marks a disconnect and TYPE_OVER marks
        // the end of a full read.
        switch (data.type) {
            case DeviceComeData.TYPE_GET:
                showData(data);
                break;
            case DeviceComeData.TYPE_Connect_Fail:  //disconnect
                // Zeroing the base freezes the clock row, since the runnable needs it to be above
                // 0. The other rows keep their last values; only model and serial are reset to
                // base_device_value.
                base_device_time = 0;
                deviceStatusAdapter.notifyDataSetChanged();
                updateConnectStatus(new ConnectStatus(false));
                inflate.tvDeviceXhValue.setText(DeviceStatusData.base_device_value);
                inflate.tvSerailNumValue.setText(DeviceStatusData.base_device_value);
                break;
            case DeviceComeData.TYPE_OVER:  //over
                KLog.e("----over");
                // Alarm count rows show the stored counts when the alarm is enabled and the
                // base_zw_str placeholder when it is not.
                if (PostDataHandlerUtils.getDeviceSetInf().alarm_lower_enable) {
                    DeviceStatusData.updateTagValue(StringResourceUtils.getStringFromId(
                            R.string.alarm_size_lower_tag), "" + PostDataHandlerUtils.getDeviceSetInf().lower_limit_size);
                } else {
                    DeviceStatusData.updateTagValue(StringResourceUtils.getStringFromId(
                            R.string.alarm_size_lower_tag), DeviceStatusData.base_zw_str);
                }
                if (PostDataHandlerUtils.getDeviceSetInf().alarm_upper_enable) {
                    DeviceStatusData.updateTagValue(StringResourceUtils.getStringFromId(
                            R.string.alarm_size_upper_tag), "" + PostDataHandlerUtils.getDeviceSetInf().upper_limit_size);
                } else {
                    DeviceStatusData.updateTagValue(StringResourceUtils.getStringFromId(
                            R.string.alarm_size_upper_tag), DeviceStatusData.base_zw_str);
                }
                DeviceStatusData.updateTagValue(StringResourceUtils.getStringFromId(R.string.device_all_size),
                        PostDataHandlerUtils.getDeviceAllSize());
                DeviceStatusData.updateTagValue(StringResourceUtils.getStringFromId(R.string.record_all_size),
                        "" + PostDataHandlerUtils.getDeviceSetInf().recordAllSize);
                // Start and stop times are written only when non-zero, so a zero timestamp leaves
                // the row's previous text in place.
                if (PostDataHandlerUtils.getDeviceSetInf().start_record_Time != 0) {
                    DeviceStatusData.updateTagValue(StringResourceUtils.getStringFromId(R.string.record_start_time),
                            new DateUtil(PostDataHandlerUtils.getDeviceSetInf().start_record_Time, true).getY_M_D_H_M_S1());
                }
                if (PostDataHandlerUtils.getDeviceSetInf().last_record_Time != 0) {
                    DeviceStatusData.updateTagValue(StringResourceUtils.getStringFromId(R.string.record_stop_time),
                            new DateUtil(PostDataHandlerUtils.getDeviceSetInf().last_record_Time, true).getY_M_D_H_M_S1());
                }

                DeviceStatusData.updateTagValue(StringResourceUtils.getStringFromId(R.string.record_low_temperature),
                        PostDataHandlerUtils.getDeviceSetInf().getLowestRecordTemperature());
                DeviceStatusData.updateTagValue(StringResourceUtils.getStringFromId(R.string.record_up_temperature),
                        PostDataHandlerUtils.getDeviceSetInf().getMaxRecordTemperature());
                deviceStatusAdapter.notifyDataSetChanged();
                // Waits one second on a background task, then checks the model; if it is not
                // supported, it shows a toast and interrupts the USB connection.
                AsyncUtils.asyncTask(new AsyncUtils.AsyncTask<String>() {
                    @Override
                    public String doTask() {
                        SystemClock.sleep(1000);
                        return "";
                    }
                }, new AsyncUtils.AsyncCallBack<String>() {
                    @Override
                    public void onResult(String o) {
                        KLog.e("型号判断 " + PostDataHandlerUtils.getDeviceSetInf().isCorrectModel());
                        if (!PostDataHandlerUtils.getDeviceSetInf().isCorrectModel()) {
                            ToastUtils.toast(R.string.model_no_has);
                            USBDataHandler.getInstance().sendInterruptConnect(true);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
                break;
        }
    }

    /**
     * Maps one command reply, chosen by cmd_type, to the rows that show it, reading fields already
     * decoded into getDeviceSetInf(). A single notifyDataSetChanged at the end covers every case,
     * including unknown types.
     */
    private void showData(DeviceComeData data) {
        switch (data.cmd_type) {
            case DeviceComeData.TYPE_SYS_MODE:  /// 获取模式信息
                String mode_values = DeviceStatusData.getModeDataValueByInt(
                        PostDataHandlerUtils.getDeviceSetInf().device_sys_mode);
                DeviceStatusData.updateTagValue(StringResourceUtils.getStringFromId(R.string.work_mode),
                        mode_values);
                break;
            case DeviceComeData.TYPE_Sys_TIME:  //  系统时间
                // The row index is looked up on each sync because removeTagByName can drop rows
                // and shift later indices.
                device_time_index = DeviceStatusData.
                        getTagsValueIndexByTypeName(
                                StringResourceUtils.
                                        getStringFromId(R.string.device_time));
                base_device_time = (int) PostDataHandlerUtils.
                        getTimeFromBytes(PostDataHandlerUtils.getDeviceSetInf().sys_time);
                KLog.e("time " + base_device_time);
                if (device_time_index >= 0
                        && base_device_time > 0) {
                    // Resets the tick count so the clock restarts from the new base. Example: base
                    // 1000 after three ticks shows 1003; a sync to 2000 sets the count to 0, so
                    // the next tick shows 2001.
                    count_time = 0;
                    String device_time_text = new DateUtil(base_device_time, true).getY_M_D_H_M_S1();
                    KLog.e("time2 " + device_time_text);
                    DeviceStatusData
                            .updateTagValueByIndex(
                                    device_time_index, device_time_text);
                }
                break;
            case DeviceComeData.TYPE_POWER:  //power up day
                DeviceStatusData.updateTagValue(StringResourceUtils.getStringFromId(R.string.power_has),
                        PostDataHandlerUtils.getDeviceSetInf().hasPowerDay + " "
                                + StringResourceUtils.getStringFromId(R.string.unit_time_day)
                );
                break;
            case DeviceComeData.TYPE_Factory_info:  //  model  searial_num
                inflate.tvSerailNumValue.setText(PostDataHandlerUtils.getDeviceSetInf().searial_num);
                inflate.tvDeviceXhValue.setText("" + PostDataHandlerUtils.getDeviceSetInf().model);
                break;
            case DeviceComeData.TYPE_DeviceSet_Info:  // 基本信息
                KLog.e("------");
                String backlight = StringResourceUtils.getStringFromId(R.string.status_common);
                // backLight 1 shows auto and 2 shows disabled; any other value shows the common
                // status.
                if (PostDataHandlerUtils.getDeviceSetInf().backLight == 1)
                    backlight = StringResourceUtils.getStringFromId(R.string.status_auto);
                else if (PostDataHandlerUtils.getDeviceSetInf().backLight == 2)
                    backlight = StringResourceUtils.getStringFromId(R.string.status_disable);
                DeviceStatusData.updateTagValue(StringResourceUtils.getStringFromId(R.string.backlight),
                        backlight);
                String wd_show_mode = StringResourceUtils.getStringFromId(R.string.temperature_show_status0);
                // wd_show_mode 1 or 2 picks status1 or status2; any other value shows status0.
                if (PostDataHandlerUtils.getDeviceSetInf().wd_show_mode == 1)
                    wd_show_mode = StringResourceUtils.getStringFromId(R.string.temperature_show_status1);
                else if (PostDataHandlerUtils.getDeviceSetInf().wd_show_mode == 2)
                    wd_show_mode = StringResourceUtils.getStringFromId(R.string.temperature_show_status2);
                DeviceStatusData.updateTagValue(StringResourceUtils.getStringFromId(R.string.temperature_show),
                        wd_show_mode);
                String ledmode = StringResourceUtils.getStringFromId(R.string.open_status_0);
                // Only led_show_mode 1 shows open_status_1; any other value shows open_status_0.
                if (PostDataHandlerUtils.getDeviceSetInf().led_show_mode == 1)
                    ledmode = StringResourceUtils.getStringFromId(R.string.open_status_1);
                DeviceStatusData.updateTagValue(StringResourceUtils.getStringFromId(R.string.led_alarm_action),
                        ledmode);
                break;
            case DeviceComeData.TYPE_Config:
                // Measure and record intervals are shown with the seconds unit appended.
                DeviceStatusData.updateTagValue(StringResourceUtils.getStringFromId(R.string.measure_size),
                        PostDataHandlerUtils.getDeviceSetInf().u32MeasInterval + " "
                                + StringResourceUtils.getStringFromId(R.string.unit_time_s));
                DeviceStatusData.updateTagValue(StringResourceUtils.getStringFromId(R.string.rec_size),
                        PostDataHandlerUtils.getDeviceSetInf().u32RecInterval + " "
                                + StringResourceUtils.getStringFromId(R.string.unit_time_s));
                showAlarmLimits();
                int end_type = PostDataHandlerUtils.getDeviceSetInf().end_record_type;
                // end_record_type 0, 1 and 2 map to the three stop-way strings; any other value
                // leaves the row unchanged.
                if (end_type == 0) {  //ends manul
                    DeviceStatusData.updateTagValue(StringResourceUtils.getStringFromId(R.string.record_stop_way),
                            StringResourceUtils.getStringFromId(R.string.record_stop_way1));
                } else if (end_type == 1) {//limit size
                    DeviceStatusData.updateTagValue(StringResourceUtils.getStringFromId(R.string.record_stop_way),
                            StringResourceUtils.getStringFromId(R.string.record_stop_way2));
                } else if (end_type == 2) { //time;
                    DeviceStatusData.updateTagValue(StringResourceUtils.getStringFromId(R.string.record_stop_way),
                            StringResourceUtils.getStringFromId(R.string.record_stop_way3_s));
                }
                DeviceStatusData.updateTagValue(StringResourceUtils.getStringFromId(R.string.record_start_way),
                        DeviceStatusData.getStartValueByInt(PostDataHandlerUtils.getDeviceSetInf().start_record_type));
                StringTextColorUtils.changeTextIndexColor(inflate.tvChangeTemp);
                // For is318 devices, the LED and backlight rows are removed from the shared list
                // and LED_BACK_Miss is posted so other subscribers can react.
                if (PostDataHandlerUtils.getDeviceSetInf().is318()) {
                    DeviceStatusData.removeTagByName(StringResourceUtils.getStringFromId(R.string.led_alarm_action));
                    DeviceStatusData.removeTagByName(StringResourceUtils.getStringFromId(R.string.backlight));
                    EventBus.getDefault().post(new LED_BACK_Miss());
                }
                break;
            case DeviceComeData.TYPE_Custom_info:
                DeviceStatusData.updateTagValue(StringResourceUtils.getStringFromId(R.string.user_remark),
                        "" + PostDataHandlerUtils.getDeviceSetInf().remark_data);
                break;
        }

        deviceStatusAdapter.notifyDataSetChanged();
    }


    /**
     * Same time sync as the TYPE_Sys_TIME branch of showData, but without notifying the adapter.
     * The next tick redraws, since it notifies under the same conditions that made this update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTimeUpdate(TimeUpdate data) {
        device_time_index = DeviceStatusData.
                getTagsValueIndexByTypeName(
                        StringResourceUtils.
                                getStringFromId(R.string.device_time));
        base_device_time = (int) PostDataHandlerUtils.
                getTimeFromBytes(PostDataHandlerUtils.getDeviceSetInf().sys_time);
        KLog.e("time " + base_device_time);
        if (device_time_index >= 0
                && base_device_time > 0) {
            count_time = 0;
            String device_time_text = new DateUtil(base_device_time, true).getY_M_D_H_M_S1();
            KLog.e("time2 " + device_time_text);
            DeviceStatusData
                    .updateTagValueByIndex(
                            device_time_index, device_time_text);
        }
    }


    /**
     * Stays at -1 until the device-time row is found; the runnable writes nothing while it is
     * negative.
     */
    private int device_time_index = -1;
    /**
     * Ticks since the last time sync, added to base_device_time to form the shown clock.
     */
    private int count_time = 0;
    /**
     * The callback handles no messages; the handler only schedules the runnable.
     */
    WeakHandler weakHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    // Ticks the shown device time forward once per second
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The count also grows while nothing is shown, but every sync resets it to 0 before it
            // is next used.
            count_time = count_time + 1;
            if (device_time_index >= 0
                    && base_device_time > 0) {
                String device_time_text = new DateUtil(base_device_time + count_time, true).getY_M_D_H_M_S1();
                DeviceStatusData
                        .updateTagValueByIndex(
                                device_time_index, device_time_text);
                // Checked because the first tick can come before onViewCreated has built the
                // adapter.
                if (deviceStatusAdapter != null) {
                    deviceStatusAdapter.notifyDataSetChanged();
                }
            }
            // Reposting gives a one-second loop that lasts until onDestroyView removes it.
            weakHandler.postDelayed(this, 1000);
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the loop so it no longer writes rows or notifies an adapter whose view is gone;
        // removeCallbacksAndMessages(null) also clears anything else still queued on the handler.
        weakHandler.removeCallbacks(runnable);
        weakHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Contract the host activity must implement, enforced in onAttach.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);

        void clearDialog();
    }
}
