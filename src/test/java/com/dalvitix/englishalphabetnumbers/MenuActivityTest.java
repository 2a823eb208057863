/*
 * Checks the menu screen: that the package's launcher activity is MenuActivity, that the
 * consonants, numbers and about buttons start their matching screens, and that the about screen
 * shows its three texts. clickOnMenu is shared with LessonScreensTest, which starts whatever
 * Intent it returns.
 */
package com.dalvitix.englishalphabetnumbers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lesson.Ids;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    /** Clicks a menu button and returns the Intent that the click started. */
    static Intent clickOnMenu(int button) {
        // Builds a fresh menu activity on each call, so clicks never share state.
        Activity menu = Robolectric.setupActivity(MenuActivity.class);
        menu.findViewById(button).performClick();
        // Returns null if the click started no activity, and the caller's getComponent() would
        // then throw.
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void launcherIsTheMenuAndItsButtonsStartTheirScreens() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first activity matching MAIN and LAUNCHER in this package must be MenuActivity.
        assertEquals(MenuActivity.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name);

        assertEquals(ConsonantsActivity.class.getName(),
                clickOnMenu(Ids.consonantsButton).getComponent().getClassName());
        assertEquals(NumbersActivity.class.getName(),
                clickOnMenu(Ids.numbersButton).getComponent().getClassName());
        assertEquals(AboutUsActivity.class.getName(),
                clickOnMenu(Ids.aboutButton).getComponent().getClassName());
    }

    @Test
    public void aboutShowsItsThreeTexts() {
        // Starts AboutUsActivity with the very Intent the menu built, so any extras it carries are
        // present.
        Activity about = Robolectric.buildActivity(AboutUsActivity.class,
                clickOnMenu(Ids.aboutButton)).setup().get();
        assertEquals("English Alphabet and Numbers for Kids",
                ((TextView) about.findViewById(Ids.titleText)).getText().toString());
        assertEquals("Letters, numbers and vowels with pictures and sounds",
                ((TextView) about.findViewById(Ids.subTitleText)).getText().toString());
        assertEquals("Developed by : Example Developer",
                ((TextView) about.findViewById(Ids.creditText)).getText().toString());
    }
}
