/*
 * Concrete binding for activity_vipshop. mapBindings walks the root and fills 28 slots: slot 0 for
 * the root, slot 1 for the one tagged view, and slots 2 to 27 for the ids in the static table. The
 * private constructor casts each slot and passes it to the parent in the parent's parameter order.
 * There are no binding expressions, so mDirtyFlags only records whether a pass is pending, always
 * under the binding's lock.
 */
package com.brivevel.hgsp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivevel.hgsp.R;

public class ActivityVipshopBindingImpl extends ActivityVipshopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices start at 2 because slot 0 is the root and slot 1 is taken by the tagged
        // llDuihuan view, which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_customer, 3);
        sViewsWithIds.put(R.id.iv_head, 4);
        sViewsWithIds.put(R.id.tv_type, 5);
        sViewsWithIds.put(R.id.tv_look, 6);
        sViewsWithIds.put(R.id.iv_buy_vip, 7);
        sViewsWithIds.put(R.id.iv_day2, 8);
        sViewsWithIds.put(R.id.tv_day2, 9);
        sViewsWithIds.put(R.id.tv_price2, 10);
        sViewsWithIds.put(R.id.iv_day30, 11);
        sViewsWithIds.put(R.id.tv_day30, 12);
        sViewsWithIds.put(R.id.tv_price30, 13);
        sViewsWithIds.put(R.id.iv_day90, 14);
        sViewsWithIds.put(R.id.tv_month_3, 15);
        sViewsWithIds.put(R.id.tv_day90, 16);
        sViewsWithIds.put(R.id.tv_price90, 17);
        sViewsWithIds.put(R.id.iv_day180, 18);
        sViewsWithIds.put(R.id.tv_month_6, 19);
        sViewsWithIds.put(R.id.tv_day180, 20);
        sViewsWithIds.put(R.id.tv_price180, 21);
        sViewsWithIds.put(R.id.iv_day365, 22);
        sViewsWithIds.put(R.id.tv_month_12, 23);
        sViewsWithIds.put(R.id.tv_day365, 24);
        sViewsWithIds.put(R.id.tv_price365, 25);
        sViewsWithIds.put(R.id.tv_0, 26);
        sViewsWithIds.put(R.id.tv_1, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVipshopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 = root + llDuihuan + 26 mapped ids, one above the largest index (27) in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityVipshopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the parent's parameter order, so slot numbers jump around: ivBack reads
        // slot 2, but ivBuyVip reads slot 7 and llDuihuan reads slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (com.brivevel.hgsp.view.MyRoundImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            );
        // llDuihuan was found through its layout tag, so that tag is cleared here just as the
        // root's is below.
        this.llDuihuan.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's layout marker tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding marked dirty, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report a pending pass.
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
        // Any id other than the view variable is rejected by returning false, and the binding
        // stays unchanged.
        boolean variableSet = true;
        // 2 is the id of the "view" variable
        if (2 == variableId) {
            // Throws ClassCastException for a non-null object that is not a VipShopActivity.
            setView((com.brivevel.hgsp.ui.activity.vip.VipShopActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.brivevel.hgsp.ui.activity.vip.VipShopActivity View) {
        // Only stores the reference; it triggers no rebind and sets no dirty flag.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0 in the constructor), so there is never a change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; resetting the flags to 0 is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
