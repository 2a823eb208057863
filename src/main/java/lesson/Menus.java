package lesson;

import com.dalvitix.englishalphabetnumbers.R;

/** The options menu of the lesson screens, with the developer item. */
public final class Menus {
    public static final int main = R.menu.main;
    public static final int mainMenu = R.menu.main;

    private Menus() {
    }
}
