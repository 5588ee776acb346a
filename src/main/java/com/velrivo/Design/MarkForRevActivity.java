/*
 * Revision screen that lists the rows from DB_MarkRev.getAllData through an AdapterMarkRevision.
 * The adapter, list, database and activity are kept in static fields, so the static reload() can
 * be called without an instance to query the database again and bind a new adapter.
 */
package com.velrivo.Design;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;

import com.velrivo.Adapter.AdapterMarkRevision;
import com.velrivo.Bean.BeanPractice;
import com.velrivo.DBHelper.DB_MarkRev;
import com.velrivo.R;

import java.util.ArrayList;

public class MarkForRevActivity extends BaseActivity {
    public static AdapterMarkRevision adp = null;
    static ArrayList<BeanPractice> markedList = null;
    static ListView listView = null;
    static DB_MarkRev markRevDb = null;
    static Activity activity = null;


    /**
     * Requires onCreate to have run; until then markRevDb, listView and activity are null. Each
     * call builds a new adapter rather than updating the old one.
     */
    public static void reload() {
        markedList = markRevDb.getAllData();
        adp = new AdapterMarkRevision(activity, markedList);
        listView.setAdapter(adp);
        adp.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mark_for_rev);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setTitle("Revision");
        loadAdView(R.string.aGPSCQuiz_markForRevision);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);

        }

        listView = findViewById(R.id.markRev_lst);
        markRevDb = new DB_MarkRev(this);
        activity = this;
        markedList = markRevDb.getAllData();
        adp = new AdapterMarkRevision(this, markedList);
        listView.setAdapter(adp);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home item is consumed here and returns true, so BaseActivity's handler, which would
        // also finish the screen, is not reached.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
