/*
 * Posts notifications that the web app delegates to it, each under a channel named by the caller.
 * On Android N and later it rebuilds the notification from a recovered builder. On O and later it
 * then sets the channel ID and registers a high-importance channel of that name. On older versions
 * the notification is posted unchanged, and every call reports the notification as handled.
 */
package com.evvarix;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.os.Build;

import com.google.androidbrowserhelper.trusted.DelegationService;

public class NotificationDeletaionService extends DelegationService {
    @Override
    public boolean onNotifyNotificationWithChannel(String platformTag,
                                                   int platformID,
                                                   Notification notification,
                                                   String channelName)
    {
        NotificationManager notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification.Builder.recoverBuilder exists only from API 24, so this step is skipped on
        // older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Notification.Builder builder =
                    Notification.Builder.recoverBuilder(this, notification);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId(channelName);
                NotificationChannel channel = new NotificationChannel(
                        channelName, channelName,
                        NotificationManager.IMPORTANCE_HIGH);

                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION).build();

                // Registering an ID that already exists adds no second channel, so repeated calls
                // with the same name leave one channel.
                notificationManager.createNotificationChannel(channel);
            }

            // Rebuilding is what puts the channel ID set above into the notification that is
            // posted.
            notification = builder.build();
        }

        // Tag and ID together identify the notification, so posting the same pair again replaces
        // the earlier one.
        notificationManager.notify(platformTag, platformID, notification);
        return true;
    }
}
