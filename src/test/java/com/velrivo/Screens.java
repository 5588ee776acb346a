package com.velrivo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.velrivo.Design.MainActivity;

import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Test helper: walks the app the way a user does, from the home screen to the screens it opens.
 */
public class Screens {

    /** Opens the home screen and taps one of its buttons. */
    public static <T extends Activity> T fromHome(int buttonId, Class<T> screen) {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        return tap(home, buttonId, screen);
    }

    /** Taps a view of the activity and opens the screen that the tap started. */
    public static <T extends Activity> T tap(Activity from, int viewId, Class<T> screen) {
        from.findViewById(viewId).performClick();
        return next(from, screen);
    }

    /** Opens the screen that the activity started last. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        idle();
        Intent started = shadowOf(from).getNextStartedActivity();
        if (started == null || !started.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " to start, got " + started);
        }
        T opened = Robolectric.buildActivity(screen, started).setup().get();
        idle();
        return opened;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a pager's smooth scroll run to its end, as the frames on a screen would. */
    public static void settle(ViewPager pager) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        pager.computeScroll();
        pager.computeScroll();
        idle();
    }

    /** The view of the pager's page at the given index. */
    public static View page(FragmentActivity activity, int index) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("page_position") == index) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + index);
    }

    /** The text of a TextView under root. */
    public static String text(View root, int textId) {
        return ((TextView) root.findViewById(textId)).getText().toString();
    }

    /** The drawable resource a view's background was loaded from. */
    public static int background(View view) {
        Drawable background = view.getBackground();
        return shadowOf(background).getCreatedFromResId();
    }
}
