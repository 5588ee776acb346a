/*
 * Lists saved tests from DBTestDetail.TestDetail through a LstTestAdapter. The menu opens
 * DialogTestActivity to create a test, and the screen goes there at once when no test exists. The
 * list is bound in onResume, which runs after onCreate and again on each return, such as when the
 * form closes, so new or deleted tests appear without a manual refresh. Adapter, data, list,
 * database and activity live in static fields so the static refresh() can rebuild the list without
 * an instance.
 */
package com.velrivo.Design;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.velrivo.Adapter.LstTestAdapter;
import com.velrivo.Bean.BeanTest;
import com.velrivo.DBHelper.DBTestDetail;
import com.velrivo.R;

import java.util.ArrayList;

public class RecyclerTestDetailActivity extends BaseActivity {

    static LstTestAdapter adapter = null;
    static ArrayList<BeanTest> tests = null;
    static ListView listView = null;
    static DBTestDetail testDb = null;
    static Activity activity = null;

    /**
     * refresh() needs a live screen: before onCreate or after onDestroy, testDb and listView are null.
     */
    public static void refresh() {

        tests = testDb.TestDetail();
        adapter = new LstTestAdapter(activity, tests);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_test_detail);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setTitle("Test Detail");

        loadAdView(R.string.aGPSCQuiz_testDetails);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        activity = this;

        testDb = new DBTestDetail(this);
        listView = findViewById(R.id.display_lst);


        // Loaded here only to test whether the list is empty; onResume loads it again and binds
        // it. An empty list gives a toast and opens the create form on top of this screen.
        tests = testDb.TestDetail();
        if (tests.size() <= 0) {
            Toast.makeText(RecyclerTestDetailActivity.this, "Create New Test", Toast.LENGTH_SHORT).show();
            Intent in = new Intent(this, DialogTestActivity.class);
            startActivity(in);
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        // Opens the same create form; the new test appears when onResume runs on return.
        if (id == R.id.menu_test) {
            Intent intent = new Intent(this, DialogTestActivity.class);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same steps as refresh(): it queries again and binds a new adapter each time rather than
        // updating the old one.
        tests = testDb.TestDetail();
        adapter = new LstTestAdapter(activity, tests);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Lets go of this screen's static state, unless a newer instance has already taken it over.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activity == this) {
            adapter = null;
            tests = null;
            listView = null;
            testDb = null;
            activity = null;
        }
    }
}
