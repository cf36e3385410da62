/*
 * Turns the inflated layout into typed references to twenty views, then only tracks whether a
 * rebind is pending. The public constructor has mapBindings walk the root and fill a 21-entry
 * array using the id-to-slot table. The private constructor casts those entries and passes them to
 * the base class in the base constructor's parameter order, which is not slot order. It then tags
 * the root and calls invalidateAll, whose rebind runs executeBindings and only clears the flags.
 */
package com.brivevel.hgsp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivevel.hgsp.R;

/**
 * Concrete binding for activity_editmyinfo. It wires views once and has no expressions to evaluate.
 */
public class ActivityEditmyinfoBindingImpl extends ActivityEditmyinfoBinding {

    /**
     * Null, so mapBindings creates no nested bindings for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids start
        // at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the indexes read in the private constructor. For example, cl_age
        // at slot 5 is the first ConstraintLayout passed to super, ahead of cl_name at slot 3.
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.cl_name, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.cl_age, 5);
        sViewsWithIds.put(R.id.tv_age, 6);
        sViewsWithIds.put(R.id.cl_area, 7);
        sViewsWithIds.put(R.id.tv_area, 8);
        sViewsWithIds.put(R.id.cl_stature, 9);
        sViewsWithIds.put(R.id.tv_stature, 10);
        sViewsWithIds.put(R.id.cl_weight, 11);
        sViewsWithIds.put(R.id.tv_weight, 12);
        sViewsWithIds.put(R.id.cl_constellation, 13);
        sViewsWithIds.put(R.id.tv_constellation, 14);
        sViewsWithIds.put(R.id.cl_education, 15);
        sViewsWithIds.put(R.id.tv_education, 16);
        sViewsWithIds.put(R.id.cl_label, 17);
        sViewsWithIds.put(R.id.tv_label_0, 18);
        sViewsWithIds.put(R.id.tv_label_1, 19);
        sViewsWithIds.put(R.id.tv_label_2, 20);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;

    public ActivityEditmyinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root plus the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view mapBindings found at that slot, or construction fails with a
     * ClassCastException, so the layout, the table and these casts must change together.
     */
    private ActivityEditmyinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are watched.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.brivevel.hgsp.view.MyRoundImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // Clears the root's plain view tag before setRootTag records this binding on the root, so
        // the binding can later be found from the view itself.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the rebind it requests sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are read and written under this object's lock, so callers on different threads see
        // one value.
        synchronized(this) {
                // Assigns the single 0x2 bit rather than OR-ing it in; hasPendingBindings treats
                // any nonzero value as pending.
                mDirtyFlags = 0x2L;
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
        // Example: setVariable(2, activity) stores the activity and returns true, while
        // setVariable(5, x) leaves mView unchanged and returns false.
        boolean variableSet = true;
        // 2 is the id of the "view" variable
        if (2 == variableId) {
            setView((com.brivevel.hgsp.ui.activity.user.EditMyInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only, with no dirty bit and no rebind request, because executeBindings
     * reads nothing from it; passing null clears it.
     */
    public void setView(@Nullable com.brivevel.hgsp.ui.activity.user.EditMyInfoActivity View) {
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since no view takes its value from a
            // variable here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
