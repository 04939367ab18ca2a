/*
 * Requests one high-accuracy location fix from a new AMap client on every call. The listener hears
 * only a successful fix, and the client is destroyed after its first callback, so repeat calls
 * never share a client.
 */
package com.lordalor.artbook.student.utils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德定位：单次定位，成功后回调 listener 并释放定位客户端
 */
public class LocationUtils {

    public static void initLocation(Context context, AMapLocationListener listener) {
        // The client can outlive the calling screen, so it holds the application context and not
        // an activity.
        final AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Once-location makes the client stop after the first result, so this listener runs once
        // per call.
        option.setOnceLocation(true);
        // Only coordinates are needed, so address lookup is turned off.
        option.setNeedAddress(false);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            // 定位失败（errorCode 非 0）时不回调，经纬度无效
            if (location != null && location.getErrorCode() == 0) {
                listener.onLocationChanged(location);
            }
            // Destroyed on failure too, so a failed fix leaves the caller with no callback at all
            // and no client left running.
            client.onDestroy();
        });
        client.startLocation();
    }
}
