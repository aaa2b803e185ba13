/*
 * Wraps a WeChat API handle that is created and registered with the app id at construction. It
 * starts an authorization login asking for the user-info scope and checks whether WeChat is
 * installed.
 */
package com.zalvidor.sdklib.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatDelegate {
    private IWXAPI api;

    public WechatDelegate(Context context, String appId) {
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
    }

    // 微信授权登录
    public void signIn() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        api.sendReq(req);
    }

    public boolean isWXAppInstalled() {
        return api.isWXAppInstalled();
    }
}
