/*
 * Shows the recorded temperature points held in PostDataHandlerUtils as a paged list, with a
 * collapsible summary panel and buttons to filter, refresh, save, change page and open a chart.
 * showDatas is the single entry for display: actionPageShow splits a list into map_pages,
 * pageIndexChange(1) copies that page into dataList (which the adapter shares), and updateBaseData
 * redraws the summary. Filtering runs in the background in updateDatas and ends in showDatas
 * again, and the DeviceComeData and TempChangeUpdate EventBus handlers redraw after device
 * activity. The host activity must implement OnFragmentInteractionListener, because onAttach
 * throws otherwise and filtering reports progress through it.
 */
package com.telvobex.inno.home.device_data;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.telvobex.inno.R;
import com.telvobex.inno.base.BaseFragment;
import com.telvobex.inno.databinding.FragmentFragmentData2Binding;
import com.telvobex.inno.event_bus_bean.AlertDialogEventBus;
import com.telvobex.inno.event_bus_bean.DeviceComeData;
import com.telvobex.inno.event_bus_bean.DialogStatus;
import com.telvobex.inno.event_bus_bean.TempChangeUpdate;
import com.telvobex.inno.home.DeviceStatusData;
import com.telvobex.inno.task_charts.DataChartsActivity;
import com.telvobex.inno.usb_utils.BaseShowStringUtils;
import com.telvobex.inno.usb_utils.NumberUtils;
import com.telvobex.inno.usb_utils.PostDataHandlerUtils;
import com.telvobex.inno.usb_utils.StringResourceUtils;
import com.telvobex.inno.usb_utils.USBDataHandler;
import com.telvobex.inno.utils.AsyncUtils;
import com.telvobex.inno.utils.DateUtil;
import com.telvobex.inno.utils.EdittextEnterUtils;
import com.telvobex.inno.utils.InnoDataFileUtils;
import com.telvobex.inno.utils.ToastUtils;
import com.socks.library.KLog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the click listener for the previous, next, go-to-page and chart buttons, which
 * onClick tells apart by view id.
 */
public class FragmentData extends BaseFragment implements View.OnClickListener{



    /**
     * Binding created in getOnCreateView; every view access goes through it, so any method
     * touching views must run only after the view exists.
     */
    FragmentFragmentData2Binding inflate;

    /**
     * Host callback set in onAttach and cleared in onDetach; the async callbacks in updateDatas
     * check it for null before using it.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    /**
     * Page number (starting at 1) mapped to that page's rows; actionPageShow rebuilds it, and the
     * keys run 1..max_page with no gaps.
     */
    private Map<Integer, List<PostDataHandlerUtils.ShowData>> map_pages = new LinkedHashMap<>();
    /**
     * Rows of the page currently shown; replaced by pageIndexChange on every page change.
     */
    private List<PostDataHandlerUtils.ShowData> pageShowAllDatas = new ArrayList<>();
    /**
     * The same list instance is handed to the adapter in initDatas, so it must be cleared and
     * refilled in place rather than reassigned, or the adapter would keep drawing the old list.
     */
    List<PostDataHandlerUtils.ShowData> dataList;
    private DeviceListDataAdapter deviceListDataAdapter;
    /**
     * Set by actionPageShow to the number of pages; 0 when the shown list is empty.
     */
    private int max_page;  //最大页面
    /**
     * Starts at 1 while pages exist, and is 0 when there are none; onClick relies on this for its
     * bounds checks.
     */
    private int current_pageIndex;  //当前页面

    public FragmentData() {
    }

    public static FragmentData newInstance(String param1, String param2) {
        FragmentData fragment = new FragmentData();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View getOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        inflate = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_data2, container, false);
        return inflate.getRoot();
    }

    /**
     * Set when Refresh is tapped and cleared when any DeviceComeData event arrives or initDatas
     * runs; while it is true, checkbox changes do not start filtering.
     */
    private boolean isRefreshing;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setLeftVisible(false);
        setCenterText(StringResourceUtils.getStringFromId(R.string.data));


        // In text mode saving and refreshing are hidden and a Home button that closes the activity
        // is shown instead.
        if (PostDataHandlerUtils.isTextMode()) {
            inflate.tvDataSave.setVisibility(View.INVISIBLE);
            inflate.tvRefresh.setVisibility(View.INVISIBLE);
            inflate.tvHome.setVisibility(View.VISIBLE);
        } else {
            inflate.tvDataSave.setVisibility(View.VISIBLE);
            inflate.tvRefresh.setVisibility(View.VISIBLE);
            inflate.tvHome.setVisibility(View.GONE);

        }

        inflate.cbIsLimit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isRefreshing) {
                    return;
                }
                updateDatas(isChecked);

            }
        });
        inflate.tvHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() == null) return;
                getActivity().finish();
            }
        });
        //发送命令
        inflate.tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag must be set before setChecked(false), because CompoundButton calls the
                // change listener synchronously when the state changes; without it, the uncheck
                // would start a filter job over the old data.
                isRefreshing = true;
                inflate.cbIsLimit.setChecked(false);
                // The reply arrives later through the DeviceComeData handler, which redraws the
                // list and clears the flag.
                USBDataHandler.getInstance().getBase_AllData();


            }
        });
        //保存文件
        inflate.tvDataSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PostDataHandlerUtils.isTextMode()) {
                    ToastUtils.toast(R.string.data_save_limit);
                    return;
                }
                // Saving needs the raw device data; an absent or empty buffer only shows a toast.
                if (PostDataHandlerUtils.source_all_datas256 == null || PostDataHandlerUtils.source_all_datas256.length == 0) {
                    ToastUtils.toast(R.string.data_loss);
                    return;
                }
                // Opens the progress dialog; the error path and an empty result close it with
                // DialogStatus(false), while a non-empty result posts an alert carrying the
                // returned string after the save-path text.
                EventBus.getDefault().post(new DialogStatus(true, StringResourceUtils.getStringFromId(R.string.save_ing)));

                AsyncUtils.asyncTask(Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> e) throws Exception {
                        long startTime = System.currentTimeMillis();
                        KLog.e("startTime" + startTime);
                        // Runs inside the Observable given to AsyncUtils, away from the click
                        // handler; an empty returned string is treated as failure in onResult.
                        String result = InnoDataFileUtils.save256Datas(PostDataHandlerUtils.source_all_datas256);
                        KLog.e("存储耗时" + (System.currentTimeMillis() - startTime) + "ms");
                        e.onNext(result);
                    }
                }), new AsyncUtils.AsyncCallBack<String>() {
                    @Override
                    public void onResult(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            EventBus.getDefault().post(new AlertDialogEventBus(StringResourceUtils.getStringFromId(R.string.file_save_path_0) + result, "", StringResourceUtils.getStringFromId(R.string.confirm_ok), 3));
                        } else {
                            EventBus.getDefault().post(new DialogStatus(false));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        EventBus.getDefault().post(new DialogStatus(false));
                    }
                });

            }
        });

        // These four buttons are handled by this fragment's onClick.
        inflate.tvPre.setOnClickListener(this);
        inflate.tvNext.setOnClickListener(this);
        inflate.tvGo2.setOnClickListener(this);
        inflate.tvChart.setOnClickListener(this);

        /**
         * set base data
         */
        inflate.tvBaseData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inflate.expandableLayout.isExpanded()) {
                    inflate.expandableLayout.collapse();
                } else {
                    inflate.expandableLayout.expand();
                }

            }
        });
        // Any touch-down on the list collapses the summary panel; returning false lets the list
        // still receive the touch and scroll.
        inflate.rlvDatas.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (inflate.expandableLayout.isExpanded()) {
                        inflate.expandableLayout.collapse();
                    }


                }
                return false;
            }
        });
        // initDatas must come first, since showDatas reaches pageIndexChange, which fills dataList
        // and notifies the adapter that initDatas creates.
        initDatas();
        showDatas(PostDataHandlerUtils.temperaturePoints_source);

        //上下按钮
        inflate.fabUp.setVisibility(View.GONE);
        inflate.fabDown.setVisibility(View.GONE);
        inflate.rlvDatas.addOnScrollListener(new OnVerticalScrollListener() {
            @Override
            public void onScrolledUp() {
                super.onScrolledUp();

                if (inflate.fabUp.getVisibility() == View.VISIBLE) {

                    return;
                }
                inflate.fabUp.setVisibility(View.VISIBLE);
                inflate.fabDown.setVisibility(View.GONE);
            }

            @Override
            public void onScrolledDown() {
                super.onScrolledDown();
                if (inflate.fabDown.getVisibility() == View.VISIBLE) {

                    return;
                }
                inflate.fabUp.setVisibility(View.GONE);
                inflate.fabDown.setVisibility(View.VISIBLE);

            }

            @Override
            public void onScrolledToTop() {
                super.onScrolledToTop();

                if (inflate.fabUp.getVisibility() == View.GONE && inflate.fabDown.getVisibility() == View.GONE) {
                    return;
                }
                inflate.fabUp.setVisibility(View.GONE);
                inflate.fabDown.setVisibility(View.GONE);

            }

            @Override
            public void onScrolledToBottom() {
                super.onScrolledToBottom();
                if (inflate.fabUp.getVisibility() == View.GONE && inflate.fabDown.getVisibility() == View.GONE) {
                    return;
                }
                inflate.fabUp.setVisibility(View.GONE);
                inflate.fabDown.setVisibility(View.GONE);


            }
        });
        inflate.fabUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inflate.rlvDatas.scrollToPosition(0);

            }
        });
        inflate.fabDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list only holds the current page, so this jumps to that page's last row, not
                // the last record overall.
                inflate.rlvDatas.scrollToPosition(dataList.size() - 1);
            }
        });

        EdittextEnterUtils.enterHiddenKeyboard(inflate.etNum);
    }

    /**
     * Builds the shown list from the full source off the main thread. With isLimit false it is a
     * plain copy; with isLimit true a point is kept if its error message survives isLimitData, or
     * if it has no message and its value is above the upper or below the lower alarm limit, and
     * every other point is dropped.
     */
    private void updateDatas(final boolean isLimit) {
        KLog.e("updateDatas");
        mListener.showLoading1(StringResourceUtils.getStringFromId(R.string.filter_data_ing));
        AsyncUtils.asyncTask(Observable.create(new ObservableOnSubscribe<List<PostDataHandlerUtils.ShowData>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PostDataHandlerUtils.ShowData>> e) throws Exception {
                List<PostDataHandlerUtils.ShowData> showDatas = new ArrayList<>();
                List<PostDataHandlerUtils.ShowData> temp = new ArrayList<>();
                // Works on a copy of the shared source list so the loop reads a fixed snapshot.
                temp.addAll(PostDataHandlerUtils.temperaturePoints_source);
                if (isLimit) {
                    for (PostDataHandlerUtils.ShowData showData : temp) {
                        // Example: only the upper alarm enabled and a point whose message equals
                        // the data_error_ff02 text, so isLimitData returns true and the point is
                        // skipped even though it has a message.
                        if (isLimitData(showData.error_msg)) {
                            continue;
                        }
                        if (!TextUtils.isEmpty(showData.error_msg)) {
                            KLog.e("AAA " + showData.error_msg + " ");
                            showDatas.add(showData);
                            continue;
                        }
                        //上下限限制
                        if (PostDataHandlerUtils.valueIsLimitUP(showData.v)) {
                            showDatas.add(showData);
                            continue;
                        }
                        if (PostDataHandlerUtils.valueIsLimitDown(showData.v)) {
                            showDatas.add(showData);
                            continue;
                        }

                    }


                } else {
                    showDatas.addAll(temp);
                }
                e.onNext(showDatas);

            }
        }), new AsyncUtils.AsyncCallBack<List<PostDataHandlerUtils.ShowData>>() {
            @Override
            public void onResult(List<PostDataHandlerUtils.ShowData> result) {
                // the screen left while filtering: there is nothing to show the result on
                if (mListener == null) {
                    return;
                }
                mListener.dismiss1();
                // An empty filtered result still goes to showDatas, which clears the list and sets
                // the page to 0, with a toast to explain why nothing is shown.
                if (isLimit) {
                    if (result.size() == 0) {
                        ToastUtils.toast(R.string.no_limit_data);
                    }
                }
                showDatas(result);

            }

            @Override
            public void onError(Throwable e) {
                if (mListener == null) {
                    return;
                }
                mListener.dismiss1();
                ToastUtils.toast("" + e.getMessage());
                // After a failure the list is emptied rather than left showing stale rows.
                showDatas(new ArrayList<>());


            }
        });

    }

    //判断数据是否过滤
    private boolean isLimitData(String error_msg) {

        // Messages are matched against the localized resource strings, so error_msg must hold
        // exactly those texts. The ff04 text is hidden whichever alarms are enabled.
        if (TextUtils.equals(error_msg, StringResourceUtils.getStringFromId(R.string.data_error_ff04))) {
            return true;
        }

        //上下线都打开,所有错误任然显示
        if (PostDataHandlerUtils.getDeviceSetInf().alarm_upper_enable && PostDataHandlerUtils.getDeviceSetInf().alarm_lower_enable) {
            // With both alarms on, no other message is hidden. With only the upper alarm on, the
            // ff02 text is hidden; with only the lower alarm on, the ff01 text is hidden; with
            // neither on, nothing but ff04 is hidden.
            return false;
        }

        if (PostDataHandlerUtils.getDeviceSetInf().alarm_upper_enable) {
            if (TextUtils.equals(error_msg, StringResourceUtils.getStringFromId(R.string.data_error_ff02))) {
                return true;  //上限报警时候，下限错误不显示
            } else if (TextUtils.equals(error_msg, StringResourceUtils.getStringFromId(R.string.data_error_ff01))) {
                return false;
            }

        }

        if (PostDataHandlerUtils.getDeviceSetInf().alarm_lower_enable) {
            if (TextUtils.equals(error_msg, StringResourceUtils.getStringFromId(R.string.data_error_ff01))) {
                return true;  //下限报警时候，上限错误不显示
            } else if (TextUtils.equals(error_msg, StringResourceUtils.getStringFromId(R.string.data_error_ff02))) {

            }

        }
        return false;
    }


    /**
     * Resets the refresh flag and creates dataList and the adapter that shares it; the divider is
     * added inside try so that a failure there only loses the dividers.
     */
    private void initDatas() {
        isRefreshing = false;
        dataList = new ArrayList<>();


        inflate.rlvDatas.setLayoutManager(new LinearLayoutManager(getContext()));
        try {
            inflate.rlvDatas.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        deviceListDataAdapter = new DeviceListDataAdapter(dataList);
        inflate.rlvDatas.setAdapter(deviceListDataAdapter);
    }

    /**
     * recive truned datas
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTemp(TempChangeUpdate event) {

        // Redraws the summary and the rows already in dataList without paging again, so the
        // current page number is kept.
        updateBaseData();
        deviceListDataAdapter.notifyDataSetChanged();
    }

    /**
     * Summary values are rewritten only while USB is connected or a file is open (text mode);
     * otherwise the panel is redrawn from the values already stored.
     */
    private void updateBaseData() {
        if (USBDataHandler.connect || PostDataHandlerUtils.isTextMode()) {
            //update time show y m d h m s
            DeviceStatusData.updateBaseDatasValue(StringResourceUtils.getStringFromId(R.string.record_receive_time),
                    new DateUtil(PostDataHandlerUtils.getDeviceSetInf().record_udpate_unix_time, true).getY_M_D_H_M_S());

            // Recorded max and min go through NumberUtils.getFloat01 before formatting, while the
            // configured alarm limits below are formatted directly.
            DeviceStatusData.updateBaseDatasValue(StringResourceUtils.getStringFromId(R.string.record_up_temperature),
                    BaseShowStringUtils.getTemperatureShow(NumberUtils.getFloat01(PostDataHandlerUtils.getDeviceSetInf().record_temperature_max)));
            DeviceStatusData.updateBaseDatasValue(StringResourceUtils.getStringFromId(R.string.record_low_temperature),
                    BaseShowStringUtils.getTemperatureShow(NumberUtils.getFloat01(PostDataHandlerUtils.getDeviceSetInf().record_temperature_min)));
            DeviceStatusData.updateBaseDatasValue(StringResourceUtils.getStringFromId(R.string.alarm_size),
                    PostDataHandlerUtils.getDeviceSetInf().alarm_size + StringResourceUtils.getStringFromId(R.string.unit_ci));
            DeviceStatusData.updateBaseDatasValue(StringResourceUtils.getStringFromId(R.string.measure_size),
                    PostDataHandlerUtils.getDeviceSetInf().getMeasureSize() + StringResourceUtils.getStringFromId(R.string.unit_time_s));
            //update alarm
            String alarm_limit = String.format(StringResourceUtils.getStringFromId(R.string.alarm_value_tag),
                    BaseShowStringUtils.getTemperatureShow(PostDataHandlerUtils.getDeviceSetInf().config_alarm_min),
                    BaseShowStringUtils.getTemperatureShow(PostDataHandlerUtils.getDeviceSetInf().config_alarm_max)
            );
            // The record count written next uses the full source list size, so it does not change
            // when filtering narrows the shown rows.
            DeviceStatusData.updateBaseDatasValue(StringResourceUtils.getStringFromId(R.string.alarm_limit), alarm_limit);

            //record datas count
            DeviceStatusData.updateBaseDatasValue(StringResourceUtils.getStringFromId(R.string.data_sum_tag), "" + PostDataHandlerUtils.temperaturePoints_source.size());


        }
        // Runs whether or not the values were updated, so the panel always matches
        // DeviceStatusData.Base_Datas.
        updateShowBaseUI();
    }

    private void updateShowBaseUI() {
        // The panel is rebuilt from scratch each time; removing the old rows first keeps them from
        // piling up over repeated updates.
        inflate.llBaseData.removeAllViews();
        KLog.e("  " + DeviceStatusData.Base_Datas);

        for (int i = 0; i < DeviceStatusData.Base_Datas.size(); i++) {
            DeviceStatusData data = DeviceStatusData.Base_Datas.get(i);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_base_content, null, false);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_value = view.findViewById(R.id.tv_value);

            tv_name.setText(data.name + "");
            tv_value.setText(data.value + "");

            inflate.llBaseData.addView(view);
        }

    }

    /**
     * Order matters: actionPageShow sets map_pages and max_page, which pageIndexChange then reads.
     * Every call goes back to page 1.
     */
    private void showDatas(List<PostDataHandlerUtils.ShowData> temperaturePoints_source) {

        KLog.e("pageShowAllDatas " + temperaturePoints_source.size());
        actionPageShow(temperaturePoints_source);

        pageIndexChange(1);
        updateBaseData();

    }


    //更新index
    private void pageIndexChange(int index) {
        // Example: with 3 pages, index 4 shows the max-page toast and changes nothing. With no
        // pages (max_page 0), index 1 passes both checks and takes the else branch, which clears
        // the list.
        if (max_page > 0 && index > max_page) {
            ToastUtils.toast(StringResourceUtils.getStringFromId(R.string.max_page) + max_page);
            return;
        }
        if (index <= 0) {
            ToastUtils.toast(R.string.page_error);
            return;
        }


        if (max_page > 0) {
            current_pageIndex = index;
            inflate.tvPageindex.setText(StringResourceUtils.getStringFromId(R.string.page)+(current_pageIndex) + "/" + max_page);
            // Safe to look up, because index now lies in 1..max_page and actionPageShow fills
            // every key in that range.
            pageShowAllDatas = map_pages.get(index);
        } else {
            current_pageIndex = 0;
            inflate.tvPageindex.setText("");
            pageShowAllDatas = new ArrayList<>();
        }

        dataList.clear();
        // The count shown is the size of the current page, not of the whole list.
        inflate.tvTime.setText(String.format(StringResourceUtils.getStringFromId(R.string.time_show_record_size), pageShowAllDatas.size()));
        dataList.addAll(pageShowAllDatas);
        deviceListDataAdapter.notifyDataSetChanged();
    }

    //分页面处理
    private void actionPageShow(List<PostDataHandlerUtils.ShowData> temperaturePoints_source) {
        map_pages.clear();
        int k = 0;
        int index = 1;
        while (k < temperaturePoints_source.size()) {

            if (k + PostDataHandlerUtils.page_num > temperaturePoints_source.size()) {
                break;
            }
            List<PostDataHandlerUtils.ShowData> page_data = map_pages.get(index);
            if (page_data == null) {
                page_data = new ArrayList<>();
                map_pages.put(index, page_data);
            }

            // Full pages are copied into new lists, while the remainder page below is a subList
            // view backed by the given list.
            page_data.addAll(temperaturePoints_source.subList(k, k + PostDataHandlerUtils.page_num));
            k += PostDataHandlerUtils.page_num;
            index++;

        }
        if (k < temperaturePoints_source.size()) {  //余下的页面
            map_pages.put(index, temperaturePoints_source.subList(k, temperaturePoints_source.size()));

        }
        max_page = map_pages.keySet().size();


    }

    ///接受新设备数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDevice(DeviceComeData event) {
        // Every event clears the refresh flag; only the finished and connect-failed types redraw,
        // and both show the full unfiltered source, which matches the checkbox that Refresh
        // unchecked.
        KLog.e(" fragmentData " + event);
        isRefreshing = false;
        switch (event.type) {
            case DeviceComeData.TYPE_OVER:

                showDatas(PostDataHandlerUtils.temperaturePoints_source);
                break;


            case DeviceComeData.TYPE_Connect_Fail:
                showDatas(PostDataHandlerUtils.temperaturePoints_source);
                break;

        }

    }


    /**
     * Forwards to the host only while it is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        // Clearing the reference makes a filter job that finishes after detach return without
        // touching the host or views.
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pre:   //上一页


                // Covers both page 1 and the empty case, where current_pageIndex is 0.
                if (current_pageIndex <= 1) {
                    ToastUtils.toast(R.string.max_pre_no);
                    return;
                }
                pageIndexChange(current_pageIndex - 1);
                break;

            case R.id.tv_next:   //下一页

                // When there are no pages both values are 0, so next is refused as well.
                if (current_pageIndex >= max_page) {
                    ToastUtils.toast(R.string.max_next_no);
                    return;
                }

               pageIndexChange(current_pageIndex + 1);
                break;

            case R.id.tv_go2:  //跳转到指定页

                // Text that is not a number makes parseInt throw and shows the input-page toast;
                // numbers out of range are rejected by pageIndexChange.
                try {
                    int index = Integer.parseInt(inflate.etNum.getText().toString().trim());
                    pageIndexChange(index);
                } catch (Exception e) {
                    ToastUtils.toast(R.string.input_page);

                }
                break;

           case R.id.tv_chart:  //图形

               // Starts the chart screen with no extras.
               Intent intent=new Intent(getContext(), DataChartsActivity.class);
               startActivity(intent);
               break;
        }

    }

    /**
     * Implemented by the host activity. showLoading1 and dismiss1 bracket the background filtering
     * in updateDatas.
     */
    public interface OnFragmentInteractionListener {

        /**
         * In this class it is called only from onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);

        void showLoading1(String des);

        void dismiss1();
    }
}
