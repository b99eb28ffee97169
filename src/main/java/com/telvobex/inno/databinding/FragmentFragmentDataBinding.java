/*
 * Declares the tab strip and pager fields of the measuring layout and the static factories that
 * create or look up its binding. The inflate overloads funnel into inflateInternal with
 * R.layout.fragment_fragment_data, substituting DataBindingUtil's default component. The bind
 * overloads use the same layout id for a view that is already inflated.
 * FragmentFragmentDataBindingImpl fills both fields once, in the protected constructor.
 */
package com.telvobex.inno.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvobex.inno.R;

/**
 * Abstract binding for fragment_fragment_data, the measuring page: tabs over the single and
 * continuous pages. It exposes the views with ids as final fields.
 */
public abstract class FragmentFragmentDataBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Takes tablayout, then viewpager. The subclass supplies them from slots 1 and 2 of its mapped
   * array.
   */
  protected FragmentFragmentDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tablayout, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentFragmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFragmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentFragmentDataBinding)ViewDataBinding.<FragmentFragmentDataBinding>inflateInternal(inflater, R.layout.fragment_fragment_data, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller adds the returned root to a container
   * itself.
   */
  @NonNull
  public static FragmentFragmentDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFragmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentFragmentDataBinding)ViewDataBinding.<FragmentFragmentDataBinding>inflateInternal(inflater, R.layout.fragment_fragment_data, null, false, component);
  }

  public static FragmentFragmentDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the binding found for this view and layout id is of this type.
   */
  @Deprecated
  public static FragmentFragmentDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFragmentDataBinding)bind(component, view, R.layout.fragment_fragment_data);
  }
}
