/*
 * Connects the fg_mine layout to FgMineBinding. A static table maps 55 view ids to slots 4 to 58
 * of the 59-entry array that mapBindings fills, and the private constructor casts those slots into
 * the parent's view parameters. Slots 1 to 3 have no id entry and are located through their view
 * tags, which the constructor clears together with the root's tag. The FgMine value can be set
 * through setVariable or setView, and the dirty flags only track and reset pending-rebind state,
 * since executeBindings binds no expressions.
 */
package com.brivevel.hgsp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivevel.hgsp.R;

public class FgMineBindingImpl extends FgMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root RelativeLayout and slots 1 to 3 are tagged views with no id entry, so
        // id slots start at 4. The highest slot, 58, fixes the array size of 59 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.src_mine, 5);
        sViewsWithIds.put(R.id.iv_all_head, 6);
        sViewsWithIds.put(R.id.iv_image_vip, 7);
        sViewsWithIds.put(R.id.card_header, 8);
        sViewsWithIds.put(R.id.rl_header_bg, 9);
        sViewsWithIds.put(R.id.iv_head, 10);
        sViewsWithIds.put(R.id.tv_vip_num1, 11);
        sViewsWithIds.put(R.id.tv_name, 12);
        sViewsWithIds.put(R.id.tv_graph, 13);
        sViewsWithIds.put(R.id.iv_edit_ss, 14);
        sViewsWithIds.put(R.id.cv_video, 15);
        sViewsWithIds.put(R.id.iv_video_album, 16);
        sViewsWithIds.put(R.id.tv_video_album, 17);
        sViewsWithIds.put(R.id.tv_go_vido, 18);
        sViewsWithIds.put(R.id.rl_video1, 19);
        sViewsWithIds.put(R.id.iv_video1, 20);
        sViewsWithIds.put(R.id.iv_add_video, 21);
        sViewsWithIds.put(R.id.tv_isNovideo, 22);
        sViewsWithIds.put(R.id.rl_video2, 23);
        sViewsWithIds.put(R.id.iv_video2, 24);
        sViewsWithIds.put(R.id.rl_video3, 25);
        sViewsWithIds.put(R.id.iv_video3, 26);
        sViewsWithIds.put(R.id.cv_photo, 27);
        sViewsWithIds.put(R.id.iv_album, 28);
        sViewsWithIds.put(R.id.tv_album, 29);
        sViewsWithIds.put(R.id.tv_go_pic, 30);
        sViewsWithIds.put(R.id.iv_album1, 31);
        sViewsWithIds.put(R.id.iv_album2, 32);
        sViewsWithIds.put(R.id.cv_function, 33);
        sViewsWithIds.put(R.id.cl_hello, 34);
        sViewsWithIds.put(R.id.tv_hello_frequency, 35);
        sViewsWithIds.put(R.id.view_7, 36);
        sViewsWithIds.put(R.id.cl_date, 37);
        sViewsWithIds.put(R.id.tv_date_count, 38);
        sViewsWithIds.put(R.id.view_0, 39);
        sViewsWithIds.put(R.id.cl_gift, 40);
        sViewsWithIds.put(R.id.tv_diamond_num, 41);
        sViewsWithIds.put(R.id.zuanshi_arr, 42);
        sViewsWithIds.put(R.id.view_1, 43);
        sViewsWithIds.put(R.id.cl_vip, 44);
        sViewsWithIds.put(R.id.tv_vip_stata, 45);
        sViewsWithIds.put(R.id.view_2, 46);
        sViewsWithIds.put(R.id.cl_wechat, 47);
        sViewsWithIds.put(R.id.tv_look_num, 48);
        sViewsWithIds.put(R.id.cv_dynamic, 49);
        sViewsWithIds.put(R.id.tv_dynamic, 50);
        sViewsWithIds.put(R.id.tv_loadmore_dynamic, 51);
        sViewsWithIds.put(R.id.iv_dynamic1, 52);
        sViewsWithIds.put(R.id.iv_dynamic2, 53);
        sViewsWithIds.put(R.id.iv_dynamic3, 54);
        sViewsWithIds.put(R.id.rl_title_mine, 55);
        sViewsWithIds.put(R.id.tv_title_name, 56);
        sViewsWithIds.put(R.id.iv_mine_line, 57);
        sViewsWithIds.put(R.id.iv_user_setting, 58);
    }

    private android.widget.RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is already true before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FgMineBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }

    private FgMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order: the first argument,
        // cardHeader, comes from slot 8, and the second, cdMoneyLayout, from slot 2. Moving an id
        // to another slot in the table needs the matching cast here changed too.
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[8]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[49]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[33]
                , (androidx.cardview.widget.CardView) bindings[27]
                , (androidx.cardview.widget.CardView) bindings[15]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.ImageView) bindings[32]
                , (com.brivevel.hgsp.view.MyRoundImageView) bindings[6]
                , (android.widget.ImageView) bindings[52]
                , (android.widget.ImageView) bindings[53]
                , (android.widget.ImageView) bindings[54]
                , (android.widget.ImageView) bindings[14]
                , (com.brivevel.hgsp.view.MyRoundImageView) bindings[10]
                , (android.widget.ImageView) bindings[7]
                , (android.view.View) bindings[57]
                , (android.widget.ImageView) bindings[58]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[16]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[55]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.RelativeLayout) bindings[23]
                , (android.widget.RelativeLayout) bindings[25]
                , (android.widget.ScrollView) bindings[5]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[50]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[51]
                , (android.widget.TextView) bindings[48]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[56]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[45]
                , (android.view.View) bindings[39]
                , (android.view.View) bindings[43]
                , (android.view.View) bindings[46]
                , (android.view.View) bindings[36]
                , (android.widget.ImageView) bindings[42]
        );
        // These are the three views found by tag (slots 2, 3 and 1); their tags are cleared after
        // mapping, as the root's is below.
        this.cdMoneyLayout.setTag(null);
        this.cvDatelist.setTag(null);
        this.cvExamine.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root view's tag, so a later bind or getBinding on that root
        // returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until executeBindings, scheduled by
            // requestRebind, sets the flags back to zero.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is handled and its value is cast to FgMine, so another type throws
        // ClassCastException. Any other id returns false, which tells the caller the variable was
        // not set.
        if (2 == variableId) {
            setView((com.brivevel.hgsp.ui.fragment.FgMine) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setView(@Nullable com.brivevel.hgsp.ui.fragment.FgMine View) {
        // Stores the fragment without changing mDirtyFlags or calling requestRebind.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable fields are registered and none
        // can trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags under the same lock that invalidateAll and hasPendingBindings use, so a
        // concurrent check never reads a partly written long.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
