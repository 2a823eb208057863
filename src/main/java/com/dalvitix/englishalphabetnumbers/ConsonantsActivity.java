/*
 * Presents the 26 letters as a swipeable pager of lesson pages, each built by LessonFactory from a
 * caption, a word and a picture, beside a row of letter buttons named btn1 to btn26. Tapping a
 * button moves the pager, and a page change listener highlights the matching button and plays that
 * letter's sound once swiping settles. The selected page index is shared between that listener and
 * onDestroy, which saves it to default shared preferences and stops the audio. A share button
 * sends a plain-text message through the system chooser, and the close button finishes the
 * activity.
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

public class ConsonantsActivity extends AppCompatActivity {
    ViewPager viewPager;
    Button startButton, endButton;
    ImageButton closeButton, shareButton;
    TextView letterView;
    AudioPlayer audioPlayer;
    /**
     * selectedLetter is the 1-based letter of the page last selected, and currentPage is its
     * 0-based index; only onPageSelected writes them, so currentPage stays 0 if the user never
     * changes page.
     */
    int selectedLetter, currentPage;
    boolean locked = false;

    /**
     * Must match both the number of btnN buttons in the layout and the pages getItem can build,
     * since every button loop runs from 1 to this value.
     */
    final int letterCount = 26;
    boolean pageScrolling = false;

    /**
     * Stores the 0-based index as a string under the key currentpage, so letter C is saved as "2";
     * apply writes in the background without blocking the caller.
     */
    private void savePage(int currentPage)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("currentpage", String.valueOf(currentPage));
        editor.apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_consonants);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);

        // Loaded once and shared by the title and every letter button.
        Typeface font = Typeface.createFromAsset(getAssets(),"fonts/SolaimanLipi.ttf");
        viewPager = findViewById(Ids.viewPagerId);
        startButton=findViewById(Ids.button2);
        endButton=findViewById(Ids.button3);
        closeButton=findViewById(Ids.closeBtn);
        shareButton = findViewById(Ids.shareBtn);
        letterView=findViewById(Ids.letterTitle);
        letterView.setTypeface(font);
        closeButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v){
                finish();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent=new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT,"English Alphabet and Numbers for Kids");
                String shareMsg="Learn English Alphabet and Numbers Easily with this Free App. "+
                        "Download from https://play.google.com/store/apps/details?"+
                        "id=com.example.englishalphabetnumbers";
                shareIntent.putExtra(Intent.EXTRA_TEXT,shareMsg);
                startActivity(Intent.createChooser(shareIntent,"Share via"));
            }
        });

        // Plays the alphabet intro as soon as the screen opens; the same player is later stopped
        // and reused for each letter sound.
        audioPlayer=new AudioPlayer();
        audioPlayer.play(this,Raws.alphabet_sound);

        // Button ids are resolved by building the name btn1 to btn26 at run time, so this index is
        // 1-based; every button starts white with black text.
        for(int i=1;i<=letterCount;i++){
            final Button letterButton = findViewById(getResources().getIdentifier("btn"+i,"id", getPackageName()));
            letterButton.setBackgroundColor(Color.WHITE);
            letterButton.setTextColor(Color.BLACK);
            letterButton.setTypeface(font);
            // A final copy lets the anonymous listener capture this iteration's value; button 1
            // maps to pager index 0.
            final int page = i;
            letterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Clears every highlight before marking the tapped button, so at most one
                    // button is red.
                    for (int i=1; i<=letterCount; i++) {
                        Button curLetterButton = findViewById(getResources().getIdentifier("btn"+i,"id", getApplicationContext().getPackageName()));
                        curLetterButton.setBackgroundColor(Color.WHITE);
                        curLetterButton.setTextColor(Color.BLACK);
                    }

                    letterButton.setBackgroundColor(Color.RED);
                    letterButton.setTextColor(Color.WHITE);
                    // When this actually changes the page, the listener below also highlights the
                    // letter and plays its sound once the scroll settles.
                    viewPager.setCurrentItem(page - 1);
                }
            });
        }

        viewPager.setAdapter(new LetterPagerAdapter(getSupportFragmentManager()));

        // Passing true asks the pager to draw pages in reverse order.
        viewPager.setPageTransformer(true, new ZoomPageTransformer());
        viewPager.setCurrentItem(0);

        // The start button gets the same red background and white text that mark a selected
        // letter.
        startButton.setBackgroundColor(Color.RED);
        startButton.setTextColor(Color.WHITE);

        // onPageSelected records the newly selected page as a 1-based letter and sets pageScrolling;
        // onPageScrollStateChanged acts only on state 0 with that flag set, so each selection
        // highlights and plays once.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int pos, float posOffset, int posOffsetPixels) {
            }

            // Once scrolling settles, highlight the selected letter and play its sound.
            public void onPageScrollStateChanged(int state) {
                // A drag that snaps back to the same page reaches idle without onPageSelected
                // running, so the flag check stops it from replaying the sound.
                if (state == ViewPager.SCROLL_STATE_IDLE && pageScrolling) {
                    for (int i=1; i<=letterCount; i++) {
                        Button curLetterButton = findViewById(getResources().getIdentifier("btn"+i,"id", getApplicationContext().getPackageName()));
                        curLetterButton.setTextColor(Color.BLACK);
                        curLetterButton.setBackgroundColor(Color.WHITE);
                    }

                    // The adapter's positions run from 0 to 25, so selectedLetter is 1 to 26 and
                    // this check holds for every page it builds.
                    if (selectedLetter<=letterCount) {
                    final Button curLetterButton = findViewById(getResources().getIdentifier("btn"+selectedLetter,"id", getApplicationContext().getPackageName()));
                        curLetterButton.setBackgroundColor(Color.RED);
                        curLetterButton.setTextColor(Color.WHITE);

                        // Stopping first cuts off any sound still playing, such as the intro or
                        // the previous letter.
                        audioPlayer.stop();
                        // The raw resource name is b followed by the letter number padded to two
                        // digits; for example, selectedLetter 3 looks up raw/b03.
                        audioPlayer.play(getApplicationContext(), getResources().getIdentifier("raw/b"+String.format("%02d",selectedLetter), "raw", getApplicationContext().getPackageName()));
                    }
                    pageScrolling = false;
                }
            }

            public void onPageSelected(int pos) {
                pageScrolling = true;
                currentPage = pos;
                selectedLetter = pos + 1;
            }
        });

    }

    /**
     * Builds each lesson page from its index; FragmentPagerAdapter calls getItem only when the
     * fragment manager has no fragment for that index yet.
     */
    public class LetterPagerAdapter extends FragmentPagerAdapter {
        public LetterPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pos) {
            // Indexes 0 to 25 map to A to Z, and each entry pairs the upper and lower case letter
            // with a sample word and its picture.
            switch(pos){
                case 0:
                    return LessonFactory.newInstance("A a", "Apple", Drawables.a);
                case 1:
                    return LessonFactory.newInstance("B b", "Ball", Drawables.b);
                case 2:
                    return LessonFactory.newInstance("C c", "Cat", Drawables.c);
                case 3:
                    return LessonFactory.newInstance("D d", "Dog", Drawables.d);
                case 4:
                    return LessonFactory.newInstance("E e", "Egg", Drawables.e);
                case 5:
                    return LessonFactory.newInstance("F f", "Fish", Drawables.f);
                case 6:
                    return LessonFactory.newInstance("G g", "Goat", Drawables.g);
                case 7:
                    return LessonFactory.newInstance("H h", "Hand", Drawables.h);
                case 8:
                    return LessonFactory.newInstance("I i", "Ice Cream", Drawables.i);
                case 9:
                    return LessonFactory.newInstance("J j", "Jug", Drawables.j);
                case 10:
                    return LessonFactory.newInstance("K k", "Kite", Drawables.k);
                case 11:
                    return LessonFactory.newInstance("L l", "Lemon", Drawables.l);
                case 12:
                    return LessonFactory.newInstance("M m", "Mango", Drawables.m);
                case 13:
                    return LessonFactory.newInstance("N n", "Nut", Drawables.n);
                case 14:
                    return LessonFactory.newInstance("O o", "Orange", Drawables.o);
                case 15:
                    return LessonFactory.newInstance("P p", "Pen", Drawables.p);
                case 16:
                    return LessonFactory.newInstance("Q q", "Queen", Drawables.q);
                case 17:
                    return LessonFactory.newInstance("R r", "Rabbit", Drawables.r);
                case 18:
                    return LessonFactory.newInstance("S s", "Sun", Drawables.s);
                case 19:
                    return LessonFactory.newInstance("T t", "Taxi", Drawables.t);
                case 20:
                    return LessonFactory.newInstance("U u", "Umbrella", Drawables.u);
                case 21:
                    return LessonFactory.newInstance("V v", "Van", Drawables.v);
                case 22:
                    return LessonFactory.newInstance("W w", "Window", Drawables.w);
                case 23:
                    return LessonFactory.newInstance("X x", "Box", Drawables.x);
                case 24:
                    return LessonFactory.newInstance("Y y", "Yo-yo", Drawables.y);
                case 25:
                    return LessonFactory.newInstance("Z z", "Zebra", Drawables.z);
            }
            // Reached only for an index outside 0 to 25, which getCount keeps the pager from
            // requesting.
            return (null);
        }
            @Override
        public int getCount() {
            return letterCount;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(Menus.mainMenu, menu);
        // Returning true makes the inflated menu visible.
        return (true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saving here keeps the last page viewed, and stopping the player keeps sound from
        // continuing after the screen is gone.
        savePage(currentPage);
        audioPlayer.stop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Shows a short credit toast for the developer item, then still defers to the base class
        // for every item.
        if (item.getItemId() == Ids.developerItem)
        {
            Toast.makeText(this.getApplicationContext(), "Developed by : Alex Example", Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shrinks and fades pages as they move off centre; position is the page's offset in page
     * widths, with 0 centred, -1 one page to the left and 1 one page to the right.
     */
    public class ZoomPageTransformer implements ViewPager.PageTransformer {
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();
            // Pages more than one width away, or any position failing the <= 1 test, are hidden
            // completely.
            if (position < -1.0F || !(position <= 1.0F))
            {
                view.setAlpha(0.0F);
            } else {
                // Scale drops linearly with distance but stops at 0.85; position 0.1 gives 0.9,
                // and 0.15 or beyond gives 0.85.
                float scaleFactor = Math.max(0.85F, 1.0F - Math.abs(position));
                // The margins are half the space freed by shrinking; at scale 0.9 they are 5% of
                // the height and 5% of the width.
                float vertMargin = pageHeight * (1.0F - scaleFactor) / 2.0F;
                float horzMargin = pageWidth * (1.0F - scaleFactor) / 2.0F;
                // Pages on the left shift right and pages on the right shift left, by the
                // horizontal margin less half the vertical one, so shrunken neighbours stay close
                // to the centred page.
                if (position < 0.0F)
                {
                    view.setTranslationX(horzMargin - vertMargin / 2.0F);
                } else {
                    view.setTranslationX(-horzMargin + vertMargin / 2.0F);
                }

                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

                // Maps scale 0.85 to 1 onto alpha 0.5 to 1; scale 0.9 gives (0.05 / 0.15) * 0.5 +
                // 0.5, about 0.67.
                view.setAlpha((scaleFactor - 0.85f) / (1.0f - 0.85f) * (1 - 0.5f) + 0.5f);
            }
        }
    }
}
