/*
 * Gives the list row layout item_single_measure a typed binding with its date, temperature and
 * time views. Each inflate and bind overload without a component passes the default binding
 * component to the deprecated overload that takes one. That overload asks the data binding library
 * to inflate or attach by layout id, and the library supplies the concrete subclass. The view
 * fields are final and are set once in the constructor.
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

/**
 * Abstract binding for item_single_measure, one measured value in the measuring lists. It exposes
 * the views with ids as final fields.
 */
public abstract class ItemSingleMeasureBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTime;

  /**
   * The TextViews come in alphabetical order by field name: tvDate, tvTemperature, tvTime. The
   * subclass maps its binding slots 1, 3 and 2 to them in that order.
   */
  protected ItemSingleMeasureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDate, TextView tvTemperature, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvTemperature = tvTemperature;
    this.tvTime = tvTime;
  }

  /**
   * As with LayoutInflater, root supplies the layout params, and the view is added to it only when
   * attachToRoot is true.
   */
  @NonNull
  public static ItemSingleMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSingleMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSingleMeasureBinding)ViewDataBinding.<ItemSingleMeasureBinding>inflateInternal(inflater, R.layout.item_single_measure, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row is not attached to anything.
   */
  @NonNull
  public static ItemSingleMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSingleMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemSingleMeasureBinding)ViewDataBinding.<ItemSingleMeasureBinding>inflateInternal(inflater, R.layout.item_single_measure, null, false, component);
  }

  public static ItemSingleMeasureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSingleMeasureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_single_measure, because the cast assumes the binding found
    // for it is of this type.
    return (ItemSingleMeasureBinding)bind(component, view, R.layout.item_single_measure);
  }
}
