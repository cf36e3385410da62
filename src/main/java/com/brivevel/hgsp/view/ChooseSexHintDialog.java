/*
 * Frameless dialog on a transparent background with two image buttons. newInstance stores the page
 * type and registration data in the fragment arguments, and setType sets the sex value to pass on;
 * that value is also written to the saved state, so it survives recreation. The first button opens
 * the next screen for the page type with that value and then closes the dialog; the second only
 * closes it. Clicks on each button are throttled so that one is taken per 800 ms.
 */
package com.brivevel.hgsp.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.MyApplication;
import com.brivevel.hgsp.bean.RegisterBean;
import com.brivevel.hgsp.ui.activity.user.newlogin.FillPersonalInfoActivity;
import com.brivevel.hgsp.ui.activity.user.tourist.TourstListActivity;
import com.brivevel.hgsp.utils.ViewUtils;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ChooseSexHintDialog extends RxDialogFragment {
    private View view;
    /**
     * pageType picks the target screen (0 or 1); type holds the sex value handed to that screen.
     */
    int pageType, type;
    RegisterBean registerInfo;
    private ImageView mIvUpload;
    private ImageView mIvRetake;

    public ChooseSexHintDialog() {
    }

    public void setType(int type) {
        this.type = type;
    }

    public static ChooseSexHintDialog newInstance(int pageType, RegisterBean registerInfo) {
        ViewUtils.showLog("is null==>"+(registerInfo==null));
        ChooseSexHintDialog r = new ChooseSexHintDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", pageType);
        bundle.putSerializable("registerInfo", registerInfo);
        r.setArguments(bundle);
        return r;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments survive recreation by themselves, but type comes from a setter, so it has to
        // be restored here.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type", type);
        }
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // getDialog must be non-null, so the fragment has to be shown as a dialog, not embedded as
        // a plain fragment.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Bundle bundle = getArguments();
        pageType = bundle.getInt("pageType");
        registerInfo = (RegisterBean) bundle.getSerializable("registerInfo");

        view = LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.dialog_choose_sex_hint, container);
        initView(view);
        // throttleFirst passes the first click and drops any others in the next 800 ms, so a
        // double tap cannot open the next screen twice.
        RxView.clicks(mIvUpload).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                byTypeJump(pageType, type,registerInfo);
                // The jump is started before dismiss, while getActivity still returns the host
                // activity.
                dismiss();
            }
        });
        RxView.clicks(mIvRetake).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });
        return view;
    }

    /**
     * @param type    0 注册 1 游客
     * @param sexType
     * @param registerInfo
     */
    public void byTypeJump(int type, int sexType, RegisterBean registerInfo) {
        if (type == 0) {
            ViewUtils.showLog("is null2==>"+(registerInfo==null));
            registerInfo.setSex(sexType);
            FillPersonalInfoActivity.jumpFillPersonalInfoActivity(getActivity(), registerInfo);
        } else if (type == 1) {
            startActivity(new Intent(getActivity(), TourstListActivity.class)
                    .putExtra("tourst_sex", "" + sexType));
        }

    }


    private void initView(View view) {
        mIvUpload = view.findViewById(R.id.iv_upload);
        mIvRetake = view.findViewById(R.id.iv_retake);


    }
}
