/*
 * Shows a paged, pull-to-refresh list of date entries on the home screen, fetched from one of
 * three list endpoints picked by the pageType argument. Refresh and load-more set the shared
 * pageNum. getPageTypeData then picks the request, and getModel builds its query from pageNum, the
 * logged-in user and the search filters held in Constant. A successful response is posted to the
 * handler as message 100, which fills, replaces or extends the adapter or shows the no-data
 * placeholder. View setup also fetches the customer service phone into shared preferences, shows a
 * privacy dialog until it is accepted, starts location and triggers the first load, and onResume
 * reloads page 1 when the search filters have changed.
 */
package com.brivevel.hgsp.ui.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.adapter.HomeDateListAdapter;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.base.BaseFragment;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.DateBean;
import com.brivevel.hgsp.bean.DatelistMode;
import com.brivevel.hgsp.bean.LocationInfo;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.constent.Constant;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.utils.DialogUtils;
import com.brivevel.hgsp.utils.LoactionUtil;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.List;

public class FgDateListHome extends BaseFragment {
    /**
     * Selects the list endpoint (1, 2 or 3) and is handed to the adapter; any other value makes
     * getPageTypeData send no request while still leaving the refresh indicator running.
     */
    private int pageType = 1;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_nodata_icon)
    ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    private View mView;
    private HomeDateListAdapter adapter;
    private UserInfoBean userInfoBean;

    /**
     * Stores pageType in the arguments bundle, which onCreate reads back, so fragments should be
     * built through this factory rather than the bare constructor.
     */
    public static FgDateListHome newInstance(int pageType) {
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", pageType);
        FgDateListHome fragment = new FgDateListHome();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageType = getArguments().getInt("pageType");
        // User info is read once per fragment creation; a null user or app user makes
        // getPageTypeData and getPhone skip their requests.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fg_home_data, null);
        ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the shared filter-changed flag is set and either the search targeted
        // this page type or the search type is 1; clearing the static flag here means only the
        // first fragment resumed after the change reloads.
        if (Constant.seachischange && pageType == Constant.seachtype || Constant.seachischange && Constant.seachtype == 1) {
            pageNum = 1;
            refreshLayout.autoRefresh();
            Constant.seachischange = false;
        }
    }

    private void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Requested before the list so the phone number is saved independently of list loading.
        getPhone();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; on failure the callbacks roll it back,
                // so from page 3 a failed load-more returns pageNum to 3 and the next pull retries
                // page 4.
                pageNum += 1;
                getPageTypeData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getPageTypeData();
            }
        });
        // The dialog appears on each view creation while the stored flag is 0; the flag is set to
        // 1 only when the confirm button is pressed with the privacy checkbox ticked.
        if (SharePrefenceUtils.getInt(getActivity(), "isfist_home", 0) == 0) {
            DialogUtils.getInstance().showDialogHomePrivte((BaseActivity) getActivity(), "https://www.app.example/share/user", new OnViewClickListener() {
                @Override
                public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                    if (view.getId() == R.id.btn_dialog_sure) {
                        CheckBox cb_privte = viewHolder.getView(R.id.cb_privte);
                        if (cb_privte.isChecked()) {
                            SharePrefenceUtils.putInt(getActivity(), "isfist_home", 1);
                            tDialog.dismiss();
                        } else {
                            Utils.showToast(getActivity(), "必须同意隐私政策才能使用哦");
                        }
                    }
                }
            });
        }
        // The location result is only used here to toast when it comes back null.
        LoactionUtil.getInstance().positioning(1, new LoactionUtil.LocationListhener() {
            @Override
            public void onLocationChanged(LocationInfo locationInfo) {
                if (locationInfo == null) {
                    Utils.showToast("获取定位失败");
                }
            }
        });
        // Starts the first load through the refresh listener, which resets pageNum to 1.
        refreshLayout.autoRefresh();
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 100 carries the data list from whichever of the three requests completed.
            if (msg.what == 100) {
                List<DateBean> dateBeans = (List<DateBean>) msg.obj;
                if (dateBeans != null) {
                    recyclerview.setVisibility(View.VISIBLE);
                    llNodata.setVisibility(View.GONE);
                    // Page 1 replaces the list contents; the adapter is created lazily from the
                    // first non-null data and still receives refresh with that same list, and a
                    // later page arriving with no adapter is treated like page 1.
                    if (pageNum == 1 || adapter == null) {
                        if (adapter == null) {
                            adapter = new HomeDateListAdapter(dateBeans);
                            adapter.setType(pageType);
                            recyclerview.setAdapter(adapter);
                        }
                        adapter.refresh(dateBeans);
                    } else {
                        adapter.addData(dateBeans);
                    }
                } else {
                    // A null list on page 1 swaps the list for the placeholder, while on later
                    // pages it leaves the loaded items untouched; an empty non-null list still
                    // shows the list view.
                    if (pageNum == 1) {
                        recyclerview.setVisibility(View.GONE);
                        llNodata.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };

    private void getPageTypeData() {
        // getModel dereferences the app user, so without one no request is made and both
        // indicators are ended here instead of in a callback.
        if (userInfoBean == null || userInfoBean.getAppUser() == null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            return;
        }
        switch (pageType) {
            case 1:
                getDateList();
                break;
            case 2:
                getDateList2();
                break;
            case 3:
                getDateList3();
                break;
        }
    }

    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {
        // Hides the placeholder and reloads page 1 through the refresh listener.
        llNodata.setVisibility(View.GONE);
        refreshLayout.autoRefresh();
    }

    //获取列表
    private void getDateList() {
        // Request for page type 1; the response reaches the UI only through the handler.
        ApiRequest.getDateList(getModel(), new ApiCallBack<BaseEntity1<List<DateBean>>>() {
            @Override
            public void onFailure(Throwable throwable) {
                // A failed first page keeps pageNum at 1, while a failed later page steps back one
                // so the same page is requested again.
                if (pageNum > 1) {
                    pageNum--;
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(BaseEntity1<List<DateBean>> baseEntity) {
                super.onSuccess(baseEntity);
                // A null entity or any status other than 200 posts nothing, leaving the current
                // list and placeholder as they are.
                if (baseEntity != null && baseEntity.getStatus() == 200) {
                    Message message = new Message();
                    message.what = 100;
                    message.obj = baseEntity.getData();
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Both indicators are ended because the same callback serves refresh and
                // load-more.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    //获取列表
    private void getDateList2() {
        // Same flow as getDateList, for page type 2.
        ApiRequest.getDateList2(getModel(), new ApiCallBack<BaseEntity1<List<DateBean>>>() {
            @Override
            public void onFailure(Throwable throwable) {
                if (pageNum > 1) {
                    pageNum--;
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(BaseEntity1<List<DateBean>> baseEntity) {
                super.onSuccess(baseEntity);
                if (baseEntity != null && baseEntity.getStatus() == 200) {
                    Message message = new Message();
                    message.what = 100;
                    message.obj = baseEntity.getData();
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    //获取列表
    private void getDateList3() {
        // Same flow as getDateList, for page type 3.
        ApiRequest.getDateList3(getModel(), new ApiCallBack<BaseEntity1<List<DateBean>>>() {
            @Override
            public void onFailure(Throwable throwable) {
                if (pageNum > 1) {
                    pageNum--;
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(BaseEntity1<List<DateBean>> baseEntity) {
                super.onSuccess(baseEntity);
                if (baseEntity != null && baseEntity.getStatus() == 200) {
                    Message message = new Message();
                    message.what = 100;
                    message.obj = baseEntity.getData();
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Current page, shared by the listeners, the failure rollbacks and the handler's
     * replace-or-append choice.
     */
    private int pageNum = 1;
    /**
     * Rows requested per page.
     */
    private int dataNum = 10;

    private DatelistMode getModel() {
        DatelistMode mode = new DatelistMode();
        mode.setPage(pageNum);
        mode.setRows(dataNum);
        // Province and city both go into the city field, skipped when empty or equal to 不限; the
        // city is applied second, so with both set the city wins.
        if (!TextUtils.isEmpty(Constant.seachProvince) && !Constant.seachProvince.equals("不限")) {
            mode.setCity(Constant.seachProvince);
        }
        if (!TextUtils.isEmpty(Constant.seachCity) && !Constant.seachCity.equals("不限")) {
            mode.setCity(Constant.seachCity);
        }
        // Age and height bounds come straight from the shared search state without checks.
        mode.setAgeStart(Constant.startAge);
        mode.setAgeEnd(Constant.endAge);
        mode.setHeightStart(Constant.startHight);
        mode.setHeightEnd(Constant.endHight);
        // Star and video filters are always sent as 0.
        mode.setStar(0);
        mode.setVideo(0);
        // The sign is the MD5 of the user id followed by the character 0, e.g. id 42 is signed as
        // md5 of "420", unlike getbaseModel which hashes the id alone.
        mode.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + "0"));
        mode.setUserId(userInfoBean.getAppUser().getId());
        mode.setToken(userInfoBean.getAppUser().getToken());

        return mode;
    }

    //获取客服电话
    private void getPhone() {
        if (userInfoBean == null || userInfoBean.getAppUser() == null) {
            return;
        }
        ApiRequest.getPhone(getbaseModel(), new ApiCallBack<BaseEntity1<String>>() {
            @Override
            public void onFailure(Throwable throwable) {
                ViewUtils.showLog("获取客服电话失败" + throwable.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1<String> baseEntity) {
                super.onSuccess(baseEntity);
                if (baseEntity.getStatus() == 200) {
                    SharePrefenceUtils.putString(getActivity(), "CUSTROME_PHONE", baseEntity.getData());
                } else {
                    ViewUtils.showLog("获取客服电话失败" + baseEntity.getMsg());
                }
            }
        });
    }

    /**
     * Carries user id, token and the MD5 of the id; callers must have checked that the app user is
     * not null.
     */
    private BaseModel getbaseModel() {
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        return baseModel;
    }

    /**
     * Reports the home screen as the origin using COMFROM_HOME; the reply and any error are only
     * logged.
     */
    private void setserver_comfrom() {
        if (userInfoBean == null || userInfoBean.getAppUser() == null) {
            return;
        }
        BaseModel model = new BaseModel();
        model.setComeFrom(Constant.COMFROM_HOME);
        model.setUserId(userInfoBean.getAppUser().getId());
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        model.setToken(userInfoBean.getAppUser().getToken());
        ApiRequest.getcomeform(model, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onFailure(Throwable throwable) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1 entity) {
                super.onSuccess(entity);
                ViewUtils.showLog("getStatus==>" + entity.getMsg());
            }
        });
    }
}
