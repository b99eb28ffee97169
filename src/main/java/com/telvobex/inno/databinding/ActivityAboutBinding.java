/*
 * Declares the view fields of the about layout and the static entry points that create a binding
 * for it; ActivityAboutBindingImpl fills the fields through the protected constructor. Callers
 * either inflate a new view tree or bind one already inflated from activity_about. The overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.telvobex.inno.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.telvobex.inno.R;

/**
 * Abstract binding for activity_about, the about screen: version, date, update check and the
 * links. It exposes the views with ids as final fields.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  /**
   * The included title bar, typed as a plain View because the include has no binding of its own.
   */
  @NonNull
  public final View iclTop;

  @NonNull
  public final TextView tvCheckUpdateTag;

  /**
   * Declared as a Button, though its name reads like a TextView's.
   */
  @NonNull
  public final Button tvCheckupdate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLll;

  @NonNull
  public final TextView tvNetWorkBase;

  @NonNull
  public final TextView tvUseBookUrl;

  @NonNull
  public final TextView tvVersion;

  /**
   * _localFieldCount is the number of observed fields, and the Impl passes 0. Each view field is
   * set once here; several share a type, so views passed in the wrong order still compile but land
   * in the wrong fields.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View iclTop, TextView tvCheckUpdateTag, Button tvCheckupdate, TextView tvDate,
      TextView tvEmail, TextView tvLll, TextView tvNetWorkBase, TextView tvUseBookUrl,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iclTop = iclTop;
    this.tvCheckUpdateTag = tvCheckUpdateTag;
    this.tvCheckupdate = tvCheckupdate;
    this.tvDate = tvDate;
    this.tvEmail = tvEmail;
    this.tvLll = tvLll;
    this.tvNetWorkBase = tvNetWorkBase;
    this.tvUseBookUrl = tvUseBookUrl;
    this.tvVersion = tvVersion;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds getRoot()
   * itself.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAboutBinding)ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAboutBinding)ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  /**
   * The view must be the root inflated from activity_about, because bind maps it by that layout
   * id.
   */
  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
