/*
 * Declares the typed fields of the settings layout and the static factories that create or find
 * its binding. The cl fields are nested bindings, so a row's own views are reached through them.
 * The other fields are plain views or RoundCornerButton instances. The inflate overloads end in
 * inflateInternal with R.layout.fragment_fragment_set, using DataBindingUtil's default component
 * when none is given. The bind overloads look up the binding for a root that is already inflated.
 * Every field is final and is assigned once, in the protected constructor.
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
import android.widget.ScrollView;

import com.telvobex.inno.R;
import com.telvobex.inno.utils.RoundCornerButton;

/**
 * Holds the views of R.layout.fragment_fragment_set: the twelve included item bindings (cl*), the
 * divider under each item (vCl*), the title bar iclTop, the scroll view and the three buttons.
 */
public abstract class FragmentFragmentSetBinding extends ViewDataBinding {
  /**
   * The alarm row's views are fields of this nested binding, not of the page binding.
   */
  @NonNull
  public final ItemSetAlarmBinding clAlarm;

  @NonNull
  public final ItemSet3CheckboxBinding clBackLight;

  @NonNull
  public final ItemSet3CheckboxTopRightBinding clDataShowMode;

  @NonNull
  public final ItemDeviceNumberBinding clDeviceNumber;

  @NonNull
  public final ItemSetEndRecordStyleBinding clEndWay;

  @NonNull
  public final ItemSet2Checkbox0Binding clLedAction;

  @NonNull
  public final ItemSet2CheckboxBinding clMeasureMode;

  @NonNull
  public final ItemSetMeasureSizeBinding clMeasureSize;

  @NonNull
  public final ItemSetStartRecordStyleBinding clStartWay;

  /**
   * clDataShowMode and this field share the ItemSet3CheckboxTopRightBinding type. They are
   * separate instances of the same row type, and their views are reached through the same field
   * names.
   */
  @NonNull
  public final ItemSet3CheckboxTopRightBinding clTeamperatureShowMode;

  /**
   * Typed as ItemSet2Checkbox04Binding, so this row's radio group and buttons are its rgUnit, rb1
   * and rb2 fields.
   */
  @NonNull
  public final ItemSet2Checkbox04Binding clTeamperatureUnit;

  @NonNull
  public final ItemSetUserMarkBinding clUserMark;

  /**
   * A ConstraintLayout guideline: it positions other views and draws nothing itself.
   */
  @NonNull
  public final Guideline glRightStart;

  @NonNull
  public final View iclTop;

  @NonNull
  public final ScrollView slMain;

  /**
   * Exposed as the RoundCornerButton type, so callers use its methods without a cast.
   */
  @NonNull
  public final RoundCornerButton tvFastSet;

  @NonNull
  public final RoundCornerButton tvRefresh;

  @NonNull
  public final RoundCornerButton tvSave;

  /**
   * There are eleven vCl views against twelve cl bindings; clUserMark has no matching vCl field.
   */
  @NonNull
  public final View vClAlarm;

  @NonNull
  public final View vClBackLight;

  @NonNull
  public final View vClDataShowMode;

  @NonNull
  public final View vClDeviceNumber;

  @NonNull
  public final View vClEndWay;

  @NonNull
  public final View vClLedAction;

  @NonNull
  public final View vClMeasureMode;

  @NonNull
  public final View vClMeasureSize;

  @NonNull
  public final View vClStartWay;

  @NonNull
  public final View vClTeamperatureShowMode;

  @NonNull
  public final View vClTeamperatureUnit;

  /**
   * The view arguments are in alphabetical order by field name, not layout order. Subclasses must
   * pass them in exactly this order.
   */
  protected FragmentFragmentSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemSetAlarmBinding clAlarm, ItemSet3CheckboxBinding clBackLight,
      ItemSet3CheckboxTopRightBinding clDataShowMode, ItemDeviceNumberBinding clDeviceNumber,
      ItemSetEndRecordStyleBinding clEndWay, ItemSet2Checkbox0Binding clLedAction,
      ItemSet2CheckboxBinding clMeasureMode, ItemSetMeasureSizeBinding clMeasureSize,
      ItemSetStartRecordStyleBinding clStartWay,
      ItemSet3CheckboxTopRightBinding clTeamperatureShowMode,
      ItemSet2Checkbox04Binding clTeamperatureUnit, ItemSetUserMarkBinding clUserMark,
      Guideline glRightStart, View iclTop, ScrollView slMain, RoundCornerButton tvFastSet,
      RoundCornerButton tvRefresh, RoundCornerButton tvSave, View vClAlarm, View vClBackLight,
      View vClDataShowMode, View vClDeviceNumber, View vClEndWay, View vClLedAction,
      View vClMeasureMode, View vClMeasureSize, View vClStartWay, View vClTeamperatureShowMode,
      View vClTeamperatureUnit) {
    // The assignments below only store the references as given. Nothing here inflates or checks
    // the views passed in.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAlarm = clAlarm;
    this.clBackLight = clBackLight;
    this.clDataShowMode = clDataShowMode;
    this.clDeviceNumber = clDeviceNumber;
    this.clEndWay = clEndWay;
    this.clLedAction = clLedAction;
    this.clMeasureMode = clMeasureMode;
    this.clMeasureSize = clMeasureSize;
    this.clStartWay = clStartWay;
    this.clTeamperatureShowMode = clTeamperatureShowMode;
    this.clTeamperatureUnit = clTeamperatureUnit;
    this.clUserMark = clUserMark;
    this.glRightStart = glRightStart;
    this.iclTop = iclTop;
    this.slMain = slMain;
    this.tvFastSet = tvFastSet;
    this.tvRefresh = tvRefresh;
    this.tvSave = tvSave;
    this.vClAlarm = vClAlarm;
    this.vClBackLight = vClBackLight;
    this.vClDataShowMode = vClDataShowMode;
    this.vClDeviceNumber = vClDeviceNumber;
    this.vClEndWay = vClEndWay;
    this.vClLedAction = vClLedAction;
    this.vClMeasureMode = vClMeasureMode;
    this.vClMeasureSize = vClMeasureSize;
    this.vClStartWay = vClStartWay;
    this.vClTeamperatureShowMode = vClTeamperatureShowMode;
    this.vClTeamperatureUnit = vClTeamperatureUnit;
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout parameters. With true, the
   * inflated view is added to root.
   */
  @NonNull
  public static FragmentFragmentSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFragmentSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // No cast is needed because inflateInternal is called with the type argument
    // FragmentFragmentSetBinding and returns that type.
    return ViewDataBinding.<FragmentFragmentSetBinding>inflateInternal(inflater, R.layout.fragment_fragment_set, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller has to add the returned root to a
   * container.
   */
  @NonNull
  public static FragmentFragmentSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFragmentSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFragmentSetBinding>inflateInternal(inflater, R.layout.fragment_fragment_set, null, false, component);
  }

  public static FragmentFragmentSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFragmentSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_fragment_set, because the cast assumes the binding
    // found for it is of this type.
    return (FragmentFragmentSetBinding)bind(component, view, R.layout.fragment_fragment_set);
  }
}
