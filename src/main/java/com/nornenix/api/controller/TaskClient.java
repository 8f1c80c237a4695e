/*
 * Sends HTTP requests through one shared AsyncHttpClient with a 20 second timeout and a persistent
 * cookie store, reached through the singleton from getClient. Callers either pass their own
 * response handler, or register a TaskCallback under a target string and send with a request code.
 * In the second case MultiAsyncHttpResponseHandlers looks up that callback when the request is
 * issued and forwards start, success, failure and finish to it with the code. The client's thread
 * pool keeps each submitted request in RUNNING until the main looper has run its removal, which is
 * posted once the task is done.
 */
package com.nornenix.api.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.nornenix.NornenixApplication;
import com.nornenix.utils.Logger;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskClient {

    private static final String TAG = TaskClient.class.getSimpleName();

    private static AsyncHttpClient ASYNC_HTTP_CLIENT = new AsyncHttpClient();
    /**
     * These are static, so every request shares one client and one cookie store; building the
     * store needs the application instance when this class loads.
     */
    private static PersistentCookieStore COOKIE = new PersistentCookieStore(NornenixApplication.getInstance());

    /**
     * Created on the first getClient call and reused afterwards.
     */
    private static TaskClient CLIENT;

    /**
     * Synchronized because requests are added on the submitting thread and removed on the main
     * thread.
     */
    private static final Set<Runnable> RUNNING = Collections.synchronizedSet(new HashSet<Runnable>());

    /**
     * In milliseconds: 20 * 1000 gives a 20 second timeout.
     */
    private static final int TIMEOUT = 20 * 1000;

    private TaskCallback callback;

    private HashMap<String, TaskCallback> callbackMap = new HashMap<String, TaskCallback>();

    static {
        ASYNC_HTTP_CLIENT.setTimeout(TIMEOUT);
        ASYNC_HTTP_CLIENT.setCookieStore(COOKIE);
        // async-http 1.4.4 holds a handler only weakly once its request has run, so a GC could
        // drop the answer: each request is kept until the main looper has handed its answer on.
        ASYNC_HTTP_CLIENT.setThreadPool(new ThreadPoolExecutor(10, 10, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>()) {
            @Override
            protected <T> RunnableFuture<T> newTaskFor(final Runnable request, T value) {
                // Added before the FutureTask wraps it, so the request stays referenced from the
                // moment it is submitted.
                RUNNING.add(request);
                return new FutureTask<T>(request, value) {
                    @Override
                    protected void done() {
                        // done runs on the pool thread once the task completes, fails or is
                        // cancelled; posting the removal to the main looper queues it behind
                        // messages the request already posted there.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                RUNNING.remove(request);
                            }
                        });
                    }
                };
            }
        });
    }

    private TaskClient() {
    }

    public static TaskClient getClient() {
        if (CLIENT == null) {
            CLIENT = new TaskClient();
        }
        return CLIENT;
    }

    /**
     * One callback per target: registering the same target again replaces the earlier callback,
     * but handlers already created keep the one they looked up.
     */
    public void registerTaskCallback(TaskCallback callback, String target) {
        if (callbackMap != null) {
            Logger.d(TAG, String.format("add [ %s ] callback into callback map.", target));
            callbackMap.put(target, callback);
        }
    }

    public TaskCallback getTaskCallback(String target) {
        if (callbackMap != null) {
            return callbackMap.get(target);
        }
        return null;
    }

    /**
     * Handlers created before this call still hold the callback and keep calling it.
     */
    public void unRegisterTaskCallback(String target) {
        TaskCallback call = callbackMap.get(target);
        if (call != null) {
            Logger.d(TAG, String.format("remove [ %s ] callback from callback map.", target));
            callbackMap.remove(target);
        }
    }

    public void post(String requestUrl, int requestCode, String target) {
        ASYNC_HTTP_CLIENT.post(requestUrl, new MultiAsyncHttpResponseHandlers(requestCode, target));
    }

    /**
     * The callback for target is looked up right now, so it must be registered before this call.
     */
    public void get(String requestUrl, RequestParams params, int requestCode, String target) {
        ASYNC_HTTP_CLIENT.get(requestUrl, params, new MultiAsyncHttpResponseHandlers(requestCode, target));
    }

    public void get(String requestUrl, RequestParams params, AsyncHttpResponseHandler handler) {
        ASYNC_HTTP_CLIENT.get(requestUrl, params, handler);
    }

    public void post(String requestUrl, RequestParams params, AsyncHttpResponseHandler handler) {
        ASYNC_HTTP_CLIENT.post(requestUrl, params, handler);
    }

    public void cancelRequests(Context context, boolean mayInterruptIfRunning) {
        ASYNC_HTTP_CLIENT.cancelRequests(context, mayInterruptIfRunning);
    }

    /**
     * This inner class reads the enclosing client's callbackMap; if no callback was registered for
     * the target, every event is dropped.
     */
    final class MultiAsyncHttpResponseHandlers extends AsyncHttpResponseHandler {

        private int requestCode;

        private TaskCallback callback;

        private String target;

        public MultiAsyncHttpResponseHandlers(int requestCode, String target) {
            this.requestCode = requestCode;
            this.target = target;
            callback = callbackMap.get(target);
        }

        @Override
        public void onFailure(Throwable error, String content) {
            if (callback != null) {
                Logger.d(TAG, error.getMessage());
                callback.onFailure(requestCode, content);
            }
        }

        @Override
        public void onSuccess(String content) {
            if (callback != null) {
                Logger.d(TAG, String.format("Request Code : [%s] - [%s]", target, requestCode));
                Logger.d(TAG, String.format("Response Json : %s", content));
                callback.onSuccess(requestCode, content);
            }
        }

        @Override
        public void onStart() {
            if (callback != null) {
                callback.onStart(requestCode);
            }
        }

        @Override
        public void onFinish() {
            if (callback != null) {
                callback.onFinish(requestCode);
            }
        }

    }

}
