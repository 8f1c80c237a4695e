package com.nornenix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nornenix.api.controller.TaskController;
import com.nornenix.model.User;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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

    /** Idles the main looper, where async-http hands its answers, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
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
