/*
 * Exposes typed references to the views of the fg_mine layout and a bindable FgMine field, and
 * provides static factories that inflate or bind that layout. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call
 * ViewDataBinding's inflateInternal or bind with R.layout.fg_mine. The concrete subclass resolves
 * each view and hands it to the protected constructor, which stores it in a final field; setView
 * is left for that subclass to implement.
 */
package com.brivevel.hgsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.view.MyRoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Views are public final fields, so callers read them directly, for example binding.tvName, with
 * no findViewById lookup.
 */
public abstract class FgMineBinding extends ViewDataBinding {
    /**
     * Each view field below is final and assigned exactly once in the constructor, so its
     * reference stays the same for the life of the binding.
     */
    @NonNull
    public final CardView cardHeader;
    @NonNull
    public final CardView cdMoneyLayout;
    @NonNull
    public final ConstraintLayout clDate;
    @NonNull
    public final ConstraintLayout clGift;
    @NonNull
    public final ConstraintLayout clHello;
    @NonNull
    public final ConstraintLayout clVip;
    @NonNull
    public final ConstraintLayout clWechat;
    @NonNull
    public final CardView cvDatelist;
    @NonNull
    public final CardView cvDynamic;
    @NonNull
    public final CardView cvExamine;
    @NonNull
    public final CardView cvFunction;
    @NonNull
    public final CardView cvPhoto;
    @NonNull
    public final CardView cvVideo;
    @NonNull
    public final ImageView ivAddVideo;
    @NonNull
    public final ImageView ivAlbum;
    @NonNull
    public final ImageView ivAlbum1;
    @NonNull
    public final ImageView ivAlbum2;
    /**
     * Typed as MyRoundImageView rather than ImageView, so callers get that view type without
     * casting; ivHead below is typed the same way.
     */
    @NonNull
    public final MyRoundImageView ivAllHead;
    @NonNull
    public final ImageView ivDynamic1;
    @NonNull
    public final ImageView ivDynamic2;
    @NonNull
    public final ImageView ivDynamic3;
    @NonNull
    public final ImageView ivEditSs;
    @NonNull
    public final MyRoundImageView ivHead;
    @NonNull
    public final ImageView ivImageVip;
    /**
     * Typed as a plain View, unlike the ImageView fields around it, so only View methods are
     * available without a cast.
     */
    @NonNull
    public final View ivMineLine;
    @NonNull
    public final ImageView ivUserSetting;
    @NonNull
    public final ImageView ivVideo1;
    @NonNull
    public final ImageView ivVideo2;
    @NonNull
    public final ImageView ivVideo3;
    @NonNull
    public final ImageView ivVideoAlbum;
    /**
     * Held as SmartRefreshLayout itself, so callers can use that library's refresh API without a
     * cast.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rlHeaderBg;
    @NonNull
    public final RelativeLayout rlTitleMine;
    @NonNull
    public final RelativeLayout rlVideo1;
    @NonNull
    public final RelativeLayout rlVideo2;
    @NonNull
    public final RelativeLayout rlVideo3;
    @NonNull
    public final ScrollView srcMine;
    @NonNull
    public final TextView tvAlbum;
    @NonNull
    public final TextView tvDateCount;
    @NonNull
    public final TextView tvDiamondNum;
    @NonNull
    public final TextView tvDynamic;
    @NonNull
    public final TextView tvGoPic;
    @NonNull
    public final TextView tvGoVido;
    @NonNull
    public final TextView tvGraph;
    @NonNull
    public final TextView tvHelloFrequency;
    @NonNull
    public final TextView tvIsNovideo;
    @NonNull
    public final TextView tvLoadmoreDynamic;
    @NonNull
    public final TextView tvLookNum;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTitleName;
    @NonNull
    public final TextView tvVideoAlbum;
    @NonNull
    public final TextView tvVipNum1;
    @NonNull
    public final TextView tvVipStata;
    @NonNull
    public final View view0;
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;
    @NonNull
    public final View view7;
    @NonNull
    public final ImageView zuanshiArr;
    @Bindable
    protected com.brivevel.hgsp.ui.fragment.FgMine mView;

    /**
     * Parameter order is the contract with the subclass, which passes views by position. Adding,
     * removing or reordering a parameter needs the same change in the subclass's casts, or views
     * land in the wrong fields or throw ClassCastException. _localFieldCount goes to
     * ViewDataBinding and is 0 from the shown subclass.
     */
    protected FgMineBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardHeader
            , CardView cdMoneyLayout
            , ConstraintLayout clDate
            , ConstraintLayout clGift
            , ConstraintLayout clHello
            , ConstraintLayout clVip
            , ConstraintLayout clWechat
            , CardView cvDatelist
            , CardView cvDynamic
            , CardView cvExamine
            , CardView cvFunction
            , CardView cvPhoto
            , CardView cvVideo
            , ImageView ivAddVideo
            , ImageView ivAlbum
            , ImageView ivAlbum1
            , ImageView ivAlbum2
            , MyRoundImageView ivAllHead
            , ImageView ivDynamic1
            , ImageView ivDynamic2
            , ImageView ivDynamic3
            , ImageView ivEditSs
            , MyRoundImageView ivHead
            , ImageView ivImageVip
            , View ivMineLine
            , ImageView ivUserSetting
            , ImageView ivVideo1
            , ImageView ivVideo2
            , ImageView ivVideo3
            , ImageView ivVideoAlbum
            , SmartRefreshLayout refreshLayout
            , RelativeLayout rlHeaderBg
            , RelativeLayout rlTitleMine
            , RelativeLayout rlVideo1
            , RelativeLayout rlVideo2
            , RelativeLayout rlVideo3
            , ScrollView srcMine
            , TextView tvAlbum
            , TextView tvDateCount
            , TextView tvDiamondNum
            , TextView tvDynamic
            , TextView tvGoPic
            , TextView tvGoVido
            , TextView tvGraph
            , TextView tvHelloFrequency
            , TextView tvIsNovideo
            , TextView tvLoadmoreDynamic
            , TextView tvLookNum
            , TextView tvName
            , TextView tvTitleName
            , TextView tvVideoAlbum
            , TextView tvVipNum1
            , TextView tvVipStata
            , View view0
            , View view1
            , View view2
            , View view7
            , ImageView zuanshiArr
    ) {
        // The superclass is initialised first; the assignments after it copy each argument into
        // the field of the same name.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardHeader = cardHeader;
        this.cdMoneyLayout = cdMoneyLayout;
        this.clDate = clDate;
        this.clGift = clGift;
        this.clHello = clHello;
        this.clVip = clVip;
        this.clWechat = clWechat;
        this.cvDatelist = cvDatelist;
        this.cvDynamic = cvDynamic;
        this.cvExamine = cvExamine;
        this.cvFunction = cvFunction;
        this.cvPhoto = cvPhoto;
        this.cvVideo = cvVideo;
        this.ivAddVideo = ivAddVideo;
        this.ivAlbum = ivAlbum;
        this.ivAlbum1 = ivAlbum1;
        this.ivAlbum2 = ivAlbum2;
        this.ivAllHead = ivAllHead;
        this.ivDynamic1 = ivDynamic1;
        this.ivDynamic2 = ivDynamic2;
        this.ivDynamic3 = ivDynamic3;
        this.ivEditSs = ivEditSs;
        this.ivHead = ivHead;
        this.ivImageVip = ivImageVip;
        this.ivMineLine = ivMineLine;
        this.ivUserSetting = ivUserSetting;
        this.ivVideo1 = ivVideo1;
        this.ivVideo2 = ivVideo2;
        this.ivVideo3 = ivVideo3;
        this.ivVideoAlbum = ivVideoAlbum;
        this.refreshLayout = refreshLayout;
        this.rlHeaderBg = rlHeaderBg;
        this.rlTitleMine = rlTitleMine;
        this.rlVideo1 = rlVideo1;
        this.rlVideo2 = rlVideo2;
        this.rlVideo3 = rlVideo3;
        this.srcMine = srcMine;
        this.tvAlbum = tvAlbum;
        this.tvDateCount = tvDateCount;
        this.tvDiamondNum = tvDiamondNum;
        this.tvDynamic = tvDynamic;
        this.tvGoPic = tvGoPic;
        this.tvGoVido = tvGoVido;
        this.tvGraph = tvGraph;
        this.tvHelloFrequency = tvHelloFrequency;
        this.tvIsNovideo = tvIsNovideo;
        this.tvLoadmoreDynamic = tvLoadmoreDynamic;
        this.tvLookNum = tvLookNum;
        this.tvName = tvName;
        this.tvTitleName = tvTitleName;
        this.tvVideoAlbum = tvVideoAlbum;
        this.tvVipNum1 = tvVipNum1;
        this.tvVipStata = tvVipStata;
        this.view0 = view0;
        this.view1 = view1;
        this.view2 = view2;
        this.view7 = view7;
        this.zuanshiArr = zuanshiArr;
    }

    /**
     * Inside implementations, the parameter named View hides the android.view.View type.
     */
    public abstract void setView(@Nullable com.brivevel.hgsp.ui.fragment.FgMine View);

    @Nullable
    public com.brivevel.hgsp.ui.fragment.FgMine getView() {
        // Returns null until a value has been set.
        return mView;
    }

    @NonNull
    public static FgMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. attachToRoot follows LayoutInflater rules: when
        // true, the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FgMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fg_mine through DataBindingUtil and returns the
        // binding registered for that layout, cast here to FgMineBinding.
        return ViewDataBinding.<FgMineBinding>inflateInternal(inflater, R.layout.fg_mine, root, attachToRoot, component);
    }

    @NonNull
    public static FgMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so LayoutInflater applies no parent layout
        // params to the root of fg_mine.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FgMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FgMineBinding>inflateInternal(inflater, R.layout.fg_mine, null, false, component);
    }

    public static FgMineBinding bind(@NonNull View view) {
        // For a root view that is already inflated from fg_mine; it uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FgMineBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells bind which binding class to build for the view; the result is cast
        // to FgMineBinding.
        return (FgMineBinding) bind(component, view, R.layout.fg_mine);
    }
}
