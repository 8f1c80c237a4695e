package com.nornenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nornenix.activity.GuideActivity;
import com.nornenix.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class StartTest extends AppTestCase {

    @Test
    public void firstStartFetchesCitiesAndOpensGuide() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        waitFor(() -> NornenixApplication.getInstance().getDefaultCity() != null);
        assertNotNull(NornenixApplication.getInstance().getDefaultCity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(GuideActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
