/*
 * Concrete binding for the alarm layout. A static table maps fourteen view ids to array slots,
 * mapBindings collects those views plus the root once, and the constructor reorders the slots into
 * the parent's field order. No variables or observables exist, so all state is a single dirty-flag
 * word under the instance lock. Construction and invalidateAll set it and request a rebind,
 * executeBindings clears it, and hasPendingBindings tests it.
 */
package com.telvobex.inno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telvobex.inno.R;
import com.telvobex.inno.home.device_set.XRadioGroup;

public class ItemSetAlarmBindingImpl extends ItemSetAlarmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 14 in the order the views appear in the layout, with slot 0 left for
        // the root. mapBindings is therefore sized 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_right_start, 1);
        sViewsWithIds.put(R.id.tv_alarm_upper_tag, 2);
        sViewsWithIds.put(R.id.rg_status_upper, 3);
        sViewsWithIds.put(R.id.rb_upper1, 4);
        sViewsWithIds.put(R.id.rb_upper2, 5);
        sViewsWithIds.put(R.id.et_up_value, 6);
        sViewsWithIds.put(R.id.tv_unit_up, 7);
        sViewsWithIds.put(R.id.v_line, 8);
        sViewsWithIds.put(R.id.tv_alarm_lower_tag, 9);
        sViewsWithIds.put(R.id.rg_status_lower, 10);
        sViewsWithIds.put(R.id.rb_lower1, 11);
        sViewsWithIds.put(R.id.rb_lower2, 12);
        sViewsWithIds.put(R.id.et_low_value, 13);
        sViewsWithIds.put(R.id.tv_unit_low, 14);
    }
    /**
     * Starts at -1 so hasPendingBindings reports true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemSetAlarmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemSetAlarmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices map layout order onto the parent's alphabetical parameters. For example,
        // etLowValue comes from bindings[13] and etUpValue from bindings[6]. The root
        // ConstraintLayout in slot 0 is not passed up and is kept only in mboundView0.
        super(bindingComponent, root, 0
            , (EditText) bindings[13]
            , (EditText) bindings[6]
            , (Guideline) bindings[1]
            , (RadioButton) bindings[11]
            , (RadioButton) bindings[12]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[5]
            , (XRadioGroup) bindings[10]
            , (XRadioGroup) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (View) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the root tag, then calling setRootTag, links the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned: it marks the binding dirty and queues the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x1 is set, which is enough because any nonzero value counts as pending.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so an invalidateAll racing with it either
        // is consumed here or stays pending afterward. With no variables, no view is written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change notice returns false and causes no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

}
