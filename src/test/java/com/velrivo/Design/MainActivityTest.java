/*
 * Checks that the running Application is AppController and that getInstance returns that same
 * object. It then checks that the package's launcher intent names MainActivity, and that each of
 * the three home buttons starts its own screen. The home screen is built from the real launch
 * intent, so the test covers the entry the launcher uses.
 */
package com.velrivo.Design;

import static com.velrivo.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.velrivo.AppController;
import com.velrivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void appStartsOnHomeScreenWhoseButtonsOpenTheThreeScreens() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppController);
        assertEquals(RuntimeEnvironment.getApplication(), AppController.getInstance());

        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.velrivo");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // tap fails with an AssertionError unless the click starts exactly this activity class.
        tap(home, R.id.main_btn_practice, PracticeActivity.class);
        tap(home, R.id.main_btn_test, RecyclerTestDetailActivity.class);
        tap(home, R.id.main_btn_revision, MarkForRevActivity.class);
    }
}
