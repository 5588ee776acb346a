package com.velrivo.Design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        assertOpens(home, R.id.main_btn_practice, PracticeActivity.class);
        assertOpens(home, R.id.main_btn_test, RecyclerTestDetailActivity.class);
        assertOpens(home, R.id.main_btn_revision, MarkForRevActivity.class);
    }

    private static void assertOpens(MainActivity home, int buttonId, Class<?> screen) {
        home.findViewById(buttonId).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }
}
