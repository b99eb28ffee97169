/*
 * Holds typed references to the views of the item_set_end_record_style layout. These are a main
 * ConstraintLayout, a label TextView, an XRadioGroup of three radio buttons, an EditText, a
 * LinearLayout, a Button and a guideline. Callers create the views through the inflate overloads
 * or wrap an existing tree through bind, both going through ViewDataBinding. The protected
 * constructor then fixes each view in a final field.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telvobex.inno.R;
import com.telvobex.inno.home.device_set.XRadioGroup;

public abstract class ItemSetEndRecordStyleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final EditText etCsValue;

  @NonNull
  public final Guideline glRightStart;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final XRadioGroup rgUnit;

  @NonNull
  public final Button tvChooseTime;

  @NonNull
  public final TextView tvWorkModeTag;

  /**
   * The ten view arguments arrive in alphabetical field order. rb1, rb2 and rb3 share a type, so
   * their order must match or the wrong buttons are stored with no compile error.
   */
  protected ItemSetEndRecordStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, EditText etCsValue, Guideline glRightStart, LinearLayout llEndTime,
      RadioButton rb1, RadioButton rb2, RadioButton rb3, XRadioGroup rgUnit, Button tvChooseTime,
      TextView tvWorkModeTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.etCsValue = etCsValue;
    this.glRightStart = glRightStart;
    this.llEndTime = llEndTime;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rgUnit = rgUnit;
    this.tvChooseTime = tvChooseTime;
    this.tvWorkModeTag = tvWorkModeTag;
  }

  @NonNull
  public static ItemSetEndRecordStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil. When attachToRoot is false, root
    // only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSetEndRecordStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSetEndRecordStyleBinding>inflateInternal(inflater, R.layout.item_set_end_record_style, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSetEndRecordStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSetEndRecordStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a standalone tree for the caller to attach later.
    return ViewDataBinding.<ItemSetEndRecordStyleBinding>inflateInternal(inflater, R.layout.item_set_end_record_style, null, false, component);
  }

  public static ItemSetEndRecordStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSetEndRecordStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a tree inflated from
    // item_set_end_record_style.
    return (ItemSetEndRecordStyleBinding)bind(component, view, R.layout.item_set_end_record_style);
  }
}
