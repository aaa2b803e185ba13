/*
 * preInit hands the static appKey and channel to Umeng, so both must be set beforehand.
 */
package com.zalvidor.sdklib.umeng;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

public class UmengDelegate {
    public static String appKey;

    public static String channel;

    public static void preInit(Context context) {
        UMConfigure.preInit(context, appKey, channel);
    }
}
