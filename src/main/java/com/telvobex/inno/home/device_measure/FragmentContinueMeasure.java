/*
 * Runs a repeating temperature measurement and lists each result, newest first. Tapping tv_begin
 * checks the interval typed in etMeasureSize. If it is valid, the tap clears isEnd and posts
 * runnable. runnable then sends a temperature request tagged with Tag and posts itself again after
 * each interval. Replies arrive separately as DeviceComeData events in updateDevice. Only replies
 * carrying this fragment's Tag are decoded and prepended to datas. isEnd is the shared state.
 * runnable, onClick and endMeasure all read or set it, and updateMeasureStatus turns it into the
 * status text, button label and clear-button state.
 */
package com.telvobex.inno.home.device_measure;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvobex.inno.R;
import com.telvobex.inno.base.BaseFragment;
import com.telvobex.inno.databinding.FragmentFragmentConitnueMeasureBinding;
import com.telvobex.inno.event_bus_bean.DeviceComeData;
import com.telvobex.inno.usb_utils.DataUtils;
import com.telvobex.inno.usb_utils.NumberUtils;
import com.telvobex.inno.usb_utils.StringResourceUtils;
import com.telvobex.inno.usb_utils.USBDataHandler;
import com.telvobex.inno.utils.DateUtil;
import com.telvobex.inno.utils.EdittextEnterUtils;
import com.telvobex.inno.utils.RecyclerViewBaseUtils;
import com.telvobex.inno.utils.ToastUtils;
import com.telvobex.inno.utils.WeakHandler;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 连续测量
 */
public class FragmentContinueMeasure extends BaseFragment implements View.OnClickListener {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * True while no loop is running; false from a valid start until endMeasure or a lost
     * connection. runnable checks it before sending anything, so a pass that still runs after a
     * stop only refreshes the status views.
     */
    private boolean isEnd;
    /**
     * Interval between requests, in seconds, already checked to be in 10..600. The runnable waits
     * measure_interval * 1000 ms, e.g. 10 → 10000 ms and 600 → 600000 ms, which fits easily in an int.
     */
    private int measure_interval;

    /**
     * Rows shown in rlvDatas, newest at index 0. The adapter holds this same list, so every change
     * here must be followed by a notify call on measureDataAdapter.
     */
    List<MeasureData> datas;

    private MeasureDataAdapter measureDataAdapter;


    /**
     * The callback returns false and handles nothing. The handler is used only to post, delay and
     * remove runnable.
     */
    WeakHandler weakHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    /**
     * One pass of the loop. Each pass either sends a request and schedules the next pass, or stops
     * and refreshes the status views.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isEnd) {
                KLog.d("结束了");
                updateMeasureStatus();
            } else {
                if (USBDataHandler.connect) {
                    USBDataHandler.getInstance().getTEMPERATURE_VALUE(Tag);
                    // The first request goes out at once through post in onClick, and later ones
                    // every measure_interval seconds. Results arrive separately through updateDevice.
                    weakHandler.postDelayed(this, measure_interval * 1000);
                } else {
                    // A lost connection ends the loop here without posting again, so the UI
                    // switches back to the stopped state, with the no-connection message.
                    ToastUtils.toast(StringResourceUtils.getStringFromId(R.string.no_coonect_msg));
                    isEnd = true;
                    updateMeasureStatus();
                }
            }
        }
    };

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragmentContinueMeasure.
     */
    public static FragmentContinueMeasure newInstance(String param1, String param2) {
        FragmentContinueMeasure fragment = new FragmentContinueMeasure();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binding of the inflated layout; null until getOnCreateView runs. setUserVisibleHint and
     * updateMeasureStatus check it for that reason.
     */
    FragmentFragmentConitnueMeasureBinding inflate;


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
        inflate = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_conitnue_measure, container, false);
        return inflate.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment starts stopped, so the first tap on tv_begin takes the start branch of
        // onClick.
        isEnd = true;

        datas = new ArrayList<>();
        // The adapter wraps the datas list itself, so updateDatas and connectFail only change
        // datas and then notify the adapter.
        measureDataAdapter = new MeasureDataAdapter(datas);
        RecyclerViewBaseUtils.setAdapter_BaseParams(getContext(), inflate.rlvDatas, measureDataAdapter);

        inflate.tvBegin.setOnClickListener(this);
        EdittextEnterUtils.enterHiddenKeyboard(inflate.etMeasureSize);
        // While a loop runs, updateMeasureStatus disables tvClear, so in practice this clear runs
        // only while stopped. connectFail still calls endMeasure itself.
        inflate.tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connectFail();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can change before the view exists, so the binding is checked first. Passing
        // true shows the leave message, but only if a loop was running.
        if (!isVisibleToUser && inflate != null) {
            KLog.d("离开页面 测量停止 " + isEnd);
            endMeasure(true);
        }
    }

    @Override
    public void onDestroyView() {
        // The loop polls the logger and refreshes these views, so it ends with them.
        endMeasure(false);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDevice(DeviceComeData fragmentData) {
        // Other fragments receive the same event type, so replies whose measure_tag differs from
        // this fragment's Tag are ignored.
        if (!TextUtils.equals(fragmentData.measure_tag, Tag)) return;
        KLog.e(" fragmentData " + fragmentData + "  " + System.currentTimeMillis());
        byte[] real_datas = fragmentData.real_datas;
        switch (fragmentData.cmd_type) {
            // Payload layout: bytes 0 to 3 hold the raw float, byte 4 is the digit count passed to
            // getFloatdigits, and byte 5 is the status byte. real_datas must hold at least six
            // bytes, or the indexing throws ArrayIndexOutOfBoundsException.
            case DeviceComeData.TYPE_Measure_Data:
                /// 测温结果
                byte[] temp_value_byte = DataUtils.getStartSizeIndexByteArr(real_datas, 0, 4);
                byte digit = real_datas[4];
                byte temp_status = real_datas[5];
                float temp_value = NumberUtils.getFloatdigits(DataUtils.byte2float(temp_value_byte), digit);
                updateDatas(temp_value, temp_status);
                break;
            default:
                break;
        }
    }

    /**
     * Stamps the reading with the current date and time, then puts it at the top of the list.
     */
    private void updateDatas(float temp_value, byte temp_status) {
        KLog.e(temp_value + "");
        DateUtil dateUtil = new DateUtil();
        MeasureData measureData = new MeasureData(dateUtil.getY_M_D(), dateUtil.getHHmmssDate(), temp_value, temp_status);
        // Inserting at 0, notifying only that position and scrolling to 0 keeps the newest reading
        // visible at the top without rebinding the other rows.
        datas.add(0, measureData);
        measureDataAdapter.notifyItemInserted(0);
        inflate.rlvDatas.scrollToPosition(0);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_begin:
                /// 开始/停止测量
                if (isEnd) {
                    // Only the start branch reads the interval. Empty or non-numeric text such as
                    // "abc" throws NumberFormatException and shows the error toast. A number such
                    // as 5 or 601 shows the limit toast. In both cases the method returns with
                    // isEnd still true.
                    try {
                        String size = inflate.etMeasureSize.getText().toString().trim();
                        int measure_size = Integer.parseInt(size);
                        if (measure_size < 10 || measure_size > 600) {
                            ToastUtils.toast(R.string.input_measure_size_limit);
                            return;
                        }
                        measure_interval = measure_size;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        ToastUtils.toast(R.string.input_measure_size_error);
                        return;
                    }
                    // isEnd must be false before runnable runs, or its first pass would see a
                    // stopped loop and send nothing. The status views are refreshed last so they
                    // show the running state.
                    isEnd = false;
                    weakHandler.post(runnable);
                    updateMeasureStatus();
                } else {
                    endMeasure(false);
                }
                break;
        }
    }


    /**
     * Stops the loop and resets the views. With is_jumpPage true, the leave message appears only
     * if a loop was actually running, since isEnd is checked before it is set.
     */
    public void endMeasure(boolean is_jumpPage) {
        if (is_jumpPage && !isEnd) {
            ToastUtils.toast(StringResourceUtils.getStringFromId(R.string.continue_measure_out_msg));
        }
        isEnd = true;
        // Removing the pending runnable, and then every queued callback and message, ensures no
        // later pass is left waiting on the handler.
        weakHandler.removeCallbacks(runnable);
        weakHandler.removeCallbacksAndMessages(null);
        updateMeasureStatus();
    }

    private void updateMeasureStatus() {
        // Returns when the binding or its status view is absent, so runnable and endMeasure can
        // call this method without a live view.
        if (inflate == null || inflate.tvStatus == null) return;
        if (isEnd) {
            inflate.tvStatus.setText(StringResourceUtils.getStringFromId(R.string.measure_status0));
            inflate.tvBegin.setText(StringResourceUtils.getStringFromId(R.string.measure_action1));

            inflate.tvClear.setEnabled(true);
            inflate.tvClear.setBackgroundColor(getResources().getColor(R.color.color_base_text_black_base));
        } else {
            inflate.tvStatus.setText(StringResourceUtils.getStringFromId(R.string.measure_status1));
            inflate.tvBegin.setText(StringResourceUtils.getStringFromId(R.string.measure_action2));

            inflate.tvClear.setEnabled(false);
            inflate.tvClear.setBackgroundColor(getResources().getColor(R.color.color_base_text_black2));
        }
    }

    /**
     * Stops any running loop, then empties the list. notifyDataSetChanged is needed because every
     * row goes at once.
     */
    public void connectFail() {
        endMeasure(true);
        datas.clear();
        measureDataAdapter.notifyDataSetChanged();
    }
}
