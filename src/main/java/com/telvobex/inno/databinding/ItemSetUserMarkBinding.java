/*
 * Declares the single typed view handle of item_set_user_mark and the static ways to get it. The
 * inflate overloads build the layout via ViewDataBinding.inflateInternal, and the bind overloads
 * wrap an already inflated root. Those without a component use
 * DataBindingUtil.getDefaultComponent(). ItemSetUserMarkBindingImpl supplies the concrete object
 * and fills etMeasureSize from the view it finds by id.
 */
package com.telvobex.inno.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.telvobex.inno.R;

/**
 * Holds the id-bearing view of R.layout.item_set_user_mark: etMeasureSize is the remark field
 * despite its name.
 */
public abstract class ItemSetUserMarkBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMeasureSize;

  /**
   * The Impl passes the EditText from slot 1 and 0 for _localFieldCount, since nothing in the
   * layout is observed.
   */
  protected ItemSetUserMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMeasureSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMeasureSize = etMeasureSize;
  }

  @NonNull
  public static ItemSetUserMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSetUserMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSetUserMarkBinding>inflateInternal(inflater, R.layout.item_set_user_mark, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSetUserMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSetUserMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view gets no layout params from a container and stays detached
    // until the caller adds it.
    return ViewDataBinding.<ItemSetUserMarkBinding>inflateInternal(inflater, R.layout.item_set_user_mark, null, false, component);
  }

  public static ItemSetUserMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSetUserMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_set_user_mark, because the cast assumes the binding found
    // for it is of this type.
    return (ItemSetUserMarkBinding)bind(component, view, R.layout.item_set_user_mark);
  }
}
