// Stand-in for Android Browser Helper; the browser binding is the host's.
package com.google.androidbrowserhelper.trusted;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DelegationService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public boolean onNotifyNotificationWithChannel(String platformTag, int platformId,
            Notification notification, String channelName) {
        // This stub posts nothing and returns false, unlike the library, which posts the
        // notification.
        return false;
    }
}
