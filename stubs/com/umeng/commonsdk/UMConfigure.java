// Stand-in for Umeng's UMConfigure (no registry serves it): pre-init keeps the key and channel.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static String appKey, channel;

    public static void preInit(Context context, String appkey, String channel) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
    }
}
