/*
 * Posts one push notification per call, and tapping it opens the main screen with the message
 * attached. On Android 8 and later the channel is created before notify, which requires it there.
 * The id the caller passes ties the notification and its pending intent together.
 */
package com.app.ffcs.noticefication;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.welravia.gtpush.R;

/**
 * 推送通知：点击后打开主界面，消息放在 "noticafMessage"
 */
public class RnNotification {
    private static final String CHANNEL_ID = "push";
    private static RnNotification instance;

    public static synchronized RnNotification getInstance() {
        if (instance == null) {
            instance = new RnNotification();
        }
        return instance;
    }

    public void initNotificat(Context context, String title, String content, int id, NoticafMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists changes nothing, so this can run for every
            // message.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "推送消息", NotificationManager.IMPORTANCE_HIGH));
        }
        // 与紧急消息相同的 action 和包名 category 打开主界面
        Intent intent = new Intent("com.welravia.mediaConvergence.view.ReactviewActivity");
        intent.addCategory(context.getPackageName());
        intent.putExtra("noticafMessage", message);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Using id as the request code keeps one pending intent per id, and FLAG_UPDATE_CURRENT
        // swaps in the newest extras. Two messages sent with id 7 therefore leave one
        // notification, and tapping it carries the second message.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.push_small)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // notify with an id that is already shown replaces that notification in place.
        manager.notify(id, builder.build());
    }
}
