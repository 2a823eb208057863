/*
 * Menu screen with four buttons in the asset font, each starting a different screen: consonants,
 * numbers, about, and the lesson pager in MainActivity. On creation it also reads a stored usage
 * count from default shared preferences.
 */
package com.dalvitix.englishalphabetnumbers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import lesson.Ids;
import lesson.Layouts;

public class MenuActivity extends AppCompatActivity {
    Button consonantsButton, numbersButton;
    Button extraButton, aboutButton;
    /**
     * Reads "Usage" as a string. A missing or empty value counts as 0, and anything else goes
     * through Integer.parseInt, which throws NumberFormatException on non-numeric text.
     */
    private int getUsage() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        String unformattedVal = sp.getString("Usage", "");
        if (unformattedVal.equalsIgnoreCase("")){
            return 0;
        } else return Integer.parseInt(unformattedVal);
    }

    long usageCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(Layouts.activityMenu);
        // Read once each time the screen is created; the int result widens into the long field.
        usageCount = getUsage();

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/SolaimanLipi.ttf");
        consonantsButton = findViewById(Ids.consonantsButton);
        consonantsButton.setTypeface(font);

        numbersButton = findViewById(Ids.numbersButton);
        numbersButton.setTypeface(font);

        aboutButton = findViewById(Ids.aboutButton);
        aboutButton.setTypeface(font);

        extraButton = findViewById(Ids.extraButton);
        extraButton.setTypeface(font);
        consonantsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ConsonantsActivity.class);
                startActivity(intent);

            }
        });

        numbersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), NumbersActivity.class);
                startActivity(intent);

            }
        });

        aboutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), AboutUsActivity.class);
                startActivity(intent);

            }
        });

        extraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra button opens the lesson pager screen.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);

            }
        });


    }


}
