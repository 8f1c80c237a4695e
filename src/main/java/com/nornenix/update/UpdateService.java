/*
 * Background service that downloads an update package and hands it to the installer, driven by a
 * category extra in each start command. START_UPDATE or RETRY_UPDATE creates an UpdateNotification
 * and runs DownloadApk on a new thread. That thread writes the file and posts UPDATE, FINISH or
 * FAIL messages to a Handler on the main thread, and handleMessage turns them into notification
 * changes. CANCEL_UPDATE clears the shared volatile isDownloading flag, which stops the read loop
 * and makes handleMessage ignore anything still queued. Finish, failure, cancel and install all
 * end with a delayed stopSelf.
 */
package com.nornenix.update;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.nornenix.NornenixApplication;
import com.nornenix.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Random;

public class UpdateService extends Service implements Handler.Callback {

    /**
     * Command codes read from the category extra; START_UPDATE and RETRY_UPDATE take the same
     * path.
     */
    public static final int CANCEL_UPDATE = 2;
    public static final int START_UPDATE = 1;

    public static final int RETRY_UPDATE = 3;
    public static final int INSTALL = 4;

    private static final int UPDATE = 1002;
    private static final int FAIL = 1001;
    /**
     * Used twice: as the connect timeout in milliseconds and as the delay before the service stops
     * itself.
     */
    private static final int TIMEOUT = 5000;
    private static final long DEFAULT_SIZE = 5000000;
    private static final int FINISH = 1003;

    // set false by a cancel: the download thread then stops and its late messages are dropped
    private volatile boolean isDownloading = false;
    private String errorString;
    private UpdateNotification notification;
    private Handler mHandler;

    private String url, path;

    @Override
    public void onCreate() {
        super.onCreate();

        // Created in onCreate, which runs on the main thread, so the Handler uses the main looper
        // and handleMessage runs there.
        mHandler = new Handler(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // a sticky restart after the process was killed brings no intent
        int type = intent == null ? -1 : intent.getIntExtra("category", -1);
        if (type == -1) {
            this.stopSelf();
        } else if (type == START_UPDATE || type == RETRY_UPDATE) {
            url = intent.getStringExtra("url");
            path = intent.getStringExtra("path");

            // Each start or retry gets a fresh random id, so a retry posts a new notification and
            // new PendingIntents rather than reusing the failed one's id.
            int id = new Random().nextInt();
            notification = new UpdateNotification(id, url, path);
            isDownloading = true;

            DownloadApk apk = new DownloadApk(id, url, path);
            new Thread(apk).start();
            notification.start();
            Logger.e("UpdateService", "notification start");
        } else if (type == CANCEL_UPDATE) {
            isDownloading = false;
            if (notification != null) {
                notification.remove();
            }
            stopService();
        } else if (type == INSTALL) {
            path = intent.getStringExtra("path");
            // The name is appended with no separator, so path must end with one: "/sdcard/app/"
            // gives "/sdcard/app/update.apk", the same file DownloadApk writes.
            String file = String.format("%s%s", path, "update.apk");
            Logger.d("update", "install " + file);

            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setDataAndType(Uri.fromFile(new File(file)),
                    "application/vnd.android.package-archive");
            // Required because the activity is started from the application context, not from an
            // activity.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            NornenixApplication.getInstance().startActivity(i);

            stopService();
        }
        // The default result of Service.onStartCommand is START_STICKY, which is why a restart can
        // arrive with a null intent.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (!isDownloading) {
            return false;
        }
        switch (message.what) {
            case UPDATE:
                if (notification != null) {
                    notification.update(message.arg2);
                }
                break;
            case FINISH:
                if (notification != null) {
                    notification.finished();
                }
                stopService();
                break;
            case FAIL:
                // the notification offers a retry
                if (notification != null) {
                    notification.failed();
                }
                stopService();
                break;
        }
        return false;
    }

    // Runs on the main thread, so the wait is posted rather than slept.
    private void stopService() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                UpdateService.this.stopSelf();
            }
        }, TIMEOUT);
    }

    /**
     * Downloads url into the file update.apk under path on its own thread. It reads the outer
     * isDownloading flag and notification field, and it reports only through mHandler.
     */
    class DownloadApk implements Runnable {
        private String apkPath;
        private int progress;
        private int id;
        private String url;
        private String path;

        public DownloadApk(int id, String url, String path) {
            this.id = id;
            this.url = url;
            this.path = path;
        }

        @Override
        public void run() {
            URL downloadUrl;
            HttpURLConnection conn = null;
            InputStream input = null;
            FileOutputStream output = null;
            int downloaded = 0, size = 0;
            try {
                Logger.e("UpdateService", "download start");
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdirs();
                }

                apkPath = String.format("%s%s", path, "update.apk");
                File apkFile = new File(apkPath);
                downloadUrl = new URL(url);
                conn = (HttpURLConnection) downloadUrl.openConnection();
                conn.setConnectTimeout(TIMEOUT);
                conn.connect();

                // Returns -1 when the server sends no length; that case is turned into a failure
                // below, since progress needs the total.
                size = conn.getContentLength();

                // A cancel may have arrived before the connection opened; in that case the
                // notification is left alone.
                if (notification != null) {
                    if (isDownloading) notification.start();
                } else {
                    throw new IOException("notification is null");
                }

                if (size == -1) {
                    throw new IOException("content length is -1");
                }

                input = conn.getInputStream();
                if (input == null) {
                    throw new IOException("input stream is null");
                }
                output = new FileOutputStream(apkFile);

                byte[] buffer = new byte[2048];
                int len = -1, step = 5;
                // The flag is tested before each read, so a cancel stops the loop once the chunk
                // in progress is written.
                while (isDownloading && (len = input.read(buffer)) != -1) {
                    downloaded += len;
                    // Example: size 1,000,000 and downloaded 60,000 give 6, which beats step 5, so
                    // one UPDATE goes out and step becomes 10. Step rises by only 5 per message,
                    // so after a jump it catches up one message per chunk.
                    progress = Math.round(downloaded / (float) size * 100);
                    // report progress in steps of 5 percent
                    if (progress > step) {
                        step += 5;

                        Message message = mHandler.obtainMessage();
                        message.what = UPDATE;
                        message.arg1 = this.id;
                        message.arg2 = progress;
                        mHandler.sendMessage(message);
                    }
                    output.write(buffer, 0, len);
                }
                // FINISH is sent only when every byte arrived; a cancelled loop ends short and
                // sends nothing, and size 0 never counts as finished.
                if (downloaded >= size && size != 0) {
                    Message message = mHandler.obtainMessage();
                    message.arg1 = this.id;
                    message.what = FINISH;
                    mHandler.sendMessage(message);
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                Message message = mHandler.obtainMessage();
                message.arg1 = this.id;
                message.what = FAIL;
                mHandler.sendMessage(message);
            } catch (IOException e) {
                e.printStackTrace();
                Message message = mHandler.obtainMessage();
                message.arg1 = this.id;
                message.what = FAIL;
                mHandler.sendMessage(message);
            } finally {
                try {
                    // drop an incomplete download
                    if (downloaded != size && size != 0) {
                        // apkPath is set by this point: size only becomes nonzero after apkPath is
                        // assigned, and any failure before that leaves size at 0.
                        File file = new File(apkPath);
                        file.delete();
                    }
                    if (input != null)
                        input.close();
                    if (output != null)
                        output.close();
                    if (conn != null)
                        conn.disconnect();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
