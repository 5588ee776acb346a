/*
 * Choice screen for an existing test. Both buttons open TestActivity with the same "TstId" and
 * "TstName" extras and differ only in the "From" extra, "Review" or "Retest". The id is read once
 * in onCreate and kept in testId for both listeners.
 */
package com.velrivo.Design;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.velrivo.R;

public class DialogRetestActivity extends AppCompatActivity {
    Button retestButton,reviewButton;
    String testId ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_retest);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setTitle("Test - "+getIntent().getStringExtra("TstName"));
        retestButton=findViewById(R.id.retest_btn_retest);
        reviewButton=findViewById(R.id.retest_btn_review);

        // Read once so both click handlers forward the same id. A missing "TstId" extra throws at
        // toString.
        testId =getIntent().getStringExtra("TstId").toString();
        Log.d("TestidDialog", testId);
        reviewButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View c) {
                Intent i = new Intent(DialogRetestActivity.this, TestActivity.class);
                i.putExtra("TstId",testId);
                i.putExtra("From","Review");
                // The name is read again from this screen's intent when the button is clicked; it
                // is not cached.
                i.putExtra("TstName",getIntent().getStringExtra("TstName"));
                startActivity(i);
                // Finishing right after startActivity takes this screen off the back stack, so
                // leaving TestActivity does not return here.
                finish();
            }
        });
        retestButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View c) {
                Intent i = new Intent(DialogRetestActivity.this, TestActivity.class);
                i.putExtra("TstId",testId);
                i.putExtra("From","Retest");
                i.putExtra("TstName",getIntent().getStringExtra("TstName"));
                startActivity(i);
                finish();
            }
        });
    }
}
