/*
 * Declares the typed view handles of item_set_3_checkbox and the static ways to get them: a root
 * ConstraintLayout, a RadioGroup with three RadioButtons, and a tag TextView. The inflate
 * overloads build the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * an already inflated root. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). ItemSet3CheckboxBindingImpl supplies the concrete object,
 * and its private constructor fills these final fields from the views found by id.
 */
package com.telvobex.inno.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telvobex.inno.R;

/**
 * Holds the id-bearing views of R.layout.item_set_3_checkbox, the backlight row. The root has an
 * id and is exposed as clMain, so the row can be hidden.
 */
public abstract class ItemSet3CheckboxBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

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
   * The Impl passes the views it resolved by id and 0 for _localFieldCount, because the layout
   * observes no fields.
   */
  protected ItemSet3CheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioGroup rgUnit,
      TextView tvWorkModeTag) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are final and set once here, so they keep pointing at the views of this one
    // inflation.
    this.clMain = clMain;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rgUnit = rgUnit;
    this.tvWorkModeTag = tvWorkModeTag;
  }

  @NonNull
  public static ItemSet3CheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params; the returned binding's root is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSet3CheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSet3CheckboxBinding>inflateInternal(inflater, R.layout.item_set_3_checkbox, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSet3CheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSet3CheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return ViewDataBinding.<ItemSet3CheckboxBinding>inflateInternal(inflater, R.layout.item_set_3_checkbox, null, false, component);
  }

  public static ItemSet3CheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSet3CheckboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_set_3_checkbox, because the cast assumes the binding
    // found for it is of this type.
    return (ItemSet3CheckboxBinding)bind(component, view, R.layout.item_set_3_checkbox);
  }
}
