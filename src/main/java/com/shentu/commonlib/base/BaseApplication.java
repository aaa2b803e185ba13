/*
 * Adds two lookups to the application. One tells whether the current process is the main one, by
 * finding this pid among running processes and comparing its name with the package name. The other
 * reads a string from the app's manifest meta-data, with a fallback.
 */
package com.shentu.commonlib.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;

public class BaseApplication extends Application {

    // 进程名与包名相同即为主进程
    public boolean isMainProcess() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return getPackageName().equals(info.processName);
            }
        }
        return false;
    }

    public String getAppMetaDataString(String key, String defValue) {
        try {
            Bundle metaData = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A missing key, a null value or a non-text value such as a manifest number gives
            // defValue; an empty string comes back as it is.
            return metaData == null ? defValue : metaData.getString(key, defValue);
        } catch (PackageManager.NameNotFoundException e) {
            return defValue;
        }
    }
}
