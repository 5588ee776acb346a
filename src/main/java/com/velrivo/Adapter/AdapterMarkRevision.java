/*
 * Backs a list of practice questions where each row shows the id, the question, the answer and an
 * image that toggles the question's revision mark. Rows are recycled through a ViewHolder kept in
 * the view's tag. The mark state lives in the image's own tag, so a click reads it back, flips the
 * icon and the tag, writes the new flag to DBPractice by the id shown in the row, and then asks
 * MarkForRevActivity to reload.
 */
package com.velrivo.Adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrivo.Bean.BeanPractice;
import com.velrivo.DBHelper.DBPractice;
import com.velrivo.Design.MarkForRevActivity;
import com.velrivo.R;

import java.util.ArrayList;

public class AdapterMarkRevision extends BaseAdapter {
    Activity activity;
    ArrayList<BeanPractice> practices;
    DBPractice practiceDb;
    /**
     * A single bean shared by all rows; each toggle sets its favourite flag, whichever row was
     * clicked.
     */
    BeanPractice currentPractice;

    public AdapterMarkRevision(Activity activity, ArrayList<BeanPractice> practices) {
        this.activity = activity;
        this.practices = practices;
        // One database helper per adapter, reused by every row's click handler.
        this.practiceDb = new DBPractice(activity);
        this.currentPractice = new BeanPractice();
    }

    public int getCount() {
        return this.practices.size();
    }

    public Object getItem(int position) {
        return this.practices.get(position);
    }

    public long getItemId(int position) {
        // Ids are simply list positions, not question ids.
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        LayoutInflater inflater = this.activity.getLayoutInflater();
        Log.d("sizeArray", "" + this.practices.size());
        // A null view means no recycled row was passed in, so a row is inflated and its child
        // views are cached once; otherwise the holder saved in the tag is reused.
        if (view == null) {
            view = inflater.inflate(R.layout.mark_revision, null);
            viewHolder = new ViewHolder();
            viewHolder.idView = view.findViewById(R.id.markrev_tv_id);
            viewHolder.questionView = view.findViewById(R.id.markRev_tv_que);
            viewHolder.answerView = view.findViewById(R.id.markRev_tv_ans);
            viewHolder.markImage = view.findViewById(R.id.markRev_img_rev);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The image tag holds the mark state and the question id as "state=id".
        if (this.practices.get(position).getIsFavourite() == 1) {
            viewHolder.markImage.setImageResource(R.mipmap.ic_fill_mark_rev);
            viewHolder.markImage.setTag("Dark=" + this.practices.get(position).getQuestionID());
        } else {
            viewHolder.markImage.setImageResource(R.mipmap.ic_mark_rev);
            viewHolder.markImage.setTag("Light=" + this.practices.get(position).getQuestionID());
        }
        // The click handler parses this text for the database update, so it must hold only the
        // numeric question id.
        viewHolder.idView.setText("" + this.practices.get(position).getQuestionID());
        viewHolder.questionView.setText("" + this.practices.get(position).getQuestion());
        viewHolder.answerView.setText("Answer : " + this.practices.get(position).getAnswer());

        viewHolder.markImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Example: the tag "Light=42" splits into state "Light" and id "42"; the click
                // then sets "Dark=42", stores 1 and shows the filled icon.
                String[] tagParts = viewHolder.markImage.getTag().toString().split("=");
                String imageStatus = tagParts[0];
                String queid = tagParts[1];
                if (imageStatus.equalsIgnoreCase("Light")) {
                    viewHolder.markImage.setImageResource(R.mipmap.ic_fill_mark_rev);
                    viewHolder.markImage.setTag("Dark=" + queid);
                    // updateRev takes the new flag first and the question id second.
                    AdapterMarkRevision.this.practiceDb.updateRev(1, Integer.parseInt(viewHolder.idView.getText().toString()));
                    AdapterMarkRevision.this.currentPractice.setIsFavourite(1);
                } else {
                    viewHolder.markImage.setImageResource(R.mipmap.ic_mark_rev);
                    viewHolder.markImage.setTag("Light=" + queid);
                    AdapterMarkRevision.this.practiceDb.updateRev(0, Integer.parseInt(viewHolder.idView.getText().toString()));
                    AdapterMarkRevision.this.currentPractice.setIsFavourite(0);
                }
                // Reload runs after the database write, so the refreshed screen sees the new flag.
                MarkForRevActivity.reload();
            }
        });
        return view;
    }

    private class ViewHolder {
        TextView answerView;
        TextView idView;
        ImageView markImage;
        TextView questionView;

        private ViewHolder() {
        }
    }
}
