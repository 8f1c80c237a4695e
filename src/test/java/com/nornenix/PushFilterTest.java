/*
 * A Robolectric test for PushFilterActivity, which lists the clinics a document gets messages
 * from. Tapping a row pauses that clinic's messages through Backend.store, and a popup switches
 * the list to another document. The test adds a second document with a booking at clinic 5 before
 * logging in, so that switching documents shows a list of just that clinic.
 */
package com.nornenix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nornenix.activity.PushFilterActivity;
import com.nornenix.model.MessageFilter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.Store;

public class PushFilterTest extends AppTestCase {

    private static String row(ListView list, int position, int id) {
        // Builds a fresh row through the adapter with no recycled view, so it reads what the
        // adapter binds now without needing layout.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void messageFilter() {
        // 第二份档案，在诊所 5 有一次挂号
        Store.Document doc = new Store.Document();
        doc.id = 2;
        doc.userId = 1;
        doc.name = "李四";
        Backend.store.documents.add(doc);
        Store.Booking booking = new Store.Booking();
        booking.documentId = 2;
        booking.clinicId = 5;
        Backend.store.bookings.add(booking);
        // The login comes after the seeding, so the session sees both documents.
        login();

        PushFilterActivity a = Robolectric.setupActivity(PushFilterActivity.class);
        ListView list = (ListView) a.findViewById(R.id.filter_list);
        // The first document's list loads asynchronously with four clinics.
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals("康乐口腔诊所", row(list, 0, R.id.filter_name));
        assertEquals("点击暂停", row(list, 0, R.id.filter_status));

        // Tapping a row pauses it: the store's filter status becomes 1 and the label turns to
        // restart.
        list.performItemClick(null, 0, 0);
        waitFor(() -> "点击重启".equals(row(list, 0, R.id.filter_status)));
        assertEquals("已暂停接收康乐口腔诊所的消息", latestToast());
        assertEquals(1, Backend.store.filters.get(0).status);
        // Only the tapped row changes.
        assertEquals("点击暂停", row(list, 1, R.id.filter_status));

        // The option button opens the document menu, with the added document at position 1.
        a.findViewById(R.id.btn_option).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView users = (ListView) menu.getContentView().findViewById(R.id.user_menu);
        assertEquals("李四", users.getAdapter().getItem(1));
        users.performItemClick(null, 1, 1);
        // The list reloads for the second document, which shows only the clinic of its booking.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("望京口腔医院", ((MessageFilter) list.getAdapter().getItem(0)).name);
    }
}
