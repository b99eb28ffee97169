/*
 * Declares the binding type for the device-number row, exposing its four TextViews. It is both
 * inflated alone and used as an included row in the settings screen. Each static overload resolves
 * to inflateInternal or bind with R.layout.item_device_number. The forms without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.telvobex.inno.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvobex.inno.R;

public abstract class ItemDeviceNumberBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDeviceXhTag;

  @NonNull
  public final TextView tvDeviceXhValue;

  @NonNull
  public final TextView tvSerailNumTag;

  @NonNull
  public final TextView tvSerailNumValue;

  /**
   * Assigns the four final view fields; the subclass supplies them from its bindings array.
   */
  protected ItemDeviceNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDeviceXhTag, TextView tvDeviceXhValue, TextView tvSerailNumTag,
      TextView tvSerailNumValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDeviceXhTag = tvDeviceXhTag;
    this.tvDeviceXhValue = tvDeviceXhValue;
    this.tvSerailNumTag = tvSerailNumTag;
    this.tvSerailNumValue = tvSerailNumValue;
  }

  @NonNull
  public static ItemDeviceNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the row to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path funnels here or into the two-argument variant with the same layout
    // resource.
    return (ItemDeviceNumberBinding)ViewDataBinding.<ItemDeviceNumberBinding>inflateInternal(inflater, R.layout.item_device_number, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the row is returned detached.
    return (ItemDeviceNumberBinding)ViewDataBinding.<ItemDeviceNumberBinding>inflateInternal(inflater, R.layout.item_device_number, null, false, component);
  }

  /**
   * Binds to a row view that already exists instead of inflating one.
   */
  public static ItemDeviceNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceNumberBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDeviceNumberBinding)bind(component, view, R.layout.item_device_number);
  }
}
