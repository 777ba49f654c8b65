/*
 * Gets one location fix and publishes it as JSON on the event bus under "locationEvent".
 * registerListener checks that a provider is enabled and that both location permissions are
 * granted, then requests updates from the best matching provider. When such a provider exists,
 * excuteTimer also arms a timer: at 8.5 s it adds network-provider updates, and at 15 s it gives
 * up and fires a failure event. The first non-null fix reaches updateLocation, which cancels the
 * timer, removes the shared listener and fires the coordinates, so the locationManager, timer and
 * mLocationListener fields are shared by all three methods.
 */
package cn.soldevex.clink.service;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.widget.Toast;

import cn.soldevex.edu.client.event.ClClientEventBus;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class LocationUtil {
    /**
     * Set only on the best-provider path of registerListener; it stays null on the network
     * fallback path, which is why updateLocation checks it before cancelling.
     */
    Timer timer = null;
    private Activity mActivity = null;
    LocationManager locationManager = null;
    /**
     * One listener instance is passed to every requestLocationUpdates call, so a single
     * removeUpdates stops all provider and fallback requests at once.
     */
    LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            try {
                updateLocation(location);
            } catch (Exception e) {
                Toast.makeText(mActivity, e.toString(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * The activity is kept for toasts, permission checks and running work on the UI thread.
     */
    public LocationUtil(Activity ac) {
        mActivity = ac;
        locationManager = (LocationManager) ac.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The requestLocationUpdates calls here pass no Looper, so callbacks go to the calling
     * thread's Looper; on a thread without one the call throws and the catch below only shows a
     * toast.
     */
    public void registerListener() {
        try {
            // 设置定位精准度
            Criteria criteria = new Criteria();
            // The criteria only steer getBestProvider; update intervals are set separately below.
            criteria.setPowerRequirement(Criteria.POWER_LOW);
            criteria.setAltitudeRequired(true);
            criteria.setBearingAccuracy(Criteria.ACCURACY_LOW);
            criteria.setAccuracy(Criteria.ACCURACY_LOW);
            // 判断是否开启了GPS或网络定位开关
            Boolean isOpenGPS = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
            Boolean isOpenNetwork = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // With neither switch on, a failure event is fired and no update is requested.
            if (!isOpenGPS && !isOpenNetwork) {
                ClClientEventBus.getInstance().fireEvent("locationEvent", "{\"success\":\"no\"}");
                Toast.makeText(mActivity, "请先开启定位服务", Toast.LENGTH_SHORT).show();
                return;
            }
            // Both permissions must be granted; if either is missing the method returns with no
            // request and no locationEvent, so a listener on the bus gets no reply.
            int fine = ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION);
            int coarse = ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION);
            // 获取LocationProvider
            if (fine == PackageManager.PERMISSION_GRANTED && coarse == PackageManager.PERMISSION_GRANTED) {
                String provider = locationManager.getBestProvider(criteria, true);
                // getBestProvider with enabledOnly true gives null when nothing enabled matches;
                // this path requests network updates directly and starts no timer, so no timeout
                // event can follow.
                if (TextUtils.isEmpty(provider)) {
                    // 监视定位信息的提供者变化，参数分别为提供者，最小时间间隔（毫秒），最小位置变化（米），位置监听器（LocationListener）
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER, 2000, 10, mLocationListener);
                } else {
                    // The timer is armed before the request so the timeout runs even if the
                    // request call is slow.
                    excuteTimer();
                    locationManager.requestLocationUpdates(provider, 2000, 10, mLocationListener);
                }
            }
        } catch (Exception e) {
            Toast.makeText(mActivity, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A null location only shows a toast and keeps the listener registered; a non-null one ends
     * the lookup.
     */
    private void updateLocation(Location location) {
        try {
            if (location != null) {
                JSONObject item = new JSONObject();
                item.put("success", "ok");
                item.put("altitude", location.getAltitude());
                item.put("latitude", location.getLatitude());
                item.put("longitude", location.getLongitude());
                if (timer != null) {
                    timer.cancel();
                }
                // Removing the listener makes the result one-shot: later fixes from any provider
                // no longer reach this method.
                locationManager.removeUpdates(mLocationListener);
                ClClientEventBus.getInstance().fireEvent("locationEvent", item.toString());
            } else {
                Toast.makeText(mActivity, "定位失败", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(mActivity, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both tasks run on one new Timer thread, and the field is overwritten, so only the latest
     * timer can be cancelled by updateLocation.
     */
    private void excuteTimer() {
        TimerTask task = new TimerTask() {
            public void run() {
                // Permission is checked again because it may have been revoked during the 8.5 s
                // wait.
                int fine = ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION);
                int coarse = ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION);
                if (fine == PackageManager.PERMISSION_GRANTED && coarse == PackageManager.PERMISSION_GRANTED) {
                    // the timer thread has no Looper, so callbacks go to the main one
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2000, 10, mLocationListener,
                            Looper.getMainLooper());
                }
            }
        };
        TimerTask errorHint = new TimerTask() {
            public void run() {
                // no later fix fires a second event
                locationManager.removeUpdates(mLocationListener);
                // Cancelling from inside a task stops the Timer thread after this run.
                timer.cancel();
                ClClientEventBus.getInstance().fireEvent("locationEvent", "{\"success\":\"no\"}");
                // a Toast needs a Looper thread, which the timer thread is not
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, "定位超时", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        };
        timer = new Timer();
        // Example: no fix by 8,500 ms adds network updates; still none by 15,000 ms fires
        // {"success":"no"} and a timeout toast.
        timer.schedule(task, 8500L);
        timer.schedule(errorHint, 15000L);
    }

}
