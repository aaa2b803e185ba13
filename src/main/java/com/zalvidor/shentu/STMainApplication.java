/*
 * Sets up process-wide services when the app starts. attachBaseContext runs first: it installs
 * MultiDex and then calls the BangcleDelegate hook. onCreate then records the singleton, and only
 * in the main process it creates the working directories under the files dir and builds the
 * Flutter engine. BuglyDelegate and UmengDelegate are set up in every process, with the
 * UmengDelegate key and channel read from manifest meta-data with fixed fallbacks.
 */
package com.zalvidor.shentu;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.shentu.commonlib.base.BaseApplication;
import com.shentu.commonlib.utils.FileUtil;
import com.shentu.commonlib.utils.LogUtil;
import com.shentu.commonlib.utils.WechatUtil;
import com.zalvidor.main.flutter.FlutterUtil;
import com.zalvidor.sdklib.bangcle.BangcleDelegate;
import com.zalvidor.sdklib.bugly.BuglyDelegate;
import com.zalvidor.sdklib.umeng.UmengDelegate;

/**
 * 程序入口
 */
public class STMainApplication extends BaseApplication {

    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
    private static STMainApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();

        LogUtil.print("STMainApplication onCreate");

        instance = this;

        // 是否为主进程
        boolean isMainProcess = isMainProcess();
        if (isMainProcess) {
            LogUtil.print("this is main process");

            String filePath = getApplicationContext().getFilesDir().getAbsolutePath();
            // Parent directories are created before their children, for example res before
            // res/resource.
            FileUtil.createDir(filePath + "/temp");
            FileUtil.createDir(filePath + "/res");
            FileUtil.createDir(filePath + "/res/resource");
            FileUtil.createDir(filePath + "/res/resource2");
            FileUtil.createDir(filePath + "/res/resource3");
            FileUtil.createDir(filePath + "/res/resource4");

            // 加固初始化
            BangcleDelegate.getInstance().onCreate();

            // flutter初始化
            FlutterUtil.buildFlutterEngine(getApplicationContext());

        } else {
            LogUtil.print("this is sub process");
        }

        // bugly初始化
        BuglyDelegate.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", getApplicationContext().getPackageName());

        // 友盟初始化
        UmengDelegate.appKey = getUmengKey();
        UmengDelegate.channel = getUmengChanel();
        // appKey and channel are assigned to the static fields before preInit is called with this
        // application.
        UmengDelegate.preInit(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed before the BangcleDelegate hook, so classes in secondary dex files
        // can load from this point on.
        MultiDex.install(this);

        // 加固初始化
        BangcleDelegate.getInstance().attachBaseContext();
    }

    public static STMainApplication getInstance() {
        return instance;
    }

    public String getUmengKey() {
        // Reads the UMENG_KEY meta-data with an empty default; a null or empty value falls back to
        // the built-in key constant.
        String key = getAppMetaDataString("UMENG_KEY", "");
        if (key == null || key.isEmpty()) {
            key = "YOUR_UMENG_APP_KEY"; // 缺省
        }
        return key;
    }

    public String getUmengChanel() {
        // An absent or empty UMENG_CHANNEL gives the four-letter string "null", not a null
        // reference, so the returned value is never null.
        String channel = getAppMetaDataString("UMENG_CHANNEL", "");
        if (channel == null || channel.isEmpty()) {
            channel = "null";
        }
        return channel;
    }

    public String getWechatAppId() {
        // Returns the static appId held by WechatUtil rather than reading manifest meta-data.
        return WechatUtil.appId;
    }
}
