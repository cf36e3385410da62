/*
 * Collects a registering user's nickname, age, region and, for one sex value, a cup size. Each
 * choice is written into a RegisterBean, and the user moves on to the picture step once the
 * required fields are filled. initEvent reads the bean from the intent, then runs one Observable
 * that builds the age range, parses the province and city lists from an asset plist, and builds
 * the cup list. Only when that Observable emits do the age, region and cup rows get click
 * handlers. Each picker is built on its first click from those lists and cached in a field. The
 * nickname is edited on a separate screen, and its result returns through onActivityResult.
 */
package com.brivevel.hgsp.ui.activity.user.newlogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.PropertyListParser;
import com.jakewharton.rxbinding2.view.RxView;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.RegisterBean;
import com.brivevel.hgsp.utils.verify.VerifyChar;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FillPersonalInfoActivity extends BaseActivity {
    private LinearLayout mLlNickname;//昵称
    private TextView mTvNickname;
    private TextView mTvtitle;
    private ImageView mBack;
    private LinearLayout mLlAge;
    private LinearLayout mLlRegion;
    private LinearLayout mLlCestCircumferenceFemale;
    private ImageView mIvNext;
    private TextView mTvAge;
    private TextView mTvRegion;
    private TextView mTvCestCircumferenceFemale;
    /**
     * Age picker, built on the first click on the age row and reused after that.
     */
    private OptionsPickerView pvOptionsAge;
    /**
     * Ages 18 to 99 inclusive, 82 entries, so picker index 0 is age 18.
     */
    private List<Integer> pvOptionsAgeList;
    private OptionsPickerView pvOptionsRegion;
    /**
     * Province names in the order the plist lists them.
     */
    private List<String> pvOptionsRegionProvinceList;
    /**
     * City lists aligned by index with the province list: entry i holds the cities of province i,
     * which the two-level picker relies on.
     */
    private List<List<String>> pvOptionsRegionCityList;

    private OptionsPickerView pvOptionsCestCircumferenceFemale;
    /**
     * Letters A to H when the sex value is "2", otherwise empty; when it is empty the cup row
     * ignores clicks.
     */
    private List<String> pvOptionsCestCircumferenceFemaleList;

    /**
     * Shared registration data from the launching intent; every picker and the nickname result
     * write into it.
     */
    RegisterBean registerInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fill_personal_info;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        mLlNickname = findViewById(R.id.ll_nickname);
        mTvNickname = findViewById(R.id.tv_nickname);
        mTvtitle = findViewById(R.id.tv_tab);
        mBack = findViewById(R.id.iv_back);
        mLlAge = findViewById(R.id.ll_age);
        mLlRegion = findViewById(R.id.ll_region);
        mLlCestCircumferenceFemale = findViewById(R.id.ll_cest_circumference_female);
        mIvNext = findViewById(R.id.iv_next);
        mTvAge = findViewById(R.id.tv_age);
        mTvRegion = findViewById(R.id.tv_region);
        mTvCestCircumferenceFemale = findViewById(R.id.tv_cest_circumference_female);
    }

    @Override
    protected void initEvent() {
        mTvtitle.setText("设定昵称");
        // Must be read before the Observable below runs, because its subscribe reads the sex value
        // from this bean.
        registerInfo = (RegisterBean) getIntent().getSerializableExtra("registerInfo");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Loads the picker data once and emits a single empty string as a ready signal. The click
        // handlers for the three picker rows are subscribed only in the consumer, so taps before
        // loading finishes do nothing.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                pvOptionsAgeList = new ArrayList<>();
                // Yields 18 through 99, because the upper bound 100 is excluded.
                for (int i = 18; i < 100; i++) {
                    pvOptionsAgeList.add(i);
                }
                pvOptionsRegionProvinceList = new ArrayList<>();
                pvOptionsRegionCityList = new ArrayList<>();
                InputStream is = getAssets().open("city.plist");//city.plist放在assets文件夹中
                //加载plist文件可以使用框架进行加载
                NSArray array;
                try {
                    // The asset stream is closed whether or not parsing succeeds; the parsed root
                    // is cast to an array whose items are cast to dictionaries below.
                    array = (NSArray) PropertyListParser.parse(is);
                } finally {
                    is.close();
                }
                for (int i = 0; i < array.count(); i++) {
                    NSDictionary dictionary = (NSDictionary) array.objectAtIndex(i);//省  北京市
                    // Each dictionary is read through its first key only. The key becomes the
                    // province name, and its value, converted to a Java array, supplies that
                    // province's cities. For example, a dictionary mapping P to [X, Y] adds P to
                    // the province list and [X, Y] to the city list at the same index.
                    String[] allkeys = dictionary.allKeys();

                    pvOptionsRegionProvinceList.add(allkeys[0]);
                    Object[] pvOptionsRegionCityAsString = (Object[]) dictionary.objectForKey(allkeys[0]).toJavaObject();
                    List<String> pvOptionsRegionCityItems = new ArrayList<>();
                    for (Object s : pvOptionsRegionCityAsString) {
                        pvOptionsRegionCityItems.add(s.toString());
                    }

                    pvOptionsRegionCityList.add(pvOptionsRegionCityItems);
                }

                pvOptionsCestCircumferenceFemaleList = new ArrayList<>();
                // Same text comparison as on the picture screen: only a sex value that prints as
                // "2" fills the list.
                if ("2".equals("" + registerInfo.getSex())) {
                    pvOptionsCestCircumferenceFemaleList.add("A");
                    pvOptionsCestCircumferenceFemaleList.add("B");
                    pvOptionsCestCircumferenceFemaleList.add("C");
                    pvOptionsCestCircumferenceFemaleList.add("D");
                    pvOptionsCestCircumferenceFemaleList.add("E");
                    pvOptionsCestCircumferenceFemaleList.add("F");
                    pvOptionsCestCircumferenceFemaleList.add("G");
                    pvOptionsCestCircumferenceFemaleList.add("H");
                }

                emitter.onNext("");
            }
        }).compose(applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String string) throws Exception {
                        RxView.clicks(mLlAge)
                                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                                .subscribe(new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        if (pvOptionsAge == null) {
                                            // The picker is created once and cached, so its list
                                            // and first selection are set up a single time; later
                                            // clicks only call show.
                                            pvOptionsAge = new OptionsPickerBuilder(FillPersonalInfoActivity.this, new OnOptionsSelectListener() {
                                                @Override
                                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                                    // options1 indexes the age list directly: index 7
                                                    // gives 18 + 7 = 25, which is both shown and stored.
                                                    mTvAge.setText(String.valueOf(pvOptionsAgeList.get(options1)));
                                                    registerInfo.setAge(pvOptionsAgeList.get(options1));
                                                }
                                            })
                                                    .setTitleText("年龄")
                                                    .setCyclic(true, true, true)
                                                    .build();
                                            pvOptionsAge.setPicker(pvOptionsAgeList);//一级选择器
                                            pvOptionsAge.setSelectOptions(0);
                                        }
                                        pvOptionsAge.show();
                                    }
                                });


                        RxView.clicks(mLlRegion)
                                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                                .subscribe(new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        if (pvOptionsRegion == null) {
                                            pvOptionsRegion = new OptionsPickerBuilder(FillPersonalInfoActivity.this, new OnOptionsSelectListener() {
                                                @Override
                                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                                    // options1 selects the province and option2 the city
                                                    // within that province's list. For example, (1, 0)
                                                    // shows the second province, a space, then that
                                                    // province's first city, and stores both names.
                                                    mTvRegion.setText(pvOptionsRegionProvinceList.get(options1) + " " + pvOptionsRegionCityList.get(options1).get(option2));
                                                    registerInfo.setProvince(pvOptionsRegionProvinceList.get(options1));
                                                    registerInfo.setCity(pvOptionsRegionCityList.get(options1).get(option2));
                                                }
                                            })
                                                    .setTitleText("地区")
                                                    .setCyclic(true, true, true)
                                                    .build();
                                            pvOptionsRegion.setPicker(pvOptionsRegionProvinceList, pvOptionsRegionCityList);//二级选择器
                                            // The wheel starts on the first province and its first
                                            // city.
                                            pvOptionsRegion.setSelectOptions(0, 0);
                                        }
                                        pvOptionsRegion.show();
                                    }
                                });

                        RxView.clicks(mLlCestCircumferenceFemale)
                                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                                .subscribe(new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        // With an empty list there is nothing to choose, so no
                                        // picker is built.
                                        if (pvOptionsCestCircumferenceFemaleList.isEmpty()) {
                                            return;
                                        }
                                        if (pvOptionsCestCircumferenceFemale == null) {
                                            pvOptionsCestCircumferenceFemale = new OptionsPickerBuilder(FillPersonalInfoActivity.this, new OnOptionsSelectListener() {
                                                @Override
                                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                                    // The choice is shown and stored as the cup size.
                                                    mTvCestCircumferenceFemale.setText(pvOptionsCestCircumferenceFemaleList.get(options1));
                                                    registerInfo.setCup(pvOptionsCestCircumferenceFemaleList.get(options1));
                                                }
                                            })
                                                    .setTitleText("胸围")
                                                    .setCyclic(true, true, true)
                                                    .build();
                                            pvOptionsCestCircumferenceFemale.setPicker(pvOptionsCestCircumferenceFemaleList);//一级选择器
                                            pvOptionsCestCircumferenceFemale.setSelectOptions(0);
                                        }
                                        pvOptionsCestCircumferenceFemale.show();
                                    }
                                });


                    }
                });


        // Opens the nickname screen with the currently shown nickname, using request code 1.
        RxView.clicks(mLlNickname)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent nickName = new Intent(FillPersonalInfoActivity.this, SetNicknameActivity.class);
                        nickName.putExtra("nickName", mTvNickname.getText().toString());
                        FillPersonalInfoActivity.this.startActivityForResult(nickName, 1);
                    }
                });

        RxView.clicks(mIvNext)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .map(new Function<Object, RegisterBean>() {
                    @Override
                    public RegisterBean apply(Object o) throws Exception {
                        return registerInfo;
                    }
                })
                .filter(new Predicate<RegisterBean>() {
                    @Override
                    public boolean test(RegisterBean registerBean) throws Exception {
                        // The nickname, age text, city and province must each pass the required
                        // check, with city and province sharing one message. The age is
                        // concatenated into text, so an age of 0 becomes the non-empty "0"; for
                        // that reason the subscriber checks for 0 separately.
                        return new VerifyChar()
                                .with(registerBean.getNick()).required("请填写昵称")
                                .with(registerBean.getAge() + "").required("请选择年龄")
                                .with(registerBean.getCity()).required("请选择地区")
                                .with(registerBean.getProvince()).required("请选择地区")
                                .isValid();

                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The picker never offers 0, since its values start at 18, so an age of 0
                        // means no age was chosen.
                        if (registerInfo.getAge() == 0) {
                            showToast("请选择年龄");
                            return;
                        }
                        // The same bean, now holding nickname, age, region and possibly cup, is
                        // passed on to the picture step.
                        ChoosePictureActivity.jumpChoosePictureActivity(FillPersonalInfoActivity.this, registerInfo);
                    }
                });

    }


    /**
     * 通过startActivityForResult返回后会到下面方法中，requestCode表示请求码，返回码。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code is accepted here; within this activity, only the nickname screen is
        // started for a result.
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            if (data != null) {
                String nickName = data.getStringExtra("nickName");
                // A missing extra becomes an empty nickname, so neither the view nor the bean
                // receives null.
                if (nickName == null) {
                    nickName = "";
                }
                mTvNickname.setText(nickName);
                registerInfo.setNick(nickName);
            }
        }
    }

    /**
     * Passes the bean under "registerInfo", which is the key initEvent reads back.
     */
    public static void jumpFillPersonalInfoActivity(Context context, RegisterBean registerInfo) {
        Intent intent = new Intent(context, FillPersonalInfoActivity.class);
        intent.putExtra("registerInfo", registerInfo);
        context.startActivity(intent);
    }
}
