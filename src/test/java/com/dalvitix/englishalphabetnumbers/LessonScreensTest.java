/*
 * Drives the alphabet, numbers and vowels screens in Robolectric, each opened by clicking its menu
 * button and starting the Intent that click produced. A MediaPlayer info provider records every
 * data source the screens open, so a test can check which raw clip a tab plays. The helpers find a
 * page through the tag "android:switcher:<pager id>:<position>", check tab colours, click a tab
 * and let the scroll settle, and follow the share chooser. The last test checks the page index
 * kept in default preferences after the screen is destroyed.
 */
package com.dalvitix.englishalphabetnumbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import lesson.Drawables;
import lesson.Ids;

@RunWith(RobolectricTestRunner.class)
public class LessonScreensTest {
    /**
     * Filled by the provider set in recordClips and cleared just before the step whose clips are
     * compared.
     */
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void recordClips() {
        // Every data source a MediaPlayer opens passes through here; returning a MediaInfo of
        // duration 100 with preparation delay 0 gives the shadow player something to prepare.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
    }

    /** Starts the screen that a menu button starts, with the Intent that it starts. */
    static ActivityController<? extends Activity> start(int menuButton) throws Exception {
        Intent intent = MenuActivityTest.clickOnMenu(menuButton);
        // The screen class comes from the Intent's component, so the test follows whichever
        // activity the menu really starts.
        Class<?> screen = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup();
    }

    static AppCompatActivity open(int menuButton) throws Exception {
        return (AppCompatActivity) start(menuButton).get();
    }

    static Button tab(Activity screen, int number) {
        // Tab n is looked up by the resource name "btn" + n, for example 5 gives btn5; an unknown
        // name gives id 0 and so no view.
        return screen.findViewById(screen.getResources().getIdentifier("btn" + number, "id", screen.getPackageName()));
    }

    static void assertPage(AppCompatActivity screen, int position, String letter, String word, int picture) {
        // Throws if no fragment has been created yet for that position.
        View page = screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + Ids.viewPager + ":" + position).getView();
        assertEquals(letter, ((TextView) page.findViewById(Ids.letterText)).getText().toString());
        assertEquals(word, ((TextView) page.findViewById(Ids.wordText)).getText().toString());
        ImageView pictureView = page.findViewById(Ids.pictureView);
        // Compares the drawable's source resource id, not its pixels.
        assertEquals(picture, shadowOf(pictureView.getDrawable()).getCreatedFromResId());
    }

    /**
     * red is 1-based: with tabs 26 and red 5, btn5 must have a red background with white text and
     * the other 25 tabs a white background with black text.
     */
    static void assertOnlyTabRed(Activity screen, int tabs, int red) {
        for (int i = 1; i <= tabs; i++) {
            // The cast requires every tab background to be a plain ColorDrawable.
            assertEquals("btn" + i, i == red ? Color.RED : Color.WHITE, ((ColorDrawable) tab(screen, i).getBackground()).getColor());
            assertEquals("btn" + i, i == red ? Color.WHITE : Color.BLACK, tab(screen, i).getCurrentTextColor());
        }
    }

    /** Clicks a tab, lets the pager's scroll settle as frames would, and checks page, tabs and clip. */
    void assertTabSelectsItsPageAndClip(Activity screen, int tabs, int tab, String clip) {
        tab(screen, tab).performClick();
        ViewPager pager = screen.findViewById(Ids.viewPager);
        // Tab n selects page n - 1.
        assertEquals(tab - 1, pager.getCurrentItem());
        assertOnlyTabRed(screen, tabs, tab);
        // Clips started by the click itself are discarded; only what plays while the scroll
        // settles is compared.
        played.clear();
        // idleFor advances the main looper's clock by one second; computeScroll then drives the
        // pager as a drawn frame would, and idle() runs whatever that posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        pager.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        // Checked again after settling, so the tab colours must still mark the clicked tab once
        // the page change has been handled.
        assertOnlyTabRed(screen, tabs, tab);
        int raw = screen.getResources().getIdentifier(clip, "raw", screen.getPackageName());
        assertEquals(List.of(DataSource.toDataSource("android.resource://" + screen.getPackageName() + "/" + raw)), played);
    }

    static void assertSharesText(Activity screen, String text) {
        screen.findViewById(Ids.shareButton).performClick();
        // The share button starts a chooser that wraps an ACTION_SEND Intent.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only a prefix is compared, so further text may follow.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(text));
    }

    @Test
    public void alphabetOpensOnAAndChangesPagesByTab() throws Exception {
        // Alphabet: 26 tabs, page 0 shows A, tab 5 shows page 4 (E) and plays b05.
        AppCompatActivity screen = open(Ids.consonantsButton);
        assertPage(screen, 0, "A a", "Apple", Drawables.a);
        assertOnlyTabRed(screen, 26, 1);
        assertTabSelectsItsPageAndClip(screen, 26, 5, "b05");
        assertPage(screen, 4, "E e", "Egg", Drawables.e);
        assertSharesText(screen, "Learn English Alphabet and Numbers Easily");
        // Shows the developer credit as a toast.
        shadowOf(screen).clickMenuItem(Ids.developerItem);
        assertEquals("Developed by : Alex Example", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void numbersOpensOnOneAndChangesPagesByTab() throws Exception {
        // Numbers: 10 tabs, page 0 shows 1, tab 10 shows page 9 and plays c10.
        AppCompatActivity screen = open(Ids.numbersButton);
        assertPage(screen, 0, "1", "One", Drawables.number1);
        assertOnlyTabRed(screen, 10, 1);
        assertTabSelectsItsPageAndClip(screen, 10, 10, "c10");
        assertPage(screen, 9, "10", "Ten", Drawables.number10);
        assertSharesText(screen, "Learn English Alphabet and Numbers Easily");
    }

    @Test
    public void vowelsOpenFromTheMenuOnAAndChangePagesByTab() throws Exception {
        AppCompatActivity screen = open(Ids.extraButton);
        // The extra button opens MainActivity, which holds the 11 vowel pages.
        assertTrue(screen instanceof MainActivity);
        assertPage(screen, 0, "অ", "অজগর", Drawables.vowel1);
        assertOnlyTabRed(screen, 11, 1);
        // Tab 3 shows page 2 and plays a03.
        assertTabSelectsItsPageAndClip(screen, 11, 3, "a03");
        assertPage(screen, 2, "ই", "ইঁদুর", Drawables.vowel3);
        shadowOf(screen).clickMenuItem(Ids.actionDeveloper);
        assertEquals("Developed by : Example Developer", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vowelsAndAlphabetSaveTheSelectedPageOnExit() throws Exception {
        // Only the vowels and alphabet screens are checked; the numbers screen is not part of this
        // loop.
        for (int menuButton : new int[] {Ids.extraButton, Ids.consonantsButton}) {
            ActivityController<? extends Activity> screen = start(menuButton);
            // Tab 4 selects page 3, which must be saved as the string "3" under the key
            // "currentpage".
            tab(screen.get(), 4).performClick();
            // Pausing, stopping and destroying drive the screen through its exit, which is where
            // the page is saved.
            screen.pause().stop().destroy();
            assertEquals("3", PreferenceManager.getDefaultSharedPreferences(screen.get()).getString("currentpage", null));
        }
    }
}
