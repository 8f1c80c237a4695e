/*
 * Robolectric tests for the oral-health page on tab 2 of MainActivity and for KouQiangQActivity,
 * the questionnaire that sets a cleaning cycle. Each test changes the static Backend.store first,
 * then logs in, so that the screens load the changed data. The tests drive the screens by clicking
 * views. They idle the main looper or use waitFor until the asynchronous loads and saves have
 * landed. The questionnaire test then resumes the main screen to check that the saved cycle shows
 * up on the page.
 */
package com.nornenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nornenix.activity.KouQiangJKSplashActivity;
import com.nornenix.activity.KouQiangMRSplashActivity;
import com.nornenix.activity.KouQiangQActivity;
import com.nornenix.activity.MainActivity;
import com.nornenix.base.Constants;
import com.nornenix.fragment.KouQiangFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import backend.Backend;
import backend.Store;

/** Oral health (tab 2) and the cleaning-cycle questionnaire. */
public class KouQiangTest extends AppTestCase {

    /**
     * Maps an option index 0 to 4 onto the page's buttons. An index above 4 throws
     * ArrayIndexOutOfBoundsException in answer.
     */
    private static final int[] OPTIONS = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4};

    /** The logged-in user's main screen switched to tab 2, once its mouth record has come. */
    private static KouQiangFragment openTab2(MainActivity main) {
        // The click switches the page, but its data arrives later.
        main.findViewById(R.id.tab_2).performClick();
        KouQiangFragment kq = fragment(main, KouQiangFragment.class);
        // The pager gets an adapter once the mouth request has finished, with or without a record,
        // so the same wait works for the no-record test.
        waitFor(() -> kq.mKouPager.getAdapter() != null);
        return kq;
    }

    /** The arrow's left margin on the cycle bar, as the page places it after the given days. */
    private static int arrowMargin(long days, int cycle) {
        // The bar starts 32/640 of the screen width from each edge, and a month counts as 30 days.
        // For example, at width 640, startX is 32 and the usable width is 576. Sixty days on an
        // 11-month cycle gives 32 + 576*60/330 = 32 + 104 = 136. The division truncates after the
        // multiplication, and cycle must not be 0.
        int startX = Constants.SCREEN_WIDTH * 32 / 640;
        return (int) (startX + (Constants.SCREEN_WIDTH - startX * 2) * days / (cycle * 30));
    }

    private static int leftMargin(View v) {
        // Throws ClassCastException unless the view sits in a RelativeLayout.
        return ((RelativeLayout.LayoutParams) v.getLayoutParams()).leftMargin;
    }

    /** Ticks one option on each page in turn (a box on the multiple-choice pages) and goes on. */
    private static void answer(KouQiangQActivity q, int... options) {
        // Each value fills one page in order, so the array length sets how many pages get
        // answered.
        for (int option : options) {
            q.findViewById(OPTIONS[option]).performClick();
            q.findViewById(R.id.btn_next).performClick();
            // Runs the posted work so the next page is in place before the next click.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void oralHealthShowsScoresPicturesAndCycle() {
        // Logging in before the activity is built means it starts with the session and loads the
        // seeded record.
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        KouQiangFragment kq = openTab2(main);

        assertEquals("张三的口腔", ((TextView) main.findViewById(R.id.title)).getText().toString());
        assertEquals("口腔综合得分：75", kq.mTitleScore.getText().toString());
        assertEquals("28.0分", kq.mQJScore.getText().toString());
        assertEquals("85分", kq.mJKScore.getText().toString());
        assertEquals("80.0分", kq.mMRScore.getText().toString());
        // The four bars show the four sub-scores of the record as progress values.
        assertEquals(82, kq.mMrScoreMb.getProgress());
        assertEquals(85, kq.mMrScoreYh.getProgress());
        assertEquals(90, kq.mMrScoreYl.getProgress());
        assertEquals(78, kq.mMrScoreYx.getProgress());
        // scored: no activation, no tips
        assertEquals(View.GONE, kq.mActivation.getVisibility());
        assertEquals(View.GONE, kq.mJihuo.getVisibility());

        // two pictures, each with its diagnosis
        assertEquals(2, kq.mKouPager.getAdapter().getCount());
        // The counter and the diagnosis follow the pager's current page, so setCurrentItem updates
        // both.
        assertEquals("1/2", kq.mKouqiangPages.getText().toString());
        assertEquals("诊断：轻度牙龈炎", kq.mZhenduan.getText().toString());
        kq.mKouPager.setCurrentItem(1);
        assertEquals("2/2", kq.mKouqiangPages.getText().toString());
        assertEquals("诊断：龋齿", kq.mZhenduan.getText().toString());
        assertEquals("诊所：康乐口腔诊所", kq.mClinic.getText().toString());

        // cycle 6 months, the arrow where the days since 2024-01-15 put it
        assertEquals(View.VISIBLE, kq.mJiantou.getVisibility());
        // getCreatedFromResId shows which cycle image was set, here the one for 6 months.
        assertEquals(R.drawable.zhouqi_6, shadowOf(kq.mCycleLayout.getBackground()).getCreatedFromResId());
        // The day count is taken from the real current date, the same way the page computes it.
        long days = ChronoUnit.DAYS.between(LocalDate.of(2024, 1, 15), LocalDate.now());
        assertEquals(arrowMargin(days, 6), leftMargin(kq.mJiantou));
    }

    /** A last cleaning date with no cycle set: no arrow to place. */
    @Test
    public void lastDateWithoutCycleHidesArrow() {
        // Set before login so the loaded record has a date but a cycle of 0.
        Backend.store.mouths.get(0).cycle = 0;
        login();
        KouQiangFragment kq = openTab2(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(View.GONE, kq.mJiantou.getVisibility());
    }

    @Test
    public void oralHealthWithoutRecordOffersTips() {
        // With no record, each score reads "--", and the questionnaire entry and tips appear.
        Backend.store.mouths.clear();
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        KouQiangFragment kq = openTab2(main);

        assertEquals("--", kq.mQJScore.getText().toString());
        assertEquals("--", kq.mJKScore.getText().toString());
        assertEquals("--", kq.mMRScore.getText().toString());
        assertEquals(View.VISIBLE, kq.mActivation.getVisibility());
        assertEquals(View.GONE, kq.mJiantou.getVisibility());

        assertEquals(View.VISIBLE, kq.mJihuo.getVisibility());
        kq.mJihuo.performClick();
        // getNextStartedActivity removes the intent it returns, so the next call sees only later
        // starts.
        Intent jk = shadowOf(main).getNextStartedActivity();
        assertEquals(KouQiangJKSplashActivity.class.getName(), jk.getComponent().getClassName());
        // Builds the splash from the exact intent to check that it starts with what the tab sends.
        Robolectric.buildActivity(KouQiangJKSplashActivity.class, jk).setup();

        assertEquals(View.VISIBLE, kq.mJihuo1.getVisibility());
        kq.mJihuo1.performClick();
        Intent mr = shadowOf(main).getNextStartedActivity();
        assertEquals(KouQiangMRSplashActivity.class.getName(), mr.getComponent().getClassName());
        Robolectric.buildActivity(KouQiangMRSplashActivity.class, mr).setup();
    }

    @Test
    public void questionnaireSetsCycleShownOnOralHealth() {
        Backend.store.mouths.clear();
        login();
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        KouQiangFragment kq = openTab2(mainController.get());
        // With no record, the entry opens the questionnaire.
        kq.mActivation.performClick();
        Intent intent = shadowOf(mainController.get()).getNextStartedActivity();
        assertEquals(KouQiangQActivity.class.getName(), intent.getComponent().getClassName());
        // Pausing and stopping stand for the main screen being covered, so the later start and
        // resume make it reload.
        mainController.pause().stop();

        KouQiangQActivity q = Robolectric.buildActivity(KouQiangQActivity.class, intent).setup().get();
        // dId arrives as the "dId" extra of the intent, the current document's id.
        assertEquals(1, q.dId);
        // no answer: refused
        q.findViewById(R.id.btn_next).performClick();
        assertEquals("请至少选择一个答案", latestToast());
        // The first option on every page gives 88, which falls in the band ending at 89 and so
        // gives an 11-month cycle.
        answer(q, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0); // 4+10+10+10+10+4+10+10+10+10 = 88
        assertEquals(11, q.cycle);

        DatePicker picker = (DatePicker) q.findViewById(R.id.datePicker);
        LocalDate future = LocalDate.now().plusDays(1);
        // DatePicker months run from 0, hence the -1.
        picker.updateDate(future.getYear(), future.getMonthValue() - 1, future.getDayOfMonth());
        // A date after today is refused and nothing is stored.
        q.findViewById(R.id.btn_confirm).performClick();
        assertEquals("日期不能晚于今天", latestToast());
        assertTrue(Backend.store.mouths.isEmpty());

        LocalDate last = LocalDate.now().minusDays(60);
        picker.updateDate(last.getYear(), last.getMonthValue() - 1, last.getDayOfMonth());
        q.findViewById(R.id.btn_confirm).performClick();
        // The save is asynchronous, and the activity finishes only after it succeeds.
        waitFor(q::isFinishing);
        assertEquals("设置成功，建议每11个月洁牙一次", latestToast());
        Store.Mouth mouth = Backend.store.mouths.get(0);
        assertEquals(1, mouth.dId);
        assertEquals(11, mouth.cycle);
        // lastDate is stored as a yyyy-MM-dd string, the same form as LocalDate.toString.
        assertEquals(last.toString(), mouth.lastDate);

        // back on tab 2 the page reloads and shows the cycle
        mainController.start().resume();
        waitFor(() -> kq.mJiantou.getVisibility() == View.VISIBLE);
        assertEquals(R.drawable.zhouqi_11, shadowOf(kq.mCycleLayout.getBackground()).getCreatedFromResId());
        // Sixty days on an 11-month cycle, computed the same way as the page.
        assertEquals(arrowMargin(60, 11), leftMargin(kq.mJiantou));
    }

    /** The score bands of the questionnaire, at their edges, through the activity's own pages. */
    @Test
    public void questionnaireCycleFromScoreBands() {
        // Each pair of rows sits on both sides of a band edge (29/30, 74/75, 89/90), with the
        // expected cycle given in cycles below.
        int[][] answers = {
                {4, 4, 3, 0, 0, 4, 3, 3, 1, 3}, // 29
                {4, 4, 3, 0, 0, 3, 3, 3, 1, 3}, // 30
                {1, 0, 0, 1, 1, 2, 0, 0, 1, 1}, // 74
                {1, 0, 0, 1, 1, 1, 0, 0, 1, 1}, // 75
                {1, 0, 0, 0, 0, 1, 0, 0, 0, 1}, // 89
                {1, 0, 0, 0, 0, 0, 0, 0, 0, 1}, // 90
        };
        int[] cycles = {3, 4, 8, 9, 11, 12};
        for (int i = 0; i < answers.length; i++) {
            // A fresh activity for each row, since answering all pages leaves the previous one on
            // its date page.
            KouQiangQActivity q = Robolectric.buildActivity(KouQiangQActivity.class,
                    new Intent().putExtra("dId", 1)).setup().get();
            answer(q, answers[i]);
            // The message names the row that failed.
            assertEquals("row " + i, cycles[i], q.cycle);
        }
    }
}
