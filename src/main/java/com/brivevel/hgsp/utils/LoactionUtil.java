/*
 * Gets one location fix from the AMap location client, reports it to the server and passes the
 * result to a listener. It also checks installed apps and opens navigation in the Baidu or AMap
 * map apps. positioning builds a client for each call, and on its first callback fills a
 * LocationInfo signed with an MD5 and posts it through ApiRequest.addPosition. The listener
 * receives that LocationInfo only after the server answers with status 200, and null on a location
 * error or a failed request. Apart from the singleton, the class holds no state.
 */
package com.brivevel.hgsp.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.brivevel.hgsp.base.MyApplication;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.LocationInfo;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;

import java.util.List;

public class LoactionUtil {

    private LoactionUtil() {
    }

    /**
     * volatile lets the double-checked locking below publish a fully constructed instance.
     */
    private static volatile LoactionUtil singleton;

    public static LoactionUtil getInstance() {
        if (singleton == null) {
            synchronized (LoactionUtil.class) {
                if (singleton == null) {
                    singleton = new LoactionUtil();
                }
            }
        }
        return singleton;
    }

    /**
     * Modes 1, 2 and 3 select high accuracy, battery saving and device-only. Any other value
     * leaves the mode null when it is set on the option.
     */
    public void positioning(int mode, final LocationListhener listhener){
        AMapLocationClientOption.AMapLocationMode locationMode = null;
        switch (mode)
        {
            case 1:
                locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
                //"高精度定位模式：会同时使用网络定位和GPS定位，优先返回最高精度的定位结果，以及对应的地址描述信息";
                break;
            case 2:
                locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving;
                //"低功耗定位模式：不会使用GPS和其他传感器，只会使用网络定位（Wi-Fi和基站定位）;
                break;
            case 3:
                locationMode = AMapLocationClientOption.AMapLocationMode.Device_Sensors;
                //"仅用设备定位模式：不需要连接网络，只使用GPS进行定位，这种模式下不支持室内环境的定位";
                break;
        }


        // Login info is read before the fix starts and captured by the callback, so a user must be
        // logged in. The user's id and token go into the request.
        final UserInfoBean userInfo =UserUtil.getInstance().getUserLoginInfo();
        //初始化定位
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        final AMapLocationClient mLocationClient = new AMapLocationClient(MyApplication.getAppContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Stopping and destroying the client in the first callback means each call
                // delivers one fix and releases its client; a later call builds a new one.
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();

                final LocationInfo locationInfo=new LocationInfo();
                // For a null location neither branch runs, and the listener is not called.
                if ( amapLocation != null){
                    if (amapLocation.getErrorCode() == 0) {
                        locationInfo.setAddress(amapLocation.getAddress());
                        locationInfo.setCity(amapLocation.getCity());
                        locationInfo.setCityCode(amapLocation.getCityCode());
                        locationInfo.setLatitude(String.valueOf(amapLocation.getLatitude()));
                        locationInfo.setLongitude(String.valueOf(amapLocation.getLongitude()));
                        locationInfo.setProvince(amapLocation.getProvince());
                        locationInfo.setProvinceCode(amapLocation.getAdCode());
                        // The site takes the same value as the address.
                        locationInfo.setSite(locationInfo.getAddress());
                        // The sign hashes the longitude, user id, latitude and address
                        // concatenated in that order as strings. Reordering or reformatting any
                        // part changes the hash.
                        locationInfo.setSign(Md5Util.md5(locationInfo.getLongitude()+userInfo.getAppUser().getId()+ locationInfo.getLatitude()+locationInfo.getAddress()));
                        locationInfo.setToken(userInfo.getAppUser().getToken());
                        locationInfo.setUserId(userInfo.getAppUser().getId());

                        // The result arrives through this ApiCallBack, so the listener fires only
                        // after the server replies.
                        ApiRequest.addPosition(locationInfo, new ApiCallBack() {
                            @Override
                            public void onFailure(Throwable e) {
                                ViewUtils.showLog("error==>"+ e.getMessage());
                                // A transport failure is logged with its message and reported as
                                // null.
                                listhener.onLocationChanged(null);

                            }
                            @Override
                            public void onSuccess(Object data) {
                                super.onSuccess(data);
                                BaseEntity1 result = (BaseEntity1)data;
                                // Only status 200 counts as success. Any other status shows the
                                // server message as a toast and reports null; a null result
                                // reports null without a toast.
                                if (null != result && result.getStatus() == 200){
                                    ViewUtils.showLog("位置更新成功");
                                    listhener.onLocationChanged(locationInfo);
                                }
                                else {
                                    if (null != result) {
                                        ViewUtils.showLog("msg===>" +result.getMsg()+"code==>" +result.getStatus() );
                                        Utils.showToast(MyApplication.getAppContext(), result.getMsg()+"");
                                    }
                                    listhener.onLocationChanged(null);
                                }
                            }
                            @Override
                            public void onComplete() {
                                super.onComplete();
                            }
                        });
                    }

                    else {
                            // A non-zero error code from the location client is logged with its
                            // info and reported as null.
                            ViewUtils.showLog("location Error, ErrCode:"
                                    + amapLocation.getErrorCode() + ", errInfo:"
                                    + amapLocation.getErrorInfo());
                            listhener.onLocationChanged(null);

                    }
                }
            }
        });
        //设置定位模式
        mLocationOption.setLocationMode(locationMode);
        //获取最近3s内精度最高的一次定位结果：
        //设置setOnceLocationLatest(boolean b)接口为true，启动定位时SDK会返回最近3s内精度最高的一次定位结果。如果设置其为true，setOnceLocation(boolean b)接口也会被设置为true，反之不会，默认为false。
        mLocationOption.setOnceLocationLatest(true);
        //只定位一次
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

    }

    //判断手机中是否安装应用
    public boolean isInstalled(String packageName) {
        // Scans every installed package, with flags 0 and so no extra info, and returns true when
        // any name matches exactly. A null list means false.
        boolean isInstalled;
        PackageManager packageManager = MyApplication.getAppContext().getPackageManager();
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
        if (packageInfoList != null) {
            isInstalled = false;
            for (PackageInfo info : packageInfoList) {
                if (info.packageName.equals(packageName)) {
                    isInstalled = true;
                }
            }
        } else {
            isInstalled = false;
        }
        return isInstalled;
    }

    //   BaiduPlat, 百度地图  ,src ：第三方调启百度地图开发者服务申请的appName
    //添加百度地图
    //com.baidu.BaiduMap
    public  void goToBaiduMap(Context context, String latitude,String longitude,String position){
        // Without the Baidu app installed, a toast is shown and nothing is started.
        if(!isInstalled("com.baidu.BaiduMap")){
            Utils.showToast("请先安装百度地图客户端");
            return;
        }
            Intent i1 = new Intent();
            // The coordinates go in unchanged, while the Gaode method converts them first. The
            // destination takes the form "latlng:lat,lon|name:position" with driving mode, and
            // this app's package name is given as the source.
            i1.setData(Uri.parse("baidumap://map/direction?destination=latlng:"
                    + latitude + "," + longitude + "|name:"+position// 终点
                    + "&mode=driving&"          // 导航路线方式
                    + "src=" + context.getPackageName())); // 调启APP名称
            context.startActivity(i1);
    }

    //   GaodePlat, 高德地图
    //添加高德地图
    //com.autonavi.minimap
    public  void goToGaodeMap(Context context, String latitude, String longitude,String pisition) {
        //判断是否安装高德地图
        if (isInstalled("com.autonavi.minimap") == false) {
            Utils.showToast("请先安装高德地图客户端");
            return;
        }
        // parseDouble throws NumberFormatException on a null or non-numeric string, and nothing
        // here catches it. The parsed coordinates pass through bdToGaoDe before the URI is built.
        LatLng endLatLng =  bdToGaoDe(Double.parseDouble(latitude), Double.parseDouble(longitude));

        String uriString = new StringBuffer()
                .append("androidamap://navi?sourceApplication=").append("amap")
                .append("&lat=").append(endLatLng.latitude)
                .append("&lon=").append(endLatLng.longitude)
                .append("&keywords="+ pisition)  //收藏夹点名字
                .append("&dev=").append(0)                //0代表是国测局标准         1代表gps
                .append("&style=").append(2)              //导航方式    0代表速度最快，1代表费用最少，2代表距离最短，3代表不走高速
                .toString();
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(uriString));
        intent.addCategory("android.intent.category.DEFAULT");
        // setPackage limits resolution to the AMap app, so no chooser appears.
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);

    }

    //百度坐标系坐标转火星坐标系坐标（52.35987755982988 = π * 3000 / 180）
    private LatLng bdToGaoDe(double bd_lat, double bd_lon) {
        double gg_lat;
        double gg_lon;
        // Works in polar form: it shifts the point, adjusts the radius z and angle theta by small
        // sine and cosine terms, then converts back. For example, bd_lat 0.006 and bd_lon 0.0065
        // give x = y = 0, z = 0 and theta = −0.000003, so the result is (0, 0).
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        gg_lon = z * Math.cos(theta);
        gg_lat = z * Math.sin(theta);
        return new LatLng(gg_lat, gg_lon);
    }

    /**
     * Callback for positioning; its argument is null whenever the fix or the upload fails.
     */
    public interface  LocationListhener{

        public void onLocationChanged(LocationInfo locationInfo);

    }



}
