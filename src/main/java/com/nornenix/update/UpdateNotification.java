/*
 * Drives one status-bar notification through the life of an update download by subclassing
 * Notification. Each call changes the notification's own icon, ticker, flags, content view and tap
 * intent, then reposts it under the same id, so each call replaces what is shown. start must come
 * first: it builds the content view through setLatestEventInfo, which update reuses and which
 * error and failed write into. Each state points its tap at UpdateService with a different
 * category extra: cancel while downloading, retry after a problem, and install when finished.
 */
package com.nornenix.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.nornenix.NornenixApplication;
import com.nornenix.R;
import com.nornenix.utils.Res;

public class UpdateNotification extends Notification {

    /**
     * Serves as the notification id and as the request code of every PendingIntent built here;
     * remove cancels by it.
     */
    private int id;
    private int progress;
    private String url;
    private String filePath;

    private NotificationManager manager;

    /**
     * Upper bound of the progress bar, since progress is a percentage.
     */
    private final int max = 100;

    public UpdateNotification(int id, String url, String filePath) {
        this.progress = 0;
        this.id = id;
        this.url = url;
        this.filePath = filePath;

        manager = (NotificationManager) NornenixApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void start() {
        this.progress = 0;

        this.icon = android.R.drawable.stat_sys_download;
        this.tickerText = Res.getString(R.string.update_notification_start);
        // Ongoing, so the user cannot swipe the notification away while the download runs;
        // finished and error reset flags to 0.
        this.flags = Notification.FLAG_ONGOING_EVENT;

        Intent intent = new Intent();
        intent.setClassName(NornenixApplication.getInstance().getPackageName(), UpdateService.class.getName());
        // Tapping while downloading sends CANCEL_UPDATE back to UpdateService, with id, url and
        // path so the same download can be identified.
        intent.putExtra("category", UpdateService.CANCEL_UPDATE);
        intent.putExtra("id", id);
        intent.putExtra("url", url);
        intent.putExtra("path", filePath);

        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with the same request code, so the
        // new category and extras replace the old ones instead of being ignored.
        this.contentIntent = PendingIntent.getService(NornenixApplication.getInstance(),
                id, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        this.setLatestEventInfo(NornenixApplication.getInstance(),
                Res.getString(R.string.update_notification_downloading),
                progress + "%",
                this.contentIntent);
        manager.notify(id, this);
    }

    public void error(String message) {
        this.progress = 0;
        this.flags = 0;
        this.icon = android.R.drawable.stat_sys_warning;
        this.tickerText = Res.getString(R.string.update_notification_error);

        // Writes into the contentView left by start's setLatestEventInfo call; the view is not
        // rebuilt here.
        this.contentView.setImageViewResource(R.id.downloadImage, R.drawable.ic_launcher);
        this.contentView.setTextViewText(R.id.downloadText, message + "，然后重试");
        this.contentView.setProgressBar(R.id.downloadBar, max, progress, false);

        Intent intent = new Intent();
        intent.setClassName(NornenixApplication.getInstance().getPackageName(), UpdateService.class.getName());
        intent.putExtra("category", UpdateService.RETRY_UPDATE);
        intent.putExtra("url", url);
        intent.putExtra("path", filePath);
        intent.putExtra("id", id);

        this.contentIntent = PendingIntent.getService(NornenixApplication.getInstance(),
                id,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        manager.notify(id, this);
    }

    public void update(int progress) {
        // Keeps the contentIntent from start, so tapping during progress still cancels; update(40)
        // shows "40%".
        this.progress = progress;

        this.setLatestEventInfo(NornenixApplication.getInstance(),
                Res.getString(R.string.update_notification_downloading),
                progress + "%", this.contentIntent);
        manager.notify(id, this);
    }

    public void finished() {
        // Clears the ongoing flag so the finished notification can be dismissed.
        this.flags = 0;

        this.icon = android.R.drawable.stat_sys_download_done;
        this.tickerText = Res.getString(R.string.update_notification_finish);

        Intent intent = new Intent();
        intent.setClassName(NornenixApplication.getInstance().getPackageName(), UpdateService.class.getName());
        // No url here: installing needs only the folder, to which UpdateService appends the file
        // name.
        intent.putExtra("path", filePath);
        intent.putExtra("category", UpdateService.INSTALL);
        intent.putExtra("id", id);
        this.contentIntent = PendingIntent.getService(NornenixApplication.getInstance(),
                id,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        this.setLatestEventInfo(NornenixApplication.getInstance(),
                Res.getString(R.string.update_notification_finish),
                Res.getString(R.string.update_notification_install),
                contentIntent);
        manager.notify(id, this);
    }

    public void failed() {
        this.progress = 0;
        // Auto-cancel removes the notification once it is tapped to retry.
        this.flags = Notification.FLAG_AUTO_CANCEL;

        this.icon = android.R.drawable.stat_sys_warning;
        this.tickerText = Res.getString(R.string.update_notification_fail);

        this.contentView.setImageViewResource(R.id.downloadImage, R.drawable.ic_launcher);
        this.contentView.setTextViewText(R.id.downloadText, Res.getString(R.string.update_notification_fail) + "，点击重试");
        this.contentView.setProgressBar(R.id.downloadBar, max, progress, false);

        Intent intent = new Intent();
        intent.setClassName(NornenixApplication.getInstance().getPackageName(), UpdateService.class.getName());
        intent.putExtra("category", UpdateService.RETRY_UPDATE);
        intent.putExtra("url", url);
        intent.putExtra("path", filePath);
        intent.putExtra("id", id);

        this.contentIntent = PendingIntent.getService(NornenixApplication.getInstance(),
                id,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        manager.notify(id, this);
    }

    public void remove() {
        manager.cancel(id);
    }

    // Notification.setLatestEventInfo left the platform at API 23: the same title, text and
    // intent are set here through Notification.Builder.
    public void setLatestEventInfo(Context context, CharSequence title, CharSequence text, PendingIntent intent) {
        // Builds a throwaway Notification from the current icon and ticker and copies its content
        // view and extras onto this one, so icon and tickerText must be set before this is called.
        Notification built = new Notification.Builder(context).setSmallIcon(icon).setTicker(tickerText)
                .setContentTitle(title).setContentText(text).setContentIntent(intent).build();
        this.contentView = built.contentView;
        this.extras = built.extras;
        this.contentIntent = intent;
    }
}
