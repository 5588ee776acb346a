/*
 * Shows one multiple-choice question from the shared TestActivity.arrayTest list, picked by the
 * "page_position" argument, and either records answers or shows a review of them. onCreateView
 * inflates the layout, reads the position, binds the views and renders the question. It then
 * branches on the hosting activity's "From" intent extra. In "newtest" or "Retest" mode, click
 * listeners on the four options highlight the choice, update the shared question object and save
 * the answer through DBPractice under TestActivity.tstID. In "Review" mode, the stored answer is
 * bordered red and the true option green. TestActivity must fill arrayTest, and tstID for
 * answering modes, before this fragment builds its view.
 */
package com.velrivo.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velrivo.Bean.BeanPractice;
import com.velrivo.DBHelper.DBPractice;
import com.velrivo.Design.TestActivity;
import com.velrivo.R;

public class TestFragment extends Fragment {

    TextView tvId;
    TextView tvQuestion;
    RadioButton rbOptionA, rbOptionB, rbOptionC, rbOptionD;
    RadioGroup rgOptions;

    /**
     * Created anew in each onCreateView call with the hosting activity as context; every answer
     * listener writes through it.
     */
    DBPractice dbPractice;

    /**
     * Zero-based index into TestActivity.arrayTest, taken from the "page_position" argument.
     */
    int pagePosition = 0;
    /**
     * Static, so one value is shared by every instance of this fragment and is reachable from
     * other classes; this class does not change it.
     */
    public static int correct = 0;
    public static int attempt = 0;

    /**
     * The question object taken from arrayTest; the listeners change its answer status and
     * correctness in place.
     */
    BeanPractice currentQuestion;
    /**
     * Upper-case letter of the last clicked option, passed to updateTestWiseQuestion as the stored
     * answer.
     */
    String selectedAnswer = "";

    /**
     * Must run before showQuestion and before any listener is attached, because both use these
     * view fields.
     */
    void bindViews(View v) {
        tvId = v.findViewById(R.id.test_fragment_tv_id);
        tvQuestion = v.findViewById(R.id.test_fragment_tv_que);

        rbOptionA = v.findViewById(R.id.test_fragment_rb_A);
        rbOptionB = v.findViewById(R.id.test_fragment_rb_B);
        rbOptionC = v.findViewById(R.id.test_fragment_rb_C);
        rbOptionD = v.findViewById(R.id.test_fragment_rb_D);
        rgOptions = v.findViewById(R.id.test_fragment_rbGrp);
    }

    /**
     * The label is one-based while position is zero-based, so position 0 in a list of 20 questions
     * shows "Q.1 of 20".
     */
    void showQuestion(int position) {
        BeanPractice bean = TestActivity.arrayTest.get(position);
        currentQuestion = bean;

        tvId.setText("Q." + (position + 1) + " of " + TestActivity.arrayTest.size());
        tvQuestion.setText(currentQuestion.getQuestion());
        // Restores an earlier choice when the page is rebuilt by giving only the matching option a
        // blue border. The case-insensitive test matches both the lower-case "a" and the
        // upper-case "B", "C" and "D" that the listeners store.
        if (bean.getAnsStatus().equalsIgnoreCase("a")) {
            rbOptionA.setBackground(getResources().getDrawable(R.drawable.border_blue));
        }
        if (bean.getAnsStatus().equalsIgnoreCase("b")) {
            rbOptionB.setBackground(getResources().getDrawable(R.drawable.border_blue));
        }
        if (bean.getAnsStatus().equalsIgnoreCase("c")) {
            rbOptionC.setBackground(getResources().getDrawable(R.drawable.border_blue));
        }
        if (bean.getAnsStatus().equalsIgnoreCase("d")) {
            rbOptionD.setBackground(getResources().getDrawable(R.drawable.border_blue));
        }

        rbOptionA.setText(bean.getOptionA());
        rbOptionB.setText(bean.getOptionB());
        rbOptionC.setText(bean.getOptionC());
        rbOptionD.setText(bean.getOptionD());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_test, container, false);

        Bundle bundle = getArguments();
        dbPractice = new DBPractice(getActivity());
        // getInt returns 0 when the key is absent, so a missing argument shows the first question.
        pagePosition = bundle.getInt("page_position");
        bindViews(v);
        showQuestion(pagePosition);
        // Mode comes from the launching intent's "From" extra and is compared case-insensitively;
        // other values attach no listeners and add no review colours.
        if (getActivity().getIntent().getStringExtra("From").equalsIgnoreCase("newtest") || getActivity().getIntent().getStringExtra("From").equalsIgnoreCase("Retest")) {
            rbOptionA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Acts only when the click left this option checked; the other three borders
                    // are reset so one blue border marks the current choice.
                    if (rbOptionA.isChecked()) {
                        selectedAnswer = "A";
                        rbOptionA.setBackground(getResources().getDrawable(R.drawable.border_blue));
                        rbOptionB.setBackground(getResources().getDrawable(R.drawable.boarder));
                        rbOptionC.setBackground(getResources().getDrawable(R.drawable.boarder));
                        rbOptionD.setBackground(getResources().getDrawable(R.drawable.boarder));
                        Log.d("TestId", TestActivity.tstID + "");
                        Log.d("TestIdQuestiionID", currentQuestion.getQuestionID() + "");

                        // Stored in lower case here, unlike the other options; every reader in
                        // this class compares case-insensitively, so both forms are matched.
                        currentQuestion.setAnsStatus("a");

                        // Correctness is 1 only when the true option equals this letter. For
                        // example, a true option of "a" gives 1, and "c" gives 0.
                        currentQuestion.setIsCorrect(currentQuestion.getTrueOption().equalsIgnoreCase("a") ? 1 : 0);
                        // Runs on every qualifying click, so changing the answer calls it again
                        // with the newest letter and correctness for the same test and question
                        // IDs.
                        dbPractice.updateTestWiseQuestion(selectedAnswer, TestActivity.tstID, currentQuestion.getQuestionID(), currentQuestion.getIsCorrect());

                        Log.e("correct", currentQuestion.getIsCorrect() + "");

                    }

                }
            });

            rbOptionB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rbOptionB.isChecked()) {
                        selectedAnswer = "B";
                        rbOptionB.setBackground(getResources().getDrawable(R.drawable.border_blue));
                        rbOptionA.setBackground(getResources().getDrawable(R.drawable.boarder));
                        rbOptionC.setBackground(getResources().getDrawable(R.drawable.boarder));
                        rbOptionD.setBackground(getResources().getDrawable(R.drawable.boarder));

                        // Correctness is set before the status here and after it for option A; the
                        // two values do not depend on each other, so the order has no effect.
                        currentQuestion.setIsCorrect(currentQuestion.getTrueOption().equalsIgnoreCase("b") ? 1 : 0);

                        currentQuestion.setAnsStatus("B");

                        dbPractice.updateTestWiseQuestion(selectedAnswer, TestActivity.tstID, currentQuestion.getQuestionID(), currentQuestion.getIsCorrect());
                        Log.e("correct", currentQuestion.getIsCorrect() + "");
                    }
                }
            });

            rbOptionC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rbOptionC.isChecked()) {
                        selectedAnswer = "C";
                        rbOptionC.setBackground(getResources().getDrawable(R.drawable.border_blue));
                        rbOptionB.setBackground(getResources().getDrawable(R.drawable.boarder));
                        rbOptionA.setBackground(getResources().getDrawable(R.drawable.boarder));
                        rbOptionD.setBackground(getResources().getDrawable(R.drawable.boarder));

                        currentQuestion.setIsCorrect(currentQuestion.getTrueOption().equalsIgnoreCase("c") ? 1 : 0);

                        currentQuestion.setAnsStatus("C");

                        dbPractice.updateTestWiseQuestion(selectedAnswer, TestActivity.tstID, currentQuestion.getQuestionID(), currentQuestion.getIsCorrect());
                        Log.e("correct", currentQuestion.getIsCorrect() + "");
                    }
                }
            });

            rbOptionD.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rbOptionD.isChecked()) {
                        selectedAnswer = "D";
                        rbOptionD.setBackground(getResources().getDrawable(R.drawable.border_blue));
                        rbOptionB.setBackground(getResources().getDrawable(R.drawable.boarder));
                        rbOptionC.setBackground(getResources().getDrawable(R.drawable.boarder));
                        rbOptionA.setBackground(getResources().getDrawable(R.drawable.boarder));

                        currentQuestion.setIsCorrect(currentQuestion.getTrueOption().equalsIgnoreCase("d") ? 1 : 0);

                        currentQuestion.setAnsStatus("D");

                        dbPractice.updateTestWiseQuestion(selectedAnswer, TestActivity.tstID, currentQuestion.getQuestionID(), currentQuestion.getIsCorrect());
                        Log.e("correct", currentQuestion.getIsCorrect() + "");
                    }
                }
            });
        } else if ((getActivity().getIntent().getStringExtra("From").equalsIgnoreCase("Review"))) {
            // The null check stops an unanswered question from throwing; such a question gets no
            // red border.
            if (TestActivity.arrayTest.get(pagePosition).getAnsStatus() != null) {
                if (TestActivity.arrayTest.get(pagePosition).getAnsStatus().equalsIgnoreCase("A")) {
                    rbOptionA.setBackground(getResources().getDrawable(R.drawable.border_red));
                } else if (TestActivity.arrayTest.get(pagePosition).getAnsStatus().equalsIgnoreCase("B")) {
                    rbOptionB.setBackground(getResources().getDrawable(R.drawable.border_red));
                } else if (TestActivity.arrayTest.get(pagePosition).getAnsStatus().equalsIgnoreCase("C")) {
                    rbOptionC.setBackground(getResources().getDrawable(R.drawable.border_red));
                } else if (TestActivity.arrayTest.get(pagePosition).getAnsStatus().equalsIgnoreCase("D")) {
                    rbOptionD.setBackground(getResources().getDrawable(R.drawable.border_red));
                }
            }


            // Applied after the red border, so a correct answer ends up green. For example, a
            // stored answer "C" with true option "C" is set red, then green, on the same button.
            if (TestActivity.arrayTest.get(pagePosition).getTrueOption().equalsIgnoreCase("A")) {
                rbOptionA.setBackground(getResources().getDrawable(R.drawable.border_green));
            } else if (TestActivity.arrayTest.get(pagePosition).getTrueOption().equalsIgnoreCase("B")) {
                rbOptionB.setBackground(getResources().getDrawable(R.drawable.border_green));
            } else if (TestActivity.arrayTest.get(pagePosition).getTrueOption().equalsIgnoreCase("C")) {
                rbOptionC.setBackground(getResources().getDrawable(R.drawable.border_green));
            } else if (TestActivity.arrayTest.get(pagePosition).getTrueOption().equalsIgnoreCase("D")) {
                rbOptionD.setBackground(getResources().getDrawable(R.drawable.border_green));
            }
        }


        // In every mode the view is returned to the fragment manager; only the listeners and
        // borders differ.
        return v;
    }
}
