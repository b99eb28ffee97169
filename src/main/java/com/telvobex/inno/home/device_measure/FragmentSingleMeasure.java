/*
 * Takes one temperature reading per tap of tvMesaure and lists the results, newest first. The tap
 * sends a request tagged with Tag. The reply arrives as a DeviceComeData event in updateDevice,
 * which ignores other tags, decodes the same six-byte layout as the continuous page and prepends a
 * row through updateDatas. isShowOK links the two methods: the tap closes it while a request is
 * pending, and updateDatas opens it again. tvClear and connectFail both empty the list.
 */
package com.telvobex.inno.home.device_measure;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvobex.inno.R;
import com.telvobex.inno.base.BaseFragment;
import com.telvobex.inno.databinding.FragmentFragmentSingleMeasureBinding;
import com.telvobex.inno.event_bus_bean.DeviceComeData;
import com.telvobex.inno.usb_utils.DataUtils;
import com.telvobex.inno.usb_utils.NumberUtils;
import com.telvobex.inno.usb_utils.USBDataHandler;
import com.telvobex.inno.utils.DateUtil;
import com.telvobex.inno.utils.RecyclerViewBaseUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单次测量
 */
public class FragmentSingleMeasure extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Binding of the inflated layout; null until getOnCreateView runs.
     */
    FragmentFragmentSingleMeasureBinding inflate;

    private MeasureDataAdapter measureDataAdapter;
    /**
     * Rows shown in rlvDatas, newest at index 0. measureDataAdapter wraps this same list.
     */
    List<MeasureData> datas;

    /**
     * True while no single request is pending. A tap while connected sets it false and only a 0x13
     * result sets it back. If no reply ever comes, further taps stay blocked.
     */
    private boolean isShowOK = true;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragmentSingleMeasure.
     */
    public static FragmentSingleMeasure newInstance(String param1, String param2) {
        FragmentSingleMeasure fragment = new FragmentSingleMeasure();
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
        inflate = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_single_measure, container, false);
        return inflate.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inflate.tvMesaure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap while a reply is still awaited is dropped, so at most one request
                // is pending at a time.
                if (!isShowOK) {
                    KLog.e("过快 拦截");
                    return;
                }
                // disconnected, the request only shows its message and no reply comes
                isShowOK = !USBDataHandler.connect;
                USBDataHandler.getInstance().getTEMPERATURE_VALUE(Tag);
            }
        });
        // The adapter wraps datas itself, so updateDatas and connectFail only change the list and
        // notify the adapter.
        datas = new ArrayList<>();
        measureDataAdapter = new MeasureDataAdapter(datas);
        RecyclerViewBaseUtils.setAdapter_BaseParams(getContext(), inflate.rlvDatas, measureDataAdapter);
        inflate.tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connectFail();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDevice(DeviceComeData fragmentData) {
        // The continuous page handles the same event type, so only replies carrying this
        // fragment's Tag are decoded here.
        if (!TextUtils.equals(fragmentData.measure_tag, Tag)) return;
        KLog.e(" fragmentData " + fragmentData + "  " + System.currentTimeMillis());
        byte[] real_datas = fragmentData.real_datas;
        switch (fragmentData.cmd_type) {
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
     * Stamps the reading with the current date and time, puts it at the top and scrolls to it.
     */
    private void updateDatas(float temp_value, byte temp_status) {
        KLog.e(temp_value + "");
        DateUtil dateUtil = new DateUtil();
        MeasureData measureData = new MeasureData(dateUtil.getY_M_D(), dateUtil.getHHmmssDate(), temp_value, temp_status);
        datas.add(0, measureData);
        measureDataAdapter.notifyItemInserted(0);
        inflate.rlvDatas.scrollToPosition(0);
        // The reply has arrived, so the next tap may send a new request.
        isShowOK = true;
    }


    /**
     * Empties the list and rebinds it; isShowOK is left unchanged.
     */
    public void connectFail() {
        datas.clear();
        measureDataAdapter.notifyDataSetChanged();
    }
}
