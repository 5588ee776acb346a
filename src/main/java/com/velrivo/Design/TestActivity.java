/*
 * Runs a timed-free quiz test as a swipeable pager of question pages, with Previous, Next and End
 * Test buttons. The "From" extra picks the mode: "Review" reloads a saved test's questions and
 * hides End Test, "Retest" resets that test's status and score before reloading, and anything else
 * draws random questions for a new name and date. The question list, test id and names sit in
 * static fields so the adapter and fragments can read them. End Test reads the totals back from
 * DBPractice, stores them as the result and hands them to ResultActivity.
 */
package com.velrivo.Design;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.velrivo.Adapter.TestPagerAdapter;
import com.velrivo.Bean.BeanPractice;
import com.velrivo.DBHelper.DBPractice;
import com.velrivo.Fragments.TestFragment;
import com.velrivo.R;

import java.util.ArrayList;

public class TestActivity extends BaseActivity {
    private ViewPager mPager;
    TestPagerAdapter pagerAdapter;
    /**
     * Questions for the current test; replaced on every onCreate and read through the class by the
     * pager adapter and End Test.
     */
    public static ArrayList<BeanPractice> arrayTest;
    DBPractice dbPractice;
    Button btnPrevious, btnNext, btnEndTest;
    /**
     * tstDate is only set on the new-test path, so in Review and Retest it keeps whatever an
     * earlier launch left in it.
     */
    public static String tstName = "", tstDate = "", strFrom = "", strChoice = "";
    public static int TotalQue, tstID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setTitle("Test - " + getIntent().getStringExtra("TstName"));
        loadAdView(R.string.aGPSCQuiz_test);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        // Clear the static counters held by TestFragment so a new session does not start with an
        // earlier session's totals.
        TestFragment.correct = 0;
        TestFragment.attempt = 0;
        tstID = 0;
        // Falls back to 0 when the intent carries no "que_no" extra.
        TotalQue = getIntent().getIntExtra("que_no", 0);

        btnEndTest = findViewById(R.id.test_btn_endTest);
        btnPrevious = findViewById(R.id.test_btn_previous);
        btnNext = findViewById(R.id.test_btn_next);
        mPager = findViewById(R.id.test_pager);

        dbPractice = new DBPractice(TestActivity.this);

        strFrom = getIntent().getStringExtra("From");
        strChoice = getIntent().getStringExtra("choice");

        // The "From" extra is required; if it is absent, strFrom is null and this call throws a
        // NullPointerException.
        if (strFrom.equalsIgnoreCase("Review")) {
            tstName = getIntent().getStringExtra("TstName");
            // The test id arrives as a String and is parsed; a non-numeric value throws
            // NumberFormatException.
            tstID = Integer.parseInt(getIntent().getStringExtra("TstId").toString());
            arrayTest = dbPractice.selectTestWiseQuestion(tstID);
            btnEndTest.setVisibility(View.INVISIBLE);

        } else if (strFrom.equalsIgnoreCase("Retest")) {
            tstName = getIntent().getStringExtra("TstName");
            tstID = Integer.parseInt(getIntent().getStringExtra("TstId"));
            // Order for a retest: reset the status, load the same questions, then zero the stored
            // attempt and correct counts.
            dbPractice.updateTestStatus(tstID);

            arrayTest = dbPractice.selectTestWiseQuestion(tstID);
            dbPractice.updateResult(tstID, 0, 0);
        } else {
            tstName = getIntent().getStringExtra("TstName");
            tstDate = getIntent().getStringExtra("TstDate");
            arrayTest = dbPractice.selectRandomQue(tstName, tstDate);
            // The id is looked up by the same name and date after selectRandomQue, so it refers to
            // the test those questions were just drawn for.
            tstID = dbPractice.getTeseId(tstName, tstDate);
        }


        // Attach the pager adapter to the ViewPager.
        pagerAdapter = new TestPagerAdapter(getSupportFragmentManager(), arrayTest);
        mPager.setAdapter(pagerAdapter);

        PagerSlidingTabStrip tabs = findViewById(R.id.test_tabs);
        tabs.setViewPager(mPager);

        // Button Click Events
        //Previous
        btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // previous() receives the 1-based number of the page being left, e.g. from index 2
                // it gets 3 and the pager then moves to index 1.
                previous(mPager.getCurrentItem() + 1);
                mPager.setCurrentItem((mPager.getCurrentItem() - 1));

            }
        });

        //Next
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next(mPager.getCurrentItem() + 1);
                mPager.setCurrentItem((mPager.getCurrentItem() + 1));

            }
        });

        //End Test
        btnEndTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The totals come from the database, not from the TestFragment counters, so they
                // cover every page of the test.
                int correct = dbPractice.getTotalCorrect(tstID);
                int attempt = dbPractice.getTotalAttempt(tstID);
                dbPractice.updateResult(tstID, attempt, correct);

                Intent resultActivity = new Intent(TestActivity.this, ResultActivity.class);
                resultActivity.putExtra("total", String.valueOf(arrayTest.size()));
                resultActivity.putExtra("attempt", "" + attempt);
                resultActivity.putExtra("correct", "" + correct);
                // Incorrect counts only attempted questions, e.g. 10 attempted and 7 correct gives
                // 3; unanswered questions appear only in the total.
                resultActivity.putExtra("incorrect", "" + (attempt - correct));
                startActivity(resultActivity);
                // Finishing here means Back on the result screen does not return to a test that
                // has already been scored.
                finish();
            }
        });

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageSelected(int position) {
            }

            // Button visibility follows the scroll position on every scroll callback, so it stays
            // in step with swipes as well as with button taps.
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                next(position);
            }
        });

    }

    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onBackPressed() {

        // From any page except the first, Back closes the test at once instead of stepping to the
        // previous page.
        if (mPager.getCurrentItem() != 0) {

            finish();
        }
        else {
            super.onBackPressed();

        }
    }

    /**
     * pos is a 0-based page index: Previous hides at 0 and Next hides at the last index, e.g. with
     * 10 questions Next hides at 9. With an empty list size minus 1 is -1 and never matches.
     */
    public void next(int pos) {
        if (pos == 0) {
            btnPrevious.setVisibility(View.INVISIBLE);
        } else {
            btnPrevious.setVisibility(View.VISIBLE);
        }

        if (pos == arrayTest.size() - 1) {
            btnNext.setVisibility(View.INVISIBLE);
        } else btnNext.setVisibility(View.VISIBLE);

    }


    /**
     * pos is the 1-based page being left, so pos - 1 is the 1-based page being entered. From index
     * 1, pos is 2, the target is page 1, and Previous hides. Any pos above 1 shows Next again.
     */
    public void previous(int pos) {
        if (pos > 1) {
            btnNext.setVisibility(View.VISIBLE);
        }

        if ((pos - 1) == 1)
            btnPrevious.setVisibility(View.INVISIBLE);
        else btnPrevious.setVisibility(View.VISIBLE);

    }

}
