/*
 * Builds each lesson page as a Fragment that carries its letter, word and picture id in its
 * arguments Bundle, so the page can redraw from those values when the fragment is recreated.
 * newInstance fills the Bundle; onCreateView inflates lessonPage and copies the three values into
 * its views.
 */
package lesson;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** One lesson page: a letter or number, its word and its picture, kept in the arguments. */
public class LessonFactory extends Fragment {
    /**
     * Bundle keys; newInstance and onCreateView must use the same three.
     */
    private static final String LETTER = "letter";
    private static final String WORD = "word";
    private static final String PICTURE = "picture";

    public static LessonFactory newInstance(String letter, String word, int picture) {
        Bundle args = new Bundle();
        args.putString(LETTER, letter);
        args.putString(WORD, word);
        args.putInt(PICTURE, picture);
        LessonFactory page = new LessonFactory();
        page.setArguments(args);
        return page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false leaves attaching the view to the container to the fragment host.
        View view = inflater.inflate(Layouts.lessonPage, container, false);
        // Requires a page built through newInstance, so that all three keys are present.
        Bundle args = getArguments();
        ((TextView) view.findViewById(Ids.letterText)).setText(args.getString(LETTER));
        ((TextView) view.findViewById(Ids.wordText)).setText(args.getString(WORD));
        ((ImageView) view.findViewById(Ids.pictureView)).setImageResource(args.getInt(PICTURE));
        return view;
    }
}
