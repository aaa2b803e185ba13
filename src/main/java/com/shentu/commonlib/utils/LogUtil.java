/*
 * Writes debug messages to logcat under the fixed tag shentu.
 */
package com.shentu.commonlib.utils;

import android.util.Log;

public class LogUtil {
    public static void print(String msg) {
        Log.d("shentu", msg);
    }
}
