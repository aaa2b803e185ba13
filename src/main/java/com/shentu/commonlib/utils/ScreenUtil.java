/*
 * init sets one scale factor per axis, the screen's pixel size over the design size, and the
 * setters apply them to view sizes and margins. Until init runs, both factors stay 1, so design
 * pixels pass through unchanged.
 */
package com.shentu.commonlib.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Scales design pixels to this screen, by its width and height.
 */
public class ScreenUtil {
    private static float scaleX = 1, scaleY = 1;

    public static void init(Context context, int designWidth, int designHeight, int designDensity) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        scaleX = (float) dm.widthPixels / designWidth;
        scaleY = (float) dm.heightPixels / designHeight;
    }

    // 按宽度缩放，保持宽高比
    public static void setImageSizeByWidth(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = (int) (width * scaleX);
        // Height follows the scaled width, with truncating integer math. For example, design
        // 200×100 with scaleX 1.5 gives width 300 and height 300*100/200 = 150.
        lp.height = lp.width * height / width;
        view.setLayoutParams(lp);
    }

    // 外边距：上、右、下、左
    public static void setLayoutParamsByRatio(View view, int top, int right, int bottom, int left) {
        // The view's layout params must be margin params, or this cast throws.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.setMargins((int) (left * scaleX), (int) (top * scaleY), (int) (right * scaleX), (int) (bottom * scaleY));
        view.setLayoutParams(lp);
    }
}
