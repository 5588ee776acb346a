/*
 * Robolectric tests of behaviour that MainActivity inherits from BaseActivity. They check that the
 * Up item closes the screen, that the progress dialog shows its message until dismissed, that a
 * touch leaving no view focused is still dispatched, and that checkInternet reports false without
 * an active network. Each test builds a new home screen with setupActivity, which takes it through
 * create, start and resume first.
 */
package com.velrivo.Design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.velrivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void upClosesTheScreen() {
        MainActivity screen = Robolectric.setupActivity(MainActivity.class);
        // android.R.id.home is the id the action bar's Up button sends, so this acts as a press on
        // Up.
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void progressDialogShowsItsMessageUntilDismissed() {
        MainActivity screen = Robolectric.setupActivity(MainActivity.class);
        screen.showProgressDialog("Loading", false);
        // getLatestDialog returns the last dialog shown, so the cast holds only if
        // showProgressDialog built a ProgressDialog.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Loading", shadowOf(dialog).getMessage().toString());

        screen.dismissProgressDialog();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tapThatLeavesNothingFocusedIsHandled() {
        final MainActivity screen = Robolectric.setupActivity(MainActivity.class);
        // An EditText is made the focused view before the tap, so dispatch starts with a focused
        // text field.
        shadowOf(screen).setCurrentFocus(new EditText(screen));
        View button = screen.findViewById(R.id.main_btn_practice);
        button.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                // The text field loses focus and no other view takes it.
                shadowOf(screen).setCurrentFocus(null);
                return true;
            }
        });
        int[] at = new int[2];
        button.getLocationOnScreen(at);
        long now = SystemClock.uptimeMillis();
        // The down event lands 5 pixels inside the button's top-left corner, in screen
        // coordinates, so it hits the button. After the listener clears focus, dispatchTouchEvent
        // must still return true rather than fail on the null focus.
        assertTrue(screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0)));
    }

    @Test
    public void noActiveNetworkMeansNoInternet() {
        MainActivity screen = Robolectric.setupActivity(MainActivity.class);
        ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, getActiveNetworkInfo returns null, and checkInternet must
        // map that case to false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(screen.checkInternet());
    }
}
