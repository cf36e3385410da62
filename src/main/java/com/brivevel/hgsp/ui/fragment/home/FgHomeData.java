/*
 * Shows one of three paged lists of people on the home screen, chosen by pageType, fetched from
 * the server with the current user's id, token and the search filters kept in Constant. Each
 * network callback posts a Message to the fragment's Handler, which builds or extends the adapter
 * and routes item actions such as greeting, contact, video and profile. Paging state lives in
 * pageNum: pull-to-refresh resets it to 1 and load-more increments it before each request, because
 * getmodel reads it when building the request. On first visit it also shows a source survey dialog
 * and a privacy consent dialog, and in the background it fetches a customer phone number and a
 * price table.
 */
package com.brivevel.hgsp.ui.fragment.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.adapter.HomeDataAdapter;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.base.BaseFragment;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.HomePersonData;
import com.brivevel.hgsp.bean.LocationInfo;
import com.brivevel.hgsp.bean.PriceBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.constent.Constant;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.model.HomeDataModel;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.rongYun.ChartActivity;
import com.brivevel.hgsp.ui.activity.user.OtherInfoActivity;
import com.brivevel.hgsp.ui.activity.video.PlayVideoActivity;
import com.brivevel.hgsp.utils.DialogUtils;
import com.brivevel.hgsp.utils.LoactionUtil;
import com.brivevel.hgsp.utils.PriceUtils;
import com.brivevel.hgsp.utils.SayHelloUtil;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.hgsp.utils.WXUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.List;

/**
 * 首页主内容
 */
public class FgHomeData extends BaseFragment {


    /**
     * ButterKnife.bind in onCreateView fills these view fields, so they are null before the view
     * exists and again after the binding is unbound.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_nodata_icon)
    ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    /**
     * Empty-state container that the list handler shows only when the first page comes back with
     * null data.
     */
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private View mView;

    /**
     * Must be 1, 2 or 3 for getPageTypeData to request anything; onResume also compares it with
     * Constant.seachtype.
     */
    private int pageType = 1;

    /**
     * fg工厂模式创建
     *
     * @param pageType 页面类型
     * @return 新的fragment
     */
    public static FgHomeData newInstance(int pageType) {
        // The page type travels in the arguments bundle, so onCreate can read it back when the
        // fragment is recreated.
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        FgHomeData fragment = new FgHomeData();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the arguments directly, so the fragment has to be created through newInstance; a
        // missing key yields 0, which matches no page type.
        pageType = getArguments().getInt("pageType");
        // The user snapshot is taken once, and every request method either returns early or skips
        // the credentials when it or its app user is null.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fg_home_data, null);
        // Binding has to happen before initView, which uses the bound recyclerview and
        // refreshLayout.
        ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    private void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        //根据pagetype 请求相关接口 返回数据
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Incremented before the request so getmodel sends the next page; after the first
                // load, pageNum goes from 1 to 2.
                pageNum++;
                getPageTypeData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 makes the handler replace the list instead of appending to it,
                // and makes onComplete call finishRefresh.
                pageNum = 1;
                getPageTypeData();

            }
        });
        // Initial load of the first page.
        getPageTypeData();
        //第一次进来是否引导填写信息
        if (SharePrefenceUtils.getInt(getActivity(), "isfist_home", 0) == 0) {
            // The survey dialog's confirm button reports the user's source to the server before
            // closing; the close icon only dismisses.
            DialogUtils.getInstance().showDialogHomeComeFrom((BaseActivity) getActivity(), "http://www.app.example/xiangjiaoh5/Sourcesurvey", new OnViewClickListener() {
                @Override
                public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                    switch (view.getId()) {
                        case R.id.btn_dialog_sure:
                            //进行服务器存储
                            setserver_comfrom();
                            tDialog.dismiss();
                            break;
                        case R.id.iv_dialog_close:
                            tDialog.dismiss();
                            break;
                    }
                }
            });
            //是否同意隐私协议
            DialogUtils.getInstance().showDialogHomePrivte((BaseActivity) getActivity(), "https://www.app.example/share/user", new OnViewClickListener() {
                @Override
                public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                    switch (view.getId()) {
                        case R.id.btn_dialog_sure:
                            CheckBox cb_privte = viewHolder.getView(R.id.cb_privte);
                            if (cb_privte.isChecked()) {
                                SharePrefenceUtils.putInt(getActivity(), "isfist_home", 1);
                                tDialog.dismiss();
                            } else {
                                Utils.showToast(getActivity(), "必须同意隐私政策才能使用哦");
                            }
                            break;
                    }
                }
            });
        }
        //定位 只是定位 未进行存储
        LoactionUtil.getInstance().positioning(1, new LoactionUtil.LocationListhener() {
            @Override
            public void onLocationChanged(LocationInfo locationInfo) {
            }
        });
        //获取平台客户电话
        getPhone();
        //获取价格表
        if (userInfoBean != null && userInfoBean.getAppUser() != null) {
            PriceUtils.getPriceData(userInfoBean.getAppUser().getId(), new PriceUtils.getPriceListhener() {
                @Override
                public void getPrice(PriceBean bean) {
                    NewpriceBean=bean;
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the search filters changed and either this fragment's type matches
        // Constant.seachtype or seachtype is 1. Because the flag is cleared right after, with
        // seachtype 1 only the first fragment to resume reloads; with seachtype 2 only the type 2
        // fragment does.
        if ((Constant.seachischange && pageType == Constant.seachtype) || (Constant.seachischange && Constant.seachtype == 1)) {
            pageNum = 1;
            refreshLayout.autoRefresh();
            Constant.seachischange = false;
        }
    }

    private void getPageTypeData() {
        // Without a logged-in user nothing is requested, so the refresh indicator is not finished
        // by any callback.
        if (userInfoBean == null || userInfoBean.getAppUser() == null) {
            return;
        }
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


    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {
        // Retries with the current pageNum rather than resetting it to 1.
        getPageTypeData();
    }

    /**
     * Filter fields and credentials are set only when a user is present; page and page size are
     * always set, e.g. page 2 with size 10.
     */
    private HomeDataModel getmodel() {
        HomeDataModel model = new HomeDataModel();
        if (userInfoBean != null && userInfoBean.getAppUser() != null) {
            model.setCity(Constant.seachCity);
            model.setProvince(Constant.seachProvince);
            model.setAgeStart(Constant.startAge);
            model.setAgeEnd(Constant.endAge);
            model.setHeightStart(Constant.startHight);
            model.setHeightEnd(Constant.endHight);
            //sign 参与签名
            model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
            model.setToken(userInfoBean.getAppUser().getToken());
            model.setUserId(userInfoBean.getAppUser().getId());
        }
        model.setPage(pageNum);
        model.setPageSize(dataNum);
        return model;
    }

    /**
     * Handles four message codes: 100 carries list data in obj, 101 triggers a reload, 102 carries
     * a greeting check status in arg1, and 10010 carries text for the chat screen in obj. The
     * handler is also handed to SayHelloUtil, so replies can arrive from there.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100://列表数据
                    List<HomePersonData> obj = (List<HomePersonData>) msg.obj;
                    // A non-null list, even an empty one, hides the empty state; null data shows
                    // it only on page 1, so a null later page leaves the list as it is.
                    if (obj != null) {
                        llNodata.setVisibility(View.GONE);
                        // The list is replaced on page 1 or when nothing is loaded yet; the
                        // adapter and its listeners are created only once and then reused.
                        if (pageNum == 1 || adapter == null || listData == null) {
                            if (adapter == null) {
                                adapter = new HomeDataAdapter(obj);
                                adapter.setType(pageType);
                                //条目事件回调
                                adapter.setHelloClickListner(position -> {
                                    hello(position);
                                });
                                adapter.setWxClickListner(position -> {
                                    getwx(position);
                                });
                                adapter.setFollowClickListner(position -> {
                                    follow(position);
                                });
                                adapter.setPlayVideoClickListner(postion -> {
                                    playVideo(postion);
                                });
                                adapter.setOnItemClickListner((v, position) -> {
                                    // Opens the tapped person's profile, passing their id under
                                    // the key targeId.
                                    startActivity(new Intent(getActivity(), OtherInfoActivity.class).putExtra("targeId", listData.get(position).getId()));
                                });
                                recyclerview.setAdapter(adapter);
                            }
                            adapter.refresh(obj);
                            listData = obj;
                        } else {
                            // Later pages are appended to both listData and the adapter.
                            listData.addAll(obj);
                            adapter.addData((List<HomePersonData>) msg.obj);
                        }
                    } else {
                        if (pageNum == 1) {
                            llNodata.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 101://刷新
                    getPageTypeData();
                    break;

                case 102://打招呼 同时也判断是否需要聊天
                    // arg1 holds the status that chceHello got back from the server.
                    int code = msg.arg1;
                    switch (code) {
                        case 200://直接聊天
                            // Uses chartTgId and chartTgName, which hello stored before the
                            // asynchronous check began.
                            ChartActivity.jump(getActivity(), chartTgId, chartTgName, "0", "");
                            break;
                        case 403://弹框提示并且提交服务器
                            // Shows a dialog, and once a target is chosen it sends the greeting
                            // through SayHelloUtil with this handler, so the reply comes back
                            // here.
                            SayHelloUtil util = new SayHelloUtil((BaseActivity) getActivity(), true);
                            util.setJumpChartListhener(target -> {
                                util.sayHellToserver(handler, chartTgId, target, chartTgName);
                            });
                            break;
                        case 406:
                            ChartActivity.jump(getActivity(), chartTgId, chartTgName, "5", "");
                            break;
                        case 407:
                            DialogUtils.getInstance().showDialogOneButton((BaseActivity) getActivity(), "对方已被您拉黑，若想继续了解请到好友-黑名单中移除", "知道了");
                            break;
                        case 408:
                            DialogUtils.getInstance().showDialogOneButton((BaseActivity) getActivity(), "您已被对方拉黑了,无法继续沟通哦", "知道了");
                            break;
                    }
                    break;
                case 10010:
                    String msg1 = (String) msg.obj;
                    ChartActivity.jump(getActivity(), chartTgId, chartTgName, "3", msg1);
                    break;
            }
        }
    };
    /**
     * Created lazily by the first data message.
     */
    private HomeDataAdapter adapter;
    /**
     * Backs the position-based lookups made by the item actions.
     */
    private List<HomePersonData> listData;
    /**
     * On status 200 the data goes to the handler as message 100; any other status is shown as a
     * toast and as the empty-view text. onComplete ends whichever indicator is active.
     */
    private void getdata1() {
        ApiRequest.getHomeData1(getmodel(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable t) {
                ViewUtils.showLog("error==>" + t.getMessage());
                setSysErrorNodata(llNodata, tvNodataTxt);
            }

            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                BaseEntity1 entity = (BaseEntity1) result;
                if (entity != null && entity.getStatus() == 200) {//成功
                    Message message = new Message();
                    message.obj = entity.getData();
                    message.what = 100;
                    handler.sendMessage(message);
                } else if (entity != null) {
                    ViewUtils.showLog("msg===>" + entity.getMsg() + "code==>" + entity.getStatus());
                    Utils.showToast(getActivity(), "" + entity.getMsg());
                    setOtherNodata(llNodata, tvNodataTxt, "" + entity.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewUtils.dismissdialog();
                // pageNum equal to 1 means the request was a refresh; anything larger means
                // load-more.
                if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });

    }

    /**
     * Same flow as getdata1, using the second endpoint.
     */
    private void getdata2() {
        ApiRequest.getHomeData2(getmodel(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable t) {
                ViewUtils.showLog("error==>" + t.getMessage());
                setSysErrorNodata(llNodata, tvNodataTxt);
            }

            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                BaseEntity1 entity = (BaseEntity1) result;
                if (entity != null && entity.getStatus() == 200) {//成功
                    Message message = new Message();
                    message.obj = entity.getData();
                    message.what = 100;
                    handler.sendMessage(message);
                } else if (entity != null) {

                    ViewUtils.showLog("msg===>" + entity.getMsg() + "code==>" + entity.getStatus());
                    Utils.showToast(getActivity(), "" + entity.getMsg());
                    setOtherNodata(llNodata, tvNodataTxt, "" + entity.getMsg());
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
     * Same flow as getdata1, using the third endpoint.
     */
    private void getdata3() {
        ApiRequest.getHomeData3(getmodel(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable t) {
                ViewUtils.showLog("error==>" + t.getMessage());
                setSysErrorNodata(llNodata, tvNodataTxt);
            }

            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                BaseEntity1 entity = (BaseEntity1) result;
                if (entity != null && entity.getStatus() == 200) {//成功
                    Message message = new Message();
                    message.obj = entity.getData();
                    message.what = 100;
                    handler.sendMessage(message);
                } else if (entity != null) {

                    ViewUtils.showLog("msg===>" + entity.getMsg() + "code==>" + entity.getStatus());
                    Utils.showToast(getActivity(), "" + entity.getMsg());
                    setOtherNodata(llNodata, tvNodataTxt, "" + entity.getMsg());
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

    //打招呼
    private void hello(int postion){
        BaseModel model = new BaseModel();
        // The target's id and name are kept in fields because the handler's message 102 branch
        // needs them after the asynchronous check returns.
        chartTgId = listData.get(postion).getId();
        chartTgName = listData.get(postion).getNick();
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + chartTgId));
        model.setUserId(userInfoBean.getAppUser().getId());
        model.setToken(userInfoBean.getAppUser().getToken());
        model.setOtherId(chartTgId);
        chceHello(model);
    }

    //获取微信
    private void getwx(int postion){
        // Passes the price table cached from PriceUtils, which may still be null.
        WXUtils.showWXDialog((BaseActivity) getActivity(),listData.get(postion).getId(),NewpriceBean);
    }
    //关注
    private void follow(int postion){
        // Only shows a toast.
        Utils.showToast(getActivity(),"follow");
    }
    //播放视频
    private void playVideo(int postion){
        // Opens the video player with the person's verification video and their id.
        PlayVideoActivity.jump_userId((BaseActivity) getActivity(),listData.get(postion).getAuthVideo(),listData.get(postion).getId());
    }

    private PriceBean NewpriceBean;
    //收信用户id
    private String chartTgId;
    /**
     * Nickname of the person last greeted, set by hello and read by the chat jumps in the handler.
     */
    private String chartTgName;

    /**
     * Shows a progress dialog and posts the response status as message 102 for any non-null
     * response; failures are only logged, and onComplete closes the dialog.
     */
    private void chceHello(BaseModel model) {
        ViewUtils.showprogress(getActivity());
        ApiRequest.checkHello(model, new ApiCallBack() {
            @Override
            public void onFailure(Throwable t) {
                ViewUtils.showLog("error==>" + t.getMessage());
            }

            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                BaseEntity1 entity = (BaseEntity1) result;
                if (entity != null) {//成功
                    Message message = new Message();
                    message.arg1 = entity.getStatus();
                    message.what = 102;
                    handler.sendMessage(message);
                } else if (entity != null) {
                    ViewUtils.showLog("msg===>" + entity.getMsg() + "code==>" + entity.getStatus());
                    Utils.showToast(getActivity(), "" + entity.getMsg());
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewUtils.dismissdialog();
            }
        });
    }


    private UserInfoBean userInfoBean;
    /**
     * Dereferences the user without checks, so callers test userInfoBean and its app user first.
     */
    private BaseModel getbaseModel() {
        BaseModel model = new BaseModel();
        model.setUserId(userInfoBean.getAppUser().getId());
        model.setToken(userInfoBean.getAppUser().getToken());
        //sign 参与签名
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        return model;
    }

    /**
     * Current page, starting at 1; getmodel sends it as the page number.
     */
    private int pageNum = 1;
    /**
     * Page size sent with every list request.
     */
    private int dataNum = 10;

    private void getPhone() {
        if (userInfoBean == null || userInfoBean.getAppUser() == null) {
            return;
        }
        ApiRequest.getPhone(getbaseModel(), new ApiCallBack<BaseEntity1<String>>() {


            @Override
            public void onFailure(Throwable t) {
                ViewUtils.showLog("获取客服电话失败" + t.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1<String> result) {
                super.onSuccess(result);
                if (result.getStatus() == 200) {
                    // Stores the phone number under CUSTROME_PHONE for other screens to read;
                    // non-200 replies are only logged.
                    SharePrefenceUtils.putString(getActivity(), "CUSTROME_PHONE", result.getData());

                } else {
                    ViewUtils.showLog("获取客服电话失败" + result.getMsg());
                }

            }

        });
    }

    private void setserver_comfrom() {
        if (userInfoBean == null || userInfoBean.getAppUser() == null) {
            return;
        }
        BaseModel model = new BaseModel();
        // Reports Constant.COMFROM_HOME as the source, signed with the MD5 of the user id.
        model.setComeFrom(Constant.COMFROM_HOME);
        model.setUserId(userInfoBean.getAppUser().getId());
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        model.setToken(userInfoBean.getAppUser().getToken());
        ApiRequest.getcomeform(model, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                ViewUtils.showLog("error==>" + t.getMessage());
            }

            @Override
            public void onFailure(Throwable t) {

            }

            @Override
            public void onSuccess(BaseEntity1 result) {
                super.onSuccess(result);
                ViewUtils.showLog("getStatus==>" + result.getMsg());
            }
        });
    }
}
