/*
 * Lets the user write a post with text, picked images and an optional place, then publishes it.
 * Tapping tv_right checks that there is text and at least one picked image, then sends message 100
 * to the handler. The handler uploads the image paths, and a non-empty upload result is stored in
 * uploadFileInfos before message 101 is sent. addDynamic then builds the request with setParm and
 * posts it. The draft text is kept in shared preferences under CONTENTKEY: initView restores it,
 * the exit dialog writes or blanks it, and a successful post blanks it.
 */
package com.brivevel.hgsp.ui.activity.dynamic;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.brivevel.hgsp.MainActivity;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.model.DynamicModel;
import com.brivevel.hgsp.myimageselecte.TakePhotoActivity;
import com.brivevel.hgsp.myimageselecte.adapter.AddImageAdapter;
import com.brivevel.hgsp.myimageselecte.bean.PublicImage;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.network.upload.UpLoadUtils;
import com.brivevel.hgsp.network.upload.UploadFileInfo;
import com.brivevel.hgsp.utils.DialogUtils;
import com.brivevel.hgsp.utils.GsonUtil;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.hgsp.utils.qiniu.QinNiuYunUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class AddDynamicActivity extends BaseActivity {
    /**
     * Preference key for the draft text. initView reads it, eixt writes either the current text or
     * an empty string, and a successful post resets it to an empty string.
     */
    private static final String CONTENTKEY = "CONTENTKEY";
    private static final String DYNAMICPICKEY = "DYNAMICPICKEY";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.gv_image)
    GridView gridView;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    private RxPermissions permissions;
    private List<PublicImage> images;
    /**
     * The placeholder tile, marked by isAdd. It stays out of hasPickedImage and the upload list,
     * and each image pick puts it back at index 0.
     */
    private PublicImage itemAdd;
    private AddImageAdapter addImageAdapter;

    private UserInfoBean userInfoBean;
    /**
     * The location fields are empty strings rather than null, so setParm always sends strings. The
     * location result sets all five together or blanks all five together.
     */
    private String province = "";
    private String city = "";
    private String lat = "";
    private String lon = "";
    private String site = "";

    /**
     * Paths from the most recent image pick. This is null until a pick returns.
     */
    ArrayList<String> dataPath1;

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        // Read once here. setParm takes the user id and token from this object, so it must be set
        // before a post is built.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adddynamic;
    }

    @Override
    protected void initView() {
        tvRight.setText("发布");
        tvTab.setText("动态发布");

        // Restores a draft saved by the "保存" button of eixt. An empty stored value leaves the
        // field as it is.
        if (!TextUtils.isEmpty(SharePrefenceUtils.getString(this,CONTENTKEY))) {
            tvContent.setText(SharePrefenceUtils.getString(this,CONTENTKEY));
        }

        // The grid starts with only the placeholder, so hasPickedImage returns false until a pick
        // result comes back.
        itemAdd = new PublicImage();
        itemAdd.isAdd = true;
        images = new ArrayList<>();
        images.add(itemAdd);

        addImageAdapter = new AddImageAdapter(this, 1);
        addImageAdapter.setSize(4);
        gridView.setAdapter(addImageAdapter);
        addImageAdapter.setData(images);
    }

    @Override
    protected void initEvent() {
        permissions = new RxPermissions(this);
        // A denial only shows a toast. The screen stays usable, and nothing else checks the
        // permission result.
        permissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE).subscribe(granted -> {
            if (!granted) {
                // 未获取权限
                showToast("请打开权限才能使用哦");
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_location, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Same rule as onBackPressed: with no text the screen closes at once, otherwise
                // eixt asks whether to keep the draft.
                if (TextUtils.isEmpty(tvContent.getText())) {
                    finish();
                } else {
                    eixt();
                }
                break;
            case R.id.ll_location:
                ChooseLocationActivity.jump(this);
                break;
            case R.id.tv_right:
                // Both checks run before any upload starts, so an invalid post never reaches the
                // network.
                if (TextUtils.isEmpty(tvContent.getText())) {
                    showToast("内容不能为空哦！");
                    return;
                }
                if (!hasPickedImage()) {
                    showToast("至少传一张图片哦！");
                    return;
                }
                // Publishing goes through the handler. Message 100 runs uploadImage, and its
                // success callback sends 101 to run addDynamic.
                handler.sendEmptyMessage(100);
                break;
        }
    }


    @Override
    public void onBackPressed() {
        if (TextUtils.isEmpty(tvContent.getText())) {
            super.onBackPressed();
        } else {
            eixt();
        }
    }

    /**
     * Returns true as soon as any adapter item is not the placeholder. A null list or a list
     * holding only the placeholder gives false.
     */
    private boolean hasPickedImage() {
        List<PublicImage> list = addImageAdapter.getList();
        if (list != null) {
            for (PublicImage item : list) {
                if (!item.isAdd) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Both buttons close the screen. "不保存" stores an empty string, so initView will not restore
     * anything next time, while "保存" stores the current text.
     */
    private void eixt() {
        ViewUtils.showTwoButtonDialogNo(this, true, "温馨提示", "是否保存编辑内容", "不保存", "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePrefenceUtils.putString(AddDynamicActivity.this,CONTENTKEY, "");
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePrefenceUtils.putString(AddDynamicActivity.this,CONTENTKEY, tvContent.getText().toString());
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择完相册之后回来调这个方法

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // A single path is used first. Both an empty result and the literal text
                    // "null" count as missing, and then the array of paths is used instead.
                    dataPath1 = new ArrayList<>();
                    if (!TextUtils.isEmpty(TakePhotoActivity.getDataPath(data)) && !"null".equals(TakePhotoActivity.getDataPath(data))) {
                        dataPath1.add(TakePhotoActivity.getDataPath(data));
                    } else {
                        dataPath1 = TakePhotoActivity.getDataPathArr(data);
                    }

                    if (dataPath1 != null && dataPath1.size() >= 1) {
                        // Drops index 0, where the placeholder sits, then inserts the new paths at
                        // the front in pick order. For example, [add, a] plus a pick of b and c
                        // becomes [a], then [b, c, a], then [add, b, c, a].
                        addImageAdapter.remove(0);
                        for (int i = 0; i < dataPath1.size(); i++) {
                            PublicImage item = new PublicImage();
                            item.cover = dataPath1.get(i);
                            addImageAdapter.getList().add(i, item);
                        }
                        // The placeholder comes back only while the adapter reports fewer than 5
                        // items. Otherwise the grid is left with no add tile.
                        if (addImageAdapter.getCount() < 5) {
                            addImageAdapter.getList().add(0, itemAdd);
                        }
                        addImageAdapter.notifyDataSetChanged();
                    }
                    break;

                // Request code 101 is the result from the location picker. It is separate from
                // message 101 in the handler.
                case 101:
                    //回调选择地址
                    if (data == null) {
                        tvAdress.setText("");
                        province = "";
                        city = "";
                        lat = "";
                        lon = "";
                        site = "";
                    } else {
                        // The PoiItem arrives as JSON in the "poiItem" extra. Latitude and
                        // longitude become decimal strings through string concatenation.
                        PoiItem poiItem = GsonUtil.fromJson(data.getStringExtra("poiItem"), PoiItem.class);
                        province = poiItem.getProvinceName();
                        city = poiItem.getCityName();
                        lat = poiItem.getLatLonPoint().getLatitude() + "";
                        lon = poiItem.getLatLonPoint().getLongitude() + "";
                        site = poiItem.getTitle();
                        tvAdress.setText(poiItem.getTitle());
                    }
                    break;
            }
        }
    }

    /**
     * Set by the upload success callback just before message 101 is sent. setParm reads it to fill
     * the sign and the image slots.
     */
    private List<UploadFileInfo<String>> uploadFileInfos;


    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity. Both the
     * upload step and the post step therefore run on that thread, whatever thread the upload
     * callback uses.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    uploadImage();
                    break;
                case 101:
                    addDynamic();
                    break;
            }
        }
    };

    /**
     * Uploads the getUrl() of each picked image in list order. An empty success list stops the
     * flow without posting and without any message.
     */
    private void uploadImage() {
        // Collects getUrl() of every non-placeholder item in grid order, so the first image on
        // screen becomes image1 and feeds the sign.
        List<String> list = new ArrayList<>();

        List<PublicImage> adapterList = addImageAdapter.getList();
        if (adapterList != null) {
            for (int i = 0; i < adapterList.size(); i++) {
                if (!adapterList.get(i).isAdd) {
                    list.add(adapterList.get(i).getUrl());
                }
            }
        }

        UpLoadUtils.uploadImages(this, QinNiuYunUtil.DYNAMIC, list, new UpLoadUtils.UpLoadLinstener() {
            @Override
            public void success(List<UploadFileInfo<String>> uploadUrls) {
                if (uploadUrls.size() == 0) {
                    return;
                }
                uploadFileInfos = uploadUrls;
                handler.sendEmptyMessage(101);

            }
        });
    }

    /**
     * Builds the request from the user info, the editor text, the location fields and
     * uploadFileInfos. It must run only after a non-empty upload result has been stored.
     */
    private DynamicModel setParm(){
        DynamicModel model=new DynamicModel();
        model.setMobile(2);
        // The sign is the MD5 of the user id directly followed by the first uploaded URL. For
        // example, id 7 and URL "u" give md5("7u").
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()+uploadFileInfos.get(0).getUrl()));
        model.setToken(userInfoBean.getAppUser().getToken());

        DynamicModel.TrendsBean trendsBean=new DynamicModel.TrendsBean();
        trendsBean.setContent(tvContent.getText().toString());
        trendsBean.setUserId(userInfoBean.getAppUser().getId());
        trendsBean.setProvince(province);
        trendsBean.setCity(city);
        trendsBean.setLatitude(lat);
        trendsBean.setLongitude(lon);
        trendsBean.setSite(site);

        // Fills one image slot, with its URL, bucket and key, for each uploaded file in list
        // order, up to four. Any other size leaves every image field unset.
        switch (uploadFileInfos.size()){
            case 1:
                trendsBean.setImage1(uploadFileInfos.get(0).getUrl());
                trendsBean.setImage1Bucket(uploadFileInfos.get(0).getBucket());
                trendsBean.setImage1Key(uploadFileInfos.get(0).getKey());
                break;
            case 2:
                trendsBean.setImage1(uploadFileInfos.get(0).getUrl());
                trendsBean.setImage1Bucket(uploadFileInfos.get(0).getBucket());
                trendsBean.setImage1Key(uploadFileInfos.get(0).getKey());

                trendsBean.setImage2(uploadFileInfos.get(1).getUrl());
                trendsBean.setImage2Bucket(uploadFileInfos.get(1).getBucket());
                trendsBean.setImage2Key(uploadFileInfos.get(1).getKey());
                break;
            case 3:
                trendsBean.setImage1(uploadFileInfos.get(0).getUrl());
                trendsBean.setImage1Bucket(uploadFileInfos.get(0).getBucket());
                trendsBean.setImage1Key(uploadFileInfos.get(0).getKey());

                trendsBean.setImage2(uploadFileInfos.get(1).getUrl());
                trendsBean.setImage2Bucket(uploadFileInfos.get(1).getBucket());
                trendsBean.setImage2Key(uploadFileInfos.get(1).getKey());

                trendsBean.setImage3(uploadFileInfos.get(2).getUrl());
                trendsBean.setImage3Bucket(uploadFileInfos.get(2).getBucket());
                trendsBean.setImage3Key(uploadFileInfos.get(2).getKey());
                break;
            case 4:
                trendsBean.setImage1(uploadFileInfos.get(0).getUrl());
                trendsBean.setImage1Bucket(uploadFileInfos.get(0).getBucket());
                trendsBean.setImage1Key(uploadFileInfos.get(0).getKey());

                trendsBean.setImage2(uploadFileInfos.get(1).getUrl());
                trendsBean.setImage2Bucket(uploadFileInfos.get(1).getBucket());
                trendsBean.setImage2Key(uploadFileInfos.get(1).getKey());

                trendsBean.setImage3(uploadFileInfos.get(2).getUrl());
                trendsBean.setImage3Bucket(uploadFileInfos.get(2).getBucket());
                trendsBean.setImage3Key(uploadFileInfos.get(2).getKey());

                trendsBean.setImage4(uploadFileInfos.get(3).getUrl());
                trendsBean.setImage4Bucket(uploadFileInfos.get(3).getBucket());
                trendsBean.setImage4Key(uploadFileInfos.get(3).getKey());
                break;
        }

        model.setTrends(trendsBean);

        return model;
    }

    /**
     * Posts the model built by setParm. A failure is only logged, and onComplete dismisses the
     * dialog in every case.
     */
    private void addDynamic(){
        ApiRequest.addDynamic(setParm(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>"+e.getMessage());
            }

            @Override
            public void onSuccess(Object mode) {
                super.onSuccess(mode);
                BaseEntity1 entity=(BaseEntity1) mode;
                // Status 200 opens MainActivity, blanks the draft and closes this screen. Status
                // 407 shows a one-button dialog. Any other status logs and toasts the server
                // message, and a null entity does nothing.
                if (entity!=null&&entity.getStatus()==200){
                    startNewActivity(MainActivity.class);
                    showToast("发布成功");
                    SharePrefenceUtils.putString(AddDynamicActivity.this,CONTENTKEY,"");
                    finish();
                }else if (entity!=null&&entity.getStatus()==407){
                    DialogUtils.getInstance().showDialogOneButton(AddDynamicActivity.this,"为了防止用户恶意刷屏，动态每隔6小时可发布一次","知道了");
                }else if (entity!=null){
                    ViewUtils.showLog("msg===>"+entity.getMsg()+"code==>"+entity.getStatus());
                    showToast(entity.getMsg()+"");
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewUtils.dismissdialog();
            }
        });

    }
}
