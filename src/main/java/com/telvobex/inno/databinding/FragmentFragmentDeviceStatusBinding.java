/*
 * Declares the device-status layout's view fields and its static inflate and bind factories. Each
 * inflate overload ends in inflateInternal with R.layout.fragment_fragment_device_status,
 * supplying DataBindingUtil's default component when none is given. Each bind overload resolves
 * the binding for an existing view with that same layout id.
 * FragmentFragmentDeviceStatusBindingImpl passes the mapped views into the protected constructor,
 * and the final fields then hold them for the binding's lifetime.
 */
package com.telvobex.inno.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.telvobex.inno.R;

/**
 * Abstract binding for fragment_fragment_device_status, the device status page: model, serial
 * number, status rows and buttons. It exposes the views with ids as final fields.
 */
public abstract class FragmentFragmentDeviceStatusBinding extends ViewDataBinding {
  @NonNull
  public final Button btHome;

  @NonNull
  public final Button btRefresh;

  /**
   * Typed as a plain View, so views inside the included top bar are found through this view rather
   * than through typed fields.
   */
  @NonNull
  public final View iclTop;

  @NonNull
  public final RecyclerView rlvDeviceDatas;

  @NonNull
  public final TextView tvChangeTemp;

  @NonNull
  public final TextView tvDeviceXhValue;

  @NonNull
  public final TextView tvSerailNumValue;

  @NonNull
  public final TextView tvStatus;

  /**
   * The arguments are in field-name order. The subclass maps btHome from slot 8 and tvStatus from
   * slot 5. Swapping two of the four TextView arguments would compile but bind the wrong views.
   */
  protected FragmentFragmentDeviceStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btHome, Button btRefresh, View iclTop,
      RecyclerView rlvDeviceDatas, TextView tvChangeTemp, TextView tvDeviceXhValue,
      TextView tvSerailNumValue, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btHome = btHome;
    this.btRefresh = btRefresh;
    this.iclTop = iclTop;
    this.rlvDeviceDatas = rlvDeviceDatas;
    this.tvChangeTemp = tvChangeTemp;
    this.tvDeviceXhValue = tvDeviceXhValue;
    this.tvSerailNumValue = tvSerailNumValue;
    this.tvStatus = tvStatus;
  }

  /**
   * A non-null root with attachToRoot false only lends layout parameters. With true, the new view
   * is added to root.
   */
  @NonNull
  public static FragmentFragmentDeviceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFragmentDeviceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentFragmentDeviceStatusBinding)ViewDataBinding.<FragmentFragmentDeviceStatusBinding>inflateInternal(inflater, R.layout.fragment_fragment_device_status, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFragmentDeviceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFragmentDeviceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentFragmentDeviceStatusBinding)ViewDataBinding.<FragmentFragmentDeviceStatusBinding>inflateInternal(inflater, R.layout.fragment_fragment_device_status, null, false, component);
  }

  public static FragmentFragmentDeviceStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFragmentDeviceStatusBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFragmentDeviceStatusBinding)bind(component, view, R.layout.fragment_fragment_device_status);
  }
}
