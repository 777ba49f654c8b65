/*
 * Gets one location fix and sends it as a LOCATION_GPS_DATA event carrying JSON with altitude,
 * latitude and longitude, or "error". registerListener picks a provider and starts updates, and
 * the shared listener stops everything on the first fix. When a best provider is found, a timer
 * also adds network updates at 8.5 s and gives up with "error" at 15 s unless a fix came first.
 */
package air.com.eeadd.cl.service;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.adobe.fre.FREContext;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class LocationUtil {
	
	/**
	 * This stays null unless excuteTimer runs, which is why each cancel checks it first.
	 */
	Timer timer = null;
	FREContext locContext = null;
	LocationManager locationManager = null;
	
	public LocationUtil(FREContext pContext){
		this.locContext = pContext;
		locationManager =(LocationManager)locContext.getActivity().getSystemService(Context.LOCATION_SERVICE);
	}
	
	public void registerListener(){
		try{
			Criteria criteria = new Criteria();
	        criteria.setPowerRequirement(Criteria.POWER_LOW);// 设置低耗电
	        criteria.setAltitudeRequired(true);// 设置需要海拔
	        criteria.setBearingAccuracy(Criteria.ACCURACY_LOW);// 设置方位低精度
	        criteria.setAccuracy(Criteria.ACCURACY_FINE);// 设置高精度
	        Boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	        Boolean net = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	        // With both GPS and network off, "error" is sent at once and no updates are requested.
	        if(!gps && !net){
	        	this.locContext.dispatchStatusEventAsync("LOCATION_GPS_DATA", "error");
	        	Toast.makeText(locContext.getActivity(),"请先开启定位服务", Toast.LENGTH_SHORT).show();
	        }else{
		        // true limits the choice to enabled providers. An empty result means the network
		        // provider is used alone, with no timer and no timeout.
		        String provider = locationManager.getBestProvider(criteria, true);
		        if(TextUtils.isEmpty(provider)){
			        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2000, 10, mLocationListener);
		        }else{
		        	this.excuteTimer();
		        	// Updates are asked for at most every 2000 ms and after 10 m of movement, all
		        	// going to the same listener.
		        	locationManager.requestLocationUpdates(provider, 2000, 10, mLocationListener);
		        }
	        }
		}catch (Exception e) {
			// e.g. no location permission: the caller, already told "ok", gets "error", and the
			// timer's later request and timeout do not follow
			if(timer != null) timer.cancel();
			this.locContext.dispatchStatusEventAsync("LOCATION_GPS_DATA", "error");
			Toast.makeText(locContext.getActivity(),e.toString(), Toast.LENGTH_SHORT).show();
		}
	}

	LocationListener mLocationListener =new LocationListener() {
	    @Override
	    public void onLocationChanged(Location location) {
	    	try{
	    		if(location!=null){
	    			JSONObject json = new JSONObject();
	    			json.put("altitude", location.getAltitude());
	    			json.put("latitude", location.getLatitude());
	    			json.put("longitude", location.getLongitude());
	    			// no timer is started when updates come straight from the network provider
	    			if(timer != null) timer.cancel();
	    			// Updates are removed before the fix is sent, so later fixes do not produce
	    			// further events.
	    			locationManager.removeUpdates(mLocationListener); 	
	    			locContext.dispatchStatusEventAsync("LOCATION_GPS_DATA",json.toString() );	    			
	    		}else{
	    			Toast.makeText(locContext.getActivity(),"定位失败", Toast.LENGTH_SHORT).show();
	    		}
	    	}catch (Exception e) {
	    		Toast.makeText(locContext.getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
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
	
	private void excuteTimer(){
		TimerTask networkTask = new TimerTask() {  
		    public void run() {   
		    	 // the timer thread has no Looper, so updates are delivered on the main one
		    	 locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2000, 10, mLocationListener, Looper.getMainLooper());
		    }  
		 };  
		 TimerTask timeoutTask = new TimerTask() {  
		    public void run(){
		    	 // no later fix sends a second result
		    	 locationManager.removeUpdates(mLocationListener);
		    	 // A task may cancel its own timer; this ends the timer thread once the task
		    	 // returns.
		    	 timer.cancel();
		    	 locContext.dispatchStatusEventAsync("LOCATION_GPS_DATA", "error");
	    	 }
		  }; 
		  timer = new Timer();   
		  // As a timing example, a fix at 5 s cancels both tasks. With no fix, network updates are
		  // added at 8.5 s, and at 15 s updates stop and "error" is sent.
		  timer.schedule(networkTask, 8500);
		  timer.schedule(timeoutTask, 15000);
	}
	
}
