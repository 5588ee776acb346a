/*
 * Shows the home layout and wires three of its buttons so that each tap starts one fixed screen:
 * practice, saved tests or revision. Each button gets its own listener from open.
 */
package com.velrivo.Design;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velrivo.R;

/**
 * Home screen: one button each for practice, saved tests and revision.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come after setContentView, because open looks the buttons up in that layout.
        open(R.id.main_btn_practice, PracticeActivity.class);
        open(R.id.main_btn_test, RecyclerTestDetailActivity.class);
        open(R.id.main_btn_revision, MarkForRevActivity.class);
    }

    /**
     * The screen parameter is final so the anonymous listener can capture it, and every click
     * sends a new explicit Intent for that class.
     */
    void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
