/*
 * Runs the final registration step: the user takes a verification photo and submits the
 * registration. A throttled tap on the upload image opens the system camera and keeps the photo
 * path. onActivityResult then uploads that photo, writes its key, URL and bucket into the
 * RegisterBean, and previews it. A tap on complete checks that the photo URL is set, signs the
 * bean and posts the registration. On success, login1 logs in with the same phone and password,
 * saves the user, opens the next screen and, through the handler, finishes the earlier
 * registration activities. The RegisterBean field and the path field are the state these steps
 * share.
 */
package com.brivevel.hgsp.ui.activity.user.newlogin;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.brivevel.hgsp.MainActivity;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.base.MyApplication;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.GlobalConfigEntity;
import com.brivevel.hgsp.bean.RegisterBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.constent.Global;
import com.brivevel.hgsp.model.ReqInfo;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.network.AppHttpCall;
import com.brivevel.hgsp.network.MLhttp;
import com.brivevel.hgsp.network.upload.UploadFileInfo;
import com.brivevel.hgsp.ui.activity.user.RegisterPayActivity;
import com.brivevel.hgsp.ui.activity.user.newlogin.uploadPci.UploadPciUitl;
import com.brivevel.hgsp.utils.PermissionUtil;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.hgsp.utils.qiniu.QinNiuYunUtil;
import com.brivevel.hgsp.view.MyRoundImageView;
import com.brivevel.mylibrary.image.LoadImage;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * describe 图片认证
 */
public class PicCertificationActivity extends BaseActivity {
    private MyRoundImageView mIvHead;
    private ImageView mIvBack;
    private TextView mTvtitle;
    private ImageView mIvUploadAuthentication;
    private ImageView mIvComplete;
    private RxPermissions rxPermissions;
    private String path;
    private String password;
    /**
     * Bean from the previous step; onActivityResult fills it in and it is sent as the registration
     * body. Its name matches its type, so in casts and generics RegisterBean means the class,
     * elsewhere this field.
     */
    private RegisterBean RegisterBean;

    /**
     * Message 100 is sent by login1 after a successful login. It finishes ChoosePictureActivity,
     * SightseerChooseSexActivity and FillPersonalInfoActivity if MyApplication still holds them,
     * so going back does not return into the registration flow.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                if (null != MyApplication.getActivity(ChoosePictureActivity.class.getSimpleName())) {
                    MyApplication.getActivity(ChoosePictureActivity.class.getSimpleName()).finish();
                }
                if (null != MyApplication.getActivity(SightseerChooseSexActivity.class.getSimpleName())) {
                    MyApplication.getActivity(SightseerChooseSexActivity.class.getSimpleName()).finish();
                }
                if (null != MyApplication.getActivity(FillPersonalInfoActivity.class.getSimpleName())) {
                    MyApplication.getActivity(FillPersonalInfoActivity.class.getSimpleName()).finish();
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic_certification;
    }

    /**
     * Same global-config fetch as on the login screen. Here it recovers when the config is missing
     * at submit time.
     */
    private void getGlobalConfig() {
        ApiRequest.getGlobalData(new ApiCallBack<BaseEntity1<GlobalConfigEntity>>() {
            @Override
            public void onFailure(Throwable e) {
                showToast(e.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showNoNetwork();
            }

            @Override
            public void onSuccess(BaseEntity1<GlobalConfigEntity> entity) {
                super.onSuccess(entity);
                if (entity != null && entity.getStatus() == 200) {
                    ViewUtils.showLog("=====get global success=====");
                    SharePrefenceUtils.saveGlobalInfo(entity.getData());
                }
            }
        });
    }

    //跳转
    public static void jumpPicCertificationActivity(Context context, RegisterBean fillPersonalInfoBean) {
        // The bean must be Serializable: it travels as an intent extra and is read back with
        // getSerializableExtra.
        Intent intent = new Intent(context, PicCertificationActivity.class);
        intent.putExtra("RegisterBean", fillPersonalInfoBean);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        mIvHead = findViewById(R.id.iv_head);
        mIvBack = findViewById(R.id.iv_back);
        mTvtitle = findViewById(R.id.tv_tab);
        RegisterBean = (RegisterBean) getIntent().getSerializableExtra("RegisterBean");
        // Sex 2 gets one default portrait; any other value, or a missing bean, gets the other. The
        // sex is compared as text through "" + getSex().
        if (RegisterBean != null && "2".equals("" + RegisterBean.getSex())) {
            mIvHead.setImageResource(R.mipmap.head_portrait);
        } else {
            mIvHead.setImageResource(R.mipmap.head_portrait5);
        }
        mIvUploadAuthentication = findViewById(R.id.iv_upload_authentication);
        mIvComplete = findViewById(R.id.iv_complete);
    }

    @Override
    protected void initEvent() {
        // Re-read here; from now on this field is the object that the upload callback and the
        // submit stream modify.
        RegisterBean = (RegisterBean) getIntent().getSerializableExtra("RegisterBean");
        rxPermissions = new RxPermissions(this);
        mTvtitle.setText("注册");
        // The password is kept for login1 and getSign, used after registration succeeds.
        password = RegisterBean.getPassword();
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Throttled to one tap per 800 ms and passed through RxPermissions.ensure for camera and
        // storage. The returned file path is stored so onActivityResult can upload that file.
        RxView.clicks(mIvUploadAuthentication)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .compose(rxPermissions.ensure(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        path = UploadPciUitl.openSysCamera(PicCertificationActivity.this);
                    }
                });

        // Submit pipeline: map swaps the click for the current bean. The filter blocks submission
        // until the photo URL is set, and otherwise stamps the equipment ID and sign. The consumer
        // then posts the registration.
        RxView.clicks(mIvComplete)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .map(new Function<Object, RegisterBean>() {
                    @Override
                    public RegisterBean apply(Object o) throws Exception {
                        return RegisterBean;
                    }
                })
                .filter(new Predicate<RegisterBean>() {
                    @Override
                    public boolean test(RegisterBean fillPersonalInfoBean) throws Exception {
                        if (TextUtils.isEmpty(fillPersonalInfoBean.getRealPhoto())) {
                            showToast("请完成认证");
                            return false;
                        }
                        fillPersonalInfoBean.setEquipmentId(UserUtil.getInstance().getEquipmentId());
                        // The sign is the MD5 of sex, nick, age, city and check code joined as
                        // text in that order; for example sex 1, nick a, age 20, city b and code c
                        // hash the text 1a20bc.
                        fillPersonalInfoBean.setSign(Md5Util.md5(fillPersonalInfoBean.getSex() + fillPersonalInfoBean.getNick() + fillPersonalInfoBean.getAge() + fillPersonalInfoBean.getCity() + fillPersonalInfoBean.getCheckCode()));
                        return true;
                    }
                })
                .subscribe(new Consumer<RegisterBean>() {
                    @Override
                    public void accept(RegisterBean fillPersonalInfoBean) throws Exception {
                        // Without global config nothing is sent. The fetch starts, and the user
                        // must tap complete again after it arrives.
                        if (Global.getGlobalConfig() == null) {
                            getGlobalConfig();
                            ToastUtils.showLong("正在获取全局配置信息");
                            return;
                        }

                        // Both branches set comeFrom to 1 and post the same registration call;
                        // only the log line differs. The first branch is taken when online is 1
                        // and sex is 1.
                        if (Global.getGlobalConfig() != null && Global.isOnline() == 1 && 1 == fillPersonalInfoBean.getSex()) {
                            fillPersonalInfoBean.setComeFrom(1);
                            MLhttp.getInstance().getApiService().registernew(fillPersonalInfoBean)
                                    .compose(applySchedulers())
                                    .subscribe(new AppHttpCall<ReqInfo<String>>(PicCertificationActivity.this, true, true) {
                                        @Override
                                        public void onNext(ReqInfo<String> reqInfo) {
                                            super.onNext(reqInfo);
                                            // Only a successful reply leads to login1 and the
                                            // success toast.
                                            if (reqInfo.isSuccessful()) {
                                                login1();
                                                ViewUtils.showLog("11111111111111111111111111注册成功1111");
                                                showToast("注册成功");
                                            }
                                        }
                                    });
                        } else {
                            fillPersonalInfoBean.setComeFrom(1);
                            MLhttp.getInstance().getApiService().registernew(fillPersonalInfoBean)
                                    .compose(applySchedulers())
                                    .subscribe(new AppHttpCall<ReqInfo<String>>(PicCertificationActivity.this, true, true) {
                                        @Override
                                        public void onNext(ReqInfo<String> reqInfo) {
                                            super.onNext(reqInfo);
                                            if (reqInfo.isSuccessful()) {
                                                login1();
                                                ViewUtils.showLog("22222211111注册成功1111");
                                                showToast("注册成功");
                                            }
                                        }
                                    });
                        }

                    }
                });
    }

    /**
     * Login sign: MD5 of the password followed by the phone number; for example password abc and
     * phone 123 hash the text abc123.
     */
    private String getSign() {
        return Md5Util.md5(password + RegisterBean.getPhoneNum());
    }

    /**
     * Logs in with the Android ID, the password and phone from registration, and getSign. On
     * status 200 it saves the user and opens RegisterPayActivity when the account's sex is 1 and
     * online is 1, otherwise MainActivity. It then closes the earlier registration screens and
     * this one. Other statuses show the server message, a failure shows the no-network view, and
     * onComplete dismisses the progress dialog.
     */
    private void login1() {
        ViewUtils.showLog("login==> id==>" + PermissionUtil.getAndroidID(this));
        ApiRequest.login(PermissionUtil.getAndroidID(this), password, RegisterBean.getPhoneNum(), getSign(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
                showNoNetwork();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object entity) {
                super.onSuccess(entity);
                // The callback is untyped, so the payload is cast here to BaseEntity1 of
                // UserInfoBean.
                BaseEntity1<UserInfoBean> baseEntity1 = (BaseEntity1<UserInfoBean>) entity;
                if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                    UserInfoBean loginResultInfo = baseEntity1.getData();
                    ViewUtils.showLog("rongyun_token==>" + loginResultInfo.getUserDesc().getRyToken());
                    SharePrefenceUtils.saveUserInfo(PicCertificationActivity.this, loginResultInfo);
                    if (loginResultInfo.getAppUser().getSex() == 1 && Global.isOnline() == 1) {
                        startNewActivity(RegisterPayActivity.class);
                    } else {
                        startNewActivity(MainActivity.class);
                    }
                    // Sent before finish, so the earlier registration screens close along with
                    // this one once the next screen has been started.
                    handler.sendEmptyMessage(100);
                    finish();

                } else if (baseEntity1 != null) {
                    ViewUtils.showLog("msg===>" + baseEntity1.getMsg() + "code==>" + baseEntity1.getStatus());
                    showToast(baseEntity1.getMsg() + "");
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewUtils.dismissdialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ViewUtils.showLog("onActivityResult==========" + requestCode + "-----" + resultCode);
        // Only RESULT_OK with request code 1001 or 1002 is handled. Code 1001 is the camera return
        // and adds the stored path; 1002 leaves the list empty.
        if (RESULT_OK == resultCode && (requestCode == 1001 || requestCode == 1002)) {
            ArrayList<String> piclist = new ArrayList<>();
            if (requestCode == 1001) {//打开相机回调照片
                piclist.add(path);
            }
            UploadPciUitl.uploadImages(this, QinNiuYunUtil.RENZHEN, piclist, new Consumer<List<UploadFileInfo<String>>>() {
                @Override
                public void accept(List<UploadFileInfo<String>> uploadFileInfos) throws Exception {
                    // An empty result leaves the bean unchanged, so complete stays blocked.
                    if (uploadFileInfos.size() == 0) {
                        return;
                    }
                    // Only the first upload is used. Its URL becomes realPhoto, the value the
                    // submit filter checks.
                    UploadFileInfo<String> uploadFileInfo = uploadFileInfos.get(0);
                    PicCertificationActivity.this.RegisterBean.setPhotoKey(uploadFileInfo.getKey());
                    PicCertificationActivity.this.RegisterBean.setRealPhoto(uploadFileInfo.getUrl());
                    PicCertificationActivity.this.RegisterBean.setPhotoBucket(uploadFileInfo.getBucket());
                    // The head preview loads the local file path, not the uploaded URL.
                    LoadImage.getInstance().load(PicCertificationActivity.this, mIvHead, path, 0, 0);
                }
            });
        }
        // super is called after the handling above, so the base class still receives every result.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }
}
