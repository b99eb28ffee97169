/*
 * Binds the item_set_3_checkbox_top_right layout to typed view references: a guideline, a label,
 * and a RadioGroup holding three radio buttons. The static inflate overloads create the views from
 * that layout resource, and the bind overloads wrap a view already inflated from it. Both routes
 * go through ViewDataBinding, which returns a subclass built around the located views. That
 * subclass passes each view to the protected constructor, which fixes it in a final field for the
 * binding's life.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telvobex.inno.R;

public abstract class ItemSet3CheckboxTopRightBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glRightStart;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioGroup rgUnit;

  @NonNull
  public final TextView tvWorkModeTag;

  /**
   * The int goes to ViewDataBinding as the count of observable local fields. Each view argument is
   * stored exactly as given, so a subclass must pass them in this parameter order. rb1, rb2 and
   * rb3 share a type, so a swapped pair would still compile.
   */
  protected ItemSet3CheckboxTopRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glRightStart, RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioGroup rgUnit,
      TextView tvWorkModeTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glRightStart = glRightStart;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rgUnit = rgUnit;
    this.tvWorkModeTag = tvWorkModeTag;
  }

  @NonNull
  public static ItemSet3CheckboxTopRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default binding component. With attachToRoot true the new
    // views are added to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSet3CheckboxTopRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSet3CheckboxTopRightBinding>inflateInternal(inflater, R.layout.item_set_3_checkbox_top_right, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSet3CheckboxTopRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSet3CheckboxTopRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false inflate the views standalone, leaving the caller to add
    // them to a container.
    return ViewDataBinding.<ItemSet3CheckboxTopRightBinding>inflateInternal(inflater, R.layout.item_set_3_checkbox_top_right, null, false, component);
  }

  public static ItemSet3CheckboxTopRightBinding bind(@NonNull View view) {
    // The view must be the root of a view tree inflated from item_set_3_checkbox_top_right,
    // because the layout id is what ties the view to this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSet3CheckboxTopRightBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSet3CheckboxTopRightBinding)bind(component, view, R.layout.item_set_3_checkbox_top_right);
  }
}
