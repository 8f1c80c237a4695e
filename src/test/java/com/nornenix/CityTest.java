/*
 * Drives the city choice through Robolectric in three tests. The main screen's city popup leads to
 * CityPickerActivity through startActivityForResult. The picked city is saved under KEY_LAST_CITY,
 * and the result is handed back so MainActivity reloads its clinic list. A device fix fills the
 * static LocationUtils fields and becomes the picker's first row. A reply with no city list leaves
 * the cached "City" preference as it was.
 */
package com.nornenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nornenix.activity.CityPickerActivity;
import com.nornenix.activity.MainActivity;
import com.nornenix.model.City;
import com.nornenix.model.Clinic;
import com.nornenix.utils.JsonUtils;
import com.nornenix.utils.LocationUtils;
import com.nornenix.utils.SharedPreferencesUtils;
import com.nornenix.view.AutoListView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;

/** The city picker from the main screen, and the located city. */
public class CityTest extends AppTestCase {

    /**
     * LocationUtils keeps the fix in static fields, which outlive a test, so they are cleared
     * after each one.
     */
    @After
    public void forgetFix() {
        LocationUtils.LATITUDE = 0;
        LocationUtils.LONGITUDE = 0;
        LocationUtils.CITY = null;
    }

    /** Taps the child row as the user does, the groups being expanded. */
    private static void pick(ExpandableListView list, int group, int child) {
        // The packed group and child pair becomes a flat row index that also counts the group
        // header rows above it. This works only while the groups are expanded; the click passes no
        // view and id 0.
        list.performItemClick(null,
                list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
    }

    /**
     * Parses the City JSON stored under the key and returns its name, so the test expects the key
     * to have been written.
     */
    private static String city(String key) {
        return JsonUtils.<City>fromJson(SharedPreferencesUtils.getString(key, null), City.class).name;
    }

    @Test
    public void pickedCityBecomesDefaultAndMainReloads() {
        // The main screen opens on the store's first city, whose first page fills 12 adapter rows:
        // header, 10 clinics, footer.
        SharedPreferencesUtils.putString("KEY_LAST_CITY", new Gson().toJson(Backend.store.cities.get(0)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final AutoListView clinics = (AutoListView) main.findViewById(R.id.list);
        waitFor(() -> clinics.getAdapter().getCount() == 12);

        main.findViewById(R.id.btn_city).performClick();
        View pop = shadowOf(NornenixApplication.getInstance()).getLatestPopupWindow().getContentView();
        ListView group = (ListView) pop.findViewById(R.id.city_group);
        ListView child = (ListView) pop.findViewById(R.id.city_child);
        // Selecting a district row before switching city also leaves the popup's child list filled
        // for that row.
        group.performItemClick(null, 2, 0); // 东城区
        pop.findViewById(R.id.btn_switch_city).performClick();
        // The request is popped here so that its intent can both start the picker and later match
        // the result in receiveResult.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(CityPickerActivity.class, started.intent).setup().get();
        final ExpandableListView list = (ExpandableListView) picker.findViewById(R.id.city_list);
        // Group 1 is filled asynchronously; the test waits for its two cities, then expects it to
        // be already expanded.
        waitFor(() -> list.getExpandableListAdapter().getChildrenCount(1) == 2);
        assertTrue(list.isGroupExpanded(1));
        assertEquals("上海", ((City) list.getExpandableListAdapter().getChild(1, 1)).name);

        // A single child tap finishes the picker, stores the city and sets RESULT_OK.
        pick(list, 1, 1);
        assertTrue(picker.isFinishing());
        assertEquals("上海", city("KEY_LAST_CITY"));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // Separately built activities do not pass results to each other, so the picker's result
        // intent is delivered to main by hand, matched by the original request.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("上海", ((TextView) main.findViewById(R.id.city_name)).getText().toString());
        // Four rows are a header, the two 上海 clinics and a footer.
        waitFor(() -> clinics.getAdapter().getCount() == 4);
        assertEquals("陆家嘴口腔", ((Clinic) clinics.getAdapter().getItem(1)).clinicName);

        // the new city's area popup: its row 2 shows its own business areas
        main.findViewById(R.id.btn_city).performClick();
        // The list views found on first opening are reused, so this relies on the popup showing
        // the same content view again.
        group.performItemClick(null, 2, 0);
        assertEquals(2, child.getAdapter().getCount()); // 全部商圈 and 徐汇区's 徐家汇
        assertEquals("徐家汇", ((City) child.getAdapter().getItem(1)).name);
    }

    @Test
    public void deviceFixGivesPositionAndCurrentCity() {
        // A network fix carrying the city name in its extras bundle under "city", as the location
        // service is expected to read it.
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.2397);
        fix.setLongitude(121.4998);
        fix.setTime(System.currentTimeMillis());
        Bundle address = new Bundle();
        address.putString("city", "上海市");
        fix.setExtras(address);
        NornenixApplication app = NornenixApplication.getInstance();
        // The permission is granted before registering so the service may read the last known
        // location.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        app.registerBDLocationService();
        assertEquals(31.2397, LocationUtils.LATITUDE, 1e-9);
        assertEquals(121.4998, LocationUtils.LONGITUDE, 1e-9);
        assertEquals("上海市", LocationUtils.CITY);

        // the picker, from the list the first start cached, offers the located city first
        SharedPreferencesUtils.putString("City", new Gson().toJson(Backend.store.cities));
        Activity picker = Robolectric.buildActivity(CityPickerActivity.class).setup().get();
        ExpandableListView list = (ExpandableListView) picker.findViewById(R.id.city_list);
        // The child view is built straight from the adapter. It shows the listed name 上海 rather
        // than the raw 上海市 from the fix.
        View current = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        assertEquals("上海", ((TextView) current.findViewById(R.id.tv_child_city)).getText().toString());
        pick(list, 0, 0);
        assertEquals("上海", city("KEY_LAST_CITY"));
    }

    @Test
    public void replyWithNoListKeepsCachedCities() throws Exception {
        // The cached JSON is kept so that the preference can be compared string for string
        // afterwards.
        String cached = new Gson().toJson(Backend.store.cities);
        SharedPreferencesUtils.putString("City", cached);
        Backend.store.cities = null; // the server answers null
        // This first picker only triggers the request; draining it lets the null reply be handled
        // before the check.
        Robolectric.buildActivity(CityPickerActivity.class).setup();
        drainRequests();
        assertEquals(cached, SharedPreferencesUtils.getString("City", null));
        // A fresh picker still builds its groups from the cache, so group 1 keeps its two cities.
        Activity picker = Robolectric.buildActivity(CityPickerActivity.class).setup().get();
        ExpandableListView list = (ExpandableListView) picker.findViewById(R.id.city_list);
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(1));
    }
}
