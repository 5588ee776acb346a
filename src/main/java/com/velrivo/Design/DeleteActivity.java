/*
 * Confirmation screen for deleting one test. OK parses the "TstId" string extra as an int, passes
 * it to DBPractice.delete and closes the screen; Cancel only closes it.
 */
package com.velrivo.Design;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.velrivo.DBHelper.DBPractice;
import com.velrivo.R;

public class DeleteActivity extends BaseActivity {
    Button cancelButton,okButton;
    DBPractice dbPractice;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Delete");
        setContentView(R.layout.activity_delete);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        dbPractice=new DBPractice(this);
        cancelButton=findViewById(R.id.delete_btn_cancel);
        okButton=findViewById(R.id.delete_btn_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View c) {
                // The caller must put a numeric string under "TstId". A missing or non-numeric
                // value throws here, before anything is deleted.
                dbPractice.delete(Integer.parseInt(getIntent().getStringExtra("TstId").toString()));
                finish();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View c) {
              finish();
            }
        });
    }
}
