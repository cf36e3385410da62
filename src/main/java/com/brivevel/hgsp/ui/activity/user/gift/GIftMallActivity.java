/*
 * Creates three FgGiftData fragments with types 1 to 3 up front and switches between them in
 * fl_content when an ll_type container is tapped; initEvent selects the first tab. The tab
 * captions come from the layout, since only text size and underline are changed here. mFragment
 * tracks the visible fragment, so each switch hides it before adding or showing the next one.
 */
package com.brivevel.hgsp.ui.activity.user.gift;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.ui.fragment.gift.FgGiftData;

/**
 * Gift mall opened from a chat (ChartActivity, GiftIn plugin): tabs all, new and VIP gifts
 * (FgGiftData 1/2/3) in fl_content. FgGiftData sends the chosen gift to Constant.targetId and
 * finishes this screen.
 */
public class GIftMallActivity extends BaseActivity {
    private final TextView[] tvTypes = new TextView[3];
    private final View[] vLines = new View[3];
    private final Fragment[] fragments = new Fragment[3];
    private Fragment mFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_mall;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_tab)).setText("礼物商城");
        // This screen has no top-right action, so tv_right is hidden.
        findViewById(R.id.tv_right).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        int[] tvIds = {R.id.tv_type1, R.id.tv_type2, R.id.tv_type3};
        int[] lineIds = {R.id.v_type1line, R.id.v_type2line, R.id.v_type3line};
        int[] llIds = {R.id.ll_type1, R.id.ll_type2, R.id.ll_type3};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            tvTypes[i] = findViewById(tvIds[i]);
            vLines[i] = findViewById(lineIds[i]);
            fragments[i] = FgGiftData.newInstance(i + 1);
            findViewById(llIds[i]).setOnClickListener(v -> select(index));
        }
    }

    @Override
    protected void initEvent() {
        select(0);
    }

    /** The selected tab gets its underline; a fragment is added on first selection, then shown. */
    private void select(int index) {
        for (int i = 0; i < 3; i++) {
            // Also resizes the tab text, 15 sp for the selected tab and 13 sp for the others,
            // before the early return, so re-tapping the current tab only restyles.
            tvTypes[i].setTextSize(i == index ? 15 : 13);
            vLines[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
        Fragment fragment = fragments[index];
        if (mFragment == fragment) {
            return;
        }
        // mFragment is null only on the very first select, when there is nothing to hide. After
        // that, each tab's fragment stays added and is toggled by hide and show.
        if (mFragment == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
        } else if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().hide(mFragment).add(R.id.fl_content, fragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().hide(mFragment).show(fragment).commit();
        }
        mFragment = fragment;
    }
}
