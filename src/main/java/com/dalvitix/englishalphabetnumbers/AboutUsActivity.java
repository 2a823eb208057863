/*
 * Shows the about screen: after inflating its layout, it loads one bundled font from the app's
 * assets and applies it to the title, subtitle and credit text views, which only exist once
 * setContentView has run.
 */
package com.dalvitix.englishalphabetnumbers;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import lesson.Ids;
import lesson.Layouts;

public class AboutUsActivity extends AppCompatActivity {
    TextView titleView, subtitleView, creditView;

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_about_us);
        Typeface font = Typeface.createFromAsset(getAssets(),"fonts/SolaimanLipi.ttf");
        titleView=findViewById(Ids.titleText);
        titleView.setTypeface(font);
        subtitleView=findViewById(Ids.subTitleText);
        subtitleView.setTypeface(font);
        creditView=findViewById(Ids.creditText);
        creditView.setTypeface(font);

    }
}
