/*
 * Declares the binding type for activity_quick_set and holds its five id'd views: a list, three
 * buttons and the top bar included as a plain View. The subclass finds these views once and hands
 * them to the constructor, which stores them in final fields. The inflate and bind methods reach
 * ViewDataBinding with the activity_quick_set layout id, either directly or through the overloads
 * that add DataBindingUtil.getDefaultComponent().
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

import com.telvobex.inno.R;

/**
 * Abstract binding for activity_quick_set, the saved settings list and its three buttons. It
 * exposes the views with ids as final fields.
 */
public abstract class ActivityQuickSetBinding extends ViewDataBinding {
  @NonNull
  public final Button btDelete;

  @NonNull
  public final Button btSelect;

  @NonNull
  public final View iclTop;

  @NonNull
  public final RecyclerView rlvDatas;

  @NonNull
  public final Button tvSaveCurrent;

  protected ActivityQuickSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btDelete, Button btSelect, View iclTop, RecyclerView rlvDatas, Button tvSaveCurrent) {
    // The base class is set up first; the views are then stored in the same order as the
    // parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.btDelete = btDelete;
    this.btSelect = btSelect;
    this.iclTop = iclTop;
    this.rlvDatas = rlvDatas;
    this.tvSaveCurrent = tvSaveCurrent;
  }

  @NonNull
  public static ActivityQuickSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuickSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; false only takes layout parameters from it.
    return (ActivityQuickSetBinding)ViewDataBinding.<ActivityQuickSetBinding>inflateInternal(inflater, R.layout.activity_quick_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuickSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuickSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no parent layout parameters reach the root.
    return (ActivityQuickSetBinding)ViewDataBinding.<ActivityQuickSetBinding>inflateInternal(inflater, R.layout.activity_quick_set, null, false, component);
  }

  public static ActivityQuickSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuickSetBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_quick_set instead of inflating again.
    return (ActivityQuickSetBinding)bind(component, view, R.layout.activity_quick_set);
  }
}
