/*
 * Shows a paged list of date entries in a pull-to-refresh RecyclerView, loading from one of three
 * endpoints chosen by the page type given to newInstance. A refresh or load-more gesture sets
 * pageNum and calls getPageTypeData, which builds a request from pageNum, the page size and the
 * search filters held in static Constant fields. A successful response is posted as message 100 to
 * the handler, which replaces or appends adapter data on the thread that owns the handler, while
 * onComplete stops the refresh indicators. On first launch it also shows two one-time dialogs; on
 * every view creation it starts positioning and caches a phone number string fetched from the
 * server.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.adapter.HomeDateGrilListAdapter;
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

public class FgDateListHome_Gril extends BaseFragment {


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
    private View mView;
    /**
     * Selects the endpoint in getPageTypeData (1, 2 or 3; any other value loads nothing) and is
     * passed to the adapter through setType; the default of 1 is overwritten in onCreate from the
     * arguments.
     */
    private int pageType = 1;
    /**
     * One-based page to request next: onRefresh resets it to 1, onLoadMore increments it before
     * the request, and a failed load-more steps it back, e.g. 2 becomes 3 on load-more and returns
     * to 2 on failure. The handler also reads it to choose between replacing and appending rows.
     */
    private int pageNum = 1;
    /**
     * Rows per page sent with every list request.
     */
    private int dataNum = 10;
    /**
     * Created lazily by the handler on the first non-empty result and reused for later pages and
     * refreshes.
     */
    private HomeDateGrilListAdapter adapter;
    /**
     * Logged-in user, read once in onCreate; when it or its app user is null, no list, phone or
     * source request is sent.
     */
    private UserInfoBean userInfoBean;

    /**
     * Stores pageType in the arguments Bundle, which onCreate reads back through getArguments(),
     * so the fragment has to be created here rather than with its bare constructor.
     */
    public static FgDateListHome_Gril newInstance(int pageType) {

        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        FgDateListHome_Gril fragment = new FgDateListHome_Gril();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Built without an explicit Looper, so it delivers on the looper of the thread constructing
     * the fragment; the network callbacks post their results here so adapter and view changes run
     * on that thread. Only what == 100 is handled, with msg.obj holding the page's List<DateBean>,
     * which may be null.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                List<DateBean> list = (List<DateBean>) msg.obj;
                ViewUtils.showLog("list==>" + (list == null ? 0 : list.size()));
                if (list != null && list.size() > 0) {
                    recyclerview.setVisibility(View.VISIBLE);
                    llNodata.setVisibility(View.GONE);
                    // First page, or no adapter yet: the contents are replaced. Example: page 1
                    // returns 10 items and refresh(list) shows those 10; page 2 returns 10 more
                    // and addData grows the list to 20.
                    if (pageNum == 1 || adapter == null) {
                        if (adapter == null) {
                            adapter = new HomeDateGrilListAdapter(list);
                            adapter.setType(pageType);
                            recyclerview.setAdapter(adapter);
                        }
                        adapter.refresh(list);
                    } else {
                        adapter.addData(list);
                    }
                } else {
                    // A null or empty result switches to the no-data view only on the first page;
                    // an empty later page leaves the rows already loaded on screen.
                    if (pageNum == 1) {
                        recyclerview.setVisibility(View.GONE);
                        llNodata.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments set by newInstance.
        pageType = getArguments().getInt("pageType");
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
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNum++;
                getPageTypeData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                getPageTypeData();
            }


        });
        // Fires onRefresh, which starts the first load with pageNum 1.
        refreshLayout.autoRefresh();
        // first launch: show the source survey and privacy policy dialogs
        if (SharePrefenceUtils.getInt(getActivity(), "isfist_home", 0) == 0) {
            SharePrefenceUtils.putInt(getActivity(), "isfist_home", 1);
            // OK on this dialog reports the source through setserver_comfrom before dismissing;
            // the close icon only dismisses.
            DialogUtils.getInstance().showDialogHomeComeFrom((BaseActivity) getActivity(), "http://www.survey.example/h5/Sourcesurvey", new OnViewClickListener() {
                @Override
                public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                    switch (view.getId()) {
                        case R.id.btn_dialog_sure:
                            setserver_comfrom();
                            tDialog.dismiss();
                            break;
                        case R.id.iv_dialog_close:
                            tDialog.dismiss();
                            break;
                    }
                }
            });
            // Shown right after the source dialog; its OK button dismisses only when the privacy
            // checkbox is ticked, otherwise a toast is shown and the dialog stays open.
            DialogUtils.getInstance().showDialogHomePrivte((BaseActivity) getActivity(), "https://www.survey.example/share/user", new OnViewClickListener() {
                @Override
                public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                    switch (view.getId()) {
                        case R.id.btn_dialog_sure:
                            CheckBox cb = viewHolder.getView(R.id.cb_privte);
                            if (cb.isChecked()) {
                                tDialog.dismiss();
                            } else {
                                Utils.showToast(getActivity(), "必须同意隐私政策才能使用哦");
                            }
                            break;
                    }
                }
            });
        }
        // Starts positioning with argument 1; only a null result is acted on, with a failure
        // toast.
        LoactionUtil.getInstance().positioning(1, new LoactionUtil.LocationListhener() {
            @Override
            public void onLocationChanged(LocationInfo locationInfo) {
                if (locationInfo == null) {
                    Utils.showToast("获取定位失败");
                }
            }
        });
        // Runs on every view creation, unlike the dialogs above.
        getPhone();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads when the search filters were changed and the changed search type either equals
        // this page's type or is 1; the shared flag is then cleared, so later resumes skip the
        // reload until it is set again.
        if ((Constant.seachischange && pageType == Constant.seachtype) || (Constant.seachischange && Constant.seachtype == 1)) {
            pageNum = 1;
            refreshLayout.autoRefresh();
            Constant.seachischange = false;
        }
    }

    /**
     * Dispatches on pageType to one of three endpoints that share the same request model and
     * callback handling; without a logged-in user nothing is sent.
     */
    private void getPageTypeData() {
        if (userInfoBean == null) {
            return;
        }
        if (userInfoBean.getAppUser() == null) {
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

    /**
     * Retry button on the no-data view: hides that view and starts a refresh from page 1 through
     * onRefresh.
     */
    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {
        llNodata.setVisibility(View.GONE);
        refreshLayout.autoRefresh();
    }

    private void getDateList() {
        ApiRequest.getDateListGril(getModel(), new ApiCallBack<BaseEntity1<List<DateBean>>>() {

            @Override
            public void onSuccess(BaseEntity1<List<DateBean>> baseEntity1) {
                super.onSuccess(baseEntity1);
                // A null body or a non-200 status drops the result and leaves the list unchanged.
                if (baseEntity1 == null) {
                    return;
                }
                if (baseEntity1.getStatus() != 200) {
                    return;
                }
                Message msg = new Message();
                msg.what = 100;
                // May be null; the handler treats null like an empty list.
                msg.obj = baseEntity1.getData();
                handler.sendMessage(msg);
            }

            @Override
            public void onFailure(Throwable e) {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page; a failed first page leaves pageNum at 1.
                if (pageNum > 1) {
                    pageNum--;
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Stops both indicators whichever gesture started the request; the null check
                // covers the field having been cleared by unbind before the response arrives.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Same flow as getDateList, against the page type 2 endpoint.
     */
    private void getDateList2() {
        ApiRequest.getDateListGril2(getModel(), new ApiCallBack<BaseEntity1<List<DateBean>>>() {

            @Override
            public void onSuccess(BaseEntity1<List<DateBean>> baseEntity1) {
                super.onSuccess(baseEntity1);
                if (baseEntity1 == null) {
                    return;
                }
                if (baseEntity1.getStatus() != 200) {
                    return;
                }
                Message msg = new Message();
                msg.what = 100;
                msg.obj = baseEntity1.getData();
                handler.sendMessage(msg);
            }

            @Override
            public void onFailure(Throwable e) {
                if (pageNum > 1) {
                    pageNum--;
                    refreshLayout.finishLoadMore();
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
     * Same flow as getDateList, against the page type 3 endpoint.
     */
    private void getDateList3() {
        ApiRequest.getDateListGril3(getModel(), new ApiCallBack<BaseEntity1<List<DateBean>>>() {

            @Override
            public void onSuccess(BaseEntity1<List<DateBean>> baseEntity1) {
                super.onSuccess(baseEntity1);
                if (baseEntity1 == null) {
                    return;
                }
                if (baseEntity1.getStatus() != 200) {
                    return;
                }
                Message msg = new Message();
                msg.what = 100;
                msg.obj = baseEntity1.getData();
                handler.sendMessage(msg);
            }

            @Override
            public void onFailure(Throwable e) {
                if (pageNum > 1) {
                    pageNum--;
                    refreshLayout.finishLoadMore();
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
     * Builds the list request from pageNum, dataNum and the static search filters. Province and
     * city both go through setCity and are skipped when empty or equal to "不限"; when both pass,
     * the city is written second and is the value sent. Star and video are always 0. The sign is
     * the MD5 of the user id with "0" appended, so callers must have checked that userInfoBean and
     * its app user are non-null.
     */
    private DatelistMode getModel() {
        DatelistMode mode = new DatelistMode();
        mode.setPage(pageNum);
        mode.setRows(dataNum);
        if (!TextUtils.isEmpty(Constant.seachProvince) && !Constant.seachProvince.equals("不限")) {
            mode.setCity(Constant.seachProvince);
        }
        if (!TextUtils.isEmpty(Constant.seachCity) && !Constant.seachCity.equals("不限")) {
            mode.setCity(Constant.seachCity);
        }
        mode.setAgeStart(Constant.startAge);
        mode.setAgeEnd(Constant.endAge);
        mode.setHeightStart(Constant.startHight);
        mode.setHeightEnd(Constant.endHight);
        mode.setStar(0);
        mode.setVideo(0);
        mode.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + "0"));
        mode.setUserId(userInfoBean.getAppUser().getId());
        mode.setToken(userInfoBean.getAppUser().getToken());
        return mode;
    }

    /**
     * Reports Constant.COMFROM_HOME as the source for the current user, signed with the MD5 of the
     * user id alone; the response and any error are only logged.
     */
    private void setserver_comfrom() {
        if (userInfoBean == null) {
            return;
        }
        if (userInfoBean.getAppUser() == null) {
            return;
        }
        BaseModel model = new BaseModel();
        model.setComeFrom(Constant.COMFROM_HOME);
        model.setUserId(userInfoBean.getAppUser().getId());
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        model.setToken(userInfoBean.getAppUser().getToken());
        ApiRequest.getcomeform(model, new ApiCallBack<BaseEntity1>() {

            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                ViewUtils.showLog("getStatus==>" + baseEntity1.getMsg());
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewUtils.showLog("error==>" + e.getMessage());
            }
        });

    }

    /**
     * Fetches a string from the server and, on status 200, stores it in shared preferences under
     * CUSTROME_PHONE; other statuses and failures are only logged.
     */
    private void getPhone() {
        if (userInfoBean == null) {
            return;
        }
        if (userInfoBean.getAppUser() == null) {
            return;
        }
        ApiRequest.getPhone(getbaseModel(), new ApiCallBack<BaseEntity1<String>>() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("获取客服电话失败" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1<String> stringBaseEntity1) {
                super.onSuccess(stringBaseEntity1);
                if (stringBaseEntity1.getStatus() == 200) {
                    SharePrefenceUtils.putString(getActivity(), "CUSTROME_PHONE", stringBaseEntity1.getData());
                } else {
                    ViewUtils.showLog("获取客服电话失败" + stringBaseEntity1.getMsg());
                }
            }
        });

    }

    /**
     * Common request model holding user id, token and the MD5 of the user id as sign; dereferences
     * getAppUser() without a check, so callers test it first.
     */
    private BaseModel getbaseModel() {
        BaseModel mode = new BaseModel();
        mode.setUserId(userInfoBean.getAppUser().getId());
        mode.setToken(userInfoBean.getAppUser().getToken());
        mode.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        return mode;
    }

}
