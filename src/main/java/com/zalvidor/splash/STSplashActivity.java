/*
 * Shows a full-screen splash that plays the logo frame animation once and then opens the main
 * screen. onCreate registers the activity with STActivityManager, drops a repeated launcher start
 * when the activity is not the task root, and scales the logo through ScreenUtil. It then adds up
 * the frame durations. A background thread sleeps for that total, detaches the animation callbacks
 * and starts the main activity through an implicit intent built from the process name.
 */
package com.zalvidor.splash;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.shentu.commonlib.manager.STActivityManager;
import com.shentu.commonlib.utils.NavigationBar;
import com.shentu.commonlib.utils.ScreenUtil;

/**
 *  闪屏
 */
public class STSplashActivity extends Activity {
    /**
     * Created only after the duplicate-launch check passes; onWindowFocusChanged forwards focus
     * changes to it.
     */
    private NavigationBar navigationBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 隐藏标题栏，并且全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // 保存当前Activity
        STActivityManager.getInstance().addActivity(this);

        // 不是任务根时，从桌面再次启动则直接结束，避免重复打开
        if (!isTaskRoot()) {
            // Reached when the activity is not the task root, as when the app is already running
            // and the launcher icon is tapped again. Only a MAIN intent with the LAUNCHER category
            // is finished; other intents fall through and show the splash.
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }

        setContentView(R.layout.st_activity_splash);

        navigationBar = new NavigationBar(this);

        ScreenUtil.init(this, 752, 1624, 2);

        // logo
        ImageView ivLogo = findViewById(R.id.IvLogo);
        ScreenUtil.setImageSizeByWidth(ivLogo, 720, 711);
        RelativeLayout rlLogo = findViewById(R.id.RlLogo);
        ScreenUtil.setLayoutParamsByRatio(rlLogo, 280, 0, 0, 0);

        int duration = 0;
        // The logo's background must be an AnimationDrawable, or this cast throws.
        final AnimationDrawable animationDrawable = (AnimationDrawable)ivLogo.getBackground();
        animationDrawable.start();
        // Total play time is the sum of each frame's duration; for example, three frames of 100 ms
        // give a 300 ms wait.
        for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
            duration += animationDrawable.getDuration(i);
        }
        final int finalDuration = duration;
        new Thread(new Runnable() {
            @Override
        public void run() {
            try {
                // If the thread is interrupted, the wait ends early and the code still goes on to
                // the main screen.
                Thread.sleep(finalDuration);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // 动画持续时间结束后再跳转至主界面
            animationDrawable.stop();
            tryRecycleAnimationDrawable(animationDrawable);
            // Runs on the background thread after the animation callbacks are cleared, just before
            // the main screen is started.
            STActivityManager.getInstance().finishActivity();
            gotoMainActivity();
        }
        }).start();
    }

    private void gotoMainActivity() {
        String processName = getApplicationContext().getApplicationInfo().processName;
        // The action is the process name plus .STMainActivity. With no custom process, the process
        // name equals the package name, so package com.example.app gives action
        // com.example.app.STMainActivity.
        Intent intent = new Intent(processName + ".STMainActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        navigationBar.onWindowFocusChanged(hasFocus);
    }

    /**
     * Stops playback and detaches callbacks. The frame bitmaps are shared with the resource cache
     * and may still be drawn, so they are not recycled. Exceptions are swallowed so the move to the
     * main screen still happens.
     */
    private void tryRecycleAnimationDrawable(AnimationDrawable animationDrawable) {
        if (animationDrawable != null){
            try {
                animationDrawable.stop();
                // Each frame's callback is cleared as well as the drawable's own, so none of them
                // still points at a callback once the splash is gone.
                for(int i=0; i<animationDrawable.getNumberOfFrames();i++){
                    Drawable frame = animationDrawable.getFrame(i);
                    frame.setCallback(null);
                }
                animationDrawable.setCallback(null);
            }catch (Exception e){
                //不处理
            }
        }
    }
}
