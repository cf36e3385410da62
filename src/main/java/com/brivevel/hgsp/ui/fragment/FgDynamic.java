/*
 * Shows a feed screen with a three-tab header. Creating the view binds the fields, sets the title
 * and adds the first of three FgDynamicData children to fl_content. Tapping the first two tabs
 * restyles the labels and swaps the visible child by hiding the current one and adding or showing
 * the chosen one, so each child is added once and kept across switches. The third tab opens a
 * popup with three filter choices, and the chosen one is posted on the RxBus as an index. The
 * camera icon starts AddDynamicActivity.
 */
package com.brivevel.hgsp.ui.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseFragment;
import com.brivevel.hgsp.rx.RxBus;
import com.brivevel.hgsp.rx.RxDynamicMsg;
import com.brivevel.hgsp.rx.RxMsg;
import com.brivevel.hgsp.ui.activity.dynamic.AddDynamicActivity;
import com.brivevel.hgsp.ui.fragment.dynamic.FgDynamicData;

public class FgDynamic extends BaseFragment {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.iv_right)
    ImageView ivRight;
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
     * Root view inflated in onCreateView. The same instance is bound and then returned.
     */
    private View mView;
    /**
     * Child currently shown in fl_content. switchFragment hides this one, so it has to be updated
     * after every transaction.
     */
    private Fragment mFragment;
    private FgDynamicData fgDynamicData1;
    private FgDynamicData fgDynamicData2;
    private FgDynamicData fgDynamicData3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment framework attaches the returned root itself.
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fg_dynamic, null);
        // Binding has to come before initView, which reads the annotated fields.
        ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    private void initView() {
        // INVISIBLE rather than GONE, so the hidden back arrow still takes up its space in the
        // header.
        ivBack.setVisibility(View.INVISIBLE);
        ivRight.setImageResource(R.drawable.release_the_camera);
        tvTab.setText("动态");
        initFragment();
    }

    private void initFragment() {
        // All three children are built up front with indices 1 to 3, but only the first is added
        // now. The others are added by switchFragment the first time they are selected.
        fgDynamicData1 = FgDynamicData.newInstance(1);
        fgDynamicData2 = FgDynamicData.newInstance(2);
        fgDynamicData3 = FgDynamicData.newInstance(3);
        getChildFragmentManager().beginTransaction().add(R.id.fl_content, fgDynamicData1).commit();
        mFragment = fgDynamicData1;
    }

    /**
     * Does nothing when the requested child is already shown. Otherwise it hides the current child
     * and then adds the new one on its first visit or shows it on later visits, so a child keeps
     * its state across switches. Example: at start mFragment is child 1; tapping tab 2 adds child
     * 2 and hides child 1; tapping tab 1 then hides child 2 and shows child 1 without adding it
     * again.
     */
    private void switchFragment(Fragment fragment) {
        if (mFragment != fragment) {
            if (!fragment.isAdded()) {
                getChildFragmentManager().beginTransaction().hide(mFragment).add(R.id.fl_content, fragment).commit();
            } else {
                getChildFragmentManager().beginTransaction().hide(mFragment).show(fragment).commit();
            }
            mFragment = fragment;
        }
    }

    /**
     * The selected tab gets 15sp text and a visible underline, the others 13sp with their
     * underline GONE. setTextSize(float) reads the number as sp.
     */
    @OnClick({R.id.iv_right, R.id.ll_type1, R.id.ll_type2, R.id.ll_type3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                startActivity(new Intent(getActivity(), AddDynamicActivity.class));
                break;
            case R.id.ll_type1:
                tvType1.setTextSize(15);
                tvType2.setTextSize(13);
                tvType3.setTextSize(13);
                vType1line.setVisibility(View.VISIBLE);
                vType2line.setVisibility(View.GONE);
                vType3line.setVisibility(View.GONE);
                switchFragment(fgDynamicData1);
                break;
            case R.id.ll_type2:
                tvType1.setTextSize(13);
                tvType2.setTextSize(15);
                tvType3.setTextSize(13);
                vType1line.setVisibility(View.GONE);
                vType2line.setVisibility(View.VISIBLE);
                vType3line.setVisibility(View.GONE);
                switchFragment(fgDynamicData2);
                break;
            case R.id.ll_type3:
                // Tab 3 neither switches children nor restyles the labels; it only anchors the
                // filter popup below its label.
                showUserOperationMenu(tvType3);
                break;
            default:
                break;
        }
    }

    /**
     * Reuses a shared popup layout, reveals its third choice and separator, and relabels the
     * buttons as no filter, male only and female only.
     */
    private void showUserOperationMenu(View view) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_video_manage_other, null);
        RadioButton rbAll = contentView.findViewById(R.id.rb_all);
        RadioButton rbMale = contentView.findViewById(R.id.rb_male);
        View vLine = contentView.findViewById(R.id.v_line2);
        RadioButton rbFemale = contentView.findViewById(R.id.rb_female);
        vLine.setVisibility(View.VISIBLE);
        rbFemale.setVisibility(View.VISIBLE);
        rbAll.setText("不限");
        rbMale.setText("只看男");
        rbFemale.setText("只看女");
        // The final true makes the popup focusable, so it takes input focus while open.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Each choice posts its index (0 no filter, 1 male, 2 female) and then closes the popup,
        // so one tap produces exactly one bus message.
        rbAll.setOnClickListener(v -> {
            postRxbus(0);
            popupWindow.dismiss();
        });
        rbMale.setOnClickListener(v -> {
            postRxbus(1);
            popupWindow.dismiss();
        });
        rbFemale.setOnClickListener(v -> {
            postRxbus(2);
            popupWindow.dismiss();
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(null)));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view, 0, 0);
    }

    /**
     * Wraps the index in an RxDynamicMsg inside an RxMsg and posts it on the bus singleton. This
     * fragment does not subscribe, so whatever listens on the bus decides what the index does.
     */
    private void postRxbus(int index) {
        RxMsg<RxDynamicMsg> rxMsg = new RxMsg<>();
        RxDynamicMsg rxDynamicMsg = new RxDynamicMsg();
        rxDynamicMsg.setIndex(index);
        rxMsg.setT(rxDynamicMsg);
        RxBus.getInstance().post(rxMsg);
    }
}
