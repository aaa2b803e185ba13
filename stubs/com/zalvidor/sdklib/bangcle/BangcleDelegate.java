// Stand-in for the Bangcle hardening shell, which wraps the release package.
package com.zalvidor.sdklib.bangcle;

public class BangcleDelegate {
    private static final BangcleDelegate instance = new BangcleDelegate();

    public static BangcleDelegate getInstance() {
        return instance;
    }

    public void attachBaseContext() {
    }

    public void onCreate() {
    }
}
