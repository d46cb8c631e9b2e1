/*
 * Schedules, cancels and posts local notifications, and handles the notification permission needed
 * from API 33. setNotification puts the id, title, text and icon choice on a broadcast intent for
 * MonkeyGame.NotificationPublisher and sets an alarm for it. buildAndNotify turns such an intent
 * into a posted notification. shouldAskPermission reads a preference flag that askPermission
 * writes, and the result launcher passes the user's answer to the callback stored by
 * setPermissionCallback. An instance must be built while the game's activity exists and before it
 * starts, because the launcher field registers through that activity.
 */
package com.valritor.wordcabin;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

class LocalNotificationManager {
    /**
     * Flag in the activity's private preferences, written by askPermission and read by
     * isPermissionAsked.
     */
    private final String KEY_NOTIFICATION_PERMISSION_ASKED = "permissionAsked_Notification";

    /**
     * May stay null, and then permission results are dropped.
     */
    private LocalNotificationPermissionCallback callback;

    public void setPermissionCallback(LocalNotificationPermissionCallback callback) {
        this.callback = callback;
    }

    private final String TAG = "[Monkey LocalNotificationManager]";
    private final boolean DEBUG_MODE = false;

    /**
     * The notification id is also the PendingIntent request code, so scheduling an id that is
     * already pending replaces the earlier alarm and its text.
     */
    public void setNotification(
            int notificationId,
            int delayDays,
            int delayHours,
            int delayMinutes,
            int delaySeconds,
            String title,
            String text,
            boolean useSeparateSmallIcon) {
        AppCompatActivity activity = BBAndroidGame.AndroidGame().GetActivity();

        Intent notificationIntent = new Intent(activity, MonkeyGame.NotificationPublisher.class);
        notificationIntent.putExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_ID, notificationId);
        notificationIntent.putExtra(MonkeyGame.NotificationPublisher.USE_SEPARATE_SMALL_ICON, useSeparateSmallIcon);
        notificationIntent.putExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_TITLE, title);
        notificationIntent.putExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_TEXT, text);

        // Delays are summed in milliseconds; 1 day and 30 minutes give 86,400,000 + 1,800,000 =
        // 88,200,000 ms after now. Only the last multiplication uses long, so delayDays * 86400 is
        // computed as int first.
        long time = System.currentTimeMillis()
                + delaySeconds * 1000L
                + delayMinutes * 60 * 1000L
                + delayHours * 60 * 60 * 1000L
                + delayDays * 24 * 60 * 60 * 1000L;

        if (DEBUG_MODE) Log.d(TAG, "delay (s): " + String.valueOf((int)((time - System.currentTimeMillis()) / 1000)));

        if (DEBUG_MODE) Log.d(TAG, "Scheduling notification to be posted: " + time);

        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // FLAG_CANCEL_CURRENT drops any pending intent with this id so the new extras take effect.
        int flags = PendingIntent.FLAG_CANCEL_CURRENT;
        if (Build.VERSION.SDK_INT >= 23) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, notificationId, notificationIntent, flags);
        // RTC uses wall-clock time and does not wake the device, and set() is inexact from API 19,
        // so the alarm can fire later than time.
        alarmManager.set(AlarmManager.RTC, time, pendingIntent);

        if (DEBUG_MODE) Log.d(TAG, "notification set");
    }

    /**
     * PendingIntent matching ignores extras, so an intent for the same component with the same
     * request code finds the one setNotification made. FLAG_NO_CREATE gives null when nothing is
     * scheduled, and a notification already shown is left alone.
     */
    public void cancelNotification(int notificationId) {
        AppCompatActivity activity = BBAndroidGame.AndroidGame().GetActivity();
        Intent notificationIntent = new Intent(activity, MonkeyGame.NotificationPublisher.class);
        int flags = PendingIntent.FLAG_NO_CREATE;
        if (Build.VERSION.SDK_INT >= 23) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, notificationId, notificationIntent, flags);
        if (pendingIntent != null) {
            AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
            // Cancelling the PendingIntent as well makes a later lookup for this id return null.
            pendingIntent.cancel();
            if (DEBUG_MODE) Log.d(TAG, "Local notification canceled");
        }
        else if (DEBUG_MODE) Log.d(TAG, "Local notification not submitted to cancel");
    }

    /**
     * Clears the app's notifications currently shown; alarms still scheduled will post later.
     */
    public void removeDeliveredNotifications() {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(BBAndroidGame.AndroidGame().GetActivity().getApplicationContext());
        notificationManager.cancelAll();
    }

    /**
     * The callback field is read when the answer arrives, so setPermissionCallback may be called
     * any time before then.
     */
    private ActivityResultLauncher<String> requestPermissionLauncher =
            BBAndroidGame.AndroidGame().GetActivity().registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    if (callback != null) {
                        callback.onGranted();
                    }
                } else {
                    if (callback != null) {
                        callback.onDenied();
                    }
                }
            });

    /**
     * True if the permission was never requested, or was denied but the system still allows asking
     * again. False below API 33, or, once asked, when granted or when the dialog would not be shown.
     */
    public boolean shouldAskPermission(){
        // Below API 33 posting needs no runtime permission.
        if (!NeedPermission()) return false;

        AppCompatActivity activity = BBAndroidGame.AndroidGame().GetActivity();
        boolean ret = true;

        // The stored flag is needed because the rationale check is also false before the first
        // request, which alone would look like a permanent refusal.
        if (isPermissionAsked()) {
            if (DEBUG_MODE) Log.d(TAG, "permission already asked");
            if (isPermissionGranted()) {
                if (DEBUG_MODE) Log.d(TAG, "permission already granted");
                ret = false;
            }
            else {
                if (DEBUG_MODE) Log.d(TAG, "permission not granted");
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)) {
                    if (DEBUG_MODE) Log.d(TAG, "can't ask permission again");
                    ret = false;
                } else {
                    if (DEBUG_MODE) Log.d(TAG, "can ask permission again");
                }
            }
        }
        if (DEBUG_MODE) Log.d(TAG, "should ask again = " + ret);

        return ret;
    }

    /**
     * launch only opens the dialog; the flag is saved at once, before the answer, so a dismissed
     * dialog still counts as asked. Below API 33 nothing happens and no callback runs.
     */
    public void askPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (DEBUG_MODE) Log.d(TAG, "asking notification permission...");
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            SharedPreferences.Editor editor = BBAndroidGame.AndroidGame().GetActivity().getPreferences(Context.MODE_PRIVATE).edit();
            editor.putBoolean(KEY_NOTIFICATION_PERMISSION_ASKED, true);
            editor.apply();
        }
    }

    private boolean NeedPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    public boolean isPermissionGranted(){
        if (!NeedPermission()) return true;

        return ActivityCompat.checkSelfPermission(
                BBAndroidGame.AndroidGame().GetActivity().getApplicationContext(),
                Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * False if never written; getPreferences is scoped to this activity, so other activities do
     * not see the flag.
     */
    private boolean isPermissionAsked(){
        return BBAndroidGame.AndroidGame().GetActivity().getPreferences(Context.MODE_PRIVATE).getBoolean(KEY_NOTIFICATION_PERMISSION_ASKED, false);
    }

    /**
     * Static so a receiver can call it with just a Context. A Notification in the NOTIFICATION
     * extra is posted as is; otherwise one is built from the title, text and icon extras. The id
     * defaults to 0, so intents without it share one slot.
     */
    public static void buildAndNotify(Context context, Intent intent) {
        Notification notification = null;

        int notificationId = intent.getIntExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_ID, 0);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        if (intent.hasExtra(MonkeyGame.NotificationPublisher.NOTIFICATION)) {
            notification = intent.getParcelableExtra(MonkeyGame.NotificationPublisher.NOTIFICATION);
        }
        else {
            // Defaults to true when the extra is missing.
            boolean useSeparateSmallIcon = intent.getBooleanExtra(MonkeyGame.NotificationPublisher.USE_SEPARATE_SMALL_ICON, true);

            int iconResId = useSeparateSmallIcon ? R.mipmap.icon_notification : R.mipmap.ic_launcher;

            String title = "";
            String text = "";

            // A missing title or text becomes an empty string.
            if (intent.getStringExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_TITLE) != null)
                title = intent.getStringExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_TITLE);
            if (intent.getStringExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_TEXT) != null)
                text = intent.getStringExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_TEXT);


            // Tapping opens MonkeyGame; the notification id as request code keeps each content
            // intent separate.
            Intent appIntent = new Intent(context, MonkeyGame.class);

            int flags = PendingIntent.FLAG_CANCEL_CURRENT;
            if (Build.VERSION.SDK_INT >= 23) {
                flags |= PendingIntent.FLAG_IMMUTABLE;
            }

            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context,
                    notificationId,
                    appIntent,
                    flags
            );


            String channel = "default";
            // From API 26 a notification on a missing channel is not shown, so the channel is
            // created once and reused.
            if (Build.VERSION.SDK_INT >= 26) {
                if (notificationManager.getNotificationChannel(channel) == null) {
                    NotificationChannel mChannel = new NotificationChannel(channel, "Important notifications", NotificationManager.IMPORTANCE_DEFAULT);
                    notificationManager.createNotificationChannel(mChannel);
                }
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel);
            builder.setContentIntent(pendingIntent)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setSmallIcon(iconResId);

            // With a separate small icon the launcher icon becomes the large icon; if that fails,
            // the notification is still posted without it.
            if (useSeparateSmallIcon) {
                try {
                    builder.setLargeIcon(
                            LocalNotificationManager.getBitmapFromDrawable(
                                    context.getResources().getDrawable(R.mipmap.ic_launcher)
                            )
                    );
                }
                catch (Exception e) {
                    Log.d("[Monkey]","failed to set large icon");
                }
            }

            notification = builder.build();
        }

        // Skipped when the extra gave no usable Notification or notifications are turned off for
        // the app.
        if (notification != null && notificationManager.areNotificationsEnabled()) {
            notificationManager.notify(notificationId, notification);
        }
    }

    /**
     * Draws the drawable onto an ARGB bitmap of its intrinsic size, or returns null for a null
     * drawable; createBitmap throws for a non-positive size, which the caller catches.
     */
    private static Bitmap getBitmapFromDrawable(Drawable drawable) {
        Bitmap bmp = null;
        if (drawable != null) {
            bmp = Bitmap.createBitmap(drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight(),Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        return bmp;
    }
}
