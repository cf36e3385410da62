/*
 * Lets the signed-in user edit their profile and save it to the server. initEvent copies the
 * cached user info into the on-screen rows, into mirror fields and into an UpdateUserMode request
 * object, then fills the option lists for the pickers from fixed ranges and the city.plist asset.
 * Clicks on a row open a picker, a nickname screen, a label screen or a photo picker, and each
 * choice updates both the visible text and updateUserMode. A new avatar is uploaded at once
 * through UpLoadUtils and then registered with updateheader. Every other change is sent only when
 * the save button calls setLable.
 */
package com.brivevel.hgsp.ui.activity.user;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.PropertyListParser;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.model.UpdateUserMode;
import com.brivevel.hgsp.model.UploadHeader;
import com.brivevel.hgsp.myimageselecte.TakePhotoActivity;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.network.upload.UpLoadUtils;
import com.brivevel.hgsp.network.upload.UploadFileInfo;
import com.brivevel.hgsp.utils.LabelsUtil;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.hgsp.utils.qiniu.QinNiuYunUtil;
import com.brivevel.hgsp.view.MyRoundImageView;
import com.brivevel.mylibrary.image.LoadImage;
import com.luliang.shapeutils.DevShapeUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Views are bound by ButterKnife from activity_editmyinfo, and onViewClicked receives clicks from
 * the header buttons and from each editable row.
 */
public class EditMyInfoActivity extends BaseActivity {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.iv_head)
    MyRoundImageView ivHead;
    @BindView(R.id.cl_name)
    ConstraintLayout clName;
    @BindView(R.id.cl_age)
    ConstraintLayout clAge;
    @BindView(R.id.cl_area)
    ConstraintLayout clArea;
    @BindView(R.id.cl_stature)
    ConstraintLayout clStature;
    @BindView(R.id.cl_weight)
    ConstraintLayout clWeight;
    @BindView(R.id.cl_constellation)
    ConstraintLayout clConstellation;
    @BindView(R.id.cl_education)
    ConstraintLayout clEducation;
    @BindView(R.id.tv_label_0)
    TextView tvLabel0;
    @BindView(R.id.tv_label_1)
    TextView tvLabel1;
    @BindView(R.id.tv_label_2)
    TextView tvLabel2;
    @BindView(R.id.cl_label)
    ConstraintLayout clLabel;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_stature)
    TextView tvStature;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_constellation)
    TextView tvConstellation;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    /**
     * Cached profile from UserUtil, read in initEvent and again whenever an id, token or the
     * current nickname is needed.
     */
    private UserInfoBean userInfoBean;
    /**
     * One picker instance shared by all single-column rows; setPopView replaces it on every call,
     * so it always shows the list of the row last tapped.
     */
    private OptionsPickerView pvOptionsAge;
    /**
     * Option lists are filled once in initEvent; each picker reads the list built there.
     */
    private List<Integer> pvOptionsAgeList;
    private List<Integer> pvOptionshightList;
    private List<Integer> pvOptionsweightList;
    private List<String> pvOptionsStartList;
    private OptionsPickerView pvOptionsRegion;
    /**
     * Parallel lists: the cities of the province at index i sit at index i of
     * pvOptionsRegionCityList.
     */
    private List<String> pvOptionsRegionProvinceList;
    private List<List<String>> pvOptionsRegionCityList;
    private List<String> pvOptionsedcationList;
    /**
     * Accumulates every edit made on this screen and is the body sent by setLable; id and token
     * are set once in initEvent.
     */
    private UpdateUserMode updateUserMode;
    /**
     * String mirrors of the edited values; weight, name and age are concatenated into the save
     * signature in setLable.
     */
    private String hight = "";
    private String weight = "";
    private String age;
    private String constellation;
    private String education;
    /**
     * Comma-separated label string, for example "a,b,c", passed to the label screen and replaced
     * by its result.
     */
    private String lavels;
    private RxPermissions rxPermissions;
    private String province;
    private String city;
    private String name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editmyinfo;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        ivBack.setImageResource(R.drawable.back_button);
        tvTab.setText("个人资料");
        // The right-hand header text acts as the save button and leads to setLable through
        // onViewClicked.
        tvRight.setText("保存");
    }

    @Override
    protected void initEvent() {
        // Must exist before the avatar row is tapped, because the click handler requests
        // permissions through it.
        rxPermissions = new RxPermissions(this);
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        updateUserMode = new UpdateUserMode();
        // Id and token are copied into the request only here, so they stay those of the user
        // cached at the time the screen opens.
        updateUserMode.setId(userInfoBean.getAppUser().getId());
        updateUserMode.setToken(userInfoBean.getAppUser().getToken());
        List<String> labels = new ArrayList<>();
        lavels = userInfoBean.getUserDesc().getLabel();
        if (!TextUtils.isEmpty(lavels)) {
            // Splitting "a,b" gives two labels; an empty or null string skips this and leaves the
            // list empty, so every label view stays hidden.
            List<String> labelss = Arrays.asList(lavels.split(","));
            if (labelss != null && labelss.size() > 0) {
                labels.addAll(labelss);
            }
        }
        // Hide all three first, so that slots beyond the label count stay hidden.
        tvLabel0.setVisibility(View.GONE);
        tvLabel1.setVisibility(View.GONE);
        tvLabel2.setVisibility(View.GONE);
        // Only the first three labels have a view; a fourth or later label is ignored.
        for (int i = 0; i < labels.size(); i++) {
            if (i == 0) {
                tvLabel0.setText(labels.get(i));
                tvLabel0.setVisibility(View.VISIBLE);
                // Each label gets a rounded background with radius 8 and the colour LabelsUtil
                // returns for that label name.
                DevShapeUtils.shape(0).radius(8).solid(LabelsUtil.getInstance().getLabelsCByName(labels.get(i))).into(tvLabel0);
            } else if (i == 1) {
                tvLabel1.setText(labels.get(i));
                tvLabel1.setVisibility(View.VISIBLE);
                DevShapeUtils.shape(0).radius(8).solid(LabelsUtil.getInstance().getLabelsCByName(labels.get(i))).into(tvLabel1);
            } else if (i == 2) {
                tvLabel2.setText(labels.get(i));
                tvLabel2.setVisibility(View.VISIBLE);
                DevShapeUtils.shape(0).radius(8).solid(LabelsUtil.getInstance().getLabelsCByName(labels.get(i))).into(tvLabel2);
            }
        }
        LoadImage.loadCircleHeadr(EditMyInfoActivity.this, userInfoBean.getAppUser().getUserheads(), userInfoBean.getAppUser().getSex(), ivHead);
        tvName.setText(userInfoBean.getAppUser().getNick());
        name = userInfoBean.getAppUser().getNick();
        updateUserMode.setNick(userInfoBean.getAppUser().getNick());
        // Numbers are turned into strings with + "", so an age of 25 shows as "25岁" and is stored
        // as "25".
        tvAge.setText(userInfoBean.getAppUser().getAge() + "岁");
        age = userInfoBean.getAppUser().getAge() + "";
        updateUserMode.setAge(userInfoBean.getAppUser().getAge() + "");
        // The area row shows province and city joined by a dash, the same format the region picker
        // writes back.
        tvArea.setText(userInfoBean.getAppUser().getProvince() + "-" + userInfoBean.getAppUser().getCity());
        province = userInfoBean.getAppUser().getProvince();
        city = userInfoBean.getAppUser().getCity();
        updateUserMode.setProvince(userInfoBean.getAppUser().getProvince());
        updateUserMode.setCity(userInfoBean.getAppUser().getCity());
        tvStature.setText(userInfoBean.getUserDesc().getBodyHeight() + "cm");
        updateUserMode.setBodyHeight(userInfoBean.getUserDesc().getBodyHeight() + "");
        tvWeight.setText(userInfoBean.getUserDesc().getBodyWeight() + "kg");
        weight = userInfoBean.getUserDesc().getBodyWeight() + "";
        hight = userInfoBean.getUserDesc().getBodyHeight() + "";
        updateUserMode.setBodyWeight(userInfoBean.getUserDesc().getBodyWeight() + "");
        tvConstellation.setText(userInfoBean.getAppUser().getConstellation());
        constellation = userInfoBean.getAppUser().getConstellation();
        updateUserMode.setConstellation(userInfoBean.getAppUser().getConstellation());
        tvEducation.setText(userInfoBean.getUserDesc().getEducation());
        education = userInfoBean.getUserDesc().getEducation();
        updateUserMode.setEducation(userInfoBean.getUserDesc().getEducation());
        updateUserMode.setLabel(userInfoBean.getUserDesc().getLabel());
        // lavels is set again here from the same source as above, so it matches what
        // updateUserMode now holds.
        lavels = userInfoBean.getUserDesc().getLabel();

        // Fills the picker option lists; regions come from the city.plist asset
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                // Observable.create runs this body on the thread that calls subscribe(), with no
                // scheduler given, so the lists are ready before initEvent returns.
                pvOptionsAgeList = new ArrayList<>();
                pvOptionshightList = new ArrayList<>();
                pvOptionsweightList = new ArrayList<>();
                // Ages 18 to 100 inclusive, 83 entries; the upper bound is exclusive.
                for (int i = 18; i < 101; i++) {
                    pvOptionsAgeList.add(i);
                }
                // Heights 120 to 200 cm inclusive, 81 entries.
                for (int i = 120; i < 201; i++) {
                    pvOptionshightList.add(i);
                }
                // Weights 30 to 120 kg inclusive, 91 entries.
                for (int i = 30; i < 121; i++) {
                    pvOptionsweightList.add(i);
                }
                pvOptionsStartList = new ArrayList<>();
                // Twelve signs; the whole text, date range included, is what gets stored and sent
                // when one is picked.
                pvOptionsStartList.add("白羊座(3.21~4.19)");
                pvOptionsStartList.add("金牛座(4.20～5.20)");
                pvOptionsStartList.add("双子座(5.21～6.21)");
                pvOptionsStartList.add("巨蟹座(6.22～7.22)");
                pvOptionsStartList.add("狮子座(7.23～8.22)");
                pvOptionsStartList.add("处女座(8.23～9.22)");
                pvOptionsStartList.add("天秤座(9.23～10.23)");
                pvOptionsStartList.add("天蝎座(10.24～11.22)");
                pvOptionsStartList.add("射手座(11.23～12.21)");
                pvOptionsStartList.add("摩羯座(12.22～1.19)");
                pvOptionsStartList.add("水瓶座(1.20～2.18)");
                pvOptionsStartList.add("双鱼座(2.19～3.20)");
                pvOptionsedcationList = new ArrayList<>();
                // Nine education levels, listed from highest to lowest.
                pvOptionsedcationList.add("博士后");
                pvOptionsedcationList.add("博士");
                pvOptionsedcationList.add("研究生");
                pvOptionsedcationList.add("本科");
                pvOptionsedcationList.add("大专");
                pvOptionsedcationList.add("中专");
                pvOptionsedcationList.add("高中");
                pvOptionsedcationList.add("初中");
                pvOptionsedcationList.add("小学");
                pvOptionsRegionProvinceList = new ArrayList<>();
                pvOptionsRegionCityList = new ArrayList<>();
                // The plist must be an array whose elements are dictionaries; the casts below
                // throw ClassCastException otherwise.
                InputStream plistStream = getAssets().open("city.plist");
                NSArray provinceArrays;
                try {
                    provinceArrays = (NSArray) PropertyListParser.parse(plistStream);
                } finally {
                    // Closing in finally releases the asset stream even when parsing throws.
                    plistStream.close();
                }
                for (int i = 0; i < provinceArrays.count(); i++) {
                    NSDictionary provinceDic = (NSDictionary) provinceArrays.objectAtIndex(i);
                    String[] provinceStrings = provinceDic.allKeys();
                    // Only the first key of each dictionary is read, so every entry is expected to
                    // hold exactly one province mapped to its city array.
                    pvOptionsRegionProvinceList.add(provinceStrings[0]);
                    List<String> list = new ArrayList<>();
                    // toJavaObject turns the plist array into an Object[]; each element's toString
                    // gives the city name.
                    Object[] objectArray = ((Object[]) provinceDic.objectForKey(provinceStrings[0]).toJavaObject());
                    for (Object s : objectArray) {
                        list.add(s.toString());
                    }
                    pvOptionsRegionCityList.add(list);
                }
                // The bare subscribe() registers no observer, so this item carries no data; the
                // list filling above is the useful work.
                emitter.onNext("");
            }
        }).subscribe();


    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.iv_logo, R.id.iv_head, R.id.cl_name, R.id.cl_age, R.id.cl_area,
            R.id.cl_stature, R.id.cl_weight, R.id.cl_constellation, R.id.cl_education, R.id.cl_label})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // RxPermissions emits true only when all three permissions are granted; a single
                // denial shows the toast.
                rxPermissions.request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                // Request code 10 routes the chosen photo to the avatar branch of
                                // onActivityResult.
                                TakePhotoActivity.startActivityForSiglePhoto(this, 10, false);
                            } else {
                                showToast("请打开权限才能使用哦");
                            }
                        });
                break;
            case R.id.cl_name:
                // Request code 1; the screen is handed the nickname cached in userInfoBean, not an
                // unsaved edit made earlier on this screen.
                Intent intent1 = new Intent(this, CheckNameActivity.class);
                intent1.putExtra("nickName", userInfoBean.getAppUser().getNick());
                startActivityForResult(intent1, 1);
                break;
            case R.id.cl_age:
                // The type argument picks which field the selection updates: 1 age, 2 height, 3
                // weight, 4 sign, 5 education.
                setPopView(tvAge, "岁", "年龄", 1, pvOptionsAgeList);
                break;
            case R.id.cl_area:
                // The region picker is built once and reused, because its two lists do not change
                // after initEvent.
                if (pvOptionsRegion == null) {
                    pvOptionsRegion = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int option3, View v) {
                            // options1 indexes the province list and options2 indexes that
                            // province's city list.
                            province = pvOptionsRegionProvinceList.get(options1);
                            city = pvOptionsRegionCityList.get(options1).get(options2);
                            tvArea.setText(province + "-" + city);
                            updateUserMode.setProvince(province);
                            updateUserMode.setCity(city);
                        }
                    })
                            .setTitleText("地区")
                            .setCyclic(true, true, true)
                            .build();
                    pvOptionsRegion.setPicker(pvOptionsRegionProvinceList, pvOptionsRegionCityList);
                    // Opens on the first province and its first city, not on the user's current
                    // area.
                    pvOptionsRegion.setSelectOptions(0, 0);
                }
                pvOptionsRegion.show();
                break;
            case R.id.cl_stature:
                setPopView(tvStature, "cm", "身高(cm)", 2, pvOptionshightList);
                break;
            case R.id.cl_weight:
                setPopView(tvWeight, "kg", "体重(kg)", 3, pvOptionsweightList);
                break;
            case R.id.cl_constellation:
                setPopView(tvConstellation, "", "星座", 4, pvOptionsStartList);
                break;
            case R.id.cl_education:
                setPopView(tvEducation, "", "学历", 5, pvOptionsedcationList);
                break;
            case R.id.cl_label:
                // The label screen gets the current label string and the request object; its
                // result comes back with request code 101.
                UpLabelActivity.jumpUpLabelActivity(EditMyInfoActivity.this, lavels, updateUserMode);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Saving sends updateUserMode with every change made so far.
                setLable();
                break;
        }
    }

    /**
     * Builds and shows a one-column picker over list; the selected entry is written to tvvalue
     * with unit appended and copied into the field that type names.
     */
    private void setPopView(TextView tvvalue, String unit, String title, int type, List list) {
        if (pvOptionsAge != null) {
            pvOptionsAge = null;
        }
        pvOptionsAge = new OptionsPickerBuilder(EditMyInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // For the age list, options1 of 7 gives 18 + 7 = 25, so the row shows "25岁" and
                // age becomes "25".
                String tx = String.valueOf(list.get(options1));
                tvvalue.setText(tx + unit);
                // A type outside 1 to 5 changes only the visible text, never updateUserMode.
                switch (type) {
                    case 1:
                        age = tx;
                        updateUserMode.setAge(tx);
                        break;
                    case 2:
                        hight = tx;
                        updateUserMode.setBodyHeight(hight);
                        break;
                    case 3:
                        weight = tx;
                        updateUserMode.setBodyWeight(weight);
                        break;
                    case 4:
                        constellation = tx;
                        updateUserMode.setConstellation(constellation);
                        break;
                    case 5:
                        education = tx;
                        updateUserMode.setEducation(education);
                        break;
                }
            }
        }).setTitleText(title)
                .setCyclic(true, true, true).build();
        pvOptionsAge.setPicker(list);
        // The picker always opens at the first entry, for example 18 for age, whatever value is
        // currently shown.
        pvOptionsAge.setSelectOptions(0);
        pvOptionsAge.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results with no data change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data != null) {
            switch (requestCode) {
                case 1:
                    name = data.getStringExtra("nickName");
                    // A missing extra becomes an empty nickname rather than null, both on screen
                    // and in the request.
                    if (name == null) {
                        name = "";
                    }
                    tvName.setText(name);
                    updateUserMode.setNick(name);
                    break;
                case 101:
                    List<String> labels = new ArrayList<>();
                    lavels = data.getStringExtra("lavels");
                    // An empty label result hides every label view but leaves the label already in
                    // updateUserMode unchanged.
                    if (!TextUtils.isEmpty(lavels)) {
                        List<String> labelss = Arrays.asList(lavels.split(","));
                        updateUserMode.setLabel(lavels);
                        if (labelss != null && labelss.size() > 0) {
                            labels.addAll(labelss);
                        }
                    }
                    // Same three-slot display rule as in initEvent: hide all, then show up to
                    // three.
                    tvLabel0.setVisibility(View.GONE);
                    tvLabel1.setVisibility(View.GONE);
                    tvLabel2.setVisibility(View.GONE);
                    for (int i = 0; i < labels.size(); i++) {
                        if (i == 0) {
                            tvLabel0.setText(labels.get(i));
                            tvLabel0.setVisibility(View.VISIBLE);
                            DevShapeUtils.shape(0).radius(8).solid(LabelsUtil.getInstance().getLabelsCByName(labels.get(i))).into(tvLabel0);
                        } else if (i == 1) {
                            tvLabel1.setText(labels.get(i));
                            tvLabel1.setVisibility(View.VISIBLE);
                            DevShapeUtils.shape(0).radius(8).solid(LabelsUtil.getInstance().getLabelsCByName(labels.get(i))).into(tvLabel1);
                        } else if (i == 2) {
                            tvLabel2.setText(labels.get(i));
                            tvLabel2.setVisibility(View.VISIBLE);
                            DevShapeUtils.shape(0).radius(8).solid(LabelsUtil.getInstance().getLabelsCByName(labels.get(i))).into(tvLabel2);
                        }
                    }
                    break;
                case 10:
                    String dataPath = TakePhotoActivity.getDataPath(data);
                    Bitmap bitmap = Utils.GetLocalOrNetBitmap(dataPath);
                    // The local image is shown right away, before the upload finishes, whether or
                    // not the upload succeeds.
                    ivHead.setImageBitmap(bitmap);
                    ArrayList<String> path = new ArrayList<>();
                    path.add(dataPath);
                    // The single chosen file is uploaded into the ICON area; the callback receives
                    // one info object per uploaded file.
                    UpLoadUtils.uploadImages(EditMyInfoActivity.this, QinNiuYunUtil.ICON, path, new Consumer<List<UploadFileInfo<String>>>() {
                        @Override
                        public void accept(List<UploadFileInfo<String>> urls) throws Exception {
                            // An empty result means nothing was uploaded, so the server is not
                            // told about a new avatar.
                            if (urls.size() == 0) {
                                return;
                            }
                            UploadFileInfo<String> uploadFileInfo = urls.get(0);
                            ViewUtils.showLog("getKey==>" + uploadFileInfo.getKey());
                            ViewUtils.showLog("getBucket==>" + uploadFileInfo.getBucket());
                            ViewUtils.showLog("getUrl==>" + uploadFileInfo.getUrl());
                            // Only the first upload result is used, since exactly one path was
                            // sent.
                            setHeader(uploadFileInfo.getUrl(), uploadFileInfo.getBucket(), uploadFileInfo.getKey());
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Registers an uploaded avatar with the server, using the URL, the bucket, passed as ketName,
     * and the key returned by the upload.
     */
    private void setHeader(String url, String ketName, String imgkey) {
        UploadHeader uploadHeader = new UploadHeader();
        uploadHeader.setImageAddr(url);
        uploadHeader.setImageBucket(ketName);
        uploadHeader.setImageKey(imgkey);
        // The sign is the MD5 of key, user id, bucket and URL concatenated in that order; with key
        // "k", id 7, bucket "b" and URL "u" the hashed text is "k7bu".
        uploadHeader.setSign(Md5Util.md5(imgkey + userInfoBean.getAppUser().getId() + ketName + url));
        uploadHeader.setToken(userInfoBean.getAppUser().getToken());
        uploadHeader.setUserId(userInfoBean.getAppUser().getId());
        ApiRequest.updateheader(uploadHeader, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewUtils.showLog("update header==>" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1 t) {
                super.onSuccess(t);
                // A status of 200 means the avatar was accepted; any other status shows the
                // server's message.
                if (t != null && t.getStatus() == 200) {
                    showToast("上传成功，等待审核");
                } else {
                    showToast(t.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    private void setLable() {
        // The sign is the MD5 of weight, nickname, age and user id concatenated; with "60", "abc",
        // "25" and id 7 the hashed text is "60abc257". Each value must match what updateUserMode
        // carries.
        updateUserMode.setSign(Md5Util.md5(weight + name + age + userInfoBean.getAppUser().getId()));
        // The progress dialog is shown before the request starts.
        ViewUtils.showprogress(EditMyInfoActivity.this, "正在提交数据...");
        ApiRequest.setUserInfo(updateUserMode, new ApiCallBack<BaseEntity1<UserInfoBean>>() {
            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onSuccess(BaseEntity1<UserInfoBean> t) {
                super.onSuccess(t);
                // On status 200 the screen closes; any other status keeps it open and shows the
                // server's message so the user can retry.
                if (t != null && t.getStatus() == 200) {
                    showToast("保存成功");
                    finish();
                } else {
                    showToast("" + t.getMsg());
                }
            }
        });
    }
}
