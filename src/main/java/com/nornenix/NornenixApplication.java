/*
 * Sets up process-wide services when the app starts and keeps state shared by the rest of the app.
 * onCreate first publishes the instance for getInstance. It then builds, in order, the WeChat API
 * handle, the ApiManager and TaskController, the image loader, the screen-size constants, the
 * Baidu map manager and the location client. Screen metrics go into static fields of Constants,
 * and each location fix goes into static fields of LocationUtils, so other code reads them from
 * those classes. The current user, device token and clinic-service map live as mutable fields on
 * the single instance.
 */
package com.nornenix;

import android.app.Application;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKGeneralListener;
import com.nornenix.api.controller.ApiManager;
import com.nornenix.api.controller.TaskController;
import com.nornenix.base.Constants;
import com.nornenix.model.City;
import com.nornenix.model.ClinicDetailService;
import com.nornenix.model.User;
import com.nornenix.utils.JsonUtils;
import com.nornenix.utils.LocationUtils;
import com.nornenix.utils.Logger;
import com.nornenix.utils.SharedPreferencesUtils;
import com.nornenix.utils.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

public class NornenixApplication extends Application {
	private static final String TAG = NornenixApplication.class.getSimpleName();

	/**
	 * Null until the platform calls onCreate, so getInstance returns null if called before that.
	 */
	private static NornenixApplication instance = null;

	/**
	 * Passed to Logger in onCreate and returned by isDebug; it is not read from BuildConfig.DEBUG.
	 */
	private static boolean DEBUG = true;

	private BMapManager mBMapManager = null;

	private LocationListener mLocationListener;

	private LocationClient mLocationClient;

	private ApiManager mApiManager;

	private User mUser;

	private IWXAPI mWXApi;

	/**
	 * Public and never assigned in this class, so other code writes and reads it directly.
	 */
	public String mDeviceToken;

	public Map<String, List<ClinicDetailService>> mClinicServices;

	public static NornenixApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before the init steps because initMobileConfig and initMapEngineManager read
		// the static field rather than this.
		instance = this;

		Logger.setDebug(DEBUG);

		// 初始化微信API
		mWXApi = WXAPIFactory.createWXAPI(instance, "YOUR_WECHAT_APP_ID", true);

		mApiManager = new ApiManager();
		mApiManager.init();
		TaskController.getInstance().initialize();

		initImageLoader();
		initMobileConfig();
		initMapEngineManager();
		registerBDLocationService();
	}

	/**
	 * Registers the app id again on every call and logs the boolean result at error level, then
	 * returns the handle created in onCreate.
	 */
	public IWXAPI getWXApi() {
		final boolean iRet = mWXApi.registerApp("YOUR_WECHAT_APP_ID");
		Logger.e(TAG, "IWXAPI register status : " + iRet);
		return mWXApi;
	}

	private void initImageLoader() {
		// By default images are cached in memory and on disk and scaled exactly to the target
		// size.
		DisplayImageOptions defaultDisplayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY).build();

		// The memory cache is 20% of the heap limit, so a 128 MB heap gives about 25.6 MB, shared
		// by six loader threads.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).threadPoolSize(6)
				.memoryCacheSize((int) (Runtime.getRuntime().maxMemory() * 0.2f))
				.defaultDisplayImageOptions(defaultDisplayOptions).build();
		ImageLoader.getInstance().init(config);
	}

	private void initMobileConfig() {

		DisplayMetrics metrics = instance.getResources().getDisplayMetrics();
		Configuration config = instance.getResources().getConfiguration();

		// In landscape, width and height are swapped so the constants always hold the portrait
		// orientation. For example, landscape metrics of 1920x1080 give SCREEN_WIDTH 1080 and
		// SCREEN_HEIGHT 1920.
		if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			Constants.SCREEN_DENSITY = metrics.density;
			Constants.SCREEN_WIDTH = metrics.heightPixels;
			Constants.SCREEN_HEIGHT = metrics.widthPixels;
		} else {
			Constants.SCREEN_DENSITY = metrics.density;
			Constants.SCREEN_WIDTH = metrics.widthPixels;
			Constants.SCREEN_HEIGHT = metrics.heightPixels;
		}
	}

	private void initMapEngineManager() {
		mBMapManager = new BMapManager(instance);
		// The callbacks only log; neither network error code 2 nor a non-zero permission code
		// stops startup.
		mBMapManager.init(new MKGeneralListener() {
			@Override
			public void onGetNetworkState(int iError) {
				// 2: network connection error
				if (iError == 2) {
					Logger.d(TAG, "ERROR_NETWORK_CONNECT");
				}
			}

			@Override
			public void onGetPermissionState(int iError) {
				Logger.d(TAG, "iError:" + iError);

				if (iError != 0) {
					Logger.d(TAG, "KEY ERROR");
				} else {
					Logger.d(TAG, "KEY PASS");
				}
			}
		});
	}

	/**
	 * Ignores null fixes. Each non-null fix overwrites the latitude, longitude and city held
	 * statically in LocationUtils, so readers always see the most recent fix.
	 */
	public class LocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location != null) {
				location.getLocType();
				double lat = location.getLatitude();
				double lng = location.getLongitude();
				String city = location.getCity();

				Logger.e(TAG, "latitude = " + lat);
				Logger.e(TAG, "longitude = " + lng);
				Logger.e(TAG, "city = " + city);

				LocationUtils.LATITUDE = lat;
				LocationUtils.LONGITUDE = lng;
				LocationUtils.CITY = city;
			}
		}
	}

	/**
	 * If a client exists and is stopped, it is restarted. Otherwise, whether no client exists yet
	 * or one is already running, a new client, listener and options are built and started, and the
	 * field then points at the new client.
	 */
	public void registerBDLocationService() {
		if (mLocationClient != null && !mLocationClient.isStarted()) {
			mLocationClient.start();
		} else {
			mLocationClient = new LocationClient(getApplicationContext());
			mLocationListener = new LocationListener();
			mLocationClient.registerLocationListener(mLocationListener);

			LocationClientOption option = new LocationClientOption();
			option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
			// Requests gcj02 coordinates and a fix every 5 * 60 * 1000 = 300000 ms (five minutes),
			// with address lookup on so that getCity in the listener can return a name.
			option.setCoorType("gcj02");
			option.setScanSpan(5 * 60 * 1000);
			option.setIsNeedAddress(true);
			option.setNeedDeviceDirect(true);

			mLocationClient.setLocOption(option);
			mLocationClient.start();
		}
	}

	/**
	 * Requires registerBDLocationService to have run first, since mLocationClient is null before
	 * that. The client is stopped before its listener is removed.
	 */
	public void unregisterBDLocationService() {
		mLocationClient.stop();
		mLocationClient.unRegisterLocationListener(mLocationListener);
	}

	public ApiManager getApiManager() {
		return mApiManager;
	}

	public static boolean isDebug() {
		return DEBUG;
	}

	public User getCurrentUser() {
		return mUser;
	}

	/**
	 * Kept only in memory; nothing here persists it.
	 */
	public void setUser(User mUser) {
		this.mUser = mUser;
	}

	/**
	 * Reads the city JSON that CityPickerActivity saves under KEY_LAST_CITY. Returns null when
	 * nothing is stored or the stored string is empty.
	 */
	public City getDefaultCity() {
		final String cityJson = SharedPreferencesUtils.getString("KEY_LAST_CITY", null);
		if (StringUtils.isNotEmpty(cityJson)) {
			return JsonUtils.fromJson(cityJson, City.class);
		}
		return null;
	}

}
