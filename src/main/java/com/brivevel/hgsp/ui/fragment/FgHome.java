/*
 * Home screen fragment that shows one of two sets of three list fragments and switches between
 * them from three tab views. The set is chosen once, from the signed-in user's sex field. All
 * three children are created at setup, but only the first is attached; the others are added the
 * first time they are selected, then hidden or shown, with mFragment tracking the visible one.
 * Setup also caches assistant data and loads home popups, and each popup is shown as a dialog
 * whose button reports its id back. Every resume sends two online-time refresh requests, and a
 * publish button animates before opening the date selection screen.
 */
package com.brivevel.hgsp.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.base.BaseFragment;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.HomeBannerBean;
import com.brivevel.hgsp.bean.PersonInfoBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.constent.Constant;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.ui.activity.HomeSelecteDataActivity;
import com.brivevel.hgsp.ui.activity.RankingListActivity;
import com.brivevel.hgsp.ui.activity.dates.SelectDateActivity;
import com.brivevel.hgsp.ui.fragment.home.FgDateListHome;
import com.brivevel.hgsp.ui.fragment.home.FgDateListHome_Gril;
import com.brivevel.hgsp.utils.AnimaUtils;
import com.brivevel.hgsp.utils.DialogUtils;
import com.brivevel.hgsp.utils.GsonUtil;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.List;

/**
 * The fields below are filled by ButterKnife.bind in onCreateView, so they are null before that
 * call returns.
 */
public class FgHome extends BaseFragment {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rb_0)
    ConstraintLayout rb0;
    @BindView(R.id.rb_1)
    ConstraintLayout rb1;
    @BindView(R.id.rb_2)
    ConstraintLayout rb2;
    @BindView(R.id.ll_table)
    LinearLayout llTable;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.iv_fabu)
    Button ivFabu;
    /**
     * Root view inflated in onCreateView and returned to the framework.
     */
    private View mView;
    /**
     * Child fragment currently shown in frame. switchFragment hides it and needs it non-null, so
     * initFragment or initFragment_gril must run first.
     */
    private Fragment mFragment;

    /**
     * Filled only when the sex field is not 1. Otherwise these stay null and the tab handlers use
     * the _gril set through the same check.
     */
    private FgDateListHome fgHomeData1;
    private FgDateListHome fgHomeData2;
    private FgDateListHome fgHomeData3;

    /**
     * Filled only when the sex field is 1. The argument 1, 2 or 3 given to newInstance matches the
     * tab index and the seachtype value set on press.
     */
    private FgDateListHome_Gril fgHomeData1_gril;
    private FgDateListHome_Gril fgHomeData2_gril;
    private FgDateListHome_Gril fgHomeData3_gril;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fg_home, null);
        // Binding must come before initView, because initView reads every bound view.
        ButterKnife.bind(this, mView);

        initView();
        return mView;
    }

    private void initView() {
        // Hides the ranking entry only when global info exists and billOn is 0. Missing global
        // info leaves it visible.
        if (SharePrefenceUtils.getGlobalInfo() != null && SharePrefenceUtils.getGlobalInfo().getBillOn() == 0)
            tvRight.setVisibility(View.GONE);


        // Reads the sex through getMyUserInfo().getAppUser() without null checks, so a user record
        // must exist here. The request helpers below instead return early when it is null.
        if (UserUtil.getInstance().getMyUserInfo().getAppUser().getSex() == 1) {
            initFragment_gril();
        } else {
            initFragment();
        }

        getAssistant();
        // Returning true consumes every touch, so the publish button's bound click handler is not
        // reached. Navigation comes only from the release animation.
        ivFabu.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setAnnimordown();
                    break;
                case MotionEvent.ACTION_UP:
                    setAnnimorup();
                    break;
            }
            return true;
        });

        // On press, rb0 shrinks to 0.9 over 200 ms, sets seachtype to 1 and takes the highlighted
        // background while the other two tabs get the white one. On release it scales back and
        // switches to the first fragment of the active set.
        rb0.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    AnimaUtils.setAnnimorSize(rb0, 1, 0.9f, 200);
                    // seachtype is static shared state and is set on press, before the switch
                    // happens on release. Tapping rb1, for example, sets 2 and then shows the
                    // instance built with newInstance(2).
                    Constant.seachtype = 1;
                    rb0.setBackgroundResource(R.drawable.shape_home_type_bg);
                    rb1.setBackgroundResource(R.drawable.shape_home_type_bg_withe);

                    rb2.setBackgroundResource(R.drawable.shape_home_type_bg_withe);

                    break;
                case MotionEvent.ACTION_UP:
                    AnimaUtils.setAnnimorSize(rb0, 0.9f, 1, 200);
                    if (UserUtil.getInstance().getMyUserInfo().getAppUser().getSex() == 1) {
                        switchFragment(fgHomeData1_gril);
                    } else {
                        switchFragment(fgHomeData1);
                    }

                    break;
            }
            // Consuming the touch means rb0's bound click handler is not reached, which
            // onViewClicked ignores for this id anyway.
            return true;
        });
        // Same press and release pattern as rb0, for tab index 2.
        rb1.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    AnimaUtils.setAnnimorSize(rb1, 1, 0.9f, 200);
                    Constant.seachtype = 2;
                    rb0.setBackgroundResource(R.drawable.shape_home_type_bg_withe);
                    rb1.setBackgroundResource(R.drawable.shape_home_type_bg);

                    rb2.setBackgroundResource(R.drawable.shape_home_type_bg_withe);
                    break;
                case MotionEvent.ACTION_UP:
                    AnimaUtils.setAnnimorSize(rb1, 0.9f, 1, 200);
                    if (UserUtil.getInstance().getMyUserInfo().getAppUser().getSex() == 1) {
                        switchFragment(fgHomeData2_gril);
                    } else {
                        switchFragment(fgHomeData2);
                    }

                    break;
            }
            return true;
        });
        // Same press and release pattern as rb0, for tab index 3.
        rb2.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    AnimaUtils.setAnnimorSize(rb2, 1, 0.9f, 200);
                    Constant.seachtype = 3;
                    rb0.setBackgroundResource(R.drawable.shape_home_type_bg_withe);
                    rb1.setBackgroundResource(R.drawable.shape_home_type_bg_withe);

                    rb2.setBackgroundResource(R.drawable.shape_home_type_bg);
                    break;
                case MotionEvent.ACTION_UP:
                    AnimaUtils.setAnnimorSize(rb2, 0.9f, 1, 200);
                    if (UserUtil.getInstance().getMyUserInfo().getAppUser().getSex() == 1) {
                        switchFragment(fgHomeData3_gril);
                    } else {
                        switchFragment(fgHomeData3);
                    }
                    break;
            }
            return true;
        });

        // Popup loading starts after the listeners are set. Its dialogs open asynchronously when
        // the response arrives.
        getBanner();
    }

    /**
     * Shrinks the publish button to 0.8 on both axes over 100 ms. setAnnimorup runs the reverse.
     */
    private void setAnnimordown() {
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(ivFabu, "scaleY", 1, 0.8f);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(ivFabu, "scaleX", 1, 0.8f);

        AnimatorSet set = new AnimatorSet();
        set.play(animatorY).with(animatorX);
        set.setDuration(100);
        set.start();
    }

    private void setAnnimorup() {
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(ivFabu, "scaleY", 0.8f, 1);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(ivFabu, "scaleX", 0.8f, 1);

        AnimatorSet set = new AnimatorSet();
        set.play(animatorY).with(animatorX);
        // The release animation is 80 ms. This is shorter than the 100 ms press, so a quick tap
        // may start it before the shrink finishes.
        set.setDuration(80);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            // Navigation waits until the button is back at full size, and ivFabu is passed as the
            // view the jump starts from.
            @Override
            public void onAnimationEnd(Animator animation) {
                SelectDateActivity.jump(getActivity(), ivFabu);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.start();

    }

    /**
     * Only the first child is attached to frame. The other two exist but are added later by
     * switchFragment on first use.
     */
    private void initFragment() {
        fgHomeData1 = FgDateListHome.newInstance(1);
        fgHomeData2 = FgDateListHome.newInstance(2);
        fgHomeData3 = FgDateListHome.newInstance(3);
        getChildFragmentManager().beginTransaction()
                .add(R.id.frame, fgHomeData1)
                .commit();
        mFragment = fgHomeData1;
    }

    /**
     * Mirror of initFragment for the _gril fragment class.
     */
    private void initFragment_gril() {
        fgHomeData1_gril = FgDateListHome_Gril.newInstance(1);
        fgHomeData2_gril = FgDateListHome_Gril.newInstance(2);
        fgHomeData3_gril = FgDateListHome_Gril.newInstance(3);
        getChildFragmentManager().beginTransaction()
                .add(R.id.frame, fgHomeData1_gril)
                .commit();
        mFragment = fgHomeData1_gril;
    }

    /**
     * Does nothing if the target is already visible. Otherwise it hides the current child and
     * either adds the target, the first time, or shows it if already added. Hiding rather than
     * replacing keeps each child's state while switching.
     */
    private void switchFragment(Fragment fragment) {
        if (mFragment != fragment) {
            if (!fragment.isAdded()) {
                getChildFragmentManager().beginTransaction()
                        .hide(mFragment)
                        .add(R.id.frame, fragment)
                        .commit();

            } else {
                getChildFragmentManager().beginTransaction()
                        .hide(mFragment)
                        .show(fragment)
                        .commit();
            }
            // Updated only after the transaction is committed, so the next switch hides the
            // correct fragment.
            mFragment = fragment;
        }
    }

    /**
     * Only iv_back and tv_right lead anywhere. The other four ids match no case, and their touches
     * are consumed by the touch listeners before a click forms.
     */
    @OnClick({R.id.iv_back, R.id.tv_right, R.id.iv_fabu,R.id.rb_0,R.id.rb_1,R.id.rb_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                startActivity(new Intent(getActivity(), HomeSelecteDataActivity.class));
                break;
            case R.id.tv_right:

                startActivity(new Intent(getActivity(), RankingListActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both refreshes run on every resume, including the first one after onCreateView.
        refreshOnlineTime();
        refreshOnlineTime2();
    }


    /**
     * Builds the request from the cached user. The sign is the MD5 of the user id, and mobile
     * carries the app version code as a string. Failures are only logged. Nothing is sent if there
     * is no cached user.
     */
    private void refreshOnlineTime() {
        UserInfoBean userInfoBean = UserUtil.getInstance().getMyUserInfo();
        if (userInfoBean == null) {
            return;
        }
        BaseModel baseModel = new BaseModel();
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        baseModel.setMobile(Utils.getVersionCode(getActivity()) + "");
        ApiRequest.refreshOnlineTime(baseModel, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("更新个人在线情况失败" + e.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewUtils.showLog("更新个人在线情况失败" + e.getMessage());
            }
        });
    }

    /**
     * Same request fields as refreshOnlineTime except mobile. Only onError logs, and onFailure is
     * silent.
     */
    private void refreshOnlineTime2() {
        UserInfoBean userInfoBean = UserUtil.getInstance().getMyUserInfo();
        if (userInfoBean == null) {
            return;
        }
        BaseModel baseModel = new BaseModel();
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        ApiRequest.refreshOnlineTime2(baseModel, new ApiCallBack() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewUtils.showLog("更新失败" + e.getMessage());
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Requests home popup data and shows a dialog for each notice popup, then for each timing
     * popup, in list order. For example, two notice pops and one timing pop open three dialogs in
     * that order. Nothing happens unless status is 200 and data is non-null.
     */
    private void getBanner() {
        UserInfoBean userInfoBean = UserUtil.getInstance().getMyUserInfo();
        if (userInfoBean == null) {

            return;
        }
        BaseModel baseModel = new BaseModel();
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        ApiRequest.getHomeTongzi(baseModel, new ApiCallBack<BaseEntity1<HomeBannerBean>>() {

            @Override
            public void onSuccess(BaseEntity1<HomeBannerBean> homeBannerBean) {
                super.onSuccess(homeBannerBean);
                if (homeBannerBean.getStatus() == 200) {
                    if (homeBannerBean.getData() != null) {
                        // A null or empty notice list skips straight to the timing popups.
                        if (homeBannerBean.getData().getNoticePops() != null && homeBannerBean.getData().getNoticePops().size() > 0) {
                            for (int i = 0; i < homeBannerBean.getData().getNoticePops().size(); i++) {
                                // A per-iteration copy, because the anonymous listener can only
                                // capture effectively final locals. It picks the id of the popup
                                // this dialog belongs to.
                                int finalI = i;
                                // The cast requires the host activity to be a BaseActivity, or it
                                // throws ClassCastException.
                                DialogUtils.getInstance().showDialogHomeweb((BaseActivity) getActivity(), homeBannerBean.getData().getNoticePops().get(i).getContent(), homeBannerBean.getData().getNoticePops().get(i).getTitle(), new OnViewClickListener() {
                                    @Override
                                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                        tDialog.dismiss();
                                        // Dismisses first, then reports the notice popup's id
                                        // through setHomeTanchuanclick1. Timing popups use
                                        // setHomeTanchuanclick instead.
                                        ApiRequest.setHomeTanchuanclick1(Md5Util.md5(userInfoBean.getAppUser().getId()), userInfoBean.getAppUser().getToken(), userInfoBean.getAppUser().getId(), homeBannerBean.getData().getNoticePops().get(finalI).getId(), new ApiCallBack() {
                                            @Override
                                            public void onFailure(Throwable e) {
                                                ViewUtils.showLog("确认失败" + e.getMessage());
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                                ViewUtils.showLog("确认失败" + e.getMessage());
                                            }
                                        });

                                    }
                                });
                            }

                        }
                        // Same dialog flow as the notice popups, driven by the timing popup list.
                        if (homeBannerBean.getData() != null && homeBannerBean.getData().getTimingPops() != null && homeBannerBean.getData().getTimingPops().size() > 0) {
                            for (int i = 0; i < homeBannerBean.getData().getTimingPops().size(); i++) {
                                int finalI = i;
                                DialogUtils.getInstance().showDialogHomeweb((BaseActivity) getActivity(), homeBannerBean.getData().getTimingPops().get(i).getContent(), homeBannerBean.getData().getTimingPops().get(i).getTitle(), new OnViewClickListener() {
                                    @Override
                                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                        tDialog.dismiss();
                                        ApiRequest.setHomeTanchuanclick(Md5Util.md5(userInfoBean.getAppUser().getId()), userInfoBean.getAppUser().getToken(), userInfoBean.getAppUser().getId(), homeBannerBean.getData().getTimingPops().get(finalI).getId(), new ApiCallBack() {
                                            @Override
                                            public void onFailure(Throwable e) {
                                                ViewUtils.showLog("确认失败" + e.getMessage());
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                                ViewUtils.showLog("确认失败" + e.getMessage());
                                            }
                                        });

                                    }
                                });
                            }

                        }

                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewUtils.showLog("更新失败" + e.getMessage());
            }

            // Transport failures for the popup request are ignored, so no dialog appears and
            // nothing is logged.
            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Fetches the assistant list once per view creation, with no user fields attached.
     */
    private void getAssistant() {

        ApiRequest.getAssistant(new ApiCallBack<BaseEntity1<List<PersonInfoBean>>>() {
            @Override
            public void onSuccess(BaseEntity1<List<PersonInfoBean>> entity) {
                super.onSuccess(entity);
                if (entity != null && entity.getStatus() == 200) {
                    // Stores the list as a JSON string under the key "Customer", and only when the
                    // response status is 200. Failures leave the previous value in place.
                    SharePrefenceUtils.putString(getActivity(), "Customer", GsonUtil.gsonToStr(entity.getData()));
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }
}
