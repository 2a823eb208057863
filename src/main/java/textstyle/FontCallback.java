package textstyle;

import android.graphics.Typeface;

/** Told whether the font of a TextStyle could be had. */
public abstract class FontCallback {
    public abstract void onFontLoaded(Typeface typeface, boolean sync);

    public abstract void onFontFailed(int reason);
}
