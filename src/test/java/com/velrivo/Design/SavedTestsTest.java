/*
 * Robolectric tests of the saved-test flow, driven as a user would from the home screen's Test
 * button. They cover creating a test through the dialog screen and its input checks, answering
 * questions, ending a test and reading the result, listing tests newest first, reviewing and
 * retaking a test, and deleting one from the list or the delete screen. Helpers chain screens
 * through Screens.next, which opens whatever the last screen started. TestActivity keeps the
 * current test id and question list in static fields, and the tests read these to find true
 * options and the rows in DBPractice and DBTestDetail.
 */
package com.velrivo.Design;

import static com.velrivo.Screens.background;
import static com.velrivo.Screens.fromHome;
import static com.velrivo.Screens.idle;
import static com.velrivo.Screens.next;
import static com.velrivo.Screens.page;
import static com.velrivo.Screens.settle;
import static com.velrivo.Screens.text;
import static com.velrivo.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.velrivo.Bean.BeanPractice;
import com.velrivo.Bean.BeanTest;
import com.velrivo.DBHelper.DBPractice;
import com.velrivo.DBHelper.DBTestDetail;
import com.velrivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class SavedTestsTest {

    @Test
    public void emptyListAsksToCreateATestAndTheMenuOpensTheCreateScreen() {
        RecyclerTestDetailActivity list = fromHome(R.id.main_btn_test, RecyclerTestDetailActivity.class);
        // With no saved tests, the list shows this toast and starts the create screen on its own.
        // The menu item below starts it again.
        assertEquals("Create New Test", ShadowToast.getTextOfLatestToast());
        next(list, DialogTestActivity.class);

        list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_test));
        next(list, DialogTestActivity.class);
    }

    @Test
    public void createChecksNameAndCountThenSavesTheTestAndStartsIt() {
        RecyclerTestDetailActivity list = fromHome(R.id.main_btn_test, RecyclerTestDetailActivity.class);
        DialogTestActivity create = next(list, DialogTestActivity.class);
        // Each bad input must set its error on the named field and start nothing. The limit
        // message ends with the count 12 and no space before it. 13 is one over that limit, while
        // 12 itself is accepted below.
        assertError(create, "", "3", R.id.dialog_ed_Name, "Enter Test Name");
        assertError(create, "Quiz", "", R.id.dialog_ed_NoOfQ, "Enter No. of Question");
        assertError(create, "Quiz", "0", R.id.dialog_ed_NoOfQ, "Enter Valid Input");
        assertError(create, "Quiz", "13", R.id.dialog_ed_NoOfQ, "Enter Number of Questions Less than12");

        TestActivity test = submit(create, "Quiz", "12");
        assertEquals("newtest", test.getIntent().getStringExtra("From"));
        // Saving stores the name, the question count and today's date as dd-MM-yy in the test
        // table, and the started test gets From set to newtest.
        ArrayList<BeanTest> saved = new DBTestDetail(test).TestDetail();
        assertEquals(1, saved.size());
        assertEquals("Quiz", saved.get(0).getTestName());
        assertEquals(12, saved.get(0).getTotalQuestion());
        assertEquals(today(), saved.get(0).getTestCreateDate());

        // A second create screen must refuse the same name even with a valid count of 2, so test
        // names have to be unique.
        DialogTestActivity again = Robolectric.setupActivity(DialogTestActivity.class);
        assertError(again, "Quiz", "2", R.id.dialog_ed_Name, "Test Name Already Exist");
    }

    @Test
    public void takingATestStoresDistinctQuestionsAndEachAnswerWithItsResult() {
        // 11 of the 12 questions: repeats, or all 12, would show.
        TestActivity test = newTest("Quiz", 11);
        // tstID is the id of the test just created. A HashSet of its stored question ids reaches
        // size 11 only if no id repeats.
        ArrayList<BeanPractice> stored = new DBPractice(test).selectTestWiseQuestion(TestActivity.tstID);
        assertEquals(11, stored.size());
        HashSet<Integer> ids = new HashSet<Integer>();
        for (BeanPractice question : stored) {
            ids.add(question.getQuestionID());
        }
        assertEquals(11, ids.size());

        ViewPager pager = test.findViewById(R.id.test_pager);
        test.findViewById(R.id.test_btn_next).performClick();
        settle(pager);
        assertEquals(1, pager.getCurrentItem());
        test.findViewById(R.id.test_btn_previous).performClick();
        settle(pager);
        assertEquals(0, pager.getCurrentItem());
        // Next then previous returns to page 0, where previous is hidden again.
        assertEquals(View.INVISIBLE, test.findViewById(R.id.test_btn_previous).getVisibility());

        // A right pick stores the letter, whose uppercase form equals the true option, and sets
        // isCorrect to 1. A wrong pick sets it to 0. isAttempt is the string "1" or "0", so the
        // untouched third question stays "0".
        answer(test, 0, true);
        answer(test, 1, false);
        stored = new DBPractice(test).selectTestWiseQuestion(TestActivity.tstID);
        assertEquals(TestActivity.arrayTest.get(0).getTrueOption(), stored.get(0).getAnsStatus().toUpperCase());
        assertEquals(1, stored.get(0).getIsCorrect());
        assertEquals("1", stored.get(1).getIsAttempt());
        assertEquals(0, stored.get(1).getIsCorrect());
        assertEquals("0", stored.get(2).getIsAttempt());
    }

    @Test
    public void endTestSavesTheTotalsAndShowsThemOnTheResultAndTheList() {
        TestActivity test = newTest("Quiz", 4);
        answer(test, 0, true);
        answer(test, 1, true);
        answer(test, 2, false);
        // Four questions with two right, one wrong and one untouched give total 4, attempt 3,
        // correct 2 and incorrect 1. End Test closes the test screen and opens the result.
        ResultActivity result = tap(test, R.id.test_btn_endTest, ResultActivity.class);
        assertTrue(test.isFinishing());
        assertEquals("4", text(result.getWindow().getDecorView(), R.id.result_tv_total));
        assertEquals("3", text(result.getWindow().getDecorView(), R.id.result_tv_Attempt));
        assertEquals("2", text(result.getWindow().getDecorView(), R.id.result_tv_Correct));
        assertEquals("1", text(result.getWindow().getDecorView(), R.id.result_tv_Incorrect));
        result.findViewById(R.id.result_btn_ok).performClick();
        assertTrue(result.isFinishing());

        // A new list screen reads the totals saved at the end, and the name cell joins name and
        // count as Quiz(4).
        View row = row(Robolectric.setupActivity(RecyclerTestDetailActivity.class), 0);
        assertEquals("Quiz(4)", text(row, R.id.testDetail_tv_name));
        assertEquals(today(), text(row, R.id.testDetail_tv_date));
        assertEquals("Attempt : 3", text(row, R.id.testDetail_tv_attempt));
        assertEquals("Correct : 2", text(row, R.id.testDetail_tv_correct));
        assertEquals("Incorrect : 1", text(row, R.id.testDetail_tv_Incorrect));
    }

    @Test
    public void listShowsTheNewestTestFirst() {
        newTest("First", 2);
        newTest("Second", 3);
        ListView list = Robolectric.setupActivity(RecyclerTestDetailActivity.class).findViewById(R.id.display_lst);
        assertEquals(2, list.getChildCount());
        // Second was created after First yet sits in row 0, so the list shows the newest test
        // first.
        assertEquals("Second(3)", text(list.getChildAt(0), R.id.testDetail_tv_name));
        assertEquals("First(2)", text(list.getChildAt(1), R.id.testDetail_tv_name));
    }

    @Test
    public void reviewShowsTheChosenOptionRedAndTheTrueOneGreenWithoutEndTest() {
        TestActivity test = newTest("Quiz", 2);
        // answer returns the id of the wrong option it tapped, which is needed to find that view
        // on the review page.
        int wrong = answer(test, 0, false);
        String trueOption = TestActivity.arrayTest.get(0).getTrueOption();
        // The test closes without End Test, so review has to work on a test whose totals were
        // never saved.
        test.finish();

        DialogRetestActivity choice = openRow(0);
        assertEquals("Test - Quiz", choice.getTitle().toString());
        TestActivity review = tap(choice, R.id.retest_btn_review, TestActivity.class);
        // Review opens TestActivity with End Test hidden, while a retest keeps it visible.
        assertEquals(View.INVISIBLE, review.findViewById(R.id.test_btn_endTest).getVisibility());
        View page = page(review, 0);
        // background gives the resource the drawable was loaded from: border_red marks the chosen
        // wrong option and border_green the true one.
        assertEquals(R.drawable.border_red, background(page.findViewById(wrong)));
        assertEquals(R.drawable.border_green, background(page.findViewById(optionId(trueOption))));

        // An unanswered question shows only its true option, in green.
        String unansweredTrue = TestActivity.arrayTest.get(1).getTrueOption();
        for (String letter : new String[]{"A", "B", "C", "D"}) {
            // On page 1, which was never answered, only the true letter gets border_green, and the
            // other three keep the plain boarder drawable.
            int expected = letter.equals(unansweredTrue) ? R.drawable.border_green : R.drawable.boarder;
            assertEquals(expected, background(page(review, 1).findViewById(optionId(letter))));
        }
    }

    @Test
    public void retestClearsTheAnswersAndTotalsAndTheTestCanBeAnsweredAgain() {
        TestActivity test = newTest("Quiz", 2);
        answer(test, 0, true);
        // Ending the test saves one attempt, so the reset to 0 checked below is visible.
        tap(test, R.id.test_btn_endTest, ResultActivity.class);

        // Retest, chosen from the row's dialog, clears attempts both in the question rows and in
        // the test's saved totals, and keeps End Test shown.
        TestActivity retest = tap(openRow(0), R.id.retest_btn_retest, TestActivity.class);
        DBPractice db = new DBPractice(retest);
        assertEquals(0, db.getTotalAttempt(TestActivity.tstID));
        assertEquals(0, new DBTestDetail(retest).TestDetail().get(0).getTotalAttempt());
        assertEquals(View.VISIBLE, retest.findViewById(R.id.test_btn_endTest).getVisibility());

        // The retest counts from zero again: one right answer on page 1 gives one attempt and one
        // correct.
        answer(retest, 1, true);
        assertEquals(1, db.getTotalAttempt(TestActivity.tstID));
        assertEquals(1, db.getTotalCorrect(TestActivity.tstID));
    }

    @Test
    public void deleteIconAsksFirstThenDeletesAndRefreshesTheList() {
        newTest("Quiz", 2);
        RecyclerTestDetailActivity list = Robolectric.setupActivity(RecyclerTestDetailActivity.class);
        ListView rows = list.findViewById(R.id.display_lst);

        row(list, 0).findViewById(R.id.testDetail_iv_delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Confirm Delete", shadowOf(confirm).getTitle().toString());
        // The negative button only closes the confirmation, and idle lets its handler run before
        // the table is counted.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(1, new DBTestDetail(list).TestDetail().size());

        row(list, 0).findViewById(R.id.testDetail_iv_delete).performClick();
        // The positive button deletes the test and refreshes the list, leaving the ListView with
        // no rows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, new DBTestDetail(list).TestDetail().size());
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void deleteScreenDeletesTheGivenTestOnOkAndOnlyClosesOnCancel() {
        newTest("Quiz", 2);
        // DeleteActivity gets the test id as a String extra under TstId, hence the empty-string
        // concatenation.
        String id = "" + TestActivity.tstID;
        DeleteActivity cancel = Robolectric.buildActivity(DeleteActivity.class,
                new Intent().putExtra("TstId", id)).setup().get();
        cancel.findViewById(R.id.delete_btn_cancel).performClick();
        assertTrue(cancel.isFinishing());
        // Cancel only finishes the screen, so the test is still stored, while OK below deletes it
        // and then finishes.
        assertEquals(1, new DBTestDetail(cancel).TestDetail().size());

        DeleteActivity ok = Robolectric.buildActivity(DeleteActivity.class,
                new Intent().putExtra("TstId", id)).setup().get();
        ok.findViewById(R.id.delete_btn_ok).performClick();
        assertTrue(ok.isFinishing());
        assertEquals(0, new DBTestDetail(ok).TestDetail().size());
    }

    /** Creates a test from the home screen's Test button and its menu item, as a user does. */
    private static TestActivity newTest(String name, int count) {
        RecyclerTestDetailActivity list = fromHome(R.id.main_btn_test, RecyclerTestDetailActivity.class);
        // Drops the create screen that an empty list may have started on its own, so next returns
        // the one the menu item starts.
        shadowOf(list).clearNextStartedActivities();
        list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_test));
        return submit(next(list, DialogTestActivity.class), name, "" + count);
    }

    private static TestActivity submit(DialogTestActivity create, String name, String count) {
        fill(create, name, count);
        return tap(create, R.id.dialog_btn_OK, TestActivity.class);
    }

    private static void assertError(DialogTestActivity create, String name, String count, int fieldId, String error) {
        fill(create, name, count);
        create.findViewById(R.id.dialog_btn_OK).performClick();
        // getError may be null, and concatenating with an empty string turns that into "null"
        // instead of throwing, so a missing error fails the comparison.
        assertEquals(error, "" + ((EditText) create.findViewById(fieldId)).getError());
        // Rejected input must not start any activity.
        assertNull(shadowOf(create).getNextStartedActivity());
    }

    private static void fill(DialogTestActivity create, String name, String count) {
        ((EditText) create.findViewById(R.id.dialog_ed_Name)).setText(name);
        ((EditText) create.findViewById(R.id.dialog_ed_NoOfQ)).setText(count);
    }

    private static String today() {
        // Uses the same dd-MM-yy pattern that the stored creation date and the list row show.
        return new SimpleDateFormat("dd-MM-yy").format(new Date());
    }

    /** Taps the true option of a page, or one that is not, and returns the tapped option's id. */
    private static int answer(TestActivity test, int index, boolean right) {
        String trueOption = TestActivity.arrayTest.get(index).getTrueOption();
        // For a wrong pick, A is used, or B when A is the true option, so the chosen letter never
        // equals the true one.
        int optionId = optionId(right ? trueOption : (trueOption.equals("A") ? "B" : "A"));
        ViewPager pager = test.findViewById(R.id.test_pager);
        // Jumps to the page without animation, and idle lets its fragment be created before the
        // option is looked up.
        pager.setCurrentItem(index, false);
        idle();
        page(test, index).findViewById(optionId).performClick();
        return optionId;
    }

    private static int optionId(String letter) {
        switch (letter) {
            case "A": return R.id.test_fragment_rb_A;
            case "B": return R.id.test_fragment_rb_B;
            case "C": return R.id.test_fragment_rb_C;
            // Any letter other than A, B or C maps to D.
            default: return R.id.test_fragment_rb_D;
        }
    }

    private static DialogRetestActivity openRow(int position) {
        RecyclerTestDetailActivity list = fromHome(R.id.main_btn_test, RecyclerTestDetailActivity.class);
        // Clicking the row's main layout starts the choice screen that offers review and retest.
        row(list, position).findViewById(R.id.testlist_ll_main).performClick();
        return next(list, DialogRetestActivity.class);
    }

    private static View row(RecyclerTestDetailActivity list, int position) {
        return ((ListView) list.findViewById(R.id.display_lst)).getChildAt(position);
    }
}
