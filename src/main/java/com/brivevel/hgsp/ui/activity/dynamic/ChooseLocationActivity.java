/*
 * Lets the user pick a nearby point of interest and returns it to the calling activity as a
 * result. Once location permission is granted, a position fix stores the city code and coordinates
 * and starts a debounced watch on the search box. Each text change, pull-to-refresh or load-more
 * then calls getData, which runs an asynchronous AMap POI search within 10 km of the fix and pages
 * 20 results at a time through the shared currentPage field. Results fill the adapter. Tapping a
 * row returns the PoiItem as JSON under "poiItem", while the "no display position" view returns
 * RESULT_OK with no data.
 */
package com.brivevel.hgsp.ui.activity.dynamic;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.base.MyApplication;
import com.brivevel.hgsp.bean.LocationInfo;
import com.brivevel.hgsp.rongYun.BaseAdapter;
import com.brivevel.hgsp.utils.CommonUtils;
import com.brivevel.hgsp.utils.GsonUtil;
import com.brivevel.hgsp.utils.Lists;
import com.brivevel.hgsp.utils.LoactionUtil;
import com.brivevel.hgsp.utils.ViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChooseLocationActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_no_display_position)
    TextView tvNoDisplayPosition;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in onViewCreated; initView dereferences it, so onViewCreated must run first.
     */
    private RxPermissions rxPermissions;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private BaseAdapter<PoiItem> adapter;
    /**
     * Starts as an empty string rather than null, so getData's null guard does not block a refresh
     * that happens before the location fix arrives.
     */
    String cityCode = "";
    /**
     * Held as strings exactly as LocationInfo supplies them, and null until the first fix; refresh
     * and load-more convert them with CommonUtils.getDouble.
     */
    private String latitude, longitude;
    /**
     * 1-based page number shared by every search trigger: refresh and text changes reset it to 1,
     * load-more increments it, and a null search result rolls the increment back.
     */
    private int currentPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_location;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);

    }

    @Override
    protected void initView() {
        tvTab.setText("选择位置");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // RxPermissions emits one combined boolean, true only when both permissions are granted;
        // on false, positioning never starts and no search runs on its own.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new io.reactivex.functions.Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    LoactionUtil.getInstance().positioning(1, new LoactionUtil.LocationListhener() {
                        @Override
                        public void onLocationChanged(LocationInfo locationInfo) {
                            if (locationInfo != null) {
                                // The fix is saved to the fields for later refresh and load-more
                                // calls, while timeSearch gets its own numeric copies;
                                // Double.valueOf throws NumberFormatException if a coordinate
                                // string is not numeric.
                                cityCode = locationInfo.getCityCode();
                                latitude = locationInfo.getLatitude();
                                longitude = locationInfo.getLongitude();
                                timeSearch(locationInfo.getCityCode(), Double.valueOf(locationInfo.getLatitude()), Double.valueOf(locationInfo.getLongitude()));
                                ViewUtils.showLog("locationInfo===" + locationInfo.getAddress());
                            }
                        }
                    });
                }
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request because getData reads currentPage when
                // it builds the query; the callback decrements it again if the result is null.
                currentPage++;
                getData(getSrarchText(), cityCode, CommonUtils.getDouble(latitude), CommonUtils.getDouble(longitude));
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                getData(getSrarchText(), cityCode, CommonUtils.getDouble(latitude), CommonUtils.getDouble(longitude));
            }


        });
    }

    @Override
    protected void initEvent() {
        // throttleFirst ignores further taps within 800 ms, so setResult and finish run once per
        // burst of clicks.
        RxView.clicks(tvNoDisplayPosition).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // With no Intent attached, the caller can tell this choice apart from a picked
                // place, which carries "poiItem", and from back navigation, which leaves the
                // default RESULT_CANCELED.
                setResult(RESULT_OK, null);
                finish();
            }
        });

        adapter = new BaseAdapter<PoiItem>(R.layout.item_choose_location) { 
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ItemViewHolder(LayoutInflater.from(MyApplication.getAppContext()).inflate(getLayoutId(), parent, false));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
                final PoiItem poiItem = getListInfo().get(position);
                ItemViewHolder h = (ItemViewHolder) viewHolder;
                h.mTvName.setText(poiItem.getTitle());
                // The distance is measured from the search centre and shown with an "m" suffix.
                h.mTvDistance.setText(poiItem.getDistance() + "m");
                // City, district and snippet are joined with no separator.
                h.mTvAddress.setText(poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
                // A new click subscription is made on every bind and captures the poiItem for this
                // position.
                RxView.clicks(h.itemView).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent();
                        // The item travels as a Gson JSON string, so the receiver must parse it
                        // back into a PoiItem.
                        intent.putExtra("poiItem", GsonUtil.toJson(poiItem));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                
            }
        };

        recyclerView.setAdapter(adapter);
    }


    public static void jump(Activity context) {
        Intent intent = new Intent(context, ChooseLocationActivity.class);
        // The caller receives the chosen place in onActivityResult under request code 101.
        context.startActivityForResult(intent, 101);


    }

    static
    class ItemViewHolder
            extends RecyclerView.ViewHolder {

        ImageView mIvAddressIco;
        TextView mTvName;
        TextView mTvDistance;
        TextView mTvAddress;

        ItemViewHolder(View itemView) {
            super(itemView);
            mIvAddressIco = itemView.findViewById(R.id.iv_address_ico);
            mTvDistance = itemView.findViewById(R.id.tv_distance);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvAddress = itemView.findViewById(R.id.tv_address);

        }
    }


    /**
     * Supplies the keyword for refresh and load-more; an empty box gives the empty keyword.
     */
    private String getSrarchText() {
        String name;
        if (TextUtils.isEmpty(etSearch.getText().toString())) {
            name = "";
        } else {
            name = etSearch.getText().toString();
        }
        return name;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void timeSearch(String cityStr, double latitude, double longitude) {
        // RxBinding's textChanges emits the current text when subscribed, so the first page loads
        // right after the fix. Later searches fire only after typing pauses for 500 ms, and
        // bindToLifecycle disposes the stream with the activity.
        RxTextView.textChanges(etSearch).debounce(500, TimeUnit.MILLISECONDS).compose(bindToLifecycle()).subscribe(new io.reactivex.functions.Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                currentPage = 1;
                // Uses the city and coordinates captured when timeSearch was called, not the
                // current field values.
                getData(TextUtils.isEmpty(etSearch.getText().toString()) ? "" : etSearch.getText().toString(), cityStr, latitude, longitude);
            }
        });
    }


    private void getData(String name, String city, double latitude, double longitude) {
        // cityCode starts as "", so this returns early only when a fix supplied a null city code.
        if (city == null) {
            return;
        }
        //keyWord表示搜索字符串，
        //第二个参数表示POI搜索类型
        //cityCode表示POI搜索区域，（这里可以传空字符串，空字符串代表全国在全国范围内进行搜索）
        PoiSearch.Query query = new PoiSearch.Query(name, "", city);
        // The page size of 20 matches the threshold used in the callback to decide whether more
        // pages exist.
        query.setPageSize(20);
        query.setPageNum(currentPage);
        PoiSearch poiSearch = new PoiSearch(this, query);
        // The search area is a circle of radius 10000 metres centred on the given coordinates.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 10000));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // On a null result, the load-more increment is undone so the next attempt asks for
                // the same page, and both indicators are stopped so no spinner is left running.
                if (poiResult == null) {
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                ViewUtils.showLog("onPoiSearched===========" + poiResult.toString());
                List<PoiItem> poiItems = poiResult.getPois();
                // Page 1 replaces the list; later pages append only when they return items.
                if (currentPage == 1) {
                    adapter.getListInfo().clear();
                    adapter.setListInfo(poiItems);

                } else {
                    if (Lists.isNotEmpty(poiItems)) {
                        adapter.addList(poiItems);
                    }

                }
                // For example, 13 items disable load-more and show the all-loaded toast, 20 items
                // keep it enabled, and an empty list also keeps it enabled because the first check
                // fails.
                if (!Lists.isEmpty(poiItems) && poiItems.size() < 20) { // 20为每页的条数
                    smartRefreshLayout.setEnableLoadMore(false);
                    showToast("数据已全部加载");
                } else {
                    smartRefreshLayout.setEnableLoadMore(true);
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // Redraws after both the replace path and the append path.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
                ViewUtils.showLog("onPoiItemSearched===========" + poiItem.toString());
            }
        });
        poiSearch.searchPOIAsyn();

    }
}
