package com.nornenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nornenix.activity.CaseDetailActivity;
import com.nornenix.activity.MainActivity;
import com.nornenix.fragment.CaseFragment;
import com.nornenix.model.Case;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import backend.Backend;
import backend.Store;

/** The cases (tab 3), a record's detail and its rating. */
public class CaseTest extends AppTestCase {

    /**
     * Each record row shows its date in its title view.
     */
    private static String recordDate(LinearLayout records, int i) {
        return ((TextView) records.getChildAt(i).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void casesListRecordsLoadMoreAndOpenDetail() throws Exception {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_3).performClick();
        CaseFragment cases = fragment(main, CaseFragment.class);
        // Both loads must finish before the rows are counted, or the second could replace the list
        // after the check.
        drainRequests(); // the list loads when created and again when shown
        // A short idle lets the list lay out its child rows, so getChildAt finds them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A single case row is expected for the logged-in account.
        assertEquals(1, cases.mListView.getAdapter().getCount());

        View row = cases.mListView.getChildAt(0);
        assertEquals("张三", ((TextView) row.findViewById(R.id.user_name)).getText().toString());
        LinearLayout records = (LinearLayout) row.findViewById(R.id.case_group);
        // the newest five of seven records
        assertEquals(5, records.getChildCount());
        assertEquals("2024-03-15", recordDate(records, 0));
        assertEquals("康乐口腔诊所",
                ((TextView) records.getChildAt(0).findViewById(R.id.info)).getText().toString());

        // more: page 2 holds the other two
        View more = row.findViewById(R.id.btn_load_more_cases);
        assertEquals(View.VISIBLE, more.getVisibility());
        List<Store.Visit> visits = Backend.store.records;
        // With the records set to null, the server's answer to the next request fails; the retry
        // below still fetches page two, so the failed tap did not move the page on.
        Backend.store.records = null; // the server fails once
        more.performClick();
        drainRequests();
        Backend.store.records = visits;
        more.performClick();
        // Page two replaces the row's records instead of adding to them: the case then holds only
        // the two older records.
        waitFor(() -> ((Case) cases.mListView.getAdapter().getItem(0)).medicalRecordList.size() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        records = (LinearLayout) cases.mListView.getChildAt(0).findViewById(R.id.case_group);
        assertEquals("2024-01-25", recordDate(records, 0));
        assertEquals("2024-01-15", recordDate(records, 1));

        records.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CaseDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The tapped record's id, 6, goes under KEY_EXTRA; the detail tests below open the same
        // record.
        assertEquals(6, intent.getIntExtra("KEY_EXTRA", -1));

        // shown again: the list reloads from its first five, and more still brings the next page
        main.findViewById(R.id.tab_1).performClick();
        main.findViewById(R.id.tab_3).performClick();
        drainRequests();
        // Returning to the tab reloads page one, five records, and the next tap on more fetches
        // page two again, not page three.
        assertEquals(5, ((Case) cases.mListView.getAdapter().getItem(0)).medicalRecordList.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        cases.mListView.getChildAt(0).findViewById(R.id.btn_load_more_cases).performClick();
        drainRequests();
        assertEquals(2, ((Case) cases.mListView.getAdapter().getItem(0)).medicalRecordList.size());
    }

    @Test
    public void caseDetailRatedBadWithComment() {
        CaseDetailActivity detail = Robolectric.buildActivity(CaseDetailActivity.class,
                new Intent().putExtra("KEY_EXTRA", 6)).setup().get();
        final ListView list = (ListView) detail.findViewById(R.id.list);
        // The list gets its adapter only when the record's answer has arrived.
        waitFor(() -> list.getAdapter() != null);
        ListAdapter adapter = list.getAdapter();
        // Seven text rows are shown; rows 0, 2, 3 and 5 are checked here.
        assertEquals(7, adapter.getCount());
        assertEquals("患者：张三", adapter.getItem(0));
        assertEquals("就诊机构：康乐口腔诊所", adapter.getItem(2));
        assertEquals("医生：赵强", adapter.getItem(3));
        assertEquals("诊断：牙结石", adapter.getItem(5));

        // no rating chosen: the server refuses, the screen stays
        detail.findViewById(R.id.btn_send).performClick();
        // No rating was chosen, so the server's refusal arrives as a toast and the screen stays.
        waitFor(() -> latestToast() != null);
        assertEquals("请选择好评或差评", latestToast());
        assertFalse(detail.isFinishing());

        detail.findViewById(R.id.btn_bad).performClick();
        ((EditText) detail.findViewById(R.id.comment)).setText(" 等候时间太长 ");
        detail.findViewById(R.id.btn_send).performClick();
        waitFor(detail::isFinishing);
        assertEquals("评价成功，感谢您的反馈", latestToast());

        // ping 0 is what the bad button stores; the good button gives 1, as the last test shows.
        Store.Visit record = Backend.store.records.get(5);
        assertEquals(0, record.ping);
        assertEquals("等候时间太长", record.userEvaluation);
        Store.Clinic clinic = Backend.store.clinics.get(0);
        // The clinic's counts are checked after the rating: 9 good plus 4 bad make the total of
        // 13.
        assertEquals(9, clinic.good);
        assertEquals(4, clinic.bad);
        assertEquals(13, clinic.ping);
        // The newest remark carries clinic 1, level 0 and the trimmed comment.
        Store.Remark remark = Backend.store.remarks.get(Backend.store.remarks.size() - 1);
        assertEquals(1, remark.clinicId);
        assertEquals(0, remark.pingLevel);
        assertEquals("等候时间太长", remark.pingContent);
    }

    @Test
    public void ratingAnsweredAfterLeaving() throws Exception {
        ActivityController<CaseDetailActivity> c = Robolectric.buildActivity(CaseDetailActivity.class,
                new Intent().putExtra("KEY_EXTRA", 6)).setup();
        waitFor(() -> ((ListView) c.get().findViewById(R.id.list)).getAdapter() != null);
        // Good is chosen first, so a stored ping of 1 proves that the held request was served.
        c.get().findViewById(R.id.btn_good).performClick();
        synchronized (Backend.class) { // no answer before the screen is gone
            c.get().findViewById(R.id.btn_send).performClick();
            c.pause().stop().destroy();
        }
        // The held request completes only after the destroy, and the store still receives the
        // rating.
        drainRequests();
        assertEquals(1, Backend.store.records.get(5).ping);
    }
}
