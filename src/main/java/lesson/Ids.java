/*
 * Collects view and menu item ids under short names. Several names share one id so that either
 * spelling finds the same view: viewPager and viewPagerId, shareButton and shareBtn,
 * actionDeveloper and developerItem, titleText and letterTitle.
 */
package lesson;

import com.dalvitix.englishalphabetnumbers.R;

/** The view and menu item ids that the activities look up. */
public final class Ids {
    public static final int consonantsButton = R.id.consonantsButton;
    public static final int numbersButton = R.id.numbersButton;
    public static final int extraButton = R.id.extraButton;
    public static final int aboutButton = R.id.aboutButton;

    public static final int titleText = R.id.titleText;
    public static final int subTitleText = R.id.subTitleText;
    public static final int creditText = R.id.creditText;
    public static final int letterTitle = R.id.titleText;

    /**
     * The tests also build fragment tags from this value, so it must stay the pager's id.
     */
    public static final int viewPager = R.id.viewPager;
    public static final int viewPagerId = R.id.viewPager;
    public static final int backButton = R.id.backButton;
    public static final int closeBtn = R.id.closeButton;
    public static final int shareButton = R.id.shareButton;
    public static final int shareBtn = R.id.shareButton;

    /** The tab of the page shown first, and the one after it. */
    public static final int firstTabButton = R.id.btn1;
    public static final int secondTabButton = R.id.btn2;
    public static final int button2 = R.id.btn1;
    /** The last of the 26 letter tabs. */
    public static final int button3 = R.id.btn26;

    /**
     * The tests click this menu item under both names, one on the alphabet screen and one on the
     * vowels screen.
     */
    public static final int actionDeveloper = R.id.actionDeveloper;
    public static final int developerItem = R.id.actionDeveloper;

    /**
     * The three views that LessonFactory fills on each page from its arguments.
     */
    public static final int letterText = R.id.letterText;
    public static final int wordText = R.id.wordText;
    public static final int pictureView = R.id.pictureView;

    private Ids() {
    }
}
