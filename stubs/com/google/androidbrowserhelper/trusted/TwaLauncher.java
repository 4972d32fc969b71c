// Stand-in for Android Browser Helper; holds no browser connection.
package com.google.androidbrowserhelper.trusted;

public class TwaLauncher {
    public void destroy() {
    }
}
