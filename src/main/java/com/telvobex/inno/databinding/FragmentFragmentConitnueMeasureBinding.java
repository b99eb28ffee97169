/*
 * Declares the binding type for fragment_fragment_conitnue_measure and holds its five id'd views:
 * a size field, a list, two buttons and a status text. A subclass finds them once and passes them
 * to the constructor, which stores them in final fields, so the same view objects serve for the
 * life of the binding. The inflate and bind methods reach ViewDataBinding with this layout id. The
 * overloads without a component first add DataBindingUtil.getDefaultComponent().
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
import android.widget.EditText;
import android.widget.TextView;

import com.telvobex.inno.R;

/**
 * Abstract binding for fragment_fragment_conitnue_measure, the continuous measuring page. It
 * exposes the views with ids as final fields.
 */
public abstract class FragmentFragmentConitnueMeasureBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMeasureSize;

  @NonNull
  public final RecyclerView rlvDatas;

  @NonNull
  public final Button tvBegin;

  @NonNull
  public final Button tvClear;

  @NonNull
  public final TextView tvStatus;

  protected FragmentFragmentConitnueMeasureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etMeasureSize, RecyclerView rlvDatas, Button tvBegin,
      Button tvClear, TextView tvStatus) {
    // The base class is set up before the view fields are assigned; the field count comes from the
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.etMeasureSize = etMeasureSize;
    this.rlvDatas = rlvDatas;
    this.tvBegin = tvBegin;
    this.tvClear = tvClear;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static FragmentFragmentConitnueMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFragmentConitnueMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is created with root's layout parameters but left for the
    // caller to attach.
    return (FragmentFragmentConitnueMeasureBinding)ViewDataBinding.<FragmentFragmentConitnueMeasureBinding>inflateInternal(inflater, R.layout.fragment_fragment_conitnue_measure, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFragmentConitnueMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFragmentConitnueMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root gets no parent layout parameters.
    return (FragmentFragmentConitnueMeasureBinding)ViewDataBinding.<FragmentFragmentConitnueMeasureBinding>inflateInternal(inflater, R.layout.fragment_fragment_conitnue_measure, null, false, component);
  }

  public static FragmentFragmentConitnueMeasureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFragmentConitnueMeasureBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views already inflated from this layout instead of inflating them again.
    return (FragmentFragmentConitnueMeasureBinding)bind(component, view, R.layout.fragment_fragment_conitnue_measure);
  }
}
