/*
 * Shared base for the app's screens: it hides the soft keyboard when a tap ends outside the
 * focused text field, finishes the screen on the action bar's home item, shows and dismisses one
 * reused spinner dialog, and checks connectivity in two stages. checkInternet first asks the
 * connectivity service for an active network through isOnline, and only then runs the blocking
 * host lookup in isInternetAvailable. The progressDialog field is created by showProgressDialog
 * and read by dismissProgressDialog, so both act on the same instance's dialog.
 */
package com.velrivo.Design;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class BaseActivity extends AppCompatActivity {
    /**
     * Null until the first showProgressDialog call, then reused for every later call on this
     * screen.
     */
    ProgressDialog progressDialog;

    /**
     * Resolves a host name on a new single-thread executor. An unknown host yields null, and an
     * interrupt, execution failure or timeout leaves inetAddress null, so each of those cases
     * returns false.
     */
    public static boolean isInternetAvailable() {
        InetAddress inetAddress = null;
        try {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Future<InetAddress> future = executor.submit(new Callable<InetAddress>() {
                @Override
                public InetAddress call() {
                    try {
                        return InetAddress.getByName("google.com");
                    } catch (UnknownHostException e) {
                        return null;
                    }
                }
            });
            // The worker thread ends once the lookup is done.
            executor.shutdown();
            // Blocks the calling thread for at most 6 * 1000 = 6000 ms waiting for the lookup.
            inetAddress = future.get(6 * 1000, TimeUnit.MILLISECONDS);
            future.cancel(true);
        } catch (InterruptedException e) {
        } catch (ExecutionException e) {
        } catch (TimeoutException e) {
        }
        // Any resolved address counts as reachable.
        return inetAddress != null && !inetAddress.equals("");
    }

    /**
     * With no active network this returns false at once and skips the lookup, which can take up to
     * six seconds.
     */
    public boolean checkInternet() {
        if (isOnline()) {
            return isInternetAvailable();
        } else {
            return false;
        }
    }

    /**
     * Does nothing when no dialog was ever created or it is already hidden. Any exception from
     * dismiss is printed and not rethrown.
     */
    public void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The touch reaches its target first. Then, if an EditText held focus before the event, an
     * ACTION_UP outside the focused view hides the keyboard. The result of normal dispatch is
     * returned unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent motionEvent) {
        View v = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(motionEvent);

        if (v instanceof EditText) {
            // Focus is read again after dispatch, so the bounds test uses the view that holds
            // focus now, which may differ from the one checked above or be none at all.
            v = getCurrentFocus();
            if (v == null)
                return ret;
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            // Maps raw screen coordinates into the same space as getLeft/getRight. Example: a view
            // at screen x 100 with left 20, tapped at raw x 50, gives x = 50 + 20 - 100 = -30,
            // below left 20, so the tap counts as outside.
            float x = motionEvent.getRawX() + v.getLeft() - location[0];
            float y = motionEvent.getRawY() + v.getTop() - location[1];

            if (motionEvent.getAction() == MotionEvent.ACTION_UP && (x < v.getLeft() || x >= v.getRight() || y < v.getTop() || y > v.getBottom()))
                hideKeyboard();
        }
        return ret;
    }

    public void hideKeyboard() { // Global function for keyboard hide
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs a focused view in the window. dispatchTouchEvent calls this only after checking
        // that one is present.
        inputMethodManager.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Reports only whether the system has an active network, not whether it reaches the internet;
     * isInternetAvailable tests that part.
     */
    public boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null);
    }

    public void loadAdView(int adUnitId) {
    }

    /**
     * Renders the string as UTF-8 HTML. With a null base URL the page has no address for relative
     * links to resolve against.
     */
    public void loadDataToWeb(WebView webView, String data) {
        webView.loadDataWithBaseURL(null, data, "text/html; charset=UTF-8", "UTF-8", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard closed when each screen opens, even if a text field takes
        // initial focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home item finishes the screen but is still passed to super, whose result is
        // returned.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void setUpActionBar() {
        // Call only when the theme provides a support action bar; otherwise getSupportActionBar()
        // returns null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The spinner dialog is created once and then reused. While it is showing, a new call changes
     * nothing, not even the message.
     */
    public void showProgressDialog(String message, boolean cancelable) {

        try {
            if (null == progressDialog) {

                progressDialog = new ProgressDialog(this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

            }
            if (!progressDialog.isShowing()) {
                progressDialog.setMessage(message);
                // These flags are set here and never reset. Once a non-cancelable call has run,
                // the reused dialog stays non-cancelable for later calls too.
                if (!cancelable) {
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                }

                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-method callback that reports a skip click back to the implementer.
     */
    public interface UpdateCallback {
        void onSkipClick();
    }

}
