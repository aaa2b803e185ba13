/*
 * A public, writable WeChat app id shared through a static field.
 */
package com.shentu.commonlib.utils;

public class WechatUtil {
    public static String appId = "YOUR_WECHAT_APP_ID";
}
