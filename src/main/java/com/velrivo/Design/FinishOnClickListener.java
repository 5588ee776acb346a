/*
 * Dialog button listener that finishes the given activity only when finishOnClick is set;
 * otherwise a click does nothing.
 */
package com.velrivo.Design;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
    boolean finishOnClick;
    BaseActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (finishOnClick)
            activity.finish();
    }
}
