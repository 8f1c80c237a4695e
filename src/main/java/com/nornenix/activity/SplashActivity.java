/*
 * Shows the splash layout for three seconds and then opens the main screen, or the guide screen on
 * the first run. Before the timer fires it starts two background requests: a login with saved
 * credentials and, when no default city is stored, a fetch of the city list. The timer does not
 * wait for either request, so the next screen may open before they answer. A guide flag in shared
 * preferences decides which screen follows.
 */
package com.nornenix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.nornenix.NornenixApplication;
import com.nornenix.R;
import com.nornenix.api.controller.TaskController;
import com.nornenix.model.City;
import com.nornenix.model.User;
import com.nornenix.utils.JsonUtils;
import com.nornenix.utils.SharedPreferencesUtils;
import com.nornenix.utils.StringUtils;
import com.nornenix.utils.UiUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

public class SplashActivity extends BaseActivity {
    /**
     * Preference key recording that the guide was shown; it reads as false when absent.
     */
    private static final String SP_KEY_GUIDE = "SP_KEY_GUIDE";
    private static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Bound to the main looper so the delayed navigation runs on the UI thread; onDestroy clears
     * its queue.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_splash);
        autoLogin();
        getCityList();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean isGuide = SharedPreferencesUtils.getBoolean(SP_KEY_GUIDE, false);
                // The first run sees the flag as false, opens the guide and stores true, so later
                // runs go straight to the main screen.
                if (isGuide) {
                    UiUtils.showMainActivity(SplashActivity.this);
                } else {
                    UiUtils.showGuideActivity(SplashActivity.this);
                    SharedPreferencesUtils.putBoolean(SP_KEY_GUIDE, true);
                }
                // Closes the splash so that back from the next screen does not return to it.
                SplashActivity.this.finish();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        // left before the delay: neither the next screen nor the guide flag
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void autoLogin() {
        String user = SharedPreferencesUtils.getString("username", null);
        String pass = SharedPreferencesUtils.getString("password", null);
        // Login is tried only when both a username and a password are stored.
        if (StringUtils.isNotEmpty(user) && StringUtils.isNotEmpty(pass)) {
            login(user, pass);
        }
    }

    private void login(String username, String password) {
        TaskController.getInstance()
                .doLogin(username, password, NornenixApplication.getInstance().mDeviceToken,
                        new AsyncHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, String response) {
                                try {
                                    // checkCode turns the response into a User; only a non-null
                                    // user replaces the application's current user, and parsing
                                    // errors are only printed.
                                    User user = TaskController.checkCode(response, User.class);
                                    if (user != null) {
                                        NornenixApplication.getInstance().setUser(user);
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            // A failed request is ignored, so this screen sets no user.
                            @Override
                            public void onFailure(Throwable throwable, String response) {
                            }
                        });
    }

    private void getCityList() {
        // The stored child city is dropped on every launch, whether or not the list is fetched.
        SharedPreferencesUtils.remove("KEY_LAST_CHILD_CITY");
        String lastCity = SharedPreferencesUtils.getString("KEY_LAST_CITY", null);

        // The city list is requested only when no last city is saved yet.
        if (!StringUtils.isNotEmpty(lastCity)) {
            TaskController.getInstance().doGetCityList(
                    new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, String response) {
                            try {
                                List<City> cities = JsonUtils.fromJson(response, new TypeToken<List<City>>() {
                                }.getType());
                                // an empty or unreadable list leaves the cache and the default city as they were
                                if (cities != null && cities.size() > 0) {
                                    // The raw response is cached under the key City, and the first
                                    // city becomes the saved default, which stops later launches
                                    // from fetching again.
                                    SharedPreferencesUtils.putString(City.class.getSimpleName(), response);
                                    SharedPreferencesUtils.putString("KEY_LAST_CITY", JsonUtils.toJson(cities.get(0)));
                                }
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable, String response) {
                            super.onFailure(throwable, response);
                        }
                    });
        }
    }
}
