/*
 * Exercises the advice list on tab 4 of MainActivity and the daily quiz card in YizhuFragment, on
 * a fixed screen size so enough rows lay out for getChildAt to reach them. The list pages ten
 * advices between its header and footer; load more adds the last two and changes the footer text.
 * An advice opens YizhuDetailActivity, which loads its HTML into a WebView. For the quiz, the test
 * finds the right answer by matching the card's option A against Backend.store.tasks, fakes a GPS
 * fix near the task's clinic, then checks the coin reward and the result screen's distance.
 * LocationUtils statics are reset in finally because they are global.
 */
package com.nornenix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.nornenix.activity.MainActivity;
import com.nornenix.activity.YizhuDetailActivity;
import com.nornenix.activity.YizhuTaskActivity;
import com.nornenix.fragment.YizhuFragment;
import com.nornenix.utils.LocationUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import backend.Backend;
import backend.Store;

/** The doctor's orders (tab 4) and the daily quiz, on a phone-sized screen. */
@Config(qualifiers = "w360dp-h780dp")
public class YizhuTest extends AppTestCase {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void ordersPagedAndDailyQuizEarnsCoin() {
        // Advice index 1 has no detail, so its row, list child 2, hides its text view.
        Backend.store.advices.get(1).detail = null; // 美白优惠 has no text
        login();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.tab_4).performClick();
        YizhuFragment yizhu = fragment(main, YizhuFragment.class);
        // ten messages between the list's header and footer
        waitFor(() -> yizhu.mYizhuList.getCount() == 12);
        // A short idle lets the list lay out its children before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Child 0 is the header, so child 1 is the first advice.
        View first = yizhu.mYizhuList.getChildAt(1);
        assertEquals("复查提醒", text(first, R.id.title));
        assertEquals("康乐口腔诊所", text(first, R.id.location));
        assertEquals(View.GONE, yizhu.mYizhuList.getChildAt(2).findViewById(R.id.text).getVisibility());

        // load more: the last two
        TextView footer = footer(yizhu.mYizhuList);
        assertEquals("加载更多", footer.getText().toString());
        footer.performClick();
        // 14 is the 12 earlier rows plus the two remaining advices; after that the footer reports
        // that nothing is left.
        waitFor(() -> yizhu.mYizhuList.getCount() == 14);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("没有更多了", footer.getText().toString());

        // an advice opens its detail
        yizhu.mYizhuList.getChildAt(1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(YizhuDetailActivity.class.getName(), intent.getComponent().getClassName());
        YizhuDetailActivity detail = Robolectric.buildActivity(YizhuDetailActivity.class, intent).setup().get();
        assertEquals("复查提醒", text(detail.getWindow().getDecorView(), R.id.yizhu_title));
        assertEquals("<p>您好，请于下周到诊所复查牙龈情况。</p>",
                shadowOf((WebView) detail.findViewById(R.id.yizhu_desc)).getLastLoadData().data);

        // today's quiz, answered right, with a device fix 0.01 degree south of the clinic
        Store.Task task = null;
        // Every task is compared and the last match wins; if none matches, task stays null and the
        // clinic lookup throws.
        for (Store.Task t : Backend.store.tasks) {
            if (("A:" + t.answerList.get(0).description).equals(yizhu.mA.getText().toString())) {
                task = t;
            }
        }
        // clinicId counts from 1, so it is shifted to a zero-based list index.
        Store.Clinic clinic = Backend.store.clinics.get(task.clinicId - 1);
        assertEquals("本期供稿：" + clinic.clinicName, yizhu.mTaskFrom.getText().toString());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // 0.01 degree of latitude is about 111 km × 0.01, or 1.11 km, which the result screen
        // shows as "1.1km".
        fix.setLatitude(Double.parseDouble(clinic.latitude) - 0.01);
        fix.setLongitude(Double.parseDouble(clinic.longitude));
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Registering the location service makes it read the last known fix set just above.
        NornenixApplication.getInstance().registerBDLocationService();
        try {
            // The answer letter picks the button by offset from 'A'; for example 'C' − 'A' = 2
            // selects mChooseC.
            View choose = new View[] {yizhu.mChooseA, yizhu.mChooseB, yizhu.mChooseC, yizhu.mChooseD}
                    [task.answer.charAt(0) - 'A'];
            choose.performClick();
            waitFor(() -> "回答正确，获得1个牙币".equals(latestToast()));
            // One coin is added on the backend, taking the user from 20 to 21.
            assertEquals(21.0, Backend.store.users.get(0).yaBi, 0);

            intent = shadowOf(main).getNextStartedActivity();
            assertEquals(YizhuTaskActivity.class.getName(), intent.getComponent().getClassName());
            YizhuTaskActivity result = Robolectric.buildActivity(YizhuTaskActivity.class, intent).setup().get();
            assertEquals("\\^o^/ ，恭喜您答对了！", text(result.getWindow().getDecorView(), R.id.task_result_big));
            assertEquals(clinic.clinicName, text(result.getWindow().getDecorView(), R.id.clinic_name));
            assertEquals("1.1km", text(result.getWindow().getDecorView(), R.id.location));
        } finally {
            // These statics outlive the test, so they are cleared even when an assertion fails.
            LocationUtils.LATITUDE = 0;
            LocationUtils.LONGITUDE = 0;
            LocationUtils.CITY = null;
        }

        // answered today: the card stays hidden
        controller.pause().resume();
        assertEquals(View.GONE, yizhu.mTaskLayout.getVisibility());
    }

    @Test
    public void failedLoadAndRefreshEnd() throws Exception {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_4).performClick();
        YizhuFragment yizhu = fragment(main, YizhuFragment.class);
        waitFor(() -> yizhu.mYizhuList.getCount() == 12);

        // With the network off, load more fails and the footer shows the same end text as a
        // finished list.
        network(false);
        footer(yizhu.mYizhuList).performClick();
        drainRequests();
        assertEquals("没有更多了", footer(yizhu.mYizhuList).getText().toString());
        // A failed refresh still ends, returning the header to its idle pull-to-refresh text.
        pullToRefresh(yizhu.mYizhuList);
        drainRequests();
        // Adapter position 0 is the header, built here as a TextView so its text can be read.
        assertEquals("下拉刷新", ((TextView) yizhu.mYizhuList.getAdapter().getView(0, null, null)).getText().toString());
    }
}
