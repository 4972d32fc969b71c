/*
 * Opens the web app in a Trusted Web Activity and chooses its start URL from the starting intent's
 * extras. A "URL" extra on the web app's https host is used as given. Otherwise a URL is built
 * from the FCM_KEY token. Any launchers held in the list are destroyed with the activity.
 */
package com.evvarix;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.androidbrowserhelper.trusted.LauncherActivity;
import com.google.androidbrowserhelper.trusted.TwaLauncher;

import java.util.ArrayList;
import java.util.List;

public class KuyaLauncherActivity extends LauncherActivity {
    private List<TwaLauncher> launchers = new ArrayList<>();
    private String token = "";
    /**
     * SplashActivity puts this extra on both of its paths, so the token branch is reached whenever
     * the URL extra is absent or rejected.
     */
    public static final String FCM_KEY = "fcm_key";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (TwaLauncher twaLauncher : launchers) {
            twaLauncher.destroy();
        }
    }

    // An explicit URL extra on the web app's origin wins; otherwise the web app is opened with the FCM token.
    @Override
    protected Uri getLaunchingUrl() {
        super.getLaunchingUrl();
        String url = getIntent().getStringExtra("URL");
        if (url != null && isWebAppUrl(Uri.parse(url))) {
            return Uri.parse(url);
        } else if (getIntent().hasExtra(FCM_KEY)) {
            // The token is appended without encoding, so token abc:1 gives ...&fcm=abc:1.
            return Uri.parse("https://app.service.example?twa=pwa&fcm="+ getIntent().getStringExtra(FCM_KEY));
        }
        return Uri.parse("");
    }

    private static boolean isWebAppUrl(Uri uri) {
        return "https".equalsIgnoreCase(uri.getScheme())
                && "app.service.example".equalsIgnoreCase(uri.getHost());
    }
}
