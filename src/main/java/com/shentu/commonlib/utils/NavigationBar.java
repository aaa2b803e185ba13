/*
 * Sets the held activity's window to hidden-navigation, immersive-sticky mode whenever
 * onWindowFocusChanged gets true; false leaves the flags unchanged.
 */
package com.shentu.commonlib.utils;

import android.app.Activity;
import android.view.View;

public class NavigationBar {
    private Activity activity;

    public NavigationBar(Activity activity) {
        this.activity = activity;
    }

    // 获得焦点时隐藏导航栏
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
