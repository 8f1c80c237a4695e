/*
 * Exercises the update path end to end. MainActivity's version check compares against
 * Backend.store.version, and its dialog starts UpdateService. The service downloads into
 * Constants.TEMP_PATH and reports through notifications whose content intents are fed back into
 * the same service. A finished download's intent opens the package installer view. Other tests
 * cover a failed download, a cancel while the file is still unsent, a sticky restart with no
 * intent, and an equal version. Notifications are read from the shadow NotificationManager at
 * index 0.
 */
package com.nornenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.nornenix.activity.MainActivity;
import com.nornenix.base.Constants;
import com.nornenix.update.UpdateService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.Backend;

/** The main screen's version check, the download service and the install intent. */
public class UpdateTest extends AppTestCase {

    private static String text(Notification n, String key) {
        // String.valueOf turns a missing extra into "null" instead of throwing, so polling
        // comparisons simply stay false until the text appears.
        return String.valueOf(n.extras.getCharSequence(key));
    }

    @Test
    public void newerVersionDownloadsThenInstalls() {
        // A backend version of 11 is newer than the app's, so the check opens the update dialog;
        // sameVersionNoDialog keeps the default.
        Backend.store.version.version = 11;
        Robolectric.buildActivity(MainActivity.class).setup();
        // The progress dialog shown during the check is itself an AlertDialog, so the wait lasts
        // until the latest dialog is some other AlertDialog.
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本:11", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        NornenixApplication app = NornenixApplication.getInstance();
        // The dialog starts the service through the application context, so the intent is taken
        // from the application's shadow.
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
        // Robolectric does not run a started service by itself, so the captured intent is replayed
        // here with flags 0 and startId 1.
        Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> "下载完成".equals(text(shadowOf(manager).getAllNotifications().get(0), Notification.EXTRA_TITLE)));
        assertEquals("点击安装", text(shadowOf(manager).getAllNotifications().get(0), Notification.EXTRA_TEXT));
        File apk = new File(Constants.TEMP_PATH, "update.apk");
        // The backend serves 64 KiB, or 65536 bytes, and the whole file must be on disk.
        assertEquals(64 * 1024, apk.length());

        // a tap on the finished notification: the install intent for that file
        Intent install = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        Robolectric.buildService(UpdateService.class, install).create().startCommand(0, 2);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // A file URI built from the APK's path, with the package-archive MIME type the installer
        // expects.
        assertEquals("file://" + apk.getPath(), view.getDataString());
        assertEquals("application/vnd.android.package-archive", view.getType());
    }

    private static Intent download(String url) {
        // Category 1 is the download request used by the dialog's intent; url and path tell the
        // service what to fetch and where to write it.
        return new Intent(NornenixApplication.getInstance(), UpdateService.class).putExtra("category", 1)
                .putExtra("url", url).putExtra("path", Constants.TEMP_PATH);
    }

    @Test
    public void failedDownloadOffersRetryAndStops() {
        UpdateService service = Robolectric.buildService(UpdateService.class,
                download("http://api.example/missing.apk")).create().startCommand(0, 1).get();
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> "下载失败".equals(String.valueOf(shadowOf(manager).getAllNotifications().get(0).tickerText)));
        // After the failure, the service stops itself within five seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(shadowOf(service).isStoppedBySelf());
        Notification n = shadowOf(manager).getAllNotifications().get(0);
        // Tapping the failure notification would restart the service with the RETRY_UPDATE
        // category.
        assertEquals(UpdateService.RETRY_UPDATE, shadowOf(n.contentIntent).getSavedIntent().getIntExtra("category", -1));
    }

    @Test
    public void cancelTapStopsDownload() throws Exception {
        File apk = new File(Constants.TEMP_PATH, "update.apk");
        apk.getParentFile().mkdirs();
        // Because the file exists beforehand, its later absence proves the service deletes it, not
        // merely that it was never written.
        new FileOutputStream(apk).close(); // a file left by an earlier download
        ServiceController<UpdateService> service;
        NotificationManager manager;
        long tap;
        synchronized (Backend.class) { // the file is asked for, not yet sent, when the tap comes
            service = Robolectric.buildService(UpdateService.class,
                    download(Backend.store.version.downLoadUrl)).create().startCommand(0, 1);
            manager = (NotificationManager) service.get().getSystemService(Context.NOTIFICATION_SERVICE);
            tap = System.currentTimeMillis();
            // The same controller receives the first notification's intent with startId 2, which
            // stands for the user's tap during the download.
            service.withIntent(shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent())
                    .startCommand(0, 2);
            assertTrue(System.currentTimeMillis() - tap < 5000); // the main thread is not held
        }
        // This wait runs after the monitor is released, so the download thread can proceed and
        // notice the cancel.
        waitFor(() -> !apk.exists()); // the download thread stops and drops its unfinished file
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty()); // no notification again, no install prompt
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void stickyRestartWithoutIntentStops() {
        // Built and created but never started, then called with a null intent and
        // START_FLAG_RETRY, as a sticky restart would.
        UpdateService service = Robolectric.buildService(UpdateService.class).create().get();
        service.onStartCommand(null, Service.START_FLAG_RETRY, 1);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void sameVersionNoDialog() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        drainRequests(); // the version answer has come
        // Every shown dialog is checked, and only progress dialogs may appear when the versions
        // are equal.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof AlertDialog && !(d instanceof ProgressDialog));
        }
    }
}
