/*
 * Binds the activity_data_charts layout by walking its inflated view tree once, putting the root
 * LinearLayout and four views found by id into a slot array, and passing those four to the
 * superclass constructor. One dirty flag records whether a rebind is pending. invalidateAll sets
 * it and schedules a rebind, executeBindings clears it without touching any view, and
 * hasPendingBindings reports it.
 */
package com.telvobex.inno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.telvobex.inno.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Has no includes, variables or observed fields; it only captures the views of
 * activity_data_charts.
 */
public class ActivityDataChartsBindingImpl extends ActivityDataChartsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 of the binding array is kept for the root, so these ids take slots 1 to 4, and
        // mapBindings stores each view it finds under one of them at that slot.
        sViewsWithIds.put(R.id.icl_top, 1);
        sViewsWithIds.put(R.id.tv_change_screen, 2);
        sViewsWithIds.put(R.id.bt_show_hidden, 3);
        sViewsWithIds.put(R.id.web_view, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityDataChartsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDataChartsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass parameter order, not in slot order: slot 3 (bt_show_hidden)
        // first, then slots 1, 2 and 4. Slot 4 is cast to the imported WebView rather than
        // android.webkit's, so the layout must use that class there.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (View) bindings[1]
            , (Button) bindings[2]
            , (WebView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once mapping is done the root's tag is cleared, and setRootTag then stores this binding
        // on the root so a later bind on the same view finds it.
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
