/*
 * Declares the binding type for the single-measure layout, exposing eight views as final public
 * fields. Each static inflate or bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_fragment_single_measure. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.TextView;

import com.telvobex.inno.R;
import com.telvobex.inno.utils.RoundCornerButton;

public abstract class FragmentFragmentSingleMeasureBinding extends ViewDataBinding {
  @NonNull
  public final View clLine1;

  @NonNull
  public final View clLine2;

  @NonNull
  public final RecyclerView rlvDatas;

  @NonNull
  public final RoundCornerButton tvClear;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final RoundCornerButton tvMesaure;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTime;

  /**
   * Only stores the views resolved by the subclass; because the fields are final, this is the only
   * place they are set.
   */
  protected FragmentFragmentSingleMeasureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View clLine1, View clLine2, RecyclerView rlvDatas,
      RoundCornerButton tvClear, TextView tvDate, RoundCornerButton tvMesaure,
      TextView tvTemperature, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLine1 = clLine1;
    this.clLine2 = clLine2;
    this.rlvDatas = rlvDatas;
    this.tvClear = tvClear;
    this.tvDate = tvDate;
    this.tvMesaure = tvMesaure;
    this.tvTemperature = tvTemperature;
    this.tvTime = tvTime;
  }

  /**
   * As with LayoutInflater, attachToRoot true adds the inflated view to root. If it is false, root
   * only supplies layout parameters.
   */
  @NonNull
  public static FragmentFragmentSingleMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFragmentSingleMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds as long as the layout resource produces a binding of this type.
    return (FragmentFragmentSingleMeasureBinding)ViewDataBinding.<FragmentFragmentSingleMeasureBinding>inflateInternal(inflater, R.layout.fragment_fragment_single_measure, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFragmentSingleMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFragmentSingleMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with false means the new view is not attached to anything. The caller
    // must add it.
    return (FragmentFragmentSingleMeasureBinding)ViewDataBinding.<FragmentFragmentSingleMeasureBinding>inflateInternal(inflater, R.layout.fragment_fragment_single_measure, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout instead of inflating a new one.
   */
  public static FragmentFragmentSingleMeasureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFragmentSingleMeasureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the inherited static bind, keyed by the same layout resource as inflate.
    return (FragmentFragmentSingleMeasureBinding)bind(component, view, R.layout.fragment_fragment_single_measure);
  }
}
