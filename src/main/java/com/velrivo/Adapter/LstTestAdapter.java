/*
 * Fills a list of saved tests, each row showing the name with its question count, the creation
 * date, and the attempted, correct and incorrect totals. Tapping the delete icon asks for
 * confirmation, removes the test through DBPractice by its id and calls
 * RecyclerTestDetailActivity.refresh. Tapping the row opens DialogRetestActivity with the test's
 * id and name. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.velrivo.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrivo.Bean.BeanTest;
import com.velrivo.DBHelper.DBPractice;
import com.velrivo.Design.DialogRetestActivity;
import com.velrivo.Design.RecyclerTestDetailActivity;
import com.velrivo.R;

import java.util.ArrayList;

public class LstTestAdapter extends BaseAdapter {
    Activity activity;
    /**
     * Re-created on every getView call, so a delete handler uses whichever helper was created most
     * recently.
     */
    DBPractice practiceDb;
    ArrayList<BeanTest> tests;

    public LstTestAdapter(Activity activity, ArrayList<BeanTest> tests) {
        this.activity = activity;
        this.tests = tests;
    }

    public int getCount() {
        return this.tests.size();
    }

    public Object getItem(int position) {
        return this.tests.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        LayoutInflater inflater = this.activity.getLayoutInflater();
        this.practiceDb = new DBPractice(this.activity);
        // Child views are looked up only when a new row is inflated; in both cases the holder is
        // then read back from the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.all_test_detail, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.idView = view.findViewById(R.id.testDetail_tv_id);
            viewHolder.mainLayout = view.findViewById(R.id.testlist_ll_main);
            viewHolder.nameView = view.findViewById(R.id.testDetail_tv_name);
            viewHolder.dateView = view.findViewById(R.id.testDetail_tv_date);
            viewHolder.attemptView = view.findViewById(R.id.testDetail_tv_attempt);
            viewHolder.correctView = view.findViewById(R.id.testDetail_tv_correct);
            viewHolder.incorrectView = view.findViewById(R.id.testDetail_tv_Incorrect);
            viewHolder.deleteButton = view.findViewById(R.id.testDetail_iv_delete);
            view.setTag(viewHolder);
        }
        ViewHolder holder = (ViewHolder) view.getTag();
        // The incorrect count is derived rather than stored: 10 attempted with 7 correct gives 3.
        int wrongQue = this.tests.get(position).getTotalAttempt() - this.tests.get(position).getTotalCorrect();
        holder.idView.setText("" + this.tests.get(position).getTestid());
        holder.nameView.setText("" + this.tests.get(position).getTestName());
        // Taken from the id text set just above, so each delete handler keeps the id of the row it
        // was bound to.
        final String testId = "" + holder.idView.getText().toString();
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                new AlertDialog.Builder(activity).setTitle("Confirm Delete").setMessage("Are you sure want to delete ?").setIcon(R.mipmap.ic_confirm).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The id string is parsed back to an int, so the test id must be numeric
                        // text.
                        LstTestAdapter.this.practiceDb.delete(Integer.parseInt(testId));
                        // Refresh runs after the delete, so the reloaded list no longer contains
                        // the test.
                        RecyclerTestDetailActivity.refresh();
                        dialog.dismiss();
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
            }
        });
        // Overwrites the plain name set above with the name plus the question count; for example,
        // a test named Quiz with 20 questions shows "Quiz(20)".
        holder.nameView.setText(this.tests.get(position).getTestName() + "(" + this.tests.get(position).getTotalQuestion() + ")");
        holder.dateView.setText("" + this.tests.get(position).getTestCreateDate());
        holder.attemptView.setText("Attempt : " + this.tests.get(position).getTotalAttempt());
        holder.correctView.setText("Correct : " + this.tests.get(position).getTotalCorrect());
        holder.incorrectView.setText("Incorrect : " + wrongQue);
        // Listeners are attached again on each bind, so a recycled row acts on its current
        // position.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The id is looked up among the clicked layout's descendants, so the id TextView
                // must sit inside the main layout for this lookup to find it.
                String TestIdHolder = ((TextView) view.findViewById(R.id.testDetail_tv_id)).getText().toString();
                Intent in = new Intent(LstTestAdapter.this.activity, DialogRetestActivity.class);
                Log.d("TestIDHolder", "" + TestIdHolder);
                // The id goes as a String extra under "TstId" and the name under "TstName"; the
                // receiving activity must read them with these keys and types.
                in.putExtra("TstId", TestIdHolder);
                in.putExtra("TstName", LstTestAdapter.this.tests.get(position).getTestName());
                LstTestAdapter.this.activity.startActivity(in);
            }
        });
        return view;
    }

    private class ViewHolder {
        TextView attemptView;
        TextView correctView;
        ImageView deleteButton;
        TextView dateView;
        TextView idView;
        TextView incorrectView;
        LinearLayout mainLayout;
        TextView nameView;

        private ViewHolder() {
        }
    }
}
