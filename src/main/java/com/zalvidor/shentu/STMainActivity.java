/*
 * Runs the main Flutter screen on the engine cached under FlutterUtil.ENGINE_ID. When that engine
 * is configured, it registers the native channel handler on the engine's Dart executor, with a
 * WeChat delegate built from the application's WeChat app id.
 */
package com.zalvidor.shentu;

import com.zalvidor.main.flutter.AndroidToFlutterMethodCall;
import com.zalvidor.main.flutter.FlutterUtil;
import com.zalvidor.sdklib.wechat.WechatDelegate;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * 主界面
 */
public class STMainActivity extends FlutterActivity {

    @Override
    public String getCachedEngineId() {
        return FlutterUtil.ENGINE_ID;
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        AndroidToFlutterMethodCall.registerWith(this, flutterEngine.getDartExecutor())
                .setWechatDelegate(new WechatDelegate(this, STMainApplication.getInstance().getWechatAppId()));
    }
}
