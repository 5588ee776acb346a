/*
 * Marks two questions for revision directly in the database, then opens the revision screen from
 * home. It checks that only those two are listed, question 1 above question 3. It then checks that
 * tapping a row's mark icon removes both that row and its stored mark.
 */
package com.velrivo.Design;

import static com.velrivo.Screens.fromHome;
import static com.velrivo.Screens.idle;
import static com.velrivo.Screens.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.velrivo.DBHelper.DBPractice;
import com.velrivo.DBHelper.DB_MarkRev;
import com.velrivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MarkForRevActivityTest {

    @Test
    public void listsTheMarkedQuestionsAndUnmarkingOneDropsItsRow() {
        DBPractice questions = new DBPractice(RuntimeEnvironment.getApplication());
        // The second argument differs between the two calls, and its values 1 and 3 are the ids
        // the rows later show.
        questions.updateRev(1, 1);
        questions.updateRev(1, 3);

        MarkForRevActivity revision = fromHome(R.id.main_btn_revision, MarkForRevActivity.class);
        ListView list = revision.findViewById(R.id.markRev_lst);
        assertEquals(2, list.getChildCount());
        assertEquals("1", text(list.getChildAt(0), R.id.markrev_tv_id));
        assertEquals("Answer : Mars", text(list.getChildAt(0), R.id.markRev_tv_ans));
        assertEquals("3", text(list.getChildAt(1), R.id.markrev_tv_id));

        list.getChildAt(0).findViewById(R.id.markRev_img_rev).performClick();
        // Runs the queued main-looper work, so the list refresh that follows the click is done
        // before the children are counted.
        idle();
        assertEquals(1, list.getChildCount());
        assertEquals("3", text(list.getChildAt(0), R.id.markrev_tv_id));
        // A new helper reads the table, so the count reflects what was stored, not the adapter's
        // list.
        assertEquals(1, new DB_MarkRev(revision).getAllData().size());
    }
}
