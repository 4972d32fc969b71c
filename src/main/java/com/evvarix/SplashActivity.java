/*
 * Shows a splash screen while the Firebase instance ID token is fetched, then starts
 * KuyaLauncherActivity with that token and finishes itself. Finishing means Back from the launcher
 * does not return to the splash screen.
 */
package com.evvarix;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.iid.FirebaseInstanceId;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initialFirebase();
    }

    private void initialFirebase() {
        // The launcher opens with the token as the FCM_KEY extra, or an empty one if the fetch fails.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(instanceIdResult -> {
            Intent intent = new Intent(SplashActivity.this, KuyaLauncherActivity.class);
            intent.putExtra(KuyaLauncherActivity.FCM_KEY, instanceIdResult.getToken());
            // On success the launch waits 3000 ms so the splash stays visible. The listener runs
            // on the main thread, so this Handler posts to the main looper.
            new Handler().postDelayed(() -> {
                startActivity(intent);
                finish();
            }, 3000);
        }).addOnFailureListener(e -> {
            // On failure the launcher starts at once, with no delay.
            startActivity(new Intent(this, KuyaLauncherActivity.class).putExtra(KuyaLauncherActivity.FCM_KEY, ""));
            finish();
        });
    }
}
