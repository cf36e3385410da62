/*
 * Lets the user set search filters for age, height and region, and keeps the choices in static
 * fields of Constant that outlive this screen. initView shows whatever filters Constant already
 * holds. initEvent fills the option lists, reading provinces and cities from the city.plist asset.
 * The click handler opens pickers whose callbacks write the chosen values into Constant and the
 * labels and set seachischange. Reset clears every filter. Leaving with any label changed from its
 * placeholder shows a two-button dialog: one action clears the filters and the other keeps them,
 * and both close the screen.
 */
package com.brivevel.hgsp.ui.activity;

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
import com.brivevel.hgsp.constent.Constant;
import com.brivevel.hgsp.utils.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class HomeSelecteDataActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_hight)
    TextView tvHight;
    @BindView(R.id.ll_adress)
    LinearLayout llAdress;
    @BindView(R.id.ll_hight)
    LinearLayout llHight;
    @BindView(R.id.ll_age)
    LinearLayout llAge;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_sure)
    LinearLayout llSure;
    @BindView(R.id.gl_v0)
    Guideline glV0;

    /**
     * Display strings for the height and age pickers. Each entry's position is the options1 index
     * that setPopView maps to start and end values, so the order must match its switch cases.
     */
    private List<String> pvOptionshightList;
    private List<String> pvOptionsAgeList;
    /**
     * Holds the current age or height picker; setPopView replaces it on every call.
     */
    private OptionsPickerView pvOptionsAge;
    //地区选择
    private OptionsPickerView pvOptionsRegion;
    /**
     * Parallel lists: entry i of the city list holds the cities of province i, and each starts
     * with 不限 at index 0, so one picker index works in both.
     */
    private List<String> pvOptionsRegionProvinceList;
    private List<List<String>> pvOptionsRegionCityList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_selecte;
    }

    @Override
    protected void initView() {
        tvTab.setText("筛选");
        tvRight.setText("重置");
        // Rebuilds the labels from Constant. For example, startAge "30" with an empty endAge shows
        // 30岁以上, and a province with an empty city shows only the province.
        if (!TextUtils.isEmpty(Constant.seachProvince)) {

            if (Constant.seachCity.equals("")) {
                tvAdress.setText(Constant.seachProvince);
            } else {
                tvAdress.setText(Constant.seachProvince + "-" + Constant.seachCity);
            }
        }
        if (!TextUtils.isEmpty(Constant.startAge)) {
            if (!TextUtils.isEmpty(Constant.endAge)) {
                tvAge.setText(Constant.startAge + "-" + Constant.endAge + "岁");
            } else {
                tvAge.setText(Constant.startAge + "岁以上");
            }
        }
        if (!TextUtils.isEmpty(Constant.startHight)) {
            if (!TextUtils.isEmpty(Constant.endHight)) {
                tvHight.setText(Constant.startHight + "cm-" + Constant.endHight + "cm");
            } else {
                tvHight.setText(Constant.startHight + "cm以上");
            }
        }


    }
    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }
    @Override
    protected void initEvent() {
        // The lists are filled inside an Observable that is subscribed without a scheduler, so the
        // work runs synchronously during initEvent; the emitted empty string goes to no consumer.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                pvOptionsAgeList = new ArrayList<>();
                pvOptionshightList = new ArrayList<>();

                pvOptionsAgeList.add("不限");
                pvOptionsAgeList.add("18-20岁");
                pvOptionsAgeList.add("21-24岁");
                pvOptionsAgeList.add("25-29岁");
                pvOptionsAgeList.add("30岁以上");

                pvOptionshightList.add("不限");
                pvOptionshightList.add("150cm-159cm");
                pvOptionshightList.add("160cm-164cm");
                pvOptionshightList.add("165cm-169cm");
                pvOptionshightList.add("170cm-174cm");
                pvOptionshightList.add("175cm-179cm");
                pvOptionshightList.add("180cm以上");

                pvOptionsRegionProvinceList = new ArrayList<>();
                pvOptionsRegionCityList = new ArrayList<>();
                // The asset is closed in finally even when parsing fails; the root must be an
                // array of dictionaries.
                InputStream input = getAssets().open("city.plist");

                NSArray array;
                try {
                    array = (NSArray) PropertyListParser.parse(input);
                } finally {
                    input.close();
                }
                // Index 0 of both lists is 不限, so choosing it as the province lines up with a city
                // list holding only 不限.
                pvOptionsRegionProvinceList.add(0, "不限");

                List<String> cityListTemp = new ArrayList<>();
                cityListTemp.add("不限");
                pvOptionsRegionCityList.add(0, cityListTemp);
                // Each dictionary gives only its first key as a province name, and that key's
                // array as its cities after a leading 不限. For example, a dictionary with one key
                // and three cities yields a city list of four entries.
                for (int i = 0; i < array.count(); i++) {
                    NSDictionary dic = (NSDictionary) array.objectAtIndex(i);
                    String[] keys = dic.allKeys();
                    pvOptionsRegionProvinceList.add(keys[0]);
                    Object[] citys = (Object[]) dic.objectForKey(keys[0]).toJavaObject();
                    List<String> cityList = new ArrayList<>();
                    cityList.add(0, "不限");
                    for (Object g : citys) {
                        cityList.add(g.toString());
                    }
                    pvOptionsRegionCityList.add(cityList);
                }

                emitter.onNext("");
            }
        }).subscribe();
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.ll_sure, R.id.ll_adress, R.id.ll_hight, R.id.ll_age})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // If the labels still read their placeholders 年龄, 地区 and 身高, nothing was chosen
                // and the screen closes without asking. Picking 不限 for region sets that label to
                // an empty string, not 地区, so the dialog then appears.
                if (tvAge.getText().toString().equals("年龄") && tvAdress.getText().toString().equals("地区") && tvHight.getText().toString().equals("身高")) {
                    finish();
                } else {
                    ViewUtils.showTwoButtonDialogNo(this, true, "温馨提示", "是否设置您筛选的条件", "否", "是", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Clears all six filter fields but leaves seachischange as earlier
                            // picks set it.
                            Constant.startAge = "";
                            Constant.endAge = "";
                            Constant.startHight = "";
                            Constant.endHight = "";
                            Constant.seachProvince = "";
                            Constant.seachCity = "";
                            finish();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });

                }
                break;
            case R.id.tv_right:
                // Reset marks the filters as changed, empties all six fields and restores the
                // placeholder labels, so a later back closes without the dialog.
                Constant.seachischange = true;
                Constant.startAge = "";
                Constant.endAge = "";
                Constant.startHight = "";
                Constant.endHight = "";
                Constant.seachProvince = "";
                Constant.seachCity = "";
                tvAdress.setText("地区");
                tvHight.setText("身高");
                tvAge.setText("年龄");
                break;
            case R.id.ll_adress:
                // The region picker is built once and reused, so its lists must already be filled
                // by initEvent before the first tap; later taps only show it again.
                if (pvOptionsRegion == null) {
                    pvOptionsRegion = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            Constant.seachischange = true;
                            // options1 indexes both parallel lists. For example, options1 0 gives
                            // province 不限 and city 不限, which clears both fields and empties the
                            // label.
                            Constant.seachProvince = pvOptionsRegionProvinceList.get(options1);
                            Constant.seachCity = pvOptionsRegionCityList.get(options1).get(options2);

                            if (Constant.seachProvince.equals("不限")) {
                                Constant.seachProvince = "";
                                Constant.seachCity = "";
                                tvAdress.setText("");
                            } else {
                                // A real province with city 不限 keeps the province and stores an
                                // empty city, which initView later shows as the province alone.
                                if (Constant.seachCity.equals("不限")) {
                                    Constant.seachCity = "";

                                    tvAdress.setText(Constant.seachProvince);
                                } else {
                                    tvAdress.setText(Constant.seachProvince + "-" + Constant.seachCity);
                                }
                            }
                        }
                    })
                            .setTitleText("地区")
                            .setCyclic(true, true, true)
                            .build();
                    pvOptionsRegion.setPicker(pvOptionsRegionProvinceList, pvOptionsRegionCityList);
                    // Starts at 不限 in both columns.
                    pvOptionsRegion.setSelectOptions(0, 0);
                }
                pvOptionsRegion.show();
                break;
            case R.id.ll_hight:
                setPopView(tvHight, "身高", 2, pvOptionshightList);

                break;
            case R.id.ll_age:
                setPopView(tvAge, "年龄", 1, pvOptionsAgeList);
                break;
            case R.id.ll_sure:
                finish();
                break;
        }
    }

    /**
     * Builds a new single-column picker on each tap, starting at index 0 (不限). Type 1 writes the
     * age range and type 2 the height range. The label shows the chosen string from data, while
     * Constant gets the bounds; for example, height option 3 gives 165 and 169. The last entry of
     * each list leaves the end bound empty, meaning no upper limit.
     */
    private void setPopView(TextView tvValue,String title,int type,List data) {
        if (pvOptionsAge != null) {
            pvOptionsAge = null;
        }
        pvOptionsAge = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Constant.seachischange = true;
                tvValue.setText(data.get(options1).toString());

                switch (type) {
                    case 1:

                        // Options outside 0..4 would leave the age fields unchanged; the age list
                        // has five entries.
                        switch (options1) {
                            case 0:
                                Constant.startAge = "";
                                Constant.endAge = "";
                                break;
                            case 1:
                                Constant.startAge = "18";
                                Constant.endAge = "20";
                                break;
                            case 2:
                                Constant.startAge = "21";
                                Constant.endAge = "24";
                                break;
                            case 3:
                                Constant.startAge = "25";
                                Constant.endAge = "29";
                                break;
                            case 4:

                                Constant.startAge = "30";
                                Constant.endAge = "";
                                break;
                        }
                        break;
                    case 2:

                        switch (options1) {
                            case 0:
                                Constant.startHight = "";
                                Constant.endHight = "";
                                break;
                            case 1:
                                Constant.startHight = "150";
                                Constant.endHight = "159";
                                break;
                            case 2:
                                Constant.startHight = "160";
                                Constant.endHight = "164";
                                break;
                            case 3:
                                Constant.startHight = "165";
                                Constant.endHight = "169";
                                break;
                            case 4:
                                Constant.startHight = "170";
                                Constant.endHight = "174";
                                break;
                            case 5:
                                Constant.startHight = "175";
                                Constant.endHight = "179";
                                break;
                            case 6:
                                Constant.startHight = "180";
                                Constant.endHight = "";
                                break;
                        }
                        break;

                }


            }
        })
                .setTitleText(title)
                .setCyclic(true, true, true)
                .build();

        pvOptionsAge.setPicker(data);
        pvOptionsAge.setSelectOptions(0);
        pvOptionsAge.show();

    }

    @Override
    public void onBackPressed() {
        // Runs the same placeholder check and dialog as the back icon, so system back and the icon
        // behave alike.
        if (tvAge.getText().toString().equals("年龄")&&tvAdress.getText().toString().equals("地区")&&tvHight.getText().toString().equals("身高")) {
            super.onBackPressed();
        }else {
            ViewUtils.showTwoButtonDialogNo(this, true, "温馨提示", "是否设置您筛选的条件", "否", "是", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Constant.startAge = "";
                    Constant.endAge = "";
                    Constant.startHight = "";
                    Constant.endHight = "";
                    Constant.seachProvince = "";
                    Constant.seachCity = "";
                    finish();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

        }
    }
}
