/*
 * Robolectric tests of the practice screen against the packaged question database, opened from
 * home before each test. They cover paging with the first, previous, next and last buttons and
 * which of those hide at each end. They also cover colour feedback and locking when an option is
 * picked, the show-answer button, and toggling the revision mark. PracticeActivity keeps its pager
 * and question list in static fields, and the tests read them directly.
 */
package com.velrivo.Design;

import static com.velrivo.Screens.fromHome;
import static com.velrivo.Screens.page;
import static com.velrivo.Screens.settle;
import static com.velrivo.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;

import com.velrivo.DBHelper.DB_MarkRev;
import com.velrivo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PracticeActivityTest {
    // The packaged database holds 12 questions; the first is "Which planet is known as the Red
    // Planet?" with the true option B, "Mars".
    static final int QUESTIONS = 12;

    /**
     * Reassigned by openPracticeFromHome before every test.
     */
    PracticeActivity practice;

    @Before
    public void openPracticeFromHome() {
        practice = fromHome(R.id.main_btn_practice, PracticeActivity.class);
    }

    @Test
    public void pagesThroughEveryQuestionWithTheButtons() {
        // The adapter holds all 12 packaged questions, and each page reads "Q.n of 12" with n
        // equal to the page index plus one.
        assertEquals(QUESTIONS, PracticeActivity.pager.getAdapter().getCount());
        assertEquals("Q.1 of " + QUESTIONS, text(page(practice, 0), R.id.practice_fragment_tv_id));
        // On the first page, first and previous are INVISIBLE rather than GONE, so they keep their
        // space in the layout.
        assertButtons(View.INVISIBLE, View.VISIBLE);

        tap(R.id.practice_btn_next);
        assertEquals(1, PracticeActivity.pager.getCurrentItem());
        assertButtons(View.VISIBLE, View.VISIBLE);

        // Last jumps to index 11, where next and last hide. Previous from there lands on 10, with
        // all four buttons shown.
        tap(R.id.practice_btn_last);
        assertEquals(QUESTIONS - 1, PracticeActivity.pager.getCurrentItem());
        assertEquals("Q.12 of 12", text(page(practice, QUESTIONS - 1), R.id.practice_fragment_tv_id));
        assertButtons(View.VISIBLE, View.INVISIBLE);

        tap(R.id.practice_btn_previous);
        assertEquals(QUESTIONS - 2, PracticeActivity.pager.getCurrentItem());
        assertButtons(View.VISIBLE, View.VISIBLE);

        tap(R.id.practice_btn_first);
        assertEquals(0, PracticeActivity.pager.getCurrentItem());
        assertButtons(View.INVISIBLE, View.VISIBLE);
    }

    @Test
    public void rightOptionTurnsGreenAndLocksTheOthersWrongOneTurnsRed() {
        // A is wrong for the first question, whose true option is B. A wrong pick turns red but
        // leaves B enabled, so the user can try again.
        RadioButton wrong = option(0, R.id.practice_fragment_rb_A);
        wrong.performClick();
        assertEquals(color(R.color.red), wrong.getButtonTintList().getDefaultColor());
        assertTrue(option(0, R.id.practice_fragment_rb_B).isEnabled());

        RadioButton right = option(0, R.id.practice_fragment_rb_B);
        right.performClick();
        assertEquals(color(R.color.green), right.getButtonTintList().getDefaultColor());
        assertTrue(right.isChecked());
        // After the right pick, the other three options are disabled, and arrayque records the
        // chosen letter as the answer status.
        assertFalse(option(0, R.id.practice_fragment_rb_A).isEnabled());
        assertFalse(option(0, R.id.practice_fragment_rb_C).isEnabled());
        assertFalse(option(0, R.id.practice_fragment_rb_D).isEnabled());
        assertEquals("B", PracticeActivity.arrayque.get(0).getAnsStatus());

        // Going to the last page and back rebuilds the first page from the kept choice.
        tap(R.id.practice_btn_last);
        tap(R.id.practice_btn_first);
        RadioButton rebuilt = option(0, R.id.practice_fragment_rb_B);
        // A different RadioButton object shows the page was rebuilt, so the green tint must come
        // from the kept status, not from the old view.
        assertFalse(rebuilt == right);
        assertEquals(color(R.color.green), rebuilt.getButtonTintList().getDefaultColor());
    }

    @Test
    public void showAnswerShowsTheStoredAnswerAndMarksTheTrueOption() {
        tap(R.id.practice_btn_showAnswer);
        // The answer is read from the whole window's view tree, where findViewById returns the
        // first match; the pager is still on page 0.
        assertEquals("Mars", text(practice.getWindow().getDecorView(), R.id.practice_fragment_tv_answer));
        assertTrue(option(0, R.id.practice_fragment_rb_B).isChecked());
    }

    @Test
    public void markIconTogglesTheRevisionMarkInTheDatabase() {
        View mark = page(practice, 0).findViewById(R.id.practice_fragment_img_rev);
        DB_MarkRev marked = new DB_MarkRev(practice);

        // Each click flips the mark: the first adds question 1 to the revision table, and the
        // second removes it.
        mark.performClick();
        assertEquals(1, marked.getAllData().size());
        assertEquals(1, marked.getAllData().get(0).getQuestionID());

        mark.performClick();
        assertEquals(0, marked.getAllData().size());
    }

    private void tap(int buttonId) {
        practice.findViewById(buttonId).performClick();
        // settle lets the pager's smooth scroll finish, so getCurrentItem and the page fragments
        // match the tap.
        settle(PracticeActivity.pager);
    }

    /**
     * First and previous always share one visibility, and next and last share the other.
     */
    private void assertButtons(int firstAndPrevious, int nextAndLast) {
        assertEquals(firstAndPrevious, practice.findViewById(R.id.practice_btn_first).getVisibility());
        assertEquals(firstAndPrevious, practice.findViewById(R.id.practice_btn_previous).getVisibility());
        assertEquals(nextAndLast, practice.findViewById(R.id.practice_btn_next).getVisibility());
        assertEquals(nextAndLast, practice.findViewById(R.id.practice_btn_last).getVisibility());
    }

    private RadioButton option(int index, int optionId) {
        return page(practice, index).findViewById(optionId);
    }

    private int color(int colorId) {
        return ContextCompat.getColor(practice, colorId);
    }
}
