package com.nornenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornenix.activity.ClinicDetailActivity;
import com.nornenix.activity.MainActivity;
import com.nornenix.activity.OffDetailActivity;
import com.nornenix.activity.PromotionActivity;
import com.nornenix.api.controller.TaskController;
import com.nornenix.model.City;
import com.nornenix.model.Clinic;
import com.nornenix.model.Off;
import com.nornenix.model.Promotion;
import com.nornenix.utils.JsonUtils;
import com.nornenix.utils.LocationUtils;
import com.nornenix.utils.SharedPreferencesUtils;
import com.nornenix.view.AutoListView;
import com.loopj.android.http.AsyncHttpResponseHandler;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The clinic tab of MainActivity, its discounts and its banner. */
@Config(qualifiers = "h1500dp")
public class ClinicTest extends AppTestCase {

    private MainActivity mMain;
    private AutoListView mList;

    /** No device fix unless a test gives one: the order is then the one around the default place. */
    @Before
    @After
    public void forgetFix() {
        LocationUtils.LATITUDE = 0;
        LocationUtils.LONGITUDE = 0;
    }

    /** Opens the main screen on its clinic tab and waits for the first page. */
    private void openClinics() {
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        mList = (AutoListView) mMain.findViewById(R.id.list);
        waitFor(() -> mList.getAdapter().getCount() > 2);
    }

    private String text(int row, int id) {
        return ((TextView) mList.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void clinicListNearestFirstWithDistanceAndCounts() {
        // a device fix beside clinic 1 (三里屯)
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9372);
        fix.setLongitude(116.4552);
        fix.setTime(System.currentTimeMillis());
        NornenixApplication app = NornenixApplication.getInstance();
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        app.registerBDLocationService();

        openClinics();
        assertEquals("康乐口腔诊所", text(1, R.id.clinic_name));
        assertEquals("0.0km", text(1, R.id.location));
        assertEquals("好评9", text(1, R.id.good));
        assertEquals("差评3", text(1, R.id.bad));
        assertEquals("评论12", text(1, R.id.ping));
        assertEquals("美齿口腔门诊", text(2, R.id.clinic_name));
        assertEquals("0.3km", text(2, R.id.location));

        mList.performItemClick(mList.getChildAt(1), 1, 0);
        Intent next = shadowOf(mMain).getNextStartedActivity();
        assertEquals(ClinicDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("KEY_EXTRA", -1));
        assertEquals("clinic1.jpg", next.getStringExtra("KEY_TYPE"));
    }

    @Test
    public void pullToRefreshShowsNewCounts() {
        openClinics();
        Backend.store.clinics.get(7).good = 5; // 和平里牙科, the nearest to the default place
        assertEquals("好评0", text(1, R.id.good));
        pullToRefresh(mList);
        waitFor(() -> "好评5".equals(text(1, R.id.good)));
    }

    @Test
    public void clinicWithoutPictureShowsNoOldOne() throws Exception {
        openClinics();
        waitFor(() -> ((ImageView) mList.getChildAt(1).findViewById(R.id.clinic_pic)).getDrawable() != null);
        Backend.store.clinics.get(7).clinicIndexImages = null; // 和平里牙科 drops its picture
        pullToRefresh(mList);
        drainRequests();
        assertNull(((ImageView) mList.getChildAt(1).findViewById(R.id.clinic_pic)).getDrawable());
    }

    /** AutoListView as ClinicFragment pages it: a full page keeps loading armed, a short one ends it. */
    @Test
    public void nextPageLoadsUntilShortPage() {
        openClinics();
        assertEquals(12, mList.getAdapter().getCount()); // header, 10 clinics, footer
        assertEquals("加载更多", footer(mList).getText().toString());

        footer(mList).performClick();
        waitFor(() -> mList.getAdapter().getCount() == 14);
        assertEquals("没有更多了", footer(mList).getText().toString());
        HashSet<Integer> ids = new HashSet<Integer>();
        for (int i = 1; i <= 12; i++) {
            ids.add(((Clinic) mList.getAdapter().getItem(i)).id);
        }
        assertEquals(12, ids.size()); // all of 北京, none twice

        footer(mList).performClick();
        assertEquals("没有更多了", footer(mList).getText().toString());
    }

    @Test
    public void discountTabListsOffersAndOpensOne() {
        openClinics();
        mMain.findViewById(R.id.tab_off).performClick();
        waitFor(() -> mList.getAdapter().getItem(1) instanceof Off);
        // 北京's current offers; the ended one and 上海's are left out
        assertEquals(4, mList.getAdapter().getCount());
        assertEquals("没有更多了", footer(mList).getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("洁牙特惠", text(1, R.id.youhui_name));
        assertEquals("优惠价：99元", text(1, R.id.youhui_price));
        assertEquals("种植牙优惠", text(2, R.id.youhui_name));

        mList.getChildAt(1).performClick();
        Intent next = shadowOf(mMain).getNextStartedActivity();
        assertEquals(OffDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, ((Off) next.getSerializableExtra("KEY_EXTRA")).id);
    }

    /** A discount refresh that fails still ends the refresh, so the list can be pulled again. */
    @Test
    public void failedDiscountRefreshEnds() throws Exception {
        openClinics();
        mMain.findViewById(R.id.tab_off).performClick();
        waitFor(() -> mList.getAdapter().getItem(1) instanceof Off);
        network(false);
        pullToRefresh(mList);
        drainRequests();
        assertEquals("下拉刷新", ((TextView) mList.getAdapter().getView(0, null, mList)).getText().toString());
    }

    @Test
    public void bannerOpensPromotion() {
        openClinics();
        final View banner = mMain.findViewById(R.id.banner);
        waitFor(() -> banner.getVisibility() == View.VISIBLE);
        banner.performClick();
        Intent next = shadowOf(mMain).getNextStartedActivity();
        assertEquals(PromotionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://www.dental-app.example/promotion.html?id=1",
                ((Promotion) next.getSerializableExtra("KEY_EXTRA")).linkUrl);
        assertEquals(1, ((Promotion) next.getSerializableExtra("KEY_EXTRA")).id);
    }

    /** TaskController's address for clinic/list and discountList, from the stored city and child city. */
    @Test
    public void addressFromStoredCityAndChildCity() {
        // nothing stored: the default_city text, 北京
        assertEquals(12, names(false).size());

        // a default city with no child city: its name
        SharedPreferencesUtils.putString("KEY_LAST_CITY", "{\"id\":2,\"name\":\"上海\",\"items\":[]}");
        assertEquals(Arrays.asList("陆家嘴口腔", "徐家汇牙科"), names(false));
        assertEquals(Arrays.asList("美白套餐"), names(true));

        // the child city wins; a business area sends its own name
        City area = new City();
        area.name = "望京";
        SharedPreferencesUtils.putString("KEY_LAST_CHILD_CITY", JsonUtils.toJson(area));
        assertEquals(Arrays.asList("望京口腔医院", "洁雅口腔"), names(false));

        // the "全部商圈" placeholder (type 0) sends its parent, the district
        City all = new City();
        all.type = City.TYPE_ALL_SHANG_QUAN;
        all.name = City.ALL_SHANGQUAN;
        all.parent = "朝阳区";
        SharedPreferencesUtils.putString("KEY_LAST_CHILD_CITY", JsonUtils.toJson(all));
        assertEquals(6, names(false).size());
        assertEquals(new HashSet<String>(Arrays.asList("洁牙特惠", "种植牙优惠")), new HashSet<String>(names(true)));
    }

    /** The names in the first page of clinic/list (or discountList) as TaskController asks for them. */
    private static List<String> names(boolean offs) {
        final String[] body = new String[1];
        AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String content) {
                body[0] = content;
            }
        };
        if (offs) {
            TaskController.getInstance().doGetDiscountList(0, 20, handler);
        } else {
            TaskController.getInstance().doGetClinicList(0, 1, 20, handler);
        }
        waitFor(() -> body[0] != null);
        List<String> names = new ArrayList<String>();
        Matcher m = Pattern.compile((offs ? "activitiesName" : "clinicName") + "\":\"([^\"]*)").matcher(body[0]);
        while (m.find()) {
            names.add(m.group(1));
        }
        return names;
    }
}
