/*
 * Shows two FgMineDate lists in one container and switches between them with two tab headers.
 * initFragment creates the type 1 and type 2 instances but adds only the first. switchFragment
 * adds the second the first time its tab is picked and afterwards only hides and shows, so both
 * fragment instances are kept rather than rebuilt. mFragment tracks the visible one and must be
 * set before any tab click. The third tab and the more icon are hidden, leaving two tabs.
 */
package com.brivevel.hgsp.ui.activity.dates;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.ui.fragment.gift.FgMineDate;

//我的约会
public class MyDateActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_more_icon)
    ImageView ivMoreIcon;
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
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.fg_content)
    FrameLayout fgContent;
    /**
     * The fragment currently shown; switchFragment hides it before showing another, so it must
     * never be null when a tab is clicked.
     */
    private Fragment mFragment;
    private FgMineDate fgMineDate1;
    private FgMineDate  fgMineDate2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mydate;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }


    @Override
    protected void initView() {
        tvTab.setText("我的约会");
        // Only two list types exist on this screen, so the third tab is removed from layout
        // entirely with GONE rather than INVISIBLE.
        llType3.setVisibility(View.GONE);
        ivMoreIcon.setVisibility(View.GONE);
        tvType1.setText("发布");
        tvType2.setText("报名");
    }

    @Override
    protected void initEvent() {
        initFragment();
    }

    /**
     * 初始化fragment
     */
    private void initFragment() {
        // Both instances are created up front so every tab click compares against the same
        // objects; type 2 is not attached until its tab is first chosen.
        fgMineDate1 = FgMineDate.newInstance(1);
        fgMineDate2 = FgMineDate.newInstance(2);

        getSupportFragmentManager().beginTransaction()
                .add(R.id.fg_content, fgMineDate1)
                .commit();
        mFragment = fgMineDate1;
    }


    /**
     * 显示对应的fragment
     */
    private void switchFragment(Fragment to) {
        // Clicking the tab that is already shown is a no-op, which avoids committing an empty
        // hide/show transaction.
        if (mFragment != to) {
            // Example: first tap on ll_type2 with fgMineDate1 showing adds fgMineDate2 and hides
            // fgMineDate1; a later tap on ll_type1 finds fgMineDate1 added and takes the show
            // branch.
            if (!to.isAdded()) {
                getSupportFragmentManager().beginTransaction()
                        .hide(mFragment)
                        .add(R.id.fg_content, to)
                        .commit();
            } else {
                // Already-added fragments are hidden and shown rather than replaced, so their
                // views and state survive tab changes.
                getSupportFragmentManager().beginTransaction()
                        .hide(mFragment)
                        .show(to)
                        .commit();
            }
            // Updated after the commit is requested, so the next switch hides the fragment that
            // was just shown.
            mFragment = to;
        }
    }


    /**
     * Only these three ids reach this method through this annotation; the other bound views have
     * no click handling here.
     */
    @OnClick({R.id.iv_back, R.id.ll_type1, R.id.ll_type2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_type1:
                // The selected tab gets 15sp text and its underline, the other 13sp with its line
                // removed; ll_type2 below mirrors this exactly.
                tvType1.setTextSize(15);
                tvType2.setTextSize(13);
                vType1line.setVisibility(View.VISIBLE);
                vType2line.setVisibility(View.GONE);
                switchFragment(fgMineDate1);
                break;
            case R.id.ll_type2:
                tvType1.setTextSize(13);
                tvType2.setTextSize(15);
                vType1line.setVisibility(View.GONE);
                vType2line.setVisibility(View.VISIBLE);
                switchFragment(fgMineDate2);
                break;

        }
    }
}
