/*
 * Concrete binding for item_set_start_record_style. It resolves the root and ten id-bearing views,
 * among them an XRadioGroup for rg_unit and a LinearLayout for cl_wd, and passes them to
 * ItemSetStartRecordStyleBinding. The root itself is exposed there as clMain. No variables or
 * observed fields exist, so the rebind cycle only clears a flag and writes nothing.
 */
package com.telvobex.inno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telvobex.inno.R;
import com.telvobex.inno.home.device_set.XRadioGroup;

public class ItemSetStartRecordStyleBindingImpl extends ItemSetStartRecordStyleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 is the root, so
        // mapBindings gets 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_unit, 1);
        sViewsWithIds.put(R.id.rb_1, 2);
        sViewsWithIds.put(R.id.rb_2, 3);
        sViewsWithIds.put(R.id.cl_wd, 4);
        sViewsWithIds.put(R.id.et_up_value, 5);
        sViewsWithIds.put(R.id.tv_up_unit, 6);
        sViewsWithIds.put(R.id.et_low_value, 7);
        sViewsWithIds.put(R.id.tv_low_unit, 8);
        sViewsWithIds.put(R.id.rb_3, 9);
        sViewsWithIds.put(R.id.tv_choose_time, 10);
    }
    /**
     * All bits set at the start make the binding pending until the constructor's invalidateAll and
     * the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemSetStartRecordStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemSetStartRecordStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 (the root) becomes clMain; the rest follow the superclass's parameter order. For
        // example, et_low_value (7) comes before et_up_value (5), tv_low_unit (8) before
        // tv_up_unit (6), and the RadioButtons go 2, 3, 9 (rb_1, rb_2, rb_3). rg_unit must be an
        // XRadioGroup and tv_choose_time a Button, or the cast throws.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[4]
            , (EditText) bindings[7]
            , (EditText) bindings[5]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[9]
            , (XRadioGroup) bindings[1]
            , (Button) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            );
        // clMain is the root, so this clears the root's tag before setRootTag puts this binding on
        // it.
        this.clMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Accepts any id and keeps nothing, as the layout has no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole effect; hasPendingBindings turns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No fields are observed, so no change leads to a rebind.
        return false;
    }

}
