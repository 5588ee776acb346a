/*
 * Practice screen that pages through every question from DBPractice.selectAllQuestion, with a tab
 * strip, first/previous/next/last buttons and a show-answer button. Button visibility is kept in
 * step by next(), which runs with the target index before forward jumps and on every pager scroll
 * callback, and by previous(), which runs before backward jumps. Show Answer looks up the current
 * question again by id, writes its answer into answerText and asks the page's fragment to mark its
 * true option. Any scroll clears that text again.
 */
package com.velrivo.Design;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.velrivo.Adapter.PracticePagerAdapter;
import com.velrivo.Bean.BeanPractice;
import com.velrivo.DBHelper.DBPractice;
import com.velrivo.Fragments.PracticeFragment;
import com.velrivo.R;

import java.util.ArrayList;

public class PracticeActivity extends BaseActivity {

    static ViewPager pager;
    DBPractice dbPractice;
    private PagerAdapter mPagerAdapter;
    BeanPractice currentQuestion;
    TextView answerText;
    Button firstButton, previousButton, nextButton, lastButton, showAnswerButton;
    /**
     * Public and static, so it outlives this instance. Page index i maps to arrayque.get(i).
     */
    public static ArrayList<BeanPractice> arrayque;

    /**
     * Sets visibility for the index it is given: first and previous hide at index 0, and next and
     * last hide at the final index, size - 1. With 10 questions, next(0) hides the first pair and
     * next(9) hides the last pair; with a single question both pairs hide.
     */
    public void next(int currentQuestion) {
        if (currentQuestion == 0) {
            previousButton.setVisibility(View.INVISIBLE);
            firstButton.setVisibility(View.INVISIBLE);
        } else {
            previousButton.setVisibility(View.VISIBLE);
            firstButton.setVisibility(View.VISIBLE);
        }
        if (currentQuestion == arrayque.size() - 1) {
            nextButton.setVisibility(View.INVISIBLE);
            lastButton.setVisibility(View.INVISIBLE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
            lastButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // On the first page the normal back handling runs; on any other page the screen finishes
        // directly.
        if(pager.getCurrentItem()==0)
            super.onBackPressed();
        else
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_practice);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setTitle("Practice");
        loadAdView(R.string.aGPSCQuiz_Practices);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);

        }
        answerText = findViewById(R.id.practice_fragment_tv_answer);
        showAnswerButton = findViewById(R.id.practice_btn_showAnswer);
        previousButton = findViewById(R.id.practice_btn_previous);
        nextButton = findViewById(R.id.practice_btn_next);
        pager = findViewById(R.id.practice_pager);
        firstButton = findViewById(R.id.practice_btn_first);
        lastButton = findViewById(R.id.practice_btn_last);
        currentQuestion = new BeanPractice();
        dbPractice = new DBPractice(this);
        arrayque = dbPractice.selectAllQuestion();

        mPagerAdapter = new PracticePagerAdapter(getSupportFragmentManager(), arrayque);

        pager.setAdapter(mPagerAdapter);
        mPagerAdapter.notifyDataSetChanged();

        PagerSlidingTabStrip tabs = findViewById(R.id.practice_tabs);
        tabs.setViewPager(pager);
        // Clears the shown answer on any scroll movement, so a revealed answer does not carry over
        // to another page.
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                answerText.setText("");
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Visibility is set before the page moves, from the page being left; see
                // previous() for why the index is passed plus one.
                previous(pager.getCurrentItem() + 1);
                pager.setCurrentItem(pager.getCurrentItem() - 1);

            }
        });
        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // previous(0) gives 0 - 1 = -1, which is not 1, so this call shows first and
                // previous. Hiding them at page 0 is left to next(), which the pager's scroll
                // listener calls with the page index.
                previous(0);
                pager.setCurrentItem(0);
            }
        });
        lastButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both calls use the final index, so with 10 questions next(9) hides next and last
                // before the jump to index 9.
                next(arrayque.size() - 1);
                pager.setCurrentItem(arrayque.size() - 1);
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Visibility is worked out for the page being moved to, before the move: from
                // index 8 of 10, next(9) hides next and last.
                next(pager.getCurrentItem() + 1);
                pager.setCurrentItem(pager.getCurrentItem() + 1);

            }
        });
        showAnswerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answerText.setVisibility(View.VISIBLE);
                // The list entry supplies only the id; the answer text comes from a fresh
                // selectQuestionByID lookup.
                int id = arrayque.get(pager.getCurrentItem()).getQuestionID();
                currentQuestion = dbPractice.selectQuestionByID(id);
                // After the text is set, the current page's fragment is fetched through the
                // adapter's instantiateItem at the current index and told to mark its true option.
                answerText.setText(currentQuestion.getAnswer());
                ((PracticeFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).trueOption();
            }
        });

        // Each scroll callback passes the leftmost visible page index to next(), so swipes keep
        // the buttons in step just as button taps do.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                next(i);
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Expects the current index plus one. Next and last are shown when that value is above 1.
     * After one is taken off, first and previous hide only when the current index is 1, which is
     * the move that lands on page 0: from index 1, previous(2) hides them; from index 5,
     * previous(6) shows them.
     */
    public void previous(int currentQuestion) {
        if (currentQuestion > 1) {
            nextButton.setVisibility(View.VISIBLE);
            lastButton.setVisibility(View.VISIBLE);
        }
        currentQuestion = currentQuestion - 1;
        if (currentQuestion == 1) {
            previousButton.setVisibility(View.INVISIBLE);
            firstButton.setVisibility(View.INVISIBLE);
        } else {
            previousButton.setVisibility(View.VISIBLE);
            firstButton.setVisibility(View.VISIBLE);
        }
    }

}
