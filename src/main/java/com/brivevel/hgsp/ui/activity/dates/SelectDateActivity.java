/*
 * Builds a two-row grid of eight date-type tiles from three parallel constant arrays and lets the
 * user pick one. The jump entry point records in the intent whether the caller was an
 * AddDateActivity, and select reads that flag back to decide whether a new AddDateActivity is
 * needed. Either way this screen then closes.
 */
package com.brivevel.hgsp.ui.activity.dates;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.DateItemBean;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.view.DateItemView;

/**
 * Date type picker: the user taps a type, it is saved with SharePrefenceUtils.saveDateTypeInfo,
 * then AddDateActivity opens; when AddDateActivity itself opened this screen, it just returns.
 */
public class SelectDateActivity extends BaseActivity {
    /**
     * Intent extra key that jump sets to true only when the caller is an AddDateActivity; select
     * treats a missing extra as false.
     */
    private static final String FROM_ADD = "from_add";
    /**
     * NAMES, ICONS and COLORS are read together by index in initView, which loops over
     * NAMES.length, so the three arrays must keep the same length and order; a shorter ICONS or
     * COLORS would throw ArrayIndexOutOfBoundsException.
     */
    private static final String[] NAMES = {"吃饭", "电影", "唱歌", "喝一杯", "下午茶", "自由行", "运动", "其他"};
    private static final int[] ICONS = {R.mipmap.eat, R.mipmap.movie, R.mipmap.sing, R.mipmap.glass,
            R.mipmap.afternoon_tea, R.mipmap.travel, R.mipmap.sports, R.mipmap.xiao_no};
    private static final int[] COLORS = {R.color.date_eat, R.color.date_movie, R.color.date_sing, R.color.date_drink,
            R.color.date_tea, R.color.date_travel, R.color.date_sports, R.color.date_other};

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.iv_test)
    ImageView ivTest;
    @BindView(R.id.rl_date_select)
    RelativeLayout relativeLayout;

    public static void jump(Activity activity, View view) {
        Intent intent = new Intent(activity, SelectDateActivity.class);
        intent.putExtra(FROM_ADD, activity instanceof AddDateActivity);
        // The shared-element transition animates the passed view into the new screen under the
        // name dateType.
        activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, "dateType").toBundle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_date;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // Each tile is a 90 dp square converted to pixels, and the same size is also the grid
        // step.
        int size = Utils.dp2px(this, 90);
        for (int i = 0; i < NAMES.length; i++) {
            DateItemBean bean = new DateItemBean();
            bean.setName(NAMES[i]);
            bean.setIcon(ICONS[i]);
            bean.setIcon_bg(ICONS[i]);
            bean.setColor(COLORS[i]);
            DateItemView itemView = new DateItemView(this, bean);
            itemView.setOnclickListhener(this::select);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
            // Four tiles per row, at column i % 4 and row i / 4. For example, i = 5 lands at
            // leftMargin = size and topMargin = size, and the eight types fill two full rows.
            params.leftMargin = (i % 4) * size;
            params.topMargin = (i / 4) * size;
            relativeLayout.addView(itemView, params);
        }
    }

    @Override
    protected void initEvent() {

    }

    private void select(DateItemBean item) {
        // The choice is saved before any navigation, and finish then runs in both branches, so
        // this picker does not stay open after a pick.
        SharePrefenceUtils.saveDateTypeInfo(this, item);
        if (!getIntent().getBooleanExtra(FROM_ADD, false)) {
            startNewActivity(AddDateActivity.class);
        }
        finish();
    }
}
