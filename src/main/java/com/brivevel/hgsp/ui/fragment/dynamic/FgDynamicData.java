/*
 * Shows a paged list of dynamic posts in a pull-to-refresh RecyclerView, with a banner header of
 * notices. Network callbacks post their results to the handler, which fills or appends to the
 * adapter on the handler's thread, while the refresh layout drives paging through pageNum.
 * pageType is fixed at creation and chooses which request fetches each page. sexType is changed by
 * RxDynamicMsg events from the RxBus, is sent as the list type, and triggers a refresh. The first
 * page also records a browse for its first item, and notices fetched once at start become a header
 * row in the adapter.
 */
package com.brivevel.hgsp.ui.fragment.dynamic;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.adapter.HeaderDynamicWrapper;
import com.brivevel.hgsp.adapter.ImageHolderView;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.base.BaseFragment;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.DynamicDataBean;
import com.brivevel.hgsp.bean.DynamicNoticeBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.model.DynamicListModel;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.rx.RxBus;
import com.brivevel.hgsp.rx.RxDynamicMsg;
import com.brivevel.hgsp.rx.RxMsg;
import com.brivevel.hgsp.ui.activity.WebViewActivity;
import com.brivevel.hgsp.utils.MD5Util;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态模块
 */
public class FgDynamicData extends BaseFragment {

    /**
     * The no-data views form a placeholder that is shown over an empty or failed first page.
     */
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
    private View mView;
    /**
     * Chooses the request in getPageTypeData: 1, 2 or 3, while any other value fetches nothing. It
     * is overwritten in onCreate from the arguments.
     */
    private int pageType = 1;
    private HeaderDynamicWrapper adapter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based page to request. It is reset to 1 on refresh, incremented on load more, and stepped
     * back when a load-more request fails. Page 1 means the response replaces the list.
     */
    private int pageNum = 1;
    /**
     * Page size sent with each list request.
     */
    private int dataNum = 10;
    /**
     * List category sent as type and inside the request sign. It starts at 0 and is replaced by
     * each RxDynamicMsg index.
     */
    private int sexType = 0;
    /**
     * Current user's info, read once in onCreate; its id and token go into every request.
     */
    private UserInfoBean userInfoBean;

    /**
     * Notices from the last successful notice request, read by setHeaderView and by banner clicks
     * by position.
     */
    private List<DynamicNoticeBean> noticeBeans;
    /**
     * Set to true only when there is more than one notice; it enables both banner looping and the
     * page indicator.
     */
    private boolean mCanLoop = false;

    /**
     * Stores the page type in the arguments, where onCreate reads it back, so the fragment must be
     * built here for getArguments() to be non-null.
     */
    public static FgDynamicData newInstance(int type) {
        Bundle b = new Bundle();
        b.putInt("pageType", type);
        FgDynamicData fragment = new FgDynamicData();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Handles network results on the looper of the thread that created the fragment. what 100
     * carries a page of posts in obj, and what 101 signals that noticeBeans is ready for the
     * header.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    List<DynamicDataBean> list = (List<DynamicDataBean>) msg.obj;
                    if (list != null && list.size() > 0) {
                        llNodata.setVisibility(View.GONE);
                        ViewUtils.showLog("listSize_dynamic==>" + list.size());
                        // Page 1 replaces the adapter data and sends a browse record for the first
                        // post, signed with an MD5 built from the user id and that post id. Later
                        // pages append.
                        if (pageNum == 1) {
                            adapter.setDatas(list);
                            String n=MD5Util.getMD5Code(userInfoBean.getAppUser().getId()+list.get(0).getId());
                            addBrowse(n,list.get(0).getId());
                        } else {
                            adapter.addList(list);
                        }
                    } else {
                        // An empty later page leaves the list untouched; only an empty first page
                        // shows the placeholder.
                        if (pageNum == 1) {
                            llNodata.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 101:
                    setHeaderView();
                    break;
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the type stored by newInstance. User info is read here so that it is ready before
        // initView sends requests.
        pageType = getArguments().getInt("pageType");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without a parent, so the container's layout params are not applied to the
        // layout's root.
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fg_home_data, null);
        ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    @Override
    public void onDestroyView() {
        // Drops queued 100 and 101 messages so that none of them reaches the views after they are
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }


    private void initView() {
        // The refresh listener, the first page request, the notice request and the bus
        // subscription are all set up once per created view.
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HeaderDynamicWrapper((BaseActivity) getActivity());
        recyclerview.setAdapter(adapter);
        // Refresh restarts at page 1, and load more moves to the next page before fetching, so
        // getPageTypeData always reads the page to request from pageNum.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                getPageTypeData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getPageTypeData();
            }
        });
        getPageTypeData();
        getDynamicNoticeData();
        // Keeps only bus messages whose payload is an RxDynamicMsg and handles them on the
        // schedulers from applySchedulers. A new category sets sexType and starts a refresh, which
        // runs onRefresh, resetting pageNum to 1 and reloading.
        RxBus.getInstance().toObservable()
                .map(o -> (RxMsg) o)
                .filter(msg -> {
                    if (msg.getT() instanceof RxDynamicMsg) {
                        return true;
                    } else {
                        return false;
                    }
                })
                .map(msg -> {
                    return (RxDynamicMsg) msg.getT();
                })
                .compose(applySchedulers())
                .subscribe(msg -> {
                    //收到的动态类别
                    sexType = msg.getIndex();
                    refreshLayout.autoRefresh();
                });
    }

    /**
     * Picks the list request for pageType. Types 1 and 3 both end up calling getDynamicData1
     * through their own methods.
     */
    private void getPageTypeData() {
        switch (pageType) {
            case 1:
                getdata1();

                break;
            case 2:
                getdata2();

                break;
            case 3:
                getdata3();

                break;
        }
    }


    /**
     * Hides the placeholder and starts the refresh animation, which triggers onRefresh and reloads
     * page 1.
     */
    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {
        llNodata.setVisibility(View.GONE);
        refreshLayout.autoRefresh();
    }

    /**
     * Builds a fresh request model from the current page, page size and sexType on each call.
     * Without user info, sign, token and user id are left unset.
     */
    private DynamicListModel getmodel() {
        DynamicListModel model = new DynamicListModel();
        if (userInfoBean != null) {
            // The sign is the MD5 of sexType + user id, so it is recomputed from the current
            // category on every request.
            model.setSign(Md5Util.md5(sexType + userInfoBean.getAppUser().getId()));
            model.setToken(userInfoBean.getAppUser().getToken());
            model.setUserId(userInfoBean.getAppUser().getId());
        }
        model.setPage(pageNum);
        model.setType(sexType);
        model.setPageSize(dataNum);
        return model;
    }

    private void getdata1() {
        ApiRequest.getDynamicData1(getmodel(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
                // A failed load more steps pageNum back so the next load more asks for the same
                // page. For example, page 3 fails, pageNum returns to 2, and the next pull raises
                // it to 3 again.
                if (pageNum > 1) {
                    pageNum--;
                    refreshLayout.finishLoadMore(false);
                }
                // The error placeholder is set for a failure on any page, not only page 1.
                setSysErrorNodata(llNodata, tvNodataTxt);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewUtils.showLog("dynamic error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object entity) {
                super.onSuccess(entity);
                BaseEntity1<List<DynamicDataBean>> bean = (BaseEntity1<List<DynamicDataBean>>) entity;
                // Only status 200 forwards the data to the handler as what 100, even when it is
                // empty; the handler then chooses between the placeholder and doing nothing.
                if (bean != null && bean.getStatus() == 200) {
                    Message msg = new Message();
                    msg.obj = bean.getData();
                    msg.what = 100;
                    handler.sendMessage(msg);
                } else {
                    ViewUtils.showLog("msg===>" + bean.getMsg() + "code==>" + bean.getStatus());
                    // Any other status shows the server message in the placeholder, but only for
                    // page 1, so items already loaded stay visible on later pages.
                    if (pageNum == 1) {
                        setOtherNodata(llNodata, tvNodataTxt, "" + bean.getMsg());
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewUtils.dismissdialog();
                // pageNum tells which indicator to close: page 1 came from refresh or startup, and
                // any other page came from load more.
                if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Same flow as getdata1, but it requests getDynamicData2 and does not override onError.
     */
    private void getdata2() {
        ApiRequest.getDynamicData2(getmodel(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
                if (pageNum > 1) {
                    pageNum--;
                    refreshLayout.finishLoadMore(false);
                }
                setSysErrorNodata(llNodata, tvNodataTxt);
            }


            @Override
            public void onSuccess(Object entity) {
                super.onSuccess(entity);
                BaseEntity1<List<DynamicDataBean>> bean = (BaseEntity1<List<DynamicDataBean>>) entity;
                if (bean != null && bean.getStatus() == 200) {
                    Message msg = new Message();
                    msg.obj = bean.getData();
                    msg.what = 100;
                    handler.sendMessage(msg);
                } else {
                    ViewUtils.showLog("msg===>" + bean.getMsg() + "code==>" + bean.getStatus());
                    if (pageNum == 1) {
                        setOtherNodata(llNodata, tvNodataTxt, "" + bean.getMsg());
                    }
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
     * Repeats getdata1's flow with the same getDynamicData1 request, so page type 3 loads the same
     * list as type 1. It does not override onError.
     */
    private void getdata3() {
        ApiRequest.getDynamicData1(getmodel(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
                if (pageNum > 1) {
                    pageNum--;
                    refreshLayout.finishLoadMore(false);
                }
                setSysErrorNodata(llNodata, tvNodataTxt);
            }

            @Override
            public void onSuccess(Object entity) {
                super.onSuccess(entity);
                BaseEntity1<List<DynamicDataBean>> bean = (BaseEntity1<List<DynamicDataBean>>) entity;
                if (bean != null && bean.getStatus() == 200) {
                    Message msg = new Message();
                    msg.obj = bean.getData();
                    msg.what = 100;
                    handler.sendMessage(msg);
                } else {
                    ViewUtils.showLog("msg===>" + bean.getMsg() + "code==>" + bean.getStatus());
                    if (pageNum == 1) {
                        setOtherNodata(llNodata, tvNodataTxt, "" + bean.getMsg());
                    }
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
     * Sends a view record for the post with the given id. The result is only logged, and failures
     * are ignored.
     */
    private void addBrowse(String sign,String id) {
        ApiRequest.addBrowse(sign, userInfoBean.getAppUser().getToken(),id,userInfoBean.getAppUser().getId(), new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 entity) {
                super.onSuccess(entity);
                if (entity != null && entity.getStatus() == 200) {
                    ViewUtils.showLog("添加记录成功");
                } else {
                    ViewUtils.showLog("msg===>" + entity.getMsg() + "code==>" + entity.getStatus());
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    private void like(int pos) {

        Utils.showToast(getActivity(), "like  boy");
    }

    private void unlike(int pos) {

        Utils.showToast(getActivity(), "your unlike");
    }

    private void follow(int pos) {

        Utils.showToast(getActivity(), "your follow");
    }

    private void other(int pos) {

        Utils.showToast(getActivity(), "your other");
    }


    private void setHeaderView() {
        // A null or empty notice list adds no header.
        if (noticeBeans != null && noticeBeans.size() >= 1) {
            if (noticeBeans.size() > 1) {
                mCanLoop = true;
            }
            // One banner page per notice, in notice order, so banner positions match noticeBeans
            // indexes.
            List<String> networkImages = new ArrayList<>();
            for (int i = 0; i < noticeBeans.size(); i++) {
                networkImages.add(noticeBeans.get(i).getImg());
            }
            View header1 = LayoutInflater.from(getActivity()).inflate(R.layout.dynamic_notice, null);
            ConvenientBanner convenientBanner = header1.findViewById(R.id.convenientBanner);

            /**
             *  开始设置 广告数据
             */
            convenientBanner.startTurning(4000);

            // Pages are built by ImageHolderView from imageview_layout using the image URLs. The
            // indicator and looping appear only with more than one notice, so a single notice
            // gives one still page with no dots.
            convenientBanner.setPages(
                    new CBViewHolderCreator() {
                        @Override
                        public Holder createHolder(View itemView) {
                            return new ImageHolderView(itemView);
                        }

                        @Override
                        public int getLayoutId() {
                            return R.layout.imageview_layout;
                        }
                    }, networkImages).setPageIndicator(new int[]{R.mipmap.xuanzhong, R.mipmap.weixuanzhong})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setPointViewVisible(mCanLoop)//设置指示器是否可见
                    .setCanLoop(mCanLoop);

            //item点击事件
            convenientBanner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The position indexes noticeBeans directly. Notices with a null or empty URL
                    // ignore the tap.
                    if (noticeBeans.get(position).getNoticeUrl() != null && !TextUtils.isEmpty(noticeBeans.get(position).getNoticeUrl())) {
                        WebViewActivity.jump((BaseActivity) getActivity(), "公告", noticeBeans.get(position).getNoticeUrl());
                    }
                }
            });
            // The banner becomes a header row of the adapter, and each call adds another header.
            adapter.addHeaderView(header1);
        }
    }

    /*
    获取最新公告
     */
    private void getDynamicNoticeData() {
        // The sign is the MD5 of the user id alone; list requests also mix in sexType.
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setToken(userInfoBean.getAppUser().getToken());

        ApiRequest.getDynamicNotice(baseModel, new ApiCallBack<BaseEntity1<List<DynamicNoticeBean>>>() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
                // The error placeholder appears only when the adapter has no rows, so a list that
                // is already loaded is not hidden.
                if (adapter.getItemCount() == 0) {
                    setSysErrorNodata(llNodata, tvNodataTxt);
                }
            }

            @Override
            public void onSuccess(BaseEntity1<List<DynamicNoticeBean>> entity) {
                super.onSuccess(entity);
                // A status 200 response stores the notices and asks the handler to build the
                // header.
                if (entity != null && entity.getStatus() == 200) {
                    noticeBeans = entity.getData();
                    handler.sendEmptyMessage(101);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewUtils.dismissdialog();
                // Also closes the refresh or load-more indicator according to pageNum, so the
                // indicator can close when either this request or the list request completes.
                if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }
}
