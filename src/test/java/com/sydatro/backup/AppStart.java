/*
 * Starts the app the way a launcher would, inside Robolectric, and prints the visible view tree of
 * the first screen. When the app.start.into system property is "main", it then clicks the view
 * whose resource id is named "action" and prints whatever activity that click started. Both
 * screens go through the same recursive printer. It walks down from the window's decor view and
 * writes one indented line for each visible view that has an app id or non-empty text.
 */
package com.sydatro.backup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: the start command (tools/start.sh). Launches the manifest's launcher activity as the
 * launcher does and prints the screen's visible texts and view ids; with app.start.into=main it taps
 * the intro's button and prints the screen that opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The activity class is read from the launch intent's component, so whichever activity the
        // manifest marks as launcher is the one started, not a class named in code.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        print(activity);
        if ("main".equals(System.getProperty("app.start.into"))) {
            View button = activity.findViewById(context.getResources().getIdentifier("action", "id", context.getPackageName()));
            button.performClick();
            // Running the main looper lets work posted by the click finish before the next started
            // activity is read from the shadow.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                print(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get());
            }
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Returning here also skips the children, so everything inside a hidden container is left
        // out.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only ids above 0x7f000000, the app's own resource package range, are turned into entry
        // names; framework ids and ids outside that range print no "#" part.
        String id = view.getId() != View.NO_ID && view.getId() > 0x7f000000
                ? view.getResources().getResourceEntryName(view.getId()) : null;
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        // A view with neither an id nor text prints nothing, but its children are still visited
        // one indent level deeper.
        if (id != null || (text != null && text.length() > 0)) {
            System.out.println(indent + view.getClass().getSimpleName() + (id != null ? " #" + id : "")
                    + (text != null && text.length() > 0 ? " \"" + text + "\"" : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
