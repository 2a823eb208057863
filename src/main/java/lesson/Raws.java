package lesson;

import com.dalvitix.englishalphabetnumbers.R;

/** The intro clips; the page clips aNN, bNN and cNN are looked up by name. */
public final class Raws {
    public static final int alphabet_sound = R.raw.alphabet_sound;
    public static final int mainIntro = R.raw.main_intro;
    public static final int numbersIntro = R.raw.numbers_intro;

    private Raws() {
    }
}
