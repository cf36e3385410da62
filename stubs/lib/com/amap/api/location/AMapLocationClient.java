/*
 * Stand-in for AMap's AMapLocationClient (a device: network/GPS positioning). startLocation() delivers
 * one fix on the main looper: central Beijing (Tiananmen) by default, or the latitude and longitude set
 * in the system property "hgsp.location" as "lat,lng" (the address parts stay Beijing's). Without the
 * coarse or fine location permission it delivers error 12, as the SDK does. A fix still pending when
 * stopLocation() or onDestroy() is called is not delivered.
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

public class AMapLocationClient {

    private static final double DEFAULT_LATITUDE = 39.908823;
    private static final double DEFAULT_LONGITUDE = 116.397470;

    private final Context context;
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        AMapLocation location = locate();
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started && listener != null) listener.onLocationChanged(location);
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    private AMapLocation locate() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new AMapLocation(AMapLocation.ERROR_NO_PERMISSION, "缺少定位权限");
        }
        double latitude = DEFAULT_LATITUDE;
        double longitude = DEFAULT_LONGITUDE;
        String setting = System.getProperty("hgsp.location");
        if (setting != null && setting.contains(",")) {
            String[] parts = setting.split(",");
            latitude = Double.parseDouble(parts[0].trim());
            longitude = Double.parseDouble(parts[1].trim());
        }
        return new AMapLocation(latitude, longitude, "北京市", "北京市", "010", "110101", "北京市东城区东长安街天安门广场");
    }
}
