/*
 * Shows ten number lessons, 1 to 10 with their English words, in a swipeable pager kept in step
 * with a row of numbered buttons. A button tap resets all buttons, highlights the tapped one and
 * moves the pager. The page listener notes the new page in onPageSelected, and when scrolling
 * returns to idle it highlights the matching button and plays that number's clip. selectedPage and
 * pageScrolling carry the state between those two callbacks. An intro clip plays at creation and
 * the player is stopped on destroy; unlike the letter screen, no page index is saved.
 */
package com.dalvitix.englishalphabetnumbers;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import lesson.AudioPlayer;
import lesson.Drawables;
import lesson.Ids;
import lesson.Layouts;
import lesson.LessonFactory;
import lesson.Raws;

public class NumbersActivity extends AppCompatActivity {
    ViewPager viewPager;
    Button firstTabButton, secondTabButton;
    TextView titleView;
    ImageButton backButton, shareButton;
    int selectedPage;
    AudioPlayer audioPlayer;
    boolean ready = false;
    /**
     * Bounds the button loops, the selected-page check and the adapter count, so the layout needs
     * btn1 to btn10 and getItem needs a case for each index from 0 to 9.
     */
    final int pageCountLimit = 10;
    boolean pageScrolling = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activityNumbers);

        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/SolaimanLipi.ttf");

        viewPager = findViewById(Ids.viewPager);
        firstTabButton= findViewById(Ids.firstTabButton);
        secondTabButton = findViewById(Ids.secondTabButton);

        backButton = findViewById(Ids.backButton);
        shareButton = findViewById(Ids.shareButton);

        titleView = findViewById(Ids.titleText);
        titleView.setTypeface(font);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String body = "Learn English Alphabet and Numbers Easily with this Free App. Download from https://play.google.com/store/apps/details?id=com.example.englishalphabetnumbers";
                String sub = "English Alphabet and Numbers for Kids";
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, sub);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, body);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });

        audioPlayer = new AudioPlayer();
        // The intro plays before the listener exists, so the starting item 0 plays no number clip.
        audioPlayer.play(this, Raws.numbersIntro);
        for(int i = 1; i<= pageCountLimit; i++){
            // Button ids are resolved by name, e.g. i = 10 gives "btn10".
            final Button b = findViewById(getResources().getIdentifier("btn"+i, "id", getPackageName()));
            final int finalI = i;
            b.setBackgroundColor(Color.WHITE);
            b.setTextColor(Color.BLACK);
            b.setTypeface(font);
            b.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Resets every button first so that only the tapped one stays red.
                    for (int i = 1; i <= pageCountLimit; i++) {
                        Button b = findViewById(getResources().getIdentifier("btn" + i, "id", getApplicationContext().getPackageName()));
                        b.setBackgroundColor(Color.WHITE);
                        b.setTextColor(Color.BLACK);

                    }
                    b.setBackgroundColor(Color.RED);
                    b.setTextColor(Color.WHITE);
                    // Buttons count from 1 and pager items from 0. The listener below handles the
                    // resulting page change and plays the clip.
                    viewPager.setCurrentItem(finalI - 1);
                }
            });
        }



        viewPager.setAdapter(new NumbersPagerAdapter(getSupportFragmentManager()));
        viewPager.setPageTransformer(true, new NumbersZoomTransformer());
        viewPager.setCurrentItem(0);
        firstTabButton.setBackgroundColor(Color.RED);
        firstTabButton.setTextColor(Color.WHITE);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Runs once per settled page change, because the flag set by onPageSelected is
                // cleared at the end of this block.
                if(state==ViewPager.SCROLL_STATE_IDLE && pageScrolling){
                    for (int i = 1; i <= pageCountLimit; i++) {
                        Button b = findViewById(getResources().getIdentifier("btn" + i, "id", getApplicationContext().getPackageName()));
                        b.setTextColor(Color.BLACK);
                        b.setBackgroundColor(Color.WHITE);
                    }
                    if(selectedPage<= pageCountLimit) {
                        Button b = findViewById(getResources().getIdentifier("btn" + selectedPage, "id", getApplicationContext().getPackageName()));
                        b.setBackgroundColor(Color.RED);
                        b.setTextColor(Color.WHITE);
                        // Stopping first keeps the previous clip from overlapping the new one.
                        audioPlayer.stop();
                        // The clip name pads the number to two digits, e.g. page 4 gives raw/c04
                        // and page 10 gives raw/c10.
                        audioPlayer.play(getApplicationContext(),
                                getResources().getIdentifier("raw/c" + String.format("%02d", selectedPage),
                                        "raw", getApplicationContext().getPackageName()));
                    }
                    pageScrolling = false;
                }

            }

            @Override
            public void onPageSelected(int position) {
                // Highlighting and audio wait until the pager reaches the idle state.
                pageScrolling = true;
                selectedPage = position + 1;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        audioPlayer.stop();
    }

    public class NumbersPagerAdapter extends FragmentPagerAdapter {
        public NumbersPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount(){
            return pageCountLimit;

        }

        @Override
        public Fragment getItem(int position) {
            // Index i maps to the number i + 1; any index outside 0 to 9 returns null.
            switch (position) {
                case 0:
                    return LessonFactory.newInstance("1", "One", Drawables.number1);
                case 1:
                    return LessonFactory.newInstance("2", "Two", Drawables.number2);
                case 2:
                    return LessonFactory.newInstance("3", "Three", Drawables.number3);
                case 3:
                    return LessonFactory.newInstance("4", "Four", Drawables.number4);
                case 4:
                    return LessonFactory.newInstance("5", "Five", Drawables.number5);
                case 5:
                    return LessonFactory.newInstance("6", "Six", Drawables.number6);
                case 6:
                    return LessonFactory.newInstance("7", "Seven", Drawables.number7);
                case 7:
                    return LessonFactory.newInstance("8", "Eight", Drawables.number8);
                case 8:
                    return LessonFactory.newInstance("9", "Nine", Drawables.number9);
                case 9:
                    return LessonFactory.newInstance("10", "Ten", Drawables.number10);
            }
            return null;
        }
    }


    /**
     * Uses the same zoom effect as the letter pager. Pages within one position of centre are
     * scaled between 0.85 and 1, shifted by the width margin minus half the height margin, and
     * faded between 0.5 and 1 opacity; pages farther away are hidden.
     */
    public class NumbersZoomTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();
            if (position < -1) { // [-Infinity,-1)
                view.setAlpha(0);
            } else if (position <= 1) { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                float scaleFactor = Math.max(0.85f, 1 - Math.abs(position));
                // Example at position -0.1 on a 1080x1920 page: scale 0.9, vrtMargin 96,
                // horzMargin 54, so the translation is 54 - 48 = +6 px and the alpha is 0.5 +
                // (0.05 / 0.15) * 0.5, about 0.67.
                float vrtMargin = pageHeight * (1 - scaleFactor) / 2f;
                float horzMargin = pageWidth * (1 - scaleFactor) / 2f;
                if (position < 0) {
                    view.setTranslationX(horzMargin - vrtMargin / 2);
                } else {
                    view.setTranslationX(-horzMargin + vrtMargin / 2);
                }
                // Scale the page down (between 0.85 and 1)
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                // Fade the page relative to its size.
                view.setAlpha(0.5f + (scaleFactor - 0.85f) / (1 - 0.85f) * (1 - 0.5f));
            } else { // (1,+Infinity]
                view.setAlpha(0);
            }
        }
    }
}
