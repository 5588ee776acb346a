/*
 * Form that creates a new test. It checks the name and question count, saves a BeanTest through
 * DBTestDetail, then opens TestActivity for the new test and closes. The checks run in this order:
 * the name is present, the count is present, the count is no more than the rows in MST_Question,
 * the count is non-zero, and DBPractice.CompareTestName accepts the name. The first check that
 * fails sets an error on its field and focuses that field.
 */
package com.velrivo.Design;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.velrivo.Bean.BeanTest;
import com.velrivo.DBHelper.DBPractice;
import com.velrivo.DBHelper.DBTestDetail;
import com.velrivo.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DialogTestActivity extends AppCompatActivity {
    EditText testNameEdit, questionCountEdit;
    Button okButton;
    /**
     * Set only after every check passes, then sent to TestActivity as "que_no".
     */
    int questionCount = 0;

    /**
     * The keyboard is forced open as the form appears. This class extends AppCompatActivity rather
     * than BaseActivity, so no always-hidden keyboard mode overrides that.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_test);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setTitle("Test Detail");
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED,0);

        final DBPractice dbPractice=new DBPractice(this);
        questionCountEdit = findViewById(R.id.dialog_ed_NoOfQ);
        testNameEdit = findViewById(R.id.dialog_ed_Name);

        okButton=findViewById(R.id.dialog_btn_OK);
        final DBTestDetail testDb = new DBTestDetail(this);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs on every OK tap. A failed check leaves the form open with an error instead
                // of closing it, and the keyboard request at the end runs on every path.
                if(testNameEdit.length()>0){
                    if(questionCountEdit.length()==0){
                        questionCountEdit.setError("Enter No. of Question");
                        questionCountEdit.requestFocus();
                    }
                    else if(Integer.parseInt(questionCountEdit.getText().toString())<= dbPractice.getTabelRowCount("MST_Question")) {
                        // Zero passes the upper-bound check, so it is rejected separately here.
                        if(Integer.parseInt(questionCountEdit.getText().toString())!=0){
                            questionCount = Integer.parseInt(questionCountEdit.getText().toString());
                            // True lets the name be used; false takes the "Already Exist" branch.
                            if (dbPractice.CompareTestName(testNameEdit.getText().toString())) {
                                BeanTest test = new BeanTest();
                                test.setTestName(testNameEdit.getText() + "");
                                test.setTotalQuestion(Integer.parseInt(questionCountEdit.getText().toString()));
                                // Two-digit-year day-month-year. The same string is stored on the
                                // test and sent as "TstDate".
                                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yy");
                                Date date = new Date();
                                test.setTestCreateDate(formatter.format(date));
                                test.setTotalCorrect(0);
                                test.setTotalAttempt(0);

                                Intent i = new Intent(DialogTestActivity.this, TestActivity.class);
                                // The row is inserted before TestActivity starts. Unlike the
                                // intents from DialogRetestActivity, this one carries name, date
                                // and count but no "TstId".
                                testDb.InsertTest(test);
                                i.putExtra("que_no", questionCount);
                                i.putExtra("From", "newtest");
                                i.putExtra("TstName", testNameEdit.getText().toString());
                                i.putExtra("TstDate", "" + test.getTestCreateDate());
                                startActivity(i);
                                finish();
                            } else {
                                testNameEdit.setError("Test Name Already Exist");
                                testNameEdit.requestFocus();
                            }
                        }
                        else{
                            questionCountEdit.setError("Enter Valid Input");
                            questionCountEdit.requestFocus();
                        }
                    }
                    else{
                        // Shows the same row count that the check above compares against.
                        questionCountEdit.setError("Enter Number of Questions Less than"+ dbPractice.getTabelRowCount("MST_Question"));
                        questionCountEdit.requestFocus();
                    }
                }
                else{
                    testNameEdit.setError("Enter Test Name");
                    testNameEdit.requestFocus();
                }
                ((InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInputFromInputMethod(view.getWindowToken(),0);
            }
        });
    }
}
