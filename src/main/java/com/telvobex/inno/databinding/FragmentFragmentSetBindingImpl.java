/*
 * Binds the settings screen: the two static tables tell mapBindings which slots of a 31-slot array
 * hold the twelve included row bindings (3 to 14) and which hold views found by id (2 and 15 to
 * 30). The private constructor then casts those slots into the superclass fields. The class holds
 * no variables, so its dirty word only records that a child binding reported a change or that
 * everything was invalidated. executeBindings clears that word and flushes each child in turn.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each walk the same
 * twelve children, so adding a child means adding it to all four.
 */
package com.telvobex.inno.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.telvobex.inno.R;
import com.telvobex.inno.utils.RoundCornerButton;

public class FragmentFragmentSetBindingImpl extends FragmentFragmentSetBinding {

    /**
     * Describes what sits inside slot 1, the ConstraintLayout: three parallel arrays give each
     * included layout's name, its slot in the bindings array and its resource. For example,
     * item_device_number lands in slot 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slots 2 and 15 to 30 do not collide with
     * the root slots 0 and 1 or with the include slots 3 to 14.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The capacity of 31 matches the array size given to mapBindings. The three arrays below
        // must stay the same length (twelve) and in the same order. item_set_3_checkbox_top_right
        // appears twice, at slots 12 and 13, giving two separate bindings of the same type.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1, 
            new String[] {"item_device_number", "item_set_2_checkbox", "item_set_measure_size", "item_set_2_checkbox04", "item_set_start_record_style", "item_set_end_record_style", "item_set_alarm_", "item_set_3_checkbox", "item_set_2_checkbox0", "item_set_3_checkbox_top_right", "item_set_3_checkbox_top_right", "item_set_user_mark"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14},
            new int[] {R.layout.item_device_number, R.layout.item_set_2_checkbox, R.layout.item_set_measure_size, R.layout.item_set_2_checkbox04, R.layout.item_set_start_record_style, R.layout.item_set_end_record_style, R.layout.item_set_alarm_, R.layout.item_set_3_checkbox, R.layout.item_set_2_checkbox0, R.layout.item_set_3_checkbox_top_right, R.layout.item_set_3_checkbox_top_right, R.layout.item_set_user_mark});
        // Each value here must be below 31, or the slot falls outside the array that mapBindings
        // fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icl_top, 2);
        sViewsWithIds.put(R.id.tv_fast_set, 15);
        sViewsWithIds.put(R.id.tv_save, 16);
        sViewsWithIds.put(R.id.tv_refresh, 17);
        sViewsWithIds.put(R.id.sl_main, 18);
        sViewsWithIds.put(R.id.gl_right_start, 19);
        sViewsWithIds.put(R.id.v_cl_device_number, 20);
        sViewsWithIds.put(R.id.v_cl_measure_mode, 21);
        sViewsWithIds.put(R.id.v_cl_measure_size, 22);
        sViewsWithIds.put(R.id.v_cl_teamperature_unit, 23);
        sViewsWithIds.put(R.id.v_cl_start_way, 24);
        sViewsWithIds.put(R.id.v_cl_end_way, 25);
        sViewsWithIds.put(R.id.v_cl_alarm, 26);
        sViewsWithIds.put(R.id.v_cl_back_light, 27);
        sViewsWithIds.put(R.id.v_cl_led_action, 28);
        sViewsWithIds.put(R.id.v_cl_teamperature_show_mode, 29);
        sViewsWithIds.put(R.id.v_cl_data_show_mode, 30);
    }
    /**
     * Root LinearLayout taken from slot 0; it has no id entry, so it is reached only by slot.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * ConstraintLayout from slot 1, the parent of every included row listed in sIncludes.
     */
    @NonNull
    private final ConstraintLayout mboundView1;

    public FragmentFragmentSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and places each view into the slot given
        // by the tables. The size 31 is one more than the highest slot, 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentFragmentSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the count of observed local fields, one per included binding, and matches
        // localFieldId 0 to 11 in onFieldChange and flag bits 0 to 11. Each cast index must match
        // the table slot; for example, bindings[9] is the item_set_alarm_ row cast to
        // ItemSetAlarmBinding.
        super(bindingComponent, root, 12
            , (ItemSetAlarmBinding) bindings[9]
            , (ItemSet3CheckboxBinding) bindings[10]
            , (ItemSet3CheckboxTopRightBinding) bindings[13]
            , (ItemDeviceNumberBinding) bindings[3]
            , (ItemSetEndRecordStyleBinding) bindings[8]
            , (ItemSet2Checkbox0Binding) bindings[11]
            , (ItemSet2CheckboxBinding) bindings[4]
            , (ItemSetMeasureSizeBinding) bindings[5]
            , (ItemSetStartRecordStyleBinding) bindings[7]
            , (ItemSet3CheckboxTopRightBinding) bindings[12]
            , (ItemSet2Checkbox04Binding) bindings[6]
            , (ItemSetUserMarkBinding) bindings[14]
            , (Guideline) bindings[19]
            , (View) bindings[2]
            , (ScrollView) bindings[18]
            , (RoundCornerButton) bindings[15]
            , (RoundCornerButton) bindings[17]
            , (RoundCornerButton) bindings[16]
            , (View) bindings[26]
            , (View) bindings[27]
            , (View) bindings[30]
            , (View) bindings[20]
            , (View) bindings[25]
            , (View) bindings[28]
            , (View) bindings[21]
            , (View) bindings[22]
            , (View) bindings[24]
            , (View) bindings[29]
            , (View) bindings[23]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that the layout placed on this view, since the view is now held directly
        // in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so that later binding lookups on the same root
        // return this instance.
        setRootTag(root);
        // Called last, after every field is assigned, because it touches every child binding and
        // requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is bit 12, listed as null in the flag mapping and used for a full
                // invalidation. It replaces any pending child bits rather than being ORed in.
                mDirtyFlags = 0x1000L;
        }
        // The children are invalidated outside the lock; each manages its own flags.
        clDeviceNumber.invalidateAll();
        clMeasureMode.invalidateAll();
        clMeasureSize.invalidateAll();
        clTeamperatureUnit.invalidateAll();
        clStartWay.invalidateAll();
        clEndWay.invalidateAll();
        clAlarm.invalidateAll();
        clBackLight.invalidateAll();
        clLedAction.invalidateAll();
        clTeamperatureShowMode.invalidateAll();
        clDataShowMode.invalidateAll();
        clUserMark.invalidateAll();
        // Schedules executeBindings, which flushes all twelve children.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending bits here are checked first. Then each child is asked in turn, and the first
            // true ends the search.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (clDeviceNumber.hasPendingBindings()) {
            return true;
        }
        if (clMeasureMode.hasPendingBindings()) {
            return true;
        }
        if (clMeasureSize.hasPendingBindings()) {
            return true;
        }
        if (clTeamperatureUnit.hasPendingBindings()) {
            return true;
        }
        if (clStartWay.hasPendingBindings()) {
            return true;
        }
        if (clEndWay.hasPendingBindings()) {
            return true;
        }
        if (clAlarm.hasPendingBindings()) {
            return true;
        }
        if (clBackLight.hasPendingBindings()) {
            return true;
        }
        if (clLedAction.hasPendingBindings()) {
            return true;
        }
        if (clTeamperatureShowMode.hasPendingBindings()) {
            return true;
        }
        if (clDataShowMode.hasPendingBindings()) {
            return true;
        }
        if (clUserMark.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing, because this binding has no variables to
        // set.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The superclass is updated first, then each included binding receives the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        clDeviceNumber.setLifecycleOwner(lifecycleOwner);
        clMeasureMode.setLifecycleOwner(lifecycleOwner);
        clMeasureSize.setLifecycleOwner(lifecycleOwner);
        clTeamperatureUnit.setLifecycleOwner(lifecycleOwner);
        clStartWay.setLifecycleOwner(lifecycleOwner);
        clEndWay.setLifecycleOwner(lifecycleOwner);
        clAlarm.setLifecycleOwner(lifecycleOwner);
        clBackLight.setLifecycleOwner(lifecycleOwner);
        clLedAction.setLifecycleOwner(lifecycleOwner);
        clTeamperatureShowMode.setLifecycleOwner(lifecycleOwner);
        clDataShowMode.setLifecycleOwner(lifecycleOwner);
        clUserMark.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId order differs from the sIncludes order. For example, 0 is
        // clTeamperatureUnit (ItemSet2Checkbox04Binding, bit 0x1) and 2 is clDeviceNumber (bit
        // 0x4). Any unknown id returns false, and no bit is set.
        switch (localFieldId) {
            case 0 :
                return onChangeClTeamperatureUnit((ItemSet2Checkbox04Binding) object, fieldId);
            case 1 :
                return onChangeClLedAction((ItemSet2Checkbox0Binding) object, fieldId);
            case 2 :
                return onChangeClDeviceNumber((ItemDeviceNumberBinding) object, fieldId);
            case 3 :
                return onChangeClDataShowMode((ItemSet3CheckboxTopRightBinding) object, fieldId);
            case 4 :
                return onChangeClEndWay((ItemSetEndRecordStyleBinding) object, fieldId);
            case 5 :
                return onChangeClBackLight((ItemSet3CheckboxBinding) object, fieldId);
            case 6 :
                return onChangeClMeasureSize((ItemSetMeasureSizeBinding) object, fieldId);
            case 7 :
                return onChangeClAlarm((ItemSetAlarmBinding) object, fieldId);
            case 8 :
                return onChangeClTeamperatureShowMode((ItemSet3CheckboxTopRightBinding) object, fieldId);
            case 9 :
                return onChangeClMeasureMode((ItemSet2CheckboxBinding) object, fieldId);
            case 10 :
                return onChangeClStartWay((ItemSetStartRecordStyleBinding) object, fieldId);
            case 11 :
                return onChangeClUserMark((ItemSetUserMarkBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange helper sets its child's bit only when fieldId is 0 and returns true to ask for
     * a rebind; any other fieldId returns false. This one sets bit 0.
     */
    private boolean onChangeClTeamperatureUnit(ItemSet2Checkbox04Binding ClTeamperatureUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2). The shape is identical to the other helpers; only the bit differs.
     */
    private boolean onChangeClLedAction(ItemSet2Checkbox0Binding ClLedAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClDeviceNumber(ItemDeviceNumberBinding ClDeviceNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClDataShowMode(ItemSet3CheckboxTopRightBinding ClDataShowMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClEndWay(ItemSetEndRecordStyleBinding ClEndWay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClBackLight(ItemSet3CheckboxBinding ClBackLight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClMeasureSize(ItemSetMeasureSizeBinding ClMeasureSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClAlarm(ItemSetAlarmBinding ClAlarm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * clDataShowMode and clTeamperatureShowMode share the type ItemSet3CheckboxTopRightBinding but
     * use separate bits, 0x8 and 0x100.
     */
    private boolean onChangeClTeamperatureShowMode(ItemSet3CheckboxTopRightBinding ClTeamperatureShowMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClMeasureMode(ItemSet2CheckboxBinding ClMeasureMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClStartWay(ItemSetStartRecordStyleBinding ClStartWay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClUserMark(ItemSetUserMarkBinding ClUserMark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // the flush sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every child is flushed whichever bit was set, in the same order as invalidateAll.
        executeBindingsOn(clDeviceNumber);
        executeBindingsOn(clMeasureMode);
        executeBindingsOn(clMeasureSize);
        executeBindingsOn(clTeamperatureUnit);
        executeBindingsOn(clStartWay);
        executeBindingsOn(clEndWay);
        executeBindingsOn(clAlarm);
        executeBindingsOn(clBackLight);
        executeBindingsOn(clLedAction);
        executeBindingsOn(clTeamperatureShowMode);
        executeBindingsOn(clDataShowMode);
        executeBindingsOn(clUserMark);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clTeamperatureUnit
        flag 1 (0x2L): clLedAction
        flag 2 (0x4L): clDeviceNumber
        flag 3 (0x8L): clDataShowMode
        flag 4 (0x10L): clEndWay
        flag 5 (0x20L): clBackLight
        flag 6 (0x40L): clMeasureSize
        flag 7 (0x80L): clAlarm
        flag 8 (0x100L): clTeamperatureShowMode
        flag 9 (0x200L): clMeasureMode
        flag 10 (0x400L): clStartWay
        flag 11 (0x800L): clUserMark
        flag 12 (0x1000L): null
    flag mapping end*/
}
