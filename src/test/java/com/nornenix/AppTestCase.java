package com.nornenix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.widget.TextView;

import com.nornenix.api.controller.TaskClient;
import com.nornenix.api.controller.TaskController;
import com.nornenix.model.User;
import com.nornenix.view.AutoListView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InterruptedIOException;
import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * The app under Robolectric against the backend stand-in: the server starts once, its store is
 * reset before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @Before
    public void resetServer() throws Exception {
        Backend.reset();
    }

    /** Lets requests still under way answer within their test: late, they would touch its views in the next. */
    @After
    public void drainRequests() throws Exception {
        Field client = TaskClient.class.getDeclaredField("ASYNC_HTTP_CLIENT");
        Field pool = AsyncHttpClient.class.getDeclaredField("threadPool");
        client.setAccessible(true);
        pool.setAccessible(true);
        ThreadPoolExecutor p = (ThreadPoolExecutor) pool.get(client.get(null));
        waitFor(() -> p.getActiveCount() == 0 && p.getQueue().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        network(true);
    }

    /** Fails each request before it is sent, as a lost network does (async-http does not retry it). */
    private static class Offline implements HttpRequestInterceptor {
        @Override
        public void process(HttpRequest request, HttpContext context) throws InterruptedIOException {
            throw new InterruptedIOException("offline");
        }
    }

    /** Without network every request ends in the handler's onFailure; with it they reach the server again. */
    protected static void network(boolean up) throws Exception {
        Field client = TaskClient.class.getDeclaredField("ASYNC_HTTP_CLIENT");
        client.setAccessible(true);
        DefaultHttpClient http = (DefaultHttpClient) ((AsyncHttpClient) client.get(null)).getHttpClient();
        http.removeRequestInterceptorByClass(Offline.class);
        if (!up) {
            http.addRequestInterceptor(new Offline());
        }
    }

    /** Idles the main looper, where async-http hands its answers, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000; // a first request in a busy JVM can be slow
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Pulls the list's header down and lets go, as a finger does. */
    protected static void pullToRefresh(AutoListView list) {
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 1000, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 1000, 0));
    }

    /** A first page, then a next page that fails for want of network, then a pull: the footer's text after it. */
    protected String failLoadThenRefresh(AutoListView list) throws Exception {
        waitFor(() -> list.getAdapter().getCount() > 2);
        network(false);
        footer(list).performClick();
        drainRequests();
        network(true);
        pullToRefresh(list);
        drainRequests();
        return footer(list).getText().toString();
    }

    /** The list's footer: its text tells whether more can load, a tap loads the next page. */
    protected static TextView footer(AutoListView list) {
        return (TextView) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }

    /** The activity's fragment of the given class, e.g. one page of the main screen. */
    protected static <T> T fragment(FragmentActivity activity, Class<T> type) {
        for (Object f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The text of the screen's TextView with that id. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs the seeded user in through the app's own request, as LoginFragment does. */
    protected static User login() {
        final User[] user = new User[1];
        TaskController.getInstance().doLogin("test", "123456", null, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                try {
                    user[0] = TaskController.checkCode(response, User.class);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        });
        waitFor(() -> user[0] != null);
        NornenixApplication.getInstance().setUser(user[0]);
        return user[0];
    }
}
