// Stand-in for Firebase.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
