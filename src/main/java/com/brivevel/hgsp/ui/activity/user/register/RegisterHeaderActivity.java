/*
 * Collects the registration avatar, region and age on one screen, saves each choice to shared
 * preferences under REGISTER_* keys, and then opens RegisterInfoActivity. initEvent fills the age
 * range and the province and city lists from the city.plist asset. The two option pickers are
 * built from those lists on first tap, and their callbacks write into the selection fields. A
 * chosen photo comes back through onActivityResult with request code 10; it is uploaded, and the
 * resulting URL, key and bucket are stored. After each choice, setNextStata redraws the next
 * button from the four selection fields.
 */
package com.brivevel.hgsp.ui.activity.user.register;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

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
import com.brivevel.hgsp.myimageselecte.TakePhotoActivity;
import com.brivevel.hgsp.network.upload.UpLoadUtils;
import com.brivevel.hgsp.network.upload.UploadFileInfo;
import com.brivevel.hgsp.utils.BitmapUtils;
import com.brivevel.hgsp.utils.PermissionUtil;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.hgsp.utils.qiniu.QinNiuYunUtil;
import com.brivevel.hgsp.view.MyRoundImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class RegisterHeaderActivity extends BaseActivity {

    private static final String TAG = "RegisterHeaderActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.gl_v0)
    Guideline glV0;
    @BindView(R.id.iv_head)
    MyRoundImageView ivHead;
    @BindView(R.id.tv_tag1)
    TextView tvTag1;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_tag2)
    TextView tvTag2;
    @BindView(R.id.tv_brithday)
    TextView tvBrithday;
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    private RxPermissions rxPermissions;
    private OptionsPickerView pvOptionsAge;
    private OptionsPickerView pvOptionsRegion;
    private List<Integer> pvOptionsAgeList;
    private List<String> pvOptionsRegionProvinceList;
    private List<List<String>> pvOptionsRegionCityList;

    /**
     * Selection state shared by the picker callbacks, the upload callback and setNextStata; an
     * empty string means not chosen yet, which TextUtils.isEmpty treats the same as null.
     */
    private String headerStr = "";
    private String ageStr = "";
    private String provinceStr = "";
    private String cityStr = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_header;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent() {
        rxPermissions = new RxPermissions(this);
        // Created without a scheduler, so subscribe() runs this body synchronously on the calling
        // thread, and both lists are filled before initEvent returns and before any picker can be
        // built from them.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                PermissionUtil.getAndroidID(RegisterHeaderActivity.this);

                pvOptionsAgeList = new ArrayList<>();
                // Ages 18 through 100 inclusive, 83 entries; picker index 0 maps to 18, so index 5
                // gives 23.
                for (int i = 18; i < 101; i++) {
                    pvOptionsAgeList.add(i);
                }

                // Each plist entry maps a province name to its array of cities
                pvOptionsRegionProvinceList = new ArrayList<>();
                pvOptionsRegionCityList = new ArrayList<>();
                InputStream cityStream = getAssets().open("city.plist");
                NSArray array;
                try {
                    array = (NSArray) PropertyListParser.parse(cityStream);
                } finally {
                    cityStream.close();
                }

                for (int i = 0, count = array.count(); i < count; i++) {
                    NSDictionary array_dictionary = (NSDictionary) array.objectAtIndex(i);
                    // Only the first key of each dictionary is read, so each entry is expected to
                    // hold exactly one province; its position becomes the index shared by the
                    // province list and the city list.
                    String[] arg = array_dictionary.allKeys();
                    pvOptionsRegionProvinceList.add(arg[0]);
                    // The province's value is turned into a Java array and each element is
                    // stringified, giving the city list at the same index as its province, which
                    // the two-level picker relies on.
                    Object[] obj = (Object[]) array_dictionary.objectForKey(arg[0]).toJavaObject();
                    List<String> itemStringList = new ArrayList<>();
                    for (Object o : obj) {
                        itemStringList.add(o.toString());
                    }
                    pvOptionsRegionCityList.add(itemStringList);
                }
                emitter.onNext("");
            }
        })
                .subscribe();
    }

    @OnClick({R.id.iv_back, R.id.iv_head, R.id.ll_next, R.id.tv_adress, R.id.tv_brithday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_head:
                // Camera, storage and phone-state permissions are requested together;
                // RxPermissions emits true only when all are granted, and then the single-photo
                // picker starts with request code 10, which onActivityResult matches.
                rxPermissions.request(android.Manifest.permission.CAMERA,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_PHONE_STATE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    TakePhotoActivity.startActivityForSiglePhoto(RegisterHeaderActivity.this, 10, false);
                                } else
                                    showToast("请打开权限才能使用哦");
                            }
                        });

                break;
            case R.id.ll_next:
                // Reads the avatar URL from preferences rather than headerStr, so a URL saved by
                // an earlier upload also passes; the checks run avatar, then region, then age, and
                // the first empty one stops with a toast. City has no separate check because the
                // region callback sets it together with the province.
                String stringHeader = SharePrefenceUtils.getString(RegisterHeaderActivity.this, "REGISTER_HEADER_URL");
                if (TextUtils.isEmpty(stringHeader)) {
                    showToast("必须设置头像哦！");
                    return;
                }
                if (TextUtils.isEmpty(provinceStr)) {
                    showToast("请选择地址");
                    return;
                }
                if (TextUtils.isEmpty(ageStr)) {
                    showToast("请选择年龄");
                    return;
                }
                startNewActivity(RegisterInfoActivity.class);
                break;
            case R.id.tv_adress:
                //条件选择器初始化
                if (pvOptionsRegion == null) {
                    pvOptionsRegion = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            provinceStr = pvOptionsRegionProvinceList.get(options1);
                            cityStr = pvOptionsRegionCityList.get(options1).get(option2);
                            tvAdress.setText(provinceStr + "-" + cityStr);
                            SharePrefenceUtils.putString(RegisterHeaderActivity.this, "REGISTER_PROVINCE", provinceStr);
                            SharePrefenceUtils.putString(RegisterHeaderActivity.this, "REGISTER_CITY", cityStr);
                            setNextStata();
                        }
                    })
                            .setTitleText("地区")
                            .setCyclic(true, true, true)
                            .build();
                    pvOptionsRegion.setPicker(pvOptionsRegionProvinceList, pvOptionsRegionCityList);//二级选择器
                    pvOptionsRegion.setSelectOptions(0, 0);
                }
                pvOptionsRegion.show();
                break;
            case R.id.tv_brithday:
                if (pvOptionsAge == null) {
                    pvOptionsAge = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            ageStr = String.valueOf(pvOptionsAgeList.get(options1));
                            tvBrithday.setText(ageStr);
                            SharePrefenceUtils.putString(RegisterHeaderActivity.this, "REGISTER_AGE", ageStr);
                            setNextStata();
                        }
                    }).setTitleText("年龄")
                            .setCyclic(true, true, true)
                            .build();
                    pvOptionsAge.setPicker(pvOptionsAgeList);
                    pvOptionsAge.setSelectOptions(0);
                }
                pvOptionsAge.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a RESULT_OK result for request code 10 from the photo picker is handled; a
        // cancelled pick leaves the avatar and stored values unchanged.
        if (resultCode == RESULT_OK && requestCode == 10) {
            String dataPath = TakePhotoActivity.getDataPath(intent);
            // The preview is replaced only if the bitmap decodes, but the upload below runs either
            // way.
            Bitmap bitmap = Utils.GetLocalOrNetBitmap(dataPath);
            if (bitmap != null) {
                ivHead.setImageBitmap(BitmapUtils.getCirleBitmap(bitmap));
            }
            ArrayList<String> list = new ArrayList<>();
            list.add(dataPath);
            UpLoadUtils.uploadImages(this, QinNiuYunUtil.ICON, list, new Consumer<List<UploadFileInfo<String>>>() {
                @Override
                public void accept(List<UploadFileInfo<String>> uploadFileInfos) throws Exception {
                    // An empty result leaves headerStr and the stored values as they were;
                    // otherwise only the first entry is read because exactly one path was sent.
                    if (uploadFileInfos.size() == 0) return;
                    UploadFileInfo<String> stringUploadFileInfo = uploadFileInfos.get(0);
                    ViewUtils.showLog("getKey==>" + stringUploadFileInfo.getKey());
                    ViewUtils.showLog("getBucket==>" + stringUploadFileInfo.getBucket());
                    ViewUtils.showLog("getUrl==>" + stringUploadFileInfo.getUrl());
                    // headerStr is assigned only here, so the button can look active only after an
                    // upload succeeds while this activity is alive.
                    headerStr = stringUploadFileInfo.getUrl();
                    SharePrefenceUtils.putString(RegisterHeaderActivity.this, "REGISTER_HEADER_URL", stringUploadFileInfo.getUrl());
                    SharePrefenceUtils.putString(RegisterHeaderActivity.this, "REGISTER_HEADER_KEY", stringUploadFileInfo.getKey());
                    SharePrefenceUtils.putString(RegisterHeaderActivity.this, "REGISTER_HEADER_BUCKET", stringUploadFileInfo.getBucket());
                    setNextStata();
                }
            });

        }
    }


    /**
     * Switches the next button's background between the active and inactive images and changes
     * nothing else, while the click handler does its own checks. All four fields must be
     * non-empty; for example, with the avatar and age set but no region, the button stays
     * inactive.
     */
    private void setNextStata() {
        if (!TextUtils.isEmpty(headerStr) && !TextUtils.isEmpty(ageStr) && !TextUtils.isEmpty(provinceStr) && !TextUtils.isEmpty(cityStr)) {
            llNext.setBackgroundResource(R.mipmap.next_click);
        } else {
            llNext.setBackgroundResource(R.mipmap.next_icon_no);
        }
    }
}
