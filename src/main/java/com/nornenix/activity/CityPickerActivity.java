/*
 * Lets the user choose a city from an expandable list whose groups come from the adapter. A city
 * list cached in shared preferences, keyed by City's simple class name, is shown at once when
 * present; otherwise a progress dialog appears. Either way a fresh list is then requested from the
 * server, and if it parses it replaces both the cache and the displayed list. Picking a city saves
 * it as JSON under KEY_LAST_CITY, returns the same JSON as the activity result, removes
 * KEY_LAST_CHILD_CITY and closes the screen.
 */
package com.nornenix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.nornenix.R;
import com.nornenix.adapter.CityPickerAdapter;
import com.nornenix.api.controller.TaskController;
import com.nornenix.model.City;
import com.nornenix.utils.JsonUtils;
import com.nornenix.utils.SharedPreferencesUtils;
import com.nornenix.utils.StringUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.List;

/** 城市选择界面 */
public class CityPickerActivity extends BaseActivity {
	@InjectView(R.id.btn_back)
	public ImageButton mBack;
	@InjectView(R.id.title)
	public TextView mTitle;
	@InjectView(R.id.btn_option)
	public View mBtnOption;
	@InjectView(R.id.city_list)
	public ExpandableListView mCityListView;

	private CityPickerAdapter mCityPickerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_city_picker);
		ButterKnife.inject(this);

		initView();
		initData();
	}

	private void initView() {
		mTitle.setText(R.string.btn_switch_city);
		mBtnOption.setVisibility(View.GONE);
		mBack.setBackgroundResource(R.drawable.close);
		mBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		mCityPickerAdapter = new CityPickerAdapter(this);
		mCityListView.setAdapter(mCityPickerAdapter);
		mCityListView.setGroupIndicator(null);
		// Returning true consumes group clicks, so groups cannot be collapsed; together with
		// expandAll, every group stays open.
		mCityListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				return true;
			}
		});
		mCityListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(final ExpandableListView parent, final View v, final int groupPosition,
					final int childPosition, final long id) {
				final City clickedCity = (City) mCityPickerAdapter.getChild(groupPosition, childPosition);

				// 保存
				final String cacheCity = JsonUtils.toJson(clickedCity);
				// NornenixApplication.getDefaultCity reads this key back on later launches.
				SharedPreferencesUtils.putString("KEY_LAST_CITY", cacheCity);

				final Intent intent = new Intent();
				intent.putExtra("KEY_LAST_CITY", cacheCity);
				// A caller that started this screen for a result reads the city JSON from the
				// intent under the same key.
				setResult(Activity.RESULT_OK, intent);

				// Removes the stored KEY_LAST_CHILD_CITY value so it does not remain alongside the
				// newly chosen city.
				SharedPreferencesUtils.remove("KEY_LAST_CHILD_CITY");

				finish();
				return false;
			}
		});
	}

	private void initData() {
		final String cities = SharedPreferencesUtils.getString(City.class.getSimpleName(), null);
		if (StringUtils.isNotEmpty(cities)) {
			final List<City> cityList = JsonUtils.fromJson(cities, new TypeToken<List<City>>() {
			}.getType());
			mCityPickerAdapter.updateCityList(cityList);
			mCityPickerAdapter.notifyDataSetChanged();
			expandAll();
		} else {
			showProgressDialog(R.string.tig_loading_city);
		}
		// Runs whether or not a cache exists, so cached data is always refreshed from the server.
		// Both callbacks dismiss the dialog.
		getCityList();
	}

	private void getCityList() {
		TaskController.getInstance().doGetCityList(new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, String response) {
				dismissProgressDialog();
				try {
					// A malformed reply throws JsonSyntaxException, which is caught below and
					// reported with a toast; the cache and list are left unchanged.
					final List<City> cityList = JsonUtils.fromJson(response, new TypeToken<List<City>>() {
					}.getType());

					// Only a reply that parses as a list replaces the cache and the list shown.
					if (cityList != null) {
						// The raw response text is cached, so the next initData parses exactly
						// what the server sent.
						SharedPreferencesUtils.putString(City.class.getSimpleName(), response);
						mCityPickerAdapter.updateCityList(cityList);
						mCityPickerAdapter.notifyDataSetChanged();
						expandAll();
					}
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
					showToast(getString(R.string.error_fail));
				}
			}

			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				dismissProgressDialog();
			}
		});
	}

	/**
	 * Expands every group the adapter currently reports. It runs after each list update because
	 * newly added groups start collapsed.
	 */
	private void expandAll() {
		int size = mCityPickerAdapter.getGroupCount();
		for (int i = 0; i < size; i++) {
			mCityListView.expandGroup(i);
		}
	}
}
