/*
 * Robolectric checks of start-up. They cover what the main process prepares (folders, the cached
 * engine, Umeng pre-init) and how Umeng settings fall back when meta-data is missing or empty.
 * They also cover how the launcher splash animates, opens the main screen and ends.
 */
package com.zalvidor.shentu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.umeng.commonsdk.UMConfigure;
import com.zalvidor.main.flutter.FlutterUtil;
import com.zalvidor.splash.STSplashActivity;

import io.flutter.embedding.engine.FlutterEngineCache;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final STMainApplication app = STMainApplication.getInstance();

    /**
     * Built with a launcher intent but not yet created, so a test can change the activity's shadow
     * before onCreate runs.
     */
    private final ActivityController<STSplashActivity> splash = Robolectric.buildActivity(STSplashActivity.class,
            new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));

    @Test
    public void mainProcessStart() {
        for (String dir : new String[] {"temp", "res/resource", "res/resource2", "res/resource3", "res/resource4"}) {
            assertTrue(dir, new File(app.getFilesDir(), dir).isDirectory());
        }
        assertNotNull(FlutterEngineCache.getInstance().get(FlutterUtil.ENGINE_ID));
        // The UMConfigure stub records preInit's arguments, so these asserts show what start-up
        // passed.
        assertEquals("YOUR_UMENG_APP_KEY", UMConfigure.appKey);
        assertEquals("official", UMConfigure.channel);
    }

    @Test
    public void umengMetaDataFallbacks() {
        // The test relies on edits to this internal package info reaching the later meta-data
        // lookups.
        Bundle metaData = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        metaData.putString("UMENG_KEY", "key");
        assertEquals("key", app.getUmengKey());
        metaData.putString("UMENG_KEY", "");
        metaData.remove("UMENG_CHANNEL");
        // Empty text must also fall back; Bundle.getString returns it as it is, so getUmengKey has
        // to catch it.
        assertEquals("YOUR_UMENG_APP_KEY", app.getUmengKey());
        // A missing channel is expected as the four-letter text null, not a null reference.
        assertEquals("null", app.getUmengChanel());
    }

    @Test
    public void splashOpensMainScreenAfterAnimation() throws Exception {
        STSplashActivity activity = splash.create().get();
        ImageView logo = activity.findViewById(R.id.IvLogo);
        AnimationDrawable animation = (AnimationDrawable) logo.getBackground();
        assertTrue(animation.isRunning());
        assertEquals(306, logo.getLayoutParams().width);
        Thread.sleep(300); // the frames last 600 ms in all
        // Nothing has started within 300 ms; by 1800 ms the main screen, started by action name,
        // is open.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        Thread.sleep(1500);
        assertEquals("com.zalvidor.shentu.STMainActivity", shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
        // The resource's logo bitmap must remain unrecycled after the splash ends.
        assertFalse(((BitmapDrawable) app.getDrawable(R.drawable.st_splash_logo3)).getBitmap().isRecycled());
    }

    @Test
    public void secondLauncherStartEndsAtOnce() {
        // When the splash is not the task root, it is expected to finish before setting its
        // layout, so the logo view is absent.
        shadowOf(splash.get()).setIsTaskRoot(false);
        assertTrue(splash.create().get().isFinishing());
        assertNull(splash.get().findViewById(R.id.IvLogo));
    }
}
