/*
 * Test helper that boots the app under Robolectric the way a launcher would. It resolves the
 * package's launch intent, builds and sets up that activity, and runs two seconds of main-looper
 * time. It then builds the activity the first one started and returns it as MainActivity, using
 * activityClass to turn each intent into a class.
 */
package com.telvobex.inno;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as a phone does: the manifest's launcher activity, then the activity it opens.
 */
public class AppLaunch {

    public static MainActivity start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        // The next activity must be started within these two seconds of looper time; otherwise
        // next is null and activityClass fails on it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The cast fails if the activity started second is not a MainActivity.
        return (MainActivity) Robolectric.buildActivity(activityClass(next), next).setup().get();
    }

    /** the first view of this type in the tree, depth first */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        // The loop condition also checks instanceof, so a plain View has no children to visit.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A missing class fails the test as an assertion error instead of a checked exception.
            throw new AssertionError(e);
        }
    }
}
