/*
 * Exposes the views of item_set_start_record_style as final fields and gives two ways to get a
 * binding: inflate a new copy of the layout, or bind a root that is already inflated. Each
 * overload without a component passes DataBindingUtil's default component to the matching
 * deprecated overload. Those overloads do the work through inflateInternal or bind, always with
 * this layout's id. The fields are set once, in the constructor, from views that subclasses have
 * already mapped out of the layout.
 */
package com.telvobex.inno.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telvobex.inno.R;
import com.telvobex.inno.home.device_set.XRadioGroup;

/**
 * Holds the id-bearing views of R.layout.item_set_start_record_style. rgUnit is an XRadioGroup,
 * because clWd (the temperature limits) and tvChooseTime sit between its buttons.
 */
public abstract class ItemSetStartRecordStyleBinding extends ViewDataBinding {
  /**
   * The implementation passes the layout root here, so clMain and the binding's root are the same
   * view.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final LinearLayout clWd;

  @NonNull
  public final EditText etLowValue;

  @NonNull
  public final EditText etUpValue;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final XRadioGroup rgUnit;

  /**
   * Typed as Button, not TextView, so button-only calls are available on it.
   */
  @NonNull
  public final Button tvChooseTime;

  @NonNull
  public final TextView tvLowUnit;

  @NonNull
  public final TextView tvUpUnit;

  /**
   * The view arguments are in alphabetical order by field name, not layout order. Subclasses must
   * pass them in exactly this order.
   */
  protected ItemSetStartRecordStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMain, LinearLayout clWd, EditText etLowValue,
      EditText etUpValue, RadioButton rb1, RadioButton rb2, RadioButton rb3, XRadioGroup rgUnit,
      Button tvChooseTime, TextView tvLowUnit, TextView tvUpUnit) {
    // The implementation passes 0 as the local field count, because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.clWd = clWd;
    this.etLowValue = etLowValue;
    this.etUpValue = etUpValue;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rgUnit = rgUnit;
    this.tvChooseTime = tvChooseTime;
    this.tvLowUnit = tvLowUnit;
    this.tvUpUnit = tvUpUnit;
  }

  /**
   * As with LayoutInflater, root supplies layout params, and the new views are added to it only
   * when attachToRoot is true.
   */
  @NonNull
  public static ItemSetStartRecordStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSetStartRecordStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSetStartRecordStyleBinding>inflateInternal(inflater, R.layout.item_set_start_record_style, root, attachToRoot, component);
  }

  /**
   * No parent is used here, so the root view gets no layout params from a container until a caller
   * adds it to one.
   */
  @NonNull
  public static ItemSetStartRecordStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSetStartRecordStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a layout that is not attached to anything.
    return ViewDataBinding.<ItemSetStartRecordStyleBinding>inflateInternal(inflater, R.layout.item_set_start_record_style, null, false, component);
  }

  public static ItemSetStartRecordStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSetStartRecordStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_set_start_record_style, because the cast assumes the
    // binding found for it is of this type.
    return (ItemSetStartRecordStyleBinding)bind(component, view, R.layout.item_set_start_record_style);
  }
}
