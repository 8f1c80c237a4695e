/*
 * Covers the path from splash through guide to main. The first launch fetches the city list and
 * opens the guide. A later launch with stored credentials logs in again and opens main. An empty
 * city list still reaches the guide, and the last guide page leads to main. The splash screen
 * navigates only after three seconds of main-looper time, so each test first waits for the network
 * result and then advances the clock.
 */
package com.nornenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.nornenix.activity.GuideActivity;
import com.nornenix.activity.MainActivity;
import com.nornenix.activity.SplashActivity;
import com.nornenix.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import backend.Backend;

public class StartTest extends AppTestCase {

    @Test
    public void firstStartFetchesCitiesAndOpensGuide() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The splash screen sets the default city once the city list answer arrives.
        waitFor(() -> NornenixApplication.getInstance().getDefaultCity() != null);
        assertEquals("北京", NornenixApplication.getInstance().getDefaultCity().name);
        // Moves the clock past the splash delay so the next screen is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(GuideActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // the next start: the guide is remembered, the stored credentials log the user in again
        SharedPreferencesUtils.putString("username", "test");
        SharedPreferencesUtils.putString("password", "123456");
        // A second splash in the same test; the guide flag saved by the first run sends this one
        // to MainActivity.
        SplashActivity again = Robolectric.setupActivity(SplashActivity.class);
        waitFor(() -> NornenixApplication.getInstance().getCurrentUser() != null);
        assertEquals("test", NornenixApplication.getInstance().getCurrentUser().userName);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // The splash finishes itself so it is not left on the back stack.
        assertTrue(again.isFinishing());
    }

    @Test
    public void firstStartWithNoCitiesStillOpensGuide() throws Exception {
        // With no cities on the backend the default city stays null, and startup still proceeds to
        // the guide.
        Backend.store.cities.clear();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Lets the city request complete before the null check, so the assertion is not just
        // reading the state from before the request.
        drainRequests();
        assertNull(NornenixApplication.getInstance().getDefaultCity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(GuideActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guideLastPageOpensMain() {
        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_pager);
        // Three pages, so index 2 is the last; it is selected without a smooth scroll and the
        // looper is idled so the pager creates its page views.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        View last = null;
        // Pager children are not in page order, so every child is scanned for the image with a
        // click listener.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View image = pager.getChildAt(i).findViewById(R.id.image_guide);
            if (image.hasOnClickListeners()) {
                last = image; // only the last page answers a tap
            }
        }
        assertNotNull(last);
        last.performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
