package com.telvobex.inno.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvobex.inno.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's fragments: onCreateView returns getOnCreateView, and the title bar
 * (include_top) in the fragment's view is set through the helpers below. Every fragment is an
 * EventBus subscriber from onCreate to onDestroy, so events reach it for as long as it exists,
 * also while a ViewPager keeps it without its view.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Tells the fragments apart, e.g. in the measure requests they send; one value per class.
     */
    protected String Tag = getClass().getSimpleName();

    public abstract View getOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getOnCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void setLeftVisible(boolean visible) {
        getLeftImageView().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setCenterText(String text) {
        TextView tvCenter = getView().findViewById(R.id.tv_center);
        tvCenter.setText(text);
    }

    /**
     * Sets the left icon and shows it.
     */
    public void setLeftIcon(int resId) {
        ImageView ivLeft = getLeftImageView();
        ivLeft.setImageResource(resId);
        ivLeft.setVisibility(View.VISIBLE);
    }

    public ImageView getLeftImageView() {
        return getView().findViewById(R.id.iv_left);
    }
}
