/*
 * Shows the about screen. When the app-wide dark flag is set, it recolors the screen's layout and
 * its text view to dark tones.
 */
package com.garmenia.litterature;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

public class apropo extends AppCompatActivity {
    TextView textView;
    ConstraintLayout constraintLayout ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apropo);
        constraintLayout =findViewById(R.id.la1);
        textView= findViewById(R.id.textView2);

        // Reads the "savedapp" flag, not the reader's own dark flag.
        if (Utile.getdarkapp(this)){
            constraintLayout.setBackgroundColor(getResources().getColor(R.color.toolsbardark));
            textView.setBackgroundColor(getResources().getColor(R.color.toolsbardark));
            textView.setTextColor(getResources().getColor(R.color.grey_40));
        }
    }
}
