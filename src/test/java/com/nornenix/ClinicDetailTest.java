/*
 * Checks clinic 1's detail page and the screens its buttons lead to. openClinic starts
 * ClinicDetailActivity with the same id and picture extras the clinic list sends, then waits until
 * the detail reply is bound. The shared mDetail field is set there, so every test calls it first.
 * tap and follow click a view and take the started intent. follow also builds the target screen
 * from that intent, so its extras arrive as they would in the app. The height qualifier gives a
 * tall screen, which the tests rely on when they read laid-out rows with getChildAt.
 */
package com.nornenix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.nornenix.activity.ClinicDetailActivity;
import com.nornenix.activity.ClinicDetailPingListActivity;
import com.nornenix.activity.ClinicDetailServiceActivity;
import com.nornenix.activity.DoctorActivity;
import com.nornenix.activity.LoginActivity;
import com.nornenix.activity.OnlineActivity;
import com.nornenix.activity.OnlineGuahaoActivity;
import com.nornenix.model.ClinicDetailRemark;
import com.nornenix.view.AutoListView;

import backend.Backend;
import backend.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.HashSet;

/** A clinic's page, its services, its remarks and its doctors. */
@Config(qualifiers = "h1500dp")
public class ClinicDetailTest extends AppTestCase {

    /**
     * Set by openClinic and read by tap and the tests; it is null until openClinic runs.
     */
    private Activity mDetail;

    /** Opens clinic 1 as the clinic list does and waits for clinic/detail. */
    private void openClinic() {
        Intent intent = new Intent(NornenixApplication.getInstance(), ClinicDetailActivity.class);
        // KEY_EXTRA carries the clinic id and KEY_TYPE the picture name.
        intent.putExtra("KEY_EXTRA", 1);
        intent.putExtra("KEY_TYPE", "clinic1.jpg");
        mDetail = Robolectric.buildActivity(ClinicDetailActivity.class, intent).setup().get();
        // The clinic name is the last value to appear, so waiting on it means the detail reply has
        // been shown.
        waitFor(() -> "康乐口腔诊所".equals(text(mDetail, R.id.clinic_name)));
    }

    /** Taps the view and gives the screen it started, opened from that very intent. */
    private <T extends Activity> T follow(Activity from, int id, Class<T> to) {
        from.findViewById(id).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        // The started component is checked before building, so a wrong target fails here rather
        // than as a cast or lookup error.
        assertEquals(to.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(to, next).setup().get();
    }

    private Intent tap(int id) {
        mDetail.findViewById(id).performClick();
        // Each call pops the oldest start that has not yet been read, so taps must be read in the
        // order they were made.
        return shadowOf(mDetail).getNextStartedActivity();
    }

    @Test
    public void clinicDetailShowsClinicAndLeadsOn() {
        openClinic();
        assertEquals("北京市朝阳区三里屯路19号", text(mDetail, R.id.clinic_address));
        assertEquals("好评9", text(mDetail, R.id.good));
        assertEquals("差评3", text(mDetail, R.id.bad));
        // These 12 remarks are the same ones paged out later in remarksPagedRefreshAndLoadMore.
        assertEquals("评论12", text(mDetail, R.id.ping));
        assertEquals("专业洁牙、补牙、种植，环境整洁，医生经验丰富。", text(mDetail, R.id.clinic_desc));
        assertEquals(3, ((ViewGroup) mDetail.findViewById(R.id.pic_group)).getChildCount());
        assertEquals(3, ((ViewGroup) mDetail.findViewById(R.id.doctor_group)).getChildCount());
        assertEquals(5, ((ListView) mDetail.findViewById(R.id.remark_list)).getAdapter().getCount());
        assertEquals(1, ((ListView) mDetail.findViewById(R.id.off_list)).getAdapter().getCount());

        Intent call = tap(R.id.btn_call);
        // Calling only opens the dialer with a tel: URI built from the clinic's phone; it places
        // no call.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:010-65550101", call.getDataString());
        // consulting and booking need a login
        assertEquals(LoginActivity.class.getName(), tap(R.id.btn_info).getComponent().getClassName());
        // Before login the consult button leads to LoginActivity; afterwards it carries the clinic
        // id.
        login();
        assertEquals(1, tap(R.id.btn_info).getIntExtra("KEY_EXTRA", -1));
        // The booking intent carries the id, the price as a string and the value 2 under "from".
        Intent book = tap(R.id.btn_book);
        assertEquals(OnlineGuahaoActivity.class.getName(), book.getComponent().getClassName());
        assertEquals(1, book.getIntExtra("id", -1));
        assertEquals("10", book.getStringExtra("price"));
        assertEquals(2, book.getIntExtra("from", -1));
        Intent more = tap(R.id.btn_more_remark);
        assertEquals(ClinicDetailPingListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(1, more.getIntExtra("id", -1));
    }

    @Test
    public void servicesGroupedWithPrices() {
        openClinic();
        Activity services = follow(mDetail, R.id.btn_service, ClinicDetailServiceActivity.class);
        assertEquals("康乐口腔诊所", text(services, R.id.clinic_name));
        ExpandableListView list = (ExpandableListView) services.findViewById(R.id.service_list);
        // Each of the three groups is a service category; its children are the services.
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        list.expandGroup(0);
        // Idling the main looper lets the list lay out the expanded rows before getChildAt reads
        // them. The flat rows are then 0 for the first group header, 1 and 2 for its services, and
        // 3 for the next header.
        shadowOf(Looper.getMainLooper()).idle();
        // 洁牙 and its two services, each with price and old price
        assertEquals("洁牙", ((TextView) list.getChildAt(0).findViewById(R.id.service_title)).getText().toString());
        assertEquals("超声波洁牙", ((TextView) list.getChildAt(1).findViewById(R.id.service_item_name)).getText().toString());
        assertEquals("120", ((TextView) list.getChildAt(1).findViewById(R.id.clinic_price)).getText().toString());
        assertEquals("200", ((TextView) list.getChildAt(1).findViewById(R.id.nornenix_price)).getText().toString());
        assertEquals("喷砂抛光", ((TextView) list.getChildAt(2).findViewById(R.id.service_item_name)).getText().toString());
        assertEquals("补牙", ((TextView) list.getChildAt(3).findViewById(R.id.service_title)).getText().toString());

        // The services screen repeats the call, book and consult buttons. Its consult button leads
        // straight to OnlineActivity.
        services.findViewById(R.id.btn_call).performClick();
        assertEquals("tel:010-65550101", shadowOf(services).getNextStartedActivity().getDataString());
        login();
        services.findViewById(R.id.btn_book).performClick();
        Intent book = shadowOf(services).getNextStartedActivity();
        assertEquals(OnlineGuahaoActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("10", book.getStringExtra("price"));
        services.findViewById(R.id.btn_info).performClick();
        assertEquals(OnlineActivity.class.getName(), shadowOf(services).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void remarksPagedRefreshAndLoadMore() {
        openClinic();
        Activity remarks = follow(mDetail, R.id.btn_more_remark, ClinicDetailPingListActivity.class);
        final AutoListView list = (AutoListView) remarks.findViewById(R.id.list);
        // A count above 2 means a page has arrived beside the header and footer rows.
        waitFor(() -> list.getAdapter().getCount() > 2);
        assertEquals("诊所点评", text(remarks, R.id.title));
        assertEquals(12, list.getAdapter().getCount()); // header, a page of 10, footer
        // The rows must be laid out before getChildAt can read them.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("医生很耐心，洗牙不疼。", ((TextView) list.getChildAt(1).findViewById(R.id.ping_content)).getText().toString());
        assertEquals("好评", ((TextView) list.getChildAt(1).findViewById(R.id.ping_level)).getText().toString());

        // The footer click loads the second page. It holds 2 remarks, so 14 rows are header, 12
        // remarks and footer.
        footer(list).performClick();
        waitFor(() -> list.getAdapter().getCount() == 14);
        HashSet<Integer> ids = new HashSet<Integer>();
        for (int i = 1; i <= 12; i++) {
            ids.add(((ClinicDetailRemark) list.getAdapter().getItem(i)).pingId);
        }
        // Twelve distinct ids mean the two pages neither overlap nor skip a remark.
        assertEquals(12, ids.size()); // each of the clinic's 12 remarks once
        // The second page was shorter than 10, so the footer shows that there are no more.
        assertEquals("没有更多了", footer(list).getText().toString());

        Store.Remark fresh = new Store.Remark();
        fresh.pingId = 99;
        fresh.clinicId = 1;
        fresh.userName = "新**";
        fresh.pingTime = "2030-01-01 10:00:00";
        fresh.pingContent = "新的点评";
        // The new remark is added to the backend store only, so it can reach the list only through
        // a reload.
        Backend.store.remarks.add(fresh);
        pullToRefresh(list);
        // A refresh starts again from page one: the 12 remarks of two pages become a 10-row page,
        // with the added remark at the top.
        waitFor(() -> list.getAdapter().getCount() == 12
                && "新的点评".equals(((ClinicDetailRemark) list.getAdapter().getItem(1)).pingContent));
    }

    /** A remark page that fails to load ends the load, so a pull refreshes the list again. */
    @Test
    public void failedRemarkLoadEnds() throws Exception {
        openClinic();
        Activity remarks = follow(mDetail, R.id.btn_more_remark, ClinicDetailPingListActivity.class);
        AutoListView list = (AutoListView) remarks.findViewById(R.id.list);
        // The footer text returned is expected to be the load-more label again once the failed
        // load has ended.
        assertEquals("加载更多", failLoadThenRefresh(list));
    }

    @Test
    public void doctorShowsPhotoNameTitleSkillsAndClinic() {
        openClinic();
        ViewGroup doctors = (ViewGroup) mDetail.findViewById(R.id.doctor_group);
        // Tapping the first doctor's cover starts DoctorActivity, which is then built from that
        // very intent.
        doctors.getChildAt(0).findViewById(R.id.pic_cover).performClick();
        Intent next = shadowOf(mDetail).getNextStartedActivity();
        assertEquals(DoctorActivity.class.getName(), next.getComponent().getClassName());
        Activity doctor = Robolectric.buildActivity(DoctorActivity.class, next).setup().get();
        // The doctor's name appears both as the screen title and in the name field.
        assertEquals("李明", text(doctor, R.id.title));
        assertEquals("李明", text(doctor, R.id.doctor_name));
        assertEquals("主任医师", text(doctor, R.id.doctor_title));
        assertEquals("种植牙、牙周病", text(doctor, R.id.doctor_good_at));
        assertEquals("从事口腔临床工作二十年。", text(doctor, R.id.doctor_desc));
        assertEquals("康乐口腔诊所", text(doctor, R.id.clinic_name));
    }
}
