/*
 * Handles calls that Flutter code makes on the native.to.flutter method channel, and lets native
 * code call back into Dart over the same channel. registerWith builds the handler, creates the
 * channel on the given messenger and installs the handler, and it is the only way to get an
 * instance because the constructor is private. The WeChat delegate is attached afterwards with
 * setWechatDelegate. Some incoming methods are answered directly, such as decryption, the storage
 * path, the media scan and WeChat state. Others are forwarded as broadcasts limited to this app's
 * package, carrying the Dart arguments as a string extra named data.
 */
package com.zalvidor.main.flutter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.shentu.commonlib.utils.LogUtil;
import com.zalvidor.main.jni.JniHelper;
import com.zalvidor.sdklib.wechat.WechatDelegate;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.Map;

public class AndroidToFlutterMethodCall implements MethodChannel.MethodCallHandler {
    private FlutterActivity activity;

    private MethodChannel channel;

    /**
     * Null until setWechatDelegate is called; while it is null the WeChat cases answer false
     * instead of failing.
     */
    private WechatDelegate wechatDelegate;

    private AndroidToFlutterMethodCall(FlutterActivity flutterActivity) {
        activity = flutterActivity;
    }

    public static AndroidToFlutterMethodCall registerWith(FlutterActivity activity, BinaryMessenger messenger) {
        AndroidToFlutterMethodCall methodCall = new AndroidToFlutterMethodCall(activity);
        MethodChannel channel = new MethodChannel(messenger, "com.zalvidor.shentu/native.to.flutter");
        // The channel is kept so that invokeMethod sends to Dart over the same channel that
        // receives calls.
        methodCall.channel = channel;
        channel.setMethodCallHandler(methodCall);
        return methodCall;
    }

    public void setWechatDelegate(WechatDelegate wechatDelegate) {
        this.wechatDelegate = wechatDelegate;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "umengOneKeyLogin":
                // The Dart arguments are turned into a string with toString, so they must be
                // non-null. The empty reply is sent as soon as the broadcast is queued, not after
                // any receiver has handled it.
                sendBroadcast(activity, "umengOneKeyLogin", "data", call.arguments.toString());
                result.success("");
                break;
            case "getGameLoginPwd":
                String gameLoginPwd = call.arguments.toString();
                try {
                    // Any exception from JniHelper.onDecrypt is reported to Dart as an empty
                    // string, so Dart cannot tell a failed decryption from an empty password.
                    result.success(JniHelper.onDecrypt(gameLoginPwd));
                } catch (Exception e) {
                    result.success("");
                }
                break;
            case "initWechat":
                sendBroadcast(activity, "initWechat", "data", call.arguments.toString());
                result.success("");
                break;
            case "wechatLogin":
                if (wechatDelegate != null) {
                    wechatDelegate.signIn();
                    // true only means signIn was started; the login outcome is not part of this
                    // reply.
                    result.success(true);
                } else {
                    result.success(false);
                }
                break;
            case "wechatHasInstalled":
                if (wechatDelegate == null) {
                    result.success(false);
                } else {
                    result.success(wechatDelegate.isWXAppInstalled());
                }
                break;
            case "notifyMediaToScanFiles":
                String filePath = call.arguments.toString();
                File file = new File(filePath);
                // A path that does not exist answers false and sends nothing. An existing file is
                // handed to the media scanner through the scan-file broadcast.
                if (file.exists()){
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                    activity.sendBroadcast(intent);
                    result.success(true);
                } else {
                    result.success(false);
                }
                break;
            case "getExternalStorageDirectory":
                result.success(Environment.getExternalStorageDirectory().getAbsolutePath());
                break;
            case "initUmengOneKeyLogin":
                // Unlike the other forwarded calls, no Dart arguments are read here, so the data
                // extra is always empty.
                sendBroadcast(activity, "initUmengOneKeyLogin", "data", "");
                result.success("");
                break;
        }
    }

    /**
     * Builds an intent whose action is the given name and restricts it to this app's package, so
     * only receivers inside the app get it. For example, a umengOneKeyLogin call with a map
     * argument {a=1} sends action umengOneKeyLogin with extra data = "{a=1}".
     */
    private static void sendBroadcast(Context ctx, String action, String key, String val) {
        Intent intent = new Intent();
        intent.putExtra(key, val);
        intent.setAction(action);
        intent.setPackage(ctx.getPackageName());
        ctx.sendBroadcast(intent);
    }

    /**
     * Sends the map to Dart as the arguments of methodName. The map must be non-null because it is
     * logged with toString first, and the Dart reply is only logged, never returned to the caller.
     */
    public void invokeMethod(String methodName, Map<String, String> map) {
        LogUtil.print(methodName + "|" + map.toString());
        channel.invokeMethod(methodName, map, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                Log.d("flutter", "invokeMethod: success");
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                Log.d("flutter", "invokeMethod: error");
            }

            @Override
            public void notImplemented() {
                Log.d("flutter", "invokeMethod: notImplemented");
            }
        });
    }
}
