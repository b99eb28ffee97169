/*
 * Provides typed references to the sixteen views of the item_set_measure_size layout. These are a
 * container ConstraintLayout, an EditText, two guidelines, a RadioGroup of three radio buttons, a
 * Button, six TextViews and a plain View. The group here is a plain RadioGroup, not the
 * XRadioGroup used by the alarm and end-record layouts. Views come from the static inflate
 * overloads, or from bind for an existing tree, both through ViewDataBinding. The protected
 * constructor then stores each located view in a final field.
 */
package com.telvobex.inno.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telvobex.inno.R;

public abstract class ItemSetMeasureSizeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRec;

  @NonNull
  public final EditText etMeasureSize;

  @NonNull
  public final Guideline glRightStart;

  @NonNull
  public final Guideline glRightStart1;

  @NonNull
  public final RadioButton rbHour;

  @NonNull
  public final RadioButton rbMin;

  @NonNull
  public final RadioButton rbS;

  @NonNull
  public final RadioGroup rgUnit;

  @NonNull
  public final Button tvChooseRecBs;

  @NonNull
  public final TextView tvEq;

  @NonNull
  public final TextView tvMeasureSizeValue;

  @NonNull
  public final TextView tvPowerDay;

  @NonNull
  public final TextView tvRecSize;

  @NonNull
  public final TextView tvRecValue;

  @NonNull
  public final TextView tvWorkModeTag;

  @NonNull
  public final View vClMeasureSize;

  /**
   * The sixteen view arguments follow alphabetical field order. Same-typed runs such as the two
   * guidelines, the three radio buttons and the six TextViews must be passed in exactly this
   * sequence, since a swap compiles but stores the wrong view.
   */
  protected ItemSetMeasureSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRec, EditText etMeasureSize, Guideline glRightStart,
      Guideline glRightStart1, RadioButton rbHour, RadioButton rbMin, RadioButton rbS,
      RadioGroup rgUnit, Button tvChooseRecBs, TextView tvEq, TextView tvMeasureSizeValue,
      TextView tvPowerDay, TextView tvRecSize, TextView tvRecValue, TextView tvWorkModeTag,
      View vClMeasureSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRec = clRec;
    this.etMeasureSize = etMeasureSize;
    this.glRightStart = glRightStart;
    this.glRightStart1 = glRightStart1;
    this.rbHour = rbHour;
    this.rbMin = rbMin;
    this.rbS = rbS;
    this.rgUnit = rgUnit;
    this.tvChooseRecBs = tvChooseRecBs;
    this.tvEq = tvEq;
    this.tvMeasureSizeValue = tvMeasureSizeValue;
    this.tvPowerDay = tvPowerDay;
    this.tvRecSize = tvRecSize;
    this.tvRecValue = tvRecValue;
    this.tvWorkModeTag = tvWorkModeTag;
    this.vClMeasureSize = vClMeasureSize;
  }

  @NonNull
  public static ItemSetMeasureSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. When attachToRoot is false, root only
    // supplies layout parameters for the inflated views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSetMeasureSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSetMeasureSizeBinding>inflateInternal(inflater, R.layout.item_set_measure_size, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSetMeasureSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less form that forwards to the deprecated overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSetMeasureSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached tree whose root has no container layout
    // parameters.
    return ViewDataBinding.<ItemSetMeasureSizeBinding>inflateInternal(inflater, R.layout.item_set_measure_size, null, false, component);
  }

  public static ItemSetMeasureSizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSetMeasureSizeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this type, so the view must be the root of a tree inflated from
    // item_set_measure_size.
    return (ItemSetMeasureSizeBinding)bind(component, view, R.layout.item_set_measure_size);
  }
}
