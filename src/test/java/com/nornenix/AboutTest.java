/*
 * Checks that the about screen, once created, shows its title text and has its WebView load the
 * expected page, using the backend set-up shared by AppTestCase.
 */
package com.nornenix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.nornenix.activity.AboutActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The about page. */
public class AboutTest extends AppTestCase {

    @Test
    public void aboutLoadsItsPage() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.title)).getText().toString());
        // The shadow records the URL last passed to loadUrl, so nothing has to be fetched for this
        // check.
        assertEquals("http://www.dental-app.example/aboutus.html",
                shadowOf((WebView) about.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
