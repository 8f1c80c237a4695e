/*
 * Walks the account screens: login, register and forgot password. The open helper builds whichever
 * activity an intent names, using that same intent, so each screen starts exactly as the previous
 * one requested it; openLogin supplies KEY_TYPE true itself. Assertions read both the app's state,
 * meaning the current user, toasts and SharedPreferencesUtils, and Backend.store. Backend.lastCode
 * returns the verification code most recently sent to a number, so tests can type a right or a
 * wrong code.
 */
package com.nornenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.nornenix.activity.LoginActivity;
import com.nornenix.activity.RegisterActivity;
import com.nornenix.utils.EncryptUtils;
import com.nornenix.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import backend.Backend;
import backend.Store;

/** Login, register and forgot password, each screen opened as the app opens it. */
public class UserTest extends AppTestCase {

    private static Activity open(Intent intent) {
        try {
            // The class named in the intent's component is loaded and checked to be an Activity; a
            // missing class becomes an AssertionError, so callers need no throws clause.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Activity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class,
                new Intent(NornenixApplication.getInstance(), LoginActivity.class).putExtra("KEY_TYPE", true))
                .setup().get();
    }

    /** The dialog the answer opens, not the progress dialog shown while it comes. */
    private static AlertDialog answerDialog() {
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void login_emptyWrongThenRight() {
        Activity a = openLogin();
        // The empty username is reported before the password is checked.
        a.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入用户名", latestToast());
        type(a, R.id.input_username, "test");
        a.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入密码", latestToast());

        // a refused request: the server's message as a toast, the screen stays
        type(a, R.id.input_password, "654321");
        a.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "用户名或密码错误".equals(latestToast()));
        assertFalse(a.isFinishing());
        assertNull(NornenixApplication.getInstance().getCurrentUser());

        type(a, R.id.input_password, "123456");
        a.findViewById(R.id.btn_login).performClick();
        // Success finishes the screen, sets the current user and saves the typed name and password
        // to preferences.
        waitFor(a::isFinishing);
        assertEquals("13800138000", NornenixApplication.getInstance().getCurrentUser().mobile);
        assertEquals("test", SharedPreferencesUtils.getString("username", null));
        assertEquals("123456", SharedPreferencesUtils.getString("password", null));
    }

    @Test
    public void register_codeCountdownWrongCodeThenRegistered() {
        Activity login = openLogin();
        login.findViewById(R.id.btn_register).performClick();
        // The register button only starts RegisterActivity; open builds the screen from that
        // started intent.
        final Activity a = open(shadowOf(login).getNextStartedActivity());
        final Button getCode = (Button) a.findViewById(R.id.get_code);

        // Seven digits fail the local format check, so no request is sent.
        type(a, R.id.input_phone, "1390013");
        getCode.performClick();
        assertEquals("手机号码格式不正确", latestToast());

        type(a, R.id.input_phone, "13900139000");
        getCode.performClick();
        // Once the code request is answered the button counts down from 60 with no click listener.
        // It shows 59 one second later and resets, with its listener restored, after a further 60
        // seconds.
        waitFor(() -> "60秒后重新获取".equals(getCode.getText().toString()));
        assertFalse(getCode.hasOnClickListeners());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒后重新获取", getCode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.hasOnClickListeners());

        type(a, R.id.input_password, "abc123");
        // Chooses a code that cannot match: "000000" unless that is the code sent, then "111111".
        type(a, R.id.input_code, "000000".equals(Backend.lastCode("13900139000")) ? "111111" : "000000");
        a.findViewById(R.id.btn_register).performClick();
        waitFor(() -> "验证码错误".equals(latestToast()));
        assertFalse(a.isFinishing());

        type(a, R.id.input_code, Backend.lastCode("13900139000"));
        a.findViewById(R.id.btn_register).performClick();
        waitFor(a::isFinishing);
        assertEquals("13900139000", NornenixApplication.getInstance().getCurrentUser().mobile);
        // The new account is appended to the end of the store, with its password saved as the
        // lowercase MD5 hex of the typed text.
        Store.User stored = Backend.store.users.get(Backend.store.users.size() - 1);
        assertEquals("13900139000", stored.mobile);
        assertEquals(EncryptUtils.str2MD5("abc123").toLowerCase(), stored.password);
    }

    @Test
    public void register_leftDuringCountdown_stopsCounting() {
        // Built directly, without the login screen's intent, since only the countdown is under
        // test.
        ActivityController<RegisterActivity> c = Robolectric.buildActivity(RegisterActivity.class).setup();
        final Button getCode = (Button) c.get().findViewById(R.id.get_code);
        type(c.get(), R.id.input_phone, "13900139000");
        getCode.performClick();
        waitFor(() -> "60秒后重新获取".equals(getCode.getText().toString()));
        // Destroying the activity stops the countdown, so two more seconds of looper time leave
        // the text at 60.
        c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("60秒后重新获取", getCode.getText().toString());
    }

    @Test
    public void forgotPassword_newPasswordDialogAndNoPhoneSupportDialog() {
        Activity login = openLogin();
        login.findViewById(R.id.btn_find_password).performClick();
        Activity a = open(shadowOf(login).getNextStartedActivity());

        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入手机号/用户名", latestToast());

        type(a, R.id.input_username, "test");
        a.findViewById(R.id.btn_submit).performClick();
        AlertDialog dialog = answerDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("13800138000"));
        // The reset password is the code sent to the user's phone; the stored hash must equal the
        // MD5 of that code, compared without regard to case.
        assertEquals(EncryptUtils.str2MD5(Backend.lastCode("13800138000")).toLowerCase(),
                Backend.store.users.get(0).password.toLowerCase());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the dialog closes the screen.
        assertTrue(a.isFinishing());

        // a user with no phone bound: the support dialog, which dials
        Store.User nophone = new Store.User();
        // This user has no mobile set, which sends the reset flow to the support dialog.
        nophone.userId = 2;
        nophone.userName = "nophone";
        nophone.password = EncryptUtils.str2MD5("123456");
        Backend.store.users.add(nophone);
        // The finished screen serves only as the context for a fresh intent to the same class.
        Activity b = open(new Intent(a, a.getClass()));
        type(b, R.id.input_username, "nophone");
        b.findViewById(R.id.btn_submit).performClick();
        AlertDialog support = answerDialog();
        assertEquals("您未绑定手机，请拨打客服电话400-555-0100重置密码。", shadowOf(support).getMessage().toString());
        support.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The support dialog's positive button opens the dialer on the support number instead of
        // calling directly.
        Intent dial = shadowOf(b).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-555-0100", dial.getDataString());
    }
}
