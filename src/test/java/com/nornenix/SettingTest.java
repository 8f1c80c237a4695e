/*
 * Drives the settings screens through Robolectric. It covers the settings tab while logged out,
 * the SettingActivity rows including cache clearing, the BaseInfoActivity rows with their intent
 * extras, and the balance screen, which refreshes from Backend.store. The helpers click and next
 * work as a pair: click builds a row view from the list's adapter and fires performItemClick on
 * it, and next pops the intent of the activity that the click started. Every test except the first
 * calls login first, so the screens see a current user.
 */
package com.nornenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.nornenix.activity.AboutActivity;
import com.nornenix.activity.BalanceActivity;
import com.nornenix.activity.BaseInfoActivity;
import com.nornenix.activity.BindEmailActivity;
import com.nornenix.activity.BindPhoneActivity;
import com.nornenix.activity.LoginActivity;
import com.nornenix.activity.MainActivity;
import com.nornenix.activity.OffActivity;
import com.nornenix.activity.OralDocumentListActivity;
import com.nornenix.activity.PushFilterActivity;
import com.nornenix.activity.ResetPswActivity;
import com.nornenix.activity.SettingActivity;
import com.nornenix.base.Constants;
import com.nornenix.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.time.Duration;

import backend.Backend;

public class SettingTest extends AppTestCase {

    /**
     * Pops the next started intent from the shadow, so each call consumes one start; it fails with
     * a NullPointerException if nothing was started.
     */
    private static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private static void click(ListView list, int position) {
        // The row view comes fresh from the adapter, so the list need not be laid out; the
        // position doubles as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void settingsTabLoggedOutOpensLogin() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(main).getNextStartedActivity(); // 忽略启动时的其他界面
        ((RadioButton) main.findViewById(R.id.tab_5)).performClick();
        // Tab 5 maps to pager index 4, because pages are counted from zero.
        assertEquals(4, main.mViewPager.getCurrentItem());
        ListView list = (ListView) main.findViewById(R.id.setting_list);
        assertEquals("我的牙币", list.getAdapter().getItem(2));
        // With no user logged in, the coin row leads to LoginActivity instead of the balance
        // screen.
        click(list, 2);
        assertEquals(LoginActivity.class.getName(), next(main));
    }

    @Test
    public void settingsRowsOpenScreensAndClearCache() throws Exception {
        login();
        SettingActivity a = Robolectric.setupActivity(SettingActivity.class);
        ListView list = (ListView) a.findViewById(R.id.setting_list);
        // Indexed by row; the null at index 3 marks the clear-cache row, which opens nothing and
        // is checked after the loop.
        Class<?>[] screens = {BaseInfoActivity.class, OralDocumentListActivity.class,
                BalanceActivity.class, null, AboutActivity.class};
        for (int i = 0; i < screens.length; i++) {
            if (screens[i] != null) {
                click(list, i);
                assertEquals(screens[i].getName(), next(a));
            }
        }
        // A file in a subdirectory checks that clearing removes nested content and the temp
        // directory itself, not just top-level files.
        File temp = new File(Constants.TEMP_PATH, "sub/update.apk");
        temp.getParentFile().mkdirs();
        assertTrue(temp.createNewFile());
        click(list, 3);
        assertFalse(temp.exists());
        assertFalse(new File(Constants.TEMP_PATH).exists());
        // The success toast is shown only after three seconds of main-looper time, so the clock is
        // advanced before reading it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(a.getString(R.string.toast_clear_temp_success), latestToast());
    }

    @Test
    public void baseInfoShowsNameAndOpensRows() {
        login();
        BaseInfoActivity a = Robolectric.setupActivity(BaseInfoActivity.class);
        ListView list = a.mBaseInfoList;
        // Row 0's info view shows the logged-in user's name.
        TextView name = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.info);
        assertEquals("test", name.getText().toString());
        click(list, 1);
        Intent bind = shadowOf(a).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        // The phone row hands the current mobile number to the bind screen as KEY_EXTRA; the email
        // row below does the same with the email.
        assertEquals("13800138000", bind.getStringExtra("KEY_EXTRA"));
        click(list, 2);
        Intent email = shadowOf(a).getNextStartedActivity();
        assertEquals(BindEmailActivity.class.getName(), email.getComponent().getClassName());
        assertEquals("test@example.com", email.getStringExtra("KEY_EXTRA"));
        click(list, 3);
        assertEquals(ResetPswActivity.class.getName(), next(a));
        click(list, 4);
        assertEquals(PushFilterActivity.class.getName(), next(a));
    }

    @Test
    public void balanceRefreshedByLoginAndOpensMall() {
        login();
        // The stored credentials let the balance screen log in again.
        SharedPreferencesUtils.putString("username", "test");
        SharedPreferencesUtils.putString("password", "123456");
        // The coin count changes on the backend only after login, so the screen can show 35 only
        // by fetching fresh data.
        Backend.store.users.get(0).yaBi = 35;
        BalanceActivity a = Robolectric.setupActivity(BalanceActivity.class);
        TextView balance = (TextView) a.findViewById(R.id.balance);
        // Waits for the refreshed text, then checks that the application's current user got the
        // same balance.
        waitFor(() -> balance.getText().toString().endsWith("35"));
        assertEquals("test，您的牙币余额：35", balance.getText().toString());
        assertEquals(35.0, NornenixApplication.getInstance().getCurrentUser().balance, 0);
        a.findViewById(R.id.btn_goto_mall).performClick();
        assertEquals(OffActivity.class.getName(), next(a));
    }
}
