package com.nornenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.nornenix.activity.BaseInfoActivity;
import com.nornenix.activity.BindEmailActivity;
import com.nornenix.activity.BindPhoneActivity;
import com.nornenix.activity.ResetPswActivity;
import com.nornenix.utils.EncryptUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;
import backend.Store;

public class BindTest extends AppTestCase {

    /** Logs in and opens the screen of BaseInfoActivity's row as that screen starts it. */
    private static <T extends Activity> T openRow(Class<T> screen, int row) {
        // The login comes before the screen is set up, so BaseInfoActivity is created with a
        // current user already in the application.
        login();
        BaseInfoActivity info = Robolectric.setupActivity(BaseInfoActivity.class);
        ListView list = info.mBaseInfoList;
        // performItemClick with the row's own view runs the list's item listener as a tap would;
        // the row index serves as both position and id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        // The started intent is taken from the shadow instead of being launched, so the next
        // screen is built with exactly the extras BaseInfoActivity put in it.
        Intent intent = shadowOf(info).getNextStartedActivity();
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The tests treat the store's first user as the logged-in account; its fields show what the
     * server saved.
     */
    private static Store.User storeUser() {
        return Backend.store.users.get(0);
    }

    /** Taps the button and leaves the screen before the server can answer, then lets the answer come. */
    private void leaveBeforeAnswer(ActivityController<?> screen, int button) throws Exception {
        // Tap and teardown both happen while this thread holds Backend.class, so the handler can
        // run only on an activity that is already destroyed.
        synchronized (Backend.class) {
            screen.get().findViewById(button).performClick();
            screen.pause().stop().destroy();
        }
        // This lets the held request finish and its handler run on the main looper before the
        // caller asserts.
        drainRequests();
    }

    @Test
    public void answersAfterLeavingKeepTheirData() throws Exception {
        // Three screens are each left before their answer arrives; the checks show the handlers
        // still apply the result to the app's user or the store.
        login();
        ActivityController<BindPhoneActivity> phone = Robolectric.buildActivity(BindPhoneActivity.class).setup();
        type(phone.get(), R.id.input_phone, "13900139000");
        phone.get().findViewById(R.id.get_code).performClick();
        // The code is read back from the backend, keyed by number; the wait ends once the
        // send-code request has been served.
        waitFor(() -> Backend.lastCode("13900139000") != null);
        type(phone.get(), R.id.input_code, Backend.lastCode("13900139000"));
        leaveBeforeAnswer(phone, R.id.btn_bind);
        assertEquals("13900139000", NornenixApplication.getInstance().getCurrentUser().mobile);

        ActivityController<BindEmailActivity> email = Robolectric.buildActivity(BindEmailActivity.class).setup();
        type(email.get(), R.id.input_email, "new@example.com");
        leaveBeforeAnswer(email, R.id.btn_bind);
        assertEquals("new@example.com", NornenixApplication.getInstance().getCurrentUser().email);

        ActivityController<ResetPswActivity> reset = Robolectric.buildActivity(ResetPswActivity.class).setup();
        type(reset.get(), R.id.input_origin_psw, "123456");
        type(reset.get(), R.id.input_new_psw, "654321");
        leaveBeforeAnswer(reset, R.id.btn_submit);
        // The stored hash is lowercased before it is compared with EncryptUtils' MD5 of the new
        // password.
        assertEquals(EncryptUtils.str2MD5("654321"), storeUser().password.toLowerCase());
    }

    @Test
    public void bindPhone() {
        // Row 1 opens phone binding, with the field prefilled from the current user's number.
        BindPhoneActivity a = openRow(BindPhoneActivity.class, 1);
        assertEquals("13800138000", ((EditText) a.findViewById(R.id.input_phone)).getText().toString());
        // Only ten digits: the screen rejects the number with its toast before any request is
        // sent, so the backend records no code for it.
        type(a, R.id.input_phone, "1390013900");
        a.findViewById(R.id.get_code).performClick();
        assertEquals(a.getString(R.string.toast_mobile_error), latestToast());
        assertNull(Backend.lastCode("1390013900"));

        type(a, R.id.input_phone, "13900139000");
        a.findViewById(R.id.get_code).performClick();
        // Both the code reaching the backend and the success toast from the answer are awaited,
        // since the toast appears only after the response.
        waitFor(() -> Backend.lastCode("13900139000") != null && "验证码已发送，请注意查收短信".equals(latestToast()));
        type(a, R.id.input_code, Backend.lastCode("13900139000"));
        a.findViewById(R.id.btn_bind).performClick();
        // isFinishing turns true when the answer's handler closes the screen; the store and the
        // cached user are checked after that.
        waitFor(a::isFinishing);
        assertEquals("手机绑定成功", latestToast());
        assertEquals("13900139000", storeUser().mobile);
        assertEquals("13900139000", NornenixApplication.getInstance().getCurrentUser().mobile);
    }

    @Test
    public void bindEmail() {
        BindEmailActivity a = openRow(BindEmailActivity.class, 2);
        // This address is refused locally with the email-error toast, and the screen stays open.
        type(a, R.id.input_email, "new@example");
        a.findViewById(R.id.btn_bind).performClick();
        assertEquals(a.getString(R.string.toast_email_error), latestToast());
        assertFalse(a.isFinishing());

        type(a, R.id.input_email, "new@example.com");
        a.findViewById(R.id.btn_bind).performClick();
        waitFor(a::isFinishing);
        assertEquals("邮箱绑定成功", latestToast());
        assertEquals("new@example.com", storeUser().userEMail);
        assertEquals("new@example.com", NornenixApplication.getInstance().getCurrentUser().email);
    }

    @Test
    public void resetPassword() {
        ResetPswActivity a = openRow(ResetPswActivity.class, 3);
        type(a, R.id.input_origin_psw, "123456");
        // A new password made only of blanks counts as empty and gets the empty-password toast.
        type(a, R.id.input_new_psw, "  ");
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals(a.getString(R.string.toast_psw_null), latestToast());

        type(a, R.id.input_new_psw, "654321");
        a.findViewById(R.id.btn_submit).performClick();
        waitFor(a::isFinishing);
        assertEquals("密码修改成功", latestToast());
        assertEquals(EncryptUtils.str2MD5("654321"), storeUser().password.toLowerCase());
    }

    @Test
    public void refusedRequestsShowServerMessageAndStay() {
        // A wrong old password: the server refuses it, its message appears as a toast, and the
        // stored hash still matches the seeded password.
        ResetPswActivity reset = openRow(ResetPswActivity.class, 3);
        type(reset, R.id.input_origin_psw, "000000");
        type(reset, R.id.input_new_psw, "654321");
        reset.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "原密码错误".equals(latestToast()));
        assertFalse(reset.isFinishing());
        assertEquals(EncryptUtils.str2MD5("123456"), storeUser().password.toLowerCase());

        BindPhoneActivity bind = openRow(BindPhoneActivity.class, 1);
        type(bind, R.id.input_phone, "13900139000");
        bind.findViewById(R.id.get_code).performClick();
        waitFor(() -> Backend.lastCode("13900139000") != null);
        // Prefixing the real code keeps it non-empty but wrong, so the request reaches the server
        // and is refused there.
        type(bind, R.id.input_code, "x" + Backend.lastCode("13900139000"));
        bind.findViewById(R.id.btn_bind).performClick();
        waitFor(() -> "验证码错误".equals(latestToast()));
        assertFalse(bind.isFinishing());
        // A refused bind changes neither the stored mobile nor the app's cached one.
        assertEquals("13800138000", storeUser().mobile);
        assertEquals("13800138000", NornenixApplication.getInstance().getCurrentUser().mobile);
    }
}
