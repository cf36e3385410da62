/*
 * A fragment that lists the signed-in user's dates, either those they published (pageType 1) or
 * those they signed up for (pageType 2). onCreate reads the page type and caches the user info,
 * and onCreateView binds the views and starts an automatic refresh. The refresh listener sends the
 * request that matches the page type. On a successful response the list is posted to the Handler
 * with what 100 or 101. The Handler builds the matching adapter once and refreshes it on later
 * calls, or shows the empty-state panel. On the published page, a press-and-release animation on
 * the add button opens SelectDateActivity.
 */
package com.brivevel.hgsp.ui.fragment.gift;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.adapter.MyDate1ListAdapter;
import com.brivevel.hgsp.adapter.MyDate2ListAdapter;
import com.brivevel.hgsp.base.BaseFragment;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.DateInfo;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.ui.activity.dates.SelectDateActivity;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.ViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Holds ButterKnife-bound views plus paging and adapter state that persist across refreshes of one
 * fragment instance.
 */
public class FgMineDate extends BaseFragment {

    @BindView(R.id.iv_nodata_icon)
    ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private UserInfoBean userInfoBean;
    //页码1查看已发布  页码2查看已报名
    private int pageType = 1;
    private int pageNum = 1; //页码
    private int dataNum = 10;//行数
    private int sexType = 0;
    private int payNum = 0;
    /**
     * Used only on the signed-up page (pageType 2), despite the numbering in its type name.
     */
    private MyDate1ListAdapter adapter2;
    /**
     * Used only on the published page (pageType 1).
     */
    private MyDate2ListAdapter adapter;

    /**
     * onCreate reads "pageType" back from the arguments set here, so instances should come from
     * this factory.
     */
    public static FgMineDate newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        FgMineDate fragment = new FgMineDate();
        fragment.setArguments(args);
        return fragment;
    }

    private View mView;
    @BindView(R.id.iv_fabu_mine)
    ImageView ivFabu;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any value other than 1 or 2 makes getPageTypeData send no request and hides the add
        // button.
        pageType = getArguments().getInt("pageType");
        // Cached once; both request methods read the user id and token from it.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, and the returned view is attached to the
        // fragment's container later.
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fg_home_data, null, false);
        // Binding must happen before initView, which uses the bound fields.
        ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    private void initView() {
        // Load-more is disabled, so each fetch is a full refresh with pageNum at 1.
        refreshLayout.setEnableLoadMore(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Resetting pageNum makes onComplete call finishRefresh rather than finishLoadMore.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            getPageTypeData();
        });

        // autoRefresh fires the listener set above, so the first load follows the same path as a
        // pull-to-refresh; the listener must be registered first.
        refreshLayout.autoRefresh();

        if (pageType == 1) {
            ivFabu.setVisibility(View.VISIBLE);
            // Returning true consumes the whole touch stream. Navigation therefore starts from the
            // end of the release animation, not from a click.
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
        } else {
            ivFabu.setVisibility(View.GONE);
        }

    }

    /**
     * Shrinks the button to 80% on both axes over 100 ms while it is pressed.
     */
    private void setAnnimordown() {
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivFabu, "scaleY", 1f, 0.8f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivFabu, "scaleX", 1f, 0.8f);
        AnimatorSet set = new AnimatorSet();
        set.play(scaleY).with(scaleX);
        set.setDuration(100);
        set.start();
    }

    /**
     * Grows the button back from 80% to full size over 80 ms, then opens the date editor.
     */
    private void setAnnimorup() {
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivFabu, "scaleY", 0.8f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivFabu, "scaleX", 0.8f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.play(scaleY).with(scaleX);
        set.setDuration(80);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Waiting for onAnimationEnd lets the button finish returning to full size before
                // the next screen opens.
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
     * Routes a refresh to the published or signed-up request according to pageType.
     */
    private void getPageTypeData() { //1:已发布 2:已报名

        switch (pageType) {
            case 1:
                getdata1();
                break;
            case 2:
                getdata2();
                break;
        }
    }

    /**
     * 发布
     */
    private void getdata1() {
        BaseModel model = new BaseModel();
        // The request's sign is the MD5 digest of the user id, sent together with the id and
        // token.
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        model.setToken(userInfoBean.getAppUser().getToken());
        model.setUserId(userInfoBean.getAppUser().getId());
        // Type "1" asks for the user's published dates.
        model.setType("1");

        ApiRequest.getdateMine(model, new ApiCallBack<BaseEntity1<List<DateInfo>>>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                ViewUtils.showLog("getdate err ==>" + t.getMessage());
            }

            @Override
            public void onFailure(Throwable t) {

            }

            @Override
            public void onSuccess(BaseEntity1<List<DateInfo>> data) {
                super.onSuccess(data);
                // Only a 200 status with non-null data reaches the Handler; other responses leave
                // the list unchanged, and onComplete still stops the spinner.
                if (data != null && data.getStatus() == 200 && data.getData() != null) {
                    Message message = new Message();
                    message.obj = data.getData();
                    // The code 100 tells the Handler to render this list on the published page.
                    message.what = 100;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Runs after either outcome, closes any progress dialog and ends the refresh
                // indicator that autoRefresh started.
                ViewUtils.dismissdialog();
                if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });

    }

    /**
     * 报名
     */
    private void getdata2() {
        BaseModel model = new BaseModel();
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        model.setToken(userInfoBean.getAppUser().getToken());
        model.setUserId(userInfoBean.getAppUser().getId());
        // Type "2" asks for the dates the user has signed up for.
        model.setType("2");

        ApiRequest.getdateMine2(model, new ApiCallBack<BaseEntity1<List<DateInfo>>>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                ViewUtils.showLog("getdate err ==>" + t.getMessage());
            }

            @Override
            public void onFailure(Throwable t) {

            }

            @Override
            public void onSuccess(BaseEntity1<List<DateInfo>> data) {
                super.onSuccess(data);
                if (data != null && data.getStatus() == 200 && data.getData() != null) {
                    Message message = new Message();
                    message.obj = data.getData();
                    // The code 101 routes this list to the signed-up branch of the Handler.
                    message.what = 101;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewUtils.dismissdialog();
                if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Created without a Looper argument, so it binds to the looper of the thread that builds the
     * fragment. Messages posted from the network callbacks are handled there, where the views are
     * updated.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    //发布
                    if (msg.obj == null) {
                        llNodata.setVisibility(View.VISIBLE);
                        tvNodataTxt.setText("您当前还没有发布约会哦!快点击“+”号发布吧！");
                        ivNodataIcon.setImageResource(R.mipmap.blank_pages_in_figure);
                        btnRefresh.setVisibility(View.GONE);
                        return;
                    }
                    List<DateInfo> listSize_dynamic = (List<DateInfo>) msg.obj;
                    if (listSize_dynamic != null && listSize_dynamic.size() > 0) {
                        llNodata.setVisibility(View.GONE);
                        ViewUtils.showLog("listSize_dynamic==>" + listSize_dynamic.size());
                        // A published list is shown only on a pageType 1 instance.
                        if (pageType == 1) {
                            // The adapter is created and attached once; later refreshes reuse it
                            // through refresh().
                            if (adapter == null) {
                                adapter = new MyDate2ListAdapter(listSize_dynamic);
                                adapter.setType(pageType);
                                adapter.setOnItemClickListner((position, model) -> {

                                });
                                recyclerview.setAdapter(adapter);
                            }
                            adapter.refresh(listSize_dynamic);
                        }
                    } else {
                        // An empty published list shows the same empty state as a null one.
                        llNodata.setVisibility(View.VISIBLE);
                        tvNodataTxt.setText("您当前还没有发布约会哦!快点击“+”号发布吧！");
                        btnRefresh.setVisibility(View.GONE);
                        ivNodataIcon.setImageResource(R.mipmap.blank_pages_in_figure);
                    }


                    break;
                case 101:
                    //报名

                    if (msg.obj == null) {
                        llNodata.setVisibility(View.VISIBLE);
                        tvNodataTxt.setText("您当前还没有报名约会哦！");
                        ivNodataIcon.setImageResource(R.mipmap.blank_pages_in_figure);
                        return;
                    }
                    List<DateInfo> listSize_dy = (List<DateInfo>) msg.obj;
                    if (listSize_dy != null && listSize_dy.size() > 0) {
                        llNodata.setVisibility(View.GONE);
                        // A signed-up list is shown only on a pageType 2 instance.
                        if (pageType == 2) {
                            // Same create-once pattern as above, using adapter2.
                            if (adapter2 == null) {
                                adapter2 = new MyDate1ListAdapter(listSize_dy);
                                adapter2.setType(pageType);
                                adapter2.setOnItemClickListner((position, model) -> {

                                });
                                recyclerview.setAdapter(adapter2);
                            }
                            adapter2.refresh(listSize_dy);
                        }
                    } else {
                        llNodata.setVisibility(View.VISIBLE);
                        tvNodataTxt.setText("您当前还没有报名约会哦！");
                        ivNodataIcon.setImageResource(R.mipmap.blank_pages_in_figure);
                    }
                    break;
            }
        }
    };

    /**
     * Only btn_refresh has a case: it hides the empty panel and re-runs autoRefresh. Clicks routed
     * here from iv_fabu_mine match no case.
     */
    @OnClick({R.id.btn_refresh, R.id.iv_fabu_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                llNodata.setVisibility(View.GONE);
                refreshLayout.autoRefresh();
                break;
        }
    }
}
