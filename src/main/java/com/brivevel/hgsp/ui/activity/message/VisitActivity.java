/*
 * Shows the recent-visitors screen: it fetches visit data once, then shows either a no-data panel
 * or two FgVisitData fragments (types 1 and 2) that the user switches with two tabs. initView
 * reads the cached user info, labels the tabs, hides the third tab and the more icon, and shows
 * the VIP prompt panel when vipState is 1. initEvent calls getdata, and only a non-empty result
 * leads to initFragment, so the fragments exist only after that. Tab clicks restyle the tabs and
 * call switchFragment, which keeps mFragment pointing at the visible fragment.
 */
package com.brivevel.hgsp.ui.activity.message;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.ui.activity.vip.VipShopActivity;
import com.brivevel.hgsp.ui.fragment.message.FgVisitData;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;

import java.util.List;

public class VisitActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.btn_go_vip)
    Button btnGoVip;
    @BindView(R.id.ll_visit_noprimis)
    LinearLayout llVisitNoprimis;
    @BindView(R.id.iv_nodata_icon)
    ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.ll_visit_nodata)
    LinearLayout llVisitNodata;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.v_type1line)
    View vType1line;
    @BindView(R.id.ll_type1)
    LinearLayout llType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.v_type2line)
    View vType2line;
    @BindView(R.id.ll_type2)
    LinearLayout llType2;
    @BindView(R.id.tv_type3)
    TextView tvType3;
    @BindView(R.id.v_type3line)
    View vType3line;
    @BindView(R.id.ll_type3)
    LinearLayout llType3;
    @BindView(R.id.iv_more_icon)
    ImageView ivMoreIcon;
    /**
     * Set once in initView; getdata reads the id and token from it, so getAppUser must return a
     * user by then.
     */
    private UserInfoBean userInfo;
    private Fragment mFragment;
    /**
     * Null until initFragment runs after a non-empty result.
     */
    private FgVisitData fgVisitData1,fgVisitData2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visit;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        userInfo = UserUtil.getInstance().getMyUserInfo();
        tvTab.setText("最近来访");
        tvType1.setText("附近");
        tvType2.setText("时间");
        llType3.setVisibility(View.GONE);
        ivMoreIcon.setVisibility(View.GONE);
        // A vipState of 1 shows the panel containing the go-VIP button; any other value hides it.
        if (userInfo.getAppUser().getVipState() == 1) {
            llVisitNoprimis.setVisibility(View.VISIBLE);
        } else {
            llVisitNoprimis.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        getdata();
    }

    @OnClick({R.id.iv_back, R.id.btn_go_vip, R.id.ll_type1, R.id.ll_type2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_go_vip:
                startNewActivity(VipShopActivity.class);
                break;
            case R.id.ll_type1:
                // The selected tab gets size 15 text and a visible underline, while the other tab
                // gets size 13 and a hidden underline.
                tvType1.setTextSize(15);
                tvType2.setTextSize(13);
                vType1line.setVisibility(View.VISIBLE);
                vType2line.setVisibility(View.GONE);
                switchFragment(fgVisitData1);
                break;
            case R.id.ll_type2:
                tvType1.setTextSize(13);
                tvType2.setTextSize(15);
                vType1line.setVisibility(View.GONE);
                vType2line.setVisibility(View.VISIBLE);
                switchFragment(fgVisitData2);
                break;
        }
    }
    /**
     * Both fragments are created here, but only the first is added to fl_content and made current;
     * the second is added on its first switch.
     */
    private void initFragment() {
        fgVisitData1 = FgVisitData.newInstance(1);
        fgVisitData2 = FgVisitData.newInstance(2);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fgVisitData1).commit();
        mFragment = fgVisitData1;
    }

    private void switchFragment(Fragment targetFragment) {
        // Before initFragment, targetFragment and mFragment are both null and count as equal, so a
        // tab click restyles the tabs but leaves the content area unchanged.
        if (mFragment != targetFragment) {
            // A fragment not yet added is added in the same transaction that hides the current
            // one; after that, switching only hides and shows, so neither fragment is added twice.
            if (!targetFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().hide(mFragment).add(R.id.fl_content, targetFragment).commit();
            } else {
                getSupportFragmentManager().beginTransaction()
                        .hide(mFragment)
                        .show(targetFragment)
                        .commit();
            }
            mFragment = targetFragment;
        }

    }
    /*==========================================网络请求=============================================*/
    private void getdata() {
        // The progress dialog shown here is dismissed in onComplete.
        ViewUtils.showprogress(VisitActivity.this);
        // The request sends the md5 of the user id together with the raw id and the token, all
        // taken from userInfo.
        ApiRequest.gerVisitData("1", "10", Md5Util.md5(userInfo.getAppUser().getId()), userInfo.getAppUser().getToken(), "2", userInfo.getAppUser().getId(), new ApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // The callback is raw, so the result is cast here; any other result type would
                // throw ClassCastException.
                BaseEntity1 entity1 = (BaseEntity1) o;
                if (entity1 != null && entity1.getStatus() == 200) {
                    List datalist = (List) entity1.getData();
                    // A non-empty list hides the no-data panel and builds the fragments 200 ms
                    // later on a main-thread handler, unless the screen is closing by then; the
                    // message code 110 is never checked. A null or empty list shows the panel,
                    // and no fragment is added.
                    if (datalist != null && datalist.size() > 0) {
                        llVisitNodata.setVisibility(View.GONE);
                        new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                if (!isFinishing()) {
                                    initFragment();
                                }
                            }
                        }.sendEmptyMessageDelayed(110, 200);
                    } else {
                        llVisitNodata.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A non-200 status logs the message and status and shows the message; the
                    // no-data panel and the fragments stay as they were.
                    ViewUtils.showLog("msg===>" + entity1.getMsg() + "code==>" + entity1.getStatus());
                    Utils.showToast(VisitActivity.this, entity1.getMsg() + "");
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // A failure is only logged, with no toast and no change to the visible panels.
                ViewUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewUtils.dismissdialog();
            }
        });
    }
}
