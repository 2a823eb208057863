/*
 * Shows eleven lesson pages in a swipeable pager with a row of numbered buttons that both follow
 * and drive the current page. Tapping a button resets every button to white, marks the tapped one
 * red and moves the pager. The page listener records the new page in onPageSelected, and once
 * scrolling settles to idle it highlights the matching button and plays that page's clip. The
 * fields selectedPage and pageScrolling carry the page between those two callbacks. An intro clip
 * plays at creation, and on destroy the last page index is saved to default shared preferences and
 * the audio is stopped.
 */
package com.dalvitix.englishalphabetnumbers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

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
import lesson.Menus;
import lesson.Raws;

public class MainActivity extends AppCompatActivity {
    int currentPage;
    ViewPager viewPager;
    Button firstTabButton, secondTabButton;
    TextView titleView;
    ImageButton backButton, shareButton;
    int selectedPage;
    AudioPlayer audioPlayer;
    boolean ready = false;
    /**
     * Number of pages used by the button loops, the selected-page bound and the adapter, so the
     * layout must define btn1 to btn11 and getItem must handle positions 0 to 10.
     */
    final int pageCount = 11;
    boolean pageScrolling = false;

    /**
     * Stores the zero-based index as a string under "currentpage"; apply() updates the preferences
     * without waiting for the disk write.
     */
    private void saveCurrentPage(int currentPage) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor spe = sp.edit();
        spe.putString("currentpage", String.valueOf(currentPage));
        spe.apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activityMain);

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/SolaimanLipi.ttf");
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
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
                String body = "Learn Bengali Alphabets and Numbers Easily with this Free App. Download from https://play.google.com/store/apps/details?id=com.example.englishalphabetnumbers";
                String sub = "Adarsha Bangla Lipi";
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, sub);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, body);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });

        // The intro plays before the listener is attached, so selecting item 0 below plays no page
        // clip.
        audioPlayer = new AudioPlayer();
        audioPlayer.play(this, Raws.mainIntro);
        // Each button id is found by building its resource name, e.g. i = 3 gives "btn3".
        for(int i=1; i<=pageCount; i++){
            final Button b = findViewById(getResources().getIdentifier("btn"+i, "id", getPackageName()));
            // Copied into a final local so each click listener keeps its own page number.
            final int finalI = i;
            b.setBackgroundColor(Color.WHITE);
            b.setTextColor(Color.BLACK);
            b.setTypeface(font);
            b.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Clears every highlight first so that only the tapped button ends up red.
                    for (int i = 1; i <= pageCount; i++) {
                        Button b = findViewById(getResources().getIdentifier("btn" + i, "id", getApplicationContext().getPackageName()));
                        b.setBackgroundColor(Color.WHITE);
                        b.setTextColor(Color.BLACK);

                    }
                    b.setBackgroundColor(Color.RED);
                    b.setTextColor(Color.WHITE);
                    // Buttons count from 1 and pager items from 0, so button 3 shows item 2; the
                    // listener below reacts to the page change and plays the clip.
                    viewPager.setCurrentItem(finalI - 1);
                }
            });
        }
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        viewPager.setPageTransformer(true, new MainZoomTransformer());
        viewPager.setCurrentItem(0);
        firstTabButton.setBackgroundColor(Color.RED);
        firstTabButton.setTextColor(Color.WHITE);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Acts only when the pager is at rest after onPageSelected set the flag, so each
                // settled page change gives one highlight and one clip.
                if(state==ViewPager.SCROLL_STATE_IDLE && pageScrolling){
                    for(int i=1; i<=pageCount; i++){
                        Button b = findViewById(getResources().getIdentifier("btn"+i, "id", getApplicationContext().getPackageName()));
                        b.setTextColor(Color.BLACK);
                        b.setBackgroundColor(Color.WHITE);
                    }
                    if(selectedPage<=pageCount) {
                        Button b = findViewById(getResources().getIdentifier("btn" + selectedPage, "id", getApplicationContext().getPackageName()));
                        b.setBackgroundColor(Color.RED);
                        b.setTextColor(Color.WHITE);
                        audioPlayer.stop();
                        // The clip name uses the page number padded to two digits, e.g. page 3
                        // gives raw/a03 and page 11 gives raw/a11.
                        audioPlayer.play(getApplicationContext(),
                                getResources().getIdentifier("raw/a"+ String.format("%02d", selectedPage),
                                        "raw", getApplicationContext().getPackageName()));
                    }
                    pageScrolling = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                pageScrolling = true;
                currentPage = position;
                selectedPage = position + 1;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(Menus.main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves the zero-based index last set by onPageSelected, or 0 if the page never changed.
        saveCurrentPage(currentPage);
        audioPlayer.stop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if(item.getItemId() == Ids.actionDeveloper){
            Toast.makeText(getApplicationContext(), "Developed by : Example Developer", Toast.LENGTH_SHORT).show();

        }
        // Every item, including the developer item that shows the toast, is still passed to the
        // superclass.
        return super.onOptionsItemSelected(item);
    }

    public class MainPagerAdapter extends FragmentPagerAdapter {
        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount(){
            return pageCount;

        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return LessonFactory.newInstance("অ", "অজগর", Drawables.vowel1);
                case 1:
                    return LessonFactory.newInstance("আ", "আম", Drawables.vowel2);
                case 2:
                    return LessonFactory.newInstance("ই", "ইঁদুর", Drawables.vowel3);
                case 3:
                    return LessonFactory.newInstance("ঈ", "ঈগল", Drawables.vowel4);
                case 4:
                    return LessonFactory.newInstance("উ", "উট", Drawables.vowel5);
                case 5:
                    return LessonFactory.newInstance("ঊ", "ঊষা", Drawables.vowel6);
                case 6:
                    return LessonFactory.newInstance("ঋ", "ঋষি", Drawables.vowel7);
                case 7:
                    return LessonFactory.newInstance("এ", "একতারা", Drawables.vowel8);
                case 8:
                    return LessonFactory.newInstance("ঐ", "ঐরাবত", Drawables.vowel9);
                case 9:
                    return LessonFactory.newInstance("ও", "ওল", Drawables.vowel10);
                case 10:
                    return LessonFactory.newInstance("ঔ", "ঔষধ", Drawables.vowel11);
            }
            // Any position outside 0 to 10 returns null.
            return null;
        }
    }


    /**
     * Shrinks and fades pages as they leave the centre: position is 0 for the centred page and ±1
     * for a page one width away, and the scale is 1 - |position| but never below 0.85.
     */
    public class MainZoomTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();
            if (position < -1) { // [-Infinity,-1)
                view.setAlpha(0);
            } else if (position <= 1) { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                float scaleFactor = Math.max(0.85f, 1 - Math.abs(position));
                // Example at position 0.5 on a 1080x1920 page: scale 0.85, horzMargin 81,
                // vrtMargin 144, so the translation is -81 + 72 = -9 px; at -0.5 it is +9 px.
                float vrtMargin = pageHeight * (1 - scaleFactor) / 2f;
                float horzMargin = pageWidth * (1 - scaleFactor) / 2f;
                if (position < 0) {
                    view.setTranslationX(horzMargin - vrtMargin / 2);
                } else {
                    view.setTranslationX(-horzMargin + vrtMargin / 2);
                }
                // Scale the page down (between 0.85 and 1)
                view.setScaleX(scaleFactor);
                // Alpha then maps scale 0.85 to 1 linearly onto 0.5 to 1, e.g. position 0.1 gives
                // scale 0.9 and alpha about 0.67.
                view.setScaleY(scaleFactor);
                // Fade the page relative to its size.
                view.setAlpha(0.5f + (scaleFactor - 0.85f) / (1 - 0.85f) * (1 - 0.5f));
            } else { // (1,+Infinity]
                view.setAlpha(0);
            }
        }
    }
}
