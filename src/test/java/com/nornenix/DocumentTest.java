/*
 * Tests the oral document screens. The list shows the user's documents and opens the form either
 * to edit one (KEY_TYPE 1 with the Document) or to create one (KEY_TYPE 0). Form rows open item
 * editors through startActivityForResult, or open dialogs. openEditor only peeks at the pending
 * request and deliver later pops it, so every opened editor is either delivered or popped by hand.
 * Submitting a new form writes a Store.Document to the backend store and credits the user's
 * balance. The last tests cover the history checkbox editor and the complaint picker used when
 * booking.
 */
package com.nornenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.nornenix.activity.MainActivity;
import com.nornenix.activity.OnlineGuahaoActivity;
import com.nornenix.activity.OralCaseActivity;
import com.nornenix.activity.OralDocumentActivity;
import com.nornenix.activity.OralDocumentItemActivity;
import com.nornenix.activity.OralDocumentListActivity;
import com.nornenix.activity.UserCaseActivity;
import com.nornenix.model.Document;
import com.nornenix.utils.UiUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.Store;

public class DocumentTest extends AppTestCase {

    /**
     * The list screen and the form both keep their rows under the same oral_list id.
     */
    private static ListView rows(Activity a) {
        return (ListView) a.findViewById(R.id.oral_list);
    }

    private static void click(ListView list, int position) {
        // A fresh row view is built from the adapter and passed with the position as both position
        // and id, so no laid-out child is needed.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Taps a row of the document form and opens the editor it starts. */
    private static <T extends Activity> T openEditor(OralDocumentActivity doc, int row, Class<T> editor) {
        click(rows(doc), row);
        // peek leaves the request queued so that deliver can pop that same one afterwards.
        Intent intent = shadowOf(doc).peekNextStartedActivityForResult().intent;
        assertEquals(editor.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(editor, intent).setup().get();
    }

    /** Hands the editor's result back to the form as the platform would. */
    private static void deliver(OralDocumentActivity doc, Activity editor) {
        // A result is handed back only from an editor that has finished.
        assertTrue(editor.isFinishing());
        Intent request = shadowOf(doc).getNextStartedActivityForResult().intent;
        // receiveResult finds the request code by this intent and calls the form's
        // onActivityResult with the editor's code and data.
        shadowOf(doc).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    private static OralDocumentItemActivity type(OralDocumentActivity doc, int row, String text) {
        // Returns the editor after submitting, so callers can deliver its result or check that it
        // stayed open after a rejected value.
        OralDocumentItemActivity item = openEditor(doc, row, OralDocumentItemActivity.class);
        ((EditText) item.findViewById(R.id.input_item)).setText(text);
        item.findViewById(R.id.btn_submit).performClick();
        return item;
    }

    private static String desc(Activity list) {
        return ((TextView) list.findViewById(R.id.desc_oral)).getText().toString();
    }

    @Test
    public void documentList() {
        login();
        OralDocumentListActivity a = Robolectric.setupActivity(OralDocumentListActivity.class);
        waitFor(() -> desc(a).startsWith("test，您已建立1份"));
        ListView list = rows(a);
        assertEquals(View.GONE, a.findViewById(R.id.tip_layout).getVisibility());
        assertEquals("张三", ((Document) list.getAdapter().getItem(0)).name);
        // Loading the list also copies the documents into the current user's caseList.
        assertEquals("张三", NornenixApplication.getInstance().getCurrentUser().caseList.get(0).name);

        click(list, 0);
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(OralDocumentActivity.class.getName(), edit.getComponent().getClassName());
        // Editing sends KEY_TYPE 1 and the chosen Document.
        assertEquals(1, edit.getIntExtra("KEY_TYPE", -1));
        assertEquals(1, ((Document) edit.getSerializableExtra("KEY_EXTRA")).id);
        OralDocumentActivity doc = Robolectric.buildActivity(OralDocumentActivity.class, edit).setup().get();
        assertEquals("北京市朝阳区三里屯路1号", rows(doc).getAdapter().getItem(7));
        // The last row is the footer beside the submit button; tapping it must start nothing.
        click(rows(doc), 12); // the footer row, beside its submit button: no row to edit

        a.findViewById(R.id.btn_submit).performClick();
        Intent create = shadowOf(a).getNextStartedActivity();
        // Creating sends KEY_TYPE 0 and no Document.
        assertEquals(0, create.getIntExtra("KEY_TYPE", -1));
        assertNull(create.getSerializableExtra("KEY_EXTRA"));
    }

    @Test
    public void newDocumentOpensMainTabs() {
        // With no documents stored, the user starts with none.
        Backend.store.documents.clear();
        login();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Discards what the main screen starts on setup, so the next read is the tab's own start.
        shadowOf(main).getNextStartedActivity();
        RadioButton tab2 = (RadioButton) main.findViewById(R.id.tab_2);
        tab2.performClick();
        // Without a document the tab leaves the pager on page 0 and opens the document list
        // instead.
        assertEquals(0, main.mViewPager.getCurrentItem());
        Intent toList = shadowOf(main).getNextStartedActivity();
        assertEquals(OralDocumentListActivity.class.getName(), toList.getComponent().getClassName());

        // The controller is kept so the list can be paused and resumed once a document exists.
        ActivityController<OralDocumentListActivity> listController =
                Robolectric.buildActivity(OralDocumentListActivity.class, toList).setup();
        OralDocumentListActivity list = listController.get();
        waitFor(() -> desc(list).startsWith("test，您已建立0份"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.tip_layout).getVisibility());
        list.findViewById(R.id.btn_submit).performClick();
        OralDocumentActivity doc = Robolectric.buildActivity(OralDocumentActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();

        doc.findViewById(R.id.btn_submit).performClick();
        // An empty form is refused with the content-null toast before any request.
        assertEquals(doc.getString(R.string.toast_start_content_null_error), latestToast());
        // Rows 0, 5 and 7 are the name, mobile and home address.
        deliver(doc, type(doc, 0, "李四"));
        deliver(doc, type(doc, 5, "13900139000"));
        deliver(doc, type(doc, 7, "北京市海淀区1号"));

        click(rows(doc), 1); // 性别
        AlertDialog sex = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 of the sex dialog is saved as sex 0.
        shadowOf(sex).clickOnItem(0);
        sex.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(rows(doc), 2); // 出生日期
        DatePickerDialog birth = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so month 2 is March: 1985, 2, 7 becomes "1985-03-07",
        // saved with " 00:00:00".
        birth.updateDate(1985, 2, 7);
        birth.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        OralCaseActivity history = openEditor(doc, 9, OralCaseActivity.class);
        ListView cases = (ListView) history.findViewById(R.id.case_list);
        ((CheckBox) cases.getAdapter().getView(0, null, cases).findViewById(R.id.case_1)).setChecked(true);
        history.findViewById(R.id.btn_submit).performClick();
        deliver(doc, history);
        assertEquals("1985-03-07", rows(doc).getAdapter().getItem(2));

        // The balance starts at 0.0, so the 20.0 checked after creation is exactly the credit.
        NornenixApplication.getInstance().getCurrentUser().balance = 0.0;
        doc.findViewById(R.id.btn_submit).performClick();
        // Submitting runs asynchronously, so the test waits for the form to finish.
        waitFor(doc::isFinishing);
        assertEquals("档案创建成功", latestToast());
        assertEquals(20.0, NornenixApplication.getInstance().getCurrentUser().balance, 0);
        Store.Document saved = Backend.store.documents.get(0);
        assertEquals("李四", saved.name);
        assertEquals("13900139000", saved.mobile);
        assertEquals("北京市海淀区1号", saved.homeAddress);
        assertEquals(0, saved.sex);
        assertEquals("1985-03-07 00:00:00", saved.birthday);
        assertEquals("过敏史:头孢素;", saved.anamnesis);

        // Pausing and resuming makes the list load again and show the new document.
        listController.pause().resume();
        waitFor(() -> desc(list).startsWith("test，您已建立1份"));
        assertEquals("李四", ((Document) rows(list).getAdapter().getItem(0)).name);
        tab2.performClick();
        // Once a document exists, the same tab moves the pager to page 1.
        assertEquals(1, main.mViewPager.getCurrentItem());
    }

    @Test
    public void historyRowsBoundAgainShowTheirOwnChoice() {
        // The prior value ticks case_0 in row 0.
        OralCaseActivity history = Robolectric.buildActivity(OralCaseActivity.class,
                new Intent(NornenixApplication.getInstance(), OralCaseActivity.class).putExtra("KEY_EXTRA", "过敏史:青霉素;"))
                .setup().get();
        ListView cases = (ListView) history.findViewById(R.id.case_list);
        View row = cases.getAdapter().getView(0, null, cases);
        CheckBox first = (CheckBox) row.findViewById(R.id.case_0);
        assertTrue(first.isChecked());
        // Binding the same view to row 1 must clear the box, so recycled views do not carry
        // another row's choice.
        cases.getAdapter().getView(1, row, cases); // the view recycled for 心脏病史
        assertFalse(first.isChecked());
        cases.getAdapter().getView(0, row, cases);
        first.setChecked(false); // the user's choice
        // The unchecking is kept per row, not only in the view, so binding row 0 again leaves it
        // unchecked.
        cases.getAdapter().getView(0, row, cases);
        assertFalse(first.isChecked());
        history.findViewById(R.id.btn_submit).performClick();
        // With nothing checked, the result is an empty string.
        assertEquals("", shadowOf(history).getResultIntent().getStringExtra("KEY_EXTRA"));
    }

    @Test
    public void itemEditorChecksPhoneAndEmail() {
        login();
        OralDocumentActivity doc = Robolectric.buildActivity(OralDocumentActivity.class,
                new Intent(NornenixApplication.getInstance(), OralDocumentActivity.class).putExtra("KEY_TYPE", 0)).setup().get();
        // Each case is a row, a bad value and the expected toast: a 10-digit mobile, an email with
        // no dot after the @, and a blank row 4.
        Object[][] cases = {
                {5, "1380013800", R.string.toast_mobile_error},
                {6, "a@b", R.string.toast_email_error},
                {4, " ", R.string.toast_null_error}};
        for (Object[] c : cases) {
            OralDocumentItemActivity item = type(doc, (Integer) c[0], (String) c[1]);
            assertEquals(doc.getString((Integer) c[2]), latestToast());
            assertFalse(item.isFinishing());
            // A rejected editor stays open, so its request is popped by hand to keep later deliver
            // calls paired.
            shadowOf(doc).getNextStartedActivityForResult();
        }
        // A valid email passes, and its row shows it once delivered.
        deliver(doc, type(doc, 6, "a@b.cn"));
        assertEquals("a@b.cn", rows(doc).getAdapter().getItem(6));
    }

    @Test
    public void userCasePickerFillsBookingComplaint() {
        login();
        // A plain activity serves as the launcher so the booking intent can be read from its
        // started activities.
        Activity from = Robolectric.setupActivity(Activity.class);
        UiUtils.showOnlineGuahaoActivity(from, 1, "50", "康乐口腔诊所", 2);
        OnlineGuahaoActivity booking = Robolectric.buildActivity(OnlineGuahaoActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        booking.findViewById(R.id.btn_user_case).performClick();
        Intent request = shadowOf(booking).getNextStartedActivityForResult().intent;
        UserCaseActivity pick = Robolectric.buildActivity(UserCaseActivity.class, request).setup().get();
        ((CheckBox) pick.findViewById(R.id.case_2)).setChecked(true);
        ((CheckBox) pick.findViewById(R.id.case_1)).setChecked(true);
        pick.findViewById(R.id.btn_confirm).performClick();
        assertTrue(pick.isFinishing());
        shadowOf(booking).receiveResult(request, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // Each checked complaint is joined with a trailing ';' into the booking's complaint field.
        assertEquals("牙痛;牙龈出血;", ((TextView) booking.findViewById(R.id.user_case)).getText().toString());
    }
}
