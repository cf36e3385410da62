/*
 * Shows one feed post in full: its images in a swipeable, zoomable banner, the author's age
 * (placed according to sex), nickname, text, and like and stamp counts. Data arrives as Intent
 * extras from jump, and onViewCreated reads them and the logged-in user before initView uses them.
 * Opening the screen records a browse through ApiRequest.addBrowse with an MD5 key built from the
 * user and post ids, and on success the in-memory browse count goes up by one. When isMy is false,
 * onDestroy posts the post and its list index on RxBus. Tapping an image closes the screen.
 */
package com.brivevel.hgsp.ui.activity.dynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.DynamicDataBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.network.upload.UploadFileInfo;
import com.brivevel.hgsp.rx.EventDynamicAllMsg;
import com.brivevel.hgsp.rx.RxBus;
import com.brivevel.hgsp.rx.RxMsg;
import com.brivevel.hgsp.utils.MD5Util;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.mylibrary.image.LoadImage;

import java.util.ArrayList;
import java.util.List;

public class DynamicInfoActivity extends BaseActivity {


    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_age_boy)
    TextView tvAgeBoy;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.cb_shoe_line)
    CheckBox cbShoeLine;
    @BindView(R.id.cb_thumb_up)
    CheckBox cbThumbUp;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * The list position supplied by the caller, -1 if the extra is missing; it is sent back
     * unchanged in the onDestroy event.
     */
    private int index=0;
    private UserInfoBean userLoginInfo;
    /**
     * Read from the "selectTrend" extra; addBrowse updates its browse count, and onDestroy
     * publishes it.
     */
    private DynamicDataBean selectTrend;

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        this.selectTrend=(DynamicDataBean)getIntent().getSerializableExtra("selectTrend");
        this.index=getIntent().getIntExtra("index",-1);
        this.imageIndex=getIntent().getIntExtra("imageIndex",-1);
        this.isMy=getIntent().getBooleanExtra("isMy",false);
        userLoginInfo = UserUtil.getInstance().getUserLoginInfo();
     }
     /**
      * When false, the reaction icons are set from getAction and onDestroy posts the RxBus event;
      * when true, neither happens.
      */
     private boolean isMy;

    @Override
    protected void initView() {
        // Sex 2 shows the age in tvAge; any other value shows it in tvAgeBoy. Only one of the two
        // is visible.
        if(selectTrend.getSex()==2){
         tvAge.setText(ViewUtils.notNull(selectTrend.getAge()+""));
         tvAgeBoy.setVisibility(View.GONE);
        tvAge.setVisibility(View.VISIBLE);
        }else{
            tvAgeBoy.setText(ViewUtils.notNull(selectTrend.getAge()+""));
            tvAgeBoy.setVisibility(View.VISIBLE);
            tvAge.setVisibility(View.GONE);
        }
        tvContent.setText(selectTrend.getContent());
        tvName.setText(ViewUtils.notNull(selectTrend.getNick()));
        cbThumbUp.setText(ViewUtils.notNull(selectTrend.getLaudCount()+""));
        cbShoeLine.setText(ViewUtils.notNull(selectTrend.getStampCount()+""));
        // Only non-empty image URLs become banner pages, in slot order 1 to 4, and each page
        // carries the whole post.
        List<UploadFileInfo<DynamicDataBean>> uploadFileInfos=new ArrayList<>();
        if(!TextUtils.isEmpty(selectTrend.getImage1())){
            UploadFileInfo<DynamicDataBean>  uploadFileInfo=new UploadFileInfo<>();
            uploadFileInfo.setUrl(selectTrend.getImage1());
            uploadFileInfo.setData(selectTrend);
            uploadFileInfos.add(uploadFileInfo);
        }

        if(!TextUtils.isEmpty(selectTrend.getImage2())){
            UploadFileInfo<DynamicDataBean>  uploadFileInfo=new UploadFileInfo<>();
            uploadFileInfo.setUrl(selectTrend.getImage2());
            uploadFileInfo.setData(selectTrend);
            uploadFileInfos.add(uploadFileInfo);
        }

        if(!TextUtils.isEmpty(selectTrend.getImage3())){
            UploadFileInfo<DynamicDataBean>  uploadFileInfo=new UploadFileInfo<>();
            uploadFileInfo.setUrl(selectTrend.getImage3());
            uploadFileInfo.setData(selectTrend);
            uploadFileInfos.add(uploadFileInfo);
        }

        if(!TextUtils.isEmpty(selectTrend.getImage4())){
            UploadFileInfo<DynamicDataBean>  uploadFileInfo=new UploadFileInfo<>();
            uploadFileInfo.setUrl(selectTrend.getImage4());
            uploadFileInfo.setData(selectTrend);
            uploadFileInfos.add(uploadFileInfo);
        }
        convenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public NetworkImageHolderView createHolder(View itemView) {
                        ((PhotoView)itemView).setOnPhotoTapListener(new OnPhotoTapListener() {
                            @Override
                            public void onPhotoTap(ImageView view, float x, float y) {
                                finish();
                            }
                        });
                        return new NetworkImageHolderView(itemView);
                    }


                    @Override
                    public int getLayoutId() {
                        return R.layout.item_images_details;
                    }
                }, uploadFileInfos);


        // imageIndex indexes uploadFileInfos, which skips empty image slots; it is -1 if the extra
        // is missing.
        convenientBanner.setFirstItemPos(imageIndex);
        // The key comes from MD5Util applied to the user id combined with the post id.
        addBrowse(MD5Util.getMD5Code(userLoginInfo.getAppUser().getId()+selectTrend.getId()));
        if(!isMy) {
            // Action 1 uses give_a_like2 with checking_in1, action 2 uses give_a_like1 with
            // checking_in2, and any other value uses give_a_like1 with checking_in1.
            if (selectTrend.getAction() == 1) {
                cbThumbUp.setCompoundDrawables(getDrawableM(ContextCompat.getDrawable(this, R.mipmap.give_a_like2)), null, null, null);
                cbShoeLine.setCompoundDrawables(getDrawableM(ContextCompat.getDrawable(this, R.mipmap.checking_in1)), null, null, null);
            } else if (selectTrend.getAction() == 2) {
                cbThumbUp.setCompoundDrawables(getDrawableM(ContextCompat.getDrawable(this, R.mipmap.give_a_like1)), null, null, null);
                cbShoeLine.setCompoundDrawables(getDrawableM(ContextCompat.getDrawable(this, R.mipmap.checking_in2)), null, null, null);
            } else {
                cbThumbUp.setCompoundDrawables(getDrawableM(ContextCompat.getDrawable(this, R.mipmap.give_a_like1)), null, null, null);
                cbShoeLine.setCompoundDrawables(getDrawableM(ContextCompat.getDrawable(this, R.mipmap.checking_in1)), null, null, null);
            }
        }
    }

    @Override
    protected void onDestroy() {
       // The payload is filled after setT, which still works because the message holds the same
       // object reference. The event is posted before super.onDestroy.
       if(!isMy) {
           RxMsg<EventDynamicAllMsg> rxMsg = new RxMsg<>();
           EventDynamicAllMsg eventDynamicAllMsg = new EventDynamicAllMsg();
           rxMsg.setT(eventDynamicAllMsg);
           eventDynamicAllMsg.setSelectTrend(selectTrend);
           eventDynamicAllMsg.setIndex(index);
           RxBus.getInstance().post(rxMsg);
       }
        super.onDestroy();
    }

    @Override
    protected void initEvent() {

     }


    @OnClick({R.id.cb_shoe_line, R.id.cb_thumb_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_shoe_line:
                break;
            case R.id.cb_thumb_up:
                break;
        }
    }

    /**
     * setCompoundDrawables draws nothing without bounds, so this sets them in place to the
     * drawable's minimum size.
     */
    private Drawable getDrawableM(Drawable drawable) {
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * 浏览
     *
     * @param suiji
     */
    private void addBrowse(String suiji) {
        // Sends the key, the user's token, the post id and the user id.
        ApiRequest.addBrowse(suiji, userLoginInfo.getAppUser().getToken(), selectTrend.getId(), userLoginInfo.getAppUser().getId(), new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 info) {
                super.onSuccess(info);
                // Only status 200 increments the browse count on selectTrend, which reaches
                // listeners through the onDestroy event.
                if (info != null && info.getStatus()== 200) {
                    ViewUtils.showLog("添加记录成功");
                    selectTrend.setBrowseCount(selectTrend.getBrowseCount()+1);
                } else if (info != null) {
                    ViewUtils.showLog("msg===>" + info.getMsg() + "code==>" + info.getStatus

                            ());
                }
            }

            // Failures are ignored and the browse count stays unchanged.
            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Set in onViewCreated from the "imageIndex" extra and used as the banner's first position.
     */
    private int imageIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_info;
    }

    /**
     * Binds one banner page by loading the page's URL into the PhotoView that forms the page.
     */
    public class NetworkImageHolderView extends Holder<UploadFileInfo<DynamicDataBean>> {
        private PhotoView photoView;

        public NetworkImageHolderView(View itemView) {
            super(itemView);

        }


        @Override
        protected void initView(View itemView) {
            photoView = (PhotoView) itemView;
        }


        @Override
        public void updateUI(UploadFileInfo<DynamicDataBean> data) {
            LoadImage.getInstance().loadBanner(DynamicInfoActivity.this, photoView, data.getUrl());
         }
    }


    /**
     * b becomes isMy and imagePosition becomes imageIndex; selectTrend must be Serializable to be
     * sent as an extra.
     */
    public static void jump(Context context, DynamicDataBean selectTrend, int index, int imagePosition, boolean b) {
        Intent intent=new Intent(context,DynamicInfoActivity.class);
        intent.putExtra("selectTrend",selectTrend);
        intent.putExtra("index",index);
        intent.putExtra("imageIndex",imagePosition);
        intent.putExtra("isMy",b);
        context.startActivity(intent);
    }
}
