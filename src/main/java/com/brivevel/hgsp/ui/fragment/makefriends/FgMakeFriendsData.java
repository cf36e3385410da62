/*
 * Shows a paged two-column grid of friend profiles loaded from one of two endpoints chosen by
 * pageType (4 or 5). The refresh layout drives every load: pull-to-refresh resets pageNum to 1 and
 * load-more increments it, then both call getPageTypeData. That request is built by getmodel from
 * the shared search filters in Constant and the stored user. A successful response is posted to
 * the handler as what 100, which either replaces the adapter for page 1 or appends to listData. A
 * failure shows the empty-state view and undoes the page increment.
 */
package com.brivevel.hgsp.ui.fragment.makefriends;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.adapter.MakeFriendsDataAdapter;
import com.brivevel.hgsp.base.BaseFragment;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.MakeFriendsDataBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.constent.Constant;
import com.brivevel.hgsp.model.MakeFriendsModel;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.ui.activity.user.OtherInfoActivity;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class FgMakeFriendsData extends BaseFragment {


    private View mView;
    /**
     * Overwritten in onCreate from the arguments; 4 selects getdata1, 5 selects getdata2, and any
     * other value makes getPageTypeData send no request at all.
     */
    private int pageType = 4;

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

    private MakeFriendsDataAdapter adapter;
    private List<MakeFriendsDataBean> listData;
    /**
     * One-based page number sent with each request; it is incremented before a load-more request
     * and decremented again by rollbackPage if that request fails.
     */
    private int pageNum = 1;
    /**
     * Page size sent with every request.
     */
    private int dataNum = 10;
    private UserInfoBean userInfoBean;

    public static FgMakeFriendsData newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("pageType", type);
        FgMakeFriendsData fragment = new FgMakeFriendsData();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments to be present, so the fragment must be created through newInstance.
        pageType = getArguments().getInt("pageType");
        // Read once per fragment creation; the request credentials in getmodel use this snapshot.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fg_home_data, null);
        ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    private void initView() {
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so getmodel sends the next page; rollbackPage
                // restores it on failure.
                pageNum++;
                getPageTypeData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getPageTypeData();
            }
        });
        // Triggers onRefresh, so the first page loads as soon as the view exists.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shared flag is cleared by the first matching fragment to resume, so another fragment
        // checking it afterwards will not reload; a change flagged for type 1 reloads this page
        // whatever its pageType.
        if (Constant.seachischange && Constant.seachtype == pageType) {
            pageNum = 1;
            refreshLayout.autoRefresh();
            Constant.seachischange = false;

        } else if (Constant.seachischange && Constant.seachtype == 1) {
            pageNum = 1;
            refreshLayout.autoRefresh();
            Constant.seachischange = false;
        }
    }

    private void getPageTypeData() {
        switch (pageType) {
            case 4:
                getdata1();
                break;
            case 5:
                getdata2();
                break;
            default:
                break;
        }

    }

    /**
     * Callbacks post here instead of touching views directly; what 100 carries a page of results,
     * what 101 re-runs the request for the current pageNum.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    List<MakeFriendsDataBean> list = (List<MakeFriendsDataBean>) msg.obj;
                    if (list != null) {
                        llNodata.setVisibility(View.GONE);
                        ViewUtils.showLog("pageNum==>" + pageNum);
                        // Page 1 always rebuilds the adapter. For example, a pull-to-refresh after
                        // scrolling to page 3 sets pageNum to 1, so the list is replaced rather
                        // than appended.
                        if (pageNum == 1 || adapter == null) {
                            adapter = new MakeFriendsDataAdapter(list);
                            adapter.setType(pageType);
                            adapter.setOnItemClickListner((view, position) -> {
                                // Indexes listData by the clicked position, so listData must keep
                                // the same items in the same order as the adapter.
                                startActivity(new Intent(getActivity(), OtherInfoActivity.class).putExtra("targeId", listData.get(position).getId()));
                            });
                            adapter.setHelloClickListner(position -> {
                                hello(position);
                            });
                            adapter.setWxClickListner(position -> {
                                getwx(position);
                            });
                            recyclerview.setAdapter(adapter);
                            adapter.refresh(list);
                            // listData starts from this page; later pages are appended to it and
                            // to the adapter in the same order.
                            listData = list;
                        } else {
                            listData.addAll(list);
                            adapter.addDataWithoutAnim(list);
                        }
                    } else {
                        // A null list on a later page leaves the loaded items visible; only an
                        // empty first page shows the empty-state view. A non-null empty list takes
                        // the branch above and hides it.
                        if (pageNum == 1) {
                            llNodata.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 101:
                    getPageTypeData();
                    break;
                default:
                    break;
            }
        }
    };

    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {
        // autoRefresh runs onRefresh, which resets pageNum to 1 before requesting.
        llNodata.setVisibility(View.GONE);
        refreshLayout.autoRefresh();
    }

    private MakeFriendsModel getmodel() {
        MakeFriendsModel model = new MakeFriendsModel();
        // Without a stored user, only page and pageSize are set; filters and credentials stay
        // unset.
        if (userInfoBean != null) {
            model.setCity(Constant.seachCity);//城市
            model.setProvince(Constant.seachProvince);//省份
            model.setAgeStart(Constant.startAge);
            model.setAgeEnd(Constant.endAge);
            model.setHeightStart(Constant.startHight);
            model.setHeightEnd(Constant.endHight);
            // The sign is Md5Util's MD5 of the user id.
            model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
            model.setToken(userInfoBean.getAppUser().getToken());
            model.setUserId(userInfoBean.getAppUser().getId());
        }

        model.setPage(pageNum);
        model.setPageSize(dataNum);
        return model;
    }

    private void getdata1() {
        ApiRequest.getMakeFriendsData1(getmodel(), new ApiCallBack() {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                BaseEntity1 baseEntity1 = (BaseEntity1) obj;
                // Only status 200 counts as success; its data is handed to the handler as a what
                // 100 message.
                if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                    Message message = new Message();
                    message.obj = baseEntity1.getData();
                    message.what = 100;
                    handler.sendMessage(message);
                } else {
                    ViewUtils.showLog("msg===>" + baseEntity1.getMsg() + "code==>" + baseEntity1.getStatus());
                    Utils.showToast(getActivity(), baseEntity1.getMsg() + "");
                    setOtherNodata(llNodata, tvNodataTxt, baseEntity1.getMsg() + "");
                    // Undoes the increment made by onLoadMore so the same page is requested next
                    // time.
                    rollbackPage();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                ViewUtils.showLog("error==>" + throwable.getMessage());
                setSysErrorNodata(llNodata, tvNodataTxt);
                rollbackPage();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewUtils.dismissdialog();
                // pageNum decides which indicator to stop. If rollbackPage already dropped a
                // failed page 2 back to 1, this calls finishRefresh, and rollbackPage has already
                // called finishLoadMore.
                if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }

            }
        });
    }

    /**
     * Same flow as getdata1, but against the second endpoint used for pageType 5.
     */
    private void getdata2() {
        ApiRequest.getMakeFriendsData2(getmodel(), new ApiCallBack() {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                BaseEntity1 baseEntity1 = (BaseEntity1) obj;
                if (baseEntity1 != null && baseEntity1.getStatus() == 200) {

                    Message message = new Message();
                    message.obj = baseEntity1.getData();
                    message.what = 100;
                    handler.sendMessage(message);

                } else {
                    ViewUtils.showLog("msg===>" + baseEntity1.getMsg() + "code==>" + baseEntity1.getStatus());
                    Utils.showToast(getActivity(), baseEntity1.getMsg() + "");
                    setOtherNodata(llNodata, tvNodataTxt, baseEntity1.getMsg() + "");
                    rollbackPage();
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                ViewUtils.showLog("error==>" + throwable.getMessage());
                setSysErrorNodata(llNodata, tvNodataTxt);
                rollbackPage();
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
     * Shows a fixed toast; the position is not used.
     */
    private void hello(int postion) {
        Utils.showToast(getActivity(), "hello  boy");
    }

    /**
     * Shows a fixed toast; the position is not used.
     */
    private void getwx(int position) {
        Utils.showToast(getActivity(), "your wx");
    }

    /**
     * Only pages above 1 are rolled back; a failed first page keeps pageNum at 1. Example: page 3
     * fails, pageNum becomes 2, and the next load-more asks for page 3 again.
     */
    private void rollbackPage() {
        if (pageNum > 1) {
            refreshLayout.finishLoadMore();
            pageNum--;
        }
    }
}
