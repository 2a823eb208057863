/*
 * Layout resource ids of the screens, plus lessonPage, the single layout inflated for every
 * letter, number or vowel page.
 */
package lesson;

import com.dalvitix.englishalphabetnumbers.R;

/** The layouts of the screens and of one lesson page. */
public final class Layouts {
    public static final int activityMenu = R.layout.activity_menu;
    public static final int activity_about_us = R.layout.activity_about_us;
    public static final int activity_consonants = R.layout.activity_consonants;
    public static final int activityNumbers = R.layout.activity_numbers;
    public static final int activityMain = R.layout.activity_main;
    public static final int lessonPage = R.layout.lesson_page;

    private Layouts() {
    }
}
