/*
 * Shows one of three paged person lists in a pull-to-refresh list, choosing the endpoint from the
 * page type passed to newInstance. Refresh, load-more, the first view setup and the retry button
 * each set pageNum and call getTypeData, which dispatches to getdata1, getdata2 or getdata3. Each
 * request signs with the MD5 of the user id and sends the token, and a successful reply is posted
 * to handler, which passes the list to setRecyclerviewData to replace or append rows. The
 * callbacks and setRecyclerviewData read pageNum when they run, not when the request started, so
 * it decides which indicator closes and whether rows replace or append.
 */
package com.brivevel.hgsp.ui.fragment.message;

import android.graphics.Color;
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

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.adapter.FriendsListAdapter;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.base.BaseFragment;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.PersonInfoBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.hgsp.view.RecycleViewDivider;
import com.brivevel.mylibrary.swrececycleview.Closeable;
import com.brivevel.mylibrary.swrececycleview.OnSwipeMenuItemClickListener;
import com.brivevel.mylibrary.swrececycleview.SwipeMenu;
import com.brivevel.mylibrary.swrececycleview.SwipeMenuCreator;
import com.brivevel.mylibrary.swrececycleview.SwipeMenuItem;
import com.brivevel.mylibrary.swrececycleview.SwipeMenuRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class FgFriendsData extends BaseFragment {
    private View mView;
    /**
     * Selects the endpoint in getTypeData and is also given to the adapter; onCreate overwrites it
     * from the arguments, and only 1, 2 and 3 lead to a request.
     */
    private int pageType = 1;
    /**
     * Page currently requested, starting at 1; the value 1 means a refresh, so the callbacks close
     * the refresh indicator and setRecyclerviewData replaces rows instead of appending.
     */
    private int pageNum = 1;
    /**
     * Last page whose data reached setRecyclerviewData; load-more asks for the page after this
     * one, so a failed load-more is retried rather than skipped. Example: pages 1 and 2 are shown,
     * load-more requests 3, it fails, loadedPageNum stays 2 and the next load-more requests 3
     * again.
     */
    private int loadedPageNum = 1;
    /**
     * Rows per page, sent to the server as the rows value.
     */
    private int dataNum = 10;
    private FriendsListAdapter adapter;
    
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;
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
    
    /**
     * Stores the page type in the arguments under "pageType"; onCreate reads it back and expects
     * arguments to be present, so instances are created through this method.
     */
    public static FgFriendsData newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("pageType", index);
        FgFriendsData fragment = new FgFriendsData();
        fragment.setArguments(args);
        return fragment;
    }
    
    private UserInfoBean userInfoBean;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageType = getArguments().getInt("pageType");
        // User info is read once here; every request takes the user id and token from it.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; ButterKnife.bind then fills the @BindView fields, which
        // initView uses right after.
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_swrecyclerview, null);
        ButterKnife.bind(this, mView);
        initView();
        return mView;
    }
    
    private void initView() {
        //设置上下拉刷新
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the last one that loaded, not pageNum + 1, so a page
                // that failed is requested again.
                pageNum = loadedPageNum + 1;
                getTypeData();
            }
            
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getTypeData();
            }
        });
        //设置列表
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));// 布局管理器。
        recyclerview.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        recyclerview.setItemAnimator(new DefaultItemAnimator());// 设置Item默认动画，加也行，不加也行。
        //设置分割线
        recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 10, getResources().getColor(R.color.color_gray_4)));
        adapter = new FriendsListAdapter((BaseActivity) getActivity(), pageType);
        recyclerview.setAdapter(adapter);
        // First load of page 1; it runs on each view creation, so a recreated view fetches from
        // page 1 again.
        getTypeData();
    }
    
    private void getTypeData() {
        // Only types 1, 2 and 3 are handled; any other type makes no request and leaves the list
        // empty.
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
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the fragment and results pass through that queue before reaching the list. Only
     * what == 100 is handled, and obj must be a List<PersonInfoBean> or null.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                List<PersonInfoBean> list = (List<PersonInfoBean>) msg.obj;
                setRecyclerviewData(list);
            }
        }
    };
    
    private void getdata1() {
        // The progress dialog shown here is closed in onComplete.
        ViewUtils.showprogress(getActivity());
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        // The sign is the MD5 of the user id alone, so it is the same for every page and request.
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        // Page and rows go as strings, e.g. pageNum 2 and dataNum 10 become "2" and "10".
        baseModel.setPage("" + pageNum);
        baseModel.setRows("" + dataNum);
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        ApiRequest.gerPersonData1(baseModel, new ApiCallBack() {
            @Override
            public void onFailure(Throwable error) {
                ViewUtils.showLog("error==>" + error.getMessage());
                // The view may already be unbound when the reply arrives; this check stops the
                // calls below from running on cleared fields.
                if (refreshLayout == null) {
                    return;
                }
                // Picks the indicator to close: page 1 closes the pull-down refresh, any higher
                // page closes load-more.
                if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                
            }
            
            @Override
            public void onError(Throwable error) {
                super.onError(error);
                if (refreshLayout == null) {
                    return;
                }
                if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
            
            @Override
            public void onSuccess(Object t) {
                super.onSuccess(t);
                BaseEntity1 baseEntity = (BaseEntity1) t;
                // Only status 200 posts data, and the data goes to handler even when null, where
                // null means there are no rows.
                if (baseEntity != null && baseEntity.getStatus() == 200) {
                    Message message = new Message();
                    message.obj = baseEntity.getData();
                    message.what = 100;
                    handler.sendMessage(message);
                    
                } else {
                    // Any other status is logged and its message shown as a toast; the list is
                    // left unchanged.
                    ViewUtils.showLog("msg===>" + baseEntity.getMsg() + "code==>" + baseEntity.getStatus());
                    Utils.showToast(getActivity(), "" + baseEntity.getMsg());
                }
            }
            
            @Override
            public void onComplete() {
                super.onComplete();
                // Closes the progress dialog opened at the start of the request, then the matching
                // refresh or load-more indicator.
                ViewUtils.dismissdialog();
                if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }
    
    private void getdata2() {
        ViewUtils.showprogress(getActivity());
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        baseModel.setPage("" + pageNum);
        baseModel.setRows("" + dataNum);
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        // Same flow as getdata1 against the second endpoint, with the values passed one by one;
        // the model here only computes the sign and carries the token and user id.
        ApiRequest.gerPersonData2("" + pageNum, "" + dataNum, baseModel.getSign(), baseModel.getToken(), baseModel.getUserId(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable error) {
                ViewUtils.showLog("error==>" + error.getMessage());
                if (refreshLayout == null) {
                    return;
                }
                if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                
            }
            
            @Override
            public void onError(Throwable error) {
                super.onError(error);
                if (refreshLayout == null) {
                    return;
                }
                if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
            
            @Override
            public void onSuccess(Object t) {
                super.onSuccess(t);
                BaseEntity1 baseEntity = (BaseEntity1) t;
                if (baseEntity != null && baseEntity.getStatus() == 200) {
                    Message message = new Message();
                    message.obj = baseEntity.getData();
                    message.what = 100;
                    handler.sendMessage(message);
                    
                } else {
                    ViewUtils.showLog("msg===>" + baseEntity.getMsg() + "code==>" + baseEntity.getStatus());
                    Utils.showToast(getActivity(), "" + baseEntity.getMsg());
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
    
    private void getdata3() {
        ViewUtils.showprogress(getActivity());
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        // The model holds only user id, sign and token here; page and rows are passed directly as
        // strings.
        ApiRequest.gerPersonData3("" + pageNum, "" + dataNum, baseModel.getSign(), baseModel.getToken(), baseModel.getUserId(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable error) {
                ViewUtils.showLog("error==>" + error.getMessage());
                if (refreshLayout == null) {
                    return;
                }
                if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                
            }
            
            @Override
            public void onError(Throwable error) {
                super.onError(error);
                if (refreshLayout == null) {
                    return;
                }
                if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
            
            @Override
            public void onSuccess(Object t) {
                super.onSuccess(t);
                BaseEntity1 baseEntity = (BaseEntity1) t;
                if (baseEntity != null && baseEntity.getStatus() == 200) {
                    Message message = new Message();
                    message.obj = baseEntity.getData();
                    message.what = 100;
                    handler.sendMessage(message);
                    
                    
                } else {
                    ViewUtils.showLog("msg===>" + baseEntity.getMsg() + "code==>" + baseEntity.getStatus());
                    Utils.showToast(getActivity(), "" + baseEntity.getMsg());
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
    
    private void setRecyclerviewData(List<PersonInfoBean> list) {
        // Only null counts as no data; a non-null list, even an empty one, hides the no-data
        // layout and advances loadedPageNum.
        if (list != null) {
            llNodata.setVisibility(View.GONE);
            // Recording the page only after data arrives is what lets load-more retry a failed
            // page.
            loadedPageNum = pageNum;
            if (pageNum == 1) {
                // Page 1 replaces the rows and later pages append, e.g. a page 3 of 10 rows after
                // 20 shown rows gives 30.
                adapter.replaceList(list);
            } else {
                adapter.addList(list);
            }
            adapter.notifyDataSetChanged();
        } else {
            // A null result on page 1 shows the no-data layout with its retry button; on a later
            // page it means the end was reached, so only a toast is shown and the rows stay.
            if (pageNum == 1) {
                llNodata.setVisibility(View.VISIBLE);
                
            } else {
                Utils.showToast("已加载全部数据");
            }
            
            
        }
    }
    
    /**
     * 菜单创建器，在Item要创建菜单的时候调用。
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Each menu button is 60dp wide, read from the dimension resource; only view type 1
            // gets a red delete button on the right, other types get no menu.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_60);
            // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
            // 2. 指定具体的高，比如80;
            // 3. WRAP_CONTENT，自身高度，不推荐;
            if (viewType == 1) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity()).setBackgroundColor(Color.RED)
                        .setText("删除").setTextColor(Color.WHITE).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧。
            }
        }
    };
    
    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        
        /**
         * Item的菜单被点击的时候调用。
         * @param closeable       closeable. 用户可以手动去关闭菜单。
         * @param adapterPosition adapterPosition. 这个菜单所在的item在Adapter中position。
         * @param menuPosition    menuPosition. 这个菜单的position。比如你为某个Item创建了2个Menu，那么这个position可能是是 0、1，
         * @param direction       如果是左侧菜单，值是：SwipeMenuRecyclerView#LEFT_DIRECTION，如果是右侧菜单，值是：SwipeMenuRecyclerView#RIGHT_DIRECTION.
         */
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            closeable.smoothCloseMenu();
        }
    };
    
    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {
        // Starts over from page 1, which on success replaces the list and hides the no-data
        // layout.
        pageNum = 1;
        getTypeData();
    }
}
