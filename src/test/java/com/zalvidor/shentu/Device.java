/*
 * Walks the app's screens from the package's launch intent. Each intent is resolved to an activity
 * class, built through resume and its view tree printed, and after two seconds the walk follows
 * the next started activity, until none was started. Views print indented by depth, and animated
 * backgrounds also show their frame count and running state.
 */
package com.zalvidor.shentu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device for the start command, not a test: opens the launcher activity and what it starts. */
@RunWith(RobolectricTestRunner.class)
public class Device {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            // An intent that no activity resolves makes this throw, and asSubclass throws for a
            // class that is not an activity.
            String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            System.out.println("shown: " + name);
            print(activity.findViewById(android.R.id.content), "  ");
            Thread.sleep(2000);
            // Takes the oldest started intent, so each pass handles one start; null ends the walk.
            intent = shadowOf(app).getNextStartedActivity();
            System.out.println((activity.isFinishing() ? "finished: " : "still shown: ") + name);
        }
    }

    private static void print(View view, String indent) {
        System.out.println(indent + view);
        if (view.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) view.getBackground();
            System.out.println(indent + "  " + animation.getNumberOfFrames() + " frames, running " + animation.isRunning());
        }
        // The instanceof test runs before each cast, so a leaf view loops zero times.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
