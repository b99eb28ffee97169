/*
 * Hosts two measurement pages, single and continuous, as tabs over a ViewPager backed by
 * MeasureFragmentAdapter and the child fragment manager. It keeps direct references to both
 * children. When this page is hidden, it stops the continuous loop. When a ConnectStatus event
 * reports a disconnect, it clears both result lists. The host activity must implement
 * OnFragmentInteractionListener, or onAttach throws.
 */
package com.telvobex.inno.home.device_measure;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvobex.inno.R;
import com.telvobex.inno.base.BaseFragment;
import com.telvobex.inno.databinding.FragmentFragmentDataBinding;
import com.telvobex.inno.event_bus_bean.ConnectStatus;
import com.telvobex.inno.usb_utils.StringResourceUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 测量主页
 */
public class FragmentMeasure extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    FragmentFragmentDataBinding inflate;

    /**
     * These references let visibility and connection changes reach the children directly, not
     * through the pager.
     */
    private FragmentSingleMeasure fragmentSingleMeasure;
    private FragmentContinueMeasure fragmentContinueMeasure;

    private List<Fragment> fragments;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragmentMeasure.
     */
    public static FragmentMeasure newInstance(String param1, String param2) {
        FragmentMeasure fragment = new FragmentMeasure();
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
        inflate = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_data, container, false);
        return inflate.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // Title order must match the order of the fragments list: index 0 is single measurement
        // and index 1 is continuous.
        String[] titles = {StringResourceUtils.getStringFromId(R.string.measure_single), StringResourceUtils.getStringFromId(R.string.measure_continuity)};
        fragments = new ArrayList<>();
        fragmentSingleMeasure = new FragmentSingleMeasure();
        fragments.add(fragmentSingleMeasure);
        inflate.tablayout.addTab(inflate.tablayout.newTab());
        fragmentContinueMeasure = new FragmentContinueMeasure();
        fragments.add(fragmentContinueMeasure);
        inflate.tablayout.addTab(inflate.tablayout.newTab());


        // The pager is linked to the tab layout before the adapter is set. Titles are applied by
        // index only at the end, so tab i shows titles[i] for fragments[i].
        inflate.tablayout.setupWithViewPager(inflate.viewpager, false);
        MeasureFragmentAdapter adapter = new MeasureFragmentAdapter(getChildFragmentManager(), fragments);
        inflate.viewpager.setAdapter(adapter);

        for (int i = 0; i < titles.length; i++) {
            inflate.tablayout.getTabAt(i).setText(titles[i]);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is only acted on once the binding exists. Hiding this page ends a running
        // continuous loop through endMeasure(true), which also shows the leave message.
        if (!isVisibleToUser && inflate != null) {
            /// 页面隐藏
            KLog.d("离开页面 测量主页面 ");
            if (fragmentContinueMeasure != null) {
                fragmentContinueMeasure.endMeasure(true);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateConnectStatus(ConnectStatus connectStatus) {
        // Only a disconnect is handled; an event with connect true changes nothing. Both children
        // empty their lists, and the continuous child also stops its loop.
        if (!connectStatus.connect) {
            /// 连接状态 连接失败 要清空日志
            if (fragmentContinueMeasure != null) {
                fragmentContinueMeasure.connectFail();
            }
            if (fragmentSingleMeasure != null) {
                fragmentSingleMeasure.connectFail();
            }
        }
    }


    /**
     * Forwards the uri to the host activity. It does nothing after onDetach, because the listener
     * is then null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that does not implement the listener makes attaching fail with a
        // RuntimeException.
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
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
