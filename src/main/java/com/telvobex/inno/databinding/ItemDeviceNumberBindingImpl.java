/*
 * Resolves the device-number row's four TextViews by id into slots 1 to 4 of a 5-slot array, with
 * the root ConstraintLayout at slot 0. With no variables and no observed fields, the single dirty
 * bit only marks invalidation, and executeBindings just clears it.
 */
package com.telvobex.inno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.telvobex.inno.R;

public class ItemDeviceNumberBindingImpl extends ItemDeviceNumberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the row includes no other layouts.
        sIncludes = null;
        // Slots follow view order: the tag and value for the device, then the tag and value for
        // the serial number.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_device_xh_tag, 1);
        sViewsWithIds.put(R.id.tv_device_xh_value, 2);
        sViewsWithIds.put(R.id.tv_serail_num_tag, 3);
        sViewsWithIds.put(R.id.tv_serail_num_value, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemDeviceNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is one more than the highest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDeviceNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; the slots pass in order 1 to 4 to match the superclass parameters.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag on the root view now held in mboundView0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and marks a full invalidation.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: with no local fields, any id returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears the flag under the lock; no expressions are bound, so nothing else runs.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
