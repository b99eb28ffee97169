/*
 * Gives typed access to the views of the item_set_alarm_ layout. The upper and lower parts each
 * have a label TextView, an XRadioGroup with two radio buttons, a value EditText and a unit
 * TextView. The two parts are divided by a plain View and aligned by a guideline. The static
 * inflate overloads create these views, and bind wraps an existing tree, both through
 * ViewDataBinding. The protected constructor then stores each located view in a final field set
 * once for the binding's lifetime.
 */
package com.telvobex.inno.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telvobex.inno.R;
import com.telvobex.inno.home.device_set.XRadioGroup;

public abstract class ItemSetAlarmBinding extends ViewDataBinding {
  @NonNull
  public final EditText etLowValue;

  @NonNull
  public final EditText etUpValue;

  @NonNull
  public final Guideline glRightStart;

  @NonNull
  public final RadioButton rbLower1;

  @NonNull
  public final RadioButton rbLower2;

  @NonNull
  public final RadioButton rbUpper1;

  @NonNull
  public final RadioButton rbUpper2;

  @NonNull
  public final XRadioGroup rgStatusLower;

  @NonNull
  public final XRadioGroup rgStatusUpper;

  @NonNull
  public final TextView tvAlarmLowerTag;

  @NonNull
  public final TextView tvAlarmUpperTag;

  @NonNull
  public final TextView tvUnitLow;

  @NonNull
  public final TextView tvUnitUp;

  @NonNull
  public final View vLine;

  /**
   * The fourteen view arguments follow the alphabetical order of the fields, not the order of
   * views on screen, and a subclass must pass them in exactly this sequence. Many arguments share
   * a type, so swapping etLowValue and etUpValue, or rgStatusLower and rgStatusUpper, would
   * compile yet store the wrong widget.
   */
  protected ItemSetAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etLowValue, EditText etUpValue, Guideline glRightStart, RadioButton rbLower1,
      RadioButton rbLower2, RadioButton rbUpper1, RadioButton rbUpper2, XRadioGroup rgStatusLower,
      XRadioGroup rgStatusUpper, TextView tvAlarmLowerTag, TextView tvAlarmUpperTag,
      TextView tvUnitLow, TextView tvUnitUp, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etLowValue = etLowValue;
    this.etUpValue = etUpValue;
    this.glRightStart = glRightStart;
    this.rbLower1 = rbLower1;
    this.rbLower2 = rbLower2;
    this.rbUpper1 = rbUpper1;
    this.rbUpper2 = rbUpper2;
    this.rgStatusLower = rgStatusLower;
    this.rgStatusUpper = rgStatusUpper;
    this.tvAlarmLowerTag = tvAlarmLowerTag;
    this.tvAlarmUpperTag = tvAlarmUpperTag;
    this.tvUnitLow = tvUnitLow;
    this.tvUnitUp = tvUnitUp;
    this.vLine = vLine;
  }

  @NonNull
  public static ItemSetAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. When attachToRoot is false, root only
    // supplies layout parameters and the caller adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSetAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSetAlarmBinding>inflateInternal(inflater, R.layout.item_set_alarm_, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSetAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less form that forwards to the deprecated overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSetAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false produce a detached tree, so its root gets no layout
    // parameters from any container.
    return ViewDataBinding.<ItemSetAlarmBinding>inflateInternal(inflater, R.layout.item_set_alarm_, null, false, component);
  }

  public static ItemSetAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSetAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this type, so the view passed in must be the root of a tree
    // inflated from item_set_alarm_.
    return (ItemSetAlarmBinding)bind(component, view, R.layout.item_set_alarm_);
  }
}
