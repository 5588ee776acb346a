/*
 * Read-only score screen. It shows the "total", "attempt", "correct" and "incorrect" string extras
 * in four text views, and its OK button only closes the screen.
 */
package com.velrivo.Design;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velrivo.R;

public class ResultActivity extends BaseActivity {
    TextView totalText,attemptText,correctText,incorrectText;
    Button okButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setTitle("Result");

        // All four values must be sent as strings. getString returns null for a missing key or one
        // stored under another type, and the matching view then shows empty text. getExtras() is
        // null when the intent carries no extras, and the first getString would then throw.
        Bundle bundle=getIntent().getExtras();
        String total=bundle.getString("total");
        String attempt=bundle.getString("attempt");
        String correct=bundle.getString("correct");
        String incorrect=bundle.getString("incorrect");

        totalText=findViewById(R.id.result_tv_total);
        attemptText=findViewById(R.id.result_tv_Attempt);
        correctText=findViewById(R.id.result_tv_Correct);
        incorrectText=findViewById(R.id.result_tv_Incorrect);
        okButton=findViewById(R.id.result_btn_ok);

        totalText.setText(total);
        attemptText.setText(attempt);
        correctText.setText(correct);
        incorrectText.setText(incorrect);
        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View c) {
                finish();
            }
        });



    }
}
