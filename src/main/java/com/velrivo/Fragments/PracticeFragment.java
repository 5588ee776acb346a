/*
 * Shows one practice question, chosen by the "page_position" argument as an index into the static
 * PracticeActivity.arrayque. Each option tap is graded at once: a correct choice turns green, is
 * checked and locks the other three, while a wrong one only turns red so the user can try again.
 * The chosen letter is stored on the question bean, which is the same object held in the shared
 * list. When the page is rebuilt, that stored answer is coloured again. A review-mark icon toggles
 * the favourite flag both in DBPractice and on the bean. trueOption() reveals the correct answer
 * on demand.
 */
package com.velrivo.Fragments;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.velrivo.Bean.BeanPractice;
import com.velrivo.DBHelper.DBPractice;
import com.velrivo.Design.PracticeActivity;
import com.velrivo.R;

public class PracticeFragment extends Fragment {

    RadioGroup rbGroup;
    RadioButton rbOptionA, rbOptionB, rbOptionC, rbOptionD;
    TextView tvId, tvQuestion;
    ImageView imgRev;
    /**
     * Static, so it holds the last letter tapped on any practice page, not just this one.
     */
    public static String strChecked = "";

    /**
     * Index into PracticeActivity.arrayque; set from the arguments in onCreateView and again in
     * trueOption.
     */
    int pagePosition = 0;
    DBPractice dbPractice;
    BeanPractice currentQuestion;
    ViewPager practicePager;

    /**
     * First resets all four options to the neutral border and primary tint, which clears any
     * earlier colouring, and then compares the answer with the true option, ignoring case. Any
     * answer other than A, B or C falls through to the D branch, e.g. "x" colours option D.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    void highlightAnswer(String answer) {

        rbOptionA.setBackground(getResources().getDrawable(R.drawable.boarder));
        rbOptionB.setBackground(getResources().getDrawable(R.drawable.boarder));
        rbOptionC.setBackground(getResources().getDrawable(R.drawable.boarder));
        rbOptionD.setBackground(getResources().getDrawable(R.drawable.boarder));

        rbOptionA.setButtonTintList(ContextCompat.getColorStateList(getActivity(), R.color.colorPrimary));
        rbOptionB.setButtonTintList(ContextCompat.getColorStateList(getActivity(), R.color.colorPrimary));
        rbOptionC.setButtonTintList(ContextCompat.getColorStateList(getActivity(), R.color.colorPrimary));
        rbOptionD.setButtonTintList(ContextCompat.getColorStateList(getActivity(), R.color.colorPrimary));

        // A correct answer is final: it is checked, and the other three options are disabled so it
        // cannot be changed.
        if (answer.equalsIgnoreCase(PracticeActivity.arrayque.get(pagePosition).getTrueOption())) {

            if (answer.equalsIgnoreCase("A")) {

                rbOptionA.setBackground(getResources().getDrawable(R.drawable.border_green));
                rbOptionA.setButtonTintList(ContextCompat.getColorStateList(getActivity(), R.color.green));
                rbOptionA.setChecked(true);
                rbOptionB.setEnabled(false);
                rbOptionC.setEnabled(false);
                rbOptionD.setEnabled(false);
            } else if (answer.equalsIgnoreCase("B")) {

                rbOptionB.setBackground(getResources().getDrawable(R.drawable.border_green));
                rbOptionB.setButtonTintList(ContextCompat.getColorStateList(getActivity(), R.color.green));
                rbOptionB.setChecked(true);
                rbOptionC.setEnabled(false);
                rbOptionA.setEnabled(false);
                rbOptionD.setEnabled(false);


            } else if (answer.equalsIgnoreCase("C")) {
                rbOptionC.setBackground(getResources().getDrawable(R.drawable.border_green));
                rbOptionC.setButtonTintList(ContextCompat.getColorStateList(getActivity(), R.color.green));
                rbOptionC.setChecked(true);
                rbOptionA.setEnabled(false);
                rbOptionB.setEnabled(false);
                rbOptionD.setEnabled(false);


            } else {

                rbOptionD.setBackground(getResources().getDrawable(R.drawable.border_green));
                rbOptionD.setButtonTintList(ContextCompat.getColorStateList(getActivity(), R.color.green));
                rbOptionD.setChecked(true);
                rbOptionC.setEnabled(false);
                rbOptionB.setEnabled(false);
                rbOptionA.setEnabled(false);


            }

        } else {

            // A wrong answer is only coloured red; nothing is checked or disabled here, so the
            // remaining options stay selectable.
            if (answer.equalsIgnoreCase("A")) {
                rbOptionA.setBackground(getResources().getDrawable(R.drawable.border_red));
                rbOptionA.setButtonTintList(ContextCompat.getColorStateList(getActivity(), R.color.red));

            } else if (answer.equalsIgnoreCase("B")) {
                rbOptionB.setBackground(getResources().getDrawable(R.drawable.border_red));
                rbOptionB.setButtonTintList(ContextCompat.getColorStateList(getActivity(), R.color.red));

            } else if (answer.equalsIgnoreCase("C")) {
                rbOptionC.setBackground(getResources().getDrawable(R.drawable.border_red));
                rbOptionC.setButtonTintList(ContextCompat.getColorStateList(getActivity(), R.color.red));

            } else {
                rbOptionD.setBackground(getResources().getDrawable(R.drawable.border_red));
                rbOptionD.setButtonTintList(ContextCompat.getColorStateList(getActivity(), R.color.red));

            }


        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_practice, container, false);
        // The arguments must be present; Bundle.getInt returns 0 when the key is missing, which
        // shows the first question.
        pagePosition = getArguments().getInt("page_position");
        // This is the bean object from the shared list, so setAnsStatus and setIsFavourite below
        // change what other pages and rebuilt fragments see.
        currentQuestion = PracticeActivity.arrayque.get(pagePosition);

        dbPractice = new DBPractice(getActivity());

        tvId = view.findViewById(R.id.practice_fragment_tv_id);
        tvQuestion = view.findViewById(R.id.practice_fragment_tv_que);
        rbOptionA = view.findViewById(R.id.practice_fragment_rb_A);
        rbOptionB = view.findViewById(R.id.practice_fragment_rb_B);
        rbOptionC = view.findViewById(R.id.practice_fragment_rb_C);
        rbOptionD = view.findViewById(R.id.practice_fragment_rb_D);
        rbGroup = view.findViewById(R.id.practice_fragment_rbGrp);
        imgRev = view.findViewById(R.id.practice_fragment_img_rev);
        practicePager = view.findViewById(R.id.practice_pager);


        // Label is 1-based, e.g. index 4 in a list of 20 shows "Q.5 of 20".
        tvId.setText("Q." + (pagePosition + 1) + " of " + PracticeActivity.arrayque.size());
        tvQuestion.setText(currentQuestion.getQuestion());

        rbOptionA.setText(currentQuestion.getOptionA());
        rbOptionB.setText(currentQuestion.getOptionB());
        rbOptionC.setText(currentQuestion.getOptionC());
        rbOptionD.setText(currentQuestion.getOptionD());


        // Restores a saved answer by colour only: the option is painted red or green, but it is
        // not checked and no option is disabled. getAnsStatus must not be null. A value other than
        // a to d leaves all four options neutral.
        if (currentQuestion.getAnsStatus().equalsIgnoreCase("a")) {
            if (!currentQuestion.getTrueOption().equalsIgnoreCase("a")) {
                rbOptionA.setBackground(getResources().getDrawable(R.drawable.border_red));
                rbOptionA.setButtonTintList(ContextCompat.getColorStateList(getActivity(), R.color.red));

            } else {
                rbOptionA.setBackground(getResources().getDrawable(R.drawable.border_green));
                rbOptionA.setButtonTintList(ContextCompat.getColorStateList(getActivity(), R.color.green));

            }

        } else if (currentQuestion.getAnsStatus().equalsIgnoreCase("b")) {
            if (!currentQuestion.getTrueOption().equalsIgnoreCase("b")) {
                rbOptionB.setBackground(getResources().getDrawable(R.drawable.border_red));
                rbOptionB.setButtonTintList(ContextCompat.getColorStateList(getActivity(), R.color.red));

            } else {
                rbOptionB.setBackground(getResources().getDrawable(R.drawable.border_green));
                rbOptionB.setButtonTintList(ContextCompat.getColorStateList(getActivity(), R.color.green));

            }

        } else if (currentQuestion.getAnsStatus().equalsIgnoreCase("c")) {
            if (!currentQuestion.getTrueOption().equalsIgnoreCase("c")) {
                rbOptionC.setBackground(getResources().getDrawable(R.drawable.border_red));
                rbOptionC.setButtonTintList(ContextCompat.getColorStateList(getActivity(), R.color.red));

            } else {
                rbOptionC.setBackground(getResources().getDrawable(R.drawable.border_green));
                rbOptionC.setButtonTintList(ContextCompat.getColorStateList(getActivity(), R.color.green));

            }

        } else if (currentQuestion.getAnsStatus().equalsIgnoreCase("d")) {
            if (!currentQuestion.getTrueOption().equalsIgnoreCase("d")) {
                rbOptionD.setBackground(getResources().getDrawable(R.drawable.border_red));
                rbOptionD.setButtonTintList(ContextCompat.getColorStateList(getActivity(), R.color.red));

            } else {
                rbOptionD.setBackground(getResources().getDrawable(R.drawable.border_green));
                rbOptionD.setButtonTintList(ContextCompat.getColorStateList(getActivity(), R.color.green));

            }
        }

        // The mark state and question id are packed into the view tag as "Dark=<id>" or
        // "Light=<id>", so the click handler reads the current state from the view itself.
        if (PracticeActivity.arrayque.get(pagePosition).getIsFavourite() == 1) {
            imgRev.setImageResource(R.mipmap.ic_fill_mark_rev);
            imgRev.setTag("Dark=" + PracticeActivity.arrayque.get(pagePosition).getQuestionID());

        } else {
            imgRev.setImageResource(R.mipmap.ic_mark_rev);
            imgRev.setTag("Light=" + PracticeActivity.arrayque.get(pagePosition).getQuestionID());

        }

        imgRev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Splitting on "=" gives the state and the id; the id is only reused to rebuild
                // the tag, while the database update uses the bean's question id.
                String strTag = imgRev.getTag().toString();
                String[] tagParts = strTag.split("=");
                String imageStatus = tagParts[0];
                String id = tagParts[1];

                if (imageStatus.equalsIgnoreCase("Light")) {
                    imgRev.setImageResource(R.mipmap.ic_fill_mark_rev);
                    imgRev.setTag("Dark=" + id);
                    // The change is written to the database and also to the bean, so the list
                    // matches when this page is built again.
                    dbPractice.updateRev(1, currentQuestion.getQuestionID());
                    currentQuestion.setIsFavourite(1);
                } else {
                    imgRev.setImageResource(R.mipmap.ic_mark_rev);
                    imgRev.setTag("Light=" + id);
                    dbPractice.updateRev(0, currentQuestion.getQuestionID());
                    currentQuestion.setIsFavourite(0);
                }

            }
        });

        rbOptionA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler acts only once the button is checked. The letter is coloured before
                // it is stored as the answer, and it is stored whether it is right or wrong.
                if (rbOptionA.isChecked()) {

                    strChecked = "A";
                    highlightAnswer(strChecked);
                    currentQuestion.setAnsStatus("A");
                }
            }
        });

        rbOptionB.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                if (rbOptionB.isChecked()) {

                    strChecked = "B";
                    highlightAnswer(strChecked);
                    currentQuestion.setAnsStatus("B");
                }
            }
        });

        rbOptionC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rbOptionC.isChecked()) {

                    strChecked = "C";
                    highlightAnswer(strChecked);
                    currentQuestion.setAnsStatus("C");
                }
            }
        });

        rbOptionD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rbOptionD.isChecked()) {

                    strChecked = "D";
                    highlightAnswer(strChecked);
                    currentQuestion.setAnsStatus("D");
                }
            }
        });

        return view;

    }

    /**
     * Reads the page index from the arguments again, and only if a true option exists does it mark
     * that option. It goes through the correct branch of highlightAnswer, so the option turns
     * green and is checked while the others are disabled. That letter is then stored as the
     * answer. It relies on onCreateView having run first, since the views and currentQuestion are
     * set there.
     */
    public void trueOption() {


        pagePosition = getArguments().getInt("page_position");


        if (PracticeActivity.arrayque.get(pagePosition).getTrueOption() != null) {
            highlightAnswer(PracticeActivity.arrayque.get(pagePosition).getTrueOption());
            currentQuestion.setAnsStatus(PracticeActivity.arrayque.get(pagePosition).getTrueOption());
        }
    }

}
