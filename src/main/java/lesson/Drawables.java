/*
 * Gathers the picture resource ids of the lesson pages into static int constants, so each picture
 * has one name to refer to. The tests compare a shown page's picture against these, and the number
 * in a name is one more than the page position: Drawables.e is checked on page 4 of the alphabet
 * screen, number10 on page 9 of the numbers screen and vowel3 on page 2 of the vowels screen.
 */
package lesson;

import com.dalvitix.englishalphabetnumbers.R;

/** The lesson pictures. */
public final class Drawables {
    /**
     * Twenty-six constants, a through z; the tests check a on page 0 and e on page 4 of the
     * alphabet screen.
     */
    public static final int a = R.drawable.a;
    public static final int b = R.drawable.b;
    public static final int c = R.drawable.c;
    public static final int d = R.drawable.d;
    public static final int e = R.drawable.e;
    public static final int f = R.drawable.f;
    public static final int g = R.drawable.g;
    public static final int h = R.drawable.h;
    public static final int i = R.drawable.i;
    public static final int j = R.drawable.j;
    public static final int k = R.drawable.k;
    public static final int l = R.drawable.l;
    public static final int m = R.drawable.m;
    public static final int n = R.drawable.n;
    public static final int o = R.drawable.o;
    public static final int p = R.drawable.p;
    public static final int q = R.drawable.q;
    public static final int r = R.drawable.r;
    public static final int s = R.drawable.s;
    public static final int t = R.drawable.t;
    public static final int u = R.drawable.u;
    public static final int v = R.drawable.v;
    public static final int w = R.drawable.w;
    public static final int x = R.drawable.x;
    public static final int y = R.drawable.y;
    public static final int z = R.drawable.z;
    /**
     * Ten constants, number1 to number10, for the ten tabs of the numbers screen.
     */
    public static final int number1 = R.drawable.number1;
    public static final int number2 = R.drawable.number2;
    public static final int number3 = R.drawable.number3;
    public static final int number4 = R.drawable.number4;
    public static final int number5 = R.drawable.number5;
    public static final int number6 = R.drawable.number6;
    public static final int number7 = R.drawable.number7;
    public static final int number8 = R.drawable.number8;
    public static final int number9 = R.drawable.number9;
    public static final int number10 = R.drawable.number10;
    /**
     * Eleven constants, vowel1 to vowel11, one per tab of the vowels screen.
     */
    public static final int vowel1 = R.drawable.vowel1;
    public static final int vowel2 = R.drawable.vowel2;
    public static final int vowel3 = R.drawable.vowel3;
    public static final int vowel4 = R.drawable.vowel4;
    public static final int vowel5 = R.drawable.vowel5;
    public static final int vowel6 = R.drawable.vowel6;
    public static final int vowel7 = R.drawable.vowel7;
    public static final int vowel8 = R.drawable.vowel8;
    public static final int vowel9 = R.drawable.vowel9;
    public static final int vowel10 = R.drawable.vowel10;
    public static final int vowel11 = R.drawable.vowel11;

    /**
     * Private and empty, so the class is only a holder of constants and is never instantiated.
     */
    private Drawables() {
    }
}
