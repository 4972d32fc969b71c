// Stand-in for Firebase instance ID: a random token, made once and kept; with none the fetch fails.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    public String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        // The task is already finished here, whereas Firebase's task completes after a fetch.
        return new Task<>(token == null ? null : (InstanceIdResult) () -> token);
    }
}
